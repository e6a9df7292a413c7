package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.toDoEntry.ToDoCreator;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoDrillKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoSortKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoTypeDrillKeyTypes;
import com.norritec.base.domain.todo.toDoType.ToDoTypeRole;
import com.norritec.base.domain.todo.toDoType.ToDoTypeRole_Id;
import com.norritec.base.domain.todo.toDoType.ToDoTypeSortKeyTypes;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.ccb.api.lookup.FieldActivityCreatedByLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepUploadStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityUploadStatusLookup;
import com.norritec.ccb.api.lookup.HowToUseLookup;
import com.norritec.ccb.api.lookup.LocationHistoryTypeLookup;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.OnOffStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.api.lookup.TransitionConditionLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeFieldActivityStepTypes;
import com.norritec.ccb.domain.admin.manufacturer.entity.Manufacturer_Id;
import com.norritec.ccb.domain.admin.manufacturer.entity.Model_Id;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationType;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationTypeRelationship;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationTypeRelationships;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationType_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.meterType.entity.MeterType_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityStepUpload;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUploadException;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUploadFieldActivityStepUploads;
import com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity.FieldActivityUpload_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.MeterLocationHistory;
import com.norritec.ccb.domain.meterread.meter.entity.MeterLocationHistory_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfigurationRegisters;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_DTO;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.CaseCreator;
import com.norritec.ccb.domain.todo.toDoCase.CaseCreatorData;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmMeterChangeOrderBatch extends CmMeterChangeOrderBatch_Gen {
	
	private static Logger logger = LoggerFactory.getLogger(CmMeterChangeOrderBatch.class);
	/**
	 * Timestamp pattern for the run, used in processed and error file names so that each run
	 * writes distinct files.
	 */
	private static final String DATE_FORMAT = "yyyy_MM_dd_HH_mm_ss";
	/**
	 * Pattern for the meter change date and new meter received date columns, parsed with a
	 * midnight time.
	 */
	private static final String RCVD_DATE_FORMAT = "yyyy-MM-dd";
	/**
	 * A row must split into exactly this many fields, indices 0 to 56, before any column past
	 * index 8 is read.
	 */
	private static final int TOTAL_NUMBER_OF_FIELDS = 57;
	private static final int FD_ACCT_ID = 0;
	private static final int FD_NEW_MTR_TYPE = 1;
	private static final int FD_NEW_MTR_MANUFACTURER = 2;
	private static final int FD_MTR_CHG_DT = 3;
	private static final int FD_OLD_BDG_NBR = 4;
	private static final int FD_NEW_BDG_NBR = 5;
	private static final int FD_NEW_MTR_SRL_NBR = 6;
	private static final int FD_NEW_MTR_RCV_DT = 7;
	private static final int FD_INST_MTR_STOCK_LOC = 8;
	/**
	 * Only read when the new meter type has no entry in meterTypeMeterConfigMap.
	 */
	private static final int FD_NEW_MTR_CNFG_TYP = 9;
	/**
	 * Number of whole digits on the new meter's registers; it must equal the length of the full
	 * scale value's integer part.
	 */
	private static final int FD_REG_DGT_LT = 10;
	/**
	 * Index 11 is not read by this code.
	 */
	private static final int FD_REG_FULL_SCAL_VAL = 12;
	private static final int FD_RMV_MTR_STOCK_LOC = 38;
	/**
	 * Columns 39 to 46 hold four (unit of measure, reading) pairs for the new meter: code at the
	 * even index, read at the next.
	 */
	private static final int FD_NEW_UOM_START = 39;
	private static final int FD_NEW_UOM_END = 46;
	/**
	 * Columns 47 to 54 hold four (unit of measure, reading) pairs for the removed meter, in the
	 * same layout as the new meter's columns.
	 */
	private static final int FD_OLD_UOM_START = 47;
	private static final int FD_OLD_UOM_END = 54;
	/**
	 * Set to INITIAL_SYNC_CHAR_VAL on the new meter, main person, service point and service
	 * agreement after a successful change.
	 */
	private static final String INITIAL_SYNC_CHAR_TYPE = "CM-ISYNC";
	private static final String INITIAL_SYNC_CHAR_VAL = "Y";
	/**
	 * The only three meter types a row may carry; each is a key of both the configuration and
	 * voltage maps.
	 */
	private static final String METER_TYPE_3_PHASE_LTCT = "3-PHLTCT";
	private static final String METER_TYPE_1_PHASE = "1-PH-MTR";
	private static final String METER_TYPE_3_PHASE = "3-PH-MTR";
	private static final String METER_VOLT_CHAR_SP = "MTRVOLT";
	/**
	 * These two codes are passed, in this pairing, to updateLineCTLinePTValuefromOldMeter, which
	 * copies the named characteristic from the old meter for 3-PHLTCT meters.
	 */
	private static final String LINE_CT_CHAR = "LPT";
	private static final String LINE_PT_CHAR = "LCT";
	/**
	 * Model code combined with the manufacturer from the file to form the new meter's model id.
	 */
	private static final String DEFAULT_METER_MODEL = "NA";
	/**
	 * Characteristic carrying the removal read remark; its value comes from column 55.
	 */
	private static final String METER_READ_REMARK_REMOVE_CHAR = "REMRDCHR";
	/**
	 * Characteristic carrying the install read remark; it is always set to "OK" regardless of
	 * column 56.
	 */
	private static final String METER_READ_REMARK_INSTALL_CHAR = "INSRDCHR";
	private static final String NEW_METER_ID_CHAR = "METERID";
	private static final String EMVC_CHAR_FA = "EMVC";
	private static final String CASE_STATUS_COMPLETE = "COMPLETE";
	private static final String CASE_STATUS_PENDING = "PENDING";
	private static final String METER_REMARK_MNF = "MNF";
	/**
	 * Premise characteristic used to derive a stock location when the old meter has no stock
	 * location history.
	 */
	private static final String SA_SDO_CHAR_TYPE = "SDO";
	
	/**
	 * Appended to the premise characteristic value, after its first three characters are dropped,
	 * to form a stock location code.
	 */
	private static final String STOCK_LOCATION_SUFFIX = "JE1";
	
	
	/**
	 * Keys under which the case id and field activity id are put into the characteristics map once
	 * those records exist.
	 */
	private static final String CASE_CHAR_TYPE_CD = "CASE";
	private static final String FAID_CHAR_TYPE_CD = "FAID";
	/**
	 * Every new register gets two digits after the decimal point, and its full scale gets the
	 * matching "99" fraction.
	 */
	private static final int DIGITS_ON_RIGHT = 2;
	private static final String DIGITS_ON_RIGHT_FULL_SCALE = "99"; // two nines by default
	
	/**
	 * Reads every file of the input directory line by line; the line text itself travels in the
	 * work unit, so the workers never reopen the file.
	 */
	public JobWork getJobWork() {
		List<ThreadWorkUnit> workUnitList = new ArrayList<ThreadWorkUnit>();
		DateFormat dateFormat = new DateFormat(DATE_FORMAT);
		String processDateTime = dateFormat.format(getProcessDateTime());
		File filePath = new File(getParameters().getINPUT_FILE_PATH());
		File[] files = filePath.listFiles();
		String fileName = null;
		for(File file: files){
			fileName = file.getName();
			String inputCsv = fileName;
			if(inputCsv.contains(".")){
				String inputCSVArray[] = inputCsv.split("\\.");
				inputCsv = inputCSVArray[0];
			}
			// Processed file name, e.g. base "reads" becomes "reads_processsed_" plus the run
			// timestamp plus ".csv".
			String processedRecFileName = inputCsv + "_processsed_" + processDateTime + ".csv"; 
			String inputFilePath = getParameters().getINPUT_FILE_PATH();
			
			/*Setting input file path as per batch param */
			File inFile = new File(inputFilePath+"/"+fileName);
			try{
				Scanner inputFileScanner = new Scanner(inFile);
				if(inputFileScanner.hasNextLine()){
					inputFileScanner.close();
				}
                BufferedReader br = new BufferedReader(new FileReader(inFile));
                String line = "";
                while ((line = br.readLine()) != null) {
                	if(isBlankOrNull(line)){
                		continue;
                	}
                	ThreadWorkUnit workUnit = new ThreadWorkUnit();
                    // Each unit carries the raw line and the base file name; executeWorkUnit reads
                    // them back under the same keys.
                    workUnit.addSupplementalData("fileLine", line);
                    workUnit.addSupplementalData("inputcsv", inputCsv);
                    workUnitList.add(workUnit);                    
                } 
                if(notNull(br)){
                	br.close();
                }
                /*setting the path for processed files as per the batch param*/
                File processedPath = new File(getParameters().getPROCESSED_FILE_PATH()+"/"+processedRecFileName);
                /*renaming the files and moving it to processed folder*/
                inFile.renameTo(processedPath);	 
			}
			catch(IOException exception){
				// On a read failure the file goes to the error directory; lines queued before the
				// failure stay in the work list and are still processed.
				File errorPath = new File(getParameters().getERROR_FILE_PATH()+"/"+inputCsv+"_error_"+processDateTime+".csv");
				if(inFile.renameTo(errorPath)){
					inFile.delete();
				}
			}
		}
		// Every queued line from every file becomes one thread work unit in a single job.
		return createJobWorkForThreadWorkUnitList(workUnitList);
	}
	@Override
	public void validateSoftParameters(boolean validateOnly) {
		File errorFileDirectory = new File(getParameters().getERROR_FILE_PATH());
		if (!errorFileDirectory.isDirectory()) {
			errorFileDirectory.mkdir();
		}
		File processedFileDirectory = new File(getParameters().getPROCESSED_FILE_PATH());
		if (!processedFileDirectory.isDirectory()) {
			processedFileDirectory.mkdir();
		}
		File inputFileDirectory = new File(getParameters().getINPUT_FILE_PATH());
		if (!inputFileDirectory.isDirectory()) {
			addError(MessageRepository.mco_invalidDirectory(getParameters().getINPUT_FILE_PATH()));
		}
		ToDoType toDoType = getParameters().getTO_DO_TYPE();
		Role toDoRole = getParameters().getTO_DO_ROLE();
		if(!isNull(toDoRole)){
			ToDoTypeRole_Id toDoTypeRoleId = new ToDoTypeRole_Id(toDoType,toDoRole);
			if(isNull(toDoTypeRoleId.getEntity())){
				addError(MessageRepository.mco_invalidToDoRoleforToDoType(toDoRole.getId().getTrimmedValue(), toDoType.getId().getTrimmedValue()));
			}
		}
		super.validateSoftParameters(validateOnly);
	}

	public Class<CmMeterChangeOrderBatchWorker> getThreadWorkerClass() {
		return CmMeterChangeOrderBatchWorker.class;
	}

	/**
	 * Processes one input line per work unit; the maps and lists below are filled in
	 * initializeThreadWork and only read afterwards.
	 */
	public static class CmMeterChangeOrderBatchWorker extends CmMeterChangeOrderBatchWorker_Gen {		
		/**
		 * Column index to characteristic type code; executeWorkUnit copies each listed column's
		 * text into the characteristics map under that code.
		 */
		private final HashMap<Integer,String> charPositionMap = new HashMap<Integer,String>();
		/**
		 * Characteristic types written on the field activity, in this order, when present in the
		 * characteristics map.
		 */
		private final ArrayList<String> fieldActivityCharList = new ArrayList<String>((Collection<? extends String>) Arrays.asList("MTRVOLT","MSBS2","MSBT2","MSBS1","MSET2","MSEAL1","REV_PULS","MSBT1","MSEB1","MSEAL2","INSRDCHR","DIAL_PTR","SUM_CTR","DIAL_CTR","INTR_CTR","REMRDCHR","LCT","LPT","MSB2","MSET1","MSEST","MSEST2","METERID","EMVC","CASE","MTSN","MTST"));
		/**
		 * Characteristic types written on the new meter when present in the characteristics map,
		 * each effective on the meter change date.
		 */
		private final ArrayList<String> meterCharList = new ArrayList<String>((Collection<? extends String>) Arrays.asList("MSEST2","MSBS2","MSET1","MSB2","MSEST","LPT","LCT","INTR_CTR","SUM_CTR","DIAL_CTR","DIAL_PTR","MSEAL2","MSEB1","MSBT1","REV_PULS","MSEAL1","MSET2","MSBS1","MSBT2","CM-ISYNC","MTSN","MTST"));
		/**
		 * Characteristic types written on the case; list order decides their sequence numbers.
		 */
		private final ArrayList<String> caseCharList = new ArrayList<String>((Collection<? extends String>) Arrays.asList("MTRVOLT","MSEST","MSEST2","FAID"));
		
		/**
		 * Meter type to meter configuration type; every accepted type has an entry, so the
		 * configuration type never comes from the file for those types.
		 */
		private final HashMap<String,String> meterTypeMeterConfigMap = new HashMap<String,String>();
		/**
		 * Meter type to the voltage value that replaces the MTRVOLT column from the file.
		 */
		private final HashMap<String,String> meterTypeVoltageMap = new HashMap<String,String>();
		/**
		 * Run timestamp formatted once per thread and used in the error file name.
		 */
		private String processDateTime;
		ToDoType toDoType;
		Role toDoRole;
		CaseType caseType;
		FieldActivityType fieldActivityType;
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}
		@Override
		public void initializeThreadWork(boolean restarting) throws ThreadAbortedException, RunAbortedException {
			toDoType = getParameters().getTO_DO_TYPE();
			toDoRole = getParameters().getTO_DO_ROLE();
			caseType = getParameters().getCASE_TYPE();
			fieldActivityType = getParameters().getFA_TYPE();
			
			
			meterTypeMeterConfigMap.put(METER_TYPE_1_PHASE, "MCT-11");
			meterTypeMeterConfigMap.put(METER_TYPE_3_PHASE, "MCT-9");
			meterTypeMeterConfigMap.put(METER_TYPE_3_PHASE_LTCT, "MCT-9");
			Collections.unmodifiableMap(meterTypeMeterConfigMap);

			meterTypeVoltageMap.put(METER_TYPE_1_PHASE, "0.230");
			meterTypeVoltageMap.put(METER_TYPE_3_PHASE, "0.400");
			meterTypeVoltageMap.put(METER_TYPE_3_PHASE_LTCT, "0.400");
			Collections.unmodifiableMap(meterTypeVoltageMap);			
			
			charPositionMap.put(13,"MTRVOLT");
			charPositionMap.put(14,"LPT");
			charPositionMap.put(15,"LCT");
			charPositionMap.put(16,"INTR_CTR");
			charPositionMap.put(17,"SUM_CTR");
			charPositionMap.put(18,"DIAL_CTR");
			charPositionMap.put(19,"DIAL_PTR");
			charPositionMap.put(22,"MF");
			charPositionMap.put(23,"MSEB1");
			charPositionMap.put(24,"MSBT1");
			charPositionMap.put(25,"MSB2");
			charPositionMap.put(26,"MSBT2");
			charPositionMap.put(27,"REV_PULS");
			charPositionMap.put(28,"MSEAL1");
			charPositionMap.put(29,"MSEAL2");
			charPositionMap.put(30,"MSET1");	
			charPositionMap.put(31,"MSET2");	
			charPositionMap.put(32,"MTSN");
			charPositionMap.put(33,"MTST");	
			charPositionMap.put(34,"MSBS1");	
			charPositionMap.put(35,"MSBS2");	
			charPositionMap.put(36,"MSEST");	
			charPositionMap.put(37,"MSEST2");	
			charPositionMap.put(55,"REMRDCHR");	
			charPositionMap.put(56,"INSRDCHR");	
			Collections.unmodifiableMap(charPositionMap);
			
			Collections.unmodifiableList(fieldActivityCharList);
			Collections.unmodifiableList(caseCharList);
			Collections.unmodifiableList(meterCharList);
			
			DateFormat dateFormat = new DateFormat(DATE_FORMAT);
			// Same pattern as the batch's file names, so the error file names match the processed
			// file names of the run.
			processDateTime = dateFormat.format(getProcessDateTime());
			super.initializeThreadWork(restarting);
		}
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			DateFormat dateFormat = new DateFormat(RCVD_DATE_FORMAT);
			String inputFileLine = unit.getSupplementallData("fileLine").toString();
			String inputCsvFile = unit.getSupplementallData("inputcsv").toString();
			// One error file per input file, run and thread, e.g. "reads_error_<timestamp>_2.csv"
			// for thread 2, so threads never append to the same file.
			File errorRecFile = new File(getParameters().getERROR_FILE_PATH()+"/"+inputCsvFile+"_error_"+processDateTime+"_"+getBatchThreadNumber()+".csv");
			// String.split takes the delimiter as a regular expression and drops trailing empty
			// strings, so a row ending in empty fields comes out shorter and fails the field count
			// check.
			String[]  csvValueArray = inputFileLine.split(getParameters().getFIELDS_DELIMITER());
						
			Time time = new Time(00, 00, 00);
			// Trims every field in place and rejects the row on the first blank one; fieldAt is
			// used because the row may be too short to hold index 4.
			for (int i = 0; i < csvValueArray.length; i++) {
				csvValueArray[i] = csvValueArray[i].trim();
				
				if (isBlankOrNull(csvValueArray[i])) {
					createToDoEntry(MessageRepository.mco_BlankInputs(fieldAt(csvValueArray, 0), fieldAt(csvValueArray, FD_OLD_BDG_NBR)), inputCsvFile, fieldAt(csvValueArray, 0), fieldAt(csvValueArray, FD_OLD_BDG_NBR), inputFileLine, errorRecFile);
					return true;
				}
			}
			// At least nine fields are needed before columns 0 to 8 are read; a full length check
			// comes later, after the account and type checks.
			if(csvValueArray.length <= FD_INST_MTR_STOCK_LOC){
				createToDoEntry(MessageRepository.mco_MissingInputs(fieldAt(csvValueArray, FD_ACCT_ID), fieldAt(csvValueArray, FD_OLD_BDG_NBR)), inputCsvFile, fieldAt(csvValueArray, FD_ACCT_ID), fieldAt(csvValueArray, FD_OLD_BDG_NBR), inputFileLine, errorRecFile);
				return true;
			}
			String strAccountId = csvValueArray[FD_ACCT_ID];
			String strNewMeterType = csvValueArray[FD_NEW_MTR_TYPE];
			String strNewMeterManufacturer = csvValueArray[FD_NEW_MTR_MANUFACTURER];
			// Only the parsed values below are used past the date checks.
			Date meterChangeDate = new Date(1, 1, 1);
			DateTime meterChangeDateTime = new DateTime(meterChangeDate, time);
			String strOldMeterBadgeNumber = csvValueArray[FD_OLD_BDG_NBR];
			String strNewMeterBadgeNumber = csvValueArray[FD_NEW_BDG_NBR];
			String strNewMeterSerialNumber = csvValueArray[FD_NEW_MTR_SRL_NBR];
			Date newMeterReceivedDate = new Date(1, 1, 1);
			DateTime newMeterReceivedDateTime = new DateTime(newMeterReceivedDate, time);
			
			String strNewMeterStockLocation = csvValueArray[FD_INST_MTR_STOCK_LOC];
			String strNewMeterConfigType = "";
			// The account must exist; its main person is looked up only after the type and length
			// checks.
			Account account = new Account_Id(strAccountId).getEntity();
			Person mainPerson = null;
			if(isNull(account)){
				createToDoEntry(MessageRepository.mco_InvalidAccount(strAccountId), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
				return true;
			} 
			// Meter type is checked against the three supported codes before the field count, so a
			// short row with a bad type reports the type error.
			if(!strNewMeterType.equals(METER_TYPE_1_PHASE) && !strNewMeterType.equals(METER_TYPE_3_PHASE) && !strNewMeterType.equals(METER_TYPE_3_PHASE_LTCT)){
				createToDoEntry(MessageRepository.mco_InvalidMeterType(strAccountId,strOldMeterBadgeNumber), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
				return true;
			}
				
			if(meterTypeMeterConfigMap.containsKey(strNewMeterType)){
				strNewMeterConfigType = meterTypeMeterConfigMap.get(strNewMeterType);	
			} 
			else {
				strNewMeterConfigType = csvValueArray[FD_NEW_MTR_CNFG_TYP];
			}
			
			/* Validation on fields */
			if(csvValueArray.length != TOTAL_NUMBER_OF_FIELDS){
				createToDoEntry(MessageRepository.mco_MissingInputs(strAccountId, strOldMeterBadgeNumber), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
				return true;
			}
			
			String strOldMeterStockLocation = csvValueArray[FD_RMV_MTR_STOCK_LOC];
			
			int newMeterDigitsOnLeft = 0;
			double newMeterfullScaleValue = 0.0d;
			
			HashMap<String,String> characteristicsMap = new HashMap<String,String>();
			HashMap<String,Double> oldMeterReadMap = new HashMap<String,Double>();
			HashMap<String,Double> newMeterReadMap = new HashMap<String,Double>();
			// Null when no account person is flagged as main customer.
			mainPerson = getMainPerson(account);
			
			try{
				meterChangeDate = dateFormat.parseDate(csvValueArray[FD_MTR_CHG_DT]);
				meterChangeDateTime = new DateTime(meterChangeDate, time);
			}
			catch(DateFormatParseException e){
				createToDoEntry(MessageRepository.mco_DateFormatIncorrect(strAccountId, strOldMeterBadgeNumber, "Meter Change Date"), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
				return true;
			}	
			try{
				newMeterReceivedDate = dateFormat.parseDate(csvValueArray[FD_NEW_MTR_RCV_DT]);
				newMeterReceivedDateTime = new DateTime(newMeterReceivedDate, time);
			}
			catch(DateFormatParseException e){
				createToDoEntry(MessageRepository.mco_DateFormatIncorrect(strAccountId, strOldMeterBadgeNumber, "Meter Received Date"), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
				return true;
			}	
			
			/*digits on left must be numeric */
			try{
				// Digits on the left must be a plain integer.
				newMeterDigitsOnLeft = Integer.parseInt(csvValueArray[FD_REG_DGT_LT]);
			}
			catch(NumberFormatException numberFromatException){
				createToDoEntry(MessageRepository.mco_numericFormatIncorrect(strAccountId, strOldMeterBadgeNumber, "DIGITS LEFT"), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
				return true;
			}
			
			try{
				
				// Only the integer part of the full scale is checked; any decimal part in the file
				// is dropped.
				String strFullScaleValue = csvValueArray[FD_REG_FULL_SCAL_VAL];
				String leftRightvalueArray[] = new String[0];
				if(strFullScaleValue.contains(".")){
					leftRightvalueArray = strFullScaleValue.split("\\.");
					strFullScaleValue = leftRightvalueArray[0];
				}
				String regex = "9+";
				/*Checking full scale value and number of digit on left are same in length along with that full scale should have all nines
				* If both the conditions are met next step is taken otherwise error ToDo is created
				*/
				
				if(strFullScaleValue.length()!=newMeterDigitsOnLeft || !strFullScaleValue.matches(regex) ){
					
					createToDoEntry(MessageRepository.mco_digitOnLeftDigitOnRightNotMatchFullScale(strAccountId, strOldMeterBadgeNumber), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
					return true;
				}
				
				// Fraction is always ".99", e.g. "99999" becomes 99999.99.
				String strFinalFullScaleVale = strFullScaleValue + "." + DIGITS_ON_RIGHT_FULL_SCALE;
				newMeterfullScaleValue = Double.parseDouble(strFinalFullScaleVale);
			}
			catch(NumberFormatException numberFromatException){
				createToDoEntry(MessageRepository.mco_numericFormatIncorrect(strAccountId, strOldMeterBadgeNumber, "FULL SCALE VALUE"), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
				return true;
			}
			
			//Old meter reads by UOM
			for(int i = FD_OLD_UOM_START; i <= FD_OLD_UOM_END; i=i+2){
				if(oldMeterReadMap.containsKey(csvValueArray[i])){
					createToDoEntry(MessageRepository.mco_MultipleReadsUOM(strAccountId, strOldMeterBadgeNumber, csvValueArray[i]), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
					return true;
				}
				if(!isBlankOrNull(csvValueArray[i])){
					double read = 0.0d;
					try{
						// The read sits in the column right after its unit of measure code and
						// must parse as a double.
						read = Double.parseDouble(csvValueArray[i+1]);
					}
					catch(NumberFormatException ne){
						createToDoEntry(MessageRepository.mco_numericFormatIncorrect(strAccountId, strOldMeterBadgeNumber, "UOM READ"), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
						return true;
					}
					oldMeterReadMap.put(csvValueArray[i], read);
				}
			}
			
			//New meter reads by UOM
			for(int i = FD_NEW_UOM_START; i <= FD_NEW_UOM_END; i=i+2){
				if(newMeterReadMap.containsKey(csvValueArray[i])){
					createToDoEntry(MessageRepository.mco_MultipleReadsUOM(strAccountId, strOldMeterBadgeNumber, csvValueArray[i]), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
					return true;
				}
				if(!isBlankOrNull(csvValueArray[i])){
					double read = 0.0d;
					try{
						read = Double.parseDouble(csvValueArray[i+1]);
					}
					catch(NumberFormatException ne){
						createToDoEntry(MessageRepository.mco_numericFormatIncorrect(strAccountId, strOldMeterBadgeNumber, "UOM READ"), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
						return true;
					}
					newMeterReadMap.put(csvValueArray[i], read);
				}
			}
			
			//characteristicsMap updation
			Set<Integer> charKeySet = charPositionMap.keySet();
			
			// Copies each mapped column's trimmed text, e.g. column 36 becomes the MSEST value.
			for(Integer position : charKeySet){
				characteristicsMap.put(charPositionMap.get(position), csvValueArray[position]);				
			}

			// Overwrites the value taken from column 56, so the install remark is always "OK".
			characteristicsMap.put(METER_READ_REMARK_INSTALL_CHAR,"OK");
			
			
			// Every accepted type has a voltage entry, so column 13's value is always replaced by
			// 0.230 or 0.400.
			if(meterTypeVoltageMap.containsKey(strNewMeterType)){
				characteristicsMap.put(METER_VOLT_CHAR_SP,meterTypeVoltageMap.get(strNewMeterType));
			}
			// Finds the installation of the old badge on this account that is in effect at the
			// change date.
			Query<QueryResultRow> queryResult = verifyMeterInstalledForAccount(meterChangeDateTime, account, strOldMeterBadgeNumber);
			
			/*Checking count of result set */
			List<QueryResultRow> queryResultList = queryResult.list();
			// No row means the old meter is not installed for the account at that date.
			if(!isNull(queryResultList) && queryResultList.size() != 0){
				
				/*Checking count of result set from verifyMeterInstalledForAccount method */
				if(queryResultList.size()>1){
					createToDoEntry(MessageRepository.mco_multipleSASP(strAccountId, strOldMeterBadgeNumber), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
					return true;
				}
				
				ServicePoint_Id servicePointId = (ServicePoint_Id) queryResultList.get(0).getId("servicePoint", ServicePoint.class);
				ServiceAgreement_Id serviceAgreementId = (ServiceAgreement_Id) queryResultList.get(0).getId("serviceAgreement", ServiceAgreement.class);
				MeterConfiguration_Id oldMeterConfigurationId = (MeterConfiguration_Id) queryResultList.get(0).getId("meterConfiguration",MeterConfiguration.class);
				
				/*
				* A removal read remarked MNF is not processed; a ToDo is created instead.
				*/
				String oldMeterRemarks = characteristicsMap.get(METER_READ_REMARK_REMOVE_CHAR);
				String newMeterRemarks = characteristicsMap.get(METER_READ_REMARK_INSTALL_CHAR);
				// MNF is tested first, so checkMeterRead runs only for other remarks;
				// checkMeterRead returns false when an earlier billable read is higher than the
				// file's removal read.
				if(!oldMeterRemarks.equals(METER_REMARK_MNF) && checkMeterRead(oldMeterReadMap, oldMeterConfigurationId, meterChangeDateTime, oldMeterRemarks)){
					String tempSp = "MCO";
					FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
					session.setSavepoint(tempSp);
					
					try{						
						// The new meter is stocked at the same location the old one is returned
						// to.
						strOldMeterStockLocation = getStockLocation(oldMeterConfigurationId.getEntity(),servicePointId.getEntity().getPremise(), strOldMeterBadgeNumber, strAccountId);
						strNewMeterStockLocation = strOldMeterStockLocation;
						
						/*
						 * If the new meter type is 3-PHLTCT, take the LPT and LCT char values from the old meter
						 */
						
						updateLineCTLinePTValuefromOldMeter(oldMeterConfigurationId.getEntity().getMeter(),characteristicsMap,strNewMeterType,LINE_CT_CHAR,strOldMeterBadgeNumber,strAccountId);
						updateLineCTLinePTValuefromOldMeter(oldMeterConfigurationId.getEntity().getMeter(),characteristicsMap,strNewMeterType,LINE_PT_CHAR,strOldMeterBadgeNumber,strAccountId);
						
						/**Create new Meter*/
						Meter newMeter = createMeter(strNewMeterType, strNewMeterManufacturer, 
								strNewMeterBadgeNumber, newMeterReceivedDateTime, strNewMeterSerialNumber, 
								strNewMeterStockLocation);
						// The new meter id, the EMVC value and the initial sync flag are added
						// before the meter characteristics are written, so each reaches whichever
						// target lists contain it.
						characteristicsMap.put(NEW_METER_ID_CHAR, newMeter.getId().getTrimmedValue());
						characteristicsMap.put(EMVC_CHAR_FA, "1");
						characteristicsMap.put(INITIAL_SYNC_CHAR_TYPE, INITIAL_SYNC_CHAR_VAL);
						/**Add meter characteristics*/
						createMeterCharacteristics(characteristicsMap, newMeter, meterChangeDate);
						/**Create meter configuration */
						MeterConfiguration newMeterConfiguration = createMeterConfiguration(
								newMeter, newMeterDigitsOnLeft, newMeterfullScaleValue, newMeterReadMap, newMeterReceivedDateTime, 
								strNewMeterConfigType);
						/**Create Case */
						ToDoCase toDoCase = createCase(account, servicePointId.getEntity(), mainPerson);
						
						characteristicsMap.put(CASE_CHAR_TYPE_CD, toDoCase.getId().getTrimmedValue());
						
						/**Create FieldActivity and FieldActivity characteristics. */
						FieldActivity fieldActivity = createFieldActivity(servicePointId.getEntity(), characteristicsMap, meterChangeDateTime, newMeter.getId().getTrimmedValue());
						/**Create FieldActivityUpload and CompleteActivity.*/
						createFieldActivityUpload(fieldActivity, oldMeterConfigurationId.getEntity(), oldMeterReadMap, newMeterConfiguration, 
								newMeterReadMap, meterChangeDateTime, strOldMeterStockLocation, strNewMeterStockLocation, strAccountId, session, oldMeterRemarks, newMeterRemarks);
						/*setting case characteristics*/
						
						characteristicsMap.put(FAID_CHAR_TYPE_CD, fieldActivity.getId().getTrimmedValue());
						createCaseCharacteristics(characteristicsMap ,toDoCase);
						/*Activate the case*/
						toDoCase.autoTransitionCase(null, TransitionConditionLookup.constants.NOT_APPLICABLE,Bool.FALSE);
						/*Adding remarks to the meter read */
						addRemarksAndCharToMeterRead(oldMeterConfigurationId, meterChangeDateTime, oldMeterRemarks, METER_READ_REMARK_REMOVE_CHAR);
						// The install read is looked up one second after the change time, matching
						// the time used for the install step in createFieldActivityUpload.
						addRemarksAndCharToMeterRead(newMeterConfiguration.getId(), meterChangeDateTime.addSeconds(1), newMeterRemarks, METER_READ_REMARK_INSTALL_CHAR);
						/*set these characteristic on person, service point and service agreement.*/
						addPersonCharacteristic(mainPerson.getId(), INITIAL_SYNC_CHAR_TYPE, INITIAL_SYNC_CHAR_VAL);
						addServicePointCharacteristic(servicePointId, INITIAL_SYNC_CHAR_TYPE, INITIAL_SYNC_CHAR_VAL);
						addServiceAgreementCharacteristic(serviceAgreementId, INITIAL_SYNC_CHAR_TYPE, INITIAL_SYNC_CHAR_VAL);
					}
					catch(ApplicationError serverError){
						session.flush();
						session.clear();
						session.rollbackToSavepoint(tempSp);
						createToDoEntry(serverError.getServerMessage(), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
						return true;
					}
					catch(Exception e){
						// Any other exception is rolled back the same way and reported with its
						// message, or with a pointer to the system logs when it has no message.
						session.flush();
						session.rollbackToSavepoint(tempSp);
						if (!isNull(e) && !isNull(e.getMessage())) {
							createToDoEntry(MessageRepository.mco_genericError(strAccountId, strOldMeterBadgeNumber, e.getMessage()), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
						} else {
							createToDoEntry(MessageRepository.mco_genericError(strAccountId, strOldMeterBadgeNumber,"Please check system logs"), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
						}
						return true;
			        }
				} else {
					// Reached when the remark is MNF or when checkMeterRead found a higher earlier
					// read.
					if(oldMeterRemarks.equals(METER_REMARK_MNF)){
						createToDoEntry(MessageRepository.mco_ReadMNF(strOldMeterBadgeNumber, strAccountId), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
					} else {
						createToDoEntry(MessageRepository.mco_ReadLessthanPrevious(strOldMeterBadgeNumber,strAccountId), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
					}
					return true;
				}
			}else {
				createToDoEntry(MessageRepository.mco_AccountMeterInvalid(strAccountId,strOldMeterBadgeNumber), inputCsvFile, strAccountId, strOldMeterBadgeNumber, inputFileLine, errorRecFile);
			    return true;
			}			
			return true;
		}
		/**
		 * Builds an XML request for the CM-FieldActivityMCO business object, with the configured
		 * field activity type, the service point, and creation and schedule times equal to the
		 * change time. It adds one characteristic element per listed type found in the map and
		 * returns the entity named by the response's fieldActivityId.
		 */
		private FieldActivity createFieldActivity(ServicePoint servicePoint, HashMap<String, String> characteristicsMap, DateTime meterChangeDateTime,String strMeterId) {
			
			SessionHolder.getSession().startChanges();
			Document fieldActivityRequest = DocumentHelper.createDocument();
			Document fieldActivityResponse = DocumentHelper.createDocument();
			Element reqRoot = fieldActivityRequest.addElement("CM-FieldActivityMCO");
			reqRoot.addElement("fieldActivityType").addText(fieldActivityType.getId().getTrimmedValue());
			reqRoot.addElement("servicePointId").addText(servicePoint.getId().getTrimmedValue());
			reqRoot.addElement("createdBy").addText(FieldActivityCreatedByLookup.constants.ONLINE_USER.trimmedValue());
			reqRoot.addElement("creationDateTime").addText(meterChangeDateTime.toString());
			reqRoot.addElement("scheduleDateTimeStart").addText(meterChangeDateTime.toString());
			reqRoot.addElement("user").addText(getActiveContextUser().getId().getTrimmedValue());
			CharacteristicType charType;
			// Types missing from the map are skipped, and each element is written with sequence 1.
			for (String charTypeStr: fieldActivityCharList){
				if(!characteristicsMap.containsKey(charTypeStr)){
					continue;
				}
				String charValue = characteristicsMap.get(charTypeStr);
				charType = new CharacteristicType_Id(charTypeStr).getEntity();
				Element faCharList = reqRoot.addElement("fieldActivityCharacteristic");
				faCharList.addElement("characteristicType").addText(charTypeStr);
				faCharList.addElement("sequence").addText("1");
				// The value goes into the element matching the characteristic type's kind: ad hoc,
				// predefined or foreign key.
				if(charType.getCharacteristicType().isAdhocValue()){
					faCharList.addElement("adhocCharacteristicValue").addText(charValue);
				}
				else if (charType.getCharacteristicType().isPredefinedValue()) {
					faCharList.addElement("characteristicValue").addText(charValue);
				}
				else if (charType.getCharacteristicType().isForeignKeyValue()) {
					faCharList.addElement("characteristicValueForeignKey1").addText(charValue);
				}
			}
			// The add call returns the response document, from which the new field activity id is
			// read.
			fieldActivityResponse = BusinessObjectDispatcher.add(fieldActivityRequest);
			Element updaterequestRoot = fieldActivityResponse.getRootElement();
			String strfieldActivityId = updaterequestRoot.elementText("fieldActivityId");
			FieldActivity fieldActivity = new FieldActivity_Id(strfieldActivityId).getEntity();
			SessionHolder.getSession().saveChanges();
			return fieldActivity;
		}
		/**
		 * Fills a page for the CILOFSUP service with the field activity id, pending status, the
		 * complete switches, the two read remark characteristics and one step per remove or
		 * install step type. It then reloads the upload stored under the field activity id, and
		 * the first exception found on any step upload is thrown as ApplicationError.
		 */
		private void createFieldActivityUpload(FieldActivity fieldActivity,MeterConfiguration oldMeterConfiguration, HashMap<String,Double> oldMeterReadMap ,
				MeterConfiguration newMeterConfiguration,HashMap<String,Double> newMeterReadMap, DateTime dateTime, String strOldMeterStockLocation,
				String strNewMeterStockLocation, String strAccount, FrameworkSession session, String oldmeterReadRemarks, String newMeterReadRemarks) {
			PageBody faUploadPageBody = new PageBody();
			faUploadPageBody.put("FA_ID", fieldActivity.getId().getTrimmedValue());
			faUploadPageBody.put("ACTION_COMPLETE_SW", true);
			faUploadPageBody.put("COMPLETE_IND_SW", true);
			faUploadPageBody.put("FA_UP_STATUS_FLG", FieldActivityUploadStatusLookup.constants.PENDING.getLookupValue().fetchIdFieldValue());
			faUploadPageBody.put("WORKED_BY", " ");
			faUploadPageBody.put("WORK_DTTM", dateTime.toString());
			ItemList<ListBody> charList = faUploadPageBody.newList("FA_STGUP_CHAR");
			// Removal and install remarks are both sent as upload characteristics with sequence 1.
			addFieldActivityUploadChar(oldmeterReadRemarks, charList, METER_READ_REMARK_REMOVE_CHAR);
			addFieldActivityUploadChar(newMeterReadRemarks, charList, METER_READ_REMARK_INSTALL_CHAR);
			ItemList<ListBody> regList = faUploadPageBody.newList("FA_STEP");
			FieldActivityTypeFieldActivityStepTypes faTypeFaActivityStepTypes =  fieldActivity.getFieldActivityType().getFieldActivityStepTypes();
			Iterator<FieldActivityStepType> iterator = faTypeFaActivityStepTypes.iterator();
			// Step types whose action is neither remove nor install add no step to the upload.
			while(iterator.hasNext()){
				FieldActivityStepType fieldActivityStepType = iterator.next();
				if(fieldActivityStepType.getFaStepTypeAction().isRemoveMeter()){
					addFieldActivityUploadStep(regList,fieldActivity, FieldActivityStepTypeActionLookup.constants.REMOVE_METER, fieldActivityStepType.fetchIdStepSequence() ,dateTime, oldMeterConfiguration, oldMeterReadMap, strOldMeterStockLocation, strAccount);
				} else if(fieldActivityStepType.getFaStepTypeAction().isInstallMeter()){
					// Install step is stamped one second after the removal so that the install
					// follows the removal in time.
					addFieldActivityUploadStep(regList,fieldActivity, FieldActivityStepTypeActionLookup.constants.INSTALL_METER, fieldActivityStepType.fetchIdStepSequence() ,dateTime.addSeconds(1), newMeterConfiguration, newMeterReadMap, strNewMeterStockLocation, strAccount);
				}
			}
			ServiceDispatcher.addItemInSession("CILOFSUP", faUploadPageBody, session.getRequestContext(), ServiceExecutionPolicy.FULLY_SECURED_INTERNAL);
			
			// The upload record shares the field activity's id, which lets the results be read
			// back right after the service call.
			FieldActivityUpload fieldActivityUpload =  new FieldActivityUpload_Id(fieldActivity.getId()).getEntity();
			FieldActivityUploadFieldActivityStepUploads fieldActivityStepUploads =  fieldActivityUpload.getFieldActivityStepUploads(); 
			Iterator<FieldActivityStepUpload> stepUploadIterator =  fieldActivityStepUploads.iterator();
			while(stepUploadIterator.hasNext()){
				FieldActivityStepUpload fieldActivityStepUpload =  stepUploadIterator.next();
				// Only the first exception of the first failing step goes into the error message.
				if(!fieldActivityStepUpload.getFieldActivityUploadExceptions().isEmpty()){
					FieldActivityUploadException fieldActivityUploadException = fieldActivityStepUpload.getFieldActivityUploadExceptions().iterator().next();
					throw new ApplicationError(MessageRepository.mco_genericError(strAccount,
							oldMeterConfiguration.getMeter().getBadgeNumber(), "Error in FA Upload completion: "+ 
							fieldActivityUploadException.getExpandedMessage()));
				}
			}
		}
		/**
		 * Adds one upload characteristic row with sequence 1, putting the remark in the value
		 * field that matches the characteristic type's kind.
		 */
		private void addFieldActivityUploadChar(
				String meterReadRemarks,
				ItemList<ListBody> charList, String strCharType) {
			CharacteristicType charType = new CharacteristicType_Id(strCharType).getEntity(); 
			ListBody listBody = charList.newListBody();
			listBody.put("CHAR_TYPE_CD", strCharType);
			listBody.put("SEQ_NUM", BigInteger.ONE);
			if(charType.getCharacteristicType().equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)){
				listBody.put("CHAR_VAL", meterReadRemarks);
			} else if(charType.getCharacteristicType().equals(CharacteristicTypeLookup.constants.ADHOC_VALUE)){
				listBody.put("ADHOC_CHAR_VAL", meterReadRemarks);
			} else if(charType.getCharacteristicType().equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE)){
				listBody.put("CHAR_VAL_FK1", meterReadRemarks);
			}
		}
		/**
		 * Uses the stock location of the old meter's most recent STOCK location history entry.
		 * Without one, it takes the premise's effective SDO characteristic value, drops its first
		 * three characters and adds "JE1", e.g. "ABC123" gives "123JE1".
		 */
		private String getStockLocation(MeterConfiguration oldMeterConfiguration, Premise premise, String strMeterBadge, String strAccountId){
			String strMeterLocation = "";
			ListFilter<MeterLocationHistory> meterLocFilter = oldMeterConfiguration.getMeter().getLocationHistories().createFilter("WHERE this.locationHistoryType =:locationHistoyType order by this.locationDateTime desc");
			meterLocFilter.bindLookup("locationHistoyType", LocationHistoryTypeLookup.constants.STOCK);
			MeterLocationHistory meterLocationHistory = meterLocFilter.firstRow();
			if(isNull(meterLocationHistory) || isNull(meterLocationHistory.getStockLocationId())){
				// No stock location history: derive it from the premise SDO characteristic
				CharacteristicType charType = new CharacteristicType_Id(SA_SDO_CHAR_TYPE).getEntity();
				PremiseCharacteristic premiseChar = premise.getEffectiveCharacteristic(charType);
				if(isNull(premiseChar)){
					throw new ApplicationError(MessageRepository.mco_noSDOCharonPremise(premise.getId().getTrimmedValue(), strAccountId, strMeterBadge));
				}
				String charValue="";
				if(charType.getCharacteristicType().equals(CharacteristicTypeLookup.constants.ADHOC_VALUE)){
					charValue = premiseChar.getAdhocCharacteristicValue();	
				}
				else if(charType.getCharacteristicType().equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE)){
					charValue = premiseChar.getCharacteristicValueForeignKey1();
				}
				else if(charType.getCharacteristicType().equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)){
					charValue = premiseChar.getCharacteristicValue();
				}
				// A value shorter than three characters or null makes substring throw, which is
				// reported as a missing SDO characteristic; a three-character value gives just
				// "JE1".
				try{
					charValue = charValue.substring(3);
				}catch(Exception e){
					throw new ApplicationError(MessageRepository.mco_noSDOCharonPremise(premise.getId().getTrimmedValue(), strAccountId, strMeterBadge));
				}
				strMeterLocation = charValue + STOCK_LOCATION_SUFFIX;
			} else {
				strMeterLocation = meterLocationHistory.getStockLocationId().getTrimmedValue();
			}
			return strMeterLocation;
		}
		
		
		
		/**
		 * Adds one upload step row for the given step sequence, with read and event times equal to
		 * dateTime, the meter's badge, on status, the stock location, and the read flagged to be
		 * added and used on bills, followed by one register read row per register.
		 */
		private void addFieldActivityUploadStep(ItemList<ListBody> regList,FieldActivity fieldActivity, 
				FieldActivityStepTypeActionLookup faStepActionLookup, BigInteger sequence, DateTime dateTime, 
				MeterConfiguration meterConfiguration, HashMap<String, Double> readMap, String stockLocation, String strAccount){
			ListBody listBody = regList.newListBody(); 
			listBody.put("STEP_SEQ_NBR", sequence);
			listBody.put("READ_DTTM", dateTime.toString());
			listBody.put("EVENT_DTTM", dateTime.toString());
			listBody.put("FA_STP_UP_STAT_FLG",FieldActivityStepUploadStatusLookup.constants.PENDING.getLookupValue().fetchIdFieldValue());
			listBody.put("FA_STEP_TY_ACT_FLG", faStepActionLookup.getLookupValue().fetchIdFieldValue());
			listBody.put("BADGE_NBR", meterConfiguration.getMeter().getBadgeNumber());
			listBody.put("ON_OFF_FLG", OnOffStatusLookup.constants.ON.getLookupValue().fetchIdFieldValue());
			listBody.put("STK_LOC_CD", stockLocation);
			listBody.put("ADD_MR_SW", true);
			listBody.put("USE_ON_BILL_SW", true);
			listBody.put("MR_SOURCE_CD", "FA");
			listBody.put("STP_MTR_CONFIG_ID", meterConfiguration.getId().getTrimmedValue());
			addRegisterReads(listBody, meterConfiguration, readMap, strAccount);
		}
		
		/**
		 * Each register of the configuration takes its reading from readMap by its unit of measure
		 * code, e.g. a KWH register with readMap KWH=1400.5 gets 1400.5. A register with no
		 * matching read throws, and reads for units with no register are ignored.
		 */
		public ItemList<ListBody> addRegisterReads(ListBody listBody,MeterConfiguration meterConfiguration, HashMap<String,Double> readMap, String strAccount){
			ItemList<ListBody> readList = listBody.newList("REG_READ");
			ListBody regListBody;				
			readList.setName("REG_READ");
			MeterConfigurationRegisters  meterConfigurationRegisters =  meterConfiguration.getRegisters();
			Iterator registerIterator = meterConfigurationRegisters.iterator();
			while(registerIterator.hasNext()){
				Register register = (Register) registerIterator.next();
				/*Get UOM for register */
				UnitOfMeasure unitOfMeasure = register.getUnitOfMeasure();
				if(!readMap.containsKey(unitOfMeasure.getId().getTrimmedValue())){
					throw new ApplicationError(MessageRepository.mco_ReadforUOMRequired(unitOfMeasure.getId().getTrimmedValue(),strAccount,meterConfiguration.getMeter().getBadgeNumber()));
				}
				regListBody  = readList.newListBody();
				regListBody.put("READ_TYPE_FLG", ReadTypeLookup.constants.REGULAR.getLookupValue().fetchIdFieldValue());
				regListBody.put("READ_SEQ", register.getSeq());
				// The double goes through the ICU BigDecimal and is then converted to the
				// java.math type.
				regListBody.put("REG_READING", BigDecimal.valueOf(readMap.get(unitOfMeasure.getId().getTrimmedValue())).toBigDecimal());
				regListBody.put("REG_ID", register.getId().getTrimmedValue());
				regListBody.put("C1_T_MTR_CONFIG_ID", meterConfiguration.getId().getTrimmedValue());
			}
			return readList;
		}
		
		
		/**
		 * Finds the read of this configuration taken at exactly dateTime; if there is none it does
		 * nothing, otherwise it adds the remark under the given characteristic type with sequence
		 * 1.
		 */
		public void addRemarksAndCharToMeterRead(MeterConfiguration_Id meterConfigurationId, DateTime dateTime, String strRemarks, String strCharType){
			MeterRead meterRead = getLatestMeterRead(dateTime, meterConfigurationId,Bool.TRUE);
			if(isNull(meterRead)){
				return;
			}
			CharacteristicType charType = new CharacteristicType_Id(strCharType).getEntity();
			MeterReadCharacteristic_DTO meterReadCharacteristicDto = meterRead.getCharacteristics().newChildDTO();
			if (charType.getCharacteristicType().isPredefinedValue()) {
				meterReadCharacteristicDto.setCharacteristicValue(strRemarks);
			}
			else if (charType.getCharacteristicType().isAdhocValue()) {
				meterReadCharacteristicDto.setAdhocCharacteristicValue(strRemarks);
			}
			else if (charType.getCharacteristicType().isForeignKeyValue()) {
				meterReadCharacteristicDto.setCharacteristicValueForeignKey1(strRemarks);
			}		
			meterRead.getCharacteristics().add(meterReadCharacteristicDto, charType.getId(), BigInteger.ONE);
		}
		/**
		 * Creates a case of the configured type in its PENDING status for the account and the
		 * service point's premise, with the main person as both person and contact;
		 * characteristics are added later by createCaseCharacteristics.
		 */
		private ToDoCase createCase(Account account, ServicePoint servicePoint, Person person) {
			
			CaseCreator caseCreator = CaseCreator.Factory.newInstance();
			CaseCreatorData caseCreatorData = CaseCreatorData.Factory.newInstance();
			ToDoCase_DTO caseDto = createDTO(ToDoCase.class);
			caseDto.setAccountId(account.getId());
			caseDto.setPremiseId(servicePoint.getPremise().getId());
			caseDto.setCaseStatusId(new CaseStatus_Id(caseType.getId(),CASE_STATUS_PENDING));
			caseDto.setPersonId(person.getId());
			caseDto.setContactPersonId(person.getId());
			caseDto.setUserId(getActiveContextUser().getId());
	        caseCreatorData.setToDoCaseDTO(caseDto);
	        List<CaseCharacteristic_DTO> listChar = new ArrayList<CaseCharacteristic_DTO>();
	        // An empty characteristic list is passed here because the field activity id is not
	        // known yet.
	        caseCreatorData.setCaseCharacteristics(listChar);
	        caseCreatorData = caseCreator.createCase(caseCreatorData);
            ToDoCase toDoCase = caseCreatorData.getCaseId().getEntity();
            return toDoCase;
		}
		/**
		 * Returns the field at index, or an empty string when the row has fewer fields.
		 */
		private String fieldAt(String[] values, int index) {
			return index < values.length ? values[index] : "";
		}
		private Person getMainPerson(Account account) {
			// Returns the first account person flagged as main customer, or null when none is
			// flagged.
			Iterator iterator = account.getPersons().iterator();
			while(iterator.hasNext()){
				AccountPerson person = (AccountPerson) iterator.next();
				if(person.getIsMainCustomer().isTrue()){
					Person mainPerson = person.fetchIdPerson();
					return mainPerson;
				}
			}
			return null;
		}
		
		/**
		 * Builds an active meter with the given badge, type, serial number, received date and the
		 * (manufacturer, "NA") model, then adds one STOCK location history entry at the received
		 * time.
		 */
		private Meter createMeter(String meterType, String manufacturer,String meterBadgeNumber, DateTime meterRecievedDateTime, String newMeterSerialNumber, String stockLocation){
			
			Meter_DTO meterDto = createDTO(Meter.class);
			meterDto.setBadgeNumber(meterBadgeNumber);
			meterDto.setMeterTypeId(new MeterType_Id(meterType));
			meterDto.setMeterStatus(MeterStatusLookup.constants.ACTIVE);
			meterDto.setReceivedDate(meterRecievedDateTime.getDate());
			meterDto.setSerialNumber(newMeterSerialNumber);
			Model_Id model = new Model_Id(new Manufacturer_Id(manufacturer).getEntity(),DEFAULT_METER_MODEL);
			meterDto.setModelId(model);
			
			// The entity has to exist first, since the location history needs the new meter's id.
			Meter meter = meterDto.newEntity();
			
			MeterLocationHistory_DTO meterLocationHistoryDto = meter.getLocationHistories().newChildDTO();
			meterLocationHistoryDto.setLocationDateTime(meterRecievedDateTime);
			meterLocationHistoryDto.setMeterId(meter.getId());
			meterLocationHistoryDto.setLocationHistoryType(LocationHistoryTypeLookup.constants.STOCK);
			meterLocationHistoryDto.setStockLocationId(new StockLocation_Id(stockLocation));
			meter.getLocationHistories().add(meterLocationHistoryDto);
			return meter;
		}
		

		/**
		 * Creates a configuration effective at the received time with one register per
		 * relationship of the configuration type whose unit of measure has a new read and has no
		 * time of use. All registers share the validated full scale, digits left, two digits right
		 * and a constant of one.
		 */
		private MeterConfiguration createMeterConfiguration(Meter meter, int digitsOnLeft, double fullScaleValue,
				HashMap<String, Double> newReadsMap, DateTime meterRecievedDateTime, String meterConfType) {
			
			MeterConfiguration_DTO meterConfigDto = createDTO(MeterConfiguration.class);
			meterConfigDto.setMeterId(meter.getId());
			meterConfigDto.setEffectiveDateTime(meterRecievedDateTime);
			meterConfigDto.setMeterConfigurationTypeId(new MeterConfigurationType_Id(meterConfType));		
			MeterConfiguration meterConfiguration = meterConfigDto.newEntity();
			
			int sequence = 0;
			MeterConfigurationType meterConfigurationType = new MeterConfigurationType_Id(meterConfType).getEntity();
			MeterConfigurationTypeRelationships meterConfigTypeRelationships = meterConfigurationType.getRelationships();
			Iterator iterator = meterConfigTypeRelationships.iterator();
			while(iterator.hasNext()){
				MeterConfigurationTypeRelationship meterConfigurationTypeRelationship = (MeterConfigurationTypeRelationship) iterator.next();
				UnitOfMeasure unitOfMeasure =  meterConfigurationTypeRelationship.fetchIdUnitOfMeasure();
				String timeOfUse = meterConfigurationTypeRelationship.fetchIdTimeOfUse();
				/*Add a register only for UOMs that have a read and no time of use*/
				if(newReadsMap.containsKey(unitOfMeasure.getId().getTrimmedValue()) && isBlankOrNull(timeOfUse)){
					Register_DTO registerDto = meterConfiguration.getRegisters().newChildDTO(); 
					registerDto.setMeterConfigurationId(meterConfiguration.getId());
					registerDto.setFullScale(BigDecimal.valueOf(fullScaleValue));
					registerDto.setNumberOfDigitsLeft(BigInteger.valueOf(digitsOnLeft));
					registerDto.setNumberOfDigitsRight(BigInteger.valueOf(DIGITS_ON_RIGHT));
					// Sequence counts only the registers added: if the type lists KWH, KW and KVAH
					// but reads exist only for KWH and KVAH, they get sequences 1 and 2.
					sequence = sequence +1;
					registerDto.setSeq(BigInteger.valueOf(sequence));
					registerDto.setUnitOfMeasureId(unitOfMeasure.getId());
					registerDto.setRegisterConstant(BigDecimal.ONE);
					// KW and KVA registers are peak and consumptive; every other unit is additive
					// and subtractive.
					if(unitOfMeasure.getId().getTrimmedValue().equals("KW") || unitOfMeasure.getId().getTrimmedValue().equals("KVA")){
						registerDto.setHowToUse(HowToUseLookup.constants.PEAK);
						registerDto.setConsumptionType(ConsumptionTypeLookup.constants.CONSUMPTIVE);
					} else{
						registerDto.setHowToUse(HowToUseLookup.constants.ADDITIVE);
						registerDto.setConsumptionType(ConsumptionTypeLookup.constants.SUBTRACTIVE);	
					}
					
					meterConfiguration.getRegisters().add(registerDto);
				}
			}
			return meterConfiguration;
		}
		
		/**
		 * Adds to the meter each characteristic listed in meterCharList that has a value in the
		 * map, storing it in the value field matching the characteristic type's kind and making it
		 * effective on meterChangeDate.
		 */
		private void createMeterCharacteristics(HashMap<String, String> characteristicMap, Meter meter, Date meterChangeDate) {
			CharacteristicType charType;
			for (String charTypeStr: meterCharList){
				if(charTypeStr.equals(getProcessDateTime().getDate())) {
					meterChangeDate = getProcessDateTime().getDate();
				}
				charType = new CharacteristicType_Id(charTypeStr).getEntity();
				if(!characteristicMap.containsKey(charTypeStr)){
					continue;
				}
				String charValue = characteristicMap.get(charTypeStr);
				MeterCharacteristic_DTO meterCharDto = null;
				meterCharDto = meter.getCharacteristics().newChildDTO();
				
				if (charType.getCharacteristicType().isAdhocValue()) {
					meterCharDto.setAdhocCharacteristicValue(charValue);
				}
				else if (charType.getCharacteristicType().isPredefinedValue()) {
					meterCharDto.setCharacteristicValue(charValue);
				}
				else if (charType.getCharacteristicType().isForeignKeyValue()) {
					meterCharDto.setCharacteristicValueForeignKey1(charValue);
				}
				meter.getCharacteristics().add(meterCharDto, charType.getId(), meterChangeDate);
     		}				
		}        
		
		/**
		 * Takes the latest billable OK or AVG read before dateTime and returns true when there is
		 * none. It returns false only if one of its KWH or KVAH register reads exceeds the file's
		 * read for that unit and the removal remark is "OK". Example: earlier KWH 1500, file KWH
		 * 1400, remark OK gives false.
		 */
		private boolean checkMeterRead(HashMap<String, Double> oldReadsMap, MeterConfiguration_Id meterConfigurationId,
				DateTime dateTime, String oldMeterReadRemark) throws ApplicationError {
			MeterRead meterRead = getLatestMeterRead(dateTime, meterConfigurationId, Bool.FALSE);
			
			if(isNull(meterRead)){
				return true;
			}
			MeterReadRegisterReads registerReads = meterRead.getRegisterReads();
			Iterator<RegisterRead> registerReadIterator = registerReads.iterator();
			while(registerReadIterator.hasNext()){
				RegisterRead registerRead = registerReadIterator.next();
				String strUom = registerRead.getRegister().getUnitOfMeasure().getId().getTrimmedValue();
				BigDecimal read = registerRead.getRegisterReading();
				// Units with no read in the file are not compared, and for units other than KWH
				// and KVAH a higher earlier read is allowed.
				if((oldReadsMap.containsKey(strUom)) && (read.doubleValue() > oldReadsMap.get(strUom)) ){
					if(strUom.equals("KWH") || strUom.equals("KVAH")) {
						if(oldMeterReadRemark.equals("OK")){
							return false;
						}
					}
				}
			}
			
			return true;
		}
		/**
		 * Writes each listed case characteristic present in the map with consecutive sequence
		 * numbers; on a successful line MTRVOLT, MSEST, MSEST2 and FAID are all present and get 1
		 * to 4.
		 */
		private void createCaseCharacteristics(HashMap<String, String> characteristicMap, ToDoCase todoCase) {
			CharacteristicType charType;
			BigInteger sequence = BigInteger.ONE;
			for (String charTypeStr: caseCharList){
				charType = new CharacteristicType_Id(charTypeStr).getEntity();
				if(!characteristicMap.containsKey(charTypeStr)){
					continue;
				}
				String charValue = characteristicMap.get(charTypeStr);
				CaseCharacteristic_DTO todoCaseCharDto = null;
				todoCaseCharDto = todoCase.getCharacteristics().newChildDTO();
				if(charType.getCharacteristicType().isAdhocValue()) {
					todoCaseCharDto.setAdhocCharacteristicValue(charValue);
				}
				else if (charType.getCharacteristicType().isPredefinedValue()) {
					todoCaseCharDto.setCharacteristicValue(charValue);
				}
				else if (charType.getCharacteristicType().isForeignKeyValue()) {
					todoCaseCharDto.setCharacteristicValueForeignKey1(charValue);
				}	
				todoCase.getCharacteristics().add(todoCaseCharDto, charType.getId(), sequence);
				// The sequence advances only for characteristics actually added, so a skipped type
				// leaves no gap.
				sequence = sequence.add(BigInteger.ONE);
			} 
			
		}
		
		private void moveRecords(String record, File errorfile, String errorMessage){
			try {
				if(!errorfile.exists()){
			         	errorfile.createNewFile();
			    }
				FileWriter fileWriter = new FileWriter(errorfile, true);
				BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
				bufferedWriter.write(record + " ");
				bufferedWriter.write(errorMessage + "\n");
				bufferedWriter.close();
				fileWriter.close(); 
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Returns one row per match of the badge's configuration that is latest effective at or
		 * before the change time, whose service point meter history has an install event read at
		 * or before that time, is not removed by then, and sits on a service point linked at that
		 * time to an active, reactivated or pending-stop agreement of the account.
		 */
		private Query<QueryResultRow> verifyMeterInstalledForAccount(DateTime meterChangeDateTime, Account account,String strBadgeNumber){
			StringBuilder queryStr = new StringBuilder();
			queryStr.append(" FROM MeterConfiguration MC");
			queryStr.append(" ,ServicePointMeterEvent CSME");
			queryStr.append(" ,ServicePointMeterHistory CSMH");
			queryStr.append(" ,MeterRead CM");
			queryStr.append(" ,ServiceAgreementServicePoint CSS");
			queryStr.append(" ,ServiceAgreement CS");
			queryStr.append(" ,Meter MTR");
			queryStr.append(" WHERE MC.meter.id = MTR.id");
			queryStr.append(" AND MTR.badgeNumber = :badgeNumber");
			queryStr.append(" AND CSMH.meterConfiguration.id = MC.id");
			queryStr.append(" AND CSME.id.spMeterHistory.id = CSMH.id");
			queryStr.append(" AND CSME.spMeterEventType = :installed");
			queryStr.append(" AND CM.id = CSME.meterRead.id");
			queryStr.append(" AND MC.id = CM.meterConfiguration.id");
			queryStr.append(" AND CM.readDateTime <= :dateTime");
			// RTRIM lets a blank removal or stop time count the same as an empty one, i.e. still
			// open.
			queryStr.append(" AND ( RTRIM(CSMH.removalDateTime) IS NULL");
			queryStr.append(" OR CSMH.removalDateTime > :dateTime )");
			queryStr.append(" AND ( RTRIM(CSS.stopDateTime) IS NULL");
			queryStr.append(" OR CSS.stopDateTime > :dateTime )");
			queryStr.append(" AND CSS.startDateTime <= :dateTime");
			queryStr.append(" AND CSS.servicePoint = CSMH.servicePoint");
			queryStr.append(" AND CSS.serviceAgreement.id = CS.id");
			queryStr.append(" AND CS.account = :account");
			queryStr.append(" AND CS.status IN (:pendingStop,:active,:reactivated)");
			// Restricts to the configuration of this badge most recently effective at or before
			// the change time.
			queryStr.append(" AND MC.effectiveDateTime = (");
			queryStr.append(" SELECT  MAX(mc1.effectiveDateTime)  FROM MeterConfiguration mc1, Meter mtr1 WHERE mc1.meter.id = mtr1.id  AND mtr1.badgeNumber = :badgeNumber AND mc1.effectiveDateTime <= :dateTime)");
			Query<QueryResultRow> query = createQuery(queryStr.toString());
			query.bindLookup("installed", ServicePointMeterEventTypeLookup.constants.INSTALL);
			query.bindLookup("pendingStop", ServiceAgreementStatusLookup.constants.PENDING_STOP);
			query.bindLookup("active", ServiceAgreementStatusLookup.constants.ACTIVE);
			query.bindLookup("reactivated", ServiceAgreementStatusLookup.constants.REACTIVATED);			
			query.bindDateTime("dateTime", meterChangeDateTime);
			query.bindEntity("account", account);
			query.bindStringProperty("badgeNumber", Meter.properties.badgeNumber,strBadgeNumber);
			// The named results are read back by executeWorkUnit under these keys.
			query.addResult("servicePoint", "CSMH.servicePoint.id");
			query.addResult("serviceAgreement", "CSS.serviceAgreement.id");
			query.addResult("meterConfiguration", "CSMH.meterConfiguration.id");
			query.addResult("meter", "MTR.id");
			query.addResult("spMeterHistory", "CSMH.id");
			return query;
		}
		
		/*
		 * @param meterConfigurationId Check all the meter reads for provided meter configuration id.
		 * @param dateTime Meter read end date time.
		 * @param findOnSameDate Flag to decide whether consider only same dateTime reads or the reads before the provided date time. 
		 * */
		private MeterRead getLatestMeterRead(DateTime dateTime, MeterConfiguration_Id meterConfigurationId,Bool findOnSameDate){
			StringBuilder queryStr = new StringBuilder();
			queryStr.append(" FROM MeterRead CM");
			queryStr.append(" WHERE CM.meterConfiguration.id = :meterConfigurationId");
			// With TRUE only a read stamped exactly at dateTime matches; with FALSE the query
			// matches the latest billable read strictly before dateTime that carries an OK or AVG
			// remark.
			if(findOnSameDate.isTrue()){
				queryStr.append(" AND CM.readDateTime = :dateTime");
			} else {
				
				queryStr.append(" AND CM.readDateTime = (");
				queryStr.append(" SELECT  MAX(CM1.readDateTime) ");
				queryStr.append(" FROM  MeterRead CM1");
				queryStr.append(", MeterReadRemark CMR");
				queryStr.append(" WHERE CM1.meterConfiguration.id = :meterConfigurationId");
				queryStr.append(" AND CM1.readDateTime < :dateTime");
				queryStr.append(" AND CMR.id.meterRead.id = CM1.id");
				queryStr.append(" AND CM1.canUseOnBill=:canUse");
				queryStr.append(" AND CMR.id.meterReaderRemark IN(:okRemark, :averageRemark))");
			}
			Query<MeterRead> query = createQuery(queryStr.toString());
			query.bindId("meterConfigurationId", meterConfigurationId);
			query.bindDateTime("dateTime", dateTime);
			// The extra parameters exist only in the subquery form, so they are bound only in that
			// case.
			if(findOnSameDate.isFalse()){
				query.bindBoolean("canUse", Bool.TRUE);
				query.bindEntity("okRemark", new MeterReaderRemark_Id("OK").getEntity());
				query.bindEntity("averageRemark", new MeterReaderRemark_Id("AVG").getEntity());	
			}
			query.addResult("MeterRead", "CM");
			// If several reads share the selected time, only the first row is returned.
			return query.firstRow();
		}
		
		/**
		 * Updates the agreement's effective characteristic when it is already effective on the
		 * process date; otherwise adds a new one dated the process date. E.g. a value effective
		 * since an earlier day is kept and a new row is added for today.
		 */
		private void addServiceAgreementCharacteristic(ServiceAgreement_Id serviceAgreementId,
				String strCharType, String charValue) {
			ServiceAgreement serviceAgreement = serviceAgreementId.getEntity();
			ServiceAgreementCharacteristic_DTO serviceAgreementCharacteristicDto;
			CharacteristicType charType = new CharacteristicType_Id(strCharType).getEntity();
			ServiceAgreementCharacteristic serviceAgreementCharacteristic = serviceAgreement.getEffectiveCharacteristic(charType);
			//Reuse the characteristic if one is already effective on the process date
			Date currentDate = getProcessDateTime().getDate();
			if(isNull(serviceAgreementCharacteristic) || serviceAgreementCharacteristic.getId().getEffectiveDate().compareTo(currentDate) != 0){
				serviceAgreementCharacteristicDto = serviceAgreement.getCharacteristics().newChildDTO();
			}
			else{
				serviceAgreementCharacteristicDto = serviceAgreementCharacteristic.getDTO();
			}
			if(charType.getCharacteristicType().isAdhocValue()) {
				serviceAgreementCharacteristicDto.setAdhocCharacteristicValue(charValue);
			}
			else if (charType.getCharacteristicType().isForeignKeyValue()) {
				serviceAgreementCharacteristicDto.setCharacteristicValueForeignKey1(charValue);
			} else if (charType.getCharacteristicType().isPredefinedValue()) {
				serviceAgreementCharacteristicDto.setCharacteristicValue(charValue);
			}
			// Same condition as above, so a DTO taken from a new child is added while one read
			// from the existing characteristic is written back to it.
			if(isNull(serviceAgreementCharacteristic) || serviceAgreementCharacteristic.getId().getEffectiveDate().compareTo(currentDate) != 0){
				serviceAgreement.getCharacteristics().add(serviceAgreementCharacteristicDto, charType.getId(), getProcessDateTime().getDate());
			}
			else{
				serviceAgreementCharacteristic.setDTO(serviceAgreementCharacteristicDto);
			}

		}
		/**
		 * Same update-or-add rule as for the service agreement, applied to the service point's
		 * characteristic.
		 */
		private void addServicePointCharacteristic(ServicePoint_Id servicePointId,
				String strCharType, String charValue) {
			ServicePoint servicePoint = servicePointId.getEntity();
			ServicePointCharacteristic_DTO servicePointCharacteristicDto;
			CharacteristicType charType = new CharacteristicType_Id(strCharType).getEntity();
			ServicePointCharacteristic servicePointCharacteristic = servicePoint.getEffectiveCharacteristic(charType);
			//Reuse the characteristic if one is already effective on the process date
			
			Date currentDate = getProcessDateTime().getDate();
			if(isNull(servicePointCharacteristic) || servicePointCharacteristic.getId().getEffectiveDate().compareTo(currentDate) != 0){
				servicePointCharacteristicDto = servicePoint.getCharacteristics().newChildDTO();
			}
			else{
				servicePointCharacteristicDto = servicePointCharacteristic.getDTO();
			}
			if(charType.getCharacteristicType().isAdhocValue()) {
				servicePointCharacteristicDto.setAdhocCharacteristicValue(charValue);
			}
			else if (charType.getCharacteristicType().isForeignKeyValue()) {
				servicePointCharacteristicDto .setCharacteristicValueForeignKey1(charValue);
			} else if (charType.getCharacteristicType().isPredefinedValue()) {
				servicePointCharacteristicDto .setCharacteristicValue(charValue);
			}
			if(isNull(servicePointCharacteristic) || servicePointCharacteristic.getId().getEffectiveDate().compareTo(currentDate) != 0){
				servicePoint.getCharacteristics().add(servicePointCharacteristicDto, charType.getId(), currentDate);
			}
			else{
				servicePointCharacteristic.setDTO(servicePointCharacteristicDto);
			}
		}
		/**
		 * Same update-or-add rule, applied to the person's characteristic.
		 */
		private void addPersonCharacteristic(Person_Id personId,
				String strCharType, String charValue) {
			Person person = personId.getEntity();
			PersonCharacteristic_DTO personCharacteristicDto;
			//get the reference of existing characteristics of the person
			CharacteristicType charType = new CharacteristicType_Id(strCharType).getEntity();
			PersonCharacteristic personCharacteristic = person.getEffectiveCharacteristic(charType);
			
			Date currentDate = getProcessDateTime().getDate();
			if(isNull(personCharacteristic) || personCharacteristic.getId().getEffectiveDate().compareTo(currentDate) != 0){
				personCharacteristicDto = person.getCharacteristics().newChildDTO();
			}
			else{
				personCharacteristicDto = personCharacteristic.getDTO();
			}
			if(charType.getCharacteristicType().isAdhocValue()) {
				personCharacteristicDto.setAdhocCharacteristicValue(charValue);
			}
			else if (charType.getCharacteristicType().isForeignKeyValue()) {
				personCharacteristicDto .setCharacteristicValueForeignKey1(charValue);
			} else if (charType.getCharacteristicType().isPredefinedValue()) {
				personCharacteristicDto .setCharacteristicValue(charValue);
			}
			if(isNull(personCharacteristic) || personCharacteristic.getId().getEffectiveDate().compareTo(currentDate) != 0){
				person.getCharacteristics().add(personCharacteristicDto, charType.getId(), currentDate);
			}
			else{
				personCharacteristic.setDTO(personCharacteristicDto);
			}
		}
		
		/**
		 * For 3-PHLTCT meters only, reads the old meter's effective value of the given
		 * characteristic and replaces the map's value with it; a missing or blank value throws,
		 * which makes the caller roll back the line.
		 */
		private void updateLineCTLinePTValuefromOldMeter(Meter oldMeter, HashMap<String, String> characteristicMap, String meterType, String characteristicType, String strOldMeterBadgeNumber, String strAccountId) throws ApplicationError{
			if(!meterType.equals(METER_TYPE_3_PHASE_LTCT)){
				return;
			}
			String charValue = "";
			CharacteristicType charType = new CharacteristicType_Id(characteristicType).getEntity();
			MeterCharacteristic meterCharacteristic = oldMeter.getEffectiveCharacteristic(charType);			
			if(isNull(meterCharacteristic)){
				throw new ApplicationError(MessageRepository.mco_noLineCharOnMeter(characteristicType,strAccountId,strOldMeterBadgeNumber));
			}	
			if(charType.getCharacteristicType().equals(CharacteristicTypeLookup.constants.ADHOC_VALUE)){
				charValue = meterCharacteristic.getAdhocCharacteristicValue();				
			}
			else if(charType.getCharacteristicType().equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE)){
				charValue = meterCharacteristic.getCharacteristicValueForeignKey1();
			}
			else if(charType.getCharacteristicType().equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)){
				charValue = meterCharacteristic.getCharacteristicValue();
			}
			if(isBlankOrNull(charValue)){
				throw new ApplicationError(MessageRepository.mco_noLineCharOnMeter(characteristicType,strAccountId,strOldMeterBadgeNumber));
			}
			// The key is always present because columns 14 and 15 are mapped, so the file's value
			// is replaced.
			if(characteristicMap.containsKey(characteristicType)){
				characteristicMap.remove(characteristicType);
				characteristicMap.put(characteristicType,charValue);
			}			
			
		}
		
		private void createToDoEntry(ServerMessage serverMessage, String inputCsvFile, String strAccountId, String strOldMeterBadgeNumber, String record, File errorFile){
			
			logger.info("server message >>>>>> " + serverMessage.getMessageText());
            logger.info("Message Number >>>>>> " + serverMessage.getNumber());
            logger.info("Category >>>>>>> " + serverMessage.getCategory());
            
			moveRecords(record, errorFile, serverMessage.getMessageText());
			
			toDoType = getParameters().getTO_DO_TYPE();
			toDoRole = getParameters().getTO_DO_ROLE();
            MessageCategory_Id messageCategoryId = new MessageCategory_Id(serverMessage.getCategory());
            Message_Id messageId = new Message_Id(messageCategoryId, serverMessage.getNumber());
            ToDoCreator toDoCreator = ToDoCreator.Factory.newInstance();
            ToDoEntry_DTO toDoEntryDTO = createDTO(ToDoEntry.class);
            toDoEntryDTO.setToDoTypeId(toDoType.getId());
            toDoEntryDTO.setMessageId(messageId);
            if (notNull(toDoRole))
                toDoEntryDTO.setToDoRoleId(toDoRole.getId());
            else
            {
                ToDoTypeRole defaultToDoRole = toDoType.getDefaultRole();
                toDoEntryDTO.setToDoRoleId(defaultToDoRole.getId().getToDoRoleId());
            }
            
            if (notNull(serverMessage.getMessageParameters()))
            {
               
                Iterator serverMessageParameterListIter = serverMessage.getMessageParameters().getParameters().iterator();
                while(serverMessageParameterListIter.hasNext())
                {
                    toDoCreator.addMessageParameter(serverMessageParameterListIter.next().toString());
                }
             
            }
            
            toDoCreator.setToDoDTO(toDoEntryDTO);
            
            addToDoSortAndDrillKeys(toDoType, toDoCreator, inputCsvFile, strAccountId, strOldMeterBadgeNumber);
            
            toDoCreator.create();
		}
		
		/**
		 * Drill key 1 gets the batch control id and drill key 2 the batch number; sort keys 1 to 3
		 * get the input file base name, the account id and the old badge number. Key types with
		 * other sequences are left unset.
		 */
		private void addToDoSortAndDrillKeys(ToDoType toDoType, ToDoCreator toDoCreator, String fileName, String account, String badgeNumber)
	    {
	        String toDoTypeId = toDoType.getId().getTrimmedValue();
	        ToDoType toDoTypeEntity = new ToDoType_Id(toDoTypeId).getEntity();
	        ToDoTypeDrillKeyTypes drillKeyTypes = toDoTypeEntity.getDrillKeyTypes();
	        if(drillKeyTypes != null)
	        {
	            for(Iterator iterator = drillKeyTypes.iterator(); iterator.hasNext();)
	            {
	                ToDoDrillKeyType drillKeyType = (ToDoDrillKeyType)iterator.next();
	                if(drillKeyType.fetchIdSequence().intValue() == 1)
	                    toDoCreator.addDrillKeyValue(drillKeyType, getBatchControlId().getTrimmedValue());
	                else
	                if(drillKeyType.fetchIdSequence().intValue() == 2)
	                    toDoCreator.addDrillKeyValue(drillKeyType, getBatchNumber().toString());
	            }

	        }
	        ToDoTypeSortKeyTypes sortKeyTypes = toDoTypeEntity.getSortKeyTypes();
	        if(sortKeyTypes != null)
	        {
	            for(Iterator iterator = sortKeyTypes.iterator(); iterator.hasNext();)
	            {
	                ToDoSortKeyType sortKeyType = (ToDoSortKeyType)iterator.next();
	                if(sortKeyType.fetchIdSequence().intValue() == 1)
	                    toDoCreator.addSortKeyValue(sortKeyType, fileName.trim());
	                else
	                if(sortKeyType.fetchIdSequence().intValue() == 2)
	                    toDoCreator.addSortKeyValue(sortKeyType, account.trim());
	                else
	                if(sortKeyType.fetchIdSequence().intValue() == 3)
	                    toDoCreator.addSortKeyValue(sortKeyType,badgeNumber.trim());
	            }

	        }		

	    }
	}
}
