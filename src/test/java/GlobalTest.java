/*
 * Starts stubs/ScoreServer.java in a child JVM on a free port and starts the MIDlet with that
 * port. The tests then drive the name form, the country page, SubmitPoints and the scorecard.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The global score forms, against the score server stand-in.
 */
public class GlobalTest
{
	static Process server;
	static H2O_N240_320 m;
	
	@BeforeClass
	public static void start() throws Exception
	{
		int port = Phone.freePort();
		server = new ProcessBuilder(System.getProperty("java.home")+"/bin/java", "stubs/ScoreServer.java", ""+port).start();
		// Blocks until the server prints its first line, so no test runs before it has started;
		// null would mean it exited first.
		assertNotNull(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
		m = Phone.start(port);
	}
	
	@AfterClass
	public static void stop()
	{
		server.destroy();
	}
	
	static String text(Form f, int item)
	{
		return ((StringItem) f.get(item)).getText();
	}
	
	/**
	 * Yes on "wannacompete" after a game opens the name form.
	 */
	static SubmitGlobal compete(int score) throws Exception
	{
		m.game.score = score;
		m.game.End();
		// The left soft key answers yes on wannacompete, which opens SubmitGlobal.
		Phone.key(Phone.SOFT_L);
		Phone.until(() -> m.display.getCurrent() instanceof SubmitGlobal);
		return m.submitglobal;
	}
	
	@Test
	public void aSubmittedScoreGetsItsRank() throws Exception
	{
		SubmitGlobal name = compete(1000);
		name.name.setString("Ann");
		name.commandAction(name.ok, name);
		assertEquals("setcountry", m.intro.Menupage);
		
		Phone.key(Phone.RIGHT);
		Phone.key(Phone.DOWN);
		Phone.key(Phone.FIRE);
		assertEquals("Bangladesh", m.country);
		SubmitPoints points = m.submitpoints;
		// showInfo appends name, country, score and msg, so the name is item 0 and the score is
		// item 2.
		assertEquals("Ann", text(points, 0));
		assertEquals("1000", text(points, 2));
		
		points.commandAction(points.submit, points);
		// run answers on its own thread, so the test polls msg rather than reading it at once.
		Phone.until(() -> points.msg.getText().startsWith("Your rank"));
		assertEquals("Your rank: 1", points.msg.getText());
	}
	
	@Test
	public void theScorecardListsTheScoresHighestFirst() throws Exception
	{
		GetGlobal.request(m, "Bob\tPeru\t40");
		GetGlobal.request(m, "Cy\tCzech Republic\t300");
		m.show("HOF");
		Phone.key(Phone.SOFT_L);
		// msg is item 0, so size() > 2 waits for at least two appended rows, and the loop below
		// starts at 1.
		Phone.until(() -> m.display.getCurrent() == m.getglobal && m.getglobal.size() > 2);
		
		assertEquals("", m.getglobal.msg.getText());
		String rows = "";
		for ( int i = 1 ; i < m.getglobal.size() ; i++)
			rows += text(m.getglobal, i);
		assertTrue(rows, rows.indexOf("Cy (Czech Republic) 300\n") < rows.indexOf("Bob (Peru) 40\n"));
		assertTrue(rows, rows.startsWith("1. "));
	}
	
	@Test
	public void anEmptyNameIsRefused() throws Exception
	{
		SubmitGlobal name = compete(10);
		name.name.setString(" ");
		name.commandAction(name.ok, name);
		assertEquals("Please enter a name", name.msg.getText());
		assertSame(name, m.display.getCurrent());
	}
}
