package mn.rep;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class UndirectedGraphParser {

	/**
	 * Reads the true graph from the first line of a sampled data file: its n×n adjacency matrix,
	 * row after row, as n*n comma-separated 0/1 values.
	 */
	public static UndirectedGraph readTrueGraph(String fileName, int n) throws IOException{
		BufferedReader bufferedReader = new BufferedReader(new FileReader(fileName));
		String line;
		try {
			line = bufferedReader.readLine();
		} finally {
			bufferedReader.close();
		}
		String[] items = line==null ? new String[0] : line.trim().split(",");
		if(items.length!=n*n) throw new IOException("expected "+(n*n)+" values in the first line of "+fileName);
		UndirectedGraph g = new UndirectedGraph(n);
		for(int x=0; x<n-1; x++)
			for(int y=x+1; y<n; y++)
				if(Integer.parseInt(items[x*n+y].trim())==1)
					g.flipEdge(x, y);
		return g;
	}
}
