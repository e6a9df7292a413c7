package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Turns each non-blank line of every file in INPUT_FILE_PATH into one work unit. The worker splits
 * the line on ';' and sends the fields to CM_EXTPAY.
 */
public class CmExternalPaymentUploadBatch
		extends
			CmExternalPaymentUploadBatch_Gen {
	private static Logger logger = LoggerFactory.getLogger(CmExternalPaymentUploadBatch.class);

	public JobWork getJobWork() {
		logger.info("<<<<<<<<<start of get work job>>>>>>>>");
		
		List<ThreadWorkUnit> workUnitList = new ArrayList<>();
		//location to get the payment upload file
		File filePath = new File(getParameters().getINPUT_FILE_PATH());
		logger.info("filePath>>>>>>>>>>."+filePath);
		//the list of file present
		File[] files = filePath.listFiles();
		logger.info("files>>>>>>>>>>."+files);
		String fileName = null;
		if (files != null) {
			//format to append date in the processed file and error file
			DateFormat dateFormat = new DateFormat("yyyy_MM_dd_HH_mm_ss");
			// One timestamp is shared by every file in this run, so the processed and error names
			// of all files carry the same suffix.
			String dateTime = dateFormat.format(getProcessDateTime());
			//iterate each file 
			for (File file : files) {
				fileName = file.getName();
				//drop the extension to name the processed and error file
				String inputCsv = fileName;
				// Everything after the first dot is dropped. For example, "pay.v2.csv" gives
				// "pay", so names differing only after that dot share output names.
				if(inputCsv.contains(".")) {
					inputCsv = inputCsv.split("\\.")[0];
				}
				String processedRecFileName = inputCsv+"_processsed_" + dateTime + ".csv";
				String errorRecFileName =inputCsv+  "_error_" + dateTime + ".csv";	
				//input path of the file	
				String inputFilePath = getParameters().getINPUT_FILE_PATH().trim();
				//input file name to read is appended to the path to get the file
				File inputFile = new File(inputFilePath + "/" +fileName);
				logger.info("processedRecFileName>>>>>>>>>>."+processedRecFileName+" errorRecFileName>>>"+errorRecFileName+" inputFilePath>>>"+inputFilePath);
				try {
					// Opening the file here is where a missing file raises FileNotFoundException.
					// That happens before any of its lines are queued.
					Scanner myReader = new Scanner(inputFile);
					if (myReader.hasNextLine()) {
						myReader.close(); 
					}
					//if file is found it moves to the following
					logger.info("file found>>>>>>.");	
					BufferedReader br = new BufferedReader(new FileReader(inputFile)); 
					String line;
					//reads the file line by line 
					while ((line = br.readLine()) != null) {
						//only if the line is not blank it proceeds else it will skip the line
						if(notBlank(line)) {
							ThreadWorkUnit unit = new ThreadWorkUnit();
							unit.addSupplementalData("fileLine",line);
							unit.addSupplementalData("errorRecFileName",errorRecFileName);
							workUnitList.add(unit);
						}
					}
					if (notNull(br)) {
						logger.info("file not found>>>>>>.");
						br.close();
					}

					// The file is moved only after all its lines are queued. If renameTo fails,
					// the file stays in the input directory and is read again on the next run.
					File file1 = new File(getParameters().getPROCESSED_FILE_PATH() + "/"  + processedRecFileName);
					if (inputFile.renameTo(file1)) {
						inputFile.delete();
					}
				}

				catch (FileNotFoundException exception) {
					// The file is left where it is and contributes no work units.
					logger.info("file not found 1>>>>>>.");
					
				} catch (IOException exception) {
					// Lines read before the failure stay queued while the file is moved to the
					// error directory.
					logger.info("file not found 2>>>>>>.");
					File file1 = new File(getParameters().getERROR_FILE_PATH() + "/"  + errorRecFileName);
					if (inputFile.renameTo(file1)) {
						inputFile.delete();
					}
				}

			}
		}
		return createJobWorkForThreadWorkUnitList(workUnitList);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Worker Class
	 */
	public static class Worker
			extends
				CmExternalPaymentUploadBatch_Gen.CmExternalPaymentUploadBatchWorker_Gen {
		private static BufferedWriter bw = null;
		private static FileWriter fw = null;
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {  
			logger.info("<<<<start of the execute work unit>>>>");
			String payment_record = unit.getSupplementallData("fileLine").toString();
			String errorRecFileName = unit.getSupplementallData("errorRecFileName").toString();
			File errorRecord =new File(getParameters().getERROR_FILE_PATH() + "/"  + errorRecFileName);
			// The order must match the field order in each line. A line needs at least 13 fields,
			// and extra fields are ignored.
			String[] names= {"ExternalSourceId","ExternalTransmitId","TransmitDT","TotTenderControlAmount","ExternalBatchId","ExternalReferenceId","AccountingDate","TenderType","AccountId","MICRId","Name","CheckNumber","MatchTypCode"};
			// split keeps trailing empty fields. For example, "a;b;;" gives four elements, so
			// trailing blank fields are passed on as empty values.
			String[] arrOfStr = payment_record.split(";", -1);
			if (arrOfStr.length < names.length) {
				//a record with missing fields is written into the error file
				moveRecords(payment_record,errorRecord,"Record has fewer than " + names.length + " fields");
				return true;
			}
			int count=0;
			 BusinessServiceInstance businessServiceInstance = BusinessServiceInstance.create("CM_EXTPAY");
			 for(String name: names) {
				 //input the payment record data into business service to run the business process
				 businessServiceInstance.getFieldAndMD(name).setXMLValue(arrOfStr[count++]);
			 }
			 boolean isProcessed=true;
			 String response="";
			 
			 try {
				//invokes the business service
				  BusinessServiceDispatcher.execute(businessServiceInstance);
			      logger.info("process completer");
				  response = businessServiceInstance.getFieldAndMD("Response").getXMLValue();	
				  logger.info("response from business service "+response);
				  //if successfully completes writes into error file with the message returned by business Service 
				  moveRecords(payment_record,errorRecord,response);
				  }
				  catch (ApplicationError e) {		
					  logger.info("error message >>>>>> "+e.getServerMessage().getMessageText());
					  //on failure moves the record into error file with the error message
					  moveRecords(payment_record,errorRecord,e.getServerMessage().getMessageText());
				  }
			      // Every unit reports success, whether the service returned a response or an
			      // ApplicationError.
			      return isProcessed;
		}	
		//This method appends the record and its message as a line to the file
		 private void moveRecords(String payment_record,File errorRecord,String response) {
			 try {
				if(!errorRecord.exists()) {
					 errorRecord.createNewFile();
				 }
				fw = new FileWriter(errorRecord,true); 
				bw = new BufferedWriter(fw);
				 bw.write(payment_record+"  ");
				 bw.write(response+"\n");
				 bw.close();
				 fw.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}	
		 }

	}
}
