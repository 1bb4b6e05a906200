import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The gameplay canvas. Intro loads the level's sounds, background and rain, then shows this with
 * flag set; each paint plays one frame until the level is won or lost, and Intro's pages take
 * over again.
 */
public class Game extends Canvas
{
	// The backgrounds cycle every 5 levels; winning this level ends the game.
	static final int LASTLEVEL = 10;
	
	// Screen size as in Intro, the character's top (PY) and the sizes of the images below.
	static final int W = 240, H = 320, PY = H-40, CW = 24, CH = 32, BW = 16, BH = 20, SW = 16, DW = 8, DH = 12;
	
	H2O_N240_320 midlet;
	
	// flag is true while a level is in play.
	boolean sound = true, gmoverflg, flag;
	
	int gameentered, gameend, level, target, t_score, bonus, score, pausecnt, gc;
	
	Fontclass fp = new Fontclass();
	
	Image rain[] = new Image[3];
	Image bground;
	
	// character, balloon, bat balloon, skeleton balloon, star, H2O, shot
	Image img[] = new Image[7];
	
	Player blast, bow, giftsnd, batsnd, levelsnd;
	
	Random rnd = new Random();
	
	// A balloon is {x, y, kind}, kind 0 plain, 1 bat, 2 skeleton; a shot {x, y, dx}; a drop of
	// H2O {x, y}; star is {x, y} while one crosses the sky.
	Vector balloons = new Vector(), shots = new Vector(), drops = new Vector();
	int star[];
	
	// The character's left edge.
	int px;
	
	Game(H2O_N240_320 midlet)
	{
		this.midlet = midlet;
		
		String names[] = {"char", "balloon", "bat", "skeleton", "star", "h2o", "shot"};
		
		try {
			for ( int i = 0 ; i < img.length ; i++)
				img[i] = Image.createImage("/ingame/"+names[i]+".png");
			
			levelsnd = Manager.createPlayer(getClass().getResourceAsStream("/levelsnd.mid"), "audio/midi");
			levelsnd.realize();
		}
		catch ( Exception e )
		{
			System.out.println("Exception caught "+e);
		}
	}
	
	void levelfunc()
	{
		target = 50 * level;
	}
	
	/**
	 * Clears what one level holds, so the next level starts clean.
	 */
	void Reset()
	{
		balloons.removeAllElements();
		shots.removeAllElements();
		drops.removeAllElements();
		star = null;
		px = (W - CW) / 2;
		t_score = 0;
		bonus = 0;
		gmoverflg = false;
	}
	
	/**
	 * After gameover or gamesuccess: the score goes into the top scores and Intro asks whether to
	 * submit it globally.
	 */
	void End()
	{
		gameend = 1;
		RMS.addscore(midlet.name, score);
		midlet.intro.scrolly = 0;
		midlet.intro.Menupage = "wannacompete";
	}
	
	protected void paint(Graphics g)
	{
		if ( flag )
			frame();
		
		g.drawImage(bground, 0, 0, Graphics.TOP | Graphics.LEFT);
		
		// Intro loads the three rain images on even levels only; they fall over the background,
		// each at its own pace.
		if ( rain[0] != null )
			for ( int i = 0 ; i < 3 ; i++)
				for ( int x = i*27 ; x < W ; x += 80)
					g.drawImage(rain[i], x, (gc*(6+2*i) + x) % H, Graphics.TOP | Graphics.LEFT);
		
		for ( int i = 0 ; i < balloons.size() ; i++)
		{
			int b[] = (int[]) balloons.elementAt(i);
			g.drawImage(img[1+b[2]], b[0], b[1], Graphics.TOP | Graphics.LEFT);
		}
		if ( star != null )
			g.drawImage(img[4], star[0], star[1], Graphics.TOP | Graphics.LEFT);
		
		for ( int i = 0 ; i < drops.size() ; i++)
		{
			int d[] = (int[]) drops.elementAt(i);
			g.drawImage(img[5], d[0], d[1], Graphics.TOP | Graphics.LEFT);
		}
		for ( int i = 0 ; i < shots.size() ; i++)
		{
			int s[] = (int[]) shots.elementAt(i);
			g.drawImage(img[6], s[0], s[1], Graphics.TOP | Graphics.LEFT);
		}
		g.drawImage(img[0], px, PY, Graphics.TOP | Graphics.LEFT);
		
		MyFont.drawHelpString(g, "Level "+level, 5, 8, 0, MyFont.HelpFont3);
		MyFont.drawHelpString(g, t_score+"/"+target, W-70, 8, 0, MyFont.HelpFont3);
	}
	
