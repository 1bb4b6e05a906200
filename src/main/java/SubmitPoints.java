/*
 * Shows the score for submission and sends it without blocking the screen. showInfo appends name,
 * country and score items and then msg. Submit starts run, which posts name TAB country TAB score
 * through GetGlobal.request and puts the trimmed answer, or a failure note, into msg.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * Shows the name, country and score, and Submit sends them to the global score server, which
 * answers with the score's rank.
 */
public class SubmitPoints extends Form implements CommandListener, Runnable
{
	H2O_N240_320 midlet;
	
	StringItem msg = new StringItem("", "");
	
	Command submit = new Command("Submit", Command.OK, 1);
	
	SubmitPoints(H2O_N240_320 midlet)
	{
		super("Submit Score");
		this.midlet = midlet;
		
		addCommand(submit);
		addCommand(new Command("Back", Command.BACK, 1));
		setCommandListener(this);
	}
	
	void showInfo()
	{
		append(new StringItem("Name: ", midlet.name));
		append(new StringItem("Country: ", midlet.country));
		append(new StringItem("Score: ", ""+midlet.game.score));
		append(msg);
	}
	
	public void commandAction(Command c, Displayable d)
	{
		if ( c == submit )
		{
			msg.setText("Sending...");
			// The request runs on its own thread, so commandAction returns at once; msg reads
			// Sending... until run overwrites it.
			new Thread(this).start();
		}
		else
			midlet.show("menu");
	}
	
	public void run()
	{
		try {
			msg.setText("Your rank: "+GetGlobal.request(midlet, midlet.name+"\t"+midlet.country+"\t"+midlet.game.score).trim());
		}
		catch ( Exception e )
		{
			msg.setText("The score server can't be reached");
		}
	}
}
