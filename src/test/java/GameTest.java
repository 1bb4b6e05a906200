import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Play, with the test painting the frames.
 */
public class GameTest
{
	static H2O_N240_320 m;
	static Game game;
	
	@BeforeClass
	public static void start() throws Exception
	{
		m = Phone.start(Phone.freePort());
		game = m.game;
		m.show("menu");
		Phone.frames(1);
		Phone.key(Phone.FIRE);
		play();
	}
	
	/**
	 * From the Level Target page: FIRE after its 10 frames, the loading bar until it hands over
	 * (count back at 0), then the game.
	 */
	static void play() throws Exception
	{
		assertEquals("levelmenu", m.intro.Menupage);
		Phone.frames(11);
		Phone.key(Phone.FIRE);
		do
			Phone.frames(1);
		while ( m.intro.count != 0 );
		Phone.until(() -> m.display.getCurrent() == game);
		assertTrue(game.flag);
	}
	
	/**
	 * New Game on the pause menu, chosen while the arrow flash of the press still counts: level 1
	 * with score 0.
	 */
	static void newGame() throws Exception
	{
		game.keyPressed(Phone.SOFT_R);
		Phone.until(() -> m.display.getCurrent() == m.intro);
		assertEquals("submenu", m.intro.Menupage);
		Phone.key(Phone.RIGHT);
		Phone.frames(1);
		Phone.key(Phone.FIRE);
		play();
		assertEquals(1, game.level);
		assertEquals(0, game.score);
	}
	
	/**
	 * New Game while the arrow flash of the press that chose it still counts: the level is
	 * loaded afresh all the same.
	 */
	@Test
	public void newGameJustAfterAnArrowLoadsTheLevel() throws Exception
	{
		Image old = game.bground;
		newGame();
		assertNotSame(old, game.bground);
	}
	
	/**
	 * Shoots from the middle at a lone balloon of that kind straight above.
	 */
	static void burst(int kind)
	{
		game.balloons.removeAllElements();
		game.balloons.addElement(new int[]{Game.W/2-8, 100, kind});
		game.keyPressed(Canvas.KEY_NUM5);
		Phone.frames(20);
	}
	
	@Test
	public void winningLevelOneLeadsToTheRainOfLevelTwo() throws Exception
	{
		newGame();
		int target = game.target;
		for ( int i = 0 ; game.t_score < target ; i++)
		{
			assertTrue(i < target/10);
			burst(0);
		}
		Phone.until(() -> m.display.getCurrent() == m.intro);
		assertEquals("levelmenu", m.intro.Menupage);
		assertEquals(target, game.t_score);
		assertEquals(target, game.score);
		assertEquals(2, game.level);
		assertTrue(game.target > target);
		
		play();
		assertEquals(0, game.t_score);
		assertNotNull(game.rain[2]);
		Phone.frames(1);
	}
	
	@Test
	public void h2oOnTheCharacterLosesTheLevelAndSavesTheScore() throws Exception
	{
		newGame();
		burst(0);
		game.drops.addElement(new int[]{game.px, Game.PY-10});
		Phone.frames(3);
		Phone.until(() -> m.display.getCurrent() == m.intro);
		assertEquals("gameover", m.intro.Menupage);
		assertEquals(10, game.score);
		
		Phone.key(Canvas.KEY_NUM5);
		assertEquals("wannacompete", m.intro.Menupage);
		RMS.readscore(RMS.names, RMS.scores);
		int row = 0;
		while ( RMS.scores[row] != 10 )
			row++;
		assertEquals("Player", RMS.names[row]);
		
		Phone.key(Phone.SOFT_R);
		m.intro.mitem = 0;
		Phone.frames(1);
		assertEquals("Play Again", m.intro.mmenu[0]);
		Phone.key(Phone.FIRE);
		play();
		assertEquals(0, game.score);
		assertEquals(0, game.gameend);
	}
	
