/*
 * Holds the result of scoring one undirected graph: the graph itself, a total score and a matrix
 * of per-pair scores. The constructor sets only the graph, so the total stays 0 and the matrix
 * null until their setters are called.
 */
package mn.learn.ib.algs.ibmap;

import mn.rep.UndirectedGraph;

/**
 * A graph with its total score and the score of each pair of nodes.
 */
public class UndirectedGraphScore {

	private UndirectedGraph undirectedGraph;
	private double totalScore;
	private double[][] markovBlanketClosureScores;

	public UndirectedGraphScore(UndirectedGraph g){
		undirectedGraph = g;
	}

	public UndirectedGraph getUndirectedGraph(){
		return undirectedGraph;
	}

	public double getTotalScore(){
		return totalScore;
	}

	public void setTotalScore(double totalScore){
		this.totalScore = totalScore;
	}

	public double[][] getMarkovBlanketClosureScores(){
		return markovBlanketClosureScores;
	}

	public void setMarkovBlanketClosureScores(double[][] markovBlanketClosureScores){
		this.markovBlanketClosureScores = markovBlanketClosureScores;
	}
}
