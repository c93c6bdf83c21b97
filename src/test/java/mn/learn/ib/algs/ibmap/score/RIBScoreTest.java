/*
 * Checks on a sampled four-node chain that the RIB score's pair matrix is symmetric and that its
 * total equals the sum of the upper-triangle pair scores. It also checks that the true chain
 * outscores the empty graph.
 */
package mn.learn.ib.algs.ibmap.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import data.Dataset;

import mn.learn.ib.algs.ibmap.UndirectedGraphScore;
import mn.learn.ib.algs.ibmap.search.HillClimbingTest;
import mn.rep.UndirectedGraph;
import org.junit.Test;

public class RIBScoreTest {

	@Test
	public void totalIsTheSumOfSymmetricPairScoresAndTheTrueGraphWins(){
		// Seed 2 keeps the sampled data the same between runs.
		Dataset dataset = HillClimbingTest.sampleChain(4, 1000, 2);
		UndirectedGraph chain = new UndirectedGraph(4);
		chain.flipEdge(0, 1);
		chain.flipEdge(1, 2);
		chain.flipEdge(2, 3);
		UndirectedGraphScore chainScore = new RIBScore().computeScore(chain, dataset);
		double[][] pairScores = chainScore.getMarkovBlanketClosureScores();
		double sum = 0d;
		for(int x=0; x<3; x++){
			for(int y=x+1; y<4; y++){
				// Symmetry is required exactly, with zero tolerance, while the sum below allows
				// rounding.
				assertEquals(pairScores[x][y], pairScores[y][x], 0d);
				sum += pairScores[x][y];
			}
		}
		assertEquals(sum, chainScore.getTotalScore(), 1e-9);
		double emptyScore = new RIBScore().computeScore(new UndirectedGraph(4), dataset).getTotalScore();
		assertTrue(chainScore.getTotalScore() > emptyScore);
	}
}
