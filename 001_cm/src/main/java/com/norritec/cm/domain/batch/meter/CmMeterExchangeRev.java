/*
 * Reads semicolon-separated meter exchange records from every file in the input directory and
 * submits each line to the CMReplaceMER service script. getJobWork turns each non-blank line into
 * a work unit that carries the line and its source file's error file name, then moves the file to
 * the processed directory. Each worker maps the line's fields by position onto the script and
 * invokes it under a savepoint. A failing line is rolled back, appended with its message to the
 * error file, and raised as a To Do entry.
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

public class CmMeterExchangeRev extends CmMeterExchangeRev_Gen {

	private static Logger logger = LoggerFactory
			.getLogger(CmMeterExchangeRev.class);

	// ~ Methods
	// -----------------------------------------------------------------------------------------------------------

	public void validateSoftParameters() {

		// The error and processed directories are created up front because later steps write and
		// move files into them; File.mkdir creates only the last directory of each path, so their
		// parents must already exist.
		File errorFileDirectory = new File(getParameters().getERROR_FILE_PATH());
		if (!errorFileDirectory.isDirectory()) {
			errorFileDirectory.mkdir();
		}
		File processedFileDirectory = new File(getParameters()
				.getPROCESSED_FILE_PATH());
		if (!processedFileDirectory.isDirectory()) {
			processedFileDirectory.mkdir();
		}
	}

	// each non-blank line becomes a work unit; the file is then moved to the
	// processed directory as <name>_processsed_<datestamp>.csv
	public JobWork getJobWork() {

		String fileLine;
		logger.info("start of the get job work>>>>");
		List<ThreadWorkUnit> workUnitList = new ArrayList<ThreadWorkUnit>();
		File filePath = new File(getParameters().getINPUT_FILE_PATH());
		// listFiles returns null when the input path is not a directory, and then no work units
		// are produced.
		File[] files = filePath.listFiles();
		String fileName = null;
		String inputCsv;
		if (files != null) {
			// One timestamp per run, taken from the process date-time, is shared by the processed
			// and error names of every file.
			DateFormat dateFormat = new DateFormat("yyyy_MM_dd_HH_mm_ss");
			String dateTime = dateFormat.format(getProcessDateTime());
			for (File file : files) {
				fileName = file.getName();
				inputCsv = fileName;
				// Keeps the text before the first dot, so meters.v2.csv yields the base name
				// meters.
				if (inputCsv.contains(".")) {
					inputCsv = inputCsv.split("\\.")[0];
				}

				String processedRecFileName = inputCsv + "_processsed_"
						+ dateTime + ".csv";
				String errorRecFileName = inputCsv + "_error_" + dateTime
						+ ".csv";
				String inputFilePath = getParameters().getINPUT_FILE_PATH()
						.trim();

				File inFile = new File(inputFilePath + "/" + fileName);
				Scanner inputFileScanner;

				try {

					inputFileScanner = new Scanner(inFile);

					while (inputFileScanner.hasNextLine()) {

						inputFileScanner.close();
						break;
					}
					BufferedReader br = new BufferedReader(new FileReader(
							inFile));
					while ((fileLine = br.readLine()) != null) {
						if (notBlank(fileLine)) {
							ThreadWorkUnit workUnit = new ThreadWorkUnit();
							// The error file name travels with each unit so that all failing lines
							// of one input file append to the same error file.
							workUnit.addSupplementalData("fileLine", fileLine);
							workUnit.addSupplementalData("errorRecFileName",
									errorRecFileName);
							workUnitList.add(workUnit);
						}
					}
					if (notNull(br)) {
						br.close();
					}
					File processedPath = new File(getParameters()
							.getPROCESSED_FILE_PATH() + "/"
							+ processedRecFileName);
					// The file is moved only after all its lines are queued, so a later run does
					// not read it again from the input directory.
					if (inFile.renameTo(processedPath)) {
						inFile.delete();
					}

				} catch (FileNotFoundException e) {

				} catch (IOException exception) {
					// A read failure moves the whole file to the error directory under its error
					// name; units already queued from it stay in the list.
					File errorPath = new File(getParameters()
							.getERROR_FILE_PATH() + "/" + errorRecFileName);
					if (inFile.renameTo(errorPath)) {
						inFile.delete();
					}
				}
			}
		}
		logger.info("end of the get job work>>>>");
		return createJobWorkForThreadWorkUnitList(workUnitList);
	}

	@Override
	public Class<CmMeterExchangeRev.CmMeterExchangeRevWorker> getThreadWorkerClass() {
		return CmMeterExchangeRev.CmMeterExchangeRevWorker.class;
	}

	// ~ Inner Classes
	// ------------------------------------------------------------------------------------------------------

	public static class CmMeterExchangeRevWorker extends
			CmMeterExchangeRev_Gen.CmMeterExchangeRevWorker_Gen {

		public void initializeThreadWork(
				boolean initializationPreviouslySuccessful)
				throws ThreadAbortedException, RunAbortedException {

		}

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {

			String inputFileLine = unit.getSupplementallData("fileLine")
					.toString();
			String errorRecFileName = unit.getSupplementallData(
					"errorRecFileName").toString();
			File errorRecFile = new File(getParameters().getERROR_FILE_PATH()
					+ "/" + errorRecFileName);
			String[] oldNewFields = { "oldMeterBadgeNumber",
					"newMeterBadgeNumber", "newmeterType", "Manufacturer",
					"netMeter", "Model", "RecievedDate", "ReadDateTime" };

			String[] meterCharType = { "SLCRTNO", "AMRMETER", "MBSTP", "MBXST",
					"MCBSTP", "MMFGSTP", "MISCSTP", "MBSN", "MBXSN", "MCBSNO",
					"MMFGSN", "SEALNO", "MISCSN", "CC120617", "CC121722",
					"CC122206", "ICTR", "IPTR", "LCTR", "LPTR", "CC12KVA",
					"CC12KVAH", "CC12KW", "CC12KWH", "MTRTYP" };

			String[] nonMandate = { "AC_M_REP", "CTCBSN", "CTCBSTP", "MRISN",
					"MRISTP", "MTPSN", "MTPSTP", "MTRSTS", "SCCSNO", "TTBSLN",
					"TTBSLTP" };

			// Fields are consumed in order through the running index count: the eight fixed
			// fields, then reading pairs, the 25 required characteristics, stock location, up to
			// eleven optional characteristics and workedBy.
			String[] arrOfStr = inputFileLine.split(";");
			int count = 0;
			ServiceScriptInstance MeterExchange = ServiceScriptInstance
					.create("CMReplaceMER");
			for (String field : oldNewFields) {
				MeterExchange.getFieldAndMD(field)
						.setXMLValue(arrOfStr[count++]);
			}
			// uom/reading pairs follow until the field after next is a Y/N flag
			while (!arrOfStr[count + 1].equalsIgnoreCase("Y")
					&& !arrOfStr[count + 1].equalsIgnoreCase("N")) {				
					// Example: with fields 8 to 11 as KWH, 1200, S1, Y, at count 8 field 9 is not
					// Y or N, so KWH and 1200 form one readingsList and count becomes 10; field 11
					// is Y, so the loop stops and S1 becomes SLCRTNO. A line with no Y or N in
					// such a position indexes past the array end and throws
					// ArrayIndexOutOfBoundsException.
					Element newReadingList = MeterExchange.getElement().addElement("readingsList");
					newReadingList.addElement("uom").setText(arrOfStr[count++]);
					newReadingList.addElement("reading").setText(arrOfStr[count++]);						
			}
			// All 25 required characteristic types are always added; values missing from the end
			// of the line become empty strings.
			int charNo = 0;
			while (charNo < meterCharType.length) {
				Element meterChars = MeterExchange.getElement().addElement(
						"meterCharacteristic");
				String charValue = count + charNo < arrOfStr.length ? arrOfStr[count + charNo] : "";
				// these positions hold predefined values, the others adhoc ones
				if (charNo == 1 || charNo == 2 || charNo == 3 || charNo == 4
						|| charNo == 5 || charNo == 6 || charNo == 16
						|| charNo == 17 || charNo == 18 || charNo == 19
						|| charNo == 24) {
					// Positions 1 to 6, 16 to 19 and 24 are AMRMETER, MBSTP, MBXST, MCBSTP,
					// MMFGSTP, MISCSTP, ICTR, IPTR, LCTR, LPTR and MTRTYP.
					meterChars.addElement("characteristicValue").setText(charValue);
					
				} else {

					meterChars.addElement("adhocCharacteristicValue").setText(charValue);
				}

				meterChars.addElement("characteristicType").setText(
						meterCharType[0 + charNo]);
				charNo++;
			}
			// Moves past all 25 characteristic positions even when the line ended earlier, so the
			// later bounds checks then fail and stock location, optional characteristics and
			// workedBy stay unset.
			count = count + 0 + charNo;
			if (count < arrOfStr.length)
				MeterExchange.getFieldAndMD("stockLocation").setXMLValue(
						arrOfStr[count++]);
			charNo = 0;
			// Optional characteristics are added only while fields remain, and the first missing
			// one ends the loop, so a shorter line supplies only a leading subset of this list.
			for (String nonMandateName : nonMandate) {				
				if (count < arrOfStr.length) {
					Element meterChars = MeterExchange
						.getElement().addElement("meterCharacteristic");
					// Positions 2, 4, 6, 7 and 10 are CTCBSTP, MRISTP, MTPSTP, MTRSTS and TTBSLTP;
					// the others are sent as adhoc values.
					if (charNo == 2 || charNo == 4 || charNo == 6 || charNo == 7
							|| charNo == 10) {
						meterChars.addElement("characteristicValue").setText(
								arrOfStr[count++]);
					} else {
						meterChars.addElement("adhocCharacteristicValue").setText(
								arrOfStr[count++]);
					}	
					meterChars.addElement("characteristicType").setText(
							nonMandateName);
					charNo++;
					
				} else {
					break;
				}

			}
			// workedBy is set only when the line carries all eleven optional characteristics plus
			// one more field, since the loop above otherwise stops at the line end.
			if (count < arrOfStr.length)
				MeterExchange.getFieldAndMD("workedBy").setXMLValue(
						arrOfStr[count]);

			logger.info("MeterExchange>>>>>>"
					+ MeterExchange.getSchemaInfo());
			if (notNull(MeterExchange.getDocument().asXML())) {
				logger.info("MeterExchange2>>>>>>"
						+ MeterExchange.getDocument().asXML());
			}
			boolean isProcessed = true;
			String savepoint = "MeterAdvising";
			FrameworkSession session = (FrameworkSession) SessionHolder
					.getSession();
			// The savepoint lets a failing script undo only its own changes while the work unit
			// still completes and returns false.
			session.setSavepoint(savepoint);
			try {
				ServiceScriptDispatcher.invoke(MeterExchange);
			} catch (ApplicationError e) {
				session.rollbackToSavepoint(savepoint);
				logger.info("error message >>>>>> "
						+ e.getServerMessage().getMessageText());
				moveRecords(inputFileLine, errorRecFile, e.getServerMessage()
						.getMessageText());
				isProcessed = false;
				// The first field, the old meter badge number, becomes the To Do drill key.
				createToDo(arrOfStr[0], e.getServerMessage());
			}

			return isProcessed;
		}

		/**
		 * Appends the record, two spaces and the error message as one line, creating the file
		 * first if absent; write failures are only printed.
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
		 * Adds a To Do of type CM-MTRAV for role F1_DFLT through F1-AddToDoEntry, copying the
		 * message category, number and parameters.
		 */
		private void createToDo(String oldBadge, ServerMessage msg) {
			BusinessService_Id busSrvIDToDo = new BusinessService_Id(
					"F1-AddToDoEntry");
			BusinessServiceInstance busSrvToDo = BusinessServiceInstance
					.create(busSrvIDToDo.getEntity());
			busSrvToDo.set("toDoType", "CM-MTRAV");
			busSrvToDo.set("toDoRole", "F1_DFLT");
			busSrvToDo.set("drillKey1", oldBadge);
			busSrvToDo.set("messageCategory", new BigDecimal(msg.getCategory()));
			busSrvToDo.set("messageNumber", new BigDecimal(msg.getNumber()
					.toString()));
			MessageParameters messageParameters = msg.getMessageParameters();
			List<Object> parameters = messageParameters.getParameters();
			int iCount;
			int i = 1;
			for (iCount = 0; iCount < messageParameters.getSize(); iCount++) {
				// Parameters map in order to messageParm1, messageParm2 and onward, numbered from
				// one.
				busSrvToDo.set("messageParm" + i, parameters.get(iCount)
						.toString());
				i++;
			}
			BusinessServiceDispatcher.execute(busSrvToDo);
			logger.info("ToDoId : " + busSrvToDo.getString("toDoEntryId"));
		}

	}

}
