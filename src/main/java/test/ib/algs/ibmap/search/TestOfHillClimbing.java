/*
 * Runnable example that loads a four-variable binary CSV and runs hill climbing with the RIB score
 * twice, once greedy and once not. For each run it prints the learned edges as ascending x-y
 * pairs, followed by the best score.
 */
package test.ib.algs.ibmap.search;

import data.Dataset;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mn.learn.ib.algs.ibmap.score.RIBScore;
import mn.learn.ib.algs.ibmap.search.HillClimbing;
import mn.rep.UndirectedGraph;

public class TestOfHillClimbing {

	public static void main(String[] args) {
		String fullPathToDataset = "data/example4BinaryVariables.csv";
		int n = 4;
		// An upper bound on the rows read; the file has fewer, so all of them are used.
		int maxNumberOfExamples = 10000;
		Dataset dataset = new Dataset(maxNumberOfExamples, Dataset.getBinaryDomain(n));
		try {
			// The last argument of 0 skips no leading lines.
			dataset = dataset.readDataset(new File(fullPathToDataset), maxNumberOfExamples, 0);
		} catch (IOException e) {
			e.printStackTrace();
			// On a read failure nothing is printed to standard output, so a caller expecting two
			// printed lines gets none.
			return;
		}
		for (boolean greedy : new boolean[]{true, false}) {
			HillClimbing hillClimbing = new HillClimbing(n, dataset, new RIBScore(), greedy);
			hillClimbing.run();
			UndirectedGraph g = hillClimbing.getOutputNetwork();
			List<String> edges = new ArrayList<String>();
			for (int x = 0; x < n - 1; x++)
				for (int y = x + 1; y < n; y++)
					if (g.existEdge(x, y))
						edges.add(x + "-" + y);
			System.out.println("greedy " + greedy + " edges " + edges + " score " + hillClimbing.getBestScore());
		}
	}
}
