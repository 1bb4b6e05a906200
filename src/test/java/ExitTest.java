/*
 * Opens the menu, wraps left from the first item to Exit, chooses it, and checks the MIDlet is
 * replaced and gt cleared.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.*;

public class ExitTest
{
	@Test
	public void exitDestroysTheMIDlet() throws Exception
	{
		H2O_N240_320 m = Phone.start(Phone.freePort());
		Phone.key(Phone.FIRE);
		Phone.key(Phone.LEFT);
		assertEquals("Exit", m.intro.mmenu[m.intro.mitem]);
		Phone.key(Phone.FIRE);
		
		assertNotSame(m, MIDletBridge.getCurrentMIDlet());
		assertNull(m.gt);
	}
}
