import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The local top scores, highest first, kept as one record of name and score pairs. The Top Score
 * page shows scores.length-1 rows; the last slot is where a new score enters the table.
 */
public class RMS
{
	static String names[] = new String[6];
	static int scores[] = new int[6];
	
	/**
	 * Fills names and scores from the store. A row never stored reads "---" and 0.
	 */
	static void readscore(String names[], int scores[])
	{
		for ( int j = 0 ; j < scores.length ; j++)
		{
			names[j] = "---";
			scores[j] = 0;
		}
		
		try {
			RecordStore rs = RecordStore.openRecordStore("h2oscores", true);
			
			if ( rs.getNumRecords() > 0 )
			{
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
				int n = in.readInt();
				
				for ( int j = 0 ; j < n && j < scores.length ; j++)
				{
					names[j] = in.readUTF();
					scores[j] = in.readInt();
				}
			}
			rs.closeRecordStore();
		}
		catch ( Exception e )
		{
			System.out.println("Exception in readscore "+e);
		}
	}
	
	/**
	 * Puts score in the last slot, moves it up past the lower scores, and stores the table.
	 */
	static void addscore(String name, int score)
	{
		readscore(names, scores);
		
		int j = scores.length-1;
		for ( ; j > 0 && scores[j-1] < score ; j--)
		{
			names[j] = names[j-1];
			scores[j] = scores[j-1];
		}
		names[j] = name;
		scores[j] = score;
		
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(scores.length);
			
			for ( int i = 0 ; i < scores.length ; i++)
			{
				out.writeUTF(names[i]);
				out.writeInt(scores[i]);
			}
			
			byte b[] = bytes.toByteArray();
			RecordStore rs = RecordStore.openRecordStore("h2oscores", true);
			
			if ( rs.getNumRecords() > 0 )
				rs.setRecord(1, b, 0, b.length);
			else
				rs.addRecord(b, 0, b.length);
			
			rs.closeRecordStore();
		}
		catch ( Exception e )
		{
			System.out.println("Exception in addscore "+e);
		}
	}
}
