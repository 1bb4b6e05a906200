// A stand-in for the game's global score server, which can't be had here. Plain Java SE:
//   java stubs/ScoreServer.java PORT
// keeps every submitted score in memory. At /scores, POST "name TAB country TAB score" answers
// the score's rank (1 + the number of higher scores); GET answers every score, one
// "name TAB country TAB score" line each, highest first.
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ScoreServer
{
	public static void main(String[] args) throws Exception
	{
		List<String[]> scores = new ArrayList<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		
		server.createContext("/scores", ex -> {
			int code = 200;
			StringBuilder answer = new StringBuilder();
			
			synchronized (scores)
			{
				if ( ex.getRequestMethod().equals("POST") )
				{
					String[] row = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim().split("\t");
					
					if ( row.length != 3 || !row[2].matches("-?\\d{1,9}") )
						code = 400;
					else
					{
						int rank = 1;
						for ( String[] s : scores )
							if ( Integer.parseInt(s[2]) > Integer.parseInt(row[2]) )
								rank++;
						
						scores.add(row);
						answer.append(rank).append('\n');
					}
				}
				else
				{
					scores.sort((a, b) -> Integer.parseInt(b[2]) - Integer.parseInt(a[2]));
					for ( String[] s : scores )
						answer.append(String.join("\t", s)).append('\n');
				}
			}
			
			byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(code, body.length > 0 ? body.length : -1);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("score server at http://localhost:"+args[0]+"/scores");
	}
}
