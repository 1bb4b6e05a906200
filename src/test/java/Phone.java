import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/**
 * Starts the MIDlet in the emulator without a window, as the README's command does with one, and
 * presses its keys.
 */
class Phone
{
	// Key codes of the emulator's device: game actions FIRE, LEFT, RIGHT, UP, DOWN, soft keys.
	static final int FIRE = -5, LEFT = -3, RIGHT = -4, UP = -1, DOWN = -2, SOFT_L = -6, SOFT_R = -7;
	
	static H2O_N240_320 m;
	
	/**
	 * Starts the MIDlet with H2O.jad, its score server URL moved to port, and waits until the
	 * frame thread has taken the loading page on to the intro.
	 */
	static H2O_N240_320 start(int port) throws Exception
	{
		File jad = File.createTempFile("h2o", ".jad");
		jad.deleteOnExit();
		Files.write(jad.toPath(), new String(Files.readAllBytes(Paths.get("H2O.jad")), "UTF-8")
				.replace("localhost:8080", "localhost:"+port).getBytes("UTF-8"));
		
		Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "--propertiesjad", jad.getPath(), "H2O_N240_320"});
		m = (H2O_N240_320) MIDletBridge.getCurrentMIDlet();
		until(() -> m.intro.Menupage.equals("intro"));
		return m;
	}
	
	static int freePort() throws Exception
	{
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}
	
	/**
	 * Waits up to 10 s for the condition.
	 */
	static void until(BooleanSupplier c) throws InterruptedException
	{
		for ( long end = System.currentTimeMillis()+10000 ; !c.getAsBoolean() ; Thread.sleep(20) )
			assertTrue("timed out", System.currentTimeMillis() < end);
	}
	
	/**
	 * Presses and releases a key on Intro.
	 */
	static void key(int code)
	{
		m.intro.keyPressed(code);
		m.intro.keyReleased(code);
	}
	
	/**
	 * Paints the canvas shown n times, with the frame thread stopped. Game frames run with gc at
	 * 1, so no H2O and no new bunch of balloons come on a timer.
	 */
	static void frames(int n)
	{
		m.gt = null;
		Graphics g = Image.createImage(Game.W, Game.H).getGraphics();
		
		for ( int i = 0 ; i < n ; i++)
		{
			if ( m.display.getCurrent() == m.game )
			{
				m.game.gc = 1;
				m.game.paint(g);
			}
			else
				m.intro.paint(g);
		}
	}
	
	/**
	 * Intro's next frame.
	 */
	static Image screen()
	{
		Image img = Image.createImage(Game.W, Game.H);
		m.intro.paint(img.getGraphics());
		return img;
	}
	
	static int rgb(Image img, int x, int y)
	{
		int rgb[] = new int[1];
		img.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}
}
