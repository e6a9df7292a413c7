/*
 * Loads a comma-separated payment file into memory. readCSVFile puts the first line into the
 * header list and each later line into its own row list. The getters return null until a read has
 * built those lists. A false result means a blank data row or an exception stopped the read.
 */
package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ReadOffLinePaymentFile {
	static Logger logger = LoggerFactory
			.getLogger(ReadOffLinePaymentFile.class);
	private ArrayList<ArrayList<String>> allrowsList;
	private ArrayList<String> headerRowList;

	public boolean readCSVFile(String FilePath) throws IOException

	{
		boolean validStatus = true;

		FileInputStream fileInputStream = null;
		DataInputStream dataInputStream = null;
		BufferedReader bufferedReader = null;

		try {

			fileInputStream = new FileInputStream(FilePath);
			dataInputStream = new DataInputStream(fileInputStream);

			bufferedReader = new BufferedReader(new InputStreamReader(
					dataInputStream));

			headerRowList = new ArrayList<String>();

			String headerDataRow = bufferedReader.readLine();
			// The limit of 5 keeps the fifth field and everything after it together, so
			// "a,b,c,d,e,f" gives a, b, c, d and "e,f". An empty file makes readLine return null,
			// so this call throws and the method returns false.
			String[] headerDataRowValues = headerDataRow
					.split(",", 5);

			for (int i = 0; i < headerDataRowValues.length; i++) {

				headerRowList.add(headerDataRowValues[i]);

			}

			allrowsList = new ArrayList<ArrayList<String>>();

			// Rows are read only while the reader reports that input can be read without blocking.
			while (bufferedReader.ready()) {
				String mainDataRow = bufferedReader.readLine();
				// A blank row ends the read with false. Rows added before it stay in allrowsList,
				// and the finally block still closes the streams.
				if (mainDataRow.trim().isEmpty()) {
					validStatus = false;
					logger.error(" File format is not OK , main row is not containing any element.\t");
					return validStatus;
				}
				// Data rows keep at most 11 fields, and the eleventh holds the rest of the line,
				// commas included.
				String[] mainDataRowValues = mainDataRow.split(
								",", 11);
				ArrayList<String> mainrowList = new ArrayList<String>();
				for (int i = 0; i < mainDataRowValues.length; i++) {

					mainrowList.add(mainDataRowValues[i]);

				}
				mainDataRow = null;
				allrowsList.add(mainrowList);

			}

		} catch (Exception ex) {
			logger.error("Exception Found in Reading File" + FilePath);
			logger.error("Exception Message is as follows: " + ex.getMessage());
			validStatus = false;
			ex.printStackTrace();
		} finally {
			if (fileInputStream != null) {
				fileInputStream.close();
			}
			if (dataInputStream != null) {
				dataInputStream.close();
			}
			if (bufferedReader != null) {
				bufferedReader.close();
			}

		}

		logger.info("Total Number Of Main Rows in File :"
				+ (allrowsList == null ? 0 : allrowsList.size()));

		return validStatus;

	}

	public ArrayList<ArrayList<String>> getAllrowsList() {
		return allrowsList;
	}

	public ArrayList<String> getHeaderRowList() {
		return headerRowList;
	}

}
