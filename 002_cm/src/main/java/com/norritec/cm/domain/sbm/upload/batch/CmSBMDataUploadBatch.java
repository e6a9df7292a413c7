/*
 * Picks up inbound .dat files, optionally decrypts each into a .csv, and loads every file's rows
 * into tables, with each file handled as its own thread work unit. getJobWork moves the listed
 * files from the pending directory to the in-progress directory and decrypts them when the switch
 * is on. It then wraps each file to process in a CmSbmCsvFile2_Id work unit and records its name
 * in the static fileMap, which the workers share. Each worker reads its CSV, checks the row count
 * against the header and validates the rows with SBMFileValidation. It uploads the rows with
 * SBMDataUploadToCMtables, moves the source file to the completed or error directory, and writes a
 * log entry through setSBMLogdata.
 */
package com.norritec.cm.domain.sbm.upload.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.bussComp.SBMDataUploadToCMtables;
import com.norritec.cm.domain.sbm.bussComp.SBMFileValidation;
import com.norritec.cm.domain.sbm.download.batch.EncryptUtil;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmLog_DTO;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.cm.domain.util.ReadSBMInboundFile;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CmSBMDataUploadBatch extends CmSBMDataUploadBatch_Gen {
  private final static Logger logger = LoggerFactory
      .getLogger(CmSBMDataUploadBatch.class);
  /**
   * Falls back to "SOLARIS" when os.name is unset; the value is only checked for containing
   * "windows" to pick the path separator for decrypted files.
   */
  private final static String OPERATING_SYSTEM = System
      .getProperty("os.name") == null ? "SOLARIS" : System
      .getProperty("os.name");
  /**
   * Key and value are both the trimmed file name. Entries are added per file in getJobWork and
   * removed by a worker only when its unit ends with batchStatus true, so leftovers are units not
   * yet run or not successful. The map is static and written from several worker threads, hence
   * the concurrent map; as a static it also outlives a single run in the same JVM.
   */
  private static Map<String, String> fileMap = new ConcurrentHashMap<String, String>();

  /**
   * Work-unit primary id that carries the File itself instead of a key value; isNull always
   * reports false and appendContents adds nothing.
   */
  public static final class CmSbmCsvFile2_Id implements Id {
    private static final long serialVersionUID = 1L;

    File f;

    public CmSbmCsvFile2_Id(File FileName) {
      setF(FileName);
    }

    public boolean isNull() {
      return false;
    }

    public void appendContents(StringBuilder arg0) {

    }

    public File getF() {
      return f;
    }

    public void setF(File f) {
      this.f = f;
    }
  }

  /**
   * Builds one work unit per file to process. Directory or listing exceptions inside the try are
   * printed and swallowed, so the job still gets the units built up to that point, possibly none.
   */
  @Override
  public JobWork getJobWork() {

    ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
    ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
    String dCryptSwitch = getParameters().getDCryptSwitch().trim();
    String pendingfileDir = getParameters().getPendingfileDir().trim();
    String inProgressfileDir = getParameters().getInProgressfileDir().trim();
    String errorfileDir = getParameters().getErrorfileDir().trim();
    FileUtility fileUtil = new FileUtility();
    String uplaodIV = null;
    String encrytionKey = null;
    // With decryption on, the IV and key are the values of options UPIV and UPKY of feature
    // configuration SBM_ENT_MAP.
    if (dCryptSwitch.equalsIgnoreCase("on")) {
      FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id("SBM_ENT_MAP");
      uplaodIV = new FeatureConfigurationOption_Id(featureConfiguration_Id, "UPIV", BigInteger.valueOf(50L)).getEntity().getValue().trim();
      encrytionKey = new FeatureConfigurationOption_Id(featureConfiguration_Id, "UPKY", BigInteger.valueOf(45L)).getEntity().getValue().trim();
    }

    try {

      File fromDir = new File(pendingfileDir);
      File toDir = new File(inProgressfileDir);
      File errDir = new File(errorfileDir);

      // Every file the utility lists in pending is moved first, so the second listing of
      // in-progress also picks up any files already sitting there from an earlier run.
      List<File> filesList = fileUtil.getListOfDATFiles(fromDir);

      for (File f : filesList) {
        fileUtil.moveFile(f, toDir, fromDir);
      }

      filesList = fileUtil.getListOfDATFiles(toDir);

      List<File> csvfilesList = new ArrayList<File>();
      File filePath = null;

      for (File f : filesList) {

        // With the switch off this loop does nothing; the listed files are used as they are
        // further down.
        if (dCryptSwitch.equalsIgnoreCase("on")) {

          try {

            EncryptUtil encUtil = new EncryptUtil();

            byte[] fileContent1 = encUtil.decrypt(encUtil.getBytesFromFile(f),
                encrytionKey, uplaodIV);

            // The decrypted bytes are written to a .csv named after the source file in the
            // in-progress directory, with the separator chosen by the platform check above.
            if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1)
              filePath = new File(inProgressfileDir + "\\"
                  + fileUtil.retriveFileNameWithoutExt(f) + ".csv"); // Windows
            else
              filePath = new File(inProgressfileDir + "/"
                  + fileUtil.retriveFileNameWithoutExt(f) + ".csv"); // Linux

            FileOutputStream decrFileOutpuStream = new FileOutputStream(
                filePath);
            decrFileOutpuStream.write(fileContent1);
            decrFileOutpuStream.flush();
            decrFileOutpuStream.close();

            // Only files that decrypt and write without an exception become work units; the .dat
            // stays in in-progress beside its .csv.
            csvfilesList.add(filePath);

            logger.info("File created and decrypted successfuly: "
                + filePath.getAbsolutePath());

          } catch (Exception ex) {
            // On any decrypt or write failure the .dat is moved to the error directory and no work
            // unit is created for it.
            fileUtil.moveFile(f, errDir, toDir);
            addWarning(MessageRepository.fileUploadMessageForException("Error in file decypt:" + fileUtil.retriveFileNameWithoutExt(f)));
            logger.info("************Error while dcrypt file:::::::::::::::::::::::"
                + fileUtil.retriveFileNameWithoutExt(f));
          }
        }
      }

      if (!dCryptSwitch.equalsIgnoreCase("on")) {
        // With decryption off, the in-progress listing itself becomes the unit list, so workers
        // read those files directly.
        csvfilesList = fileUtil.getListOfDATFiles(toDir);
      }

      for (File f : csvfilesList) {
        CmSbmCsvFile2_Id id = new CmSbmCsvFile2_Id(f);
        fileMap.put(f.getName().trim(), f.getName().trim());
        threadWorkUnit = new ThreadWorkUnit();
        threadWorkUnit.setPrimaryId(id);
        threadWorkUnitList.add(threadWorkUnit);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    // The names logged here are every entry in the shared map, including any left from earlier
    // runs in the same JVM.
    logger.info("***--- JobWork FileMap Size ---***" + fileMap.size());
    if (!fileMap.isEmpty()) {

      Iterator<Map.Entry<String, String>> fileMapIterate = fileMap.entrySet()
          .iterator();

      while (fileMapIterate.hasNext()) {

        Map.Entry<String, String> pair = fileMapIterate
            .next();
        logger.info("***---File Name  ---***" + pair.getValue());
      }
    }

    return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
  }

  /**
   * Processes one file per work unit. The fields below are overwritten at the start of every unit,
   * so no state carries over between files except fileMap.
   */
  public static class CmSBMDataUploadBatchWorker extends
      CmSBMDataUploadBatchWorker_Gen {

    public ThreadExecutionStrategy createExecutionStrategy() {
      return new CommitEveryUnitStrategy(this);
    }

    CmSbmCsvFile2_Id primaryId = null;

    String dCryptSwitch = null;
    String pendingfileDir = null;
    String inProgressfileDir = null;
    String errorfileDir = null;
    String comPletedfileDir = null;
    BigInteger version;
    ArrayList fileDataList = new ArrayList();

    /**
     * Returns false when validation or the record count fails, when an exception is caught, or
     * when the last uploaded row reports an error. File moves and the log entry run in the finally
     * block whatever the outcome.
     */
    public boolean executeWorkUnit(ThreadWorkUnit unit)
        throws ThreadAbortedException, RunAbortedException {

      boolean batchStatus = true;
      String savepoint = null;
      FrameworkSession session = null;

      dCryptSwitch = getParameters().getDCryptSwitch();
      pendingfileDir = getParameters().getPendingfileDir();
      inProgressfileDir = getParameters().getInProgressfileDir();
      errorfileDir = getParameters().getErrorfileDir();
      comPletedfileDir = getParameters().getComPletedfileDir();
      version = getParameters().getVersion();

      // Flag to check recordSize and checkSum validation. True mean sucess
      boolean recordSizeFlag = true;
      // Becomes true only once the validation loop finishes without an exception; setSBMLogdata
      // turns a false value into error flag "Z".
      boolean checkSumValFlag = false;

      File fromDir = new File(inProgressfileDir);
      File toErrDir = new File(errorfileDir);
      File toComPDir = new File(comPletedfileDir);

      primaryId = (CmSbmCsvFile2_Id) unit.getPrimaryId();
      // Primary ID Contains file name to process at this thread level

      addWarning(MessageRepository.fileCurrenlyworkingWithInCurrentUnit(primaryId.f.getName()));

      ReadSBMInboundFile readSBMInboundCsvFile = new ReadSBMInboundFile();

      String fileStatus = null;
      try {

        fileStatus = readSBMInboundCsvFile.readCSVFile(primaryId.getF()
            .getAbsolutePath().replace("\\", "/"));
      } catch (Exception e) {
        logger.error("Error in Read CSV file::::::::::::::::::::::::::::: "
            + e.getMessage());
        // A read failure only adds a warning; the steps below still run on whatever lists the
        // reader holds.
        addWarning(MessageRepository.fileUploadMessageForException("Error in Read CSV file"));
      }

      ArrayList allmainDataRowsList = new ArrayList();
      ArrayList headerDataRowsList = new ArrayList();

      // Header field positions used in this class: 0 division, 1 batch control, 3 batch id, 4
      // user, 5 expected row count, 6 machine, 7 pay mode, 8 sdo.
      headerDataRowsList = readSBMInboundCsvFile.getFilefixedataList();

      allmainDataRowsList = readSBMInboundCsvFile.getFilemaindataList();

      // The error file name keeps the full original name, so a.csv yields ERR_a.csv.csv in the
      // error directory.
      File toErrWrite = new File(errorfileDir.concat("/ERR_"
          + primaryId.getF().getName() + ".csv"));

      fileDataList = allmainDataRowsList;

      // error when upload complete
      boolean errroFlg = false;

      // COMPARE TOTAL RECORDS

      if (allmainDataRowsList.size() != Integer.parseInt((String) headerDataRowsList
          .get(5))) {
        // Header field 5 is the expected data-row count. For example, a header of "3" with 4 data
        // rows clears the flag and later sends the file down the error branch. A non-numeric count
        // throws out of the method here, before any try block.
        recordSizeFlag = false;
        errroFlg = false;
        addWarning(MessageRepository.fileUploadMessageForException("Invalid Record size"));
      }

      // If upload is successful at least once file moved to completed

      int leastSuccess = -1;
      // Add Header to data list at 0 index
      allmainDataRowsList.add(0, headerDataRowsList);
      File file = primaryId.getF();
     FileUtility fileUtil = new FileUtility();
      String fileName = fileUtil.retriveFileNameWithoutExt(primaryId.getF());

      try {
        FileOutputStream fileOutputStream = null;

        SBMFileValidation fileVal = new SBMFileValidation(fileName, errorfileDir);
        fileVal.setBatchControlId(getBatchControlId().getIdValue());

        fileVal.setBatchThreadNum(getBatchThreadNumber().toString());
        // The header sits at index 0, so it is validated first and each data row follows with its
        // list index. The loop stops at the first entry whose pre-check fails.
        for (int i = 0; i < fileDataList.size(); i++) {

          fileVal.validateFile((ArrayList) fileDataList.get(i), i, version);

          if (fileVal.getFilevalidationPreChkPass().equals(Boolean.FALSE)) {
            break;
          }
        }

        SBMDataUploadToCMtables dataUploadToCMtables = new SBMDataUploadToCMtables();
        dataUploadToCMtables.setAllHeaderDataRowsList((ArrayList) fileDataList.get(0));
        checkSumValFlag = true;


        savepoint = "_beforeInserting";
        session = (FrameworkSession)SessionHolder.getSession();
        session.setSavepoint(savepoint);
       

        // Rows are uploaded only if full validation passed and the row count matched the header.
        if (fileVal.getFilevalidationPass().equals(Boolean.TRUE)
            && checkSumValFlag && recordSizeFlag) {

          dataUploadToCMtables.setErrorDescBilder(new StringBuilder(""));

          // Starts at 1 to skip the header. Any row whose uploadData returns false sets
          // leastSuccess to 1, but errroFlg keeps only the last row's result. For example, results
          // false then true leave leastSuccess 1 and errroFlg true.
          for (int i = 1; i < fileDataList.size(); i++) {

            dataUploadToCMtables.setEachRow((ArrayList) fileDataList.get(i));
            errroFlg = dataUploadToCMtables.uploadData();
            if (!errroFlg) {
              // Logged before the assignment, so the first successful row prints -1.
              logger.info("***--- leastSuccess Value ---***" + (leastSuccess) + " File Name" + file.getName());
              leastSuccess = 1;
            }
          }

          // Write the error file
          if ((dataUploadToCMtables.getErrorDescBilder().toString().length() > 0)) {

            if ((dataUploadToCMtables.getErrorDescBilder().toString()
                .split("\\$").length) > 0) {

              fileOutputStream = new FileOutputStream(toErrWrite);
              BufferedWriter buffWrite = new BufferedWriter(new FileWriter(
                  toErrWrite));
              // Upload errors are separated by "$" in the builder; each piece becomes one line of
              // the error file.
              String[] strSplitError = dataUploadToCMtables.getErrorDescBilder()
                  .toString().split("\\$");
              logger.info("***---Writing Error File For Upload ---***" + file.getName());
              for (String str : strSplitError) {
                buffWrite.write(str);
                buffWrite.newLine();
              }
              buffWrite.close();
            }
          }

        } else {

          // With decryption off the file being read is the original, so the validation errors are
          // written and the file itself moves to the error directory.
          if (!(getParameters().getDCryptSwitch().trim()
              .equalsIgnoreCase("ON"))) {
            fileOutputStream = new FileOutputStream(toErrWrite);
            BufferedWriter buffWrite = new BufferedWriter(new FileWriter(
                toErrWrite));
            String[] strSplitError = fileVal.getErrorDescBilder().toString()
                .split("\\$");
            logger.info("***---Writing Error File ---***" + file.getName());
            for (String str : strSplitError) {
              buffWrite.write(str);
              buffWrite.newLine();
            }
            if (!recordSizeFlag) {
              String errorDescrStr = "Invalid Record Size";
              // Adds a record-size line stamped with batch control id, thread number and system
              // time after the validation errors.
              buffWrite.write("Error for BATCH : "
                  + getBatchControlId().getIdValue().trim() + ", Thread-> "
                  + getBatchThreadNumber() + ", Log DateTime-> "
                  + getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss"))
                  + ", Message-> " + errorDescrStr);
            }
            buffWrite.close();
            fileUtil.moveFile(file, toErrDir, fromDir);
          } else {

            // With decryption on, the matching .dat file (/in/a.csv gives /in/a.dat) goes to error
            // and the decrypted csv is deleted.
            File f_ = new File(file.getAbsolutePath().replaceAll(".csv", ".dat"));
           
            logger.info(".dat file moved to error *******: "
                + fileUtil.moveFile(f_, toErrDir, fromDir));
            logger.info(".csv file deleted *****: " + file.delete());
          }
          batchStatus = false;
        }

      } catch (Exception e) {
        // A caught exception fails the unit, but the finally block still moves files and writes
        // the log entry.
        batchStatus = false;
        e.printStackTrace();
      }

      finally {
        // If any row loaded, the .dat goes to completed, whatever the other rows did; with
        // decryption on, the moves below then find it gone and only delete the csv.
        if (leastSuccess == 1) {
          // replaceAll takes a regular expression, so each match of any character followed by
          // "csv" anywhere in the path is replaced, not just the extension. With decryption off
          // the path is already the .dat file, and this moves it to completed.
          File f_ = new File(file.getAbsolutePath().replaceAll(".csv", ".dat"));
          fileUtil.moveFile(f_, toComPDir, fromDir);
        }

        if (errroFlg) {
          // With decryption on, the .dat is moved only if it still exists, since the leastSuccess
          // step may already have moved it to completed; the csv is deleted either way.
          if (getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON")) {
            File f_ = new File(file.getAbsolutePath().replaceAll(".csv", ".dat"));
            logger.info(".dat file moved to error *****: "
                + (f_.exists() && fileUtil.moveFile(f_, toErrDir, fromDir)));
            logger.info(".csv file deleted *****: " + file.delete());
          }
          batchStatus = false;
        }

        if (batchStatus) {
          // Only a successful unit drops its name from the shared map.
          fileMap.remove(primaryId.getF().getName().trim());

          if (getParameters().getDCryptSwitch().trim()
              .equalsIgnoreCase("ON")) {
            File f_ = new File(file.getAbsolutePath().replaceAll(".csv", ".dat"));
            logger.info(".dat file moved to Completed *****: "
                + (f_.exists() && fileUtil.moveFile(f_, toComPDir, fromDir)));
            logger.info(".csv file deleted *****: " + file.delete());

          } else if (leastSuccess == -1) {
            // Reached with decryption off when no row loaded and nothing failed, for example a
            // file with only a header row; with leastSuccess 1 the file was already moved above.
            fileUtil.moveFile(file, toComPDir, fromDir);
          }
        }
        // A log entry is attempted for every unit. The system time is formatted with slashes here,
        // and setSBMLogdata reformats it with dashes before parsing.
        setSBMLogdata(headerDataRowsList, errroFlg, primaryId.f.getName(),
            checkSumValFlag,getSystemDateTime().toString(new DateFormat("dd/MM/yyyy HH:mm:ss")));

      }

      logger.info("***--- WorkUnit FileMap Size ---***" + fileMap.size());

      // File names are listed only while fewer than 15 remain, which keeps the log short on large
      // runs.
      if (!fileMap.isEmpty() && fileMap.size() < 15) {

        Iterator<Map.Entry<String, String>> fileMapIterate = fileMap.entrySet().iterator();

        while (fileMapIterate.hasNext()) {

          Map.Entry<String, String> pair = fileMapIterate.next();
          logger.info("***---File Name  ---***" + pair.getValue());
        }
      }

      return batchStatus;
    }
  }

  /*
   * Persists an upload log entry built from the file header values.
   */
  @SuppressWarnings("deprecation")
  private static void setSBMLogdata(List headerDataRowsList, boolean errroFlg,
      String fileName, boolean checkSumFlg, String batchDTTM) {
    CommonUtils commonUtils = new CommonUtils();
    CmSbmLog_DTO cmSbmUploadLog_DTO = new CmSbmLog_DTO();

    try {
      cmSbmUploadLog_DTO.setFileName(commonUtils.CheckNull(fileName));
      // Fields are read by fixed header position; index 2 is not used. A header shorter than nine
      // entries throws, and the catch below means no log entity is created.
      cmSbmUploadLog_DTO.setDivision(String.valueOf(headerDataRowsList.get(0)));
      cmSbmUploadLog_DTO.setBatchControl(String.valueOf(headerDataRowsList
          .get(1)));

      if ((batchDTTM != null) && !(batchDTTM.trim().equals(""))) {

        // Converts, for example, 05/03/2024 10:15:00 into 05-03-2024 10:15:00, the pattern
        // DateTime parsing expects on the next line.
        batchDTTM = commonUtils.formatBusinessDate(commonUtils
            .CheckNull(batchDTTM).trim(), "dd/MM/yyyy HH:mm:ss",
            "dd-MM-yyyy HH:mm:ss");
            
        DateTime batchDTTM_Dt = DateTime.fromString(batchDTTM, new DateFormat(
            "dd-MM-yyyy HH:mm:ss"));

        cmSbmUploadLog_DTO.setBatchDttm(batchDTTM_Dt);
        logger.info("***batchDTTM_Dt *****: " + batchDTTM_Dt);
      }

      cmSbmUploadLog_DTO
          .setBatchID(commonUtils.CheckNull(
              (String) headerDataRowsList.get(3)).trim());
      cmSbmUploadLog_DTO.setBatchUserID(commonUtils.CheckNull(
          (String) headerDataRowsList.get(4)).trim());
      cmSbmUploadLog_DTO.setMachineID(commonUtils.CheckNull(
          (String) headerDataRowsList.get(6)).trim());
      cmSbmUploadLog_DTO.setPayMode(commonUtils.CheckNull(
          (String) headerDataRowsList.get(7)).trim());
      // The expected row count is stored as a number; a non-numeric value throws and skips the
      // entity.
      cmSbmUploadLog_DTO.setSbmBillCnt(new BigInteger(commonUtils.CheckNull(
          (String) headerDataRowsList.get(5)).trim()));
      cmSbmUploadLog_DTO.setSdo(commonUtils.CheckNull(
          (String) headerDataRowsList.get(8)).trim());

      // "Z" marks a unit whose validation loop did not complete; otherwise "E" or "N" follows
      // errroFlg, which reflects only the last uploaded row.
      if (!checkSumFlg) {
        cmSbmUploadLog_DTO.setErrorFlag("Z");
      } else {
        cmSbmUploadLog_DTO.setErrorFlag((errroFlg ? "E" : "N"));
      }

      cmSbmUploadLog_DTO.newEntity();

    } catch (Exception e) {
      // Any failure while building or persisting is only logged, so the work unit's result is
      // unaffected.
      logger
          .error("Exception found at the time of persisting entity: {cmSbmLog} "
              + e);
    }
  }

  /**
   * Tells the framework which worker class runs each work unit.
   */
  @Override
  public Class<CmSBMDataUploadBatchWorker> getThreadWorkerClass() {

    return CmSBMDataUploadBatchWorker.class;
  }
}
