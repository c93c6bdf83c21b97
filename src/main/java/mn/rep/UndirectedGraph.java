package mn.rep;

import java.util.ArrayList;
import java.util.List;

/**
 * An undirected graph over the nodes 0..n-1, kept as a symmetric adjacency matrix.
 */
public class UndirectedGraph {

	private boolean[][] adjacency;

	public UndirectedGraph(int n){
		adjacency = new boolean[n][n];
	}

	/**
	 * Copies g, so flipping an edge of the copy leaves g as it was.
	 */
	public UndirectedGraph(UndirectedGraph g){
		int n = g.getNumberOfNodes();
		adjacency = new boolean[n][];
		for(int i=0; i<n; i++)
			adjacency[i] = g.adjacency[i].clone();
	}

	public int getNumberOfNodes(){
		return adjacency.length;
	}

	/**
	 * @return the neighbours of x in ascending order, in a new list on every call.
	 */
	public List<Integer> getBlanketOf(int x){
		List<Integer> blanket = new ArrayList<Integer>();
		for(int y=0; y<adjacency.length; y++)
			if(adjacency[x][y])
				blanket.add(y);
		return blanket;
	}

	public boolean existEdge(int x, int y){
		return adjacency[x][y];
	}

	/**
	 * Adds the edge x-y if it is absent, removes it if it is present.
	 */
	public void flipEdge(int x, int y){
		adjacency[x][y] = !adjacency[x][y];
		adjacency[y][x] = adjacency[x][y];
	}
}
