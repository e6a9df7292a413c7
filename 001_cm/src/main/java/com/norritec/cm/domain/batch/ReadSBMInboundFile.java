/*
 * Reads a comma-separated file laid out as a fixed header line, one fixed data line, a main header
 * line and then any number of main data lines. ReadCSVFile splits each line on commas, keeps the
 * three leading lines in their own lists and collects the rest as a list of row lists, returning
 * "Yes" or "Fail". The four getters expose these lists and return null until a read has created
 * them.
 */
package com.norritec.cm.domain.batch;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ReadSBMInboundFile {
	Logger logger = LoggerFactory.getLogger(ReadSBMInboundFile.class);

	ArrayList<String> fixedrowList;
	ArrayList<String> fixedheaderList;
	ArrayList<String> mainrowList;
	ArrayList<String> mainheaderList = null;
	ArrayList allrowsList = null;
	String validStatus = null;

	public ReadSBMInboundFile() {
		fixedrowList = null;
		allrowsList = null;
		fixedheaderList = null;
		mainrowList = null;
		mainheaderList = null;
		validStatus = "Fail";

	}

	public String ReadCSVFile(String FilePath) throws IOException {
		// The status changes to "Fail" only if reading throws inside the try; otherwise the
		// method returns "Yes".
		validStatus = "Yes";
		FileInputStream fileInputStream = null;
		DataInputStream dataInputStream = null;
		BufferedReader bufferedReader = null;

		try {
			fileInputStream = new FileInputStream(FilePath);
			dataInputStream = new DataInputStream(fileInputStream);
			bufferedReader = new BufferedReader(new InputStreamReader(
					dataInputStream));

			fixedheaderList = new ArrayList();
			String fixedheaderRow = bufferedReader.readLine();
			// The limit of 100 keeps trailing empty fields, so "x,y," yields three entries with
			// the last one empty. A file shorter than three lines leaves a null line here or
			// below, and the resulting exception makes the read "Fail".
			String[] fixedheaderNames = fixedheaderRow.split(",", 100);// read
																		// headers

			for (int i = 0; i < fixedheaderNames.length; i++) {
				fixedheaderList.add(fixedheaderNames[i]);
			}
			fixedrowList = new ArrayList();
			String fixedDataRow = bufferedReader.readLine();
			String[] fixedDataRowval = fixedDataRow.split(",", 100);

			for (int i = 0; i < fixedDataRowval.length; i++) {
				fixedrowList.add(fixedDataRowval[i]);
			}

			mainheaderList = new ArrayList();
			String mainHeaderRow = bufferedReader.readLine();
			String[] mainHeaderRowNames = mainHeaderRow.split(",", 100);// read
																		// headers

			for (int i = 0; i < mainHeaderRowNames.length; i++) {
				mainheaderList.add(mainHeaderRowNames[i]);
			}

			String dataRow;
			allrowsList = new ArrayList();// list to store all rows of the file
			// Every line after the main header is treated as data; each row keeps its own field
			// count.
			while (bufferedReader.ready()) {

				mainrowList = new ArrayList();// list to store each row of the
												// file
				dataRow = bufferedReader.readLine();
				String[] dataColumn = dataRow.split(",", 100);

				for (int i = 0; i < dataColumn.length; i++) {
					mainrowList.add(dataColumn[i]);
				}

				dataColumn = null;
				allrowsList.add(mainrowList);// add the list of each row to an
												// arraylist
				mainrowList = null;

			}

		} catch (Exception ex) {
			ex.printStackTrace();
			validStatus = "Fail";
			// Returning here still runs the finally block, and it skips the row-count log below,
			// whose size call needs allrowsList to have been created.
			return validStatus;
		} finally {
			if (fileInputStream != null)
				fileInputStream.close();
			if (dataInputStream != null)
				dataInputStream.close();
			if (bufferedReader != null)
				bufferedReader.close();
		}

		logger.info("Total Number Of Main Rows in File :" + allrowsList.size());

		return validStatus;
	}

	public ArrayList getFilemaindataList() {

		return allrowsList;
	}

	public ArrayList getmainHeaderNames() {

		return mainheaderList;
	}

	public ArrayList getfixedHeaderNames() {

		return fixedheaderList;
	}

	public ArrayList getFilefixedataList() {

		return fixedrowList;
	}
}
