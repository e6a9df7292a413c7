/*
 * Stages payment records from semicolon-separated csv files and posts each one as an external
 * payment. getJobWork first moves the DAT files listed in the pending directory into the
 * in-progress directory, then reads every csv file found there. Each data line becomes a
 * ThreadWorkUnit whose supplemental data holds the split fields plus the line number, a constant
 * flag and the file name, with field 4 as the account primary id. Each worker thread rebuilds
 * those values in executeWorkUnit, sends a CM_EXTPAY request through the business service
 * dispatcher and, once that call returns, adds a CmPayUpload entity via insertData. The
 * directories come from the required job parameters declared in the generated superclass.
 */
package com.norritec.cm.domain.collection.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.collection.maintenanceObj.CmPayUpload;
import com.norritec.cm.domain.collection.maintenanceObj.CmPayUpload_DTO;
import com.norritec.cm.domain.collection.maintenanceObj.CmPayUpload_Id;
import com.norritec.cm.domain.sbm.bussComp.CommonMethods;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * @BatchJob
 * @Description Moves the DAT files from the pending to the in-progress directory and reads the csv files of the
 *              in-progress directory, one work unit per record. Each record is sent to the business service CM_EXTPAY
 *              and stored in the CmPayUpload maintenance object.
 * @MultiThreadedWorker
 */
public class CmUploadPaymentCsv extends CmUploadPaymentCsv_Gen {

  private static Logger logger = LoggerFactory.getLogger(CmUploadPaymentCsv.class);
  /**
   * Falls back to SOLARIS when the os.name property is absent; the value only decides, in
   * getJobWork, whether a backslash or a slash joins the in-progress directory and the file name.
   */
  private static final String OPERATING_SYSTEM = (System.getProperty("os.name") == null) ? "SOLARIS": System.getProperty("os.name");

  /**
   * The following method is invoked once when the job begins. The method is required to return a JobWork implemented
   * object that contains the information required for processing during the job run.
   */
  
  public JobWork getJobWork() {
    // Collects one work unit per csv data line across all files; the list is returned even when
    // reading stops early, so the job runs on whatever was gathered before a failure.
    ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
    ThreadWorkUnit threadworkunit = null;
    CommonMethods cm = new CommonMethods();
    // These parameter reads sit before the try block, so an exception raised here leaves
    // getJobWork instead of being logged by the outer catch.
    String pendingfileDir = this.getParameters().getPendingfileDir().trim();
    String inProgressfileDir = this.getParameters().getInProgressfileDir().trim();
    String errorfileDir = this.getParameters().getErrorfileDir().trim();
    FileUtility fileUtil = new FileUtility();
    
    logger.info("Pending file Dir " + pendingfileDir);
    logger.info("In Progress file Dir " + inProgressfileDir);
    logger.info("Error file Dir " + errorfileDir);

    
    BufferedReader br = null;
    String line = "";
    // Fields are split on a semicolon, not a comma; String.split drops trailing empty fields, so a
    // line ending in an empty name gives five entries and index 5 is never stored.
    String cvsSplitBy = ";";
    logger.info("Before try block");
    try {

      File fromDir = new File(pendingfileDir);
      File toDir = new File(inProgressfileDir);
      File errorDir = new File(errorfileDir);

      // Moving the pending DAT files runs before the csv listing, so the in-progress directory is
      // filled first; the moveFile result is only logged, and a failed move does not stop the
      // loop.
      List<File> filesList = fileUtil.getListOfDATFiles(fromDir);
	logger.info("Before for loop filesList size "+filesList.size());
      for (File f : filesList) {
        boolean bool = fileUtil.moveFile(f, toDir, fromDir);
        logger.info("File moved or Not to :'" + inProgressfileDir + "' from: '" + pendingfileDir + "' : " + bool);
      }

      filesList = fileUtil.getListOfDATFiles(toDir);
      List<File> csvfilesList = new ArrayList<File>();
      File filePath = null;

      logger.info("Before CSV Files list Size path" +toDir);
      
      csvfilesList = fileUtil.getListOfCSVFiles(toDir);
      
      logger.info("CSV Files list Size " + csvfilesList.size());
      
      for (File f : csvfilesList) {
        logger.info("Filename " + f.getName());
        logger.info("Filepath " + f.getPath());
        
		if (OPERATING_SYSTEM.toLowerCase().indexOf("windows")>-1) {
		filePath = new File(inProgressfileDir + "\\" + fileUtil.retriveFileNameWithoutExt(f) + ".csv");
		}else{
		filePath = new File(inProgressfileDir + "/" + fileUtil.retriveFileNameWithoutExt(f) + ".csv");
		}
        // This try covers one file only: an IOException is logged and the loop moves on to the
        // next file, keeping the units already built from lines read so far. Any other exception,
        // such as one from building the account id, passes through finally to the outer catch, and
        // no further files are read.
        try {
          br = new BufferedReader(new FileReader(f));
          int lineNumber = 0;
          while ((line = br.readLine()) != null) {
            logger.info("Line Number " + lineNumber);
            if (lineNumber > 1) {
              String[] record = line.split(cvsSplitBy);
              threadworkunit = new ThreadWorkUnit();
              
              for (int i = 0; i < record.length; i++) {
                threadworkunit.addSupplementalData(i, record[i]);

                // Field index 4 is the account id and becomes the primary id; a line with fewer
                // than five fields gets no primary id.
                if (4 == i) {
                  Account_Id accountId = new Account_Id(record[i]);
                  threadworkunit.setPrimaryId(accountId);
                  logger.info("Setting primary Id as " + accountId);
                }
              }
              // Indices 6 to 8 are written after the csv fields; executeWorkUnit reads index 7 as
              // the prefix of ExternalReferenceId and index 8 as the stored file name.
              threadworkunit.addSupplementalData(6, lineNumber);
              threadworkunit.addSupplementalData(8, f.getName());
              // The flag is always 1, so every ExternalReferenceId starts with the digit 1.
              threadworkunit.addSupplementalData(7, Integer.parseInt("1"));
              threadWorkUnitList.add(threadworkunit);
            } else {
              System.out.println("its turn of line number 0");
            }
            lineNumber++;
          }
        } catch (FileNotFoundException e) {
          logger.error("Exception from getJobWork FileNotFoundException "+e.getMessage());
          e.printStackTrace();
        } catch (IOException e) {
          logger.error("Exception from getJobWork IOException "+e.getMessage());
          e.printStackTrace();
        } finally {
          if (br != null) {
            try {
              br.close();
            } catch (IOException e) {
              logger.error("Exception from getJobWork final block"+e.getMessage());
              e.printStackTrace();
            }
          }
        }
      }
    } catch (Exception ex) {
      logger.error("Exception from main thread "+ex.getMessage());
      ex.printStackTrace();
    }
    logger.info("Exiting from thread work unit ");
    return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
  }