	@Test
	public void pausedLevelsResumeWhereTheyStood() throws Exception
	{
		newGame();
		burst(0);
		game.keyPressed(Canvas.KEY_POUND);
		Phone.until(() -> m.display.getCurrent() == m.intro);
		assertEquals(0, m.intro.mitem);
		Phone.key(Phone.FIRE);
		Phone.until(() -> m.display.getCurrent() == game);
		
		game.keyPressed(Phone.SOFT_R);
		Phone.until(() -> m.display.getCurrent() == m.intro);
		Phone.key(Phone.LEFT);
		Phone.key(Phone.LEFT);
		Phone.key(Phone.FIRE);
		assertEquals("menu", m.intro.Menupage);
		Phone.frames(1);
		assertEquals("Continue", m.intro.mmenu[0]);
		Phone.key(Phone.FIRE);
		Phone.until(() -> m.display.getCurrent() == game);
		assertEquals(10, game.t_score);
		burst(0);
		assertEquals(20, game.t_score);
	}
	
	@Test
	public void winningTheLastLevelEndsTheGame() throws Exception
	{
		newGame();
		game.level = Game.LASTLEVEL;
		game.levelfunc();
		game.t_score = game.target-10;
		burst(0);
		Phone.until(() -> m.display.getCurrent() == m.intro);
		assertEquals("gamesuccess", m.intro.Menupage);
		
		Phone.key(Phone.FIRE);
		assertEquals("wannacompete", m.intro.Menupage);
		assertEquals(1, game.gameend);
	}
	
	/**
	 * A plain balloon scores 10, bat and skeleton balloons nothing, the star 25 bonus; a miss
	 * bursts nothing.
	 */
	@Test
	public void whatAShotBurstsAndWhatItScores()
	{
		game.Reset();
		game.balloons.addElement(new int[]{100, 100, 0});
		game.balloons.addElement(new int[]{130, 100, 1});
		game.balloons.addElement(new int[]{160, 100, 2});
		game.star = new int[]{40, 20};
		
		assertFalse(game.hit(99, 105));
		assertFalse(game.hit(146, 105));
		assertTrue(game.hit(115, 119));
		assertTrue(game.hit(130, 100));
		assertTrue(game.hit(160, 110));
		assertEquals(0, game.balloons.size());
		assertEquals(10, game.t_score);
		
		assertTrue(game.hit(55, 35));
		assertNull(game.star);
		assertEquals(25, game.bonus);
	}
	
	/**
	 * Standing left of the middle shoots up and to the left, right of it up and to the right.
	 */
	@Test
	public void whereTheCharacterStandsAimsTheSlingshot()
	{
		game.Reset();
		game.keyPressed(Phone.LEFT);
		game.keyPressed(Canvas.KEY_NUM4);
		game.keyPressed(Phone.FIRE);
		game.keyPressed(Canvas.KEY_NUM6);
		game.keyPressed(Canvas.KEY_NUM6);
		game.keyPressed(Phone.RIGHT);
		game.keyPressed(Phone.RIGHT);
		game.keyPressed(Phone.FIRE);
		assertTrue(((int[]) game.shots.elementAt(0))[2] < 0);
		assertTrue(((int[]) game.shots.elementAt(1))[2] > 0);
	}
	
	@Test
	public void resetLeavesNothingOfTheLastLevel()
	{
		game.balloons.addElement(new int[]{1, 1, 0});
		game.shots.addElement(new int[]{1, 1, 0});
		game.drops.addElement(new int[]{1, 1});
		game.star = new int[]{1, 1};
		game.t_score = 30;
		game.bonus = 25;
		game.gmoverflg = true;
		game.keyPressed(Phone.LEFT);
		
		game.Reset();
		assertTrue(game.balloons.isEmpty() && game.shots.isEmpty() && game.drops.isEmpty());
		assertNull(game.star);
		assertEquals(0, game.t_score + game.bonus);
		assertFalse(game.gmoverflg);
		assertEquals((Game.W-Game.CW)/2, game.px);
	}
}
