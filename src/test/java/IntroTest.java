import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The pages of Intro, with the MIDlet's own frame thread painting them.
 */
public class IntroTest
{
	static H2O_N240_320 m;
	static Intro intro;
	
	@BeforeClass
	public static void start() throws Exception
	{
		m = Phone.start(Phone.freePort());
		intro = m.intro;
	}
	
	static void menu(int item)
	{
		m.show("menu");
		intro.mitem = item;
		Phone.key(Phone.FIRE);
	}
	
	@Test
	public void startShowsTheLogoThenTheIntroAndFireOpensTheMenu() throws Exception
	{
		m.show("intro");
		Phone.until(() -> m.logo == null);
		assertNotNull(intro.intro);
		
		Phone.key(Canvas.KEY_NUM5);
		assertEquals("menu", intro.Menupage);
	}
	
	@Test
	public void menuCyclesTheSevenItemsWrappingAtBothEnds()
	{
		m.show("menu");
		intro.mitem = 0;
		Phone.key(Phone.LEFT);
		assertEquals(6, intro.mitem);
		Phone.key(Canvas.KEY_NUM6);
		assertEquals(0, intro.mitem);
		Phone.key(Canvas.KEY_NUM4);
		Phone.key(Canvas.KEY_NUM4);
		assertEquals(5, intro.mitem);
		Phone.key(Phone.RIGHT);
		Phone.key(Phone.RIGHT);
		assertEquals(0, intro.mitem);
	}
	
	/**
	 * Holding down scrolls the page's text and releasing stops it at once; holding up scrolls
	 * back to the top, and the right soft key or # returns to the menu.
	 */
	static void scrollsWhileHeldThenBack(int down, int up, int back) throws Exception
	{
		assertEquals(0, intro.scrolly);
		intro.keyPressed(down);
		Phone.until(() -> intro.scrolly < 0);
		intro.keyReleased(down);
		Thread.sleep(300);
		int held = intro.scrolly;
		assertTrue(held > -20);
		Thread.sleep(300);
		assertEquals(held, intro.scrolly);
		
		intro.keyPressed(up);
		Phone.until(() -> intro.scrolly == 0);
		intro.keyReleased(up);
		Phone.key(back);
		assertEquals("menu", intro.Menupage);
	}
	
	@Test
	public void instructionScrollsWhileHeldAndBackReturns() throws Exception
	{
		menu(1);
		assertEquals("instruction", intro.Menupage);
		scrollsWhileHeldThenBack(Phone.DOWN, Phone.UP, Phone.SOFT_R);
	}
	
	@Test
	public void globalScoreScrollsOnlyWhile8IsHeld() throws Exception
	{
		menu(4);
		assertEquals("HOF", intro.Menupage);
		scrollsWhileHeldThenBack(Canvas.KEY_NUM8, Canvas.KEY_NUM2, Canvas.KEY_POUND);
	}
	
	@Test
	public void aboutScrollsAndBackReturns() throws Exception
	{
		menu(5);
		assertEquals("about", intro.Menupage);
		scrollsWhileHeldThenBack(Canvas.KEY_NUM8, Phone.UP, Phone.SOFT_R);
	}
	
	@Test
	public void soundTogglesItsLabelIconAndTheGame()
	{
		menu(2);
		assertEquals("Sound(off)", intro.mmenu[2]);
		assertFalse(m.game.sound);
		assertEquals(Phone.rgb(intro.menuIcons[2], 0, 0), Phone.rgb(Phone.screen(), 120, 160));
		
		Phone.key(Canvas.KEY_NUM5);
		assertEquals("Sound(on)", intro.mmenu[2]);
		assertTrue(m.game.sound);
		assertEquals(Phone.rgb(intro.menuIcons[9], 0, 0), Phone.rgb(Phone.screen(), 120, 160));
	}
	
	/**
	 * New scores take their place highest first, equal ones after the earlier, and the lowest
	 * falls off once the table is full; rows never stored show "---" and 0.
	 */
	@Test
	public void topScoreListsTheStoredScoresInOrder() throws Exception
	{
		RMS.addscore("Ann", 50);
		RMS.addscore("Bob", 120);
		RMS.addscore("Cy", 50);
		menu(3);
		assertEquals("topscore", intro.Menupage);
		Phone.until(() -> "Cy".equals(RMS.names[2]));
		assertArrayEquals(new String[]{"Bob", "Ann", "Cy", "---", "---", "---"}, RMS.names);
		assertArrayEquals(new int[]{120, 50, 50, 0, 0, 0}, RMS.scores);
		
		for ( int i = 0 ; i < 4 ; i++)
			RMS.addscore("D"+i, 60+i);
		RMS.readscore(RMS.names, RMS.scores);
		assertArrayEquals(new int[]{120, 63, 62, 61, 60, 50}, RMS.scores);
		assertEquals("Ann", RMS.names[5]);
		
		Phone.key(Phone.SOFT_R);
		assertEquals("menu", intro.Menupage);
	}
	
	/**
	 * The Level Target page takes FIRE only after its 10 frames; then the loading bar runs and
	 * the game canvas is shown with the level's background.
	 */
	@Test
	public void startGameShowsTheTargetThenLoadsTheGame() throws Exception
	{
		menu(0);
		assertEquals("levelmenu", intro.Menupage);
		assertEquals(1, m.game.level);
		assertTrue(m.game.target > 0);
		
		Phone.key(Phone.FIRE);
		assertEquals("levelmenu", intro.Menupage);
		
		Phone.until(() -> m.game.pausecnt > 10);
		Phone.key(Canvas.KEY_NUM5);
		assertEquals("loading_game", intro.Menupage);
		Phone.until(() -> m.display.getCurrent() == m.game);
		assertTrue(m.game.flag);
		assertNotNull(m.game.bground);
		m.show("menu");
	}
}
