package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.AlgorithmParameter;
import com.norritec.base.domain.common.algorithm.AlgorithmParameter_Id;
import com.norritec.base.domain.common.algorithm.AlgorithmVersion;
import com.norritec.base.domain.common.algorithm.AlgorithmVersions;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.SpecialRoleLookup;
import com.norritec.ccb.domain.admin.accountRelationshipType.entity.AccountRelationshipType_Id;
import com.norritec.ccb.domain.admin.billSegmentType.entity.BillSegmentType;
import com.norritec.ccb.domain.admin.billSegmentType.entity.BillSegmentType_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterReads;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterEvent;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.api.lookup.ErrSrcFlgLookup;
import com.norritec.cm.api.lookup.LogModeLookup;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.spotBillingMachine.log.CmSbmBatchLog_DTO;
import com.norritec.cm.domain.spotBillingMachine.log.CmSbmBatchLog_Id;
import com.norritec.cm.domain.spotBillingMachine.log.CmSbmLog_DTO;
import com.norritec.cm.domain.spotBillingMachine.log.CmSbmLog_Id;
import com.norritec.cm.domain.util.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// Batch job that writes the spot billing machine (SBM) extract file for the accounts of a book.
public class CmExtractForSBM extends CmExtractForSBM_Gen {

	/**
	 * The writer, file name and rate settings are static and shared by every instance in the JVM.
	 * They are not reset between runs, apart from the writer, which is nulled after closing.
	 */
	private static Logger logger = LoggerFactory.getLogger(CmExtractForSBM.class);
	private static FileWriter fstream = null;
	private static BufferedWriter bufferedWriter = null;
	private static String filepath = null;
	private static String filename = null;
	private static String subDivOff = null;
	private static BigDecimal moreThan90DaysInterest = null;
	private static BigDecimal lessThan91DaysInterest = null;
	private static DateTime readDateTime = null;
	private static FeatureConfiguration provisionalPriorityFeatureConfigurationName = null;
	private static FeatureConfiguration averagePriorityFeatureConfigurationName = null;
	private static String supplyTypeLMV9 = null;
	private static FeatureConfiguration lMVOneTenFeatureConfig = null;
	private static CmSbmBatchLog_Id sbmBatchLog_Id = null;
	/**
	 * Without an os.name property, SOLARIS is assumed, which selects '/' paths.
	 */
	private static final String OPERATING_SYSTEM = System.getProperty("os.name") == null ? "SOLARIS"
			: System.getProperty("os.name");
	Boolean bool1;
	private ServiceAgreement serviceAgreement;
	private ServicePoint servicePoint;
	private Register register;
	private Account_Id accountId;
	private MeterReaderRemark_Id readRm;
	private MeterReaderRemark_Id readRmMtrChng;
	private ReadTypeLookup regRdTypLookup;
	private BigDecimal totalAllowedConsumptionInKW = BigDecimal.ZERO;

	/**
	 * Per-account output values. The initial strings are what the file gets when no data is found.
	 */
	private String cISDIV = null;
	private String kNO = null;
	private String aCCT_ID = null;
	private String gROUPCD = null;
	private String gROUPID = null;
	private String sUBDIV = null;
	private String dTCODE = null;
	private String rOUTECD = null;
	private String rOUTESEQ = null;
	private String aDDRESS1 = null;
	private String aDDRESS2 = null;
	private String aDDRESS3 = null;
	private String aDDRESS4 = null;
	private String pOSTAL = null;
	private String cITY = null;
	private String eMPLOYEECLASS = null;
	private String mAINTCHG = "N";
	private String aCCHG = "N";
	private String aCNOS = "0";
	private String lIGHTPOINTS = "0";
	private String multipleSPs = null;
	String pERNAME = null;
	String provBillCancelAmt = "0.00";
	String sERVICEID = null;
	String sPID = null;
	String tOTSLKW = "0.00";
	String sUPPLYDT = null;
	String tARIFFCATEG = null;
	String sTCODE = null;
	String cAPINST = "Y";
	String tEMPDISFLG = "N";
	String tEMPDISDT = null;
	String tEMPRECDT = null;
	String pREVBILLID = null;
	String pREVBILLDT = null;
	String lPCPrevAmt = "0.00";
	String lASTBILLTYPE = "N";
	String prevBillBalance = "0.00";
	String lPCCurAmt = "0.00";
	String lPCAmt = "0.00";
	String cRAmt = "0.00";
	String dRAmt = "0.00";
	String nSFAftLastBill = "0.00";
	String lPSCExtDT = null;
	String nOTUsed = "0.00";
	String otherBsegAmt = "0";
	String sDAmt = "0.00";
	String aRREARPrevYr = "0.00";
	String aRREARCurYr = "0.00";
	String aRREARLastBill = "0.00";
	String lPCRate = "0.00";
	String mTRBDGNO = null;
	String firstBill = "Y";
	String tVMFLG = "N";
	String prevMtrStatus = null;
	String multipleUtility = " ";
	String pREVREADDT = null;
	String pREVKWH = "0.00";
	String pREVKVAH = "0.00";
	String pREVKVA = "0.00";
	String pREVPF = "0.00";
	String ceilLimUnitsKWH = "0.00";
	String mULTFACTOR = "1";
	String pROVEstUnits = "0.00";
	String aVGEstUnits = "0.00";
	String rKWH = "N";
	String rKWHSEQ = "0";
	String rKWHDIGITS = "0.00";
	String rKVAH = "N";
	String rKVAHSEQ = "0";
	String rKVAHDIGITS = "0.00";
	String rKVA = "N";
	String rKVASEQ = "0";
	String rKVADIGITS = "0.00";
	String rPF = "N";
	String rPFSEQ = "0";
	String rPFDIGITS = "0.00";
	String mtrRemDttm = null;
	String mtrChgTotUnits = "0";
	String ceilByPass = "N";
	String mtrChangeFlg = "N";
	String locType = null;

	Date prevBillDate = null;
	RegisterRead registerRead = null;
	BigDecimal regReadSum = BigDecimal.ZERO;
	Money sumOfAmount = Money.ZERO;
	Money securityAmt = Money.ZERO;
	Money sumOfCurAmt = Money.ZERO;
	Money sumOfAdjAftLastBill = Money.ZERO;
	Money sumOfCorrAftLastBill = Money.ZERO;
	Money sumOfNsfAftLastBill = Money.ZERO;
	Money sumOfPayAftLastBill = Money.ZERO;
	DateTime mrDateTime = null;
	DateTime regDateTime = null;
	int countutSa = 0;
	Bool writetoFile;
	File fromFile;

