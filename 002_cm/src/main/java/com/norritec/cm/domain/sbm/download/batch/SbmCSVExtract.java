/*
 * Writes extract rows for one subdivision office to a CSV file and marks them as extracted, as the
 * job-work step of a batch run. getJobWork checks or builds the file name and opens the file under
 * an In-Progress folder. It writes a batch header line and, if asked, a column header. It then
 * queries CmSbmExtr rows by bill cycle or group code and writes each row's prepared text as one
 * line. Each written row is flagged COMPLETED and its id becomes a thread work unit. After the
 * streams close, the file is either encrypted into a Pending folder or moved there unchanged, and
 * the extract parameter record gets the batch number.
 */
package com.norritec.cm.domain.sbm.download.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.SbmExtrFlgLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.sbm.bussComp.CommonMethods;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtr;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtr_DTO;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtr_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Batch program whose job-work step does the whole extract; the nested worker class is what the
 * framework runs for each unit.
 */
public class SbmCSVExtract extends SbmCSVExtract_Gen {
  
	/**
	 * This process creates the .CSV format of Extract File.
	 * 1. Selects the records from the staging table.
	 * 2. Writes down the content of matched records into the CSV file.
	 * 3. Moves the file to Pending, encrypting it when requested.
	 * @return JobWork
	 */

	  private static Logger logger = LoggerFactory.getLogger(SbmCSVExtract.class);
	  /**
	   * Read once when the class loads. A missing os.name property falls back to a non-Windows
	   * name, so every path below uses '/' separators. Only a case-insensitive 'windows' substring
	   * in the name switches the paths to '\\' separators.
	   */
	  private static final String OPERATING_SYSTEM = System.getProperty("os.name")== null ? "SOLARIS" :  System.getProperty("os.name");
  
