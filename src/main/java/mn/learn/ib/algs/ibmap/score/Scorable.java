/*
 * Defines scoring of an undirected graph against a dataset, returning an UndirectedGraphScore.
 */
package mn.learn.ib.algs.ibmap.score;

import data.Dataset;

import mn.learn.ib.algs.ibmap.UndirectedGraphScore;
import mn.rep.UndirectedGraph;

public interface Scorable {

	UndirectedGraphScore computeScore(UndirectedGraph g, Dataset dataset);
}
