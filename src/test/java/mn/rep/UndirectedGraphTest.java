/*
 * Tests that blankets are fresh lists, that a copy flips edges without touching the original, and
 * that readTrueGraph builds a graph from the first line of a file.
 */
package mn.rep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import data.DatasetTest;
import org.junit.Test;

public class UndirectedGraphTest {

	@Test
	public void blanketIsAFreshListAndACopyFlipsApart(){
		UndirectedGraph g = new UndirectedGraph(3);
		g.flipEdge(2, 0);
		g.flipEdge(0, 1);
		// Removing 1 from the returned list must not remove the edge from the graph.
		g.getBlanketOf(0).remove((Object)1);
		assertEquals(Arrays.asList(1, 2), g.getBlanketOf(0));
		UndirectedGraph copy = new UndirectedGraph(g);
		copy.flipEdge(1, 0);
		assertFalse(copy.existEdge(0, 1));
		assertTrue(g.existEdge(1, 0));
	}

	@Test
	public void readTrueGraphReadsTheFirstLine() throws Exception{
		// Read row by row, the sixteen values describe the chain 0-1-2-3; the second line is
		// ignored.
		File file = DatasetTest.writeFile("0,1,0,0,1,0,1,0,0,1,0,1,0,0,1,0\n0,0,1,1\n");
		UndirectedGraph g = UndirectedGraphParser.readTrueGraph(file.getPath(), 4);
		for(int x=0; x<4; x++)
			assertEquals(x==0 ? Arrays.asList(1) : x==3 ? Arrays.asList(2) : Arrays.asList(x-1, x+1), g.getBlanketOf(x));
	}
}