	/**
	 * One frame of play: balloons rise, shots fly, H2O falls, and the level ends when t_score
	 * reaches target or a drop hits the character.
	 */
	void frame()
	{
		gc++;
		
		// A new bunch of 3 to 6 balloons when the sky is clear, and every 100 frames. About one
		// balloon in eight is a bat, and one in eight a skeleton.
		if ( balloons.isEmpty() || gc % 100 == 0 )
		{
			int x = rnd.nextInt(W-110), y = H-130;
			
			for ( int i = 0, n = 3+rnd.nextInt(4) ; i < n ; i++)
			{
				int r = rnd.nextInt(8);
				balloons.addElement(new int[]{x+i*18, y+(i%2)*22, r < 2 ? r+1 : 0});
			}
		}
		
		if ( star == null && gc % 250 == 0 )
			star = new int[]{-SW, 20};
		
		if ( gc % 30 == 0 )
			drops.addElement(new int[]{rnd.nextInt(W-DW), -DH});
		
		for ( int i = balloons.size()-1 ; i >= 0 ; i--)
		{
			int b[] = (int[]) balloons.elementAt(i);
			if ( --b[1] < -BH )
				balloons.removeElementAt(i);
		}
		
		if ( star != null && (star[0] += 3) > W )
			star = null;
		
		for ( int i = shots.size()-1 ; i >= 0 ; i--)
		{
			int s[] = (int[]) shots.elementAt(i);
			s[0] += s[2];
			s[1] -= 10;
			
			if ( s[1] < 0 || s[0] < 0 || s[0] > W || hit(s[0]+2, s[1]+2) )
				shots.removeElementAt(i);
		}
		
		if ( t_score >= target )
		{
			score += t_score + bonus;
			
			flag = false;
			
			if ( level == LASTLEVEL )
				midlet.show("gamesuccess");
			else
			{
				level++;
				levelfunc();
				midlet.show("levelmenu");
			}
			return;
		}
		
		for ( int i = drops.size()-1 ; i >= 0 ; i--)
		{
			int d[] = (int[]) drops.elementAt(i);
			d[1] += 5;
			
			if ( d[0]+DW > px && d[0] < px+CW && d[1]+DH > PY && d[1] < PY+CH )
			{
				// The character is wet: the level is lost.
				score += t_score + bonus;
				flag = false;
				midlet.show("gameover");
				return;
			}
			if ( d[1] > H )
				drops.removeElementAt(i);
		}
	}
	
	/**
	 * Bursts what lies at x, y: a plain balloon adds 10 to t_score, bat and skeleton balloons
	 * add nothing, and the star adds 25 to bonus.
	 */
	boolean hit(int x, int y)
	{
		if ( star != null && x >= star[0] && x < star[0]+SW && y >= star[1] && y < star[1]+SW )
		{
			star = null;
			bonus += 25;
			playsnd(giftsnd);
			return true;
		}
		for ( int i = 0 ; i < balloons.size() ; i++)
		{
			int b[] = (int[]) balloons.elementAt(i);
			
			if ( x >= b[0] && x < b[0]+BW && y >= b[1] && y < b[1]+BH )
			{
				balloons.removeElementAt(i);
				
				if ( b[2] == 0 )
					t_score += 10;
				
				playsnd(b[2] == 1 ? batsnd : blast);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Sounds play only while sound is on; a missing or failing player is skipped.
	 */
	void playsnd(Player p)
	{
		if ( sound )
		{
			try {
				p.stop();
				p.setMediaTime(0);
				p.start();
			} catch ( Exception e ) {
			}
		}
	}
	
	/**
	 * LEFT/RIGHT or 4/6 move the character; where it stands sets the slingshot's direction, up
	 * and out from the middle of the screen. FIRE or 5 shoots, and the right soft key or # pauses
	 * on Intro's submenu.
	 */
	protected void keyPressed(int keyCode)
	{
		int action = getGameAction(keyCode);
		
		if ( keyCode == KEY_NUM4 || action == LEFT )
			px = Math.max(0, px-12);
		else if ( keyCode == KEY_NUM6 || action == RIGHT )
			px = Math.min(W-CW, px+12);
		else if ( keyCode == KEY_NUM5 || action == FIRE )
		{
			shots.addElement(new int[]{px+CW/2-2, PY, (px+CW/2-W/2)/16});
			playsnd(bow);
		}
		else if ( keyCode == -7 || keyCode == KEY_POUND )
		{
			midlet.intro.mitem = 0;
			midlet.show("submenu");
		}
	}
}
