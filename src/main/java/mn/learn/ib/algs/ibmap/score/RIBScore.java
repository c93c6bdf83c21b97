/*
 * Scores an undirected graph by running two Bayesian independence tests for each node pair x<y,
 * each conditioned on one node's blanket minus the other node. The first test's posterior for the
 * graph's own edge state, clamped to [0.1, 0.9], becomes the second test's prior. The sum of both
 * log probabilities for that state is the pair's score, stored symmetrically and added into the
 * returned total.
 */
package mn.learn.ib.algs.ibmap.score;

import data.Dataset;

import java.util.List;

import mn.learn.ib.algs.ibmap.UndirectedGraphScore;
import mn.learn.ib.it.BayesianTest;
import mn.learn.ib.it.IndependenceTriplet;
import mn.rep.UndirectedGraph;

public class RIBScore implements Scorable {
	
	private double defaultPrior = 0.5;
	

	@Override
	public UndirectedGraphScore computeScore(UndirectedGraph g, Dataset dataset) {
		BayesianTest test = new BayesianTest();
		UndirectedGraphScore gScore = new UndirectedGraphScore(g);
		int n = g.getNumberOfNodes();
		double[][] markovBlanketClosureScores = new double[n][n];
		double score = 0d;
		for(int x=0; x<n-1; x++){
			for(int y=x+1; y<n; y++){
				
				List<Integer> blanketOfX = g.getBlanketOf(x);
				// The cast makes remove drop the value y rather than the element at index y.
				blanketOfX.remove((Object)y);
				IndependenceTriplet tripletXY = new IndependenceTriplet(x, y, blanketOfX);
				List<Integer> blanketOfY = g.getBlanketOf(y);
				blanketOfY.remove((Object)x);
				IndependenceTriplet tripletYX = new IndependenceTriplet(y, x, blanketOfY);
				
				IndependenceTriplet triplet1, triplet2;
				// The triplet with the larger conditioning set is tested first; on equal sizes the
				// test given y's blanket goes first.
				if(blanketOfX.size()>blanketOfY.size()){
					triplet1=tripletXY;
					triplet2=tripletYX;
				}else{
					triplet1=tripletYX;
					triplet2=tripletXY;
				}
				test.priorOfConditionalIndependenceModel = defaultPrior;
				test.independent(dataset, triplet1);
				double[] logProbs1 = test.getLogProbs();
				// Index 0 holds the independent model's log probability and index 1 the dependent
				// one's. For example, an existing edge with logProbs1[1] = ln 0.95 gives 0.95,
				// which the clamp below lowers to 0.9.
				double newPrior = g.existEdge(x,y) ? Math.exp(logProbs1[1]) : Math.exp(logProbs1[0]);
				if(Double.isNaN(logProbs1[0]) || logProbs1[0]==Double.NEGATIVE_INFINITY || logProbs1[0]==Double.POSITIVE_INFINITY) throw new RuntimeException("log probability of independent model is "+logProbs1[0]+". Prior is "+logProbs1[0]+" and the Math.exp() is "+Math.exp(logProbs1[0]));
				if(Double.isNaN(logProbs1[1]) || logProbs1[1]==Double.NEGATIVE_INFINITY || logProbs1[1]==Double.POSITIVE_INFINITY) throw new RuntimeException("log probability of dependent model is "+logProbs1[1]+". Prior is "+logProbs1[1]+" and the Math.exp() is "+Math.exp(logProbs1[1]));
				// keep the prior for the second test within [0.1, 0.9]
				if(newPrior>0.9) newPrior=0.9;
				if(newPrior<0.1) newPrior=0.1;
				test.priorOfConditionalIndependenceModel = newPrior;
				test.independent(dataset, triplet2);
				double[] logProbs2 = test.getLogProbs();
				double edgeScore;
				if(g.existEdge(x, y)){
					edgeScore=logProbs2[1]+logProbs1[1];
				}
				else{ //the edge does not exist
					edgeScore=logProbs2[0]+logProbs1[0];
				}
				score+=edgeScore;
				markovBlanketClosureScores[x][y]=edgeScore;
				markovBlanketClosureScores[y][x]=edgeScore;
			}
		}
		// A non-finite pair score makes the total non-finite and stops the search here.
		if(Double.isNaN(score) || score==Double.NEGATIVE_INFINITY || score==Double.POSITIVE_INFINITY) throw new RuntimeException("");
		gScore.setMarkovBlanketClosureScores(markovBlanketClosureScores);
		gScore.setTotalScore(score);
		return gScore;
	}

}
