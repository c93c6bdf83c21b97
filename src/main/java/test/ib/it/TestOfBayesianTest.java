/*
 * Runs one Bayesian independence test, variable 0 against 3 given 2, on growing prefixes of a
 * four-variable binary sample file. For each size it prints both log likelihoods and both log
 * probabilities, showing how they change with the amount of data.
 */
package test.ib.it;

import data.Dataset;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mn.learn.ib.it.BayesianTest;
import mn.rep.UndirectedGraphParser;

public class TestOfBayesianTest {

    public static void main(String[] args) {
        String fullPathToDataset = "/home/user/experiments/datasets/sampled/undirected/datasetsNoHeader/sampledData_n4_t1_E100_M500_R1.csv";

        int n = 4;
        int[] dataSizes = {50, 100, 250, 500, 1000, 2500, 5000, 10000};
        for (int dataSize : dataSizes) {
            Dataset dataset = new Dataset(dataSize, Dataset.getBinaryDomain(n));
            try {
                // Skipping one line drops the file's first row, and the size passed to the
                // constructor is what caps the rows kept.
                dataset = dataset.readDataset(new File(fullPathToDataset), dataSize, 1);
                // Its return value is not used here.
                UndirectedGraphParser.readTrueGraph(fullPathToDataset, n);

                List<Integer> x = new ArrayList<Integer>();
                x.add(0);
                List<Integer> y = new ArrayList<Integer>();
                y.add(3);
                List<Integer> z = new ArrayList<Integer>();
                z.add(2);
                BayesianTest bt = new BayesianTest();
                bt.independent(dataset, x, y, z);
                System.out.println("x " + x + " y " + y + " z " + z + " D: " + dataSize + " loglikelihoods " + bt.getLoglikelihoods()[0] + " " + bt.getLoglikelihoods()[1] + " logprobs  " + bt.getLogProbs()[0] + " " + bt.getLogProbs()[1]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
