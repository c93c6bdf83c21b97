/*
 * Tests that hill climbing with the RIB score recovers a chain in both greedy and non-greedy mode.
 * It uses data from sampleChain and also runs the shipped example file through its main method,
 * capturing and checking the printed output.
 */
package mn.learn.ib.algs.ibmap.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import data.Dataset;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mn.learn.ib.algs.ibmap.score.RIBScore;
import mn.rep.UndirectedGraph;
import org.junit.Test;
import test.ib.algs.ibmap.search.TestOfHillClimbing;

public class HillClimbingTest {

	/**
	 * Rows sampled from the chain 0-1-...-(n-1) of binary variables: variable 0 is uniform and
	 * each next one copies the previous with probability 0.8.
	 */
	public static Dataset sampleChain(int n, int rows, long seed){
		// A fixed seed gives the same rows on every call, so other tests can reuse this data
		// reproducibly.
		Random random = new Random(seed);
		Dataset dataset = new Dataset(rows, Dataset.getBinaryDomain(n));
		for(int r=0; r<rows; r++){
			List<Integer> example = new ArrayList<Integer>();
			example.add(random.nextInt(2));
			for(int i=1; i<n; i++)
				example.add(random.nextDouble()<0.8 ? example.get(i-1) : 1-example.get(i-1));
			dataset.addExample(example);
		}
		dataset.setNumberOfVariables(n);
		return dataset;
	}

	@Test
	public void bothModesLearnTheChain(){
		Dataset dataset = sampleChain(4, 3000, 1);
		for(boolean greedy : new boolean[]{true, false}){
			HillClimbing hillClimbing = new HillClimbing(4, dataset, new RIBScore(), greedy);
			hillClimbing.run();
			UndirectedGraph g = hillClimbing.getOutputNetwork();
			for(int x=0; x<3; x++)
				for(int y=x+1; y<4; y++)
					assertEquals("greedy "+greedy+" edge "+x+"-"+y, y==x+1, g.existEdge(x, y));
		}
	}

	@Test
	public void exampleLearnsBothPairsFromTheShippedFile(){
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try{
			TestOfHillClimbing.main(new String[0]);
		}finally{
			// Restored in finally so that a failing main does not leave later tests writing into
			// the buffer.
			System.setOut(out);
		}
		String[] lines = printed.toString().trim().split("\n");
		assertEquals(2, lines.length);
		assertTrue(lines[0], lines[0].startsWith("greedy true edges [0-1, 2-3] score -"));
		assertTrue(lines[1], lines[1].startsWith("greedy false edges [0-1, 2-3] score -"));
	}
}
