package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog_DTO;
import com.norritec.cm.domain.spotBillingMachine.log.CmSbmBatchLog_Id;
import com.norritec.cm.domain.util.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.math.BigInteger;
import java.util.List;

public class CmCCBExtractforSBM extends CmCCBExtractforSBM_Gen {

	private static Logger logger = LoggerFactory.getLogger(CmCCBExtractforSBM.class);

	private static final String DT_CODE = "DT";

	/**
	 * * ECI CCB SBM Extract Batch : Only the accounts with SBMCust value = 'Y'
	 * should be processed from CCB to SBM
	 */
	@Override
	public JobWork getJobWork() {

		// Trimmed because the value is used to look up the division entity; a null parameter fails
		// on toString.
		String cis = this.getParameters().getCisDivision().toString().trim();
		String dtc = getParameters().getDtCode();
		String bookNo = getParameters().getBookNo();
		String routeCode = getParameters().getRouteCode();
		// Counts how many of the three optional filters (book number, DT code, route code) were
		// supplied; a blank or null value counts as not supplied.
		int countSortingParam = 0;

		if (isBlankOrNull(bookNo) || isEmptyOrNull(bookNo) || isNull(bookNo)) {

			logger.info("bookNo Provided in Param: " + bookNo);
		} else
			countSortingParam++;
		if (isBlankOrNull(dtc) || isEmptyOrNull(dtc) || isNull(dtc)) {

			logger.info("DT Code provided in param: " + dtc);
		} else
			countSortingParam++;
		if (isBlankOrNull(routeCode) || isEmptyOrNull(routeCode) || isNull(routeCode)) {

			logger.info("Route Code provided in param: " + routeCode);
		} else
			countSortingParam++;

		// Reached when two or more of the three filters are supplied together.
		if (countSortingParam > 1) {

			MessageRepository.bookNoORDtRequired();
		}

		// A division code that resolves to no entity is reported as an invalid CIS division.
		if (isNull(new CisDivision_Id(cis.trim()).getEntity())) {

			addError(MessageRepository.invalidCisDivision(cis));
		}

		String cisDiv_ = getParameters().getCisDivision();
		logger.info("\n***********CIS DIVISION: " + cisDiv_);
		CisDivision cisDiv = new CisDivision_Id(cisDiv_).getEntity();

		StringBuilder accountExtract = new StringBuilder();
		accountExtract.append("	from Account acct ");
		accountExtract.append(" 	where acct.divisionId=:cisDivision ");
		// Accounts whose bill-after date is today or later are left out; a null bill-after date
		// always qualifies.
		accountExtract.append(" 	and (acct.billAfter is null or acct.billAfter <:currentDate) ");
		accountExtract.append("	and acct.id in ");
		// The subquery reduces the joins to a set of account ids, so an account with several
		// service agreements or service points still yields one work unit.
		accountExtract.append("		(select sbmcust.id.account ");
		accountExtract.append("		from ServiceAgreement sa, ServicePoint sp, "
				+ "ServiceAgreementServicePoint sasp, Premise prem, PremiseCharacteristic premchar, "
				+ "AccountCharacteristic sbmcust ");
		// Each optional join here must be paired with its where-clause block below and its bind
		// further down, because every named parameter in the text has to be bound and every bound
		// parameter has to appear in the text.
		if (notNull(bookNo) && notBlank(bookNo)) {
			accountExtract.append("		, AccountCharacteristic bookcheck ");
		}
		if (notNull(dtc) && notBlank(dtc)) {
			accountExtract.append("		, ServicePointGeographicLocation spgeo  ");
		}
		accountExtract.append("		where sa.account.id=acct.id ");
		accountExtract.append("		and sa.serviceAgreementType.id.division=:cisDivision ");
		accountExtract.append("		and sa.id=sasp.serviceAgreement.id ");
		accountExtract.append("		and sp.id=sasp.servicePoint.id ");
		accountExtract.append("		and sp.premise.id=prem.id ");
		accountExtract.append("		and prem.id=premchar.id.premise.id ");
		accountExtract.append("		and premchar.id.characteristicType.id=:premChar ");
		accountExtract.append("		and premchar.characteristicValueForeignKey1=:premCharVal ");
		accountExtract.append("		and sa.account.id=sbmcust.id.account.id ");
		accountExtract.append("		and sbmcust.id.characteristicType=:sbmCustPrm ");
		accountExtract.append("		and sbmcust.characteristicValue=:sbmCustValue ");
		accountExtract.append("		and sbmcust.id.account.id=acct.id ");

		// Uses the same test as the join at the book-number table, so the alias is only referenced
		// when it was added to the from list.
		if (notNull(bookNo) && notBlank(bookNo)) {
			accountExtract.append("		and sa.account.id=bookcheck.id.account.id ");
			accountExtract.append("		and bookcheck.id.account.id=sbmcust.id.account.id ");
			accountExtract.append("		and bookcheck.id.account.id=acct.id ");
			accountExtract.append("		and bookcheck.id.characteristicType=:bookNoPrm ");
			accountExtract.append("		and bookcheck.adhocCharacteristicValue=:bookNoValue ");
		}
		if (notNull(dtc) && notBlank(dtc)) {
			accountExtract.append("		and spgeo.id.servicePoint.id=sp.id ");
			accountExtract.append("		and spgeo.id.geographicType=:geoType ");
			accountExtract.append("		and spgeo.geographicValue=:geoVal ");
		}
		// The route filter needs no extra join because the service point is already in the from
		// list.
		if (notNull(routeCode) && notBlank(routeCode)) {
			accountExtract.append("		and sp.meterReadRoute=:meterReadRoute ");
		}
		accountExtract.append("		) ");

		Query<Account> extractAccount = createQuery(accountExtract.toString());

		extractAccount.bindId("cisDivision", cisDiv.getId());
		logger.info("***binding cisDiv: " + cisDiv.getId());
		extractAccount.bindDate("currentDate", this.getSystemDateTime().getDate());
		extractAccount.bindEntity("sbmCustPrm", new CharacteristicType_Id("SBMCUST").getEntity());
		// Only accounts whose SBMCUST characteristic value is exactly "Y" are picked up.
		extractAccount.bindStringProperty("sbmCustValue", AccountCharacteristic.properties.characteristicValue, "Y");
		if (notNull(bookNo) && notBlank(bookNo)) {
			// The book number is matched against the ad hoc characteristic value after trimming,
			// so surrounding spaces in the parameter are ignored.
			extractAccount.bindEntity("bookNoPrm", new CharacteristicType_Id("BOOKNO").getEntity());
			extractAccount.bindStringProperty("bookNoValue", AccountCharacteristic.properties.adhocCharacteristicValue,
					getParameters().getBookNo().trim());
			logger.info("***binding BookNo: " + getParameters().getBookNo());
		}
		// The parameter is parsed as an integer, so a value such as "500" caps the extract at 500
		// accounts; a non-numeric value makes the BigInteger constructor throw
		// NumberFormatException.
		extractAccount.setMaxResults(new BigInteger(getParameters().getMaxExtRec()).longValue());
		logger.info("***binding max number: " + getParameters().getMaxExtRec());
		// The premise must carry the SDOFICE characteristic whose foreign-key value equals the
		// trimmed SDO parameter; a null SDO parameter fails on the trim.
		extractAccount.bindEntity("premChar", new CharacteristicType_Id("SDOFICE").getEntity());
		extractAccount.bindStringProperty("premCharVal", PremiseCharacteristic.properties.characteristicValueForeignKey1,
				getParameters().getSdo().trim());
		logger.info("***binding SDO: " + getParameters().getSdo().trim());
		if (notNull(dtc) && notBlank(dtc)) {
			logger.info("***Inside notNull(dtc) the DT Code is :" + dtc + ":");
			// The DT code is matched against the service point's geographic location of type DT.
			extractAccount.bindEntity("geoType", new GeographicType_Id(DT_CODE).getEntity());
			extractAccount.bindStringProperty("geoVal", ServicePointGeographicLocation.properties.geographicValue,
					dtc.toString().trim());
		}
		if (notNull(routeCode) && notBlank(routeCode)) {
			extractAccount.bindStringProperty("meterReadRoute", ServicePoint.properties.meterReadRoute,
					routeCode.trim());
		}
		/* Execution Log Entry for every batch run */
		CmSbmExecLog_DTO cmSbmExecLog_DTO = new CmSbmExecLog_DTO();
		// One execution log row is written per batch run, keyed by batch control and batch number,
		// before any work unit runs.
		cmSbmExecLog_DTO.setBatchControl(this.getBatchControlId().getIdValue().trim());
		cmSbmExecLog_DTO.setBatchNumber(this.getBatchNumber());
		// Any exception while creating the log row is caught and dropped, so the run continues
		// without a log entry.
		try {
			CmSbmExecLog cmSbmExecLog = cmSbmExecLog_DTO.newEntity();
			logger.info("Execution Logger created in Exec Log: " + cmSbmExecLog.getId());
		} catch (Exception e) {

			e.getMessage();
		}

		// The count feeds only the log line below.
		long totalRecordsInSol = extractAccount.listSize();
		logger.info("******Size of Accounts List**********: " + totalRecordsInSol);

		// Each account returned by the query becomes one thread work unit.
		return createJobWorkForEntityQuery(extractAccount);
	}

