/*
 * Builds a comma-separated extract file for spot billing machines, and getJobWork does the whole
 * job before any worker thread runs. It writes a batch record line and optional header lines, then
 * one line per qualifying account, and finally returns job work over the same account query. For
 * each account it resets a large set of instance fields and fills them from account, person,
 * service agreement, service point, premise, meter, bill segment and financial transaction data;
 * writetoBuffer then writes them in a fixed column order. calculateLPC, provisionalBilling and
 * averageBilling supply the late-payment and estimated-consumption columns, using rates and
 * feature configurations that getJobWork loads into static fields first. The static writer stays
 * open until Worker.finalizeThreadWork closes it, and Worker.executeWorkUnit does no per-unit
 * work.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.cm.domain.spotBillingMachine.log.CmSbmBatchLog_Id;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.datatypes.DateFormat;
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
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.SpecialRoleLookup;
import com.norritec.ccb.domain.admin.accountRelationshipType.entity.AccountRelationshipType_Id;
import com.norritec.ccb.domain.admin.billSegmentType.entity.BillSegmentType;
import com.norritec.ccb.domain.admin.billSegmentType.entity.BillSegmentType_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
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
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterEvent;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.api.lookup.ErrSrcFlgLookup;
import com.norritec.cm.api.lookup.LogModeLookup;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.spotBillingMachine.log.CmSbmBatchLog_DTO;
import com.norritec.cm.domain.spotBillingMachine.log.CmSbmLog_DTO;
import com.norritec.cm.domain.spotBillingMachine.log.CmSbmLog_Id;
import com.norritec.cm.domain.common.CommonUtils;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_Id;
import com.norritec.cm.api.lookup.PrevCurrFlgLookup;
import com.norritec.cm.domain.billing.lpc.CmLpsc;
import com.norritec.cm.domain.billing.lpc.CmLpsc_DTO;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import com.norritec.base.api.datatypes.Month;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantities;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.shared.common.ApplicationError;

// Batch job that writes the spot billing machine (SBM) extract file for the accounts of a book.
/*
 * Declares the logger, file-writing handles, static configuration values,
 * and the per-record working state used while building the SBM extract.
 *
 * Builds the extract file one account row at a time, using the parameters and error handling it
 * inherits from CmExtractForSBM_Gen.
 *
 * Batch extract that works out a provisional (estimated) consumption for a service agreement,
 * using either its past register reads or its contract quantities and a configured factor.
 */
public class CmExtractForSBM extends CmExtractForSBM_Gen {

	/**
	 * Static so that the nested static Worker class can log through the same logger as getJobWork,
	 * for example in finalizeThreadWork.
	 */
	private static Logger logger = LoggerFactory.getLogger(CmExtractForSBM.class);

	/**
	 * These fields are static, so one writer, path and set of configuration values is shared by
	 * every instance in the JVM; a value set by one instance is seen by all others.
	 *
	 * These static fields are shared by every instance and thread in the JVM.
	 */
	private static FileWriter fstream = null;
    private static BufferedWriter bufferedWriter = null;
    private static String filepath = null;
    private static String filename = null;    
    /**
     * Sub-division office taken from the sdo parameter and trimmed. It names the folder under
     * filepath that holds the In-Progress and Pending subfolders, so the output lives at
     * filepath/subDivOff/In-Progress/filename until it is renamed into filepath/subDivOff/Pending.
     */
    private static String subDivOff = null;
    /**
     * Interest rates used by calculateLPC. getJobWork reads them from parameter sequences 1 and 2
     * of the last version of the auto-cancel algorithm on bill segment type R-CON, and falls back
     * to 1.2 and 3.0 when that lookup throws. calculateLPC uses moreThan90DaysInterest when more
     * than two LPSC entries were built and lessThan91DaysInterest otherwise, and every charge it
     * computes is multiplied by the chosen rate.
     */
    private static BigDecimal moreThan90DaysInterest = null;
    private static BigDecimal lessThan91DaysInterest = null;
    /**
     * Static, so readDateTime, the feature configuration and supplyTypeLMV9 are shared by every
     * instance of this class; they must be set before provisionalBilling runs.
     *
     * Shared by all instances. It must be set before averageBilling runs, which uses it as the end
     * of every estimation period.
     */
    private static DateTime readDateTime = null;
    
    /**
     * Loaded in getJobWork from parameters 3, 4 and 9 of the estimation algorithm on trend area
     * N/A. provisionalBilling and averageBilling key their FeatureConfigurationOption lookups on
     * the first two, and getNewAverageConsLmvOneten keys on lMVOneTenFeatureConfig. If loading
     * throws, the exception is only printed and these fields keep whatever they held before, so
     * the estimation methods then work with those earlier values.
     */
    private static FeatureConfiguration provisionalPriorityFeatureConfigurationName = null;
    private static FeatureConfiguration averagePriorityFeatureConfigurationName = null;
    /**
     * Supply type value from parameter 7 of the same algorithm. In the LMV9 branch of
     * provisionalBilling, an SA whose CMSTCD characteristic equals this value takes the first
     * comma-separated part of its option value; any other supply type takes the second part.
     */
    private static String supplyTypeLMV9 = null;
    private static FeatureConfiguration lMVOneTenFeatureConfig = null;
    
    private static Bool dataFlg = Bool.FALSE;
    /**
     * Key of the batch log row. It is built from the id of the most recent STARTED job of this
     * batch control plus the batch control id, and getJobWork reuses it as the parent part of
     * every per-account CmSbmLog key, so all account log entries of one run hang off the same
     * batch log.
     */
    private static CmSbmBatchLog_Id sbmBatchLog_Id = null;

    /**
     * Evaluated once when the class loads; if the JVM reports no "os.name" property, "SOLARIS" is
     * used in its place.
     *
     * Without an os.name property, SOLARIS is assumed, which selects '/' paths.
     */
    private static final String OPERATING_SYSTEM = System.getProperty("os.name")==null ? "SOLARIS" : System.getProperty("os.name");
    static FileUtility fileUtil;
    /**
     * Holds the result of File.renameTo when the in-progress file is moved to Pending; false means
     * the move did not happen and the file is still where it was opened.
     */
    Boolean bool1;
    /**
     * Current SA and service point of the loops in getJobWork. They are fields so the
     * no-frozen-segment branch can query the SA/SP link by them. calculateLPC receives
     * serviceAgreement after the SA loop ends, so it works on the last SA the loop reached, not on
     * each SA in turn.
     */
    private ServiceAgreement serviceAgreement;
    private ServicePoint servicePoint;
    /**
     * KWH register of the last meter configuration examined for the current account, reset to null
     * per account. Estimation runs only when it is set. retriveRowsForEstimation binds its id and
     * getReadDateByMtrInstalation reads its meter configuration, so those methods rely on the
     * register loop in getJobWork having assigned it first.
     */
    private Register register;
    /**
     * Account being processed. Besides driving the queries in getJobWork, calculateLPC stores its
     * id in each CmLpsc entry and writetoBuffer reports it when writing a row fails.
     */
    private Account_Id accountId;
    /**
     * Remark code of the latest read remark found on an installed meter's event reads. It is
     * passed to provisionalBilling and averageBilling, which only query the read history when it
     * is set and otherwise fall back to contract-quantity formulas. It is reset to null per
     * account.
     */
    private MeterReaderRemark_Id readRm;
    /**
     * Remark code found on the reads of a removed meter; its id becomes the lastMtrChgMRRemark
     * column.
     */
    private MeterReaderRemark_Id readRmMtrChng;
    /**
     * Read type of the end register read of the latest frozen bill segment. The estimation query
     * binds it as readTypeFlg, so only reads of this same type are used to build a daily rate.
     */
    private ReadTypeLookup regRdTypLookup ;
    /**
     * Sum of the positive SANCKW contract quantities of the SA being processed, set before
     * estimation runs. getNewAverageConsLmvOneten compares it with 1 to turn supply type 10 into
     * 10A (at most 1) or 10B (above 1), so it must be current for the SA being estimated.
     */
    private BigDecimal totalAllowedConsumptionInKW = BigDecimal.ZERO;

    /**
     * Per-account output values. The initial strings are what the file gets when no data is found.
     *
     * Fields that start as null have no default value for the row. The flag and amount fields
     * further down start as "N", "Y", "0" or "0.00", so a record that never sets them still shows
     * that value in its column.
     */
    private String cISDIV = null;
    /**
     * Output column values for one account row. getJobWork resets most of them at the start of
     * each account so one account's values do not carry into the next. writetoBuffer passes each
     * through CheckNull before trimming, and writes the comma regardless, so every column keeps
     * its position in the line.
     */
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
    /**
     * Set to Y when the latest frozen bill segment of an SA has a calculation line with rcSequence
     * 4500; otherwise stays N.
     */
    private String mAINTCHG = "N";
    private String aCCHG = "N";
    private String aCNOS = "0";
    private String lIGHTPOINTS = "0";
    /**
     * Number of service points still linked to the SA with no stop date, written as text; the last
     * SA processed supplies it.
     */
    private String multipleSPs = null;
    String pERNAME = null;
    /**
     * Copied from the account's C-DS-COU characteristic value when the account has one; otherwise
     * the 0.00 default is written.
     */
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
    /**
     * Set to A or P when the remark on a read of the installed meter has that id, compared
     * case-insensitively; otherwise stays N. The last event with a matching remark decides.
     */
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
    /**
     * Becomes N as soon as any processed SA has a frozen bill segment. calculateLPC is only called
     * when it is N, so an account with no frozen segment keeps all late-payment columns at their
     * defaults.
     */
    String firstBill = "Y";
    String tVMFLG = "N";
    String prevMtrStatus = null;
    /**
     * Count of qualifying electric SAs of the account, set before the SA loop; the initial single
     * space only shows if that step is never reached.
     */
    String multipleUtility = " ";
    String pREVREADDT = null;
    String pREVKWH = "0.00";
    String pREVKVAH = "0.00";
    String pREVKVA = "0.00";
    String pREVPF = "0.00";
    String ceilLimUnitsKWH = "0.00";
    String mULTFACTOR = "1";
    /**
     * Whole-unit estimates from provisionalBilling and averageBilling, rounded with ROUND_CEILING,
     * so a positive estimate of 12.2 is written as 13.
     */
    String pROVEstUnits = "0.00";
    String aVGEstUnits = "0.00";
    /**
     * Register flags per unit of measure: Y when the meter configuration has such a register, with
     * its sequence and its digits written as left.right. For example, 6 digits to the left and 2
     * to the right are written as 6.2.
     */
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
    /**
     * Accumulators reset per account but not per SA, so for an account with several SAs the
     * balance, credit, debit and NSF columns sum across all of them.
     */
    BigDecimal regReadSum = BigDecimal.ZERO;
    Money sumOfAmount = Money.ZERO;
    /**
     * Total payoff of deposit transactions of type PS or PX; its amount is written as the sDAmt
     * column.
     */
    Money securityAmt = Money.ZERO;
    Money sumOfCurAmt = Money.ZERO;
    Money sumOfAdjAftLastBill = Money.ZERO;
    Money sumOfCorrAftLastBill = Money.ZERO;
    Money sumOfNsfAftLastBill = Money.ZERO;
    Money sumOfPayAftLastBill = Money.ZERO;
    DateTime mrDateTime = null;
    DateTime regDateTime = null;
    int countutSa = 0; 
    /**
     * Gate for writing the account's row. It starts TRUE for each account; a bill cycle not ending
     * in S, a missing tariff or ST code on any SA, or a premise without LOCTYPE sets it FALSE, and
     * then no row is written for the account.
     */
    Bool writetoFile ;    
    /**
     * The in-progress file chosen when the writer was opened. After every row written, it is
     * renamed into the Pending folder under the same name.
     */
    File fromFile ;
    String cEILLINGDefective = "N";
    String pREVMrRemark = "OK";
    String pWRLoomNos = "0";
    /**
     * Window of the nearest bill cycle schedule that ends after today. Per account they start as
     * Date.MIN formatted and 01-01-2100, so an account without such a schedule still gets a start
     * and end date.
     */
    String bILLCycleStartDt = "";
    String bILLCycleEndDt = "";
    String provisionalKWH = "";
    String provisionalKVAH = "";
    String provisionalKVA = "";
    String provisionalPF = "";
    String provisionalReadDt = "";
    String lastMtrChgMRRemark = "";
    String totSLKVA = "0.00";
    String totSLBHP = "0.00";
    String ceilLimUnitsKVAH = "0.00";
    String oFFSeasonFlg = "N";
    String seasonBenAllow = "N";
    String seasonBenViolCnt = "0";

    
    /**
     * Pieces of the premise address after displayAddress splits it at ';'; only the first four are
     * copied into add1 to add4.
     */
    String add[];
    
    String add1 = "";
    String add2 = "";
    String add3 = "";
    String add4 = "";
    
    /**
     * fnlString is the ';'-joined output of displayAddress. addLength is the four premise address
     * lines joined; when it is 40 characters or more, both getJobWork and writetoBuffer switch
     * from the raw lines to add1..add4.
     */
    String fnlString = "";
    String addLength = "";