  /**
   * This method is used by the batch framework to instantiate the inner class that extends
   * AbstractThreadWorkerWithParametersAndStatistics, AbstractThreadWorker, or ThreadWorker based on whether or not the
   * batch job uses parameters and reports statistics.
   */
  public Class<CmUploadPaymentCsvWorker> getThreadWorkerClass() {
    return CmUploadPaymentCsvWorker.class;
  }

  /**
   * Worker class used to process the work unit using an execution strategy
   * 
   */
  public static class CmUploadPaymentCsvWorker extends CmUploadPaymentCsvWorker_Gen {

    /**
     * Constructor
     */
    public CmUploadPaymentCsvWorker() {
    }

    /**
     * Use this method to inform the framework of the execution strategy to be used by the work unit that is being
     * processed by the worker. The types of execution strategies are DoNothingCommitStrategy,
     * FrequentCommitStrategy, AlwaysRollbackStrategy, StandardCommitStrategy. If this method is not implemented, the
     * default execution strategy used by the framework is StandardCommitStrategy.
     */
    public ThreadExecutionStrategy createExecutionStrategy() {
      return new StandardCommitStrategy(this);
    }

    private boolean insertData(ArrayList<String> record) {
      logger.info("Entered into insert function");

      // Field 2 is read by position: characters 0-1 as day, 3-4 as month and 6-9 as year. The
      // value must therefore be at least ten characters with a two-digit day and month, otherwise
      // substring or parseInt throws before the try below is reached.
      Date accountingDt = new Date(Integer.parseInt(record.get(2).substring(6, 10)),
          Integer.parseInt(record.get(2).substring(3, 5)), Integer.parseInt(record.get(2).substring(0, 2)));

      logger.info("Accounting Date " + accountingDt.toString());

      // This second date value is only logged and is not stored on the entity.
      java.util.Date acctDt = new java.util.Date(Integer.parseInt(record.get(2).substring(6, 10)),
          Integer.parseInt(record.get(2).substring(3, 5)), Integer.parseInt(record.get(2).substring(0, 2)));

      logger.info("AcctDt " + acctDt);

      StringBuffer transId = new StringBuffer();
      CmPayUpload_DTO cmPayUpload_DTO = (CmPayUpload_DTO) createDTO(CmPayUpload.class);
      CmPayUpload_Id cmPayUpload_Id = null;
      // A failure while filling or adding the entity is logged and rethrown, so the work unit
      // fails and is not committed.
      try {
        cmPayUpload_DTO.setAccountId(record.get(4));
        cmPayUpload_DTO.setAccountingDate(accountingDt);
        cmPayUpload_DTO.setExceptionFlag("N");
        cmPayUpload_DTO.setCreationDateTime(getProcessDateTime());
        // Field 1, the tender amount text, becomes the Money value; the same text is sent
        // unchanged as TotTenderControlAmount in the service request.
        cmPayUpload_DTO.setTenderAmount(new Money(record.get(1)));
        cmPayUpload_DTO.setFileName(record.get(8));
        cmPayUpload_DTO.setName(record.get(5));
        cmPayUpload_DTO.newEntity();
        logger.info("Entry created successfully");
      } catch (Exception e) {
        logger.error("Exception from error function " + e.getLocalizedMessage());
        throw e;
      }
      // executeWorkUnit ignores this result; only a thrown exception signals that the insert
      // failed.
      return true;
    }

