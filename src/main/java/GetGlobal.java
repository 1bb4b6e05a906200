import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * The global scorecard, fetched from the score server: one row per score, highest first.
 */
public class GetGlobal extends Form implements CommandListener, Runnable
{
	H2O_N240_320 midlet;
	
	StringItem msg = new StringItem("", "Fetching scores...");
	
	GetGlobal(H2O_N240_320 midlet)
	{
		super("Global Score");
		this.midlet = midlet;
		
		append(msg);
		addCommand(new Command("Back", Command.BACK, 1));
		setCommandListener(this);
		new Thread(this).start();
	}
	
	public void commandAction(Command c, Displayable d)
	{
		midlet.show("menu");
	}
	
	/**
	 * Each line of the answer is name TAB country TAB score, already in order.
	 */
	public void run()
	{
		try {
			String rows = request(midlet, null);
			msg.setText("");
			
			for ( int i = 0, j, rank = 1 ; (j = rows.indexOf('\n', i)) > i ; i = j+1, rank++)
			{
				int a = rows.indexOf('\t', i), b = rows.lastIndexOf('\t', j);
				append(rank+". "+rows.substring(i, a)+" ("+rows.substring(a+1, b)+") "+rows.substring(b+1, j)+"\n");
			}
		}
		catch ( Exception e )
		{
			msg.setText("The score server can't be reached");
		}
	}
	
	/**
	 * One request to the server at the JAD's H2O-Score-URL: a GET for the scorecard, or a POST
	 * of body, name TAB country TAB score, whose answer is the rank. Returns the answer's text.
	 */
	static String request(H2O_N240_320 midlet, String body) throws IOException
	{
		HttpConnection c = (HttpConnection) Connector.open(midlet.getAppProperty("H2O-Score-URL"));
		
		try {
			if ( body != null )
			{
				c.setRequestMethod(HttpConnection.POST);
				OutputStream out = c.openOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			if ( c.getResponseCode() != HttpConnection.HTTP_OK )
				throw new IOException("HTTP "+c.getResponseCode());
			
			InputStream in = c.openInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			
			for ( int b ; (b = in.read()) != -1 ; )
				bytes.write(b);
			
			in.close();
			return new String(bytes.toByteArray(), "UTF-8");
		}
		finally
		{
			c.close();
		}
	}
}
