/*
 * Tests the Bayesian independence test against hand-computed log-likelihoods, on a sampled
 * three-node chain, and for the effect of the prior.
 */
package mn.learn.ib.it;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import data.Dataset;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mn.learn.ib.algs.ibmap.search.HillClimbingTest;
import org.junit.Test;

public class BayesianTestTest {

	@Test
	public void matchesTheHandComputedCase(){
		Dataset dataset = new Dataset(4, Dataset.getBinaryDomain(2));
		for(int value : new int[]{0, 0, 1, 1})
			dataset.addExample(Arrays.asList(value, value));
		BayesianTest test = new BayesianTest();
		assertFalse(test.independent(dataset, new IndependenceTriplet(0, 1, new ArrayList<Integer>())));
		// Independent: each variable has K=2, N=4 and counts 2,2, giving Γ(2)Γ(3)Γ(3)/Γ(6)=1/30,
		// squared 1/900. Dependent: K=4 with counts 2,0,0,2, giving Γ(4)Γ(3)Γ(3)/Γ(8)=1/210.
		assertArrayEquals(new double[]{Math.log(1d/900), Math.log(1d/210)}, test.getLoglikelihoods(), 1e-9);
		// The 0.5 prior cancels, so the posteriors are 1/900 and 1/210 normalised, which gives
		// 210/1110 and 900/1110.
		assertArrayEquals(new double[]{Math.log(210d/1110), Math.log(900d/1110)}, test.getLogProbs(), 1e-9);
	}

	@Test
	public void chainEndsAreDependentAloneButIndependentGivenTheMiddle(){
		Dataset dataset = HillClimbingTest.sampleChain(3, 2000, 3);
		BayesianTest test = new BayesianTest();
		List<Integer> x = Collections.singletonList(0), y = Collections.singletonList(2);
		assertFalse(test.independent(dataset, x, y, new ArrayList<Integer>()));
		assertTrue(test.independent(dataset, x, y, Collections.singletonList(1)));
	}

	@Test
	public void priorMovesThePosterior(){
		Dataset dataset = new Dataset(2, Dataset.getBinaryDomain(2));
		dataset.addExample(Arrays.asList(0, 0));
		dataset.addExample(Arrays.asList(1, 1));
		BayesianTest test = new BayesianTest();
		IndependenceTriplet triplet = new IndependenceTriplet(0, 1, new ArrayList<Integer>());
		// Two rows favour neither model strongly, so the prior decides.
		test.priorOfConditionalIndependenceModel = 0.9;
		assertTrue(test.independent(dataset, triplet));
		test.priorOfConditionalIndependenceModel = 0.1;
		assertFalse(test.independent(dataset, triplet));
	}
}
