/*
 * Checks a parsed offline payment upload, made of one header row and a list of main rows, and
 * writes failures to a comma-separated error file. validateRecords checks the header first and
 * then the rows. Each check stops at the first failing field and logs it. The checks share
 * errorDescr, which several of them overwrite with a message, and updateErrorRow copies that
 * message into every error line it writes. The error file is created on the first updateErrorRow
 * call, and deleteErrorFile removes it only if it was created.
 */
package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class OfflinePaymentDataValidation extends GenericBusinessComponent {

	
	private  Logger logger = LoggerFactory.getLogger(OfflinePaymentDataValidation.class);
	private  CommonUtils commonUtils = new CommonUtils();
	
	private String batchControlId;
	private String batchNumber;
	/**
	 * Holds the most recent failure message; it starts empty and is never reset, so an error line
	 * carries whatever message the last failing check set, even one from an earlier check.
	 */
	private String errorDescr="";
	/**
	 * Stays null until the first updateErrorRow call; that null test is what decides whether the
	 * file and its heading line still need creating.
	 */
	private File errorFile;
	private String errorFilePath;
	/**
	 * Both writer fields are reassigned on every write and closed again afterwards, so no stream
	 * stays open between calls.
	 */
	private FileWriter fstream;
	private BufferedWriter bufferedWriter;
	
	
	/**
	 * filePath is the directory that receives the error file; batchControlId must not be null,
	 * because validateHeaderRecords calls equals on it.
	 */
	public OfflinePaymentDataValidation(String filePath , String batchControlId , String batchNumber){
		this.batchControlId = batchControlId;
		this.batchNumber = batchNumber;
		this.errorFilePath = filePath;
	}

	/**
	 * The row checks run only if the header passes, and the header passes only if its record count
	 * equals allMainRowsList.size(). An empty row list therefore passes only when the header
	 * declares 0 records.
	 */
	public boolean validateRecords(ArrayList<ArrayList<String>> allMainRowsList , ArrayList<String> headerRowList) {
		boolean isRecordValidated=true;
		isRecordValidated = this.validateHeaderRecords(headerRowList,  allMainRowsList);
		
		if( isRecordValidated){
			isRecordValidated = this.validateAllMainRowRecords(allMainRowsList);
		}
			
		
		return isRecordValidated;
	}
	

	/**
	 * Stops at the first failing row, so later rows are never checked; an empty list returns true.
	 */
	public boolean validateAllMainRowRecords(ArrayList<ArrayList<String>> allMainRowsList){
		boolean isAllRowValidated=true;
		
		for(int i=0 ; i<allMainRowsList.size() ; i++){
			if(!(validateMainRowRecord(allMainRowsList.get(i)))){
				isAllRowValidated =false;
				break;
			}
				
			
		}
		return isAllRowValidated;
	}

	
	
	/**
	 * A row must have exactly 11 columns; columns 2 and 3 are never read. The checks run in a
	 * fixed order and return on the first failure, so only one field is logged per row.
	 */
	public boolean validateMainRowRecord(ArrayList<String> rowToBeValidated){
		boolean isRowValidated=true;
		
		isRowValidated = this.validateNumberOfRecords(rowToBeValidated,11);
		
		
		if(isRowValidated){
			// String.valueOf turns a null element into the text "null", which is not empty and so
			// passes the not-empty checks.
			String payMentReceiptId =  String.valueOf(rowToBeValidated.get(0)).trim();
			String accountNumber =  String.valueOf(rowToBeValidated.get(1)).trim();
			String paymentMode =  String.valueOf(rowToBeValidated.get(4)).trim();
			String paymentAmount =  String.valueOf(rowToBeValidated.get(5)).trim();
			String paymentDate =  String.valueOf(rowToBeValidated.get(6)).trim();
			String chequeNumber =  String.valueOf(rowToBeValidated.get(7)).trim();
			String micrId = String.valueOf(rowToBeValidated.get(8)).trim();
			String bankName=  String.valueOf(rowToBeValidated.get(9)).trim();
			String chequeDate=  String.valueOf(rowToBeValidated.get(10)).trim();
			
			if(!(this.validateReceiptId(payMentReceiptId))){
				logger.error(" Validation Fails due to Parameter : 'Receipt Id ' having value "+payMentReceiptId);
				isRowValidated = false;
				return isRowValidated;
			}
				
			
			if(!(this.validateAccountId(accountNumber))){
				logger.error(" Validation Fails due to Parameter : 'Account Id ' having value "+accountNumber);
				isRowValidated = false;
				return isRowValidated;
			}
				
			
			if(!(this.validatePaymentMode(paymentMode))){
				logger.error(" Validation Fails due to Parameter : 'Payment Mode ' having value "+paymentMode);
				
				isRowValidated = false;
				return isRowValidated;
			}
				
			
			// Any text that Double.parseDouble accepts passes here, such as "-5" or "1e3"; no
			// range or sign is enforced.
			if(!(this.checkNumericData(paymentAmount))){
				logger.error(" Validation Fails due to Parameter : 'Payment Amount ' having value "+paymentAmount);
				
				isRowValidated = false;
				return isRowValidated;
			}
				

			// The pattern is dd-MM-yyyy HH:mm:ss. On failure ChkDateTimeFormate also overwrites
			// errorDescr.
			if( !(this.ChkDateTimeFormate(paymentDate) )){
				logger.error(" Validation Fails due to Parameter : 'Payment Date ' having value "+paymentDate);
				isRowValidated = false;
				return isRowValidated;
			}
				
			
			// cheque and bank draft payments carry the instrument details
			if("CHEK".equals(paymentMode)  || "BNKD".equals(paymentMode)){
				if(!(this.validateChequeNumber(chequeNumber))){
					logger.error(" Validation Fails due to Parameter : 'Cheque Number ' having value "+chequeNumber);
					
					isRowValidated = false;
					return isRowValidated;
				}
					

				if(!(this.validateMicrId(micrId))){
					logger.error(" Validation Fails due to Parameter : 'MICR ID  ' having value "+micrId);
					
					isRowValidated = false;
					return isRowValidated;
				}
					

				if(!(this.validateNotNullableString(bankName))){
					logger.error(" Validation Fails due to Parameter : 'Bank Number ' having value "+bankName);
					
					isRowValidated = false;
					return isRowValidated;
				}
					
				if( !(this.ChkDateFormate(chequeDate) ) ){
					logger.error(" Validation Fails due to Parameter : 'Cheque Date ' having value "+chequeDate);
					
					isRowValidated = false;
					return isRowValidated;
				}

				
			}
			
		}
		
		return isRowValidated; 
	}
	
	
	/**
	 * The value must parse as a number and be exactly 9 characters long: "123456789" passes, while
	 * "12345678" fails on its length.
	 */
	public boolean validateMicrId(String micrId){
		if(!(this.validateNotNullableString(micrId)))
			return false;
		return this.checkNumericData(micrId,9);
	}
	
	
	
	public boolean validateChequeNumber(String chkNumber){
		if(!(this.validateNotNullableString(chkNumber)))
			return false;
		return this.checkNumericData(chkNumber,6);
	}
	
	
	
	
	/**
	 * The match is exact and case-sensitive, so only these three codes pass; "cash" fails.
	 */
	public boolean validatePaymentMode(String paymentMode){

		if( !(this.validateNotNullableString(paymentMode)) )
			return false;
		if( "CHEK".equals(paymentMode) || "CASH".equals(paymentMode) || "BNKD".equals(paymentMode)  )
			return true;
		
		
		return false;
	}
	
	
	
	
	/**
	 * An account number must be numeric and exactly 10 characters long, for example "0123456789".
	 * Leading zeros count toward that length because the length is taken from the string.
	 */
	public boolean validateAccountId(String accountNumber){
		if( !(this.validateNotNullableString(accountNumber)) )
			return false;
		return this.checkNumericData(accountNumber, 10);
	}
	
	
	
	public boolean validateReceiptId(String paymentReceiptId){
		if(!(this.validateNotNullableString(paymentReceiptId)))
			return false;
		return this.checkNumericData(paymentReceiptId);
	}
	
	
	
	
	/**
	 * The length is measured on the string, not on the number, so a 9-character decimal like
	 * "1234.5678" also satisfies a length of 9.
	 */
	public boolean checkNumericData(String value, int lengthRestriction){
		if(this.checkNumericData(value))
			if(value.length() == lengthRestriction)
				return true;
		return false;
	}
	
	
	
	
	
	public boolean checkNumericData(String value){
		try{
			Double.parseDouble(value);
			return true;
		}
		catch(NumberFormatException e){
			return false;
		}
	}
	
	
	
	/**
	 * A header must have 5 columns: user id, machine id, file date-time, batch id and record
	 * count. The batch id must equal batchControlId exactly after trimming. The count must equal
	 * the number of main rows: a header saying 3 with 2 rows fails.
	 */
	public boolean validateHeaderRecords(ArrayList<String> headerRowList , ArrayList<ArrayList<String>> allMainRowsList ){
		boolean isHeaderValidated =true;
		
		isHeaderValidated = this.validateNumberOfRecords(headerRowList,5);
		
		if(isHeaderValidated){
			String userId = String.valueOf(headerRowList.get(0)).trim();
			String machineId = String.valueOf(headerRowList.get(1)).trim();
			String fileDate = String.valueOf(headerRowList.get(2)).trim();
			String batchId = String.valueOf(headerRowList.get(3)).trim();
			
			if(!(this.validateNotNullableString(userId))){
				logger.error(" Validation Fails due to Parameter : 'User Id' having value "+userId);
				
				isHeaderValidated = false;
				return isHeaderValidated;
			}
			
			
			if(!(this.validateNotNullableString(machineId))){
				logger.error(" Validation Fails due to Parameter : 'Machine Id' having value "+machineId);
				
				isHeaderValidated = false;
				return isHeaderValidated;
			}
			
			
			
			if( !(this.ChkDateTimeFormate(fileDate)) ){
				logger.error(" Validation Fails due to Parameter : 'Upload File Date ' having value "+fileDate);
				isHeaderValidated = false;
				return isHeaderValidated;
			}


			if( !(this.batchControlId.equals(batchId)) ){
				logger.error(" Validation Fails due to Parameter : ' Batch Code  ' having value "+batchId);
				errorDescr ="Batch Id is not appropriate";
				isHeaderValidated = false;
				return isHeaderValidated;
			}
			
			
			// This value is not trimmed, unlike the other header fields, so " 3" fails
			// Integer.parseInt and takes the catch branch.
			String noOfRecordsString = String.valueOf(headerRowList.get(4));
			int noOfRecords = 0;
			try{
				noOfRecords = Integer.parseInt(noOfRecordsString);
				
				if(allMainRowsList.size() != noOfRecords){
					logger.error(" Validation Fails due to Parameter : '  No of Records  ' having value "+noOfRecordsString);
					errorDescr = "Total Records not found in Uploaded File  ";
					isHeaderValidated = false;
					return isHeaderValidated;
				}
				
			}
			catch(NumberFormatException e){
				logger.error(" Validation Fails due to Parameter : ' No of Records  ' having value "+noOfRecordsString);
				errorDescr = "Total Records not found in Uploaded File  ";
				isHeaderValidated = false;
				return isHeaderValidated;
			}
			
		}
		
		return isHeaderValidated;
	}
	
	
	public boolean validateNumberOfRecords(ArrayList<String> headerRowList,int noOfRecordsInHeader){
		if(headerRowList.size() != noOfRecordsInHeader)
			return false;
		return true;
	}
	
	
	
	
	/**
	 * Passing isNullable false makes ChkNullable reject empty or blank values.
	 */
	public boolean validateNotNullableString(String userId){
		Boolean isNullable=false;
		Boolean validationPass = this.ChkNullable(userId,isNullable);
		return validationPass;		
	}

	
	
	
	/**
	 * With isNullable FALSE, the value passed through commonUtils.CheckNull must be non-blank
	 * after trimming, or errorDescr becomes "Required Field Missing". With TRUE, every value
	 * passes. isNullable itself must not be null, since equals is called on it.
	 */
	public Boolean ChkNullable(String value ,Boolean isNullable) {
		Boolean validationPass = Boolean.TRUE;

		if (isNullable.equals(Boolean.FALSE)) {
			if (commonUtils.CheckNull(value).trim().length() == 0) {
				errorDescr = "Required Field Missing";
				validationPass = false;
			}
			else{
				validationPass = true;
			}
		}
		else{
			validationPass = true;
		}
		return validationPass;
	}

	
	
	
	/**
	 * Uses the pattern dd-MM-yyyy. Unlike ChkDateTimeFormate, it leaves errorDescr unchanged on
	 * failure.
	 */
	public Boolean ChkDateFormate(String colValue) {
		Boolean validationPass = Boolean.TRUE;

		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

			dateFormat.parse(colValue);

		}

		catch (Exception ex) {
			validationPass = false;
		}

		return validationPass;
	}
	
	
	
	
	public Boolean ChkDateTimeFormate(String colValue) {
		Boolean validationPass = Boolean.TRUE;
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

			dateFormat.parse(colValue);

		}

		catch (Exception ex) {
			errorDescr = " Payment File Date Format is not Ok";
			validationPass = false;
		}
		return validationPass;
	}
	
	
	
	
	/**
	 * The process date-time text is split on "-" into at least four parts, and the fourth part is
	 * split on "." into at least three. Given "A-B-C-D.E.F", the name becomes batch_number_CB plus
	 * characters 2–3 of A, then DEF_FileErr.ERR. The writer is closed afterwards, so later lines
	 * are added by reopening the file in append mode.
	 */
	private void createErrorFile(String filePath){
		try{
			String dttm = this.getProcessDateTime().toString();
			String[] dttmArray = dttm.split("-");
			String[] ddtTime = dttmArray[3].split("\\.");
			
			// <batch>_<number>_<ddMMyy><time>_FileErr.ERR, built from the process date-time text
			String errorFileName= filePath+"/"+batchControlId+"_"+batchNumber+"_"+dttmArray[2]+dttmArray[1]+dttmArray[0].substring(2, 4)+
					ddtTime[0]+ddtTime[1]+ddtTime[2]+"_FileErr"+".ERR";
			errorFile = new File(errorFileName);
			
			fstream= new FileWriter(errorFile);
			bufferedWriter= new BufferedWriter(fstream);
			// This heading has seven column names, which matches the eight fields updateErrorRow
			// writes only if the two fields BATCH_CD and BATCH_JOB_ID are read against
			// batchControlId and batchNumber.
			bufferedWriter.write("BATCH_CD");
			bufferedWriter.write(",");
			bufferedWriter.write("BATCH_JOB_ID");
			bufferedWriter.write(",");
			bufferedWriter.write("Header/ Pay Id");
			bufferedWriter.write(",");
			bufferedWriter.write("VAR_LOG_DTTM");
			bufferedWriter.write(",");
			bufferedWriter.write("Message");
			bufferedWriter.write(",");
			bufferedWriter.write("FIELD NAME");
			bufferedWriter.write(",");
			bufferedWriter.write("FIELD VALUE");
			bufferedWriter.newLine();

		}
		catch(Exception  ex){
			ex.printStackTrace();
		}
		finally{
			try{
				bufferedWriter.flush();
				bufferedWriter.close();
			}
			catch(Exception e){
				 logger.error("found error at flushing/closing the buffer writer: "+e.getMessage());
				e.printStackTrace();
			}
			
			try{
				fstream.close();
			}
			catch(Exception e){
				logger.error("found error at flushing/closing the stream: "+e.getMessage());
			}
			
			
		}
		
	}
	
	
	
	/**
	 * Each call appends one line made of the batch control id, batch number, the given header or
	 * pay id, the current system time, the literal "F", errorDescr, the column name and the column
	 * value. errorDescr must already hold the message for this failure.
	 */
	public void updateErrorRow(String headerOrPayId, String colName, String colValue) {

		// The first call creates the error file with its heading line.
		if (errorFile == null) {
			this.createErrorFile(errorFilePath);
		}
		try{
			// Opens the file in append mode, so each call adds one line after the existing
			// content.
			fstream = new FileWriter(errorFile, true);
		}
		catch(IOException e1){
			logger.error("error while creating file stream: "+e1.getMessage());
			e1.printStackTrace();
		}
		bufferedWriter = new BufferedWriter(fstream);
		try {
			bufferedWriter.write(batchControlId);
			bufferedWriter.write(",");
			bufferedWriter.write(batchNumber);
			bufferedWriter.write(",");
			bufferedWriter.write(headerOrPayId);
			bufferedWriter.write(",");
			// The time is formatted with dd-MM-yyyy HH:mm:ss, the same pattern the date-time
			// checks accept.
			bufferedWriter.write(getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")));
			bufferedWriter.write(",");
			bufferedWriter.write("F");
			bufferedWriter.write(",");
			bufferedWriter.write(errorDescr);
			bufferedWriter.write(",");
			bufferedWriter.write(colName);
			bufferedWriter.write(",");
			bufferedWriter.write(colValue);
			bufferedWriter.newLine();
		} catch (Exception e) {
			logger.error("error while writing into the Error File: "+e.getMessage());
			e.printStackTrace();
		}
		finally{
			try{
				bufferedWriter.flush();
				bufferedWriter.close();
			}
			catch(Exception e){
				logger.error("found error at flushing/closing the buffer writer: "+e.getMessage());
				e.printStackTrace();
			}
			
			
			try{
				fstream.close();
			}
			catch(Exception e){
				logger.error("found error at flushing/closing the stream: "+e.getMessage());
			}
			
		}


	}
	
	
	
	/**
	 * Only a file created by this instance is removed; the boolean result of delete is ignored.
	 */
	public void deleteErrorFile(){
		if (errorFile != null) {
			errorFile.delete();
		}
	}
	
	
	
	/**
	 * A manual run that prints the result of ChkDateFormate for one sample date in dd-MM-yyyy
	 * form.
	 */
	public static void main(String[] args) {
		OfflinePaymentDataValidation obj = new OfflinePaymentDataValidation("filePath" , "ntrolId" ,"batchNumber");
		System.out.println(obj.ChkDateFormate("23-01-2012"));
	}
	
}
