/*
 * Moves the files listed in the pending directory into the in-progress directory and, when the
 * decrypt switch is on, writes a decrypted .csv beside each one. It then creates one work unit per
 * resulting file. Each unit carries its File inside a CmSbmCsvFile2_Id. For each unit, the worker
 * reads the file with ReadSBMInboundFile and passes every main row, together with the shared fixed
 * rows, to CMSBMDataUploadToStgTables. It then moves the file to the completed or error directory.
 * When decryption was used, the matching .dat is moved and the .csv is deleted instead. Job and
 * worker read their parameters from CmMobileUploadInHDR_Gen.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMSBMDataUploadToStgTables;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog_Id;
import com.norritec.cm.domain.util.EncryptUtil;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.cm.domain.util.ReadSBMInboundFile;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CmMobileUploadInHDR extends CmMobileUploadInHDR_Gen{

	
	  static Logger logger = LoggerFactory.getLogger(CmMobileUploadInHDR.class);

	  /**
	   * Falls back to a fixed name when os.name is absent; the value only chooses the path
	   * separator for decrypted file names.
	   */
	  private static final String OPERATING_SYSTEM = System.getProperty("os.name") == null ? "SOLARIS"
	          : System.getProperty("os.name");


		public JobWork getJobWork() {

	

		    logger.info("*** File upload Started...");

		    

		    ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		    ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();

		    // The switch is compared case-insensitively with "on", both here when decrypting and
		    // below when choosing which list becomes the work.
		    String dCryptSwitch=getParameters().getDCryptSwitch();

		    String pendingfileDir = getParameters().getPendingfileDir();

		    String inProgressfileDir = getParameters().getInProgressfileDir();

		    FileUtility fileUtil = new FileUtility();

		    try {

		        File fromDir = new File(pendingfileDir);

		        File toDir = new File(inProgressfileDir);

		        

		        List<File> filesList = fileUtil.getListOfDATFiles(fromDir);

		        

		        // Each result of moveFile is only logged, and a failed move does not stop the loop
		        // or the job.
		        for(File f:filesList) {

		            boolean bool = fileUtil.moveFile(f, toDir, fromDir);

		            logger.info("File moved or Not to :'" +inProgressfileDir +"' from: '"+pendingfileDir+"' : "+ bool);

		        }

		        // Listing the in-progress directory also returns any file already there, not only
		        // the files just moved.
		        filesList = fileUtil.getListOfDATFiles(toDir);

		        List<File> csvfilesList = new ArrayList<File>();

		        for(File f:filesList) {

		            if(dCryptSwitch.equalsIgnoreCase("on")){

		                EncryptUtil encUtil = new EncryptUtil();

		                // The whole file is read into memory and decrypted using the
		                // featueConfigForEandD parameter value.
		                byte[] fileContent1= encUtil.decrypt(encUtil.getBytesFromFile(f), getParameters().getFeatueConfigForEandD());

		                File decryptedFile = null;

		                // The .csv name is retriveFileNameWithoutExt(f) plus ".csv" in the
		                // in-progress directory, joined with a backslash on Windows and a forward
		                // slash elsewhere.
		                if(OPERATING_SYSTEM.toLowerCase().indexOf("windows") >-1){

		                    decryptedFile = new File(inProgressfileDir+"\\"+fileUtil.retriveFileNameWithoutExt(f)+".csv");

		                }else {

		                    decryptedFile = new File(inProgressfileDir+"/"+fileUtil.retriveFileNameWithoutExt(f)+".csv");

		                }

		                FileOutputStream decrFileOutpuStream= new FileOutputStream(decryptedFile);

		                decrFileOutpuStream.write(fileContent1);

                                // A flush or close failure is only printed, so the .csv is still
                                // logged and added as a unit.
                                try

                                {

                                    decrFileOutpuStream.flush();

                                    decrFileOutpuStream.close();

                                }

                                catch(Exception ex)

                                {
                                    ex.printStackTrace();
                                }

		                

                                logger.info("File created and decrypted: "+decryptedFile.getAbsolutePath());

		                csvfilesList.add(decryptedFile);

		            }

		        }

		        

		        // With decryption off, the in-progress listing itself becomes the unit list, so
		        // the units carry the original files rather than .csv copies.
		        if(!dCryptSwitch.equalsIgnoreCase("on")){

		            csvfilesList=fileUtil.getListOfDATFiles(toDir);

		        }

		                        

		    // One work unit per file; units are only built here, and an exception before or during
		    // this loop fails the job.
		    for(File f:csvfilesList) {

		        CmSbmCsvFile2_Id id = new CmSbmCsvFile2_Id(f);

		        threadWorkUnit = new ThreadWorkUnit();

		        threadWorkUnit.setPrimaryId(id);

		        threadWorkUnitList.add(threadWorkUnit);

		    }

		    } catch (Exception ex) {

		        // Runtime exceptions are rethrown unchanged and checked ones are wrapped, so no
		        // job work is returned after a failure here.
		        ex.printStackTrace();

		        if (ex instanceof RuntimeException) throw (RuntimeException) ex;
		        throw new RuntimeException(ex);

		    }
		    // An empty list yields job work with no units.
		    return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

		    

		}    

		

		
	    /**
	     * A work unit id that holds the file itself rather than a key; the worker casts the unit's
	     * primary id back to this type to reach the file.
	     */
	    public static final class CmSbmCsvFile2_Id   implements Id{

	        private static final long serialVersionUID = 1L;

	        File f;

	       public CmSbmCsvFile2_Id(File FileName)
	   	{
	        	setF(FileName);
	   	}

	    public boolean isNull() {

	        //Every unit wraps a file, so the id is never null

	        return false;

	    }
		
		/**
		 * Appends nothing to the builder and only logs it, so this id adds no text to strings
		 * built from it.
		 */
		public void appendContents(StringBuilder arg0) {

	        logger.info("String Builder Argument Value: "+arg0);

	    }
					
		public File getF() {
			return f;
		}
		public void setF(File f) {
			this.f = f;
		}


		

			
	    }
	    
		@Override
		public Class<CmMobileUploadInHDRWorker> getThreadWorkerClass(){
		    return CmMobileUploadInHDRWorker.class;
		}

		/**
		 * Runs once per file unit. The fields are refilled from parameters at the start of each
		 * executeWorkUnit call, and the file and its lists are replaced for each unit.
		 */
		public static class CmMobileUploadInHDRWorker extends CmMobileUploadInHDR_Gen.CmMobileUploadInHDRWorker_Gen{

		    CmSbmCsvFile2_Id primaryId=null;

		    String dCryptSwitch;

		    String pendingfileDir;

		    String inProgressfileDir;

		    String errorfileDir;

		    String comPletedfileDir;

		    BigInteger version;

		    @Override
		    public ThreadExecutionStrategy createExecutionStrategy(){

		        return new CommitEveryUnitStrategy(this);

		    }

		    Bool addAditionalParameters = Bool.FALSE;

		    String populateAditionalParamaters;

		        

		    ArrayList fileDataList = new ArrayList();

		    String FileName = ""; 

		    CmSbmExecLog_Id cmSbmExecLog_Id=null;

		    public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

		        boolean batchStatus =true;

		        logger.info("inside execute work unit ");

		        

		        dCryptSwitch=getParameters().getDCryptSwitch();

		        pendingfileDir = getParameters().getPendingfileDir();

		        inProgressfileDir = getParameters().getInProgressfileDir();

		        errorfileDir = getParameters().getErrorfileDir();

		        comPletedfileDir = getParameters().getComPletedfileDir();

		        // The version parameter must be a decimal integer string; a non-numeric value
		        // makes the BigInteger constructor throw NumberFormatException, and null throws
		        // NullPointerException.
		        version = new BigInteger(getParameters().getVersion());

		        populateAditionalParamaters = getParameters().getPopulateSiteInfo();

		        logger.info("   Populating Additional Parameters : "+populateAditionalParamaters);

		        

		        // "Y" and "N" match case-insensitively; any other value, null included, records
		        // the site-info validation message through addError and leaves the flag unchanged.
		        if("Y".equalsIgnoreCase(populateAditionalParamaters))

		            addAditionalParameters = Bool.TRUE;

		        else if("N".equalsIgnoreCase(populateAditionalParamaters))

		            addAditionalParameters = Bool.FALSE;

		        else

		            addError(MessageRepository.siteInfoParamValidationFails());

		        if(version.compareTo(new BigInteger("14"))<0){

		            //Versions below 14 never populate the additional parameters

		            addAditionalParameters=Bool.FALSE;

		        }

		        

		        logger.info("inProgressfileDir: "+inProgressfileDir);

		        logger.info("errorfileDir: "+errorfileDir);

		        logger.info("comPletedfileDir: "+comPletedfileDir);

		        

		        File fromDir = new File(inProgressfileDir);

		        File toErrDir = new File(errorfileDir);

		        File toComPDir = new File(comPletedfileDir);

		        
		        // The cast relies on getJobWork having set a CmSbmCsvFile2_Id as the primary id;
		        // any other id type throws ClassCastException.
		        primaryId = (CmSbmCsvFile2_Id)unit.getPrimaryId();
		        logger.info("retrived Primary Unit Id File: "+primaryId.f.getAbsolutePath());

		        logger.info("File Name >>>>>>>>>>> " +primaryId.f.getName());

		        // One warning per unit names the file being processed.
		        addWarning(MessageRepository.fileCurrenlyworkingWithInCurrentUnit(primaryId.f.getName()));

		        ReadSBMInboundFile readSBMInboundCsvFile = new ReadSBMInboundFile();

		        String fileStatus = null;

		        try{
		        // Backslashes become forward slashes before reading. A read failure adds a
		        // warning and marks the file failed, so no rows are uploaded.
		        fileStatus = readSBMInboundCsvFile.readCSVFile(primaryId.getF().getAbsolutePath().replace("\\", "/"));

		    } catch (Exception e) {

		        logger.error(e.getMessage());

		        addWarning(MessageRepository.fileUploadMessageForException(e.getMessage()));

		        batchStatus = false;

		        e.printStackTrace();

		    }

		    logger.info("File Status return val: " + fileStatus);

		        

		    // After the read, index 0 holds the fixed rows list and each later index holds one
		    // main row. For example, three main rows give a list of size 4, and the upload loop
		    // reads indexes 1 to 3.
		    ArrayList allmainDataRowsList = new ArrayList();

		    ArrayList allFixedDataRowsList =new ArrayList();

		    allFixedDataRowsList = readSBMInboundCsvFile.getFilefixedataList();

		    allmainDataRowsList = readSBMInboundCsvFile.getFilemaindataList();

		    allmainDataRowsList.add(0, allFixedDataRowsList);

		    this.fileDataList = allmainDataRowsList;

		        

		    File f = primaryId.getF();

		    FileUtility fileUtil = new FileUtility();

		    FileName = fileUtil.retriveFileNameWithoutExt(primaryId.getF());

		    try

		        { 

		        CMSBMDataUploadToStgTables cMSBMDataUploadToStgTables=new CMSBMDataUploadToStgTables();   

		        cMSBMDataUploadToStgTables.setAllFixedDataRowsList((ArrayList)fileDataList.get(0));

		        // Every row is uploaded with the same fixed rows from index 0 and with the file
		        // name. A failed read leaves batchStatus false, so the loop body never runs.
		        for(int i=1;batchStatus && i<fileDataList.size();i++){

		            cMSBMDataUploadToStgTables.setEachRow((ArrayList)fileDataList.get(i));

		            cMSBMDataUploadToStgTables.UploadData(primaryId.f.getName());

		            logger.info(" Data Uploaded in SBM Tables ");

		        }      

		    }
		        catch (Exception e){

		            // A read or upload exception marks the file failed; the read status is just
		            // logged.
		            batchStatus =false;

		            e.printStackTrace();

		        }

		        finally 

		        {

		            // Runs whether or not an upload threw, so a move out of the in-progress
		            // directory is attempted in both outcomes.
		            if (!batchStatus)

		            {

		                // Unlike in getJobWork, the switch is trimmed before the comparison. With
		                // decryption on, the encrypted .dat beside the .csv is moved and the
		                // decrypted .csv is deleted; otherwise the unit's own file is moved.
		                if(getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON"))

		                {

		                    // Only the trailing .csv extension is replaced; for example,
		                    // /in/a.csv becomes /in/a.dat.
		                    File datFile = new File(f.getAbsolutePath().replaceAll("\\.csv$", ".dat"));

		                    logger.info(".dat file moved to Error *****: "+fileUtil.moveFile(datFile, toErrDir, fromDir));

		                

		                    logger.info(".csv file deleted *****: "+f.delete());

		                }

		                else

		                {

		                    fileUtil.moveFile(f, toErrDir, fromDir);

		                }

		            }

		            else{//when batchStatus=true

		                // Mirrors the failure branch, but the destination is the completed
		                // directory.
		                if(getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON"))

		                {

		                    File datFile = new File(f.getAbsolutePath().replaceAll("\\.csv$", ".dat"));

		                    logger.info(".dat file moved to Completed *****: "+fileUtil.moveFile(datFile, toComPDir, fromDir));

		                    logger.info(".csv file deleted *****: "+f.delete());

		                }

		                else

		                {

		                    fileUtil.moveFile(f, toComPDir, fromDir);

		                }

		            }

		        }

		        // False after a read or upload failure, by which point the file has gone through
		        // the error-directory branch.
		        return batchStatus;

		    }
		}

				

		}
