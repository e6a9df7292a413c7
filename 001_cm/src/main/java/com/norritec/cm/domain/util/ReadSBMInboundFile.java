/*
 * Reads one SBM inbound CSV file into lists of strings. The first line is the header row, kept in
 * two splits, and each later line becomes one row list in allrowsList. readCSVFile returns "Yes"
 * or "Fail", and the getters return the list objects filled by the most recent read. Before any
 * read, the getters for the row lists return null.
 */
package com.norritec.cm.domain.util;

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
	ArrayList<String> mainheaderList;
	ArrayList<String> fixedrowListCompl = null;
	ArrayList allrowsList = null;
	String validStatus =  null;
	public ReadSBMInboundFile(){
		fixedrowList = null;
		fixedrowListCompl = null;
		allrowsList = null;
		fixedheaderList = null;
		mainrowList = null;
		mainheaderList = null;
		// The status stays "Fail" until readCSVFile has been run.
		validStatus = "Fail";
	}
    public String readCSVFile(String FilePath) throws IOException
    {
    	// The status becomes "Fail" if reading throws inside the try.
    	validStatus = "Yes";
    	FileInputStream fileInputStream = null;
    	DataInputStream dataInputStream = null;
    	BufferedReader bufferedReader = null;
    	try {
            fileInputStream = new FileInputStream(FilePath);
            dataInputStream = new DataInputStream(fileInputStream);
            bufferedReader = new BufferedReader(new InputStreamReader(dataInputStream));
            fixedrowList = new ArrayList<String>();
            fixedrowListCompl = new ArrayList<String>();
            String fixedDataRow = bufferedReader.readLine();
           	// The limit of 125 keeps trailing empty fields and caps the result at 125 elements.
           	// The split without a limit drops trailing empty fields. For example, "a,b,," gives
           	// [a, b, "", ""] with the limit but [a, b] without it.
           	String[] fixedDataRowval = fixedDataRow.split(",",125);
           	String[] fixedDataRowvalCompl = fixedDataRow.split(",");
           	
            for(int i=0; i<fixedDataRowval.length;i++){
            	fixedrowList.add(fixedDataRowval[i]);
            }
            for(int i=0; i<fixedDataRowvalCompl.length;i++){
            	fixedrowListCompl.add(fixedDataRowvalCompl[i]);
            }
            allrowsList = new ArrayList();
            String dataColumn[];
            // Reading stops when ready() reports no more input or when a blank line is found; any
            // lines after a blank line are ignored.
            while (bufferedReader.ready()) {
                mainrowList = new ArrayList<String>();
            	String dataRow = bufferedReader.readLine();
            	if(dataRow.trim().isEmpty())
            	{
            		break;
            	}
            	// Limit 140 keeps trailing empty fields, so CmSbmVariable indexes stay aligned.
            	// Text beyond field 139 remains joined in the last element.
            	dataColumn = dataRow.split(",",140);
            	for(int i=0; i<dataColumn.length;i++){
                	mainrowList.add(dataColumn[i]);
                }
            	dataColumn = null;
                allrowsList.add(mainrowList);
                mainrowList = null;
            }
        }
		catch (Exception ex) 
		{
			logger.error("Exception Found in Reading File"+FilePath);
			logger.error("Exception Message is as follows: " + ex.getMessage());
			// Rows read before the exception stay in allrowsList. An empty file makes the first
			// readLine return null, which throws NullPointerException on the split, so it reaches
			// this handler and the status becomes "Fail".
			validStatus = "Fail";
			ex.printStackTrace();
		    }
		finally{
	              if (fileInputStream != null)
	            	  fileInputStream.close();
	              if(dataInputStream != null)
	            	  dataInputStream.close();
	              if(bufferedReader != null)
	            	  bufferedReader.close();
			}
    	// The count is 0 when allrowsList was never created, which happens when reading fails on
    	// the first line.
    	logger.info("Total Number Of Main Rows in File :" + (allrowsList == null ? 0 : allrowsList.size()));
        return validStatus;
    }
	public ArrayList getFilemaindataList()
	{
		// This returns the same list object this reader fills, not a copy, so changes made by the
		// caller show up here.
		return allrowsList;
	}
	public ArrayList getmainHeaderNames()
	{
		return mainheaderList;
	}
	public ArrayList getfixedHeaderNames()
	{
		return fixedheaderList;
	}
	public ArrayList getFilefixedataList()
	{
		return fixedrowList;
	}
	public ArrayList getFilefixedataListCompl()
	{
		return fixedrowListCompl;
	}

}