	/**
	 * Runs the whole extract inside getJobWork. It opens the In-Progress file, writes the batch
	 * record and headers, and closes the file. It then reads the rate and estimation settings and
	 * builds one record per selected account. Last, it logs the batch and returns job work over
	 * the same account query.
	 */
	@SuppressWarnings("cast")
	@Override
	public JobWork getJobWork() {

		CommonUtils commonUtils = new CommonUtils();

		readDateTime = getProcessDateTime();
		filepath = getParameters().getOutputFilePath();// The directory of the file path to be created
		filename = getParameters().getOutputFileName();
		String headReq = getParameters().getHeaderRequired().toString().trim();
		String cis = getParameters().getCisDivision().toString().trim();
		String dtc = getParameters().getDtCode();
		String reExt = getParameters().getReExtractRequired().trim();
		subDivOff = getParameters().getSdo().trim();
		logger.info("filepath:" + filepath);
		logger.info("filename:" + filename);
		// A given file name must be at least four characters long.
		if (filename != "" && filename != null) {
			if (filename.length() < 4) {
				addError(MessageRepository.invalidFileName(filename));
			}
		}
		// Only these four division codes are accepted. Any other value adds an error.
		if (!(cis.equalsIgnoreCase("MVVNL") || cis.equalsIgnoreCase("DVVNL") || cis.equalsIgnoreCase("PVVNL") || cis.equalsIgnoreCase("PUVNL"))) {
			
			addError(MessageRepository.invalidCisDivision(cis));
		}

		// The date and time parts are joined unpadded and without separators. So day 1, month 11
		// and day 11, month 1 both start with 111.
		if (isNull(filename) || isEmptyOrNull(filename)) {
			DateTime sysDateTime = getSystemDateTime();
			String sysDateTm = String.valueOf(sysDateTime.getDay())+sysDateTime.getMonth()+ sysDateTime.getYear()+sysDateTime.getHours()+sysDateTime.getMinutes()+sysDateTime.getSeconds();
			filename = "CCBExt_" + cis + "_" + subDivOff + "_" + sysDateTm + ".csv";
			logger.info("File name created: " + filename);
		}

		// The file is placed in <path>/<sdo>/In-Progress. mkdirs returns false when the folder
		// already exists, so a logged false is not a failure.
		try {
			File file;
			if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
				File directoryFile = new File(filepath + "\\" + subDivOff + "\\" + "In-Progress");
				boolean directoryCreated = directoryFile.mkdirs();
				logger.info("directory create or not: "+directoryCreated);
				file = new File(filepath + "\\" + subDivOff + "\\" + "In-Progress" + "\\" + filename);
			} else {
				File directoryFile = new File(filepath + "/" + subDivOff + "/" + "In-Progress");
				boolean directoryCreated = directoryFile.mkdirs();
				logger.info("directory create or not: "+directoryCreated);
				file = new File(filepath + "/" + subDivOff + "/" + "In-Progress" + "/" + filename);
			}
			if (fstream == null || bufferedWriter == null) {
				// Opened in append mode, so a run with an existing file name adds to that file.
				fstream = new FileWriter(file, true);
				bufferedWriter = new BufferedWriter(fstream);

			}
		} catch (IOException e1) {
			if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
				addError(MessageRepository.invalidFilePath(
						filepath + "\\" + subDivOff + "\\" + "In-Progress" + "\\" + filename));
			} else {
				addError(MessageRepository
						.invalidFilePath(filepath + "/" + subDivOff + "/" + "In-Progress" + "/" + filename));
			}
			logger.info("error");
			e1.printStackTrace();
			return null;
		}
		// Takes the most recently started queue entry of this batch control as the current run.
		// Its id keys the SBM batch log.
		Query<BatchJobQueue> batchQuery = createQuery(
				"from BatchJobQueue bjob  where bjob.batchControl =:batchControl and bjob.batchJobStatus =:batchJobStatus");
		batchQuery.bindId("batchControl", (StringId) this.getBatchControlId());
		batchQuery.bindLookup("batchJobStatus", BatchJobStatusLookup.constants.STARTED);
		batchQuery.addResult("startdttm", "bjob.batchStartDateTime");
		batchQuery.addResult("BatchJobQueue", "bjob.id");
		batchQuery.orderBy("startdttm", -1);

		QueryResultRow queryResultRow = (QueryResultRow) batchQuery.firstRow();
		BatchJobQueue_Id batchJob_Id = (BatchJobQueue_Id) queryResultRow.get("BatchJobQueue");
		sbmBatchLog_Id = new CmSbmBatchLog_Id(batchJob_Id.getIdValue(), this.getBatchControlId().getIdValue());
		String batId = batchJob_Id.getIdValue();

		String batchDatetime = null;
		try {

			
			// Reformats the system date time from yyyy-MM-dd-hh.mm.ss to dd-MM-yyyy HH:mm:ss.
			batchDatetime = commonUtils.formatBusinessDate(getSystemDateTime().toString(), "yyyy-MM-dd-hh.mm.ss",
					"dd-MM-yyyy HH:mm:ss");

			// 44 is the character code of a comma, so write(44) emits the field separator.
			if (headReq.equalsIgnoreCase("Y")) {
				bufferedWriter.write("CisDiv");
				bufferedWriter.write(44);
				bufferedWriter.write("BatchCd");
				bufferedWriter.write(44);
				bufferedWriter.write("BatchId");
				bufferedWriter.write(44);
				bufferedWriter.write("BatchDTTM");
				bufferedWriter.write(44);
				bufferedWriter.write("BatchUId");
				bufferedWriter.write(44);
				bufferedWriter.write("BatchMId");
				bufferedWriter.write(44);
				bufferedWriter.write("BookNo");
				bufferedWriter.newLine();

			}

			// The batch record is always written. It holds division, batch code, batch id, date
			// time, owner, machine id and book number.
			bufferedWriter.write(getParameters().getCisDivision());
			bufferedWriter.write(44);
			bufferedWriter.write(this.getBatchControlId().getIdValue());
			bufferedWriter.write(44);
			bufferedWriter.write(batId);
			bufferedWriter.write(44);
			bufferedWriter.write(batchDatetime);
			bufferedWriter.write(44);
			bufferedWriter.write(getSystemOwner().toString().trim());
			bufferedWriter.write(44);
			bufferedWriter.write(getParameters().getMachineId());
			bufferedWriter.write(44);
			bufferedWriter.write(getParameters().getBookNo());
			bufferedWriter.newLine();

			// Column header for the account rows, written only when the header is required.
			if (headReq.equalsIgnoreCase("Y")) {

				bufferedWriter.write("KNo");
				bufferedWriter.write(44);
				bufferedWriter.write("ACCTID");
				bufferedWriter.write(44);
				bufferedWriter.write("GroupCd");
				bufferedWriter.write(44);
				bufferedWriter.write("GroupId");
				bufferedWriter.write(44);
				bufferedWriter.write("Div");
				bufferedWriter.write(44);
				bufferedWriter.write("SubDiv");
				bufferedWriter.write(44);
				bufferedWriter.write("DTCode");
				bufferedWriter.write(44);
				bufferedWriter.write("RouteCd");
				bufferedWriter.write(44);
				bufferedWriter.write("RouteSeq");
				bufferedWriter.write(44);
				bufferedWriter.write("ServiceId");
				bufferedWriter.write(44);
				bufferedWriter.write("SPId");
				bufferedWriter.write(44);
				bufferedWriter.write("PerName");
				bufferedWriter.write(44);
				bufferedWriter.write("MailAdd1");
				bufferedWriter.write(44);
				bufferedWriter.write("MailAdd2");
				bufferedWriter.write(44);
				bufferedWriter.write("MailAdd3");
				bufferedWriter.write(44);
				bufferedWriter.write("MailAdd4");
				bufferedWriter.write(44);
				bufferedWriter.write("City");
				bufferedWriter.write(44);
				bufferedWriter.write("PinCode");
				bufferedWriter.write(44);
				bufferedWriter.write("TariffCateg");
				bufferedWriter.write(44);
				bufferedWriter.write("STCode");
				bufferedWriter.write(44);
				bufferedWriter.write("TotSLKW");
				bufferedWriter.write(44);
				bufferedWriter.write("SupplyDt");
				bufferedWriter.write(44);
				bufferedWriter.write("EmployeeClass");
				bufferedWriter.write(44);
				bufferedWriter.write("MtrBdgNo");
				bufferedWriter.write(44);
				bufferedWriter.write("CapInst");
				bufferedWriter.write(44);
				bufferedWriter.write("TVMFlg");
				bufferedWriter.write(44);
				bufferedWriter.write("MultFactor");
				bufferedWriter.write(44);
				bufferedWriter.write("ProvEstUnits");
				bufferedWriter.write(44);
				bufferedWriter.write("AvgEstUnits");
				bufferedWriter.write(44);
				bufferedWriter.write("CeilLimUnitsKWH");
				bufferedWriter.write(44);
				bufferedWriter.write("PrevReadDt");
				bufferedWriter.write(44);
				bufferedWriter.write("FirstBill");
				bufferedWriter.write(44);
				bufferedWriter.write("PrevKWH");
				bufferedWriter.write(44);
				bufferedWriter.write("PrevKVAH");
				bufferedWriter.write(44);
				bufferedWriter.write("PrevKVA");
				bufferedWriter.write(44);
				bufferedWriter.write("PrePF");
				bufferedWriter.write(44);
				bufferedWriter.write("PrevBillId");
				bufferedWriter.write(44);
				bufferedWriter.write("LPCPrevAmt");
				bufferedWriter.write(44);
				bufferedWriter.write("LastBillType");
				bufferedWriter.write(44);
				bufferedWriter.write("PrevBillBalance");
				bufferedWriter.write(44);
				bufferedWriter.write("LPCCurAmt");
				bufferedWriter.write(44);
				bufferedWriter.write("LPCAmt");
				bufferedWriter.write(44);
				bufferedWriter.write("cRAmt");
				bufferedWriter.write(44);
				bufferedWriter.write("dRAmt");
				bufferedWriter.write(44);
				bufferedWriter.write("ProvBillCancelAmt");
				bufferedWriter.write(44);
				bufferedWriter.write("NSFAftLastBill");
				bufferedWriter.write(44);
				bufferedWriter.write("LPSCExtDt");
				bufferedWriter.write(44);
				bufferedWriter.write("nOTUsed");
				bufferedWriter.write(44);
				bufferedWriter.write("OtherBsegAmt");
				bufferedWriter.write(44);
				bufferedWriter.write("SDAmt");
				bufferedWriter.write(44);
				bufferedWriter.write("ArrearPrevYr");
				bufferedWriter.write(44);
				bufferedWriter.write("ArrearCurYr");
				bufferedWriter.write(44);
				bufferedWriter.write("ArrearLastBill");
				bufferedWriter.write(44);
				bufferedWriter.write("LPCRate");
				bufferedWriter.write(44);
				bufferedWriter.write("TempDisFlg");
				bufferedWriter.write(44);
				bufferedWriter.write("TempDisDT");
				bufferedWriter.write(44);
				bufferedWriter.write("TempRecDT");
				bufferedWriter.write(44);
				bufferedWriter.write("MultipleUtility");
				bufferedWriter.write(44);
				bufferedWriter.write("RKWH");
				bufferedWriter.write(44);
				bufferedWriter.write("RKWHSeq");
				bufferedWriter.write(44);
				bufferedWriter.write("RKWHDigits");
				bufferedWriter.write(44);
				bufferedWriter.write("RKVAH");
				bufferedWriter.write(44);
				bufferedWriter.write("RKVAHSeq");
				bufferedWriter.write(44);
				bufferedWriter.write("RKVAHDigits");
				bufferedWriter.write(44);
				bufferedWriter.write("RKVA");
				bufferedWriter.write(44);
				bufferedWriter.write("RKVASeq");
				bufferedWriter.write(44);
				bufferedWriter.write("RKVADigits");
				bufferedWriter.write(44);
				bufferedWriter.write("RPF");
				bufferedWriter.write(44);
				bufferedWriter.write("RPFSeq");
				bufferedWriter.write(44);
				bufferedWriter.write("RPFDigits");
				bufferedWriter.write(44);
				bufferedWriter.write("MaintChg");
				bufferedWriter.write(44);
				bufferedWriter.write("LightPoints");
				bufferedWriter.write(44);
				bufferedWriter.write("ACChg");
				bufferedWriter.write(44);
				bufferedWriter.write("ACNos");
				bufferedWriter.write(44);
				bufferedWriter.write("MultipleSPs");
				bufferedWriter.write(44);
				bufferedWriter.write("PrevBillDt");
				bufferedWriter.write(44);
				bufferedWriter.write("PrevMtrStatus");
				bufferedWriter.write(44);
				bufferedWriter.write("MtrChgTotUnits");
				bufferedWriter.write(44);
				bufferedWriter.write("CEILBYPASS");
				bufferedWriter.write(44);
				bufferedWriter.write("MtrRemovalDTTM");
				bufferedWriter.write(44);
				bufferedWriter.write("MtrChangeFlg");
				bufferedWriter.write(44);
				bufferedWriter.write("LocType");
				bufferedWriter.write(44);

				// Version 5 adds 17 further columns after LocType.
				if (notNull(getParameters().getVersion()) && getParameters().getVersion().equals(new BigInteger("5"))) {
					bufferedWriter.write("CEILLINGDefective");
					bufferedWriter.write(44);
					bufferedWriter.write("PREVMrRemark");
					bufferedWriter.write(44);
					bufferedWriter.write("PWRLoomNos");
					bufferedWriter.write(44);
					bufferedWriter.write("BILLCycleStartDt");
					bufferedWriter.write(44);
					bufferedWriter.write("BILLCycleEndDt");
					bufferedWriter.write(44);
					bufferedWriter.write("ProvisionalKWH");
					bufferedWriter.write(44);
					bufferedWriter.write("ProvisionalKVAH");
					bufferedWriter.write(44);
					bufferedWriter.write("ProvisionalKVA");
					bufferedWriter.write(44);
					bufferedWriter.write("ProvisionalPF");
					bufferedWriter.write(44);
					bufferedWriter.write("ProvisionalReadDt");
					bufferedWriter.write(44);
					bufferedWriter.write("LastMtrChgMRRemark");
					bufferedWriter.write(44);
					bufferedWriter.write("TotSLKVA");
					bufferedWriter.write(44);
					bufferedWriter.write("TotSLBHP");
					bufferedWriter.write(44);
					bufferedWriter.write("CeilLimUnitsKVAH");
					bufferedWriter.write(44);
					bufferedWriter.write("OffSeasonFlg");
					bufferedWriter.write(44);
					bufferedWriter.write("SeasonBenAllow");
					bufferedWriter.write(44);
					bufferedWriter.write("SeasonBenViolCnt");
				}

				bufferedWriter.newLine();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The file is closed before accounts are processed, so the batch record and headers are on
		// disk. Nulling the static references makes the next run open a new writer.
		try {

			if (bufferedWriter != null) {
				bufferedWriter.flush();
				bufferedWriter.close();
				bufferedWriter = null;

			}

			if (fstream != null) {
				fstream.close();
				fstream = null;

			}

		}

		catch (Exception e) {
			e.printStackTrace();
		}

 
		AlgorithmVersions algoVersions = null;
		AlgorithmVersion algorithmVersion = null;
		try {

			// Late-payment interest rates come from the last version returned for the auto-cancel
			// algorithm of bill segment type R-CON. Parameter 1 is the over-90-days rate and
			// parameter 2 the under-91-days rate.
			BillSegmentType bsegtype = new BillSegmentType_Id("R-CON").getEntity();

			if (notNull(bsegtype.getAutoCancelAlgorithmId())) {
				
				algoVersions = ((Algorithm) bsegtype.getAutoCancelAlgorithmId().getEntity()).getVersions();
				if (!algoVersions.isEmpty()) {
					for (AlgorithmVersion algoVersion : algoVersions) {
						algorithmVersion = algoVersion;
					}
				}
			}

			AlgorithmParameter moreThan90DaysInterest_algorithmParameter = new AlgorithmParameter_Id(algorithmVersion,
					BigInteger.ONE).getEntity();
			AlgorithmParameter lessThan91DaysInterest_algorithmParameter = new AlgorithmParameter_Id(algorithmVersion,
					BigInteger.ONE.add(BigInteger.ONE)).getEntity();

			moreThan90DaysInterest = new BigDecimal(moreThan90DaysInterest_algorithmParameter.getValue());
			lessThan91DaysInterest = new BigDecimal(lessThan91DaysInterest_algorithmParameter.getValue());

		} catch (Exception e) {
			e.printStackTrace();
			moreThan90DaysInterest = new BigDecimal("1.2");
			lessThan91DaysInterest = new BigDecimal("3.0");
		}

		// Estimation settings are read by position from the meter read estimation algorithm of
		// trend area N/A: positions 3, 4, 7 and 9.
		try {
			TrendArea trendArea = new TrendArea_Id("N/A").getEntity();
			if (notNull(trendArea.getMeterReadEstimationAlgorithm())) {
				algoVersions = trendArea.getMeterReadEstimationAlgorithm().getVersions();
				if (!algoVersions.isEmpty()) {
					for (AlgorithmVersion algoVersion : algoVersions) {
						algorithmVersion = algoVersion;
					}
				}

			}

			String provisionalPriorityFeatureConfigurationName_ = algorithmVersion.getParameterAt(3).getValue();
			String averagePriorityFeatureConfigurationName_ = algorithmVersion.getParameterAt(4).getValue();
			supplyTypeLMV9 = algorithmVersion.getParameterAt(7).getValue();

			String lMVOneTenFeatureConfig_ = algorithmVersion.getParameterAt(9).getValue();

			provisionalPriorityFeatureConfigurationName = new FeatureConfiguration_Id(
					provisionalPriorityFeatureConfigurationName_).getEntity();
			averagePriorityFeatureConfigurationName = new FeatureConfiguration_Id(
					averagePriorityFeatureConfigurationName_).getEntity();
			lMVOneTenFeatureConfig = new FeatureConfiguration_Id(lMVOneTenFeatureConfig_).getEntity();

		} catch (Exception e) {
			e.printStackTrace();

		}
		String cisDiv_ = getParameters().getCisDivision();

		CisDivision cisDiv = new CisDivision_Id(cisDiv_).getEntity();
		// Accounts are selected by division, SBMCUST = Y and a BOOKNO equal to the book number.
		// They also need an SA whose premise has an SDOFICE equal to the sub-division office. When
		// a DT code is given, the service point's DT location must match it.
		StringBuilder accountExtract = new StringBuilder();
		accountExtract.append(" from Account acct ");
		accountExtract.append(" where acct.divisionId=:cisDivision ");
		accountExtract.append(" and acct.id in  ");
		accountExtract.append(" (select acctChar1.id.account ");
		accountExtract.append(" from AccountCharacteristic acctChar1, AccountCharacteristic acctChar2 ");
		if (reExt.equalsIgnoreCase("Y"))
			accountExtract.append(" , AccountCharacteristic acctChar3  ");// to only get accounts for re-extract on
																				// update dttm change
		accountExtract.append(" where acctChar1.id.characteristicType=:charType1 ");
		accountExtract.append(" and acctChar1.characteristicValue=:sbmCustValue ");
		accountExtract.append(" and acctChar1.id.account.id=acct.id ");
		accountExtract.append(" and acctChar2.id.account.id=acctChar1.id.account.id ");
		// On re-extract, only accounts whose UPDDTTM value is later than today are taken. The
		// comparison is on strings, with today formatted by Date.toString.
		if (reExt.equalsIgnoreCase("Y")) {
			accountExtract.append(" and acctChar3.id.account.id=acct.id ");
			accountExtract.append(" and acctChar3.id.characteristicType=:charType3 ");
			accountExtract.append(" and acctChar3.adhocCharacteristicValue>:dateTimeValue ");
		}
		accountExtract.append(" and acctChar2.id.account.id=acct.id ");
		accountExtract.append(" and acctChar2.id.characteristicType=:charType2 ");
		accountExtract.append(" and acctChar2.adhocCharacteristicValue=:bookNoValue ) ");
		accountExtract.append(" and acct.id in ");
		accountExtract.append(" (select sa.account ");
		accountExtract.append(
				" from ServiceAgreement sa, ServicePoint sp, ServiceAgreementServicePoint sasp, Premise prem, PremiseCharacteristic premchar ");
		if (notNull(dtc))
			accountExtract.append(" , ServicePointGeographicLocation spGeo ");

		accountExtract.append(" where sa.id=sasp.serviceAgreement.id ");
		accountExtract.append(" and sp.id=sasp.servicePoint.id ");
		accountExtract.append(" and sp.premise.id=prem.id ");

		accountExtract.append(" and prem.id=premchar.id.premise.id ");
		accountExtract.append(" and premchar.id.characteristicType.id=:premChar ");
		accountExtract.append(" and premchar.characteristicValueForeignKey1=:premCharVal ");
		if (notNull(dtc)) {
			accountExtract.append(" and spGeo.id.servicePoint.id=sp.id ");
			accountExtract.append(" and spGeo.id.geographicType=:geoType ");
			accountExtract.append(" and spGeo.geographicValue=:geoVal ");
		}

		accountExtract.append(" ) ");

		Query<Account> extractAccount = createQuery(accountExtract.toString());
		extractAccount.bindId("cisDivision", cisDiv.getId());
		extractAccount.bindEntity("charType1", new CharacteristicType_Id("SBMCUST").getEntity());
		extractAccount.bindStringProperty("sbmCustValue", AccountCharacteristic.properties.characteristicValue, "Y");
		extractAccount.bindEntity("charType2", new CharacteristicType_Id("BOOKNO").getEntity());
		extractAccount.bindStringProperty("bookNoValue", AccountCharacteristic.properties.adhocCharacteristicValue,
				getParameters().getBookNo().trim());
		// The maximum is parsed as a whole number, so a non-numeric value throws before any
		// account is read.
		extractAccount.setMaxResults(new BigInteger(getParameters().getMaxExtRec()).longValue());
		extractAccount.bindEntity("premChar", new CharacteristicType_Id("SDOFICE").getEntity());
		extractAccount.bindStringProperty("premCharVal",
				PremiseCharacteristic.properties.characteristicValueForeignKey1, getParameters().getSdo().trim());
		if (reExt.equalsIgnoreCase("Y")) {
			extractAccount.bindEntity("charType3", new CharacteristicType_Id("UPDDTTM").getEntity());
			extractAccount.bindStringProperty("dateTimeValue",
					AccountCharacteristic.properties.adhocCharacteristicValue,
					getSystemDateTime().getDate().toString());
		}
		if (notNull(dtc)) {
			extractAccount.bindEntity("geoType", new GeographicType_Id("DT").getEntity());
			extractAccount.bindStringProperty("geoVal", ServicePointGeographicLocation.properties.geographicValue,
					dtc.toString().trim());
		}

		// Every date column in the file uses this dd-MM-yyyy format.
		DateFormat dateFormat = new DateFormat("dd-MM-yyyy");

		for (Account ACCOUNT : extractAccount.list()) {

			accountId = ACCOUNT.getId();
			
			// Any warning path below clears this flag. The account is then not written, though its
			// log row is still created.
			writetoFile = Bool.TRUE;

			// Every per-account output field is reset here so values never carry over from the
			// previous account. A new column field needs its default added in this list.
			kNO = "0";
			aCCT_ID = null;
			gROUPCD = null;
			gROUPID = null;
			sUBDIV = null;
			dTCODE = null;
			rOUTECD = null;
			rOUTESEQ = null;
			aDDRESS1 = "";
			aDDRESS2 = "";
			aDDRESS3 = "";
			aDDRESS4 = "";
			pOSTAL = null;
			cITY = null;
			eMPLOYEECLASS = null;
			mAINTCHG = "N";
			aCCHG = "N";
			aCNOS = "0";
			lIGHTPOINTS = "0";
			multipleSPs = null;
			pERNAME = null;
			provBillCancelAmt = "0.00";
			sERVICEID = null;
			sPID = null;
			tOTSLKW = "0.00";
			sUPPLYDT = null;
			tARIFFCATEG = null;
			sTCODE = null;
			cAPINST = "Y";
			tEMPDISFLG = "N";
			tEMPDISDT = null;
			tEMPRECDT = null;
			pREVBILLID = null;
			pREVBILLDT = null;
			lPCPrevAmt = "0.00";
			lASTBILLTYPE = "N";
			prevBillBalance = "0.00";
			lPCCurAmt = "0.00";
			lPCAmt = "0.00";
			cRAmt = "0.00";
			dRAmt = "0.00";
			nSFAftLastBill = "0.00";
			lPSCExtDT = null;
			nOTUsed = "0.00";
			otherBsegAmt = "0";
			sDAmt = "0.00";
			aRREARPrevYr = "0.00";
			aRREARCurYr = "0.00";
			aRREARLastBill = "0.00";
			lPCRate = "0.00";
			mTRBDGNO = null;
			firstBill = "Y";
			tVMFLG = "N";
			prevMtrStatus = null;
			multipleUtility = " ";
			pREVREADDT = null;
			pREVKWH = "0.00";
			pREVKVAH = "0.00";
			pREVKVA = "0.00";
			pREVPF = "0.00";
			ceilLimUnitsKWH = "0.00";
			mULTFACTOR = "1";
			pROVEstUnits = "0.00";
			aVGEstUnits = "0.00";
			rKWH = "N";
			rKWHSEQ = "0";
			rKWHDIGITS = "0.00";
			rKVAH = "N";
			rKVAHSEQ = "0";
			rKVAHDIGITS = "0.00";
			rKVA = "N";
			rKVASEQ = "0";
			rKVADIGITS = "0.00";
			rPF = "N";
			rPFSEQ = "0";
			rPFDIGITS = "0.00";
			mtrRemDttm = null;
			mtrChgTotUnits = "0";
			ceilByPass = "N";
			mtrChangeFlg = "N";
			locType = null;

			prevBillDate = null;
			registerRead = null;
			regReadSum = BigDecimal.ZERO;
			sumOfAmount = Money.ZERO;
			securityAmt = Money.ZERO;
			sumOfCurAmt = Money.ZERO;
			sumOfAdjAftLastBill = Money.ZERO;
			sumOfCorrAftLastBill = Money.ZERO;
			sumOfNsfAftLastBill = Money.ZERO;
			sumOfPayAftLastBill = Money.ZERO;
			mrDateTime = null;
			regDateTime = null;
			countutSa = 0;

			cEILLINGDefective = "N";
			pREVMrRemark = "OK";
			pWRLoomNos = "0";
			// Defaults for accounts without a bill cycle schedule: Date.MIN for the start and
			// 01-01-2100 for the end.
			bILLCycleStartDt = Date.MIN.toString(dateFormat);
			bILLCycleEndDt = "01-01-2100";
			provisionalKWH = "0.00";
			provisionalKVAH = "0.00";
			provisionalKVA = "0.00";
			provisionalPF = "0.00";
			provisionalReadDt = "0.00";
			lastMtrChgMRRemark = "N/A";
			totSLKVA = "0.00";
			totSLBHP = "0.00";
			oFFSeasonFlg = "N";
			seasonBenAllow = "N";
			seasonBenViolCnt = "0";

			// Only accounts whose bill cycle code ends in S are extracted. Others get a warning
			// and are not written, but still get a log row below.
			if (notNull(((Account) accountId.getEntity()).fetchBillCycle())
					&& ((Account) accountId.getEntity()).fetchBillCycle().getId().getIdValue().endsWith("S")) {
				aCCT_ID = accountId.getIdValue();
				this.cISDIV = ((Account) accountId.getEntity()).getDivisionId().getIdValue();
				this.sUBDIV = getParameters().getSdo();
				for (AccountCharacteristic acctChar : ((Account) accountId.getEntity()).getCharacteristics()) {

					// If a characteristic type appears more than once, the last one read wins.
					if (acctChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("GROUPCD")) {
						gROUPCD = commonUtils.CheckNull(acctChar.getAdhocCharacteristicValue());

					}

					else if (acctChar.getId().getCharacteristicType().getId().getIdValue().trim()
							.equals("GROUPID")) {
						gROUPID = commonUtils.CheckNull(acctChar.getAdhocCharacteristicValue());

					} else if (acctChar.getId().getCharacteristicType().getId().getIdValue().trim()
							.equals("EMCLASS")) {
						eMPLOYEECLASS = commonUtils.CheckNull(acctChar.getCharacteristicValue());

					} else if (acctChar.getId().getCharacteristicType().getId().getIdValue().trim()
							.equals("C-DS-COU")) {
						provBillCancelAmt = commonUtils.CheckNull(acctChar.getCharacteristicValue());

					}

				}
				// Main customers with a primary name under the MAIN relationship. If several rows
				// match, the last one sets name and address. KNo comes from the first KNO
				// identifier of that person and stays "0" without one.
				Query<Object[]> extractPersonDetails = createQuery(
						"from Person per, PersonName perName, AccountPerson acctPer  where per.id = perName.id.person.id  and acctPer.id.person.id=per.id  and acctPer.isMainCustomer =:mainCustomer  and acctPer.id.account=:account  and acctPer.accountRelationshipType=:relation  and perName.nameType=:nameType");
				extractPersonDetails.bindBoolean("mainCustomer", Bool.TRUE);
				extractPersonDetails.bindEntity("account", accountId.getEntity());
				extractPersonDetails.bindId("relation", new AccountRelationshipType_Id("MAIN"));
				extractPersonDetails.bindLookup("nameType", NameTypeLookup.constants.PRIMARY);
		
				List<Object[]> personDetails = extractPersonDetails.list();
				
				for (Object[] personDetail : personDetails) {

					Person per = (Person) personDetail[0];
					PersonName perName = (PersonName) personDetail[1];
					AccountPerson acctPer = (AccountPerson) personDetail[2];

					// Only PERSON and ACCOUNT_OVERRIDE address sources fill the address. Any other
					// source leaves the blank defaults.
					if (acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.PERSON)) {
						// This is account's person address
						aDDRESS1 = per.getAddress1().replace(",", " ");// ADDRESS1
						aDDRESS2 = per.getAddress2().replace(",", " ");// ADDRESS2
						aDDRESS3 = per.getAddress3().replace(",", " ");// ADDRESS3
						aDDRESS4 = per.getAddress4().replace(",", " ");// ADDRESS4
						cITY = per.getCity();// CITY
						pOSTAL = per.getPostal();// POSTAL

					}

					else if (acctPer.getBillAddressSource()
							.equals(BillingAddressSourceLookup.constants.ACCOUNT_OVERRIDE)) {
						// This is account override address
						PersonAddressOverride perOver = new PersonAddressOverride_Id(acctPer).getEntity();

						aDDRESS1 = perOver.getAddress1().replace(",", " "); // ADDRESS1
						aDDRESS2 = perOver.getAddress2().replace(",", " ");// ADDRESS2
						aDDRESS3 = perOver.getAddress3().replace(",", " ");// ADDRESS3
						aDDRESS4 = perOver.getAddress4().replace(",", " ");// ADDRESS4
						cITY = perOver.getCity(); // CITY
						pOSTAL = perOver.getPostal();// POSTAL
					}

					pERNAME = perName.getUppercaseEntityName().replace(",", " ");// DESCRIPTION

					for (PersonId perIdentity : per.getIds()) {
						if (perIdentity.getId().getIdType().getId().getIdValue().trim().equals("KNO")) {// KNo
							kNO = perIdentity.getPersonIdNumber().trim();
							break;
						}
					}
				}

				// Security deposit comes from cash-deposit SAs of service type M. sumOfAmount
				// totals every payoff amount, but only PS and PX transactions count toward SDAmt.
				Query<FinancialTransaction> saQuery1 = createQuery(
						" from FinancialTransaction ft where  ft.serviceAgreement in ( select sa.id from ServiceAgreement sa , ServiceAgreementType saType  where sa.account=:acct and sa.serviceAgreementType.id.saType=saType.id.saType and  saType.specialRole =:saSpecialRoleFlg and saType.serviceType =:saServiceType )");
				saQuery1.bindEntity("acct", accountId.getEntity());
				saQuery1.bindLookup("saSpecialRoleFlg", SpecialRoleLookup.constants.CASH_DEPOSIT);
				saQuery1.bindId("saServiceType", new ServiceType_Id("M"));
				List<FinancialTransaction> saList = saQuery1.list();
				for (FinancialTransaction transaction : saList) {
					sumOfAmount = sumOfAmount.add(transaction.getPayoffAmount());
					if ("PS".equals(transaction.getFinancialTransactionType().value())
							|| "PX".equals(transaction.getFinancialTransactionType().value())) {
						securityAmt = securityAmt.add(transaction.getPayoffAmount());
					}

				}
				this.sDAmt = securityAmt.getAmount().toString().trim();
				// Only electric (type E) SAs in the account's division that are active, pending
				// stop or reactivated are exported.
				Query<Object[]> extractServiceAgreement = createQuery(
						"from ServiceAgreement sa, ServiceAgreementType sat where sa.account=:account and sa.serviceAgreementType.id.division=:division  and sat.id.saType=sa.serviceAgreementType.id.saType  and sat.serviceType=:serviceType and sa.status in (:saStatus1, :saStatus2, :saStatus3) ");
				extractServiceAgreement.bindEntity("account", accountId.getEntity());
				extractServiceAgreement.bindId("division",
						(StringId) ((Account) accountId.getEntity()).getDivisionId());
				extractServiceAgreement.bindEntity("serviceType", new ServiceType_Id("E").getEntity()); // electric
																										// service type
				extractServiceAgreement.bindLookup("saStatus1", ServiceAgreementStatusLookup.constants.ACTIVE);
				extractServiceAgreement.bindLookup("saStatus2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
				extractServiceAgreement.bindLookup("saStatus3", ServiceAgreementStatusLookup.constants.REACTIVATED);



				List<Object[]> saSatList = extractServiceAgreement.list();
				// MultipleUtility counts all matching electric SAs, including those skipped later.
				countutSa = saSatList.size();
				if (isNull(saSatList))
					return null;

				if (countutSa < 0)
					return null;

				multipleUtility = String.valueOf(countutSa);

				for (Object[] saSat : saSatList) {

					ServiceAgreement sa = (ServiceAgreement) saSat[0];
					this.serviceAgreement = sa;
					ServiceAgreementType sat = (ServiceAgreementType) saSat[1];

					sERVICEID = sa.getId().getIdValue();

					if (sa.closeOrReactivate(Bool.TRUE).equalsIgnoreCase("Y")) {
						continue;
					}

					// Any frozen bill segment on an electric SA marks the account as not first
					// bill. This flag is never set back to Y within the account.
					Query<BillSegment> bsegQuery = createQuery(
							" from BillSegment bseg  where bseg.serviceAgreement=:serviceAgreement  and bseg.billSegmentStatus=:bsegStatus ");
					bsegQuery.bindEntity("serviceAgreement", sa);
					bsegQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
					if (notNull(bsegQuery.firstRow())) {
						firstBill = "N";
					}

					sUPPLYDT = dateFormat.format(sa.getStartDate()).toString();

					for (ServiceAgreementCharacteristic saChar : sa.getCharacteristics()) {

						if (saChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("PUROFSUP")) {// tariff
																												// category
							tARIFFCATEG = saChar.getCharacteristicValue();

						} else if (saChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CMSTCD")) { // st
																														// code
							sTCODE = saChar.getCharacteristicValue();

						} 
						else if (saChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CEILLIMT")) {
							ceilLimUnitsKWH = saChar.getCharacteristicValue();

						} else if (saChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("BPCEIL")) {

							ceilByPass = saChar.getCharacteristicValue();

						}
						else if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("SEBENEFT")) {
							seasonBenAllow=saChar.getCharacteristicValue();
						}
						else if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("SEAVIOLN")) {
							seasonBenViolCnt=saChar.getCharacteristicValue();
						}
						else if (saChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("NPLM")){
							pWRLoomNos=saChar.getCharacteristicValue();
						}
					}
					
					BigDecimal ceilKVA_=BigDecimal.ZERO;
					BigDecimal ceilInKwh=new BigDecimal(ceilLimUnitsKWH);
					// The KVAH ceiling is set only for a positive KWH ceiling. Otherwise
					// ceilLimUnitsKVAH is left as it was.
					if(ceilInKwh.compareTo(BigDecimal.ZERO)>0) {
						// ICU's plain divide keeps the scale of the dividend and rounds half up. A
						// ceiling of "450.00" gives 500.00 and "100.00" gives 111.11. A ceiling of
						// "100" gives 111, which setScale then writes as "111.00".
						ceilKVA_=ceilKVA_.add(ceilInKwh.divide(new BigDecimal("0.9")));
						ceilLimUnitsKVAH=ceilKVA_.setScale(2,BigDecimal.ROUND_FLOOR).toString();
					}
					
					// An SA with no tariff category or ST code, or with ST code 13 or 23, falls to
					// the else branch. That branch clears writetoFile, so the whole account is
					// left out of the file, not just this SA.
					if (!isNullOrBlank(tARIFFCATEG) && !isNullOrBlank(sTCODE) && !"13".equals(sTCODE) && !"23".equals(sTCODE)) {
						System.out.println();
						totalAllowedConsumptionInKW = BigDecimal.ZERO;
						BigDecimal tOTSLKW_=BigDecimal.ZERO;
						BigDecimal tOTSLKVA_=BigDecimal.ZERO;
						BigDecimal tOTSLBHP_=BigDecimal.ZERO;

						// Only positive contract quantities count. Each sanctioned load is floored
						// to two decimals for output, so 7.499 gives "7.49".
						for (ServiceAgreementContractQuantity saCQ : sa.getContractQuantities()) {
							if (saCQ.getId().getContractQuantityTypeId().getIdValue().trim().equals("SANCKW")) {
								if(saCQ.getContractQuantity().compareTo(BigDecimal.ZERO)>0) {
								tOTSLKW_=tOTSLKW_.add(saCQ.getContractQuantity());										
								}
							}
							else if (saCQ.getId().getContractQuantityTypeId().getIdValue().trim().equals("SANCBHP")) {
							
								if(saCQ.getContractQuantity().compareTo(BigDecimal.ZERO)>0) {
								tOTSLBHP_=tOTSLBHP_.add(saCQ.getContractQuantity());
								}
							}else if (saCQ.getId().getContractQuantityTypeId().getIdValue().trim().equals("SANCKVA")) {
							
								if(saCQ.getContractQuantity().compareTo(BigDecimal.ZERO)>0) {
								tOTSLKVA_=tOTSLKVA_.add(saCQ.getContractQuantity());
								}
							}
						}
						tOTSLKW=tOTSLKW_.setScale(2,BigDecimal.ROUND_FLOOR).toString();
						totSLKVA=tOTSLKVA_.setScale(2,BigDecimal.ROUND_FLOOR).toString();
						totSLBHP=tOTSLBHP_.setScale(2,BigDecimal.ROUND_FLOOR).toString();
						totalAllowedConsumptionInKW=tOTSLKW_;
						// If all three sanctioned loads are below 1, the SA is skipped with a
						// zero-load warning. For example, 0.5 kW with 0 kVA and 0 BHP is skipped,
						// while 1 kW alone is kept. writetoFile is not cleared here, so the
						// account can still be written from its other SAs.
						if(tOTSLKW_.compareTo(BigDecimal.ONE)<0 && tOTSLKVA_.compareTo(BigDecimal.ONE)<0 && tOTSLBHP_.compareTo(BigDecimal.ONE)<0) {					
							addWarning(MessageRepository.zeroLoad(sa.getId().getIdValue()));
							continue;
						}

						// Only service points still attached to the SA, with no stop date time,
						// are counted and processed.
						Query<Object[]> extractServicePoint = createQuery(
								"from ServicePoint sp, ServiceAgreementServicePoint saSp  where sp.id=saSp.servicePoint.id  and saSp.serviceAgreement=:sa and saSp.stopDateTime is null ");
						extractServicePoint.bindEntity("sa", sa);
						List<Object[]> sp_saSpList = extractServicePoint.list();
						this.multipleSPs = String.valueOf(sp_saSpList.size());
						servicePointLoop: for (Object[] sp_saSp : sp_saSpList) {

							ServicePoint sp = (ServicePoint) sp_saSp[0];
							this.servicePoint = sp;

							sPID = sp.getId().getIdValue();

							for (ServicePointCharacteristic spChar : sp.getCharacteristics()) {
								// The mere presence of TDDISFLG sets the flag to Y, whatever its
								// value.
								if (spChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("TDDISFLG"))
									tEMPDISFLG = "Y";
								else if (spChar.getId().getCharacteristicTypeId().getIdValue().trim()
										.equals("TMDCDTTM")) {
									tEMPDISDT = spChar.getAdhocCharacteristicValue();
								} else if (spChar.getId().getCharacteristicTypeId().getIdValue().trim()
										.equals("TRCNDATE")) {
									tEMPRECDT = spChar.getAdhocCharacteristicValue().toString();
								}
							}
							for (ServicePointGeographicLocation spGeo : sp.getGeographicLocations()) {
								if (spGeo.getId().getGeographicTypeId().getIdValue().trim().equals("DT")) {
									dTCODE = spGeo.getGeographicValue().toString();
									break;
								}
							}

							rOUTECD = sp.getMeterReadRoute();
							rOUTESEQ = sp.getMeterReadCycleRouteSequence().toString();
							Premise prem = sp.getPremise();
							for (PremiseCharacteristic premChar : prem.getCharacteristics()) {

								if (premChar.getId().getCharacteristicTypeId().getIdValue().trim()
										.equals("SHNTCAP")) {
									cAPINST = premChar.getCharacteristicValue().trim();
								}
								if (premChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("NUMAC")) {
									aCCHG = "Y";
									aCNOS = premChar.getCharacteristicValue();
								}
								else if (premChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("NUMAC"))  
								{ 
									aCCHG = "Y"; 
									aCNOS = premChar. getCharacteristicValue(); 
								} 
								else if (premChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("LOCTYPE"))  
								{  
									// Only the first character of the location type is exported.
									locType = premChar.getCharacteristicValue().substring(0,1);  
								}
								else if (premChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("LIPNT")) {
									lIGHTPOINTS = premChar.getCharacteristicValue();
								}
							}
							// With no LOCTYPE on the premise, the account is left out of the file.
							// The premise address, bill, meter and estimate steps are skipped for
							// this SP.
							if (isNullOrBlank(locType)) {
								addWarning(MessageRepository.noTlocType(prem.getId().getIdValue()));
								writetoFile=Bool.FALSE;
							}
							else {
								// When a location type is present, the premise address replaces
								// the person or override address read earlier. Commas are again
								// replaced so CSV columns do not shift.
								aDDRESS1 = prem.getAddress1().replace(",", " ");
								aDDRESS2 = prem.getAddress2().replace(",", " ");
								aDDRESS3 = prem.getAddress3().replace(",", " ");
								aDDRESS4 = prem.getAddress4().replace(",", " ");
								cITY = prem.getCity().replace(",", " ");
								pOSTAL = prem.getPostal().replace(",", " ");
	
								addLength = aDDRESS1.concat(aDDRESS2).concat(aDDRESS3).concat(aDDRESS4);
								// Addresses of 40 or more characters combined are reflowed by
								// displayAddress into ';'-separated parts. If there are fewer than
								// four parts, assignment stops at the first missing part and the
								// exception is only printed.
								if (addLength.length() < 40) {
									aDDRESS1 = prem.getAddress1().replace(",", " ");
									aDDRESS2 = prem.getAddress2().replace(",", " ");
									aDDRESS3 = prem.getAddress3().replace(",", " ");
									aDDRESS4 = prem.getAddress4().replace(",", " ");
	
								} else {
									fnlString = displayAddress(aDDRESS1, aDDRESS2, aDDRESS3, aDDRESS4);
									add = fnlString.split(";");
									try {
										add1 = add[0];
										add2 = add[1];
										add3 = add[2];
										add4 = add[3];
									} catch (ArrayIndexOutOfBoundsException e1) {
										e1.printStackTrace();
									}
								}
	
								// The latest COMPLETE bill of the account by bill date supplies
								// PrevBillId and PrevBillDt.
								Query<QueryResultRow> extractBillDetails = createQuery("from Bill bil  where bil.account =:accountId  and bil.billStatus =:bilStatusFlag ");
								extractBillDetails.bindEntity("accountId", accountId.getEntity());
								extractBillDetails.bindLookup("bilStatusFlag", BillStatusLookup.constants.COMPLETE);
								extractBillDetails.addResult("billId", "bil.id");
								extractBillDetails.addResult("billDate", "bil.billDate");
								extractBillDetails.addResult("billDueDate", "bil.dueDate");
								extractBillDetails.orderBy("billDate", -1);
	
								QueryResultRow billRow = extractBillDetails.firstRow();
	
								if (notNull(billRow)) {
									prevBillDate = billRow.getDate("billDate");
									pREVBILLDT = dateFormat.format(prevBillDate);
									Bill_Id bill_Id = (Bill_Id) billRow.get("billId");
									pREVBILLID = bill_Id.getIdValue().trim();
	
									Bill entity = bill_Id.getEntity();
	
								}
								// Picks the bill cycle window with the earliest end date still
								// after today. Its start and end become the bill cycle dates.
								Query<QueryResultRow> billCycleQuery = createQuery(
										" from BillCycleSchedule bcs  where bcs.id.billCycle.id=:billCycleCode and bcs.windowEndDate>sysdate ");
								billCycleQuery.bindId("billCycleCode",
										(StringId) ((Account) accountId.getEntity()).fetchBillCycle().getId());
	
								billCycleQuery.addResult("billEndDate", "bcs.windowEndDate");
								billCycleQuery.addResult("billstartDate", "bcs.id.windowStartDate");
								billCycleQuery.orderBy("billEndDate", 1);
	
								QueryResultRow billCycleSch = billCycleQuery.firstRow();
								bILLCycleEndDt = dateFormat.format(billCycleSch.getDate("billEndDate"));
								bILLCycleStartDt = dateFormat.format(billCycleSch.getDate("billstartDate"));
								System.out.println();
	
								lPSCExtDT = dateFormat.format(getSystemDateTime());
	
								// This fetches every meter history row of the SP, installed and
								// removed, in no set order. Badge number and status end up from
								// whichever row comes last.
								Query<Object[]> extractMeterConf = createQuery(
										"from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr  where spMtrHist.servicePoint=:sp  and mtrCfg.id = spMtrHist.meterConfiguration.id  and mtrCfg.meter.id=mtr.id");
								extractMeterConf.bindEntity("sp", sp);
	
								List<Object[]> spMtrHist_mtrCfg_mtrList = extractMeterConf.list();
	
								for (Object[] spMtrHistMtrCfgMtr : spMtrHist_mtrCfg_mtrList) {
	
									ServicePointMeterHistory spMtrHist = (ServicePointMeterHistory) spMtrHistMtrCfgMtr[0];
									MeterConfiguration mtrCfg = (MeterConfiguration) spMtrHistMtrCfgMtr[1];
									Meter mtr = (Meter) spMtrHistMtrCfgMtr[2];
	
									mTRBDGNO = mtr.getBadgeNumber();
	
									prevMtrStatus = mtr.getMeterStatus().toString();
	
									if (!(mtrRemDttm == null)) {
										mtrRemDttm = dateFormat.format(spMtrHist.getRemovalDateTime());
									}
									if (!prevMtrStatus.equals(MeterStatusLookup.constants.ACTIVE.value())
											&& !prevMtrStatus.equals(MeterStatusLookup.constants.RETIRED.value())
											&& !prevMtrStatus.equals(MeterStatusLookup.constants.FAULTY.value())) {
										addWarning(MessageRepository.noMtrStatus(sa.getId().getIdValue()));
										// A meter whose status is not ACTIVE, RETIRED or FAULTY
										// abandons the whole service point. That skips any later
										// meters in its history and the provisional and average
										// estimates below.
										continue servicePointLoop;
									}

									// removed meter: remember the remark of the meter change read
									if(notNull(spMtrHist.getRemovalDateTime())) {
										Query<ServicePointMeterEvent> spMtrEvtQuerymtrChng = createQuery(
												" from ServicePointMeterEvent spMtrEvt  where spMtrEvt.id.spMeterHistory=:spMtrHistoryId ");
								
										spMtrEvtQuerymtrChng.bindId("spMtrHistoryId", (StringId) spMtrHist.getId());
							
										List<ServicePointMeterEvent> spMtrEvtList1 = spMtrEvtQuerymtrChng.list();
							
										for (ServicePointMeterEvent event1 : spMtrEvtList1) {
							
											MeterRead meterRead1 = event1.getMeterRead();
											
											Query<MeterReadRemark> mrRemarkQuery1 = createQuery(" from MeterReadRemark mrr where mrr.id.meterRead=:meterRead ");
							
											mrRemarkQuery1.bindEntity("meterRead", meterRead1);
							
											MeterReadRemark readRemark1 = mrRemarkQuery1.firstRow();
							
											if (notNull(readRemark1)) {
							
												readRmMtrChng = readRemark1.fetchIdMeterReaderRemark().getId();
								
												lastMtrChgMRRemark = readRmMtrChng.getIdValue();
								
											}
							
										}
									}
										
									
									if (isNull(spMtrHist.getRemovalDateTime())) {
	
										Query<ServicePointMeterEvent> spMtrEvtQuery = createQuery(
												" from ServicePointMeterEvent spMtrEvt  where spMtrEvt.id.spMeterHistory=:spMtrHistoryId ");
	
										spMtrEvtQuery.bindId("spMtrHistoryId", (StringId) spMtrHist.getId());
	
										List<ServicePointMeterEvent> spMtrEvtList = spMtrEvtQuery.list();
	
										for (ServicePointMeterEvent event : spMtrEvtList) {
	
											MeterRead meterRead = event.getMeterRead();
											
											// With no completed bill, Date.MIN lets every billable
											// read count. prevBillDate then stays Date.MIN for the
											// rest of this account.
											if(isNull(prevBillDate)) {
												prevBillDate = Date.MIN;
											}
	
											// Sums register readings from reads usable on a bill
											// and dated after the previous bill date. regReadSum
											// keeps adding across meters and SPs until the next
											// account resets it.
											if (meterRead.getCanUseOnBill().isTrue()
													&& meterRead.getReadDateTime().getDate().isAfter(prevBillDate)) {
												Set regReadSet = meterRead.getRegisterReads().asSet();
												Iterator regReadIterator = regReadSet.iterator();
												while (regReadIterator.hasNext()) {
													registerRead = (RegisterRead) regReadIterator.next();
													regReadSum = regReadSum.add(registerRead.getRegisterReading());
												}
	
											}
	
											System.out.println();
	
											mrDateTime = event.getMeterRead().getReadDateTime();
	
											Query<MeterReadRemark> mrRemarkQuery = createQuery(
													" from MeterReadRemark mrr where mrr.id.meterRead=:meterRead ");
	
											mrRemarkQuery.bindEntity("meterRead", meterRead);
	
											MeterReadRemark readRemark = mrRemarkQuery.firstRow();
	
											if (notNull(readRemark)) {
	
												readRm = readRemark.fetchIdMeterReaderRemark().getId();
	
												pREVMrRemark = readRm.getIdValue();
	
												// Only remarks A and P change LastBillType. Any
												// other remark still becomes PREVMrRemark but leaves
												// LastBillType as it was.
												if (readRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
														.equalsIgnoreCase("A"))
													lASTBILLTYPE = "A";
												else if (readRemark.fetchIdMeterReaderRemark().getId().getIdValue()
														.trim().equalsIgnoreCase("P"))
													lASTBILLTYPE = "P";
	
											}
	
										}
	
										// The latest billed end read of this meter configuration
										// gives the previous read date. Without one, the date of
										// the last meter read event processed above is used.
										Query<QueryResultRow> bsRegReadQuery = createQuery(
												" from BillSegmentRegisterRead bsRegRead  where bsRegRead.endRegisterReadingId  in(select rr.id from RegisterRead rr  where rr.meterRead  in (select mr.id from MeterRead mr  where mr.meterConfiguration=:meterConfiguration ))");
	
										bsRegReadQuery.bindId("meterConfiguration", (StringId) mtrCfg.getId());
	
										bsRegReadQuery.addResult("BillSegmentRegisterRead_Id", "bsRegRead.id");
										bsRegReadQuery.addResult("endReadDateTime", "bsRegRead.endReadDateTime");
	
										bsRegReadQuery.orderBy("endReadDateTime", -1);
	
										QueryResultRow resultRow = bsRegReadQuery.firstRow();
	
										if (notNull(resultRow)) {

											BillSegmentRegisterRead_Id registerRead_Id = (BillSegmentRegisterRead_Id) resultRow.get("BillSegmentRegisterRead_Id");
		
											regDateTime = ((BillSegmentRegisterRead) registerRead_Id.getEntity())
													.getEndReadDateTime();
		
										}
	
										if (notNull(regDateTime))
											pREVREADDT = regDateTime.getDate().toString(dateFormat);
										else {

											pREVREADDT = mrDateTime.getDate().toString(dateFormat);
										}
									}
									this.mtrChgTotUnits = "0";
									// Any removed meter in the service point's history marks the
									// record as a meter change.
									if(spMtrHist.getRemovalDateTime()!=null)
										mtrChangeFlg="Y";
	
									for (MeterCharacteristic mtrChar : mtr.getCharacteristics()) { // tvmflg
										if(mtrChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("TVM")) {
											tVMFLG = mtrChar.getCharacteristicValue();
											break;
										}
									}
	
									for (Register reg : mtrCfg.getRegisters()) {
										if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
											rKWH = "Y"; // kwh reg
											rKWHDIGITS = reg.getNumberOfDigitsLeft().toString().concat(".")
													.concat(reg.getNumberOfDigitsRight().toString()); // kwh reg digits
											rKWHSEQ = reg.getSeq().toString();// kwh seq
	
											register = reg;
	
										} else if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KVA")) {
											rKVA = "Y"; // kva reg
											rKVADIGITS = reg.getNumberOfDigitsLeft().toString().concat(".")
													.concat(reg.getNumberOfDigitsRight().toString()); // kva digits
											rKVASEQ = reg.getSeq().toString();// kva seq
	
										} else if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
											rKVAH = "Y"; // kvah reg
											rKVAHDIGITS = reg.getNumberOfDigitsLeft().toString().concat(".")
													.concat(reg.getNumberOfDigitsRight().toString()); // kvah digit
											rKVAHSEQ = reg.getSeq().toString();// kvah reg seq
										} else if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("PF")) {
											rPF = "Y"; // pf reg
											rPFDIGITS = reg.getNumberOfDigitsLeft().toString().concat(".")
													.concat(reg.getNumberOfDigitsRight().toString()); // pf digits
											rPFSEQ = reg.getSeq().toString();// pf reg seq
	
										}
									}
	
									Query<QueryResultRow> extractLatestBillSegment = createQuery(
											"from BillSegment bseg  where bseg.billSegmentStatus=:bsegStatus and bseg.serviceAgreement=:sa");
	
									extractLatestBillSegment.bindLookup("bsegStatus",
											BillSegmentStatusLookup.constants.FROZEN);
									extractLatestBillSegment.bindEntity("sa", sa);
									extractLatestBillSegment.addResult("bsegId", "bseg.id");
									extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
	
									extractLatestBillSegment.orderBy("bsegEndDt", -1);
	
									QueryResultRow bsegIdResultRow = extractLatestBillSegment.firstRow();
	
									if (notNull(bsegIdResultRow))
									{
	
										BillSegment_Id bsegId = (BillSegment_Id) bsegIdResultRow.get("bsegId");
										BillSegment bseg = (BillSegment) bsegId.getEntity();
	
										BillSegmentRegisterReads bsegRegisterReads = bseg.getRegisterReads();
										for (BillSegmentRegisterRead bsegRegisterRead : bsegRegisterReads) {
	
											regRdTypLookup = ((RegisterRead) bsegRegisterRead.getEndRegisterReadingId()
													.getEntity()).getReadType();
											if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim()
													.equals("KWH")) {
												pREVKWH = bsegRegisterRead.getEndRegisterReading().toString();
	
											} else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim()
													.equals("KVAH")) {
												pREVKVAH = bsegRegisterRead.getEndRegisterReading().toString();
											} else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim()
													.equals("KVA")) {
												pREVKVA = bsegRegisterRead.getEndRegisterReading().toString();
											} else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim()
													.equals("PF")) {
												pREVPF = bsegRegisterRead.getEndRegisterReading().toString();
	
											}
											pREVREADDT = bsegRegisterRead.getEndReadDateTime().toString(dateFormat);
	
											// When the last frozen segment's end read is a system
											// estimate, it supplies the provisional columns and
											// the provisional read date. Otherwise the provisional
											// columns copy the previous-read values as they stand
											// after this register read. With mixed read types, the
											// outcome depends on the order of the reads.
											if(regRdTypLookup.isSystemEstimate()) {
												if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
	
													provisionalKWH = bsegRegisterRead.getEndRegisterReading().toString();
													
												}else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
	
													provisionalKVAH = bsegRegisterRead.getEndRegisterReading().toString();
													
												}else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA")) {
													provisionalKVA = bsegRegisterRead.getEndRegisterReading().toString();
													
													
												} else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("PF")) {
													provisionalPF = bsegRegisterRead.getEndRegisterReading().toString();
													
												}
												provisionalReadDt=bsegRegisterRead.getEndReadDateTime().toString(dateFormat);
											}
											else {
												provisionalKWH = pREVKWH;
												provisionalKVAH = pREVKVAH;
												provisionalKVA = pREVKVA;
												provisionalPF = pREVPF;
												provisionalReadDt = pREVREADDT;
											}
										}
	
										Query<BillCalculationLine> bcLineQuery = createQuery(
												" from BillCalculationLine bcLine  where bcLine.id.billSegmentCalculationHeader.id.billSegment=:billSegment and  bcLine.rcSequence=:rcSequence ");
	
										bcLineQuery.bindId("billSegment", (StringId) bseg.getId());
										// A calc line at rc sequence 4500 on the latest frozen
										// segment sets MaintChg to Y.
										bcLineQuery.bindBigInteger("rcSequence", new BigInteger("4500"));
										if (notNull(bcLineQuery.firstRow()))
											mAINTCHG = "Y";
	
									} else { // no frozen bill segment yet: previous readings come from the start meter read
										// With no frozen segment yet, the previous readings and
										// read date come from the start meter read of the SA and
										// service point link. this.serviceAgreement and
										// this.servicePoint hold the SA and SP of the current
										// loops.
										Query<ServiceAgreementServicePoint> extractServiceAgreementServicePoint = createQuery(
												"from ServiceAgreementServicePoint sasp where sasp.serviceAgreement=:sa and sasp.servicePoint=:sp ");
	
										extractServiceAgreementServicePoint.bindEntity("sa",this.serviceAgreement);
										extractServiceAgreementServicePoint.bindEntity("sp", this.servicePoint);
	
										ServiceAgreementServicePoint_Id saspId = ((ServiceAgreementServicePoint) extractServiceAgreementServicePoint
												.firstRow()).getId();
	
										ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) saspId.getEntity();
	
										MeterReadRegisterReads meterRegReads = ((MeterRead) sasp.getStartMeterReadId()
												.getEntity()).getRegisterReads();
	
										for (RegisterRead meterRegRead : meterRegReads) {
	
											if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
													.equals("KWH")) {
												pREVKWH = meterRegRead.getRegisterReading().toString();
											} else if (meterRegRead.getRegister().getUnitOfMeasure().getId()
													.getIdValue().trim().equals("KVAH")) {
												pREVKVAH = meterRegRead.getRegisterReading().toString();
											} else if (meterRegRead.getRegister().getUnitOfMeasure().getId()
													.getIdValue().trim().equals("KVA")) {
												pREVKVA = meterRegRead.getRegisterReading().toString();
											} else if (meterRegRead.getRegister().getUnitOfMeasure().getId()
													.getIdValue().trim().equals("PF")) {
												pREVPF = meterRegRead.getRegisterReading().toString();
											}
	
											pREVREADDT = meterRegRead.getMeterRead().getReadDateTime()
													.toString(dateFormat);
	
										}
									}
								}
	
								// register is assigned only for a KWH register, so estimates need
								// a KWH register. Estimates are rounded up to whole units: 12.01
								// becomes 13, and -2.5 becomes -2.
								if (notNull(register)) {
									pROVEstUnits = provisionalBilling(sa, servicePoint, readRm, regRdTypLookup).setScale(0, BigDecimal.ROUND_CEILING).toString();
									aVGEstUnits = averageBilling(sa, servicePoint, readRm, regRdTypLookup).setScale(0, BigDecimal.ROUND_CEILING).toString();
	
								}
							}
						}
						// sumOfCurAmt is reset per account, not per SA. PrevBillBalance therefore
						// totals the current amounts of billed financial transactions, those whose
						// bill id is not blank, over every SA processed so far for the account.
						Query<FinancialTransaction> extractFinancialTransactionPrevBillBalance = createQuery(
								" from FinancialTransaction ft  where ft.serviceAgreement=:sa  and ft.billId<>:billId");
						extractFinancialTransactionPrevBillBalance.bindEntity("sa", sa);
						extractFinancialTransactionPrevBillBalance.bindId("billId", (StringId) Bill_Id.NULL);

						List<FinancialTransaction> ftPrevBillBalanceList = extractFinancialTransactionPrevBillBalance.list();
						for (FinancialTransaction transaction : ftPrevBillBalanceList) {

							sumOfCurAmt = sumOfCurAmt.add(transaction.getCurrentAmount());
						}
						this.prevBillBalance = sumOfCurAmt.getAmount().toString().trim();

						// Transactions with a blank bill id are those not yet on a bill. Only
						// negative payoff amounts are summed here, into cRAmt.
						Query<FinancialTransaction> extractFinancialTransaction = createQuery(
								" from FinancialTransaction ft  where ft.serviceAgreement=:sa  and ft.billId=:billId");
						extractFinancialTransaction.bindEntity("sa", sa);
						extractFinancialTransaction.bindId("billId", (StringId) Bill_Id.NULL);

						List<FinancialTransaction> ftList = extractFinancialTransaction.list();
						for (FinancialTransaction transaction : ftList) {

							if (transaction.getPayoffAmount().getAmount().compareTo(BigDecimal.ZERO) < 0) {

								sumOfAdjAftLastBill = sumOfAdjAftLastBill.add(transaction.getPayoffAmount());
							}
						}
						this.cRAmt = sumOfAdjAftLastBill.getAmount().toString().trim();

						// This runs the same unbilled query again. It sums the current amount of
						// transactions whose payoff amount is positive, into dRAmt.
						Query<FinancialTransaction> ftQuery = createQuery(
								" from FinancialTransaction ft  where ft.serviceAgreement=:sa  and ft.billId=:billId");
						ftQuery.bindEntity("sa", sa);
						ftQuery.bindId("billId", (StringId) Bill_Id.NULL);

						List<FinancialTransaction> corrList = ftQuery.list();
						for (FinancialTransaction transaction : corrList) {

							if (transaction.getPayoffAmount().getAmount().compareTo(BigDecimal.ZERO) > 0) {

								sumOfCorrAftLastBill = sumOfCorrAftLastBill.add(transaction.getCurrentAmount());
							}
						}
						this.dRAmt = sumOfCorrAftLastBill.getAmount().toString().trim();

						// Unbilled adjustments whose parentId is the literal "NSF" make up
						// NSFAftLastBill.
						Query<FinancialTransaction> ftQuery1 = createQuery(
								" from FinancialTransaction ft  where ft.serviceAgreement=:sa  and ft.financialTransactionType =:financialTransactionType4  and ft.parentId=:parentId and ft.billId=:billId");
						ftQuery1.bindEntity("sa", sa);
						ftQuery1.bindId("billId", (StringId) Bill_Id.NULL);

						ftQuery1.bindLookup("financialTransactionType4", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
						ftQuery1.bindStringProperty("parentId", FinancialTransaction.properties.parentId, "NSF");

						List<FinancialTransaction> nsfList = ftQuery1.list();

						for (FinancialTransaction transaction : nsfList) {

							sumOfNsfAftLastBill = sumOfNsfAftLastBill.add(transaction.getCurrentAmount());

						}
						nSFAftLastBill = sumOfNsfAftLastBill.getAmount().toString().trim();

						nOTUsed = BigDecimal.ZERO.toString();

					}
					else {
						addWarning(MessageRepository.noTarrifOrSTcode(sa.getId().getIdValue()));
						writetoFile=Bool.FALSE;
					}
				}

				// LPC figures are computed only once some SA of the account has a frozen bill
				// segment. firstBill is not reset per SA, so one billed SA is enough. calculateLPC
				// receives this.serviceAgreement, which is the last SA the loop visited, even if
				// that SA was skipped.
				if (firstBill.trim().equalsIgnoreCase("N")) {
					// These zeros stay in place if calculateLPC throws. Their toString is "0", so
					// LPCRate and the arrear columns are then written as "0" rather than the
					// "0.00" defaults.
					BigDecimal[] calculatedLpscAmounts = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
							BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
					
					try {
						calculatedLpscAmounts = calculateLPC(serviceAgreement);
						logger.info("calculatedLpscAmounts:"+calculatedLpscAmounts);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// The first three amounts replace their "0.00" defaults only when positive.
					// The rate and the three arrear values are always copied as returned.
					if (calculatedLpscAmounts[0].compareTo(BigDecimal.ZERO) > 0)
						lPCPrevAmt = calculatedLpscAmounts[0].toString();

					if (calculatedLpscAmounts[1].compareTo(BigDecimal.ZERO) > 0)
						lPCCurAmt = calculatedLpscAmounts[1].toString();

					if (calculatedLpscAmounts[2].compareTo(BigDecimal.ZERO) > 0)
						lPCAmt = calculatedLpscAmounts[2].toString();

					lPCRate = calculatedLpscAmounts[3].toString();
					aRREARPrevYr = calculatedLpscAmounts[4].toString();
					aRREARCurYr = calculatedLpscAmounts[5].toString();
					aRREARLastBill = calculatedLpscAmounts[6].toString();


				}
			}else {
				addWarning(MessageRepository.noSBMBillCycle(accountId.getIdValue()));
				writetoFile=Bool.FALSE;
			}
		
			if(writetoFile.isTrue()) {
				writetoBuffer(commonUtils);
			
				if(OPERATING_SYSTEM.equals("Windows_NT")) {
 
					File directory = new File(filepath + "\\" + subDivOff + "\\" + "Pending"); 
					boolean pendingdirCreated =	directory.mkdirs();
					logger.info("Pending Directory created: "+pendingdirCreated);
					File toDir = new File(filepath + "\\" + subDivOff + "\\" + "Pending");
					File fromDir = new File(filepath + "\\" + subDivOff + "\\" + "In-Progress" + filename);
					bool1 = fromFile.renameTo(new File(toDir, fromFile.getName()));  
					
				}
				else {
			
					File directory = new File(filepath + "/" + subDivOff + "/" + "Pending"); 
					boolean pendingdirCreated =	directory.mkdirs();
					logger.info("Pending Directory created: "+pendingdirCreated);
					File toDir = new File(filepath + "/" + subDivOff + "/" + "Pending");
					File fromDir = new File(filepath + "\\" + subDivOff + "\\" + "In-Progress" + filename);
					bool1 = fromFile.renameTo(new File(toDir, fromFile.getName()));
				
				}
			}
		
			// One log row is created per selected account, written or not, keyed by the batch log
			// id and account id. Any failure creating it is ignored and the loop goes on.
			CmSbmLog_Id id = new CmSbmLog_Id(sbmBatchLog_Id, aCCT_ID);
			CmSbmLog_DTO sbmLog = new CmSbmLog_DTO();
			sbmLog.setId(id);
			sbmLog.setKno(kNO);
			try {
				sbmLog.newEntity();
			} catch (Exception e) {
			}

		}

		// When no account was selected, the In-Progress file holds only the batch record and
		// headers. It is deleted with a warning.
		if (extractAccount.listSize() == 0) {
			if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1){
				File errorFile = new File(filepath + "\\" + subDivOff + "\\" + "In-Progress" + "\\" + filename);
				addWarning(MessageRepository
						.sbmSLInvalid(filepath + "\\" + subDivOff + "\\" + "In-Progress" + "\\" + filename + "DELETED..."));
				errorFile.delete();
			}
			else {
				File errorFile = new File(filepath + "/" + subDivOff + "/" + "In-Progress" + "/" + filename);
			addWarning(MessageRepository
					.sbmSLInvalid(filepath + "/" + subDivOff + "/" + "In-Progress" + "/" + filename + "DELETED..."));
			errorFile.delete();
			}
		
		}

		
		
		// The batch log row is always created with status COMPLETED and error source
		// DATA_VALIDATION.
		CmSbmBatchLog_DTO sbmBatchLog_DTO = new CmSbmBatchLog_DTO();
		sbmBatchLog_DTO.setId(sbmBatchLog_Id);
		sbmBatchLog_DTO.setSbmBatchId(this.getBatchControlId().getIdValue());
		sbmBatchLog_DTO.setDivision(getParameters().getCisDivision().trim());
		sbmBatchLog_DTO.setSubDivisionOfficeId(getParameters().getSdo().trim());
		sbmBatchLog_DTO.setMachineId(getParameters().getMachineId().trim());
		sbmBatchLog_DTO.setLogModeFld(LogModeLookup.constants.EXTRACT);
		sbmBatchLog_DTO.setSbmFileName(filepath + "\\" + subDivOff + "\\" + "In-Progress" + filename);
		sbmBatchLog_DTO.setStatusSbmFlag(StatusOfSbmBillLookup.constants.COMPLETED);
		sbmBatchLog_DTO.setFileExtractDateTime(getSystemDateTime());
		sbmBatchLog_DTO.setErrorSourceFlag(ErrSrcFlgLookup.constants.DATA_VALIDATION);

	try {
	sbmBatchLog_DTO.newEntity();
	} catch (Exception e) {
	e.printStackTrace();
	}
// Job work is built from the same account query used for the extract.
return createJobWorkForEntityQuery(extractAccount);

}

}
