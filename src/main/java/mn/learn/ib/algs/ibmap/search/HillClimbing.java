/*
 * Searches for a high-scoring undirected graph by flipping one node pair's edge at a time. run
 * starts from a graph built from n alone and asks selectNeighbor for a candidate. It moves only on
 * a strict score gain, so it ends at the first graph whose chosen flip does not improve. Greedy
 * mode flips the pair with the lowest stored closure score and scores just that one graph. Local
 * mode scores every single-flip neighbor.
 */
package mn.learn.ib.algs.ibmap.search;

import data.Dataset;

import mn.learn.ib.algs.ibmap.UndirectedGraphScore;
import mn.learn.ib.algs.ibmap.score.Scorable;
import mn.rep.UndirectedGraph;

public class HillClimbing {
	private int n;
	private UndirectedGraph outputNetwork;
	private Dataset dataset;
	private Scorable scoringFunction;
	private boolean greedy=true;
	private double bestScore;
	
	
	/**
	 * @param n number of nodes in the graph
	 * @param dataset
	 */
	public HillClimbing(int n, Dataset dataset, Scorable scoringFunction, boolean greedy) {
		this.n=n;
		this.dataset=dataset;
		this.scoringFunction = scoringFunction;
		this.greedy = greedy;
	}
	
	public void run(){		
		UndirectedGraph g = new UndirectedGraph(n);
		UndirectedGraphScore gScore = scoringFunction.computeScore(g, dataset);
		double currentScore = gScore.getTotalScore();
		while(true){
			UndirectedGraphScore neighbor = selectNeighbor(g, gScore);
			// Ties count as no gain, so the loop never moves between equal scores. The output is
			// set only here, so getOutputNetwork returns null before run.
			if(neighbor.getTotalScore()<=currentScore){
				outputNetwork = g;
				this.bestScore=currentScore;
				return;
			}else{
				g = neighbor.getUndirectedGraph();
				currentScore = neighbor.getTotalScore();
				gScore = neighbor;
			}
		}
	}
	
	
	
	protected UndirectedGraphScore selectNeighbor(UndirectedGraph g, UndirectedGraphScore gScore) {
		if(greedy) return selectGreedyNeighbor(g, gScore);
		return selectLocalNeighbor(g, gScore);
	}



	private UndirectedGraphScore selectGreedyNeighbor(UndirectedGraph g, UndirectedGraphScore gScore) {
		int bestX=0, bestY=0;
		double minSum = Integer.MAX_VALUE;
		double[][] markovBlanketClosureScores = gScore.getMarkovBlanketClosureScores();
		for(int i=0; i<n-1; i++){
			for(int j=i+1; j<n; j++){
				// RIBScore stores symmetric scores, so this sum is twice the pair's score. The
				// pair whose current state the data supports least is flipped.
				double	sum = (markovBlanketClosureScores[i][j]+markovBlanketClosureScores[j][i]);
				if (sum<minSum){
					minSum = sum;
					bestX=i;bestY=j;
				}
			}
		}
		UndirectedGraph bestNeighbor =  new UndirectedGraph(g);
		bestNeighbor.flipEdge(bestX, bestY);
		return scoringFunction.computeScore(bestNeighbor, dataset);
	}



	private UndirectedGraphScore selectLocalNeighbor(UndirectedGraph g, UndirectedGraphScore gScore) {
		double maxScore = Integer.MIN_VALUE;
		UndirectedGraphScore neighborWithBestScore=null;
		// For n=4 this scores 6 neighbors per step; on equal totals the first pair in scan order
		// wins.
		for(int i=0; i<n-1; i++){
			for(int j=i+1; j<n; j++){
				UndirectedGraph neighbor =  new UndirectedGraph(g);
				neighbor.flipEdge(i, j);
				UndirectedGraphScore neighborScore = scoringFunction.computeScore(neighbor, dataset);
				if(neighborScore.getTotalScore()>maxScore){
					maxScore = neighborScore.getTotalScore();
					neighborWithBestScore=neighborScore;
				}
			}
		}
		return neighborWithBestScore;
	}



	public UndirectedGraph getOutputNetwork() {
		return outputNetwork;
	}
	
	public double getBestScore(){
		return this.bestScore;
	}
}
