/*
 * Reads a comma-separated file into memory: the first line becomes a header list, and each later
 * line becomes a list of field strings gathered into one list of rows. ReadCSVFile returns "Yes"
 * or "Fail". getHeaderNames and getFiledataList return null until a read has created their lists.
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

public class ReadInboundFile {
	Logger logger = LoggerFactory.getLogger(ReadInboundFile.class);

	ArrayList<String> eachrowList;
	ArrayList<String> headerList = null;
	ArrayList allrowsList = null;
	String validStatus = null;

	public ReadInboundFile() {
		eachrowList = null;
		allrowsList = null;
		headerList = null;
		validStatus = "Fail";

	}

	public String ReadCSVFile(String FilePath) throws IOException {
		// The status becomes "Fail" if reading throws inside the try.
		validStatus = "Yes";
		FileInputStream fileInputStream = null;
		DataInputStream dataInputStream = null;
		BufferedReader bufferedReader = null;

		try {
			fileInputStream = new FileInputStream(FilePath);
			dataInputStream = new DataInputStream(fileInputStream);
			bufferedReader = new BufferedReader(new InputStreamReader(
					dataInputStream));

			String headerRow;
			headerList = new ArrayList();
			headerRow = bufferedReader.readLine();
			// The limit of 100 keeps trailing empty fields and caps the count at 100, so "a,,b,"
			// gives four fields: a, empty, b, empty. Every comma splits, with no quoting. An empty
			// file makes headerRow null, so split throws and the status becomes "Fail".
			String[] headerNames = headerRow.split(",", 100);// read headers

			for (int i = 0; i < headerNames.length; i++) {
				headerList.add(headerNames[i]);
			}

			String dataRow;
			allrowsList = new ArrayList();// list to store all rows of the file
			// Reads while the reader reports data ready; each row keeps its own field count, so
			// rows need not match the header length.
			while (bufferedReader.ready()) {

				eachrowList = new ArrayList();// list to store each row of the
												// file
				dataRow = bufferedReader.readLine();
				String[] dataColumn = dataRow.split(",", 100);

				for (int i = 0; i < dataColumn.length; i++) {
					eachrowList.add(dataColumn[i]);
				}

				dataColumn = null;
				allrowsList.add(eachrowList);// add the list of each row to an
												// arraylist
				eachrowList = null;

			}

		} catch (Exception ex) {
			validStatus = "Fail";
			ex.printStackTrace();
		} finally {
			if (fileInputStream != null)
				fileInputStream.close();
			if (dataInputStream != null)
				dataInputStream.close();
			if (bufferedReader != null)
				bufferedReader.close();
		}

		logger.info("Total Number Of Rows in File :"
				+ (allrowsList == null ? 0 : allrowsList.size()));

		return validStatus;
	}

	public ArrayList getFiledataList() {

		return allrowsList;
	}

	public ArrayList getHeaderNames() {

		return headerList;
	}

}
