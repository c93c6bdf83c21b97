package mn.learn.ib.it;

import data.Dataset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.math3.special.Gamma;

/**
 * Bayesian test of conditional independence. In each slice of the data given a value of z, the
 * dependent model is one multinomial over the joint values of x and y, the independent model one
 * over x times one over y; every multinomial has a uniform Dirichlet prior with hyperparameters 1.
 */
public class BayesianTest {

	public double priorOfConditionalIndependenceModel = 0.5;
	private double[] loglikelihoods = new double[2];
	private double[] logProbs = new double[2];

	public boolean independent(Dataset dataset, IndependenceTriplet triplet){
		return independent(dataset, Collections.singletonList(triplet.getX()), Collections.singletonList(triplet.getY()), triplet.getZ());
	}

	/**
	 * @return true when independence is the more probable model. Index 0 of the log-likelihoods
	 * and log probabilities is the independent model, index 1 the dependent model.
	 */
	public boolean independent(Dataset dataset, List<Integer> x, List<Integer> y, List<Integer> z){
		int[] cardinalities = dataset.getCardinalities();
		List<Integer> xy = new ArrayList<Integer>(x);
		xy.addAll(y);
		List<int[]> cellsOfX = jointValues(x, cardinalities), cellsOfY = jointValues(y, cardinalities), cellsOfXY = jointValues(xy, cardinalities);
		double logIndependent = 0d, logDependent = 0d;
		for(int[] values : jointValues(z, cardinalities)){
			Dataset slice = dataset.getSubdataset(z, values);
			logIndependent += logMarginalLikelihood(slice, x, cellsOfX) + logMarginalLikelihood(slice, y, cellsOfY);
			logDependent += logMarginalLikelihood(slice, xy, cellsOfXY);
		}
		loglikelihoods = new double[]{logIndependent, logDependent};
		double a = logIndependent + Math.log(priorOfConditionalIndependenceModel);
		double b = logDependent + Math.log(1 - priorOfConditionalIndependenceModel);
		double max = Math.max(a, b);
		double logSum = max + Math.log(Math.exp(a - max) + Math.exp(b - max));
		logProbs = new double[]{a - logSum, b - logSum};
		return logProbs[0] > logProbs[1];
	}

	/**
	 * logΓ(K) − logΓ(K+N) + Σ_k logΓ(1+c_k) over the K cells, the joint values of the variables.
	 */
	private static double logMarginalLikelihood(Dataset slice, List<Integer> variables, List<int[]> cells){
		double logLikelihood = Gamma.logGamma(cells.size()) - Gamma.logGamma(cells.size() + slice.getExamples().size());
		for(int[] values : cells)
			logLikelihood += Gamma.logGamma(1 + slice.getCounts(variables, values));
		return logLikelihood;
	}

	/**
	 * @return every combination of values of the variables; a single empty one for no variables.
	 */
	private static List<int[]> jointValues(List<Integer> variables, int[] cardinalities){
		List<int[]> combinations = new ArrayList<int[]>();
		combinations.add(new int[variables.size()]);
		for(int i=0; i<variables.size(); i++){
			List<int[]> extended = new ArrayList<int[]>();
			for(int[] combination : combinations){
				for(int value=0; value<cardinalities[variables.get(i)]; value++){
					int[] next = combination.clone();
					next[i] = value;
					extended.add(next);
				}
			}
			combinations = extended;
		}
		return combinations;
	}

	public double[] getLoglikelihoods(){
		return loglikelihoods;
	}

	public double[] getLogProbs(){
		return logProbs;
	}
}