	@Override
	public ThreadWorkUnit createWorkUnit(QueryResultRow resultRow) {
		return super.createWorkUnit(resultRow);
	}

	@Override
	public void validateSoftParameters(boolean softParameterValuesValidated) {

		super.validateSoftParameters(softParameterValuesValidated);

	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends CmCCBExtractforSBM_Gen.CmCCBExtractforSBMWorker_Gen {

		Boolean bool1;
		private ServiceAgreement serviceAgreement;
		private ServicePoint servicePoint;
		private Register register;
		private Account_Id accountId;
		private MeterReaderRemark_Id readRm;
		private MeterReaderRemark_Id readRmMtrChng;
		private ReadTypeLookup regRdTypLookup;

		public ThreadExecutionStrategy createExecutionStrategy() {

			// Commits after every work unit, so a failure on one account does not roll back
			// accounts already processed.
			return new CommitEveryUnitStrategy(this);
		}

		// =====Common Variables Starts
		private BigDecimal totalAllowedConsumptionInKW = BigDecimal.ZERO;
		private String cISDIV = null;
		private String kNO = null;
		private String sCNo = null;
		private String bookNo = null;
		private String aCCT_ID = null;
		private String gROUPCD = null;
		private String gROUPID = null;
		private String sdiv = null;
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
		String aCCHG = "N";
		String aCNOS = "0";
		String lIGHTPOINTS = "0";
		String multipleSPs = null;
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
		String currentBalance = "0.00";
		String lPCCurAmt = "0.00";
		String lPCAmt = "0.00";
		String cRAmt = "0.00";
		String dRAmt = "0.00";
		String nSFAftLastBill = "0.00";
		String lPSCExtDT = null;
		String rule80120 = "1";
		String otherBsegAmt = "0";
		String sDAmt = "0.00";
		String aRREARPrevYr = "0.00";
		String aRREARCurYr = "0.00";
		String aRREARLastBill = "0.00";
		String lPCRate = "0.00";
		String mTRBDGNO = null;
		String mtrSrlNo = null;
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
		String pROVEstUnitsKWH = "0.00";
		String aVGEstUnitsKWH = "0.00";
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
		String mtrChgTotUnitsKWH = "0";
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
		BigDecimal pYadjustmentLastBill = BigDecimal.ZERO;
		BigDecimal cYadjustmentLastBill = BigDecimal.ZERO;
		BigDecimal lPCadjustmentLastBill = BigDecimal.ZERO;
		DateTime mrDateTime = null;
		DateTime regDateTime = null;
		int countutSa = 0;
		Bool writetoFile;
		String cEILLINGDefective = "N";
		String pREVMrRemark = "OK";
		String pWRLoomNos = "0";
		String bILLCycleStartDt = "";
		String bILLCycleEndDt = "";
		String provisionalKWH = "0.0";
		String provisionalKVAH = "0.0";
		String provisionalKVA = "0.0";
		String provisionalPF = "0.0";
		String provisionalReadDt = "";
		String lastMtrChgMRRemark = "";

		String totSLKVA = "0.00";
		String totSLBHP = "0.00";
		String ceilLimUnitsKVAH = "0.00";
		String oFFSeasonFlg = "N";
		String seasonBenAllow = "N";
		String seasonBenViolCnt = "0";
		String provEstUnitsKVAH = "0.00";
		String avgEstUnitsKVAH = "0.00";
		String mtrChgTotUnitsKVAH = "0.00";
		String mdiPenalty = "0.00";
		String mtrChgAvgMD = "0.00";
		String payByCash = "N";
		String offSeasonDecMD = "0.00";
		List<BigDecimal> meterChngUnitsKVAMDI;
		String tdDisturb = "N";
		String arrLpscLastPY = "0.00";
		String arrLpscLastCY = "0.00";
		String arrLpscLastBill = "0.00";
		String[] add;
		String add1 = "";
		String add2 = "";
		String add3 = "";
		String add4 = "";
		String fnlString = "";
		String addLength = "";
		String edValue = "0";
		String cc24Kwh = "0.00";
		String cc24Kvah = "0.00";
		String dtCodeId = "";
		Person personIdGlobal;
		String mtrVolt = "";
		BigDecimal monthsBetween = BigDecimal.ZERO;
		BigDecimal moreThan90DaysInterest;
		BigDecimal lessThan91DaysInterest;
		String LPCAdjustmentTypeCd;
		String LPCAdjustmentTypeCurrentYearCd;
		String LPCAdjustmentTypePreviousYearCd;
		String LPCserviceAgreementTypeStr;
		/**
		 * Falls back to the system date-time when the run has no process date-time.
		 */
		DateTime readDateTime = isNull(getProcessDateTime()) ? getSystemDateTime() : getProcessDateTime();

		FeatureConfiguration provisionalPriorityFeatureConfigurationName;
		FeatureConfiguration averagePriorityFeatureConfigurationName;
		String supplyTypeLMV9;
		FeatureConfiguration lMVOneTenFeatureConfig;

		Bool dataFlg = Bool.FALSE;
		/**
		 * Defaults to today's date and to a null bill segment id until a non-provisional bill
		 * segment is found.
		 */
		Date lastNonProvBsegDt = getSystemDateTime().getDate();
		BillSegment_Id lastNonProvBsegId = BillSegment_Id.NULL;
		CmSbmBatchLog_Id sbmBatchLog_Id;
		CommonUtils commonUtils = new CommonUtils();

	}

}
