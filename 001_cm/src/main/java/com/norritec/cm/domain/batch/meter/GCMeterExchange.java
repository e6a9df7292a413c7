/*
 * Turns every non-blank line of each file in the input directory into a work unit, then has each
 * worker build a meter-replacement service script request from that line's semicolon-separated
 * fields and invoke it. getJobWork reads the files and tags each line with an error-file name made
 * from the source file name and the process date-time. It then moves each fully read file to the
 * processed directory. The worker commits each unit separately; when the script raises an
 * ApplicationError, it rolls back to a savepoint, appends the line and message to the error file,
 * and creates a To Do entry keyed by the old badge number.
 */
package com.norritec.cm.domain.batch.meter;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.domain.common.businessService.BusinessService_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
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

import org.dom4j.Element;

public class GCMeterExchange
    extends GCMeterExchange_Gen {
    /**
     * Static, so the job and every worker instance log through the same logger.
     */
    private static Logger logger = LoggerFactory.getLogger(GCMeterExchange.class);

    /**
     * Creates the error and processed directories that getJobWork and the worker write into; mkdir
     * makes only the last path level, so parent directories must already exist.
     */
    @Override
    public void validateSoftParameters() {
        File errorFileDirectory = new File(this.getParameters().getERROR_FILE_PATH());
        if (!errorFileDirectory.isDirectory()) {
            errorFileDirectory.mkdir();
        }

        File processedFileDirectory = new File(this.getParameters().getPROCESSED_FILE_PATH());
        if (!processedFileDirectory.isDirectory()) {
            processedFileDirectory.mkdir();
        }
    }

    @Override
    public JobWork getJobWork() {
        // Collects lines from all input files in listing order; the whole list becomes one job's
        // work.
        List<ThreadWorkUnit> workUnitList = new ArrayList<>();
        File filePath = new File(this.getParameters().getINPUT_FILE_PATH());
        // listFiles returns null when the input path is not a readable directory, in which case no
        // units are created and an empty job work is returned.
        File[] files = filePath.listFiles();

        String fileName = null;

        if (files != null) {
            // Formatted once per run, so every file in the run gets the same timestamp suffix.
            DateFormat dateFormat = new DateFormat("yyyy_MM_dd_HH_mm_ss");
            String dateTime = dateFormat.format(this.getProcessDateTime());
            for (File file : files) {
                fileName = file.getName();
                String inputCsv = fileName;
                // Keeps only the text before the first dot: "meters.v2.csv" gives "meters", so its
                // errors go to "meters_error_<stamp>.csv".
                if (inputCsv.contains(".")) {
                    inputCsv = inputCsv.split("\\.")[0];
                }
                String processedRecFileName = inputCsv + "_processsed_" + dateTime + ".csv";
                String errorRecFileName = inputCsv + "_error_" + dateTime + ".csv";

                String inputFilePath = this.getParameters().getINPUT_FILE_PATH().trim();
                File inFile = new File(inputFilePath + "/" + fileName);
                try {
                    // A file that cannot be opened throws FileNotFoundException here; that handler
                    // does nothing, so the file stays in the input directory and adds no units.
                    Scanner inputFileScanner = new Scanner(inFile);
                    if (inputFileScanner.hasNextLine()) {// close if file is not empty
                        inputFileScanner.close();
                    }

                    String line;
                    BufferedReader br = new BufferedReader(new FileReader(inFile));
                    while ((line = br.readLine()) != null) {
                        // Each unit carries the raw line plus the error-file name, so all failing
                        // lines from one source file append to the same error file.
                        if (notBlank(line)) {
                            ThreadWorkUnit workUnit = new ThreadWorkUnit();
                            workUnit.addSupplementalData("fileLine", line);
                            workUnit.addSupplementalData("errorRecFileName", errorRecFileName);
                            workUnitList.add(workUnit);
                        }
                    }
                    if (notNull(br)) {
                        br.close();
                    }

                    // Units are queued before this move, so the file goes to the processed
                    // directory whether or not its lines later fail in the worker.
                    File processedPath = new File(this.getParameters().getPROCESSED_FILE_PATH() + "/"
                        + processedRecFileName);
                    if (inFile.renameTo(processedPath)) {
                        inFile.delete();
                    }

                } catch (FileNotFoundException fie) {
                } catch (IOException ie) {
                    // A read failure moves the file to the error directory under the error-file
                    // name, but units already made from the lines read before the failure stay in
                    // the list.
                    File errorPath = new File(this.getParameters().getERROR_FILE_PATH() + "/" + errorRecFileName);
                    if (inFile.renameTo(errorPath)) {
                        inFile.delete();
                    }
                }
            }
        }
        return this.createJobWorkForThreadWorkUnitList(workUnitList);

    }

    @Override
    public Class<GCMeterExchangeWorker> getThreadWorkerClass() {
        // Tells the framework which worker class runs each queued line.
        return GCMeterExchangeWorker.class;
    }

    public static class GCMeterExchangeWorker
        extends GCMeterExchangeWorker_Gen {

        @Override
        public void initializeThreadWork(boolean initializationPreviouslySuccessful)
            throws ThreadAbortedException, RunAbortedException {

        }

        @Override
        public ThreadExecutionStrategy createExecutionStrategy() {
            return new CommitEveryUnitStrategy(this);
        }

        /**
         * Column layout: eight fixed fields, then uom/reading pairs, then 25 mandatory
         * characteristic values, then an optional stock location, up to 11 optional
         * characteristics and an optional worked-by value. Returns false only when the script call
         * raised an ApplicationError.
         */
        @Override
        public boolean executeWorkUnit(ThreadWorkUnit unit)
            throws ThreadAbortedException, RunAbortedException {
            String inputFileLine = unit.getSupplementallData("fileLine").toString();
            String errorRecFileName = unit.getSupplementallData("errorRecFileName").toString();
            File errorRecFile = new File(this.getParameters().getERROR_FILE_PATH() + "/" + errorRecFileName);

            // Set in this order from columns 0 to 7, so a line needs at least these eight fields.
            String[] oldNewFields = { "oldMeterBadgeNumber", "newMeterBadgeNumber", "newmeterType", "Manufacturer",
                    "netMeter", "Model", "RecievedDate", "ReadDateTime" };
            // Exactly 25 types, matching the fixed skip of 25 columns after the characteristic
            // loop.
            String[] meterCharType = { "SLCRTNO", "AMRMETER", "MBSTP", "MBXST", "MCBSTP", "MMFGSTP", "MISCSTP", "MBSN",
                    "MBXSN", "MCBSNO", "MMFGSN", "SEALNO", "MISCSN", "CC120617", "CC121722", "CC122206", "ICTR", "IPTR",
                    "LCTR", "LPTR", "CC12KVA", "CC12KVAH", "CC12KW", "CC12KWH", "MTRTYP" };
            String[] nonMandate = { "AC_M_REP", "CTCBSN", "CTCBSTP", "MRISN", "MRISTP", "MTPSN", "MTPSTP", "MTRSTS",
                    "SCCSNO", "TTBSLN", "TTBSLTP" };
            // String.split drops trailing empty strings, so a line ending in ";;" yields fewer
            // elements; only the characteristic and optional sections check the length.
            String[] arrOfStr = inputFileLine.split(";");
            int count = 0;
            com.norritec.base.api.serviceScript.ServiceScriptInstance MeterExchange =
                    com.norritec.base.api.serviceScript.ServiceScriptInstance.create("CM-ReplaceME");
            for (String field : oldNewFields) {
                MeterExchange.getFieldAndMD(field).setXMLValue(arrOfStr[count++]);
            }
            // uom/reading pairs follow until the field after the next one is a Y/N flag
            while (!arrOfStr[count + 1].equalsIgnoreCase("Y") && !arrOfStr[count + 1].equalsIgnoreCase("N")) {
                // Example: after the fixed fields, count is 8 and columns 8 to 11 are
                // "KWH","1200","S123","Y". Because arr[9] is not Y/N, KWH/1200 is added and count
                // becomes 10. Then arr[11] is "Y", so the loop stops and SLCRTNO gets "S123" and
                // AMRMETER gets "Y".
                Element newReadingList = MeterExchange.getElement().addElement("readingsList");
                newReadingList.addElement("uom").setText(arrOfStr[count++]);
                newReadingList.addElement("reading").setText(arrOfStr[count++]);
            }
            for (int charNo = 0; charNo < meterCharType.length; charNo++) {
                Element meterChars = MeterExchange.getElement().addElement("meterCharacteristic");
                // Missing trailing columns are sent as empty values rather than omitted.
                String charValue = count + charNo < arrOfStr.length ? arrOfStr[count + charNo] : "";
                // Indexes 1 to 6, 16 to 19 and 24 (AMRMETER, the five seal types, ICTR, IPTR,
                // LCTR, LPTR, MTRTYP) go as characteristicValue; the other 14 go as
                // adhocCharacteristicValue.
                if (charNo == 1 || charNo == 2 || charNo == 3 || charNo == 4 || charNo == 5 || charNo == 6
                        || charNo == 16 || charNo == 17 || charNo == 18 || charNo == 19 || charNo == 24) {
                    meterChars.addElement("characteristicValue").setText(charValue);
                } else {
                    meterChars.addElement("adhocCharacteristicValue").setText(charValue);
                }
                meterChars.addElement("characteristicType").setText(meterCharType[0 + charNo]);
            }
            // Skips past the 25 mandatory characteristics. Empty last ones that split dropped are
            // sent empty above.
            count = count + 25;
            // Stock location is sent only if a column follows the 25 characteristics.
            if (count < arrOfStr.length) {
                MeterExchange.getFieldAndMD("stockLocation").setXMLValue(arrOfStr[count++]);
            }
            int charNo = 0;
            for (String nonM : nonMandate) {
                if (count < arrOfStr.length) {
                    Element meterChars = MeterExchange.getElement().addElement("meterCharacteristic");
                    // Indexes 2, 4, 6, 7 and 10 (CTCBSTP, MRISTP, MTPSTP, MTRSTS, TTBSLTP) go as
                    // characteristicValue. The loop stops at the first absent column, so optional
                    // values are matched to types by position only.
                    if (charNo == 2 || charNo == 4 || charNo == 6 || charNo == 7 || charNo == 10) {
                        meterChars.addElement("characteristicValue").setText(arrOfStr[count++]);
                    } else {
                        meterChars.addElement("adhocCharacteristicValue").setText(arrOfStr[count++]);
                    }
                    meterChars.addElement("characteristicType").setText(nonM);
                    charNo++;
                    continue;
                }
                break;
            }
            // Reached with count still in range only if all 11 optional columns were present, so
            // workedBy is read only from the column after them.
            if (count < arrOfStr.length) {
                MeterExchange.getFieldAndMD("workedBy").setXMLValue(arrOfStr[count]);
            }
            logger.info("MeterExchange>>>>>>" + MeterExchange.getSchemaInfo());
            if (notNull(MeterExchange.getDocument().asXML())) {
                logger.info("MeterExchange2>>>>>>" + MeterExchange.getDocument().asXML());
            }
            // The savepoint is set before invoking, so a failed script's changes are undone.
            // createToDo runs after the rollback, so its To Do entry is kept.
            boolean isProcessed = true;
            String savepoint = "MeterAdvising";
            FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
            session.setSavepoint(savepoint);
            try {
                com.norritec.base.api.serviceScript.ServiceScriptDispatcher.invoke(MeterExchange);
            } catch (ApplicationError e) {
                session.rollbackToSavepoint(savepoint);
                logger.info("error message >>>>>> " + e.getServerMessage().getMessageText());
                moveRecords(inputFileLine, errorRecFile, e.getServerMessage().getMessageText());// append
                isProcessed = false;
                createToDo(arrOfStr[0], e.getServerMessage());
            }
            return isProcessed;
        }

        /**
         * Appends "record  message" as one line to the shared error file, creating it on the first
         * failure. An IOException is only printed, so the caller still returns false and creates
         * the To Do.
         */
        private void moveRecords(String record, File file, String errorMsg) {

            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileWriter fw = new FileWriter(file, true);
                BufferedWriter bw = new BufferedWriter(fw);
                bw.write(record + "  ");
                bw.write(errorMsg + "\n");
                bw.close();
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * drillKey1 holds the old badge number from column 0. Message parameters become
         * messageParm1, messageParm2 and so on in list order, so two parameters fill messageParm1
         * and messageParm2.
         */
        private void createToDo(String oldBadge, ServerMessage msg) {
            BusinessService_Id busSrvIDToDo = new BusinessService_Id("F1-AddToDoEntry");
            BusinessServiceInstance busSrvToDo = BusinessServiceInstance
                    .create(busSrvIDToDo.getEntity());
            busSrvToDo.set("toDoType", "CM-MTRAV");
            busSrvToDo.set("toDoRole", "F1_DFLT");
            busSrvToDo.set("drillKey1", oldBadge);
            // The message category and number are passed as ICU BigDecimal values built from their
            // text form.
            busSrvToDo.set("messageCategory", new com.ibm.icu.math.BigDecimal(msg.getCategory()));
            busSrvToDo.set("messageNumber", new com.ibm.icu.math.BigDecimal(msg.getNumber().toString()));

            MessageParameters messageParameters = msg.getMessageParameters();
            List<Object> parameters = messageParameters.getParameters();
            int i = 1;
            for (int iCount = 0; iCount < messageParameters.getSize(); iCount++) {
                busSrvToDo.set(("messageParm") + i, parameters.get(iCount).toString());
                i++;
            }
            BusinessServiceDispatcher.execute(busSrvToDo);
            logger.info("ToDoId : " + busSrvToDo.getString("toDoEntryId"));
        }

    }
}