    public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
      logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
      // A missing supplemental entry becomes null, so a short csv line yields null fields here
      // rather than an index error.
      ArrayList<String> recordMap = new ArrayList<String>();
      // indices 0-5 hold the csv fields, 6 the line number, 7 the flag and 8 the file name
      for (int i = 0; i < 9; i++) {

        Object data = unit.getSupplementallData(i);
        recordMap.add(data == null ? null : data.toString());
        logger.info("Supplementary Data Path " + i + " " + recordMap.get(i));
      }

      SimpleDateFormat currentDateTime = new SimpleDateFormat("yyyy-MM-dd'-'HH.mm.ss");
      // ddMMyyyHHmmss formats as a 14-character stamp, because SimpleDateFormat prints the full
      // year for three y letters; the stamp is joined to the account id in the ids below.
      SimpleDateFormat curDtTime = new SimpleDateFormat("ddMMyyyHHmmss");
      logger.info("currentDateTime " + currentDateTime.toString());
      logger.info("curDtTime " + curDtTime.toString());
      logger.info("Setting parameters for bussiness service ");
      logger.info("Elements in array list " + recordMap);
      Document request = DocumentHelper.createDocument();

      Element root = request.addElement("CM_EXTPAY");
      root.addElement("ExternalSourceId").addText(recordMap.get(0));
      root.addElement("ExternalTransmitId")
          .addText(String.valueOf(curDtTime.format(new java.util.Date())) + recordMap.get(4));
      logger.info("TransmitDT " + currentDateTime.format(new java.util.Date()));
      root.addElement("TransmitDT").addText(currentDateTime.format(new java.util.Date()));
      root.addElement("TotTenderControlAmount").addText(recordMap.get(1));

      logger.info("ExternalBatchId " + curDtTime.format(new java.util.Date()) + recordMap.get(4));

      root.addElement("ExternalBatchId")
          .addText(String.valueOf(curDtTime.format(new java.util.Date())) + recordMap.get(4));

      logger.info("ExternalReferenceId " + recordMap.get(7) + recordMap.get(4) + curDtTime.format(new java.util.Date()));
      // For account 12345 and stamp S, ExternalTransmitId and ExternalBatchId are S followed by
      // 12345, while ExternalReferenceId is 1, then 12345, then S.
      root.addElement("ExternalReferenceId")
          .addText(String.valueOf(recordMap.get(7)) + recordMap.get(4) + curDtTime.format(new java.util.Date()));
      logger.info("AccountingDate " + recordMap.get(2));

      root.addElement("AccountingDate").addText(recordMap.get(2));
      root.addElement("TenderType").addText("CASH");
      root.addElement("AccountId").addText(recordMap.get(4));
      // Name falls back to an empty string when the line had no sixth field, which happens when a
      // trailing empty name was dropped by the split.
      root.addElement("Name").addText(recordMap.get(5) == null ? "" : recordMap.get(5));

      System.out.println("Root Elements " + root);

      // The staging row is added only after the dispatcher returns; if execute throws, insertData
      // is never reached and no CmPayUpload entity is created for this line.
      Document resultRes = BusinessServiceDispatcher.execute(request);
      logger.info("Result Res after BS execution " + resultRes);

      logger.info("Data insertion in table started");
      insertData(recordMap);
      
      logger.info("Bussiness Service Executed Successfully");
      return true;
    }

  }
}
