import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: creates the pages once, shows the intro, and runs the frame thread gt that repaints
 * whichever canvas is shown. Intro and the game each advance one frame per paint.
 */
public class H2O_N240_320 extends MIDlet implements Runnable
{
	Display display;
	
	Image logo;
	
	Intro intro;
	
	Game game;
	
	// Started by Intro.showNotify(); the loop in run() ends once gt no longer names it.
	Thread gt;
	
	// Picked on the "setcountry" page, and the player's name for the local and global scores.
	String country, name = "Player";
	
	SubmitPoints submitpoints;
	
	GetGlobal getglobal;
	
	SubmitGlobal submitglobal;
	
	public void startApp()
	{
		if ( display == null )
		{
			display = Display.getDisplay(this);
			
			try {
				logo = Image.createImage("/logo.png");
			} catch ( Exception e ) {
				System.out.println("Exception caught "+e);
			}
			
			game = new Game(this);
			intro = new Intro(this);
			gt = new Thread(this);
			
			display.setCurrent(intro);
		}
	}
	
	public void pauseApp()
	{
	}
	
	public void destroyApp(boolean unconditional)
	{
		gt = null;
		
		Player[] players = {intro.intros, game.blast, game.bow, game.giftsnd, game.batsnd, game.levelsnd};
		
		for ( int i = 0 ; i < players.length ; i++)
		{
			try {
				players[i].close();
			} catch ( Exception e ) {
			}
		}
	}
	
	/**
	 * Shows Intro's page of that name.
	 */
	void show(String page)
	{
		intro.Menupage = page;
		display.setCurrent(intro);
	}
	
	/**
	 * The frame thread: one repaint of the shown canvas every 60 ms.
	 */
	public void run()
	{
		while ( gt == Thread.currentThread() )
		{
			Displayable d = display.getCurrent();
			
			if ( d == intro )
				intro.repaint();
			else if ( d == game )
				game.repaint();
			
			try {
				Thread.sleep(60);
			} catch ( InterruptedException e ) {
			}
		}
	}
}
