/*
 * Holds a table of integer-coded examples, each a list with one value per variable, plus an array
 * of per-variable cardinalities. Rows come in through readDataset, which parses comma-separated
 * lines into a new instance. getCounts and getSubdataset then filter those rows by fixing chosen
 * variables to given values. Row lists are shared by reference between an instance, its
 * getExamples result and any subdataset built from it.
 */
package data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Dataset {
	
	/**
	 * Rows in insertion order; getExamples hands out this same list, and getSubdataset puts the
	 * matched row objects into a new list without copying them.
	 */
	private List<List<Integer>> _examples;
	private int _numberOfVariables;
	private int[] _cardinalities;
	/**
	 * Caps how many rows readDataset on this instance keeps; this value, not the numberOfExamples
	 * argument, stops the read loop.
	 */
	private int _maxNumberOfExamples;

	public Dataset(int maxNumberOfExamples, int[] cardinalities){
		_examples = new ArrayList<List<Integer>>(maxNumberOfExamples);
		_cardinalities = cardinalities;
		_numberOfVariables = 0;
		_maxNumberOfExamples = maxNumberOfExamples;
	}
	
	public Dataset readDataset(File inputFile, int numberOfExamples, int skipFirstExamples) throws IOException{
		Dataset dataset = new Dataset(numberOfExamples, _cardinalities);
		FileReader fileReader = new FileReader(inputFile);
		BufferedReader bufferedReader = new BufferedReader(fileReader);
		int numberOfVariables=0;
		String line=null;
		try {
			for(int i=0; i<skipFirstExamples; i++)
				bufferedReader.readLine(); //skip lines
			// The cap is checked after readLine, so with a cap of 10 the eleventh line is read but
			// dropped. numberOfVariables ends as the field count of the last parsed line, or 0 if
			// no line was parsed.
			while((line=bufferedReader.readLine())!=null && dataset.getExamples().size()<_maxNumberOfExamples){
				String[] items = line.trim().split(",");
				numberOfVariables = items.length;
				List<Integer> example = new ArrayList<Integer>(numberOfVariables);
				for(int i=0; i<numberOfVariables; i++)
					example.add(i, Integer.parseInt(items[i]));
				dataset.addExample(example);
			}
		} finally {
			bufferedReader.close();
		}
		dataset.setNumberOfVariables(numberOfVariables);
		return dataset;
	}

	public Dataset getSubdataset(List<Integer> z, int[] slice){
		List<List<Integer>> matchingExamples = new ArrayList<List<Integer>>(); 
		for(List<Integer> example : _examples){
			boolean match = true;
			for(int i=0; i<z.size(); i++){
				int variable = z.get(i);
				int value = slice[i];
				// Both sides unbox to int, so values compare numerically; an empty z keeps every
				// row.
				if(example.get(variable) != value)
					match = false;
			}
			if(match)
				matchingExamples.add(example);
		}
		// The slice keeps this cardinalities array, but its variable count stays 0.
		Dataset datasetOfSlice = new Dataset(matchingExamples.size(), _cardinalities);
		datasetOfSlice._examples = matchingExamples;		
		return datasetOfSlice;
	}

	/**
	 * @param variables list of variable indexes
	 * @param values values of the given variables
	 * @return number of examples of the dataset in which the variables take the given values.
	 */
	public int getCounts(List<Integer> variables, int[] values){
		// Example: variables [0,2] with values {1,0} counts only rows with 1 in column 0 and 0 in
		// column 2; an empty list counts every row.
		int counts = 0;
		for(List<Integer> example : _examples){
			boolean match = true;
			for(int i=0; i<variables.size(); i++){
				int variable = variables.get(i);
				int value = values[i];
				if(example.get(variable) != value)
					match = false;
			}
			if(match)
				counts++;
		}
		return counts;
	}
	
	public void addExample(List<Integer> example){
		_examples.add(example);
	}

	
	public List<Integer> getExample(int index){
		// Returns a copy, so changing it leaves the stored row untouched.
		return new ArrayList<Integer>(_examples.get(index));
	}
	
	public List<List<Integer>> getExamples(){
		return _examples;
	}
	
	
	/**
	 * @return number of variables in each example of the dataset
	 */
	public int getNumberOfVariables(){
		return _numberOfVariables;
	}
	
	public void setNumberOfVariables(int numberOfVariables){
		_numberOfVariables = numberOfVariables;
	}
	
	public void setCardinalities(int[] card){
		_cardinalities = card;
	}
	
	public int[] getCardinalities(){
		return _cardinalities;
	}

	/**
	 * Cardinality array for n binary variables, e.g. n=3 gives {2,2,2}.
	 */
	public static int[] getBinaryDomain(int n){
		int[] domain = new int[n];
		for(int i=0; i<n; i++)
			domain[i] = 2;
		return domain;
	}

	public static void main(String[] args) {
		String fullPathToDataset = "data/example4BinaryVariables.csv";
		int maxNumberOfExamples = 10;
		Dataset dataset = new Dataset(maxNumberOfExamples, getBinaryDomain(4));
		try {
			dataset = dataset.readDataset(new File(fullPathToDataset), maxNumberOfExamples, 0);
			for(List<Integer> example : dataset.getExamples()){
				System.out.println(example);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