	/**
	 * Does the whole extract before any thread runs: validates parameters, opens or reuses the
	 * output file, writes the batch record and headers, loads interest rates and estimation
	 * configuration, then loops over the selected accounts writing one row each, logging each
	 * account and finally the batch. The returned job work is built from the same account query,
	 * but the worker does nothing per unit, so all file content comes from this method.
	 */
	@SuppressWarnings("cast")
	@Override
	public JobWork getJobWork() {

		// Supplies CheckNull for every field written and formatBusinessDate for the batch time
		// stamp.
		CommonUtils commonUtils = new CommonUtils();

		// Process date time. provisionalBilling, averageBilling and getNewAverageConsLmvOneten
		// measure the estimation period from the last billed date up to it, so it must be set
		// before any account is processed.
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
		// Only a supplied name is checked: one with fewer than four characters, for example a.c,
		// records invalidFileName. An absent or empty name is replaced by a generated one below.
		if (filename != "" && filename != null) {
			if (filename.length() < 4) {
				addError(MessageRepository.invalidFileName(filename));
			}
		}
		// The division must be one of four fixed codes, compared case-insensitively; any other
		// value records invalidCisDivision.
		if (!(cis.equalsIgnoreCase("MVVNL") || cis.equalsIgnoreCase("DVVNL") || cis.equalsIgnoreCase("PVVNL") || cis.equalsIgnoreCase("PUVNL"))) {
			
			addError(MessageRepository.invalidCisDivision(cis));
		}

		// The default name is CCBExt_, the division, the sub-division and a stamp of day, month,
		// year, hours, minutes and seconds appended with no separators or padding, then .csv.
		if (isNull(filename) || isEmptyOrNull(filename)) {
			DateTime sysDateTime = getSystemDateTime();
			String sysDateTm = String.valueOf(sysDateTime.getDay())+sysDateTime.getMonth()+ sysDateTime.getYear()+sysDateTime.getHours()+sysDateTime.getMinutes()+sysDateTime.getSeconds();
			filename = "CCBExt_" + cis + "_" + subDivOff + "_" + sysDateTm + ".csv";
			logger.info("File name created: " + filename);
		}

		// The path separator is chosen by whether os.name contains windows in any case. mkdirs
		// returns false both on failure and when the folder already exists, so its result is only
		// logged and does not stop the job.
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
			fromFile = file;
			// The writer is static and opened only when none is open, in append mode, so an
			// existing file of the same name is extended rather than replaced. It stays open
			// across all accounts until Worker.finalizeThreadWork closes it and nulls both
			// handles.
			if (fstream == null || bufferedWriter == null) {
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
		// Finds the job queue entries of this batch control that are STARTED, latest start first,
		// and takes the first. Its id is written in the batch record and forms part of the batch
		// log key.
		Query<BatchJobQueue> batchQuery = createQuery(
				"from BatchJobQueue bjob  where bjob.batchControl =:batchControl and bjob.batchJobStatus =:batchJobStatus");
		batchQuery.bindId("batchControl", (StringId) this.getBatchControlId());
		batchQuery.bindLookup("batchJobStatus", BatchJobStatusLookup.constants.STARTED);
		batchQuery.addResult("startdttm", "bjob.batchStartDateTime");
		batchQuery.addResult("BatchJobQueue", "bjob.id");
		batchQuery.orderBy("startdttm", -1);

		QueryResultRow queryResultRow = (QueryResultRow) batchQuery.firstRow();
		BatchJobQueue_Id batchJob_Id = (BatchJobQueue_Id) queryResultRow.get("BatchJobQueue");
		// The batch log key is built here, before any account is processed, because every
		// per-account log entry uses it.
		sbmBatchLog_Id = new CmSbmBatchLog_Id(batchJob_Id.getIdValue(), this.getBatchControlId().getIdValue());
		String batId = batchJob_Id.getIdValue();

		String batchDatetime = null;
		try {

			
			// Reformats the system date time from yyyy-MM-dd-HH.mm.ss to dd-MM-yyyy HH:mm:ss.
			batchDatetime = commonUtils.formatBusinessDate(getSystemDateTime().toString(), "yyyy-MM-dd-HH.mm.ss",
					"dd-MM-yyyy HH:mm:ss");

			// The batch record names its seven fields in a header line only when HeaderRequired is
			// Y. write(44) writes the single character with code 44, a comma, as the field
			// separator.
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

			// The batch record line is always written: division, batch code, job id, formatted
			// system time, system owner, machine id and book number.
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

			// Account-row header. Its column order must match writetoBuffer field by field, so a
			// column added here must be added there in the same position, or every later column in
			// the file shifts.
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
				// The header and each account row both end with a comma after LocType, so when the
				// version 5 columns follow, no extra separator is needed before them.
				bufferedWriter.write(44);

				// Version 5 adds 17 more columns. writetoBuffer tests the same parameter in the
				// same way, which keeps the header and the account rows aligned.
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
			// Write failures are only printed; the job carries on with the account loop.
			e.printStackTrace();
		}

		// The batch record and headers are flushed before accounts are processed; the writer stays
		// open for the account lines and the worker's finalizeThreadWork closes it.
		try {

			if (bufferedWriter != null) {
				bufferedWriter.flush();

			}

		}

		catch (Exception e) {
			e.printStackTrace();
		}

 
		// Each of the two loops keeps the last version the collection yields, and that version's
		// parameters are the ones read.
		AlgorithmVersions algoVersions = null;
		AlgorithmVersion algorithmVersion = null;
		try {

			// Rates come from parameter sequences 1 and 2 of the auto-cancel algorithm of bill
			// segment type R-CON. A missing algorithm leaves algorithmVersion null, which throws
			// in the parameter lookup and drops into the default rates below.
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
			// Defaults used whenever anything in the block above throws: 1.2 for
			// moreThan90DaysInterest and 3.0 for lessThan91DaysInterest.
			moreThan90DaysInterest = new BigDecimal("1.2");
			lessThan91DaysInterest = new BigDecimal("3.0");
		}

		// algorithmVersion is shared with the block above, so it is only replaced when the N/A
		// trend area has an estimation algorithm with at least one version.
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

			// Parameter positions 3, 4, 7 and 9 hold the provisional and average feature
			// configuration names, the LMV9 supply type value and the LMV1/LMV10 feature
			// configuration name.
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
		// Selects accounts of the division that have SBMCUST = Y and BOOKNO equal to the book
		// parameter, and that own an SA on a service point whose premise has SDOFICE equal to the
		// sdo parameter. When a DT code is given, that service point must also carry that DT
		// geographic value.
		String cisDiv_ = getParameters().getCisDivision();

		CisDivision cisDiv = new CisDivision_Id(cisDiv_).getEntity();
		StringBuilder accountExtract = new StringBuilder();
		accountExtract.append(" from Account acct ");
		accountExtract.append(" where acct.divisionId=:cisDivision ");
		accountExtract.append(" and acct.id in  ");
		accountExtract.append(" (select acctChar1.id.account ");
		accountExtract.append(" from AccountCharacteristic acctChar1, AccountCharacteristic acctChar2 ");
		// Re-extract adds a third account characteristic join, so only accounts whose UPDDTTM
		// value compares greater than today's date text are chosen.
		if (reExt.equalsIgnoreCase("Y"))
			accountExtract.append(" , AccountCharacteristic acctChar3  ");// to only get accounts for re-extract on
																				// update dttm change
		accountExtract.append(" where acctChar1.id.characteristicType=:charType1 ");
		accountExtract.append(" and acctChar1.characteristicValue=:sbmCustValue ");
		accountExtract.append(" and acctChar1.id.account.id=acct.id ");
		accountExtract.append(" and acctChar2.id.account.id=acctChar1.id.account.id ");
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
		// MaxExtRec is parsed as a BigInteger, so it must be numeric text; it caps how many
		// accounts the query lists.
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

		// Every date written to the row uses this dd-MM-yyyy format.
		DateFormat dateFormat = new DateFormat("dd-MM-yyyy");

		// Each account is fully processed here, inside getJobWork, and produces at most one row.
		for (Account ACCOUNT : extractAccount.list()) {

			accountId = ACCOUNT.getId();
			
			writetoFile = Bool.TRUE;

			// Per-account reset of the output fields to the values the file should show when no
			// data is found. A field left out of this block would carry the previous account's
			// value into this account's row.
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
			register = null;
			readRm = null;
			regRdTypLookup = null;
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
			// Per-account defaults for the version 5 columns; provisionalReadDt starts as 0.00
			// rather than as a date.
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

			// Only accounts whose bill cycle code ends in S are extracted. Any other account gets
			// a noSBMBillCycle warning and no row, though its CmSbmLog entry is still created
			// below.
			if (notNull(((Account) accountId.getEntity()).fetchBillCycle())
					&& ((Account) accountId.getEntity()).fetchBillCycle().getId().getIdValue().endsWith("S")) {
				aCCT_ID = accountId.getIdValue();
				this.cISDIV = ((Account) accountId.getEntity()).getDivisionId().getIdValue();
				this.sUBDIV = getParameters().getSdo();
				// Account characteristics fill the group code and group id from adhoc values, and
				// the employee class and provisional cancel amount from characteristic values.
				for (AccountCharacteristic acctChar : ((Account) accountId.getEntity()).getCharacteristics()) {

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
				// Main customer of the account through the MAIN relationship, with the primary
				// name. If several rows come back, each overwrites the previous one's values.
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

					// The mailing address comes from the person or from the account override,
					// depending on the bill address source. Commas are replaced by spaces so the
					// CSV columns stay intact. A premise address found later replaces these
					// values.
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

					// KNo is the first person id of type KNO; kNO stays 0 when the person has
					// none.
					for (PersonId perIdentity : per.getIds()) {
						if (perIdentity.getId().getIdType().getId().getIdValue().trim().equals("KNO")) {// KNo
							kNO = perIdentity.getPersonIdNumber().trim();
							break;
						}
					}
				}

				// Deposit transactions of the account's SAs whose SA type has special role
				// CASH_DEPOSIT and service type M.
				Query<FinancialTransaction> saQuery1 = createQuery(
						" from FinancialTransaction ft where  ft.serviceAgreement in ( select sa.id from ServiceAgreement sa , ServiceAgreementType saType  where sa.account=:acct and sa.serviceAgreementType.id.saType=saType.id.saType and  saType.specialRole =:saSpecialRoleFlg and saType.serviceType =:saServiceType )");
				saQuery1.bindEntity("acct", accountId.getEntity());
				saQuery1.bindLookup("saSpecialRoleFlg", SpecialRoleLookup.constants.CASH_DEPOSIT);
				saQuery1.bindId("saServiceType", new ServiceType_Id("M"));
				List<FinancialTransaction> saList = saQuery1.list();
				for (FinancialTransaction transaction : saList) {
					sumOfAmount = sumOfAmount.add(transaction.getPayoffAmount());
					// Only types PS and PX count toward the deposit amount written in the row.
					if ("PS".equals(transaction.getFinancialTransactionType().value())
							|| "PX".equals(transaction.getFinancialTransactionType().value())) {
						securityAmt = securityAmt.add(transaction.getPayoffAmount());
					}

				}
				this.sDAmt = securityAmt.getAmount().toString().trim();
				// Electric (service type E) SAs of the account in the account's own division that
				// are active, pending stop or reactivated.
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
				countutSa = saSatList.size();
				if (isNull(saSatList))
					return null;

				if (countutSa < 0)
					return null;

				multipleUtility = String.valueOf(countutSa);

				// The account still gets one row, so each SA overwrites the SA-level fields and
				// the last SA processed supplies them.
				for (Object[] saSat : saSatList) {

					ServiceAgreement sa = (ServiceAgreement) saSat[0];
					this.serviceAgreement = sa;
					ServiceAgreementType sat = (ServiceAgreementType) saSat[1];

					sERVICEID = sa.getId().getIdValue();

					// SAs for which closeOrReactivate with TRUE returns Y are skipped entirely.
					if (sa.closeOrReactivate(Bool.TRUE).equalsIgnoreCase("Y")) {
						continue;
					}

					// Any frozen bill segment on the SA marks the account as already billed, which
					// later turns on the late-payment calculation.
					Query<BillSegment> bsegQuery = createQuery(
							" from BillSegment bseg  where bseg.serviceAgreement=:serviceAgreement  and bseg.billSegmentStatus=:bsegStatus ");
					bsegQuery.bindEntity("serviceAgreement", sa);
					bsegQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
					if (notNull(bsegQuery.firstRow())) {
						firstBill = "N";
					}

					// The supply date is the SA start date.
					sUPPLYDT = dateFormat.format(sa.getStartDate()).toString();

					// Tariff category, ST code, ceiling limit, ceiling bypass, seasonal benefit
					// fields and power loom count come from SA characteristics.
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
					
					// The KVAH ceiling is the KWH ceiling divided by 0.9 and floored to two
					// places, so 90 becomes 100.00. A zero or negative ceiling leaves
					// ceilLimUnitsKVAH unchanged.
					BigDecimal ceilKVA_=BigDecimal.ZERO;
					BigDecimal ceilInKwh=new BigDecimal(ceilLimUnitsKWH);
					if(ceilInKwh.compareTo(BigDecimal.ZERO)>0) {
						ceilKVA_=ceilKVA_.add(ceilInKwh.divide(new BigDecimal("0.9")));
						ceilLimUnitsKVAH=ceilKVA_.setScale(2,BigDecimal.ROUND_FLOOR).toString();
					}
					
					// An SA is extracted only with both tariff category and ST code set and an ST
					// code other than 13 or 23. Otherwise the warning at the end of this block
					// suppresses the whole account's row.
					if (!isNullOrBlank(tARIFFCATEG) && !isNullOrBlank(sTCODE) && !"13".equals(sTCODE) && !"23".equals(sTCODE)) {
						System.out.println();
						// Reset for each SA so that getNewAverageConsLmvOneten sees only this SA's
						// sanctioned KW.
						totalAllowedConsumptionInKW = BigDecimal.ZERO;
						BigDecimal tOTSLKW_=BigDecimal.ZERO;
						BigDecimal tOTSLKVA_=BigDecimal.ZERO;
						BigDecimal tOTSLBHP_=BigDecimal.ZERO;

						// Sanctioned KW, BHP and KVA quantities are summed separately, and zero or
						// negative quantities are skipped.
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
						// Each total is floored to two places for output, while the unrounded KW
						// total is kept for estimation.
						tOTSLKW=tOTSLKW_.setScale(2,BigDecimal.ROUND_FLOOR).toString();
						totSLKVA=tOTSLKVA_.setScale(2,BigDecimal.ROUND_FLOOR).toString();
						totSLBHP=tOTSLBHP_.setScale(2,BigDecimal.ROUND_FLOOR).toString();
						totalAllowedConsumptionInKW=tOTSLKW_;
						// An SA with all three sums below 1 (for example 0.5 KW, no KVA and no
						// BHP) gets a zeroLoad warning and is skipped. That alone does not stop
						// the row, which is still written from whatever the other SAs supplied.
						if(tOTSLKW_.compareTo(BigDecimal.ONE)<0 && tOTSLKVA_.compareTo(BigDecimal.ONE)<0 && tOTSLBHP_.compareTo(BigDecimal.ONE)<0) {					
							addWarning(MessageRepository.zeroLoad(sa.getId().getIdValue()));
							continue;
						}

						// Service points still linked to the SA, meaning links with no stop date.
						Query<Object[]> extractServicePoint = createQuery(
								"from ServicePoint sp, ServiceAgreementServicePoint saSp  where sp.id=saSp.servicePoint.id  and saSp.serviceAgreement=:sa and saSp.stopDateTime is null ");
						extractServicePoint.bindEntity("sa", sa);
						List<Object[]> sp_saSpList = extractServicePoint.list();
						this.multipleSPs = String.valueOf(sp_saSpList.size());
						// The label lets a meter with an unexpected status abandon the whole
						// service point, including its estimation.
						servicePointLoop: for (Object[] sp_saSp : sp_saSpList) {

							ServicePoint sp = (ServicePoint) sp_saSp[0];
							this.servicePoint = sp;

							sPID = sp.getId().getIdValue();

							// A TDDISFLG characteristic of any value marks temporary
							// disconnection; TMDCDTTM and TRCNDATE give its dates.
							for (ServicePointCharacteristic spChar : sp.getCharacteristics()) {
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

							// Route and route sequence of the service point; the DT code is the
							// first DT geographic value found.
							rOUTECD = sp.getMeterReadRoute();
							rOUTESEQ = sp.getMeterReadCycleRouteSequence().toString();
							Premise prem = sp.getPremise();
							// NUMAC gives the AC count and sets the AC flag, LOCTYPE keeps only
							// its first character, LIPNT gives the light points, and SHNTCAP gives
							// the capacitor flag.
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
									locType = premChar.getCharacteristicValue().substring(0,1);  
								}
								else if (premChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("LIPNT")) {
									lIGHTPOINTS = premChar.getCharacteristicValue();
								}
							}
							// A premise without LOCTYPE gets a noTlocType warning, the row is
							// suppressed, and the rest of this service point is skipped, including
							// estimation.
							if (isNullOrBlank(locType)) {
								addWarning(MessageRepository.noTlocType(prem.getId().getIdValue()));
								writetoFile=Bool.FALSE;
							}
							else {
								// The premise address replaces the mailing address found earlier,
								// with commas turned into spaces.
								aDDRESS1 = prem.getAddress1().replace(",", " ");
								aDDRESS2 = prem.getAddress2().replace(",", " ");
								aDDRESS3 = prem.getAddress3().replace(",", " ");
								aDDRESS4 = prem.getAddress4().replace(",", " ");
								cITY = prem.getCity().replace(",", " ");
								pOSTAL = prem.getPostal().replace(",", " ");
	
								// The four lines are joined with no separators. At 40 characters
								// or more, displayAddress regroups the words into ';'-separated
								// pieces.
								addLength = aDDRESS1.concat(aDDRESS2).concat(aDDRESS3).concat(aDDRESS4);
								if (addLength.length() < 40) {
									aDDRESS1 = prem.getAddress1().replace(",", " ");
									aDDRESS2 = prem.getAddress2().replace(",", " ");
									aDDRESS3 = prem.getAddress3().replace(",", " ");
									aDDRESS4 = prem.getAddress4().replace(",", " ");
	
								} else {
									fnlString = displayAddress(aDDRESS1, aDDRESS2, aDDRESS3, aDDRESS4);
									add1 = ""; add2 = ""; add3 = ""; add4 = "";
									add = fnlString.split(";");
									// With fewer than four pieces, the index past the last one
									// throws; earlier pieces are kept and the rest stay empty.
									// Pieces beyond the fourth are dropped.
									try {
										add1 = add[0];
										add2 = add[1];
										add3 = add[2];
										add4 = add[3];
									} catch (ArrayIndexOutOfBoundsException e1) {
										e1.printStackTrace();
									}
								}
	
								// The latest complete bill of the account by bill date gives the
								// previous bill id and date; prevBillDate also limits which reads
								// count below.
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
								// The earliest bill cycle schedule window still ending after today
								// supplies the cycle start and end dates.
								Query<QueryResultRow> billCycleQuery = createQuery(
										" from BillCycleSchedule bcs  where bcs.id.billCycle.id=:billCycleCode and bcs.windowEndDate>sysdate ");
								billCycleQuery.bindId("billCycleCode",
										(StringId) ((Account) accountId.getEntity()).fetchBillCycle().getId());
	
								billCycleQuery.addResult("billEndDate", "bcs.windowEndDate");
								billCycleQuery.addResult("billstartDate", "bcs.id.windowStartDate");
								billCycleQuery.orderBy("billEndDate", 1);
	
								QueryResultRow billCycleSch = billCycleQuery.firstRow();
								if (notNull(billCycleSch)) {
									bILLCycleEndDt = dateFormat.format(billCycleSch.getDate("billEndDate"));
									bILLCycleStartDt = dateFormat.format(billCycleSch.getDate("billstartDate"));
								}
								System.out.println();
	
								// The LPSC extract date is today's date.
								lPSCExtDT = dateFormat.format(getSystemDateTime());
	
								// All meter history rows of the service point, removed and
								// installed. Meter fields are overwritten per row, so the last row
								// iterated wins.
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
	
									if (notNull(spMtrHist.getRemovalDateTime())) {
										mtrRemDttm = dateFormat.format(spMtrHist.getRemovalDateTime());
									}
									// The meter status must be active, retired or faulty. Any
									// other status gives a noMtrStatus warning and skips the rest
									// of the service point.
									if (!prevMtrStatus.equals(MeterStatusLookup.constants.ACTIVE.value())
											&& !prevMtrStatus.equals(MeterStatusLookup.constants.RETIRED.value())
											&& !prevMtrStatus.equals(MeterStatusLookup.constants.FAULTY.value())) {
										addWarning(MessageRepository.noMtrStatus(sa.getId().getIdValue()));
										continue servicePointLoop;
									}

									// removed meter: remember the remark of the meter change read
									if(notNull(spMtrHist.getRemovalDateTime())) {
										// The last remark found on the removed meter's event reads
										// becomes lastMtrChgMRRemark.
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
										
									
									// For the installed meter, each read after the previous bill
									// date that can be used on a bill adds its register readings
									// to regReadSum. Without a previous bill, Date.MIN lets every
									// such read count.
									if (isNull(spMtrHist.getRemovalDateTime())) {
	
										Query<ServicePointMeterEvent> spMtrEvtQuery = createQuery(
												" from ServicePointMeterEvent spMtrEvt  where spMtrEvt.id.spMeterHistory=:spMtrHistoryId ");
	
										spMtrEvtQuery.bindId("spMtrHistoryId", (StringId) spMtrHist.getId());
	
										List<ServicePointMeterEvent> spMtrEvtList = spMtrEvtQuery.list();
	
										for (ServicePointMeterEvent event : spMtrEvtList) {
	
											MeterRead meterRead = event.getMeterRead();
											
											if(isNull(prevBillDate)) {
												prevBillDate = Date.MIN;
											}
	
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
	
											// mrDateTime ends as the read date of the last event;
											// it is the fallback for the previous read date.
											mrDateTime = event.getMeterRead().getReadDateTime();
	
											Query<MeterReadRemark> mrRemarkQuery = createQuery(
													" from MeterReadRemark mrr where mrr.id.meterRead=:meterRead ");
	
											mrRemarkQuery.bindEntity("meterRead", meterRead);
	
											MeterReadRemark readRemark = mrRemarkQuery.firstRow();
	
											// The remark of each read sets pREVMrRemark and, for
											// ids A or P, lASTBILLTYPE, so the last event with a
											// remark decides both.
											if (notNull(readRemark)) {
	
												readRm = readRemark.fetchIdMeterReaderRemark().getId();
	
												pREVMrRemark = readRm.getIdValue();
	
												if (readRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
														.equalsIgnoreCase("A"))
													lASTBILLTYPE = "A";
												else if (readRemark.fetchIdMeterReaderRemark().getId().getIdValue()
														.trim().equalsIgnoreCase("P"))
													lASTBILLTYPE = "P";
	
											}
	
										}
	
										// The latest bill segment register read whose end read
										// belongs to this meter configuration; its end date is
										// preferred over the event read date as the previous read
										// date.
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
									// Any history row with a removal date sets the meter change
									// flag to Y.
									this.mtrChgTotUnits = "0";
									if(spMtrHist.getRemovalDateTime()!=null)
										mtrChangeFlg="Y";
	
									for (MeterCharacteristic mtrChar : mtr.getCharacteristics()) { // tvmflg
										if(mtrChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("TVM")) {
											tVMFLG = mtrChar.getCharacteristicValue();
											break;
										}
									}
	
									// Register flags, digits and sequences per unit of measure;
									// only the KWH register is kept in register for estimation.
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
	
									// The latest frozen bill segment of the SA by end date
									// supplies the previous readings per unit and the previous
									// read date.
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
	
											// When the end read was a system estimate, the
											// provisional columns take that segment's readings and
											// date. Otherwise they copy the previous-reading
											// columns as set so far.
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
	
										// Looks for a calculation line with sequence 4500 on that
										// segment to decide the maintenance charge flag.
										Query<BillCalculationLine> bcLineQuery = createQuery(
												" from BillCalculationLine bcLine  where bcLine.id.billSegmentCalculationHeader.id.billSegment=:billSegment and  bcLine.rcSequence=:rcSequence ");
	
										bcLineQuery.bindId("billSegment", (StringId) bseg.getId());
										bcLineQuery.bindBigInteger("rcSequence", new BigInteger("4500"));
										if (notNull(bcLineQuery.firstRow()))
											mAINTCHG = "Y";
	
									} else { // no frozen bill segment yet: previous readings come from the start meter read
										// Without a frozen segment, the previous readings come
										// from the start meter read of this SA/SP link.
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
	
								// Estimation runs only once a KWH register is known.
								if (notNull(register)) {
									pROVEstUnits = provisionalBilling(sa, servicePoint, readRm, regRdTypLookup).setScale(0, BigDecimal.ROUND_CEILING).toString();
									aVGEstUnits = averageBilling(sa, servicePoint, readRm, regRdTypLookup).setScale(0, BigDecimal.ROUND_CEILING).toString();
	
								}
							}
						}
						// The previous bill balance sums the current amounts of the SA's
						// transactions that carry a bill id other than Bill_Id.NULL.
						Query<FinancialTransaction> extractFinancialTransactionPrevBillBalance = createQuery(
								" from FinancialTransaction ft  where ft.serviceAgreement=:sa  and ft.billId<>:billId");
						extractFinancialTransactionPrevBillBalance.bindEntity("sa", sa);
						extractFinancialTransactionPrevBillBalance.bindId("billId", (StringId) Bill_Id.NULL);

						List<FinancialTransaction> ftPrevBillBalanceList = extractFinancialTransactionPrevBillBalance.list();
						for (FinancialTransaction transaction : ftPrevBillBalanceList) {

							sumOfCurAmt = sumOfCurAmt.add(transaction.getCurrentAmount());
						}
						this.prevBillBalance = sumOfCurAmt.getAmount().toString().trim();

						// Unbilled transactions with a negative payoff sum into the credit amount.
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

						// Unbilled transactions with a positive payoff sum their current amounts
						// into the debit amount.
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

						// Unbilled adjustments whose parent id is NSF sum into NSFAftLastBill.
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
						// A single SA without tariff or ST code suppresses the entire account row.
						addWarning(MessageRepository.noTarrifOrSTcode(sa.getId().getIdValue()));
						writetoFile=Bool.FALSE;
					}
				}

				// Late-payment columns are computed only when some SA had a frozen bill segment,
				// using the last SA processed. If calculateLPC throws, the zeros set just above
				// remain.
				if (firstBill.trim().equalsIgnoreCase("N")) {
					BigDecimal[] calculatedLpscAmounts = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
							BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
					
					try {
						calculatedLpscAmounts = calculateLPC(serviceAgreement);
						logger.info("calculatedLpscAmounts:"+calculatedLpscAmounts);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// The three LPC amounts replace their 0.00 defaults only when positive; the
					// rate and the arrears always replace theirs.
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
		
			// After each row, the in-progress file is renamed into Pending. This branch tests for
			// the exact os.name Windows_NT, not the substring test used when the file was opened.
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
		
			// A log entry keyed by batch log id and account id is created for every account,
			// whether or not its row was written; a failure to create it is ignored.
			CmSbmLog_Id id = new CmSbmLog_Id(sbmBatchLog_Id, aCCT_ID);
			CmSbmLog_DTO sbmLog = new CmSbmLog_DTO();
			sbmLog.setId(id);
			sbmLog.setKno(kNO);
			try {
				sbmLog.newEntity();
			} catch (Exception e) {
			}

		}

		// When the query yields no accounts, the in-progress file is deleted and sbmSLInvalid is
		// raised as a warning.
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

		
		
		// One batch log record per run, marked completed in extract mode.
		CmSbmBatchLog_DTO sbmBatchLog_DTO = new CmSbmBatchLog_DTO();
		sbmBatchLog_DTO.setId(sbmBatchLog_Id);
		sbmBatchLog_DTO.setSbmBatchId(this.getBatchControlId().getIdValue());
		sbmBatchLog_DTO.setDivision(getParameters().getCisDivision().trim());
		sbmBatchLog_DTO.setSubDivisionOfficeId(getParameters().getSdo().trim());
		sbmBatchLog_DTO.setMachineId(getParameters().getMachineId().trim());
		sbmBatchLog_DTO.setLogModeFld(LogModeLookup.constants.EXTRACT);
		// The recorded file name always uses backslash separators, whatever the OS.
		sbmBatchLog_DTO.setSbmFileName(filepath + "\\" + subDivOff + "\\" + "In-Progress" + filename);
		sbmBatchLog_DTO.setStatusSbmFlag(StatusOfSbmBillLookup.constants.COMPLETED);
		sbmBatchLog_DTO.setFileExtractDateTime(getSystemDateTime());
		sbmBatchLog_DTO.setErrorSourceFlag(ErrSrcFlgLookup.constants.DATA_VALIDATION);

	try {
	sbmBatchLog_DTO.newEntity();
	} catch (Exception e) {
	e.printStackTrace();
	}
// Work units come from the same account query, but executeWorkUnit does nothing with them.
return createJobWorkForEntityQuery(extractAccount);

}
	
    /**
     * Writes the current account's fields as one comma-separated line in the header's column
     * order, each passed through CheckNull and trimmed. Any exception records acRequiredFields for
     * the account, and the part of the line already written stays in the buffer.
     */
    private void writetoBuffer(com.norritec.cm.domain.common.CommonUtils util) {
        try{
            bufferedWriter.write(util.CheckNull(kNO).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aCCT_ID).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(gROUPCD).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(gROUPID).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(cISDIV).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(sUBDIV).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(dTCODE).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rOUTECD).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rOUTESEQ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(sERVICEID).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(sPID).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pERNAME).trim());
            bufferedWriter.write(',');
            
            // Uses the raw premise lines for short addresses and the displayAddress pieces for
            // long ones, under the same 40-character rule as getJobWork.
            if (addLength.length() < 40) {
            bufferedWriter.write(util.CheckNull(aDDRESS1).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aDDRESS2).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aDDRESS3).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aDDRESS4).trim());
            bufferedWriter.write(',');
            } else {
            bufferedWriter.write(util.CheckNull(add1).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(add2).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(add3).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(add4).trim());
            bufferedWriter.write(',');
            }
            bufferedWriter.write(util.CheckNull(cITY).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pOSTAL).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(tARIFFCATEG).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(sTCODE).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(tOTSLKW).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(sUPPLYDT).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(eMPLOYEECLASS).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(mTRBDGNO).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(cAPINST).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(tVMFLG).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(mULTFACTOR).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pROVEstUnits).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aVGEstUnits).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(ceilLimUnitsKWH).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVREADDT).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(firstBill).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVKWH).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVKVAH).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVKVA).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVPF).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVBILLID).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lPCPrevAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lASTBILLTYPE).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(prevBillBalance).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lPCCurAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lPCAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(cRAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(dRAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(provBillCancelAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(nSFAftLastBill).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lPSCExtDT).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(nOTUsed).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(otherBsegAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(sDAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aRREARPrevYr).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aRREARCurYr).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aRREARLastBill).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lPCRate).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(tEMPDISFLG).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(tEMPDISDT).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(tEMPRECDT).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(multipleUtility).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKWH).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKWHSEQ ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKWHDIGITS).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKVAH ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKVAHSEQ ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKVAHDIGITS ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKVA).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKVASEQ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKVADIGITS).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rPF).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rPFSEQ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rPFDIGITS).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(mAINTCHG).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lIGHTPOINTS).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aCCHG).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aCNOS).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(multipleSPs).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVBILLDT).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(prevMtrStatus).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(mtrChgTotUnits).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(ceilByPass).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(mtrRemDttm).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(mtrChangeFlg).trim());
            bufferedWriter.write(',');
            // Like the header, the row ends with a comma after locType.
            bufferedWriter.write(util.CheckNull(locType).trim());
            bufferedWriter.write(',');
 
            
            // Version 5 adds the same 17 columns as the header, in the same order.
            if (notNull(getParameters().getVersion()) && getParameters().getVersion().equals(new BigInteger("5"))) {
           
	            bufferedWriter.write(util.CheckNull(cEILLINGDefective).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(pREVMrRemark).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(pWRLoomNos).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(bILLCycleStartDt).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(bILLCycleEndDt).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(provisionalKWH).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(provisionalKVAH).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(provisionalKVA).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(provisionalPF).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(provisionalReadDt).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(lastMtrChgMRRemark).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(totSLKVA).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(totSLBHP).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(ceilLimUnitsKVAH).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(oFFSeasonFlg).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(seasonBenAllow).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(seasonBenViolCnt).trim());
        				
				}   	
            
            bufferedWriter.newLine();
            
        }catch(Exception e) {          
            // The account id in the error lets the failed row be traced.
            addError(MessageRepository.acRequiredFields(accountId.getIdValue()));
            e.printStackTrace();
        }
    }

	/**
	 * Remaining arrears still to be allocated across older bills in calculateLPC. It is set from
	 * the latest bill's arrears on the first pass and reduced by each older bill's balance.
	 */
	BigDecimal arrearOfLatestBill = BigDecimal.ZERO;

	/**
	 * Orders entries by LPC date, earliest first.
	 *
	 * Orders CmLpsc items by LPC date, earliest first; any other element type fails the cast.
	 */
	class CmLpscSort implements Comparator {
		public int compare(Object arg0, Object arg1) {
			CmLpsc dt1 = null;
			CmLpsc dt2 = null;
			dt1 = (CmLpsc) arg0;
			dt2 = (CmLpsc) arg1;
			return dt1.getLpcDate().compareTo(dt2.getLpcDate());
		}
	}

	/**
	 * Zero while calculateLPC handles the latest bill, then 1 for every older bill.
	 */
	BigInteger count = BigInteger.ZERO;
	/**
	 * Rate chosen by calculateLPC and used for every charge it computes.
	 */
	BigDecimal defineRate = BigDecimal.ZERO;

	/*
	 * Late payment charge calculation for a service agreement: builds the LPSC
	 * entries from the bills, adjusts them against the payment financial
	 * transactions and returns the resulting amounts.
	 */
	public BigDecimal[] calculateLPC(ServiceAgreement sa) {

		// Returns seven amounts in this order: previous-year LPC, current-year LPC, last-bill LPC,
		// rate, and arrears of the previous year, current year and last bill, each floored to two
		// places. CmLpsc entities are created and saved as working records and deleted again
		// before returning.
		logger.info("starting LPSC calculation for SA: " + sa + " and Account: " + sa.getAccount());
		BigDecimal LPCPrevAmt = BigDecimal.ZERO;
		BigDecimal LPCCurAmt = BigDecimal.ZERO;
		BigDecimal LPCAmt = BigDecimal.ZERO;
		BigDecimal LPCRate = BigDecimal.ZERO;
		BigDecimal ArrearPrevYr = BigDecimal.ZERO;
		BigDecimal ArrearCurYr = BigDecimal.ZERO;
		BigDecimal ArrearLastBill = BigDecimal.ZERO;
		BigDecimal[] calculatedLpscAmounts = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
				BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
		List<CmLpsc> lpscEntityList = new ArrayList<CmLpsc>();
		BigDecimal[] theCurrentAndArrearAmount = { BigDecimal.ZERO, BigDecimal.ZERO };
		/*
		 * Fetching the bills of the Service Agreement
		 */
		List<SQLResultRow> billRowList = extractBillsOfSa(sa);
		// An SA without frozen bills returns all zeros.
		if (billRowList.size() == 0) {
			return calculatedLpscAmounts;
		} else {
			count = BigInteger.ZERO;// i.e oldest bill
			for (SQLResultRow billRow : billRowList) {
				/*
				 * The amount that includes current and arrears debt of a bill will be returned
				 */
				theCurrentAndArrearAmount = retiveArrearAmount(sa, billRow);
				logger.info("current and arrear amount: " + theCurrentAndArrearAmount[0] + "& "
						+ theCurrentAndArrearAmount[1]);
				Date latePaymentChargeDate = billRow.getDate("LATE_PAY_CHARGE_DT");

				Bool latePayChargeSw = billRow.getBoolean("LATE_PAY_CHARGE_SW");
				Bill_Id billId = new Bill_Id(billRow.getString("BILL_ID"));
				// Bills arrive newest first. The first is classed LAST, and older ones are classed
				// by the fiscal year of their completion.
				PrevCurrFlgLookup prevCurr = PrevCurrFlgLookup.constants.LAST;
				if (count.compareTo(BigInteger.ZERO) > 0) {// gt oldest
					prevCurr = getFiscalYear(billRow.getDate("COMPLETE_DTTM"));
				}
				// Example: a latest bill with current 500 and arrears 1200 gives ArrearLastBill
				// 500 and ArrearCurYr 500 + (1200 − 500) = 1200.
				if (prevCurr.equals(PrevCurrFlgLookup.constants.LAST)) {
					ArrearLastBill = ArrearLastBill.add(theCurrentAndArrearAmount[0]);
					ArrearCurYr = ArrearLastBill
							.add(theCurrentAndArrearAmount[1].subtract(theCurrentAndArrearAmount[0]));
				} else if (prevCurr.equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
					ArrearPrevYr = ArrearPrevYr.add(theCurrentAndArrearAmount[1]);
				} else if (prevCurr.equals(PrevCurrFlgLookup.constants.CURRENT)) {
					ArrearCurYr = ArrearCurYr.add(theCurrentAndArrearAmount[1]);
				}

				logger.info("ArrearLastBill, ArrearCurYr, ArrearPrevYr: ");
				logger.info(ArrearLastBill.toString() + "," + ArrearCurYr.toString() + "," + ArrearPrevYr.toString());

				CmLpsc_DTO lpscDto = new CmLpsc_DTO();
				lpscDto.setBillId(billId);
				lpscDto.setAccountId(accountId.getIdValue());
				// Outstanding amount: the latest bill keeps its balance. An older bill keeps its
				// balance while the remaining arrears exceed it by more than 1; otherwise it takes
				// the remaining arrears.
				if (count.equals(BigInteger.ZERO)) {
					lpscDto.setOsAmount(new Money(theCurrentAndArrearAmount[0], new Currency_Id("INR")));
				} else if (arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(BigDecimal.ONE) > 0) {
					lpscDto.setOsAmount(
							new Money(theCurrentAndArrearAmount[0].setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
				} else if (arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(BigDecimal.ONE) <= 0) {
					lpscDto.setOsAmount(new Money(arrearOfLatestBill, new Currency_Id("INR")));
				}
				lpscDto.setPrevCurrFlg(prevCurr);
				lpscDto.setLpcDate(latePaymentChargeDate);
				lpscDto.setIsLatePaymentCharge(latePayChargeSw);
				try {
					CmLpsc lpsc = lpscDto.newEntity();
					saveChanges();
					lpscEntityList.add(lpsc);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Example: arrears 1200 and an older bill of 500 leave 700 remaining. For a next
				// bill of 800, 700 − 800 is not above 1, so that bill gets 700 and the loop stops.
				if (count.equals(BigInteger.ZERO)) {
					arrearOfLatestBill = theCurrentAndArrearAmount[1];
				}
				if (count.compareTo(BigInteger.ZERO) <= 0) {
					count = count.add(BigInteger.ONE);
				} else {
					if (arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(BigDecimal.ONE) > 0) {
						arrearOfLatestBill = arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]);
					} else {
						break;
					}
				}
			}
		}
		// Index 0 is the latest bill; its completion date and LPC date start every day count
		// below.
		Date billCompleteDTTM = billRowList.get(0).getDate("COMPLETE_DTTM");
		Date currentBillLatePaymentChargDt = billRowList.get(0).getDate("LATE_PAY_CHARGE_DT");

		// Sorted by oldest LPC date first, so payments settle the oldest entries first.
		if (lpscEntityList.size() > 0) {
			Collections.sort(lpscEntityList, new CmLpscSort());
		}

		// More than two entries, for example three bills, select moreThan90DaysInterest (1.2 by
		// default); otherwise lessThan91DaysInterest is used.
		if (lpscEntityList.size() > 2) {
			defineRate = moreThan90DaysInterest;
		} else {
			defineRate = lessThan91DaysInterest;
		}

		LPCRate = defineRate;
		BigDecimal retrieveSaAmount = BigDecimal.ZERO;
		// Frozen payment-segment transactions of the SA that count toward arrears and were paid on
		// or after the latest bill's completion, oldest arrears date first.
		Query<QueryResultRow> ftQry = createQuery("from FinancialTransaction ft\t" + "where ft.serviceAgreement=:saId\t"
				+ "and ft.financialTransactionType =:ftTypeFlg1" + "    and ft.isNotInArrears =:ftNotInArr\t"
				+ "and ft.isFrozen=:frozenSw\t" + "and ft.siblingId in (select paySeg.id from PaymentSegment paySeg, Payment pay, PaymentEvent payEvt\t\t\t\t\t\t"
				+ "where payEvt.id=pay.paymentEvent.id\t\t\t\t\t\t"
				+ "and paySeg.payment.id=pay.id\t\t\t\t\t\t"
				+ "and payEvt.paymentDate >=:startDate)");
		ftQry.bindDate("startDate", billCompleteDTTM);
		ftQry.bindLookup("ftTypeFlg1", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
		ftQry.bindEntity("saId", (SimpleKeyedBusinessEntity) sa);
		ftQry.bindBoolean("frozenSw", Bool.TRUE);
		ftQry.bindBoolean("ftNotInArr", Bool.FALSE);

		ftQry.addResult("ftId", "ft.id");
		ftQry.addResult("arrearsDt", "ft.arrearsDate");
		ftQry.orderBy("arrearsDt", 1);
		List<QueryResultRow> ftList = ftQry.list();

		BigDecimal prevAdjustmentAmt = BigDecimal.ZERO;
		BigDecimal currAdjustmentAmt = BigDecimal.ZERO;
		BigDecimal lastAdjustmentAmt = BigDecimal.ZERO;
		// No payments: each LPC-enabled entry is charged outstanding × rate × days / 30 / 100. For
		// example, 1000 × 1.2 × 60 / 30 / 100 = 24.
		if (ftList.size() == 0) {
			for (CmLpsc lpsc : lpscEntityList) {
				CmLpsc_DTO lpscDto = lpsc.getDTO();
				// Entries without the LPC switch are deleted and contribute nothing.
				if (lpsc.getIsLatePaymentCharge().equals(Bool.FALSE)) {
					lpsc.delete();
					continue;
				}
				// Previous- and current-year entries count days from the latest bill's completion;
				// the LAST entry counts days from that bill's LPC date.
				if (lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)
						|| lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT)) {
					DateInterval factor = getSystemDateTime().difference(billCompleteDTTM);
					logger.info("days between: " + factor.getTotalDays());
					BigDecimal lpscAmt = lpsc.getOsAmount().getAmount().multiply(defineRate)
							.multiply(new BigDecimal(factor.getTotalDays())).divide(new BigDecimal(30))
							.divide(new BigDecimal(100));
					lpscDto.setLpcAmount(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR));
					lpsc.setDTO(lpscDto);
					if (lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
						prevAdjustmentAmt = prevAdjustmentAmt.add(lpscAmt);
					} else if (lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT)) {
						currAdjustmentAmt = currAdjustmentAmt.add(lpscAmt);
					}
				} else {
					DateInterval factor = getSystemDateTime().difference(currentBillLatePaymentChargDt);
					logger.info("days between: " + factor.getTotalDays());
					BigDecimal lpscAmt = lpsc.getOsAmount().getAmount().multiply(defineRate)
							.multiply(new BigDecimal(factor.getDays())).divide(new BigDecimal(30))
							.divide(new BigDecimal(100));
					lpscDto.setLpcAmount(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR));
					lpsc.setDTO(lpscDto);
					lastAdjustmentAmt = lastAdjustmentAmt.add(lpscAmt);
				}
				logger.info("lpscDto: " + lpscDto.toString());
				lpsc.delete();
			}

			// Only positive totals reach the returned amounts.
			if (prevAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
				LPCPrevAmt = LPCPrevAmt.add(prevAdjustmentAmt);
			}
			if (lastAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
				LPCAmt = LPCAmt.add(lastAdjustmentAmt);
			}
			if (currAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
				LPCCurAmt = LPCCurAmt.add(currAdjustmentAmt);
			}

		} else {
			// Each payment's absolute amount is applied to the entries oldest first.
			Iterator<QueryResultRow> ftListIterator = ftList.iterator();
			while (ftListIterator.hasNext()) {
				QueryResultRow ftRow = ftListIterator.next();
				FinancialTransaction_Id ftId = (FinancialTransaction_Id) ftRow.get("ftId");
				FinancialTransaction ft = ftId.getEntity();

				BigDecimal currentAmt = ft.getCurrentAmount().getAmount().abs();
				Iterator<CmLpsc> cmLpscIterator = lpscEntityList.iterator();
				while (cmLpscIterator.hasNext()) {
					CmLpsc lpsc = cmLpscIterator.next();
					CmLpsc_DTO lpscDto = lpsc.getDTO();
					BigDecimal x = lpscDto.getOsAmount().getAmount().abs();
					// The payment covers the entry: if the entry has the LPC switch, interest on
					// the whole entry runs up to the payment's freeze time. The payment then
					// shrinks by the entry and the entry is deleted.
					if (currentAmt.abs().compareTo(x) >= 0) {
						if (lpscDto.getIsLatePaymentCharge().equals(Bool.TRUE)) {
							BigDecimal dateFactor = BigDecimal.ZERO;
							if (lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT)
									|| lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
								dateFactor = new BigDecimal(
										ft.getFreezeDateTime().difference(billCompleteDTTM).getTotalDays());
							} else if (lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.LAST)) {
								dateFactor = new BigDecimal(ft.getFreezeDateTime()
										.difference(currentBillLatePaymentChargDt).getTotalDays());
							}
							currentAmt = currentAmt.subtract(x);
							BigDecimal adjustmentAmount = x.multiply(dateFactor).multiply(defineRate)
									.divide(new BigDecimal(30)).divide(new BigDecimal(100));
							// Charges are bucketed by the entry's LPC flag.
							if (lpscDto.getLpcFlg().equals(PrevCurrFlgLookup.constants.CURRENT)) {
								LPCCurAmt = LPCCurAmt.add(adjustmentAmount);
							} else if (lpscDto.getLpcFlg().equals(PrevCurrFlgLookup.constants.LAST)) {
								LPCAmt = LPCAmt.add(adjustmentAmount);
							} else if (lpscDto.getLpcFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
								LPCPrevAmt = LPCPrevAmt.add(adjustmentAmount);
							}
						}
						logger.info("lpscDto: " + lpscDto.toString());
						lpsc.delete();
						lpscEntityList.remove(lpsc);
						// The iterator is rebuilt after remove, so the next step does not run into
						// a concurrent modification.
						cmLpscIterator = lpscEntityList.iterator();
					}

					else {
						// Partial payment: interest is charged on the payment amount, the entry
						// keeps the unpaid rest, and the next payment takes over. Example: a
						// payment of 1500 against entries of 1000 and 800 clears the first and
						// leaves 300 on the second.
						if (lpscDto.getIsLatePaymentCharge().equals(Bool.TRUE)) {
							BigDecimal dateFactor = BigDecimal.ZERO;
							if (lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT)
									|| lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
								dateFactor = new BigDecimal(
										ft.getFreezeDateTime().difference(billCompleteDTTM).getTotalDays());
							} else if (lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.LAST)) {
								dateFactor = new BigDecimal(ft.getFreezeDateTime()
										.difference(currentBillLatePaymentChargDt).getTotalDays());
							}
							BigDecimal adjustmentAmount = currentAmt.multiply(dateFactor).multiply(defineRate)
									.divide(new BigDecimal(30)).divide(new BigDecimal(100));
							if (lpscDto.getLpcFlg().equals(PrevCurrFlgLookup.constants.CURRENT)) {
								LPCCurAmt = LPCCurAmt.add(adjustmentAmount);
							} else if (lpscDto.getLpcFlg().equals(PrevCurrFlgLookup.constants.LAST)) {
								LPCAmt = LPCAmt.add(adjustmentAmount);
							} else if (lpscDto.getLpcFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
								LPCPrevAmt = LPCPrevAmt.add(adjustmentAmount);
							}
						}
						lpscDto.setOsAmount(new Money(x.subtract(currentAmt), new Currency_Id("INR")));
						lpsc.setDTO(lpscDto);
						break;
					}
				}
			}
			logger.info("Total SA Amount payed in this month:" + retrieveSaAmount.toString());
			/***************************************************
			 * Here we will change the LPSC entity
			 **************************************************/
			for (CmLpsc lpsc : lpscEntityList) {
				CmLpsc_DTO lpscDto = lpsc.getDTO();
				if (lpsc.getIsLatePaymentCharge().equals(Bool.FALSE)) {
					lpsc.delete();
					continue;
				}
				if (lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)
						|| lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT)) {
					DateInterval factor = getSystemDateTime().difference(billCompleteDTTM);

					BigDecimal lpscAmt = lpsc.getOsAmount().getAmount().multiply(defineRate)
							.multiply(new BigDecimal(factor.getTotalDays())).divide(new BigDecimal(30))
							.divide(new BigDecimal(100));
					lpscDto.setLpcAmount(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR));
					lpsc.setDTO(lpscDto);
					if (lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
						prevAdjustmentAmt = prevAdjustmentAmt.add(lpscAmt);
					} else if (lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT)) {
						currAdjustmentAmt = currAdjustmentAmt.add(lpscAmt);
					}
				} else {
					DateInterval factor = getSystemDateTime().difference(currentBillLatePaymentChargDt);

					BigDecimal lpscAmt = lpsc.getOsAmount().getAmount().multiply(defineRate)
							.multiply(new BigDecimal(factor.getDays())).divide(new BigDecimal(30))
							.divide(new BigDecimal(100));
					lpscDto.setLpcAmount(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR));
					lpsc.setDTO(lpscDto);
					lastAdjustmentAmt = lastAdjustmentAmt.add(lpscAmt);
				}
				lpsc.delete();
			}

			if (prevAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
				LPCPrevAmt = LPCPrevAmt.add(prevAdjustmentAmt);
			}
			if (lastAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
				LPCAmt = LPCAmt.add(lastAdjustmentAmt);
			}
			if (currAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
				LPCCurAmt = LPCCurAmt.add(currAdjustmentAmt);
			}
		}

		logger.info("LPCPrevAmt, LPCCurAmt, LPCAmt, LPCRate, ArrearPrevYr, ArrearCurYr, ArrearLastBill");
		logger.info(LPCPrevAmt.toString() + ", " + LPCCurAmt.toString() + ", " + LPCAmt.toString() + ", "
				+ LPCRate.toString() + ", " + ArrearPrevYr.toString() + ", " + ArrearCurYr.toString() + ", "
				+ ArrearLastBill.toString());

		// Floored to two places, so 12.349 becomes 12.34.
		calculatedLpscAmounts[0] = LPCPrevAmt.setScale(2, BigDecimal.ROUND_FLOOR);
		calculatedLpscAmounts[1] = LPCCurAmt.setScale(2, BigDecimal.ROUND_FLOOR);
		calculatedLpscAmounts[2] = LPCAmt.setScale(2, BigDecimal.ROUND_FLOOR);
		calculatedLpscAmounts[3] = LPCRate.setScale(2, BigDecimal.ROUND_FLOOR);
		calculatedLpscAmounts[4] = ArrearPrevYr.setScale(2, BigDecimal.ROUND_FLOOR);
		calculatedLpscAmounts[5] = ArrearCurYr.setScale(2, BigDecimal.ROUND_FLOOR);
		calculatedLpscAmounts[6] = ArrearLastBill.setScale(2, BigDecimal.ROUND_FLOOR);

		logger.info("End of LPSC calculation ********");

		return calculatedLpscAmounts;
	}

	// Fiscal years run from April 1 to March 31
	private PrevCurrFlgLookup getFiscalYear(Date date) {

		// Windows follow the system date's year Y. The current year runs from April 1 of Y−1 to
		// March 31 of Y, and the previous year from April 1 of Y−2 to March 31 of Y−1. Earlier
		// dates count as previous, and later ones fall through to the current default.
		PrevCurrFlgLookup returnCurrFlgLookup = PrevCurrFlgLookup.constants.CURRENT;

		Date previousFiscalYearStartDate = new Date(getSystemDateTime().addYears(-2).getYear(), Month.APRIL, 1);
		Date previousFiscalYearEndDate = new Date(getSystemDateTime().addYears(-1).getYear(), Month.MARCH, 31);
		Date currentFiscalYearStartDate = new Date(getSystemDateTime().addYears(-1).getYear(), Month.APRIL, 1);
		Date currentFiscalYearEndDate = new Date(getSystemDateTime().getYear(), Month.MARCH, 31);
		if (date.compareTo(currentFiscalYearStartDate) >= 0 && date.compareTo(currentFiscalYearEndDate) <= 0) {
			returnCurrFlgLookup = PrevCurrFlgLookup.constants.CURRENT;
		} else if (date.compareTo(previousFiscalYearStartDate) >= 0
				&& date.compareTo(previousFiscalYearEndDate) <= 0) {
			returnCurrFlgLookup = PrevCurrFlgLookup.constants.PREVIOUS;
		} else if (date.compareTo(previousFiscalYearStartDate) < 0) {
			returnCurrFlgLookup = PrevCurrFlgLookup.constants.PREVIOUS;
		}
		return returnCurrFlgLookup;
	}

	/**
	 * Returns [balance, arrears] for one bill. The balance sums the current amounts of bill
	 * segment and cancellation transactions on the bill, plus adjustments whose parent is not the
	 * bill. The arrears are the bill's balance snapshot minus that balance, rounded up: 1500 −
	 * 499.50 = 1000.50 becomes 1001.
	 */
	private BigDecimal[] retiveArrearAmount(ServiceAgreement serviceAgreement, SQLResultRow ftRow) {

		BigDecimal[] returnCurrentAndArrear = { BigDecimal.ZERO, BigDecimal.ZERO };
		BigDecimal currentBalanceOfSA = BigDecimal.ZERO;
		BigDecimal currentChargesOfLastBillsOfSA = BigDecimal.ZERO;
		BigDecimal arrearsInLastBill = BigDecimal.ZERO;

		String billId = ftRow.getString("BILL_ID");
		Bill lastBill = new Bill_Id(billId).getEntity();

		Query<Money> saCurrentBillChargs = createQuery(
				"from FinancialTransaction ft " + " where ft.financialTransactionType in (:bs, :bx) "
						+ " and ft.billId=:bill " + " and ft.parentId=:bill ");

		saCurrentBillChargs.bindEntity("bill", lastBill);
		saCurrentBillChargs.bindLookup("bs", FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
		saCurrentBillChargs.bindLookup("bx", FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);

		saCurrentBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");

		BigDecimal currentBillingCharges = saCurrentBillChargs.firstRow().getAmount();

		Query<Money> saHistoricalBillChargs = createQuery(
				"from FinancialTransaction ft " + " where ft.financialTransactionType in (:bs, :bx) "
						+ " and ft.billId=:bill " + " and ft.parentId !=:bill ");

		saHistoricalBillChargs.bindEntity("bill", lastBill);
		saHistoricalBillChargs.bindLookup("bs", FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
		saHistoricalBillChargs.bindLookup("bx", FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);

		saHistoricalBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");

		BigDecimal historicalBillingCorrectionsOfSA = saHistoricalBillChargs.firstRow().getAmount();

		Query<Money> saNonBillChargs = createQuery("from FinancialTransaction ft "
				+ " where ft.financialTransactionType in (:ad, :ax) " + " and ft.billId=:bill " + " and ft.parentId !=:bill ");

		saNonBillChargs.bindEntity("bill", lastBill);
		saNonBillChargs.bindLookup("ad", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
		saNonBillChargs.bindLookup("ax", FinancialTransactionTypeLookup.constants.ADJUSTMENT_CANCELLATION);

		saNonBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");

		BigDecimal nonBillingCharges = saNonBillChargs.firstRow().getAmount();

		currentBalanceOfSA = currentBillingCharges.add(historicalBillingCorrectionsOfSA).add(nonBillingCharges);

		Query<BillSaBalanceSnapshot> currentChargesOnSA = createQuery(
				"from BillSaBalanceSnapshot billSa " + " where billSa.id.bill=:bill ");

		currentChargesOnSA.bindEntity("bill", lastBill);

		// The first snapshot row of the bill supplies the charges the bill showed.
		BillSaBalanceSnapshot billSa = currentChargesOnSA.firstRow();

		currentChargesOfLastBillsOfSA = billSa.getCurrentAmount().getAmount();

		arrearsInLastBill = currentChargesOfLastBillsOfSA.subtract(currentBalanceOfSA);

		arrearsInLastBill = arrearsInLastBill.setScale(0, BigDecimal.ROUND_CEILING);
		logger.info("currentBalanceOfSA: " + currentBalanceOfSA);
		logger.info("arrearsInLastBill: " + arrearsInLastBill);
		returnCurrentAndArrear[0] = currentBalanceOfSA;
		returnCurrentAndArrear[1] = arrearsInLastBill;

		return returnCurrentAndArrear;
	}

	/**
	 * Bills with a frozen segment of the SA, newest completion first; calculateLPC depends on this
	 * order.
	 */
	private List<SQLResultRow> extractBillsOfSa(ServiceAgreement serviceAgreement) {

		PreparedStatement extractBill = createPreparedStatement(" SELECT * FROM CI_BILL  WHERE EXISTS "
				+ "(SELECT 1 FROM CI_BSEG WHERE CI_BSEG.BILL_ID = CI_BILL.BILL_ID "
				+ " AND CI_BSEG.SA_ID = :saId " + " AND CI_BSEG.BSEG_STAT_FLG=:bsegStatus) " + " ORDER BY COMPLETE_DTTM DESC ");

		extractBill.bindId("saId", serviceAgreement.getId());
		extractBill.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);

		return extractBill.list();

	}
	
	/**
	 * Like extractBillsOfSa but without the segment status filter, and joined to every transaction
	 * of the bill, so a bill appears once per transaction with that transaction's arrears date.
	 */
	private List<SQLResultRow> extractBillsOfSaWithArrearDate(ServiceAgreement serviceAgreement) {

		PreparedStatement extractBill = createPreparedStatement(" SELECT bill.BILL_ID, bill.ACCT_ID, bill.BILL_STAT_FLG, bill.BILL_DT, bill.DUE_DT, bill.CRE_DTTM, bill.COMPLETE_DTTM, " +
				" bill.LATE_PAY_CHARGE_SW, bill.LATE_PAY_CHARGE_DT, bill.ALLOW_REOPEN_SW, bill.NEXT_CR_RVW_DT, bill.CR_NOTE_FR_BILL_ID, " +
				" bill.ALT_BILL_ID, bill.APAY_CRE_DT, bill.APAY_AMT, bill.ARCHIVE_SW, bill.APAY_STOP_USER_ID, " +
				" bill.APAY_STOP_DTTM, bill.APAY_STOP_AMT, bill.APAY_STOP_CRE_DT, bill.DOC_ID, bill.DOC_TYPE_FLG, " +
				" bill.OFFCYC_BGEN_ID, ft.ars_dt as ARS_DT " +
				" FROM CI_BILL bill, CI_FT ft " +
				" WHERE EXISTS " +
				"(SELECT 1 FROM CI_BSEG WHERE CI_BSEG.BILL_ID = bill.BILL_ID "
				+ " AND CI_BSEG.SA_ID = :saId ) " 
				+ " AND ft.bill_id = bill.bill_id " 
				+ " ORDER BY COMPLETE_DTTM DESC ");

		extractBill.bindId("saId", serviceAgreement.getId());

		return extractBill.list();

	}

	// Member fields store provisional configuration options
	private BigInteger[] provOptVal = new BigInteger[] { BigInteger.ZERO, BigInteger.ZERO };
	private BigInteger[] avgOptVal = new BigInteger[] { BigInteger.ZERO, BigInteger.ZERO };
	/**
	 * SUPPLYTY value of the SA type; both estimation methods set it and share it.
	 */
	private String tariffType;
	/**
	 * First row of the last estimation query.
	 */
	private SQLResultRow latestBSegData;

	/**
	 * Rounds a float to Rpl decimals: Round(1.25f, 1) scales to 12.5, rounds to 13 and returns
	 * 1.3.
	 */
	public float Round(float Rval, int Rpl) {
		float p = (float) Math.pow(10, Rpl);
		Rval = Rval * p;
		float rounded = Math.round(Rval);
		return rounded / p;
	}

	/**
	 * Estimates consumption since the last billed date. The option keyed by provisional
	 * configuration, tariff and sequence 1 holds count,factor. Non-LMV9 tariffs use the SA's read
	 * history when enough reads exist, otherwise contract quantities × factor; LMV9 uses contract
	 * quantities × a factor chosen by supply type. Returns zero when no tariff is set, otherwise a
	 * value at scale 5.
	 */
	private BigDecimal provisionalBilling(ServiceAgreement sa,
			ServicePoint sp, MeterReaderRemark_Id remarkCode,
			ReadTypeLookup readTypeOfBSeg) {
		BigDecimal newProvConsumption = BigDecimal.ZERO;
		/* Starts Provisional Billing Calculation */
		/* Identify the tariff type */
		ServiceAgreementType_DTO saTypeDTO = sa.getServiceAgreementType().getDTO();
		// The last SUPPLYTY characteristic found on the SA type becomes tariffType.
		ServiceAgreementTypeCharacteristics saTypeChars = saTypeDTO.getEntity()
				.getCharacteristics();
		Iterator <ServiceAgreementTypeCharacteristic> saCharsItr = saTypeChars.iterator();
		while(saCharsItr.hasNext()){
			ServiceAgreementTypeCharacteristic saTypeChar = saCharsItr.next();
			if(saTypeChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SUPPLYTY"))
				tariffType = saTypeChar.getCharacteristicValue();
		}
		if ((!isNull(tariffType)) && !tariffType.isEmpty()) {

			FeatureConfigurationOption_Id wfmConfOption = new FeatureConfigurationOption_Id(
					provisionalPriorityFeatureConfigurationName,
					tariffType, BigInteger.ONE);
			
			Query<FeatureConfigurationOption> qry = createQuery(" from FeatureConfigurationOption wfmOpt  where wfmOpt.id=:optionType ");
			qry.bindId("optionType", wfmConfOption); 
			FeatureConfigurationOption wfmOpt = qry.firstRow();
			
			//Assigning provisional configuration values in to respective variable
			String[] str = wfmOpt.getValue().split(",");
			// An option value such as 3,2 gives a read count of 3 and a factor of 2.
			provOptVal[0] = new BigInteger(str[0]);
			if(str.length==2 ){
				provOptVal[1] = new BigInteger(str[1]);
			}
			if(!"LMV9".equals(tariffType.trim())){
				/* Starts Estimation Logic for Rate Code Other than LMV9 */
				// To store consumption reads
				List<SQLResultRow> estimateBSegRegisterReads = new ArrayList<SQLResultRow>();	
				//To get one day consumption
				BigDecimal oneDayConsumption = BigDecimal.ZERO	;
				Date existingBillDate = this.getSystemDateTime().getDate();
				// The read history is only queried with a remark code whose entity exists;
				// otherwise the contract-quantity formula below applies.
				if(notNull(remarkCode)){
					if(notNull(remarkCode.getEntity())){
						estimateBSegRegisterReads = retriveRowsForEstimation(sa, remarkCode.getEntity(),
								readTypeOfBSeg,sp, provOptVal[0]);
					}
					else{
						logger.info("provided remarkCode doesn't exists with the system Please Provide!....");
					}
				}else{
					logger.info("provided remarkCode doesn't exists with the system Please Provide!....");
				}
				/* Check if no prior consumption reads present */
				if (isNull(estimateBSegRegisterReads) || estimateBSegRegisterReads.isEmpty()) {
					if(isNull(provOptVal[1])){
						addError(MessageRepository.billError());
					}
					// Factor × allowed load × days / 30, with days counted from the latest frozen
					// segment end or, without one, from the meter install read. Example: factor 2,
					// 5 KW and 60 days give 2 × 5 × 2 = 20.
					BigDecimal provisionalCons = new BigDecimal (provOptVal[1].floatValue());
					
					/* Take Values of HP,KW,KVA and create the formula as per the below code */
					
					ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
					// The allowed load adds BHP × 0.746, KW, and KVA ÷ 0.9.
					BigDecimal allowedConsumption = BigDecimal.ZERO;
					for(ServiceAgreementContractQuantity sacq:sacqs){
						if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP"))
							allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().multiply(new BigDecimal(0.746)));
						if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW"))
								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
						if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA"))
								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));
					}
					// To get the day count from last read date
					PreparedStatement qry3 = createPreparedStatement("select bseg.end_dt from ci_bseg bseg "
							+ " where bseg.sa_id=:saId "
							+ " and bseg.bseg_stat_flg=:bsegStatus "
							+ " order by bseg.end_dt desc");
					qry3.bindId("saId", sa.getId());
					qry3.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
					SQLResultRow bseg = qry3.firstRow();
					if (isNull(bseg)) {
						
						SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);
							
						if (isNull(installDataRow)) {
							addError(MessageRepository.billError());
						}
						
						existingBillDate = installDataRow.getDate("READ_DTTM");
					} else {
						existingBillDate = bseg.getDate("END_DT");
					}
					
					DateInterval dateDiff = readDateTime.difference(existingBillDate);
					
					newProvConsumption = provisionalCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays()).divide(new BigDecimal(30)));
				
				} else if (estimateBSegRegisterReads.size() < provOptVal[0].intValue()) {
					/* Code to get latest bill segment read end date and time */
					SQLResultRow latestBillSegmentRead = this.getLatestBillSegmentRead(sp);

					/* Check if latest bill segment reads found */
					if (isNull(latestBillSegmentRead)) {

						SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);
							
						if (isNull(installDataRow)) {
							addError(MessageRepository.billError());
						}
						
						existingBillDate = installDataRow.getDate("READ_DTTM");
					} else {
						existingBillDate = latestBillSegmentRead.getDate("END_READ_DTTM");
					}

					// Fewer reads than required: the same factor formula, with days counted from
					// the latest frozen segment end.
					BigDecimal provisionalCons = new BigDecimal (provOptVal[1].floatValue());
				
					/* Take Values of HP,KW,KVA and create the formula as per the below code */
					
					ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
					BigDecimal allowedConsumption = BigDecimal.ZERO;
					for(ServiceAgreementContractQuantity sacq:sacqs){
						if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP"))
							allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().multiply(new BigDecimal(0.746)));
						if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW"))
								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
						if(sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA"))
								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));
					}
				
					// To get the day count from last read date 
					PreparedStatement qry3 = createPreparedStatement("select bseg.end_dt from ci_bseg bseg "
							+ " where bseg.sa_id=:saId "
							+ " and bseg.bseg_stat_flg=:bsegStatus "
							+ " order by bseg.end_dt desc");
					qry3.bindId("saId", sa.getId());
					qry3.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
					SQLResultRow bseg = qry3.firstRow();
					
					if (isNull(bseg)) {
						
						SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);
						
							
						if (isNull(installDataRow)) {
							addError(MessageRepository.billError());
						}

						existingBillDate = installDataRow.getDate("READ_DTTM");
					} else {
						existingBillDate = bseg.getDate("END_DT");
					}
					
					DateInterval dateDiff = readDateTime.difference(existingBillDate);
					
					newProvConsumption = provisionalCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getDays()).divide(new BigDecimal(30)));
				
				} else {
					/* Calculate if all reads present */

					/* Index 0 has latest reads and index last has oldest reads */

					/* Latest Register Reads and Time */
					String latestRegread_ = estimateBSegRegisterReads.get(0).getString("END_REG_READ_ID");
					/* Oldest Register Reads */
					String oldestRegread_ = estimateBSegRegisterReads.get(provOptVal[0].intValue() - 1).getString("START_REG_READ_ID");
					// Enough reads: the consumption between the oldest start read and the latest
					// end read, divided by the days between them, gives a daily rate. Example:
					// 1300 − 1000 = 300 over 60 days is 5 a day.
					DateTime latestRegread_dttm = estimateBSegRegisterReads.get(0).getDateTime("END_READ_DTTM");
					DateTime oldestRegread_dttm = estimateBSegRegisterReads.get(provOptVal[0].intValue() - 1).getDateTime("START_READ_DTTM");
					
					RegisterRead latestRegread = new RegisterRead_Id(latestRegread_).getEntity();
					RegisterRead oldestRegread = new RegisterRead_Id(oldestRegread_).getEntity();
					
					
					
					BigDecimal totalRegisterReading = BigDecimal.ZERO;
					BigDecimal totalReadingDays = BigDecimal.ZERO;
					totalRegisterReading = latestRegread.getRegisterReading().subtract(oldestRegread.getRegisterReading());

					//To get the day count     
					DateInterval totalReadingDays_ = latestRegread_dttm.difference(oldestRegread_dttm);
					totalReadingDays = new BigDecimal(totalReadingDays_.getDays());
	
					logger.info(new StringBuilder ("Total register readings for calculation:").append(totalRegisterReading.toString()).toString());

					logger.info(new StringBuilder("Total number of days for calculation: ").append(totalReadingDays_.getDays()).toString());

					/* One Day consumption  */
					oneDayConsumption = totalRegisterReading.divide(totalReadingDays);

					logger.info(new StringBuilder("One day consumption: ").append(oneDayConsumption.floatValue()).toString());
					
						
						// To get the day count from last read date 
		        PreparedStatement qry3 = createPreparedStatement("select bseg.end_dt from ci_bseg bseg "
		                          + " where bseg.sa_id=:saId "
		                          + " and bseg.bseg_stat_flg=:bsegStatus "
		                          + " order by bseg.end_dt desc");
		        qry3.bindId("saId", sa.getId());
		        qry3.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		        SQLResultRow bseg = qry3.firstRow();
		        
		        existingBillDate = bseg.getDate("END_DT"); 
				Date estimationBillDate = readDateTime.getDate();

		        // The daily rate is multiplied by the days from the latest frozen segment end to
		        // readDateTime, so 30 days at 5 give 150.
		        BigDecimal estimationDays = new BigDecimal(estimationBillDate.difference(existingBillDate).getTotalDays());
					newProvConsumption = oneDayConsumption.multiply(estimationDays);

				}
					logger.info(new StringBuilder(" Provisional Estimated Consumption : ").append(newProvConsumption.toString()).toString());
	    
			
			}else if ("LMV9".equals(tariffType.trim())){
				/* Starts Estimation Logic for Rate Code  LMV9 */
				String supplyType= "";
				// LMV9 takes its option by the SA's CMSTCD value instead of by the tariff.
				Date existingBillDate = this.getSystemDateTime().getDate();
				ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
				for(ServiceAgreementCharacteristic saChar:saChars){
					if(saChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("CMSTCD"))
						supplyType = saChar.getCharacteristicValue().trim();
				}
				if("".equals(supplyType)){
					addError(MessageRepository.billError());
				}
					/* Normal Logic for RATE Code LMV9*/
					FeatureConfigurationOption_Id provWfmConfOption = new FeatureConfigurationOption_Id(
						provisionalPriorityFeatureConfigurationName,
						supplyType, BigInteger.ONE);
					
					Query<FeatureConfigurationOption> wfmQry = createQuery(" from FeatureConfigurationOption wfmOpt  where wfmOpt.id=:optionType ");
					wfmQry.bindId("optionType", provWfmConfOption); 
					FeatureConfigurationOption provWfmOpt = wfmQry.firstRow();
					
					BigDecimal provisionalCons = BigDecimal.ONE;
					String provisionalCon = provWfmOpt.getValue();
					//Split on supplyLMV9 and store the value in provisionalCon
					if(supplyType == null ? supplyTypeLMV9 == null : supplyType.equals(supplyTypeLMV9)){
						// A CMSTCD equal to supplyTypeLMV9 uses the first part of the option
						// value; any other uses the second.
						provisionalCons = new BigDecimal(provisionalCon.split(",")[0]);
					}else {
					//Split on other supply types and store the value in provisionalCon
					provisionalCons = new BigDecimal(provisionalCon.split(",")[1]);
					}

					/* Take Values of HP,KW,KVA and create the formula as per the below code */

					ServiceAgreementContractQuantities sacqs = sa
								.getContractQuantities();
						BigDecimal allowedConsumption = BigDecimal.ZERO;
						for (ServiceAgreementContractQuantity sacq : sacqs) {

						if (sacq
							.getId()
							.getContractQuantityType()
								.getId()
								.getIdValue()
								.trim().equals("SANCBHP"))
								allowedConsumption = allowedConsumption.add( sacq.getContractQuantity().multiply(new BigDecimal(0.746)));
							if (sacq
									.getId().getContractQuantityType()
									.getId().getIdValue()
									.trim().equals("SANCKW"))
									allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
								if (sacq
										.getId().getContractQuantityType()
										.getId().getIdValue()
										.trim().equals("SANCKVA"))
										allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));
								
					}

						// To get the day count from last read date 
		        PreparedStatement qry3 = createPreparedStatement("select bseg.end_dt from ci_bseg bseg "
		                          + " where bseg.sa_id=:saId "
		                          + " and bseg.bseg_stat_flg=:bsegStatus "
		                          + " order by bseg.end_dt desc");
		        qry3.bindId("saId", sa.getId());
		        qry3.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		        SQLResultRow bseg = qry3.firstRow();

					if (isNull(bseg)) {

						SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);
					

						if (isNull(installDataRow)) {
							addError(MessageRepository.billError());
						}

						existingBillDate = installDataRow.getDate("READ_DTTM");
					} else {
						existingBillDate = bseg.getDate("END_DT");
					}

					// To get the day count  								
					DateInterval dateDiff = readDateTime.difference(existingBillDate);
		
					newProvConsumption = provisionalCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays()).divide(new BigDecimal(30)));

			}

			// Scaled to 5 places, half-even, before getJobWork rounds up to whole units.
			newProvConsumption = newProvConsumption.setScale(5, BigDecimal.ROUND_HALF_EVEN);
			
		}
		/* BigDecimal newProvConsumption already Initialized */
		return newProvConsumption;		
	}

	/**
	 * Average estimate using the average configuration's count,factor option. For non-LMV9
	 * tariffs: no reads and no factor use the LMV1/LMV10 algorithm; no reads use the factor
	 * formula; too few reads use the LMV1/LMV10 algorithm for those tariffs and CC24 or the factor
	 * formula otherwise; enough reads use the daily-rate formula. LMV9 returns CC24 or zero.
	 */
	private BigDecimal averageBilling(ServiceAgreement sa, ServicePoint sp, MeterReaderRemark_Id remarkCode, ReadTypeLookup readTypeOfBSeg) {

		BigDecimal newAvgConsumption = BigDecimal.ZERO;

		ServiceAgreementTypeCharacteristics satChars = sa.getServiceAgreementType().getCharacteristics();
		for (ServiceAgreementTypeCharacteristic satChar : satChars) {

			if (satChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("SUPPLYTY")) {
				tariffType = satChar.getCharacteristicValue().trim();
			}

		}

		FeatureConfigurationOption_Id avgWfmOpt = new FeatureConfigurationOption_Id(averagePriorityFeatureConfigurationName, tariffType, BigInteger.ONE);

		Query<FeatureConfigurationOption> qry = createQuery(" from FeatureConfigurationOption wfmOpt " + " where wfmOpt.id=:optionType ");
		qry.bindId("optionType", avgWfmOpt);

		FeatureConfigurationOption wfmOpt = qry.firstRow();
		String[] optionValues = wfmOpt.getValue().split(",");

		avgOptVal[0] = new BigInteger(optionValues[0]);

		if (optionValues.length == 2) {
			avgOptVal[1] = new BigInteger(optionValues[1]);
		}

		if (!tariffType.trim().equals("LMV9")) {

			BigDecimal oneDayConsumption = BigDecimal.ZERO;
			Date existingBillDate = getSystemDateTime().getDate();

			List<SQLResultRow> estimateBSegRegisterReads = new ArrayList<SQLResultRow>();

			if (notNull(remarkCode)) {

				if (notNull(remarkCode.getEntity())) {

					estimateBSegRegisterReads = retriveRowsForEstimation(sa, remarkCode.getEntity(), readTypeOfBSeg, sp, avgOptVal[0]);
				} else {
					logger.info("provided remarkCode doesn't exists with the system Please Provide!....");
				}
				System.out.println();
			} else {
				logger.info("provided remarkCode doesn't exists with the system Please Provide!....");
			}

			if (isNull(estimateBSegRegisterReads) || estimateBSegRegisterReads.isEmpty()) {

				// A missing or zero factor sends every tariff to getNewAverageConsLmvOneten;
				// tariffs other than LMV1 and LMV10 also get billError.
				if (isNull(avgOptVal[1]) || avgOptVal[1].equals(new BigInteger("0"))) {

					if (!tariffType.equals("LMV1") && !tariffType.equals("LMV10")) {
						addError(MessageRepository.billError());
					}

					newAvgConsumption = getNewAverageConsLmvOneten(sa, sp);

				} else {

					// spread the provisional consumption over the days since the last frozen bill, per 30 days

					BigDecimal provisionalCons = new BigDecimal(avgOptVal[1].floatValue());

					ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
					BigDecimal allowedConsumption = BigDecimal.ZERO;

					for (ServiceAgreementContractQuantity sacq : sacqs) {

						if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP")) {

							allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().multiply(new BigDecimal(0.746)));
						}

						if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW")) {
							allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
						}

						if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA")) {
							allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));
						}
					}

					PreparedStatement bsegQuery = createPreparedStatement("select bseg.end_dt" + " from ci_bseg bseg " + " where bseg.sa_id=:saId "
							+ " and bseg.bseg_stat_flg=:bsegStatus " + " order by bseg.end_dt desc");

					bsegQuery.bindId("saId", sa.getId());
					bsegQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);

					SQLResultRow bseg = bsegQuery.firstRow();

					if (isNull(bseg)) {
						SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);

						if (isNull(installDataRow)) {
							addError(MessageRepository.billError());

						}
						existingBillDate = installDataRow.getDate("READ_DTTM");

					} else {
						existingBillDate = bseg.getDate("END_DT");
					}

					System.out.println();
					DateInterval dateDiff = readDateTime.difference(existingBillDate);
					newAvgConsumption = provisionalCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays()).divide(new BigDecimal(30)));
				}
			}

			else if (estimateBSegRegisterReads.size() < avgOptVal[0].intValue()) {

				if (tariffType.equals("LMV1") || tariffType.equals("LMV10")) {
					newAvgConsumption = getNewAverageConsLmvOneten(sa, sp);
				} else {
					BigDecimal averageCons = new BigDecimal(avgOptVal[1].floatValue());

					BigDecimal cc24 = BigDecimal.ZERO;
					ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
					for (ServiceAgreementCharacteristic saChar : saChars) {

						if (saChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("CC24")) {
							String cc24Value = saChar.getAdhocCharacteristicValue();
							cc24 = new BigDecimal(cc24Value);
						}
					}

					// A non-zero CC24 adhoc value is returned as is, without scaling.
					if (!cc24.equals(BigDecimal.ZERO)) {

						newAvgConsumption = cc24;
						return newAvgConsumption;
					} else {

						SQLResultRow latestBillSegmentRead = getLatestBillSegmentRead(sp);

						if (isNull(latestBillSegmentRead)) {
							SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);

							if (isNull(installDataRow)) {
								addError(MessageRepository.billError());

							}
							existingBillDate = installDataRow.getDate("READ_DTTM");
						} else {
							existingBillDate = latestBillSegmentRead.getDate("END_READ_DTTM");
						}

						ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
						BigDecimal allowedConsumption = BigDecimal.ZERO;
						for (ServiceAgreementContractQuantity sacq : sacqs) {

							if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP")) {

								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().multiply(new BigDecimal(0.746)));
							}

							if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW")) {

								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
							}

							if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA")) {

								allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));
							}
						}

						PreparedStatement bsegQuery = createPreparedStatement("select bseg.end_dt" + " from ci_bseg bseg " + " where bseg.sa_id=:saId "
								+ " and bseg.bseg_stat_flg=:bsegStatus " + " order by bseg.end_dt desc");

						bsegQuery.bindId("saId", sa.getId());
						bsegQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);

						SQLResultRow bseg = bsegQuery.firstRow();

						if (isNull(bseg)) {
							SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);

							if (isNull(installDataRow)) {
								addError(MessageRepository.billError());

							}
							existingBillDate = installDataRow.getDate("READ_DTTM");

						} else {
							existingBillDate = bseg.getDate("END_DT");
						}

						DateInterval dateDiff = readDateTime.difference(existingBillDate);
						newAvgConsumption = averageCons.multiply(allowedConsumption).multiply(new BigDecimal(dateDiff.getTotalDays()).divide(new BigDecimal(30)));
					}

				}

			}
			else {

				// Same daily-rate formula as provisionalBilling, but the days between the reads
				// are counted with getTotalDays.
				String latestRegread_ = estimateBSegRegisterReads.get(0).getString("END_REG_READ_ID");
				String oldestRegread_ = estimateBSegRegisterReads.get(0 + avgOptVal[0].intValue() - 1).getString("START_REG_READ_ID");

				DateTime latestRegread_dttm = estimateBSegRegisterReads.get(0).getDateTime("END_READ_DTTM");
				DateTime oldestRegread_dttm = estimateBSegRegisterReads.get(0 + avgOptVal[0].intValue() - 1).getDateTime("START_READ_DTTM");

				RegisterRead latestRegread = new RegisterRead_Id(latestRegread_).getEntity();
				RegisterRead oldestRegread = new RegisterRead_Id(oldestRegread_).getEntity();

				BigDecimal totalRegisterReading = BigDecimal.ZERO;
				BigDecimal totalReadingDays = BigDecimal.ZERO;

				totalRegisterReading = latestRegread.getRegisterReading().subtract(oldestRegread.getRegisterReading());
				DateInterval totalReadingDays_ = latestRegread_dttm.difference(oldestRegread_dttm);

				totalReadingDays = new BigDecimal(totalReadingDays_.getTotalDays());

				logger.info(new StringBuilder().append("Total register readings for calculation:").append(totalRegisterReading.toString()).toString());
				logger.info(new StringBuilder().append("Total number of days for calculation: ").append(totalReadingDays_.getDays()).toString());

				oneDayConsumption = totalRegisterReading.divide(totalReadingDays);

				logger.info(new StringBuilder().append("One day consumption: ").append(oneDayConsumption.floatValue()).toString());

				PreparedStatement bsegQuery = createPreparedStatement("select bseg.end_dt" + " from ci_bseg bseg " + " where bseg.sa_id=:saId "
						+ " and bseg.bseg_stat_flg=:bsegStatus " + " order by bseg.end_dt desc");

				bsegQuery.bindId("saId", sa.getId());
				bsegQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);

				SQLResultRow bseg = bsegQuery.firstRow();

				existingBillDate = bseg.getDate("END_DT");

				Date estimationBillDate = readDateTime.getDate();

				BigDecimal estimationDays = new BigDecimal(estimationBillDate.difference(existingBillDate).getTotalDays());

				newAvgConsumption = oneDayConsumption.multiply(estimationDays);
			}

			logger.info(new StringBuilder().append(" Provisional Average Consumption : ").append(newAvgConsumption.toString()).toString());
		} else if (tariffType.trim().equals("LMV9")) {

			BigDecimal cc24 = BigDecimal.ZERO;
			ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
			for (ServiceAgreementCharacteristic saChar : saChars) {

				if (saChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("CC24")) {
					String cc24Value = saChar.getAdhocCharacteristicValue();
					cc24 = new BigDecimal(cc24Value);
				}
			}

			// LMV9 returns CC24 when it is non-zero, otherwise zero.
			if (!cc24.equals(BigDecimal.ZERO)) {
				newAvgConsumption = cc24;
				return newAvgConsumption;
			}

		}

		newAvgConsumption = newAvgConsumption.setScale(5, BigDecimal.ROUND_HALF_EVEN);

		return newAvgConsumption;
	}

	/*
	 * This query finds out read required for estimation
	 */
	private String hierQuery = "  select hier.bseg_id, hier.start_reg_read_id, hier.start_read_dttm, bsegread.start_reg_reading, hier.end_reg_read_id, hier.end_read_dttm, bsegread.end_reg_reading, hier.hier_level, hier.seqno, hier.register_id  from ci_bseg bseg, ci_bseg_read bsegread,     ci_reg_read regread, ci_mr_rem mrrem,     ( select distinct a.bseg_id,         a.start_reg_read_id,         a.start_read_dttm,         a.end_reg_read_id,         a.end_read_dttm,         connect_by_root a.end_reg_read_id,         level hier_level,         a.seqno,         (select MAX(reg_id) from ci_reg_read x           where x.reg_read_id=a.end_reg_read_id) as register_id from ci_bseg_read a       where a.sp_id =:spId       connect by a.end_reg_read_id=prior a.start_reg_read_id and level<=10 start with a.end_reg_read_id=       (select end_reg_read_id from ci_bseg_read x         where x.sp_id =:spId and x.seqno=(select reg.read_seq from ci_reg reg where reg_id=:regId)         and end_read_dttm = (select MAX(end_read_dttm) FROM         ci_bseg_read y where y.sp_id = x.sp_id)         AND EXISTS (SELECT 1 FROM CI_BSEG z         where z.bseg_id = x.bseg_id))         order by level asc) hier   where bsegread.sp_id=:spId  and bsegread.end_reg_read_id=regread.reg_read_id and regread.reg_read_id = hier.end_reg_read_id  and regread.read_type_flg=:readTypeFlg  and regread.mr_id= mrrem.mr_id(+)  and mrrem.reader_rem_cd(+)<>:remId\t and bseg.sa_id=:saId\t and bseg.bseg_id=bsegread.bseg_id  and bseg.bseg_stat_flg IN ('50', '70')";

	/*
	 * This function build and processes the above query to get required read rows resolving estimation
	 */
	private List<SQLResultRow> retriveRowsForEstimation(ServiceAgreement sa, MeterReaderRemark rem,
			ReadTypeLookup readType, ServicePoint sp, BigInteger rowCnt) {
		// Runs hierQuery: starting from the service point's latest bill segment read for the
		// register's sequence, it walks back up to 10 links, each start read being the previous
		// end read. It keeps reads of the given type on the SA's segments that lack the given
		// remark. Any query failure or empty result returns an empty list.
		List<SQLResultRow> returnEstimationRows = new ArrayList<SQLResultRow>();
		PreparedStatement stmt = createPreparedStatement(hierQuery);
		stmt.bindId("saId", (StringId) sa.getId());
		stmt.bindId("remId", (StringId) rem.getId());
		stmt.bindLookup("readTypeFlg", readType);
		stmt.bindId("spId", (StringId) sp.getId());
		stmt.bindId("regId", (StringId) register.getId());
		List<SQLResultRow> estimateRows = new ArrayList<SQLResultRow>();
		try {
			estimateRows = stmt.list();
		} catch (Exception e) {
			return returnEstimationRows;
		}
		if (stmt.list().size() == 0) {
			return returnEstimationRows;
		}
		latestBSegData = stmt.firstRow();
		BigInteger startLevel = latestBSegData.getBigDecimal("HIER_LEVEL").toBigInteger();
		BigInteger endLevel = getLastLevel(startLevel, rowCnt);
		BigInteger compareLevel = startLevel;
		// Keeps the newest run of rowCnt consecutive levels. Example with rowCnt 3 and levels 1,
		// 2, 4, 5, 6: 1 and 2 are kept, 4 is outside 1–3 so the run restarts at 4, and 4, 5, 6 are
		// returned.
		for (SQLResultRow row : estimateRows) {
			BigInteger level = row.getBigDecimal("HIER_LEVEL").toBigInteger();
			if (level.compareTo(startLevel) >= 0 && level.compareTo(endLevel) <= 0) {
				if (level.compareTo(compareLevel) == 0) {
					returnEstimationRows.add(row);
				}
			} else {
				startLevel = level;
				endLevel = getLastLevel(startLevel, rowCnt);
				compareLevel = startLevel;
				returnEstimationRows.clear();
				returnEstimationRows.add(row);
			}
			compareLevel = compareLevel.add(BigInteger.ONE);
		}
		return returnEstimationRows;
	}

	private BigInteger getLastLevel(BigInteger startLevel, BigInteger rowCnt) {
		// Last level of the window, for example 4 + 3 − 1 = 6.
		return startLevel.add(rowCnt).subtract(BigInteger.ONE);
	}

	/*
	 * New Average consumption algorithm
	 */
	private BigDecimal getNewAverageConsLmvOneten(ServiceAgreement sa, ServicePoint sp) {
		System.out.println();
		// Allowed load × constant one × days / 30, divided by constant two, with both constants
		// taken from the LMV1/LMV10 option keyed by supply type. Example: constants 2 and 4, load
		// 3 and 60 days give 2 × 3 × 2 / 4 = 3.
		BigDecimal newAvgConsumption = BigDecimal.ZERO;
		Date existingBillDate = getSystemDateTime().getDate();
		BigDecimal allowedConsumption = getAllowedConsumption(sa);
		logger.info(sa + " allowed consumption@LMV1/LMV10-empty estimateBSEG " + allowedConsumption);
		String supplyType = "";
		ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
		for (ServiceAgreementCharacteristic saChar : saChars) {
			if (saChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("CMSTCD")) {
				supplyType = saChar.getCharacteristicValue().trim();
			}
		}
		// Supply type 10 becomes 10A at most 1 KW and 10B above 1 KW.
		if (supplyType.isEmpty()) {
			addError(MessageRepository.billError());
		} else if (totalAllowedConsumptionInKW.compareTo(BigDecimal.ONE) <= 0
				&& supplyType.trim().equals("10")) {
			supplyType = "10A";
		} else if (totalAllowedConsumptionInKW.compareTo(BigDecimal.ONE) > 0
				&& supplyType.trim().equals("10")) {
			supplyType = "10B";
		}
		FeatureConfiguration lmvOneTenFc = lMVOneTenFeatureConfig;
		FeatureConfigurationOption_Id lmvOneTenOption = new FeatureConfigurationOption_Id(lmvOneTenFc.getId(),
				supplyType, BigInteger.ONE);
		Query<FeatureConfigurationOption> qryLmvOneTenWfm = createQuery(" from FeatureConfigurationOption wfm "
				+ " where wfm.id=:optionType ");
		qryLmvOneTenWfm.bindId("optionType", (EntityId) lmvOneTenOption);
		// The option must match exactly one row; otherwise billError is added.
		if (qryLmvOneTenWfm.listSize() != 1L) {
			logger.info(sa + "SupplyType Invalid");
			addError(MessageRepository.billError());
		}
		FeatureConfigurationOption lmvOneTenWfmOpt = qryLmvOneTenWfm.firstRow();
		BigDecimal lmvOneTenConstOne = BigDecimal.ZERO;
		BigDecimal lmvOneTenConstTwo = BigDecimal.ZERO;
		String lmvOneTenFcValue = lmvOneTenWfmOpt.getValue();
		String[] lmvOneTenValues = lmvOneTenFcValue.split(",");
		if (lmvOneTenValues.length != 2) {
			logger.info("raise error ");
		}
		lmvOneTenConstOne = new BigDecimal(lmvOneTenValues[0]);
		lmvOneTenConstTwo = new BigDecimal(lmvOneTenValues[1]);
		PreparedStatement qry3 = createPreparedStatement("select bseg.end_dt from ci_bseg bseg "
				+ " where bseg.sa_id=:saId "
				+ " and bseg.bseg_stat_flg=:bsegStatus "
				+ " order by bseg.end_dt desc");
		qry3.bindId("saId", (StringId) sa.getId());
		qry3.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		SQLResultRow bseg = qry3.firstRow();
		if (isNull(bseg)) {
			SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);
			if (isNull(installDataRow)) {
				addError(MessageRepository.billError());
			}
			existingBillDate = installDataRow.getDate("READ_DTTM");
		} else {
			existingBillDate = bseg.getDate("END_DT");
		}
		DateInterval dateDiff = readDateTime.difference(existingBillDate);
		newAvgConsumption = lmvOneTenConstOne.multiply(allowedConsumption)
				.multiply((new BigDecimal(dateDiff.getTotalDays())).divide(new BigDecimal(30)));
		newAvgConsumption = newAvgConsumption.divide(lmvOneTenConstTwo);
		return newAvgConsumption;
	}

	/*
	* This function finds allowed consumption value based on contractual qty
	*/
	private BigDecimal getAllowedConsumption(ServiceAgreement sa) {

		// Example: 10 BHP, 2 KW and 9 KVA give about 7.46 + 2 + 10. The factors are built from
		// doubles, so they carry their binary expansions.
		ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
		BigDecimal allowedConsumption = BigDecimal.ZERO;
		for (ServiceAgreementContractQuantity sacq : sacqs) {
			if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP")) {
				allowedConsumption = allowedConsumption
						.add(sacq.getContractQuantity().multiply((new BigDecimal(0.746))));
			}
			if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW")) {
				allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
			}
			if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA")) {
				allowedConsumption = allowedConsumption.add((sacq.getContractQuantity()).divide(new BigDecimal(0.9)));
			}
		}
		return allowedConsumption;

	}

	/*
	* This function finds read date based on meter installation
	*/
	private SQLResultRow getReadDateByMtrInstalation(ServicePoint sp, Register rs) {
		PreparedStatement installStmt = createPreparedStatement(" SELECT READ_DTTM FROM CI_MR WHERE MR_ID =(" + "   SELECT MR_ID FROM CI_SP_MTR_EVT WHERE SP_MTR_EVT_FLG='I' AND  "
				+ " SP_MTR_HIST_ID =(SELECT SP_MTR_HIST_ID FROM CI_SP_MTR_HIST   WHERE  SP_ID=:spId  "
				+ " AND MTR_CONFIG_ID=:mtrConfigId))");
		installStmt.bindId("spId", (StringId) sp.getId());
		installStmt.bindId("mtrConfigId", (StringId) rs.getMeterConfiguration().getId());
		return installStmt.firstRow();
	}

	/*
	 * This function find latest bill segemnt read for current service point
	 */
	private SQLResultRow getLatestBillSegmentRead(ServicePoint sp) {
		// Latest bill segment read of the service point across all SAs.
		PreparedStatement bsegReadStmt = createPreparedStatement(" select * from ci_bseg_read "
				+ " where sp_id=:spId order by end_read_dttm desc");
		bsegReadStmt.bindId("spId", (StringId) sp.getId());
		return bsegReadStmt.firstRow();
	}

	/*
	 * This function concatenates the address lines and splits the words into
	 * segments of at most 40 characters, separated by ';'
	 */
	private String displayAddress(String adresses1, String adresses2, String adresses3, String adresses4) {
		// The lines are joined without spaces, so words at line ends merge. A word starts a new
		// piece when the piece plus the word exceeds 40. The joining space is not counted, so a
		// piece can reach 41 characters, and a first word over 40 leaves an empty first piece.
		String addConcat = adresses1.concat(adresses2).concat(adresses3).concat(adresses4);
		String finalString = "";

		StringBuffer stBuffer = new StringBuffer();
		StringBuffer stBuffer1 = new StringBuffer();
		String[] arr = addConcat.split(" ");

		for (int i = 0; i < arr.length; i++) {
			if ((stBuffer.length() + arr[i].length()) > 40) {
				stBuffer1.append(stBuffer);
				stBuffer1.append(";");
				finalString = stBuffer1.toString();
				stBuffer = new StringBuffer();
				stBuffer.append(arr[i]);
			} else {
				if (stBuffer.length() != 0) {
					stBuffer.append(" ");
				}
				stBuffer.append(arr[i]);
			}
		}
		if (stBuffer.length() != 0) {
			stBuffer1.append(stBuffer);
		}
		finalString = stBuffer1.toString();
		return finalString;
	}

	@Override
	public ThreadWorkUnit createWorkUnit(QueryResultRow queryResultRow) {

		return super.createWorkUnit(queryResultRow);
	}

	@Override
	public void validateSoftParameters(boolean validate) {
		super.validateSoftParameters(validate);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Worker threads do no extract work; all rows are written in getJobWork.
	 */
	public static class Worker extends CmExtractForSBM_Gen.CmExtractForSBMWorker_Gen {
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		/**
		 * Returns true without touching the unit.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException
		{
			return true;
		}

		@Override
		public void cleanupAfterFailure() {
			super.cleanupAfterFailure();
		}

		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException{
			logger.info("*********************************#####################************************************************");
			try {
				// Closing the BufferedWriter also closes the FileWriter. Nulling both lets the
				// next getJobWork open a new file.
				if (bufferedWriter != null) {
					bufferedWriter.close();
					bufferedWriter = null;
				}
				if (fstream != null) {
					fstream.close();
					fstream = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.finalizeThreadWork();
		}

		@Override
		public boolean handleApplicationError(ApplicationError error, ThreadWorkUnit unit) {
			return super.handleApplicationError(error, unit);
		}

		@Override
		public void prepareForCommit() {
			super.prepareForCommit();
		}
	}
    
    
}