  /**
   * Runs once per batch run to build the work list. All file writing and row flagging happen here,
   * in this order: header, rows, close, then encrypt or move.
   */
  public JobWork getJobWork() {
    ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
    BufferedWriter bufferedWriter = null;
    File IPfile = null;
    FileWriter fstream = null ;
    String filepath = getParameters().getOutputFilePath();
    String filename = getParameters().getOutputFileName();
    String headReq = (getParameters().getHeaderRequired()).toString().trim();
    CommonMethods commonMethods = new CommonMethods();
    // A value of 'Y' switches the run to re-extracting rows already marked COMPLETED; any other
    // value extracts STAGED rows. A null parameter here or on the neighbouring trim calls throws
    // NullPointerException before any file is opened.
    String reExt = (getParameters().getReExtractRequired()).trim();
    String grpCd = (getParameters().getGrpCd()).trim();  
    // An absent bill cycle parameter leaves billCycCd empty, which selects group extraction below.
    String billCycCd = notNull(getParameters().getBillCycCd()) ? getParameters().getBillCycCd().getId().getIdValue() :"";
    String subDivOff =(getParameters().getSdo()).trim();
	
    logger.info(new StringBuilder().append("filepath: ").append(filepath).toString());
    logger.info(new StringBuilder().append("filename: ").append(filename).toString());
    logger.info(new StringBuilder().append("isBlankOrNull(filename):").append(isBlankOrNull(filename)).toString());
    logger.info(new StringBuilder().append("isEmptyOrNull(filename):").append(isEmptyOrNull(filename)).toString());
    logger.info(new StringBuilder().append("isNull(filename):").append(isNull(filename)).toString());
    String extractionType = null;
  
  	// Bill cycle 'B1' gives BINDER and an empty code gives GRP. The type drives the file name, the
  	// total count, the header tail and the query filter.
  	if(notBlank(billCycCd) && notNull(billCycCd)){
  		extractionType = "BINDER";
  	} else {
  		extractionType = "GRP";
  	}
	
     	// The three checks together cover null, empty and blank names; a supplied name is used as
     	// given.
     	if(isBlankOrNull(filename) || isEmptyOrNull(filename) || isNull(filename)){
    		// Generate a file name from the system date and time
    		
    		DateTime sysDateTime = getSystemDateTime();
    		// The stamp is day-month-year-hours, followed directly by minutes and seconds with no
    		// separator between the time parts.
    		String sysDateTm = new StringBuilder().append(sysDateTime.getDay()).append("-").append(sysDateTime.getMonth()).append("-").append(sysDateTime.getYear()).append("-").append(sysDateTime.getHours())
    		.append(sysDateTime.getMinutes()).append(sysDateTime.getSeconds()).toString(); 
    		
    		// For example, SDO 'S1' and group 'G1' give 'CCBExt_S1_G1_<stamp>.csv'; in BINDER
    		// mode, bill cycle 'B1' adds '_B1' before the stamp.
    		if(extractionType.equals("GRP")){
    			filename = new StringBuilder().append("CCBExt_").append(subDivOff).append("_").append(grpCd.trim()).append("_").append(sysDateTm).append(".csv").toString();
    		} else {
    			filename = new StringBuilder().append("CCBExt_").append(subDivOff).append("_").append(grpCd.trim()).append("_").append(billCycCd).append("_").append(sysDateTm).append(".csv").toString();	
    		}logger.info(new StringBuilder().append("***File name created: ").append(filename).toString());
    	} else if(filename.length() < 4){
    		// A supplied name of fewer than four characters, for example 'a.c', is reported as
    		// invalid.
    		addError(MessageRepository.customMessage("Invalid FileName: ", filename,"","",""));
    	}
    	
    	/**
    	 * Creates the In-Progress directory and the output stream for writing file content,
    	 * for Windows and other servers
    	 */

      try {

        if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
	        // Files live under <filepath>/<sdo>/In-Progress. mkdirs creates any missing parent
	        // folders and returns false when the folder already exists; that result is only
	        // logged.
	        File directory = new File(filepath + "\\"+subDivOff +"\\"+ "In-Progress");
		 	   boolean dirCreated = directory.mkdirs();
		 	  logger.info(new StringBuilder().append("***directory create or not WIN: ").append(dirCreated).toString());
	        IPfile = new File(filepath + "\\"+subDivOff +"\\"+ "In-Progress" + "\\" + filename);
	        logger.info(new StringBuilder().append("***file created in Windows :").append(IPfile.getAbsolutePath()).toString());
	    } else {
	    	 File directory = new File(filepath + "/"+subDivOff +"/"+ "In-Progress");
		 	   boolean dirCreated = directory.mkdirs();
		 	  logger.debug(new StringBuilder().append("***directory create or not SOL: ").append(dirCreated).toString());
	        IPfile = new File(filepath +"/"+subDivOff +"/"+ "In-Progress" + "/" + filename);
	        logger.debug(new StringBuilder().append("***file created in SOLARIS :").append(IPfile.getAbsolutePath()).toString());
	    }

      if(fstream == null || bufferedWriter == null)
      {
    	 // The file is opened in append mode, so if a file of the same name is already in
    	 // In-Progress, for example when a fixed output name is reused, the new lines go after its
    	 // content.
    	 fstream = new FileWriter(IPfile, true);
      	bufferedWriter = new BufferedWriter(fstream);
      }
      } catch (IOException e1) {
    	  logger.error("***error found at the time of file creation or stream creation...");
    	  if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
    	        addError(MessageRepository.invalidFilePath(filepath + "\\"+subDivOff +"\\"+ "In-Progress" + "\\" + filename));
    	    } else {
    	        addError(MessageRepository.invalidFilePath(filepath +"/"+subDivOff +"/"+ "In-Progress" + "/" + filename));
    	    }
    	  
