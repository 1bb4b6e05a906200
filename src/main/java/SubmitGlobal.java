import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * Asks the player's name before the score goes to the global score server. OK with a name keeps
 * it on the MIDlet and goes on to Intro's "setcountry" page.
 */
public class SubmitGlobal extends Form implements CommandListener
{
	H2O_N240_320 midlet;
	
	TextField name = new TextField("Your name", "", 16, TextField.ANY);
	
	StringItem msg = new StringItem("", "");
	
	Command ok = new Command("OK", Command.OK, 1);
	
	SubmitGlobal(H2O_N240_320 midlet)
	{
		super("Submit Score");
		this.midlet = midlet;
		
		append(name);
		append(msg);
		addCommand(ok);
		addCommand(new Command("Back", Command.BACK, 1));
		setCommandListener(this);
	}
	
	public void commandAction(Command c, Displayable d)
	{
		if ( c != ok )
			midlet.show("menu");
		else if ( name.getString().trim().length() == 0 )
			msg.setText("Please enter a name");
		else
		{
			midlet.name = name.getString().trim();
			midlet.show("setcountry");
		}
	}
}
