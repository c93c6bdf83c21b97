/*
 * Unit tests for reading a Dataset from a CSV file and for slicing and counting its rows. Other
 * tests also use writeFile to make their input files.
 */
package data;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DatasetTest {

	/**
	 * @return a temporary file holding the text.
	 */
	public static File writeFile(String text) throws IOException{
		File file = File.createTempFile("rows", ".csv");
		file.deleteOnExit();
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return file;
	}

	@Test
	public void readDatasetSkipsLinesAndStopsAtTheRowCap() throws Exception{
		File file = writeFile("header\n0,1,2\n1,1,0\n1,0,0\n");
		// Capacity and row cap are both 2 and one line is skipped, so the header is dropped and
		// the last row, 1,0,0, is never read.
		Dataset dataset = new Dataset(2, Dataset.getBinaryDomain(3)).readDataset(file, 2, 1);
		assertEquals(Arrays.asList(Arrays.asList(0, 1, 2), Arrays.asList(1, 1, 0)), dataset.getExamples());
		assertEquals(3, dataset.getNumberOfVariables());
	}

	@Test
	public void subdatasetAndCountsMatchOnEveryVariable(){
		Dataset dataset = new Dataset(4, Dataset.getBinaryDomain(3));
		dataset.addExample(Arrays.asList(0, 1, 1));
		dataset.addExample(Arrays.asList(1, 1, 0));
		dataset.addExample(Arrays.asList(1, 1, 1));
		dataset.addExample(Arrays.asList(1, 0, 1));
		List<Integer> z = Arrays.asList(2, 0);
		// Values pair with z by position: variable 2 must be 1 and variable 0 must be 1. That
		// keeps the last two rows and drops 0,1,1 and 1,1,0.
		Dataset slice = dataset.getSubdataset(z, new int[]{1, 1});
		assertEquals(Arrays.asList(Arrays.asList(1, 1, 1), Arrays.asList(1, 0, 1)), slice.getExamples());
		assertEquals(1, slice.getCounts(Arrays.asList(1), new int[]{0}));
		assertEquals(2, dataset.getCounts(z, new int[]{1, 1}));
	}
}