		logger.error("error");
		e1.printStackTrace();
		// Returning null ends job creation here, with the error added above, before any header is
		// written or any row is flagged.
		return null;
      }
      
    // Any exception from here to the end of the row loop is logged and reported as an error, so
    // the run stops and the file is not moved.
    try {
      
		/** 
		* Batch header line:
		*	1.CIS_DIVISION
		*	2.BATCH_CD
		*	3.BATCH_NBR
		*	4.DATE_TIME
		*	5.CREATE_USER_ID
		*	6.GRP_CD
		*	7.SDO
		*	8.STATUS
		*	9.TOTAL_COUNT
		*	10.REG_OFFICE
		*	11.PRAD_START_DATE
		*	12.PRAD_END_DATE
		*	13.BINDER_MONTH
		**/
		StringBuffer batchDetails = new StringBuffer();
	
		// Header fields are joined with commas in the order listed above, and each append adds its
		// own trailing comma.
		batchDetails.append(commonMethods.getCisDivision().trim() + ",");
		batchDetails.append(getBatchControlId().getIdValue().trim() + ",");
		batchDetails.append(getBatchNumber().toString() + ",");
	
		/** Convert the date to the submit format */
				batchDetails.append(commonMethods.convertDate("yyyy-MM-dd-H.mm.ss", "dd/MM/yyyy H:mm:ss", getSystemDateTime().toString()) + ",");
		
		batchDetails.append(getActiveContextUser().getId().getIdValue().trim() + ",");
		batchDetails.append(grpCd + ",");
		batchDetails.append(getParameters().getSdo().toString().trim() + ",");
		// The STATUS field is always the literal Q.
		batchDetails.append("Q,");
		   
		// TOTAL_COUNT comes from CommonMethods using the same bill cycle, maximum, type, group and
		// SDO as the query below, with 'Y' or 'N' matching the re-extract flag. A non-numeric
		// maximum throws NumberFormatException, which the catch below reports.
		if(reExt.equals("Y")){
			batchDetails.append(commonMethods.getTotalRecords(notNull(getParameters().getBillCycCd()) ? getParameters().getBillCycCd().getId() : null, 
					Integer.parseInt(getParameters().getMaxExtRec().trim()),extractionType, getParameters().getGrpCd(),
		    		getParameters().getSdo(), "Y") + ",");
		} else {
			batchDetails.append(commonMethods.getTotalRecords(notNull(getParameters().getBillCycCd()) ? getParameters().getBillCycCd().getId() : null, 
					Integer.parseInt(getParameters().getMaxExtRec().trim()),extractionType,
					getParameters().getGrpCd(), getParameters().getSdo(), "N") + ",");
		}
		
		// REG_OFFICE is looked up from the trimmed SDO code.
		batchDetails.append(commonMethods.fetchDivisionCode(getParameters().getSdo().toString().trim()) + ",");
		
			/**
			 * 	Fetching Regulatory Start and End Dates
			 */
			 
			if(notBlank(billCycCd) && notNull(billCycCd)){
				// Only BINDER mode appends the regulatory dates and binder month; in GRP mode the
				// line ends with the comma after REG_OFFICE.
				Cmchkpradt pradt = null;
				pradt = fetchInitBillCycleCode(billCycCd);
				CmBinderDetail binderDetail = null;
				binderDetail = fetchBinderMonth(billCycCd);
				
				// With no INIT_BINDER record, the two date fields stay empty but keep their
				// commas, so the binder month stays in its position.
				if(!isNull(pradt)) {
					logger.info(new StringBuilder().append("***---pradt.getWindowStartDate()---***").append(pradt.getWindowStartDate()).toString());
					logger.info(new StringBuilder().append("***---pradt.getWindowEndDate()---***").append(pradt.getWindowEndDate()).toString());
					batchDetails.append(commonMethods.convertDate("yyyy-MM-dd", "dd/MM/yyyy", pradt.getWindowStartDate().toString()) + ",");			
					batchDetails.append(commonMethods.convertDate("yyyy-MM-dd", "dd/MM/yyyy", pradt.getWindowEndDate().toString()) + ",");
				} else {
					batchDetails.append(""+ ",");
					batchDetails.append(""+ ",");
				}
				
				// BINDER_MONTH is the last field and has no trailing comma. When no binder detail
				// exists, the line ends with the comma after PRAD_END_DATE.
				if(!isNull(binderDetail)) {
					logger.info(new StringBuilder().append("***---binderDetail.getBindermonth()---***").append(binderDetail.getBindermonth()).toString());
					batchDetails.append((binderDetail.getBindermonth()).toString().trim());	
				}	
			}	
		/**
		* 	End of regulatory start and end date 
		*/
			
		bufferedWriter.write(batchDetails.toString());
            bufferedWriter.newLine();

      // The column header, when requested, comes after the batch line and before any data row.
      if(headReq.equalsIgnoreCase("Y") ){
    	  commonMethods.writeCSVHeader(bufferedWriter);
      }
       
      StringBuffer query = new StringBuffer();
      query.append(
        "From CmSbmExtr extr where ");

      // BINDER runs filter on bill cycle and GRP runs filter on group code. quoteLiteral doubles
      // any single quote so the value stays inside its quoted literal.
      if(extractionType.equals("BINDER")){
    	  query.append(" extr.billCycle =   ");
    	  query.append(new StringBuilder().append("'").append(quoteLiteral(getParameters().getBillCycCd().getId().getIdValue().trim())).append("'").toString());
      } else {
    	  query.append(" extr.groupCd = ");
    	  query.append(new StringBuilder().append("'").append(quoteLiteral((getParameters().getGrpCd()).toString().trim())).append("'").toString());
      }
			   	
      query.append(
          "and extr.sbmExtrFlg = :sbmExtrFlg  ");
            
      Query<QueryResultRow> extractRows = createQuery(query.toString());
      // A normal run reads STAGED rows and a re-extract reads COMPLETED ones, so rows flagged in
      // the loop below are not picked up again by a normal run.
      if(reExt.equals("Y")){
        extractRows.bindLookup("sbmExtrFlg", SbmExtrFlgLookup.constants.COMPLETED);
      }else{
        extractRows.bindLookup("sbmExtrFlg", SbmExtrFlgLookup.constants.STAGED);
      }
      // MaxExtRec caps the row count. A value beyond the range of long keeps only its low 64 bits
      // through longValue.
      extractRows.setMaxResults(new BigInteger(getParameters().getMaxExtRec()).longValue());
      extractRows.addResult("extr_row", "extr.extrRow");
      extractRows.addResult("id", "extr.id");
      extractRows.addResult("optVal1", "extr.optVal1");
      extractRows.addResult("billCycle", "extr.billCycle");
      extractRows.addResult("groupCd", "extr.groupCd");
      // Rows are written sorted by bill cycle, then by optVal1.
      extractRows.orderBy("billCycle", 1);
      extractRows.orderBy("optVal1", 1);
      
      
      long listSize = (long)extractRows.listSize();
      logger.info( new StringBuilder().append("***extractAccount.listSize: ").append(listSize).toString());
      // With no matching rows, the In-Progress file, which has no data rows, is deleted and a
      // warning naming its path is added. The run still goes on to the close and move steps.
      if(listSize == 0L)
      {
    	  if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
    		  File errorFile = IPfile;
        	  addWarning(MessageRepository.customMessage(new StringBuilder().append(IPfile.getAbsolutePath()).append(" DELETED...").toString(), " ", " "," "," "));
        	  errorFile.delete();
        	  logger.debug("***File deleted in Windows");
    	  } else {
    		  File errorFile = IPfile;
        	  addWarning(MessageRepository.customMessage(new StringBuilder().append(IPfile.getAbsolutePath()).append(" DELETED...").toString(), " ", " "," "," "));
        	  errorFile.delete();
        	  logger.info("***File deleted     in SOLARIS");
    	  }

      }

      Iterator<QueryResultRow> iterator = extractRows.list().iterator();
      while(iterator.hasNext()) {
        QueryResultRow queryResultRow = iterator.next();
        CmSbmExtr_DTO cmSbmExtr_DTO = null;
        
         // Each row's prepared extrRow text is written as it stands, one line per row, in query
         // order.
         bufferedWriter.write(queryResultRow.get("extr_row").toString());
          bufferedWriter.newLine();
        CmSbmExtr_Id cmSbmExtr_Id = (CmSbmExtr_Id)queryResultRow.get("id");
        CmSbmExtr cmSbmExtr = cmSbmExtr_Id.getEntity();
        cmSbmExtr_DTO = cmSbmExtr.getDTO();
        // Marking the row COMPLETED through its DTO keeps it out of later STAGED runs; the change
        // is made here, not in the worker.
        cmSbmExtr_DTO.setSbmExtrFlg(SbmExtrFlgLookup.constants.COMPLETED);
        cmSbmExtr.setDTO(cmSbmExtr_DTO);
        // One work unit per written row, keyed by the extract row's id.
        ThreadWorkUnit threadworkunit = new ThreadWorkUnit(cmSbmExtr.getId());
        threadWorkUnitList.add(threadworkunit);
      }

    } catch(Exception e) {
    	 logger.error(new StringBuilder().append("Exception from Fetch Data Block").append(e.getLocalizedMessage()).toString());
    	 addError(MessageRepository.customMessage(new StringBuilder().append("Exception from Fetch Data Block ").append(e.getLocalizedMessage()).toString(), "", "", "", ""));
    }

      String EncRequire = (getParameters().getEncryptRequired()).toString().trim();
      File fromFile = IPfile;
      
      try{
          // Both streams are closed before the file is read for encryption or renamed, so the
          // buffered lines reach the file first. A failed flush is printed and the close still
          // runs.
          if (bufferedWriter != null) {
              
                  try {
                  bufferedWriter.flush();    
                  } catch (Exception e) {
      	    		e.printStackTrace();
      	    	}
                  bufferedWriter.close();   
                  bufferedWriter = null ;
              }
          if(fstream != null) {
          	fstream.close();
          	fstream = null;
          }
     		
	         if(EncRequire.equalsIgnoreCase("Y"))
	         {
	        	 String encrFileNamecsv = null;
	         	 String encrFileName = null;
	       	     // Takes the name up to its last dot as the base name. For example,
	       	     // "CCBExt_X_G_t.csv" gives "CCBExt_X_G_t", so the encrypted name is
	       	     // "CCBExt_X_G_t.dwn"; a name with no dot is kept whole.
	       	     StringTokenizer st0 = new StringTokenizer(filename,".");
	       	     while (st0.hasMoreElements()) {
	       	     	String token = st0.nextToken();
	       	     	if (st0.hasMoreElements()) {
	       	     		encrFileNamecsv = encrFileNamecsv == null ? token : encrFileNamecsv + "." + token;
	       	     	} else if (encrFileNamecsv == null) {
	       	     		encrFileNamecsv = token;
	       	     	}
	       	     }
	       	     encrFileName = new StringBuilder().append(encrFileNamecsv).append(".dwn").toString();
	       	     logger.debug( new StringBuilder().append("*****encrypted file name created: ").append(encrFileName).toString());
		         
	       	     EncryptUtil encUtil  = new EncryptUtil();
	       	     FileOutputStream encrFileOutpuStream = null;	
	       	     boolean encrWritten = false;
	       	     // The key and the IV are read from two options of the SBM_ENT_MAP feature
	       	     // configuration, each chosen by option type and sequence, and both are trimmed.
	       	     FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id("SBM_ENT_MAP");
	       	     //For DWIV
	       	     String downloadIV = ((new FeatureConfigurationOption_Id(featureConfiguration_Id, "DWIV",
	                     BigInteger.valueOf(40L)).getEntity()).getValue()).trim();
		       	 //For key
	            String encrytionKey = ((new FeatureConfigurationOption_Id(featureConfiguration_Id, "DWKY",
	                     BigInteger.valueOf(35L)).getEntity()).getValue()).trim();
		              
	       	 try {
		    		 if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
			 	       	     // The whole CSV is read into memory and encrypted in one call, then
			 	       	     // written to <filepath>/<sdo>/Pending under the .dwn name.
			 	       	     byte[]  fileContent1 = encUtil.encrypt(encUtil.getBytesFromFile(IPfile),encrytionKey,downloadIV);
			 	       	     File directory = new File(filepath + "\\"+subDivOff +"\\"+ "Pending");
			 	       	  boolean PendingDirCreated =  directory.mkdirs();
			 	       	  logger.debug(new StringBuilder().append("*******Directory created or not in Windows: ").append(PendingDirCreated).toString());
			 	       	  encrFileOutpuStream = new FileOutputStream(new File(filepath + "\\"+subDivOff +"\\"+ "Pending" + "\\" + encrFileName));
			 	       	  encrFileOutpuStream.write(fileContent1);
			 	       	  // encrWritten becomes true only after the write returns. Any failure
			 	       	  // before that, in reading, encrypting or opening, leaves it false and is
			 	       	  // only logged.
			 	       	  encrWritten = true;
		    			}
		 	       	 else {
		 	        	    	byte[]  fileContent1 = encUtil.encrypt(encUtil.getBytesFromFile(IPfile),encrytionKey,downloadIV);
		 	        	    	 File directory = new File(filepath +"/"+subDivOff +"/"+"Pending");
		 	        		    boolean PendingDirCreated = directory.mkdirs();
		 	        		    logger.debug(new StringBuilder().append("*******Directory created or not in SOLARIS: ").append(PendingDirCreated).toString());
		 	        			encrFileOutpuStream = new FileOutputStream(new File(filepath + "/"+subDivOff +"/"+ "Pending"+"/" + encrFileName));
		 		       	      	encrFileOutpuStream.write(fileContent1);
		 		       	      	encrWritten = true;
		    			}
		      }			 
	       	
	       	 catch(Exception e){
	       		 
	       		 logger.error(new StringBuilder().append("Exception is ").append(e.getLocalizedMessage()).toString());
	       		 
	       	 }finally{
	       		 // The encrypted output stream is closed whether or not the write succeeded;
	       		 // failures in flush or close are only logged.
	       		 if(encrFileOutpuStream != null){
	       			 try{
	       				encrFileOutpuStream.flush();
	       				encrFileOutpuStream.close();
	       			 }
	       			 catch(Exception ex){
	       				logger.error(new StringBuilder().append("Exception is ").append(ex.getLocalizedMessage()).toString());
	       				 
	       			 }
	       		 }
	       		
	            }
	       	     	// The plain CSV is deleted only when the encrypted file was written; otherwise it
	       	     	// stays in In-Progress.
	       	     	if (encrWritten) IPfile.delete() ;     
	       	     	if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
	       	     		logger.debug("****CSV file deleted from In-Progress WINDOWS****");
	       	     	} else {
	       	     		logger.debug("****CSV file deleted from In-Progress SOLARIS****");
	       	     	}
	          } else {
	        	  if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
		    		  File directory = new File(filepath + "\\"+subDivOff +"\\"+ "Pending" );
		    		  boolean dirCreated = directory.mkdirs();
		    		  logger.debug(new StringBuilder().append("*******Directory created or not in Windows: ").append(dirCreated).toString());
		    		  File toDir = new File(filepath + "\\"+subDivOff +"\\"+"Pending"); 
		    		  // renameTo moves the CSV into Pending under its own name. Its boolean result
		    		  // is only logged, so a failed move leaves the file in In-Progress without an
		    		  // error.
		    		  boolean outputInsFolder = fromFile.renameTo(new File(toDir, fromFile.getName()));
		    		  logger.debug(new StringBuilder().append("*******File Moved to Pending from In-Progress in Windows: ").append(outputInsFolder).toString());
		    	  } else {
		    		  File directory = new File(filepath + "/"+subDivOff +"/"+ "Pending");
		    		  boolean dirCreated = directory.mkdirs();
		    		  logger.debug(new StringBuilder().append("*******Directory created or not in SOLARIS: ").append(dirCreated).toString());
		    		  File toDir = new File(filepath +"/"+ subDivOff + "/"+ "Pending"); 
		    		  boolean outputInsFolder = fromFile.renameTo(new File(toDir, fromFile.getName()));
		    		  logger.debug(new StringBuilder().append("*******File Moved to Pending from In-Progress in SOLARIS: ").append(outputInsFolder).toString());
		    	  }
		      }
       
      }
      catch(Exception e){
    	  
    	  // Any failure in closing, encrypting or moving is printed here and does not stop the
    	  // work units from being returned.
    	  e.printStackTrace();
      }
      if (notNull(getParameters().getExtrPrmId())) {
    	  // This runs on every path that reaches here, including after a fetch error, whenever the
    	  // extract parameter id is set, and records this batch number against that record.
    	  commonMethods.updBatchNumExtrPrm(getParameters().getExtrPrmId().getId(), getBatchNumber());
      }
      
      // The list holds one unit per written row and is empty when no rows matched or the fetch
      // failed before the loop.
      return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

  }
  
  /**
   * Tells the batch framework to run the units with the nested worker.
   */
  public Class<SbmCSVExtractWorker> getThreadWorkerClass() {
    return SbmCSVExtractWorker.class;
  }

  /**
   * Doubles each single quote, so "O'N" becomes "O''N"; a null value throws NullPointerException.
   */
  private static String quoteLiteral(String value) {
    return value.replace("'", "''");
  }

  /**
   * Worker the framework runs for each unit, committing under a standard commit strategy.
   */
  public static class SbmCSVExtractWorker extends SbmCSVExtract_Gen.SbmCSVExtractWorker_Gen {

    public ThreadExecutionStrategy createExecutionStrategy() {
      return new StandardCommitStrategy(this);
    } // End of createExecutionStrategy()

    /**
     * Returns true for every unit without touching it; the flag change was already made in
     * getJobWork.
     */
    public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException,
        RunAbortedException {

      return true;
    }

  }
  
  /**
	 * Fetches the regulatory record in INIT_BINDER status for the given bill cycle.
	 * @input: bill cycle code
	 * @return: Reg Rec Object, or null if none is found
	 */

  public Cmchkpradt fetchInitBillCycleCode(String billCycCd) {
		// Binds the bill cycle id and the INIT_BINDER status, then uses firstRow both for the null
		// check and for the result.
		logger.info("***---Inside fetchInitBillCycleCode function ---***");
		StringBuilder str = new StringBuilder();
		str.append("from Cmchkpradt chkPrdt ");
		str.append("where chkPrdt.billCycle.id = :billCycCode and chkPrdt.binderStatus = :status");
		Query<Cmchkpradt> query = createQuery(str.toString());
		query.bindId("billCycCode", (StringId) new BillCycle_Id(billCycCd));
		query.bindLookup("status", BinderStatusLookup.constants.INIT_BINDER);
		if (!isNull(query.firstRow())) {
			return query.firstRow();
		}
		return null;
	}

	/**
	 * Returns the first CmBinderDetail whose key's bill cycle matches, or null. No order is set,
	 * so when there are several rows, which one comes first is left to the query.
	 */
	public CmBinderDetail fetchBinderMonth(String billCycCd) {
		logger.info("***---Inside fetchBinderMonth function ---***");
		StringBuilder str = new StringBuilder();
		str.append("from CmBinderDetail bindDet ");
		str.append("where bindDet.id.billCycle.id = :billCycCode ");
		Query<CmBinderDetail> query = createQuery(str.toString());
		query.bindId("billCycCode", (StringId) new BillCycle_Id(billCycCd));
		if (!isNull(query.firstRow())) {
			return query.firstRow();
		}
		return null;
	}
}
