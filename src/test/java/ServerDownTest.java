/*
 * Points the MIDlet's score server at a port where nothing listens, then waits on the submit form
 * and the global scorecard until each reports the server can't be reached. After each, Back must
 * return the intro to its menu.
 */
import javax.microedition.lcdui.Command;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The global score forms with no score server at the JAD's address.
 */
public class ServerDownTest
{
	@Test
	public void submitAndScorecardSayTheServerIsDownAndBackReturns() throws Exception
	{
		// freePort closes its socket before returning, so connections to that port are refused.
		H2O_N240_320 m = Phone.start(Phone.freePort());
		Command back = new Command("Back", Command.BACK, 1);
		
		m.show("setcountry");
		Phone.key(Phone.FIRE);
		SubmitPoints points = m.submitpoints;
		points.commandAction(points.submit, points);
		// Since the test is > 0, the phrase must follow other text in the message.
		Phone.until(() -> points.msg.getText().indexOf("can't be reached") > 0);
		points.commandAction(back, points);
		assertEquals("menu", m.intro.Menupage);
		
		m.show("HOF");
		Phone.key(Phone.SOFT_L);
		GetGlobal global = m.getglobal;
		Phone.until(() -> global.msg.getText().indexOf("can't be reached") > 0);
		assertEquals(1, global.size());
		global.commandAction(back, global);
		assertEquals("menu", m.intro.Menupage);
	}
}
