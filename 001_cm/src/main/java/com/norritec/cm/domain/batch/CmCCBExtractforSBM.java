/*
 * Selects accounts of one CIS division whose SBMCUST account characteristic is 'Y', and builds one
 * comma-separated row per account holding customer, premise, tariff, meter, reading, estimate and
 * balance values, staged in CmSbmExtr under the account id. getJobWork checks the parameters,
 * builds the account query with optional book number, DT code and route filters, records the run
 * in CmSbmExecLog, and hands the query to the framework. The framework gives each account to a
 * Worker as one work unit. Worker.executeWorkUnit resets its per-account fields, fills them from
 * the account's characteristics, main person, active service agreements of service type E, service
 * points, meter history and financial transactions, then writeToTable joins them in a fixed column
 * order whose tail depends on the version parameter. Some checks end the unit early with a warning
 * and no row; others only clear writetoFile, so the row is skipped while processing continues.
 */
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
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.math.BigInteger;
import java.util.List;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.Month;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.algorithm.AlgorithmParameter;
import com.norritec.base.domain.common.algorithm.AlgorithmParameter_Id;
import com.norritec.base.domain.common.algorithm.AlgorithmVersion;
import com.norritec.base.domain.common.algorithm.AlgorithmVersions;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.api.lookup.EstimateTypeLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.SpecialRoleLookup;
import com.norritec.ccb.api.lookup.ValidationLookup;
import com.norritec.ccb.domain.admin.accountRelationshipType.entity.AccountRelationshipType_Id;
import com.norritec.ccb.domain.admin.billSegmentType.entity.BillSegmentType;
import com.norritec.ccb.domain.admin.billSegmentType.entity.BillSegmentType_Id;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationTypeRelationship;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation.MeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterReads;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.api.lookup.ServicePointStatusLookup;
import com.norritec.cm.api.lookup.SortFlgLookup;
import com.norritec.cm.domain.billing.CmLPSCCalculator_struct;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseGeographicLocation;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseGeographicLocation_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.cm.api.lookup.SbmExtractFlagLookup;
import com.norritec.cm.domain.spotBillingMachine.extract.CmSbmExtr;
import com.norritec.cm.domain.spotBillingMachine.extract.CmSbmExtr_DTO;
import com.norritec.cm.domain.spotBillingMachine.extract.CmSbmExtr_Id;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_Id;
import com.norritec.cm.api.lookup.PrevCurrFlgLookup;
import com.norritec.cm.domain.billing.LatePaymentChargeStructure;
import com.norritec.cm.domain.billing.lpc.CmLpsc_Id;
import com.norritec.shared.common.ApplicationError;
import java.util.Comparator;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRecurringCharge;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meter.entity.MeterLocationHistory;

/**
 * Job side of the batch. getJobWork runs once per run to choose the accounts, and Worker runs once
 * per account. The parameter accessors used throughout (getCisDivision, getDtCode, getBookNo,
 * getRouteCode, getSdo, getMaxExtRec, getVersion, getReExtractRequired) come from
 * CmCCBExtractforSBM_Gen.
 */
public class CmCCBExtractforSBM extends CmCCBExtractforSBM_Gen {

	/**
	 * One static logger, shared by the job and by every Worker instance.
	 */
	private static Logger logger = LoggerFactory.getLogger(CmCCBExtractforSBM.class);

	/**
	 * Geographic type code bound when the run is filtered by DT code. Worker matches the same code
	 * as the literal "DT" when it reads service point and premise locations.
	 */
	private static final String DT_CODE = "DT";

	/**
	 * * ECI CCB SBM Extract Batch : Only the accounts with SBMCust value = 'Y'
	 * should be processed from CCB to SBM
	 */
	@Override
	public JobWork getJobWork() {

		// Trimmed division code, used only for the existence check below. toString() is called on
		// the parameter, so a missing division parameter fails at this point.
		String cis = this.getParameters().getCisDivision().toString().trim();
		String dtc = getParameters().getDtCode();
		String bookNo = getParameters().getBookNo();
		String routeCode = getParameters().getRouteCode();
		// Counts how many of the three optional filters (book number, DT code, route code) carry a
		// usable value.
		int countSortingParam = 0;

		// A filter counts as given only when none of the three blank, empty or null tests match; a
		// missing filter is only logged.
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

		// Example: book number "12" and route "R1" with no DT code give a count of 2, which
		// reaches the message call below. One filter, or none, gives a count of 1 or 0 and skips
		// it.
		if (countSortingParam > 1) {

			MessageRepository.bookNoORDtRequired();
		}

		// Looks up the division by its trimmed code. A missing entity is reported through addError
		// with the code as given.
		if (isNull(new CisDivision_Id(cis.trim()).getEntity())) {

			addError(MessageRepository.invalidCisDivision(cis));
		}

		String cisDiv_ = getParameters().getCisDivision();
		logger.info("\n***********CIS DIVISION: " + cisDiv_);
		// The id of this entity is bound to :cisDivision. It filters both the account's division
		// and the division part of the SA type key inside the subquery.
		CisDivision cisDiv = new CisDivision_Id(cisDiv_).getEntity();

		// HQL that selects accounts of the division that are not deferred (billAfter is null or
		// earlier than today) and that appear in a subquery. The subquery joins SA, SA/SP link,
		// service point, premise, the premise SDOFICE characteristic and the account SBMCUST
		// characteristic on the same account.
		StringBuilder accountExtract = new StringBuilder();
		accountExtract.append("	from Account acct ");
		accountExtract.append(" 	where acct.divisionId=:cisDivision ");
		accountExtract.append(" 	and (acct.billAfter is null or acct.billAfter <:currentDate) ");
		accountExtract.append("	and acct.id in ");
		accountExtract.append("		(select sbmcust.id.account ");
		accountExtract.append("		from ServiceAgreement sa, ServicePoint sp, "
				+ "ServiceAgreementServicePoint sasp, Premise prem, PremiseCharacteristic premchar, "
				+ "AccountCharacteristic sbmcust ");
		// Optional joins are added only when their filter is set, so each named parameter in the
		// text exists only when it is bound below. The join, condition and bind steps for each
		// filter use the same notNull/notBlank test.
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
		// The premise must carry SDOFICE with a foreign-key value equal to the trimmed getSdo
		// parameter. This limits the run to one SDO within the division.
		accountExtract.append("		and premchar.id.characteristicType.id=:premChar ");
		accountExtract.append("		and premchar.characteristicValueForeignKey1=:premCharVal ");
		accountExtract.append("		and sa.account.id=sbmcust.id.account.id ");
		accountExtract.append("		and sbmcust.id.characteristicType=:sbmCustPrm ");
		accountExtract.append("		and sbmcust.characteristicValue=:sbmCustValue ");
		accountExtract.append("		and sbmcust.id.account.id=acct.id ");

		if (notNull(bookNo) && notBlank(bookNo)) {
			// bookcheck is a second alias on AccountCharacteristic. It lets the BOOKNO ad hoc
			// value be matched on the same account alongside the SBMCUST row.
			accountExtract.append("		and sa.account.id=bookcheck.id.account.id ");
			accountExtract.append("		and bookcheck.id.account.id=sbmcust.id.account.id ");
			accountExtract.append("		and bookcheck.id.account.id=acct.id ");
			accountExtract.append("		and bookcheck.id.characteristicType=:bookNoPrm ");
			accountExtract.append("		and bookcheck.adhocCharacteristicValue=:bookNoValue ");
		}
		if (notNull(dtc) && notBlank(dtc)) {
			// The DT location must belong to the same service point that the SA is linked to
			// through sasp, not just to any service point of the account.
			accountExtract.append("		and spgeo.id.servicePoint.id=sp.id ");
			accountExtract.append("		and spgeo.id.geographicType=:geoType ");
			accountExtract.append("		and spgeo.geographicValue=:geoVal ");
		}
		if (notNull(routeCode) && notBlank(routeCode)) {
			// The route must equal the service point's meter read route exactly; the parameter is
			// trimmed before binding.
			accountExtract.append("		and sp.meterReadRoute=:meterReadRoute ");
		}
		accountExtract.append("		) ");

		Query<Account> extractAccount = createQuery(accountExtract.toString());

		extractAccount.bindId("cisDivision", cisDiv.getId());
		logger.info("***binding cisDiv: " + cisDiv.getId());
		// Only the date part of the system date-time is bound. Because the test is strictly
		// "earlier than", an account with billAfter equal to today is left out of this run.
		extractAccount.bindDate("currentDate", this.getSystemDateTime().getDate());
		extractAccount.bindEntity("sbmCustPrm", new CharacteristicType_Id("SBMCUST").getEntity());
		// SBMCUST must hold the value 'Y'. The account and the characteristic are tied by both
		// sbmcust.id.account.id=acct.id and sa.account.id.
		extractAccount.bindStringProperty("sbmCustValue", AccountCharacteristic.properties.characteristicValue, "Y");
		if (notNull(bookNo) && notBlank(bookNo)) {
			// The book number is trimmed before binding, but the log line below prints the
			// untrimmed parameter.
			extractAccount.bindEntity("bookNoPrm", new CharacteristicType_Id("BOOKNO").getEntity());
			extractAccount.bindStringProperty("bookNoValue", AccountCharacteristic.properties.adhocCharacteristicValue,
					getParameters().getBookNo().trim());
			logger.info("***binding BookNo: " + getParameters().getBookNo());
		}
		// Caps how many accounts the run selects. getMaxExtRec must be a decimal integer string,
		// because it is parsed with BigInteger; for example "500" limits the run to 500 accounts.
		extractAccount.setMaxResults(new BigInteger(getParameters().getMaxExtRec()).longValue());
		logger.info("***binding max number: " + getParameters().getMaxExtRec());
		// Binds the SDOFICE characteristic type and the trimmed SDO value used by the premchar
		// conditions.
		extractAccount.bindEntity("premChar", new CharacteristicType_Id("SDOFICE").getEntity());
		extractAccount.bindStringProperty("premCharVal", PremiseCharacteristic.properties.characteristicValueForeignKey1,
				getParameters().getSdo().trim());
		logger.info("***binding SDO: " + getParameters().getSdo().trim());
		if (notNull(dtc) && notBlank(dtc)) {
			logger.info("***Inside notNull(dtc) the DT Code is :" + dtc + ":");
			// Binds the DT geographic type and the trimmed DT code value that spgeo must match.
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
		// One log row per run, keyed by batch control id and batch number.
		cmSbmExecLog_DTO.setBatchControl(this.getBatchControlId().getIdValue().trim());
		cmSbmExecLog_DTO.setBatchNumber(this.getBatchNumber());
		// A failure to create the log row is caught, so the run continues without it.
		try {
			CmSbmExecLog cmSbmExecLog = cmSbmExecLog_DTO.newEntity();
			logger.info("Execution Logger created in Exec Log: " + cmSbmExecLog.getId());
		} catch (Exception e) {

			e.getMessage();
		}

		// listSize runs a separate count query. Its result is only logged and does not affect the
		// work handed out.
		long totalRecordsInSol = extractAccount.listSize();
		logger.info("******Size of Accounts List**********: " + totalRecordsInSol);

		// Each selected account becomes one work unit. Its primary id is the Account_Id that
		// executeWorkUnit reads back.
		return createJobWorkForEntityQuery(extractAccount);
	}

	@Override
	public ThreadWorkUnit createWorkUnit(QueryResultRow resultRow) {
		// Keeps the default mapping of one result row to one work unit.
		return super.createWorkUnit(resultRow);
	}

	@Override
	public void validateSoftParameters(boolean softParameterValuesValidated) {

		super.validateSoftParameters(softParameterValuesValidated);

	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		// The framework creates Worker instances from this class. Field values live on the
		// instance, which is why executeWorkUnit resets them for each account.
		return Worker.class;
	}

	/**
	 * Each work unit is one account. All per-account values live in fields, so they must be reset at
	 * the start of every unit.
	 *
	 * Per-account worker that holds the column values for one extract row and writes them to the
	 * staging record.
	 */
	public static class Worker extends CmCCBExtractforSBM_Gen.CmCCBExtractforSBMWorker_Gen {

		Boolean bool1;
		/**
		 * Current SA and service point, set while looping. They are handed to the meter read
		 * estimation component for the KWH register.
		 */
		private ServiceAgreement serviceAgreement;
		private ServicePoint servicePoint;
		/**
		 * Register passed to the estimation component; it is set only when the bill basis is KWH
		 * and the configuration has a KWH register.
		 */
		private Register register;
		private Account_Id accountId;
		private MeterReaderRemark_Id readRm;
		private MeterReaderRemark_Id readRmMtrChng;
		/**
		 * Read type of the end reading of the bill segment register read being examined in the
		 * previous-read search.
		 */
		private ReadTypeLookup regRdTypLookup;

		public ThreadExecutionStrategy createExecutionStrategy() {

			return new CommitEveryUnitStrategy(this);
		}

		// =====Common Variables Starts
		private BigDecimal totalAllowedConsumptionInKW = BigDecimal.ZERO;
		/**
		 * Each string field below holds one column of the row, as text. writeToTable passes each
		 * one through CommonUtils.CheckNull before trimming and appending it.
		 */
		private String cISDIV = null;
		private String kNO = null;
		private String sCNo = null;
		/**
		 * Taken from the account's BOOKNO characteristic. It is written as a trailing column only
		 * when the version parameter is 12 or more.
		 */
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
		/**
		 * Solar rebate flag: the first character of the premise's SOLREBT characteristic value, or
		 * "N" when the premise has none (see getSolarRebateData).
		 */
		private String mAINTCHG = "N";
		/**
		 * Set to "Y", together with aCNOS, when the premise has a NUMAC characteristic; aCNOS
		 * takes that characteristic's value.
		 */
		String aCCHG = "N";
		String aCNOS = "0";
		/**
		 * Value of the premise's LIPNT characteristic, or "0".
		 */
		String lIGHTPOINTS = "0";
		/**
		 * Number of open SA/SP links (no stop date) of the SA being processed, as text.
		 */
		String multipleSPs = null;
		String pERNAME = null;
		/**
		 * The negated total of the current amounts of provisional bill segments, found by walking
		 * the frozen segments from the newest until a non-PROV bill is reached.
		 */
		String provBillCancelAmt = "0.00";
		String sERVICEID = null;
		String sPID = null;
		/**
		 * Total of the positive SANCKW contract quantities, floored to two decimals.
		 */
		String tOTSLKW = "0.00";
		String sUPPLYDT = null;
		String tARIFFCATEG = null;
		String sTCODE = null;
		/**
		 * Value of the premise's SHNTCAP characteristic; it defaults to "Y" when the premise has
		 * none.
		 */
		String cAPINST = "Y";
		/**
		 * Set to "Y" when the service point carries a TDDISFLG characteristic, whatever that
		 * characteristic's value is.
		 */
		String tEMPDISFLG = "N";
		String tEMPDISDT = null;
		String tEMPRECDT = null;
		String pREVBILLID = null;
		String pREVBILLDT = null;
		String lPCPrevAmt = "0.00";
		/**
		 * Derived from the BILLTYPE characteristic of the previous complete bill: PROV gives "P",
		 * AVG gives "A", OK gives "N"; any other value keeps "N".
		 */
		String lASTBILLTYPE = "N";
		String currentBalance = "0.00";
		String lPCCurAmt = "0.00";
		String lPCAmt = "0.00";
		String cRAmt = "0.00";
		String dRAmt = "0.00";
		String nSFAftLastBill = "0.00";
		String lPSCExtDT = null;
		/**
		 * Third element of the estimation component's result, written as text.
		 */
		String rule80120 = "1";
		String otherBsegAmt = "0";
		String sDAmt = "0.00";
		String aRREARPrevYr = "0.00";
		String aRREARCurYr = "0.00";
		String aRREARLastBill = "0.00";
		String lPCRate = "0.00";
		String mTRBDGNO = null;
		String mtrSrlNo = null;
		/**
		 * "Y" while the account has no bill segment or bill cancellation transaction on any SA,
		 * otherwise "N". It also decides whether the LPSC step runs.
		 */
		String firstBill = "Y";
		/**
		 * Set to "Y" when the MTRVOLT characteristic parses to a number below 11.0.
		 */
		String tVMFLG = "N";
		String prevMtrStatus = null;
		/**
		 * Number of qualifying SAs of the account, as text.
		 */
		String multipleUtility = " ";
		String pREVREADDT = null;
		String pREVKWH = "0.00";
		String pREVKVAH = "0.00";
		String pREVKVA = "0.00";
		String pREVPF = "0.00";
		String ceilLimUnitsKWH = "0.00";
		/**
		 * Installation constant of the meter that is still installed.
		 */
		String mULTFACTOR = "1";
		String pROVEstUnitsKWH = "0.00";
		String aVGEstUnitsKWH = "0.00";
		/**
		 * Register flags: "N" when the meter configuration type has no relationship for the unit,
		 * "O" when it is optional, "Y" when it is required. The SEQ and DIGITS fields come from
		 * the configuration's registers; DIGITS is "left.right", so 6 digits left and 2 right give
		 * "6.2".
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
		/**
		 * Filled from the SA characteristic NPLM>60. The register loop sets digits only for KWH,
		 * KVA/KW and KVAH.
		 */
		String rPFDIGITS = "0.00";
		String mtrRemDttm = null;
		String mtrChgTotUnitsKWH = "0";
		/**
		 * Value of the SA's BPCEIL characteristic.
		 */
		String ceilByPass = "N";
		/**
		 * Set to "Y" once any meter history row returned for the service point has a removal date.
		 */
		String mtrChangeFlg = "N";
		/**
		 * First character of the premise's LOCTYPE value. A service point whose premise lacks it
		 * is skipped, and the account gets no row.
		 */
		String locType = null;
		/**
		 * Bill date of the previous complete bill, used for the already-billed check and for
		 * PREVBILLDT.
		 */
		Date prevBillDate = null;
		RegisterRead registerRead = null;
		BigDecimal regReadSum = BigDecimal.ZERO;
		Money sumOfAmount = Money.ZERO;
		/**
		 * Total payoff amount of PS and PX transactions on the account's cash-deposit SAs of
		 * service type M. Its amount is written as sDAmt.
		 */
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
		/**
		 * End read date-time of the latest regular billed read, either on the current meter or on
		 * a removed one.
		 */
		DateTime regDateTime = null;
		/**
		 * Number of qualifying SAs; zero ends the unit.
		 */
		int countutSa = 0;
		/**
		 * Decides whether writeToTable runs. It is set TRUE at the start of each unit and cleared
		 * by checks that skip the row without ending the unit.
		 */
		Bool writetoFile;
		// Ceiling defective, previous MR remark, power loom count, bill cycle dates and provisional readings
		String cEILLINGDefective = "N";
		String pREVMrRemark = "OK";
		/**
		 * Value of the SA characteristic NPLM<=60.
		 */
		String pWRLoomNos = "0";
		/**
		 * Window dates from the bill cycle schedule. When no window ends after now, they keep the
		 * unit defaults: Date.MIN formatted, and 01-01-2100.
		 */
		String bILLCycleStartDt = "";
		String bILLCycleEndDt = "";
		/**
		 * Readings of the newest frozen segment whose end read is a system estimate. If they sum
		 * to zero or less, they are replaced by the previous readings and previous read date.
		 */
		String provisionalKWH = "0.0";
		String provisionalKVAH = "0.0";
		String provisionalKVA = "0.0";
		String provisionalPF = "0.0";
		String provisionalReadDt = "";
		String lastMtrChgMRRemark = "";

		String totSLKVA = "0.00";
		String totSLBHP = "0.00";
		String ceilLimUnitsKVAH = "0.00";
		/**
		 * "Y" while the OFSEAEND date is today or later, otherwise "N".
		 */
		String oFFSeasonFlg = "N";
		/**
		 * Values of the SA characteristics SEBENEFT and SEAVIOLN.
		 */
		String seasonBenAllow = "N";
		String seasonBenViolCnt = "0";
		/**
		 * Provisional and average KVAH units: measured quantities of the latest regular billed
		 * read for a KVAH bill basis, or the CC24KVAH characteristic when there is no such read.
		 */
		String provEstUnitsKVAH = "0.00";
		String avgEstUnitsKVAH = "0.00";
		/**
		 * Meter-change KVAH units: unbilled units of removed meters plus the units of the last
		 * billed meter, floored to two decimals.
		 */
		String mtrChgTotUnitsKVAH = "0.00";
		String mdiPenalty = "0.00";
		/**
		 * Largest demand reading collected in meterChngUnitsKVAMDI, as text.
		 */
		String mtrChgAvgMD = "0.00";
		String payByCash = "N";
		String offSeasonDecMD = "0.00";
		/**
		 * Demand (KVA or KW) readings gathered from install and removal reads of changed meters
		 * and from CC12KVA/CC12KW field activity values. The list is recreated for each unit.
		 */
		List<BigDecimal> meterChngUnitsKVAMDI;
		String tdDisturb = "N";
		/**
		 * Split of frozen LPSC-type transactions into the part before the last bill and the part
		 * on the last bill; the previous-year part stays "0.00".
		 */
		String arrLpscLastPY = "0.00";
		String arrLpscLastCY = "0.00";
		String arrLpscLastBill = "0.00";
		/**
		 * Address lines rewrapped by displayAddress when the four premise lines together reach 40
		 * characters or more.
		 */
		String[] add;
		String add1 = "";
		String add2 = "";
		String add3 = "";
		String add4 = "";
		String fnlString = "";
		/**
		 * The four premise address lines joined together. Its length picks which set of address
		 * fields writeToTable prints.
		 */
		String addLength = "";
		/**
		 * ED value from the SA's EDEXMFLG characteristic, read only when the version parameter is
		 * 13 or more.
		 */
		String edValue = "0";
		/**
		 * Values of the SA characteristics CC24 and CC24KVAH. They are the fallback estimates when
		 * the KVAH bill basis finds no regular billed read.
		 */
		String cc24Kwh = "0.00";
		String cc24Kvah = "0.00";
		/**
		 * Geographic value of type DT on the account's mailing premise, read only when the version
		 * parameter is 15 or more.
		 */
		String dtCodeId = "";
		/**
		 * Main person from the last person row processed. Its lowest-sequence MOB phone is written
		 * when the version parameter is 15 or more.
		 */
		Person personIdGlobal;
		String mtrVolt = "";
		BigDecimal monthsBetween = BigDecimal.ZERO;
		/**
		 * Interest rates read from parameters 1 and 2 of the R-CON auto-cancel algorithm. Both
		 * fall back to 1.5 when the lookup fails.
		 */
		BigDecimal moreThan90DaysInterest;
		BigDecimal lessThan91DaysInterest;
		/**
		 * LPC adjustment type codes and the LPSC SA type suffix, read from parameters 6, 3, 4 and
		 * 5 of the same algorithm.
		 */
		String LPCAdjustmentTypeCd;
		String LPCAdjustmentTypeCurrentYearCd;
		String LPCAdjustmentTypePreviousYearCd;
		String LPCserviceAgreementTypeStr;
		DateTime readDateTime = isNull(getProcessDateTime()) ? getSystemDateTime() : getProcessDateTime();

		FeatureConfiguration provisionalPriorityFeatureConfigurationName;
		FeatureConfiguration averagePriorityFeatureConfigurationName;
		String supplyTypeLMV9;
		FeatureConfiguration lMVOneTenFeatureConfig;

		Bool dataFlg = Bool.FALSE;
		/**
		 * Defaults to today's date and to a null bill segment id until a non-provisional bill
		 * segment is found.
		 *
		 * Reset to the system date at the start of each unit; replaced only when a non-PROV segment
		 * is found for an SA.
		 */
		Date lastNonProvBsegDt = getSystemDateTime().getDate();
		BillSegment_Id lastNonProvBsegId = BillSegment_Id.NULL;
		CmSbmBatchLog_Id sbmBatchLog_Id;
		/**
		 * The executeWorkUnit method declares its own local CommonUtils and passes that one to
		 * writeToTable.
		 */
		CommonUtils commonUtils = new CommonUtils();


    /**
     * Main Batch Method for Invoking All the Methods of This Batch Process
     *
     * @throws RunAbortedException
     */

    public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
      // Chooses the sort flag stored with the row from the filter that was given, in this order:
      // DT code, then book number, then route code. With no filter it keeps whatever value it
      // already held.
      if (notNull(getParameters().getDtCode()) &&  notBlank(getParameters().getDtCode())) {
    	  persistSortFlg = SortFlgLookup.constants.POLE_CODE;
      }else if(notNull(getParameters().getBookNo()) && notBlank(getParameters().getBookNo())){
    	  persistSortFlg = SortFlgLookup.constants.METER_SERIAL_NUMBER;
      }else if(notNull(getParameters().getRouteCode()) && notBlank(getParameters().getRouteCode())){
    	  persistSortFlg = SortFlgLookup.constants.ROUTE_SEQUENCE_NUMBER;
      }
      // Get Algorithm Values for Finding Interest
      AlgorithmVersions algoVersions = null;
      // Both algorithm lookups below run again for every account, not once per thread.
      AlgorithmVersion algorithmVersion = null;
      try {
        // The auto-cancel algorithm of bill segment type R-CON holds the late payment settings.
        // The loop leaves algorithmVersion at the last element the versions collection yields.
        BillSegmentType_Id bsegtypeid = new BillSegmentType_Id("R-CON");
        BillSegmentType bsegtype = bsegtypeid.getEntity();

        if (notNull(bsegtype.getAutoCancelAlgorithmId())) {
          algoVersions = bsegtype.getAutoCancelAlgorithmId().getEntity().getVersions();
          if (!algoVersions.isEmpty()) {
            for (AlgorithmVersion algoVersion : algoVersions) {
              // Always return the last version
              algorithmVersion = algoVersion;
            }
          }
        }


        // Parameter sequences 1 to 6 are built by adding ones. Sequence 1 is the over-90-day rate
        // and 2 the under-91-day rate; 3 and 4 are the current-year and previous-year LPC
        // adjustment types; 5 is the SA type suffix; 6 is the LPC adjustment type.
        AlgorithmParameter moreThan90DaysInterest_algorithmParameter = new AlgorithmParameter_Id(algorithmVersion, new BigInteger("1")).getEntity();
        AlgorithmParameter lessThan91DaysInterest_algorithmParameter = new AlgorithmParameter_Id(algorithmVersion, new BigInteger("1").add(new BigInteger("1"))).getEntity();

        // The rates are parsed as decimal text, so "1.5" becomes 1.5.
        moreThan90DaysInterest = new BigDecimal(moreThan90DaysInterest_algorithmParameter.getValue());
        lessThan91DaysInterest = new BigDecimal(lessThan91DaysInterest_algorithmParameter.getValue());

        AlgorithmParameter LPCAdjustmentTypeCurrentYearCd_algorithmParameter = new AlgorithmParameter_Id(algorithmVersion, new BigInteger("1").add(new BigInteger("1")).add(new BigInteger("1"))).getEntity();
        AlgorithmParameter LPCAdjustmentTypePreviousYearCd_algorithmParameter = new AlgorithmParameter_Id(algorithmVersion, new BigInteger("1").add(new BigInteger("1")).add(new BigInteger("1")).add(new BigInteger("1"))).getEntity();
        AlgorithmParameter serviceAgreementTypeStr_algorithmParameter = new AlgorithmParameter_Id(algorithmVersion, new BigInteger("1").add(new BigInteger("1")).add(new BigInteger("1")).add(new BigInteger("1")).add(new BigInteger("1"))).getEntity();
        AlgorithmParameter LPCAdjustmentTypeCd_algorithmParameter = new AlgorithmParameter_Id(algorithmVersion, new BigInteger("1").add(new BigInteger("1")).add(new BigInteger("1")).add(new BigInteger("1")).add(new BigInteger("1")).add(new BigInteger("1"))).getEntity();

        LPCAdjustmentTypeCurrentYearCd = LPCAdjustmentTypeCurrentYearCd_algorithmParameter.getValue();
        LPCAdjustmentTypePreviousYearCd = LPCAdjustmentTypePreviousYearCd_algorithmParameter.getValue();
        LPCserviceAgreementTypeStr = serviceAgreementTypeStr_algorithmParameter.getValue();
        LPCAdjustmentTypeCd = LPCAdjustmentTypeCd_algorithmParameter.getValue();

      } catch (Exception e) {
        // Any failure falls back to these fixed values, including a missing algorithm that leaves
        // algorithmVersion null: 1.5 for both rates, LPCCY/LPCPY/LPC for the adjustment types and
        // "-LPSC" for the SA type suffix.
        e.printStackTrace();
        moreThan90DaysInterest = new BigDecimal("1.5");
        lessThan91DaysInterest = new BigDecimal("1.5");
        LPCAdjustmentTypeCurrentYearCd = "LPCCY";
        LPCAdjustmentTypePreviousYearCd = "LPCPY";
        LPCserviceAgreementTypeStr = "-LPSC";
        LPCAdjustmentTypeCd = "LPC";
      }

      // Get Algorithm Values of the MR Estimate Algorithm of trend area N/A.
      try {
        // Trend area N/A is also the source of the estimation component that is called later for
        // the KWH register.
        TrendArea_Id trendAreaId = new TrendArea_Id("N/A");
        TrendArea trendArea = trendAreaId.getEntity();
        if (notNull(trendArea.getMeterReadEstimationAlgorithm())) {
          algoVersions = trendArea.getMeterReadEstimationAlgorithm().getVersions();
          if (!algoVersions.isEmpty()) {
            for (AlgorithmVersion algoVersion : algoVersions) {
              algorithmVersion = algoVersion;
            }
          }
        }


        // Parameters 3, 4, 7 and 9 name the provisional and average priority feature
        // configurations, the LMV9 supply type and the lMVOneTen feature configuration. A failure
        // is only printed, so these fields keep their earlier values.
        String provisionalPriorityFeatureConfigurationName_ = algorithmVersion.getParameterAt(3).getValue();

        String averagePriorityFeatureConfigurationName_ = algorithmVersion.getParameterAt(4).getValue();

        supplyTypeLMV9 = algorithmVersion.getParameterAt(7).getValue();

        String lMVOneTenFeatureConfig_ = algorithmVersion.getParameterAt(9).getValue();

        provisionalPriorityFeatureConfigurationName = new FeatureConfiguration_Id(provisionalPriorityFeatureConfigurationName_).getEntity();

        averagePriorityFeatureConfigurationName = new FeatureConfiguration_Id(averagePriorityFeatureConfigurationName_).getEntity();

        lMVOneTenFeatureConfig = new FeatureConfiguration_Id(lMVOneTenFeatureConfig_).getEntity();

      } catch (Exception e) {
        e.printStackTrace();
      }

      // Every date written to the row uses this pattern; for example 5 March 2024 becomes
      // "05-03-2024". The OFSEAEND and TDDSIDDT characteristics are parsed with it as well.
      DateFormat dateFormat = new DateFormat("dd-MM-yyyy");
      com.norritec.cm.domain.common.CommonUtils commonUtils = new com.norritec.cm.domain.common.CommonUtils();


      // The work unit's primary id is the Account_Id selected by getJobWork.
      accountId = (Account_Id) unit.getPrimaryId();

      Premise_Id premiseId = null;
      if(notNull(accountId))	{
    	  // The mailing premise drives the solar rebate lookup here and the GIS pole lookup later.
    	  premiseId = accountId.getEntity().getMailingPremiseId();
      }

      logger.info("Account Id: " + accountId);
      // Assumes a row will be written. Later checks either clear this flag or return early.
      writetoFile = Bool.TRUE;

      // kNO starts at "0" rather than null, so an account without a KNO person identifier still
      // writes 0 in the first column.
      kNO = "0";
      aCCT_ID = null;
      sCNo = null;
      bookNo = null;
      gROUPCD = null;
      gROUPID = null;
      sdiv = null;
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
      // The solar rebate flag is read once here. The CM-MAINT SA characteristic triggers the same
      // lookup again.
      mAINTCHG = getSolarRebateData(premiseId);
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
      currentBalance = "0.00";
      lPCCurAmt = "0.00";
      lPCAmt = "0.00";
      cRAmt = "0.00";
      dRAmt = "0.00";
      nSFAftLastBill = "0.00";
      lPSCExtDT = null;
      rule80120 = "1";
      otherBsegAmt = "0";
      sDAmt = "0.00";
      aRREARPrevYr = "0.00";
      aRREARCurYr = "0.00";
      aRREARLastBill = "0.00";
      lPCRate = "0.00";
      mTRBDGNO = null;
      mtrSrlNo = null;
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
      pROVEstUnitsKWH = "0.00";
      aVGEstUnitsKWH = "0.00";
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
      mtrChgTotUnitsKWH = "0";
      ceilByPass = "N";
      mtrChangeFlg = "N";
      locType = null;
      prevBillDate = null;
      registerRead = null;
      regReadSum = BigDecimal.ZERO;

      // reset bill cur amount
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
      // Default bill cycle window, used when no schedule window ends after now: Date.MIN formatted
      // as the start and 01-01-2100 as the end.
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
      provEstUnitsKVAH = "0.00";
      avgEstUnitsKVAH = "0.00";
      mtrChgTotUnitsKVAH = "0.00";
      mdiPenalty = "0.00";
      mtrChgAvgMD = "0.00";
      payByCash = "N";
      offSeasonDecMD = "0.00";
      // A new list for each unit, so the maximum demand is taken only over readings of this
      // account.
      meterChngUnitsKVAMDI = new ArrayList<BigDecimal>();
      tdDisturb = "N";
      mtrVolt = "";
      arrLpscLastPY = "0.00";
      arrLpscLastCY = "0.00";
      arrLpscLastBill = "0.00";
      add1 = "";
      add2 = "";
      add3 = "";
      add4 = "";
      edValue = "0";
      cc24Kwh = "0.00";
      cc24Kvah="0.00";
      Date installOrSbmDate = Date.MIN;
      dtCodeId = "";
      // Reset to today with a null segment id. getLastNonProvBsegEndDT replaces these only when it
      // finds a non-PROV segment.
      lastNonProvBsegDt = getSystemDateTime().getDate();
      lastNonProvBsegId = BillSegment_Id.NULL;
      DateTime regReadDateTimeForEst = null;
      // Stays Bill_Id.NULL when the account has no complete bill with segments.
      Bill_Id bill_id = Bill_Id.NULL;

      // Only accounts whose bill cycle code ends in "S" are extracted. Any other cycle, or no
      // cycle, gives a warning and no row.
      if (notNull(accountId.getEntity().fetchBillCycle()))
      {
        if (accountId.getEntity().fetchBillCycle().getId().getIdValue().endsWith("S"))
        {
          aCCT_ID = accountId.getIdValue();
          cISDIV = accountId.getEntity().getDivisionId().getIdValue();
          sUBDIV = getParameters().getSdo();
          // Despite the names, sbmStartDate is the last day of the current month and sbmEndDate
          // the first. In March 2024 they are 31-03-2024 and 01-03-2024, and the strict
          // comparisons accept bill period end dates from 2 to 30 March.
          Month mnth=getSystemDateTime().getMonthValue();
          Date sbmStartDate=new Date(getSystemDateTime().getYear(),mnth,mnth.getDaysInMonth());
          Date sbmEndDate=new Date(getSystemDateTime().getYear(),mnth,1);


          // SBM header rows of this account whose bill period ends inside the current month
          // window. The newest bill date-time is sorted first.
          Query cmSbmQuery = createQuery("" +
              " from CmSbmHdr sbmHdr " +
              " where sbmHdr.accountId = :acctId " +
              " and sbmHdr.billPeriodEndDate>:sbmEndDate " +
              " and sbmHdr.billPeriodEndDate<:sbmStartDate");

          cmSbmQuery.bindId("acctId", accountId);
          cmSbmQuery.bindDate("sbmEndDate", sbmEndDate);
          cmSbmQuery.bindDate("sbmStartDate", sbmStartDate);
          cmSbmQuery.addResult("billSbmDttm", "sbmHdr.billDateTime");
          cmSbmQuery.orderBy("billSbmDttm", -1);


          // listSize runs the query once more only to log the count.
          logger.info("cmSbmQuery.listSize()" + cmSbmQuery.listSize());


          // firstRow yields the billDateTime result column. If it falls in the current month and
          // year, the unit ends with an already-billed warning and writes no row.
          if(notNull(cmSbmQuery.firstRow())){
            DateTime cmSbmbillDttm=(DateTime) cmSbmQuery.firstRow();
            logger.info("cmSbmbillDttm for the given Account : "+cmSbmbillDttm);
            Date billPeriodDate=cmSbmbillDttm.getDate();
            logger.info("billPeriodDate: "+ billPeriodDate);
            if(billPeriodDate.getMonth()==getSystemDateTime().getMonth()&& billPeriodDate.getYear()==getSystemDateTime().getYear()){
              addWarning(MessageRepository.accountAlreadyBilled(accountId.getIdValue()));
              return true;
            }
          }

          // GROUPCD, GROUPID and BOOKNO come from ad hoc values; EMCLASS and CQ-DISHO come from
          // predefined values. The type code is trimmed before matching, and a later
          // characteristic of the same type overwrites an earlier one.
          for(AccountCharacteristic acctChar: accountId.getEntity().getCharacteristics())
          {
            if(acctChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("GROUPCD"))
            {
              gROUPCD =commonUtils.CheckNull(acctChar.getAdhocCharacteristicValue());
            }
            else if(acctChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("GROUPID"))
            {
              gROUPID =commonUtils.CheckNull(acctChar.getAdhocCharacteristicValue());
            }
            else if(acctChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("EMCLASS"))
            {
              eMPLOYEECLASS =commonUtils.CheckNull(acctChar.getCharacteristicValue());
            }
            else if(acctChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("CQ-DISHO"))
            {
              payByCash =commonUtils.CheckNull(acctChar.getCharacteristicValue());
            }
            else if(acctChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("BOOKNO"))
            {
              bookNo =commonUtils.CheckNull(acctChar.getAdhocCharacteristicValue());
            }

          }
          // Main-customer persons of the account with relationship type MAIN and a primary name.
          // If several rows come back, the last one processed sets every field in the loop.
          Query<Object[]> extractPersonDetails = this.createQuery("from Person per, PersonName perName, AccountPerson acctPer "
              + " where per.id = perName.id.person.id "
              + " and acctPer.id.person.id=per.id "
              + " and acctPer.isMainCustomer =:mainCustomer "
              + " and acctPer.id.account=:account "
              + " and acctPer.accountRelationshipType=:relation "
              + " and perName.nameType=:nameType");

          extractPersonDetails.bindBoolean("mainCustomer", Bool.TRUE);
          extractPersonDetails.bindEntity("account", (SimpleKeyedBusinessEntity) accountId.getEntity());
          extractPersonDetails.bindId("relation", new AccountRelationshipType_Id("MAIN"));
          extractPersonDetails.bindLookup("nameType", NameTypeLookup.constants.PRIMARY);
          List<Object[]> personDetails = extractPersonDetails.list();

          for(Object[] personDetail : personDetails){
            Person per = (Person) personDetail[0];
            personIdGlobal = per;
            PersonName perName = (PersonName) personDetail[1];
            AccountPerson acctPer = (AccountPerson) personDetail[2];

            // Extract Address
            if (acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.PERSON)) {
              aDDRESS1 = per.getAddress1().replace(",", " ");
              aDDRESS2 = per.getAddress2().replace(",", " ");
              aDDRESS3 = per.getAddress3().replace(",", " ");
              aDDRESS4 = per.getAddress4().replace(",", " ");
              cITY = per.getCity();
              pOSTAL = per.getPostal();
            } else if (acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.ACCOUNT_OVERRIDE)) {
              PersonAddressOverride perOver = new PersonAddressOverride_Id(acctPer).getEntity();
              aDDRESS1 = perOver.getAddress1().replace(",", " ");
              aDDRESS2 = perOver.getAddress2().replace(",", " ");
              aDDRESS3 = perOver.getAddress3().replace(",", " ");
              aDDRESS4 = perOver.getAddress4().replace(",", " ");
              cITY = perOver.getCity();
              pOSTAL = perOver.getPostal();
            }
            // Fetch Name
            pERNAME =  perName.getUppercaseEntityName().replace(",", " ");
            pERNAME = removeNonASCIIChar(pERNAME);

            // Get KNO and Service Center Number
            for(PersonId perIdentity:per.getIds())
            {
              // Person identifiers: KNO gives the consumer number. SERVCENO gives the service
              // number, or a warning when it is blank.
              if(perIdentity.getId().getIdType().getId().getIdValue().trim().equals("KNO"))
              {
                kNO = perIdentity.getPersonIdNumber().trim();
              }

              if(perIdentity.getId().getIdType().getId().getIdValue().trim().equals("SERVCENO"))
              {
                if(isBlankOrNull(perIdentity.getPersonIdNumber().trim()))
                {
                  addWarning(MessageRepository.sbmServiceNumberNull(accountId.getIdValue()));
                }
                else
                {
                  // Keeps the text after the first underscore when there is one. "12_345" and
                  // "12_345_6" both give "345", "_345" gives "345", and "345" or "12_" stay as the
                  // first part, "345" and "12".
                  sCNo = perIdentity.getPersonIdNumber().trim();
                  String[] sCno_ = sCNo.split("_");
                  if (sCno_.length > 1) {
                    if (notNull(sCno_[1]) && notBlank(sCno_[1])) {
                      sCNo = sCno_[1];
                    }
                  } else if (sCno_.length == 1) {
                    sCNo = sCno_[0];
                  }
                }
              }
            }
          }

          // Payment transactions (PS, PX) on the account's SAs whose type has the cash-deposit
          // special role and service type M. Their payoff amounts are added into securityAmt.
          Query <FinancialTransaction> saQuery1 = this.createQuery(" from FinancialTransaction ft where " +
              " ft.serviceAgreement in ( select sa.id from ServiceAgreement sa , ServiceAgreementType saType " +
              " where sa.account=:acct and sa.serviceAgreementType.id.saType=saType.id.saType and " +
              " saType.specialRole =:saSpecialRoleFlg and saType.serviceType =:saServiceType )" +
              " and ft.financialTransactionType in ('PS', 'PX') ");
          saQuery1.bindEntity("acct",(SimpleKeyedBusinessEntity)accountId.getEntity() );
          saQuery1.bindLookup("saSpecialRoleFlg", SpecialRoleLookup.constants.CASH_DEPOSIT);
          saQuery1.bindId("saServiceType",new ServiceType_Id("M"));
          List<FinancialTransaction> saList = saQuery1.list();

          for(FinancialTransaction ft : saList){
            if(ft.getFinancialTransactionType().value() == "PS" || ft.getFinancialTransactionType().value() == "PX") {
              securityAmt = securityAmt.add(ft.getPayoffAmount());
            }
          }
          // The security deposit column; it stays the zero amount when there is no matching
          // transaction.
          sDAmt = securityAmt.getAmount().toString().trim();

          // SAs of the account in its own division with service type E and status active, pending
          // stop or reactivated. Each pair holds the SA and its type.
          Query<Object[]> extractServiceAgreement= this.createQuery("from ServiceAgreement sa, ServiceAgreementType sat "
              + " where sa.account=:account and "
              + " sa.serviceAgreementType.id.division=:division and "
              + " sat.id.saType=sa.serviceAgreementType.id.saType and "
              + " sat.serviceType=:serviceType and "
              + " sa.status in (:saStatus1, :saStatus2, :saStatus3) ");
          extractServiceAgreement.bindEntity("account",(SimpleKeyedBusinessEntity) accountId.getEntity());
          extractServiceAgreement.bindId("division",(StringId) accountId.getEntity().getDivisionId());
          extractServiceAgreement.bindEntity("serviceType", (SimpleKeyedBusinessEntity) new ServiceType_Id("E").getEntity());
          extractServiceAgreement.bindLookup("saStatus1",ServiceAgreementStatusLookup.constants.ACTIVE);
          extractServiceAgreement.bindLookup("saStatus2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
          extractServiceAgreement.bindLookup("saStatus3", ServiceAgreementStatusLookup.constants.REACTIVATED);
          List<Object[]> saSatList = extractServiceAgreement.list();
          // countutSa doubles as the multipleUtility column. An account with no such SA ends the
          // unit with a warning and no row.
          countutSa=saSatList.size();

          if(saSatList.isEmpty()){
            addWarning(MessageRepository.noUtilitySaActive(accountId.getIdValue()));
            return true;
          }
          if(countutSa<=0){
            addWarning(MessageRepository.noUtilitySaActive(accountId.getIdValue()));
            return true;
          }else{
            multipleUtility = String.valueOf(countutSa);
          }

          // Per-SA fields are overwritten on each pass, so with several SAs the row carries the
          // values of the last SA that sets them. Any check below that returns ends the whole
          // account, not just this SA.
          for(Object[] saSat:saSatList){
            ServiceAgreement sa= (ServiceAgreement) saSat[0];
            serviceAgreement = sa;
            ServiceAgreementType sat= (ServiceAgreementType) saSat[1];
            sERVICEID = sa.getId().getIdValue();
            // Check for Closed SA
            if(sa.getStatus().equals(ServiceAgreementStatusLookup.constants.CLOSED)){
              addWarning(MessageRepository.isClosedSa(sa.getId().getIdValue(),accountId.getIdValue()));
              return true;
            }

            // Counts bill segment and bill cancellation transactions on any SA of the account.
            // Zero marks the account as never billed and keeps firstBill at "Y".
            Query<BillSegment> bsegQuery = this.createQuery(" from FinancialTransaction ft, ServiceAgreement sa where sa.account=:account " +
                " and sa.id=ft.serviceAgreement " +
                " and ft.financialTransactionType in (:ftType1, :ftType2)");
            bsegQuery.bindEntity("account",(SimpleKeyedBusinessEntity) accountId.getEntity());
            bsegQuery.bindLookup("ftType1",FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
            bsegQuery.bindLookup("ftType2",FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);

            if(bsegQuery.listSize() == 0){
              firstBill = "Y";
            }else{
              firstBill = "N";
            }

            //The FL status should not exist
            Query<QueryResultRow> checkFreezableLatestBillSegment = this.createQuery(
                " from BillSegment bseg " +
                " where bseg.billSegmentStatus in (:bsegStatus1, :bsegStatus2) " +
                " and bseg.serviceAgreement=:sa ");
            // A freezable or error segment on this SA ends the unit with a warning, so the account
            // is not extracted while such a segment exists.
            checkFreezableLatestBillSegment.bindLookup("bsegStatus1", BillSegmentStatusLookup.constants.FREEZABLE);
            checkFreezableLatestBillSegment.bindLookup("bsegStatus2", BillSegmentStatusLookup.constants.ERROR);
            checkFreezableLatestBillSegment.bindEntity("sa",(SimpleKeyedBusinessEntity) sa);
            checkFreezableLatestBillSegment.addResult("bsegId","bseg.id");
            checkFreezableLatestBillSegment.addResult("bsegEndDt","bseg.endDate");
            checkFreezableLatestBillSegment.orderBy("bsegEndDt", -1);

            if(notNull(checkFreezableLatestBillSegment.firstRow())){
              addWarning(MessageRepository.freezableBsegExistsForAcct(accountId.getIdValue().trim()));
              return true;
            }

            // Get Latest Bill Segment
            Query<QueryResultRow> extractLatestBillSegment = this.createQuery(
                " from BillSegment bseg " +
                " where bseg.billSegmentStatus=:bsegStatus " +
                " and bseg.serviceAgreement=:sa ");
            // Frozen segments of this SA, latest end date first. The same query object is listed
            // again later for the previous-read search and the provisional cancellation total.
            extractLatestBillSegment.bindLookup("bsegStatus",BillSegmentStatusLookup.constants.FROZEN);
            extractLatestBillSegment.bindEntity("sa",(SimpleKeyedBusinessEntity) sa);
            extractLatestBillSegment.addResult("bsegId","bseg.id");
            extractLatestBillSegment.addResult("bsegEndDt","bseg.endDate");
            extractLatestBillSegment.orderBy("bsegEndDt", -1);

            // An SA without a frozen segment is reported with addError.
            if(isNull(extractLatestBillSegment.firstRow())){
              addError(MessageRepository.noBsegExistsforAccount(accountId.getIdValue()));
            }
            QueryResultRow  bsegIdnEndDateResultRow = extractLatestBillSegment.firstRow();

            // The day after the latest frozen segment's end; for example an end date of 31-03-2024
            // gives 01-04-2024.
            BillSegment_Id  lastBsegId = (BillSegment_Id)bsegIdnEndDateResultRow.get("bsegId");
            Date lastBillSegmentEndDate = lastBsegId.getEntity().getEndDate().addDays(1);

            //Extracting SUPPLYDT
            sUPPLYDT = dateFormat.format(sa.getStartDate()).toString();

            //Extracting CI_SA chars
            for(ServiceAgreementCharacteristic saChar:sa.getCharacteristics()){
              // Extract Tariff Category
              if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("PUROFSUP")){
                tARIFFCATEG = saChar.getCharacteristicValue();
              }

              // Extract Supply Type
              if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("CMSTCD")){
                sTCODE = saChar.getCharacteristicValue();
              }

              if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("CEILLIMT")){
                cEILLINGDefective = saChar.getCharacteristicValue().trim();
              }

              if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("BPCEIL")){
                ceilByPass = saChar.getCharacteristicValue();
              }


              if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SEBENEFT")){
                seasonBenAllow  = saChar.getCharacteristicValue();
              }

              if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SEAVIOLN")){
                seasonBenViolCnt = saChar.getCharacteristicValue();
              }
              // The off-season end is parsed as dd-MM-yyyy. If that fails, it is split on "-" and
              // read as day, month and year numbers; if that also fails, it stays Date.MIN. The
              // flag is "N" when the date is before today, so Date.MIN gives "N", and an end of
              // 30-06-2024 checked on 01-06-2024 gives "Y".
              if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("OFSEAEND")){
                String seasonBenViolCnt_ =saChar.getAdhocCharacteristicValue();
                Date offSeasonFlg_dt = Date.MIN;
                try {
                  offSeasonFlg_dt = dateFormat.parseDate(seasonBenViolCnt_);
                }catch(Exception e)
                {
                  String[] dateArr=seasonBenViolCnt_.split("-");
                  try {
                    offSeasonFlg_dt= new Date(new BigInteger(dateArr[2]).intValue(),new BigInteger(dateArr[1]).intValue(),new BigInteger(dateArr[0]).intValue());
                  }catch(Exception ex) {
                    logger.info("*********************date format provided is not of Decided Format***************");
                    ex.printStackTrace();
                  }
                  e.printStackTrace();
                }
                oFFSeasonFlg = offSeasonFlg_dt.compareTo(getSystemDateTime().getDate())<0?"N":"Y";
              }
              // These two type codes are matched case-sensitively, unlike most of the
              // characteristics above.
              if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("NPLM<=60"))
              {
                pWRLoomNos = saChar.getCharacteristicValue();
              }

              if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("NPLM>60"))
              {
                rPFDIGITS = saChar.getCharacteristicValue();
              }

              // CM-MAINT runs the same premise lookup as the unit start, so the flag still
              // reflects SOLREBT on the mailing premise.
              if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CM-MAINT")){
                mAINTCHG = getSolarRebateData(premiseId);
              }
              if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC24")){
                cc24Kwh = saChar.getAdhocCharacteristicValue();
              }

              if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC24KVAH")){
                cc24Kvah = saChar.getAdhocCharacteristicValue();
              }
            }
            //Extract Total Sanctioned Load
            if(isNullOrBlank(tARIFFCATEG) || isNullOrBlank(sTCODE) || (sTCODE.trim().equals("13") || sTCODE.trim().equals("23"))){
              writetoFile = Bool.FALSE;
              addWarning(MessageRepository.noTarrifOrSTcode(sa.getId().getIdValue()));

            }else{

              // Totals are reset for each SA, so only this SA's contract quantities count.
              totalAllowedConsumptionInKW = BigDecimal.ZERO;
              BigDecimal tOTSLKW_ = BigDecimal.ZERO;
              BigDecimal tOTSLKVA_ = BigDecimal.ZERO;
              BigDecimal tOTSLBHP_ = BigDecimal.ZERO;

              // Get SA Contract Quantity
              for(ServiceAgreementContractQuantity saCQ:sa.getContractQuantities()){
                // SANCKW
                if(saCQ.getId().getContractQuantityTypeId().getIdValue().trim().equals("SANCKW")){
                  // Only positive quantities are added. For example SANCKW values of 5, 2.5 and 0
                  // give 7.5, written "7.50"; floor rounding to two places turns 3.456 into
                  // "3.45".
                  if(saCQ.getContractQuantity().compareTo(BigDecimal.ZERO)>0){
                    tOTSLKW_ = tOTSLKW_.add(saCQ.getContractQuantity());
                  }
                }
                // SANCBHP
                else if(saCQ.getId().getContractQuantityTypeId().getIdValue().trim().equals("SANCBHP")){
                  if(saCQ.getContractQuantity().compareTo(BigDecimal.ZERO)>0){
                    tOTSLBHP_ = tOTSLBHP_.add(saCQ.getContractQuantity());
                  }
                }

                //SANCKVA

                else if(saCQ.getId().getContractQuantityTypeId().getIdValue().trim().equals("SANCKVA")){
                  if(saCQ.getContractQuantity().compareTo(BigDecimal.ZERO)>0){
                    tOTSLKVA_ = tOTSLKVA_.add(saCQ.getContractQuantity());
                  }
                }
              }
              tOTSLKW = tOTSLKW_.setScale(2,BigDecimal.ROUND_FLOOR).toString();
              totSLKVA = tOTSLKVA_.setScale(2,BigDecimal.ROUND_FLOOR).toString();
              totSLBHP = tOTSLBHP_.setScale(2,BigDecimal.ROUND_FLOOR).toString();


              totalAllowedConsumptionInKW = tOTSLKW_;

              // When all three sanctioned loads are zero, the unit ends with a warning and no row.
              if(tOTSLKW_.compareTo(BigDecimal.ZERO)<=0 && tOTSLKVA_.compareTo(BigDecimal.ZERO)<=0 && tOTSLBHP_.compareTo(BigDecimal.ZERO)<=0){
                addWarning(MessageRepository.zeroLoad(sa.getId().getIdValue()));
                return true;
              }

              // Get Service Point
              Query<Object[]> extractServicePoint = this.createQuery("from ServicePoint sp, ServiceAgreementServicePoint saSp "
                  + " where sp.id=saSp.servicePoint.id "
                  + " and saSp.serviceAgreement=:sa "
                  + " and saSp.stopDateTime is null ");
              extractServicePoint.bindEntity("sa", (SimpleKeyedBusinessEntity) sa);

              List<Object[]> sp_saSpList = extractServicePoint.list();
              multipleSPs = String.valueOf(sp_saSpList.size());

              for(Object[] sp_saSp:sp_saSpList){
                ServicePoint sp=(ServicePoint)sp_saSp[0];
                ServiceAgreementServicePoint serviceAgreementServicePoint = (ServiceAgreementServicePoint)sp_saSp[1];
                final DateTime saSpInstallDateTime=serviceAgreementServicePoint.getStartDateTime(); // Start DateTime of the SA/SP link

                if (lastBillSegmentEndDate.compareTo(saSpInstallDateTime.getDate())>0){
                  installOrSbmDate=lastBillSegmentEndDate;}
                else{
                  installOrSbmDate=saSpInstallDateTime.getDate();
                }
                servicePoint = sp;

                sPID = sp.getId().getIdValue();

                // CI_SP_CHARS
                for(ServicePointCharacteristic spChar:sp.getCharacteristics()){

                  // Characteristic types are matched after trimming. TDDISFLG marks temporary
                  // disconnection and supplies tdDisturb; TMDCDTTM and TRCNDATE give the
                  // disconnect and reconnect dates as stored text; MTRVOLT gives the meter
                  // voltage.
                  if(spChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("TDDISFLG")){
                    tEMPDISFLG = "Y";
                    tdDisturb=spChar.getCharacteristicValue().toString();
                  }
                  else if(spChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("TMDCDTTM")){
                    tEMPDISDT = spChar.getAdhocCharacteristicValue();
                  }
                  else if(spChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("TRCNDATE")){
                    tEMPRECDT = spChar.getAdhocCharacteristicValue().toString();
                  }
                  else if(spChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("TDDISFLG")){
                    tdDisturb=spChar.getCharacteristicValue().toString();
                  }
                  else if(spChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("MTRVOLT")){
                    mtrVolt = spChar.getCharacteristicValue().toString().trim();
                  }
                }

                // A voltage below 11.0 sets the flag, so "0.44" gives "Y" and "11" leaves "N". A
                // value that does not parse is logged and leaves the flag unchanged.
                if(!isBlankOrNull(mtrVolt) && !isEmptyOrNull(mtrVolt) && !isNull(mtrVolt)){
                  try {
                    if(new BigDecimal(mtrVolt).compareTo(new BigDecimal("11.0"))<0){
                      tVMFLG = "Y";
                    }
                  } catch (Exception e) {
                    logger.info("error Converting string value: " + mtrVolt +" to Big Decimal ");
                    e.printStackTrace();
                  }
                }

                // SPM GeoCodes
                for(ServicePointGeographicLocation spGeo:sp.getGeographicLocations()){
                  // The DT location gives the DT code column. When the run is filtered by DT code,
                  // the POLE NO location becomes the sort value.
                  if(spGeo.getId().getGeographicTypeId().getIdValue().trim().equals("DT")){
                    dTCODE = spGeo.getGeographicValue().toString();
                  }else if(notNull(getParameters().getDtCode()) &&  notBlank(getParameters().getDtCode())) {
                    if(spGeo.getId().getGeographicTypeId().getIdValue().trim().equals("POLE NO")){
                      persistSortValue = spGeo.getGeographicValue().toString();
                    }
                  }
                }

                //Route Code
                rOUTECD = sp.getMeterReadRoute();
                // The route sequence becomes the sort value when the run is filtered by route
                // code.
                rOUTESEQ = sp.getMeterReadCycleRouteSequence().toString();
                if(notNull(getParameters().getRouteCode()) && notBlank(getParameters().getRouteCode())) {
                  persistSortValue = rOUTESEQ;
                }

                Premise prem=sp.getPremise();

                // Premise
                for(PremiseCharacteristic premChar:prem.getCharacteristics())
                {
                  // Premise characteristics supply the capacitor, AC count, location type, light
                  // point and SDO values.
                  if(premChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("SHNTCAP")){
                    cAPINST = premChar.getCharacteristicValue().trim();
                  }
                  if(premChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("NUMAC"))
                  {
                    aCCHG = "Y";
                    aCNOS = premChar.getCharacteristicValue();
                  }
                  if(premChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("LOCTYPE")){
                    locType = premChar.getCharacteristicValue().substring(0,1);
                  }
                  if(premChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("LIPNT")){
                    lIGHTPOINTS = premChar.getCharacteristicValue();
                  }
                  if (premChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("SDOFICE"))
                  {
                    // The SDO code replaces the sUBDIV parameter value. It is also used as a
                    // service point id; when that service point exists, its first DIV
                    // characteristic gives the division column sdiv.
                    sUBDIV = premChar.getCharacteristicValueForeignKey1().trim();//SDO
                    ServicePoint_Id spIdCorrected = new ServicePoint_Id(sUBDIV);
                    ServicePoint spCorrected = spIdCorrected.getEntity();

                    if (notNull(spCorrected))
                    {
                      for(ServicePointCharacteristic spChar:spCorrected.getCharacteristics())
                      {
                        if (spChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("DIV"))
                        {
                          sdiv = spChar.getCharacteristicValueForeignKey1().trim();//DIV
                          break;
                        }
                      }
                    }
                  }
                }
                // Without a location type the row is not written, and the rest of this service
                // point's processing is skipped with continue.
                if(isNullOrBlank(locType)) {
                  writetoFile = Bool.FALSE;
                  addWarning(MessageRepository.noTlocType(prem.getId().getIdValue()));
                  continue;
                }
                // Address Derivation
                aDDRESS1 = prem.getAddress1().replace(",", " ");
                aDDRESS2 = prem.getAddress2().replace(",", " ");
                aDDRESS3 = prem.getAddress3().replace(",", " ");
                aDDRESS4 = prem.getAddress4().replace(",", " ");
                cITY = prem.getCity().replace(",", " ");
                pOSTAL = prem.getPostal().replace(",", " ");

                // Under 40 characters combined, the four lines stay as they are. Otherwise
                // displayAddress rewraps the joined text into chunks of about 40 characters and
                // the first four chunks fill add1 to add4; writeToTable applies the same length
                // test.
                addLength = aDDRESS1.concat(aDDRESS2).concat(aDDRESS3).concat(aDDRESS4);
                if(addLength.length()<40){
                  aDDRESS1 = prem.getAddress1().replace(",", " ");
                  aDDRESS2 = prem.getAddress2().replace(",", " ");
                  aDDRESS3 = prem.getAddress3().replace(",", " ");
                  aDDRESS4 = prem.getAddress4().replace(",", " ");
                }
                else{
                  // Split address into up to four lines
                  fnlString = displayAddress(aDDRESS1,aDDRESS2,aDDRESS3,aDDRESS4);
                  add = fnlString.split(";");
                  int i=0;
                  try{
                    // Each chunk goes into the first empty slot, so a fifth or later chunk is
                    // dropped.
                    for(i=0;i<add.length;i++){
                      if(add1.length()==0){
                        add1 = add[i];
                      }
                      else if(add2.length()==0){
                        add2 = add[i];
                      }
                      else if(add3.length()==0){
                        add3 = add[i];
                      }
                      else if(add4.length()==0){
                        add4 = add[i];
                      }
                    }
                  }catch (ArrayIndexOutOfBoundsException e1){
                    e1.printStackTrace();
                  }
                }
                //extracting prev bill data
                Query<QueryResultRow> extractBillDetails=this.createQuery("from Bill bil " +
                    " where bil.account =:accountId" +
                    " and bil.billStatus =:bilStatusFlag " +
                    " and exists (select bseg.id " +
                    "				from BillSegment bseg " +
                    "				where bseg.billId=bil.id)");

                extractBillDetails.bindEntity("accountId",(SimpleKeyedBusinessEntity) accountId.getEntity());
                extractBillDetails.bindLookup("bilStatusFlag",BillStatusLookup.constants.COMPLETE);
                extractBillDetails.addResult("billId","bil.id");
                extractBillDetails.addResult("billDate","bil.billDate");
                extractBillDetails.addResult("billDueDate","bil.dueDate");
                extractBillDetails.orderBy("billDate", -1);

                QueryResultRow billRow = extractBillDetails.firstRow();

                if(notNull(billRow))	{
                  prevBillDate = (Date)billRow.getDate("billDate");
                  pREVBILLDT = dateFormat.format(prevBillDate);
                  bill_id = (Bill_Id) billRow.get("billId");
                  pREVBILLID = bill_id.getIdValue().trim();
                  // A previous bill dated in the current month and year ends the unit as already
                  // billed. For example, a bill of 03-03-2024 seen on 20-03-2024 stops the
                  // account.
                  if(prevBillDate.getMonth()==getSystemDateTime().getMonth()&& prevBillDate.getYear()==getSystemDateTime().getYear()){
                    addWarning(MessageRepository.accountAlreadyBilled(accountId.getIdValue()));
                    return true;
                  }
                }

                if(notNull(bill_id.getEntity()))
                for(BillCharacteristic bsChar:bill_id.getEntity().getCharacteristics()){

                  // The bill's BILLTYPE value sets the last bill type column.
                  if(bsChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("BILLTYPE")){
                    if(bsChar.fetchCharacteristicValue().fetchIdCharacteristicValue().trim().equals("PROV")){
                      lASTBILLTYPE = "P";
                    }else if(bsChar.fetchCharacteristicValue().fetchIdCharacteristicValue().trim().equals("AVG")){
                      lASTBILLTYPE = "A";
                    }else if(bsChar.fetchCharacteristicValue().fetchIdCharacteristicValue().trim().equals("OK")){
                      lASTBILLTYPE = "N";
                    }
                  }
                }

                // Bill Cycle Start and EndDate
                Query<QueryResultRow> billCycleQuery = this.createQuery(" from BillCycleSchedule bcs "
                    + " where bcs.id.billCycle.id=:billCycleCode "
                    + " and bcs.windowEndDate>sysdate "	);
                billCycleQuery.bindId("billCycleCode",(StringId) accountId.getEntity().fetchBillCycle().getId());
                billCycleQuery.addResult("billEndDate","bcs.windowEndDate");
                billCycleQuery.addResult("billstartDate","bcs.id.windowStartDate");
                billCycleQuery.orderBy("billEndDate", 1);

                QueryResultRow billCycleSch = billCycleQuery.firstRow();
                if (notNull(billCycleSch)) {
                  bILLCycleEndDt = dateFormat.format(billCycleSch.getDate("billEndDate"));
                  bILLCycleStartDt = dateFormat.format(billCycleSch.getDate("billstartDate"));
                }

                // The extraction date column is today's date in dd-MM-yyyy.
                lPSCExtDT = dateFormat.format(getSystemDateTime());

                //check Reg Reads
                BillSegmentRegisterRead billSegmentRegisterRead = null;
                // count numbers the frozen segments visited, newest first. Only the newest segment
                // (count 0) can supply provisional readings.
                int count=0;
                // Set once one segment's regular reads cover every register of their meter
                // configuration.
                boolean checkPreviousBucketFilledByBillSeg=false;
                // Runs the frozen-segment query again, now as a full list, latest end date first.
                List<QueryResultRow> bsegIdResultRows=extractLatestBillSegment.list();

                if(notNull(bsegIdResultRows)){
                  bsegLoop:
                  for(QueryResultRow bsegIdResultRow :bsegIdResultRows){
                    BillSegment_Id bsegId=(BillSegment_Id)bsegIdResultRow.get("bsegId");
                    BillSegment bseg =bsegId.getEntity();
                    BillSegmentRegisterReads bsegRegisterReads = bseg.getRegisterReads();

                    // Reads are copied into a list so they can be ordered by end read date, newest
                    // first (BillSegmentRegisterReadSort).
                    ArrayList<BillSegmentRegisterRead> bsegRegReadList = new ArrayList<BillSegmentRegisterRead>();
                    for (BillSegmentRegisterRead bsegRegisterRead : bsegRegisterReads) {
                      bsegRegReadList.add(bsegRegisterRead);
                    }

                    if(bsegRegReadList.size()>0){
                      Collections.sort(bsegRegReadList,new BillSegmentRegisterReadSort());
                    }
                    // Counts regular reads seen in this segment. When it reaches the register
                    // count of the read's meter configuration, the previous readings are complete.
                    int registerCount=1;
                    Bool isHavingAllRegularReadTypes=Bool.TRUE;
                    for(BillSegmentRegisterRead bsegRegisterRead:bsegRegReadList){
                      /*PROV reads cannot be summed with AVG reads.
                      Hence if any of the reads is provisional, the bucket is not filled and previous bills are checked till actual consumption is found.*/
                      if (isNull(bsegRegisterRead.getEndRegisterReadingId().getEntity())) {
                        // A bill segment read without an end reading is reported with addError.
                        addError(MessageRepository.sbmEndRegReadOfBSegRegReadNull(accountId.getIdValue()));
                      }
                      this.regRdTypLookup = (ReadTypeLookup) bsegRegisterRead.getEndRegisterReadingId().getEntity().getReadType();
                      // On the newest segment, a system-estimate end read fills the provisional
                      // reading for its unit and the provisional read date. It also marks the
                      // segment as not all-regular, so the search goes on to older segments even
                      // after the register count is reached.
                      if (regRdTypLookup.isSystemEstimate() && count==0 && regRdTypLookup.equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE)) {
                        isHavingAllRegularReadTypes=Bool.FALSE;
                        //Collect values if this PROV read type is end register read
                        if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
                          provisionalKWH = bsegRegisterRead.getEndRegisterReading().toString();
                        } else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
                          provisionalKVAH = bsegRegisterRead.getEndRegisterReading().toString();
                        } else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA")) {
                          provisionalKVA = bsegRegisterRead.getEndRegisterReading().toString();
                        } else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("PF")) {
                          provisionalPF = bsegRegisterRead.getEndRegisterReading().toString();
                        }
                        provisionalReadDt=bsegRegisterRead.getEndReadDateTime().toString(dateFormat);
                      }else if (!regRdTypLookup.equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE)) {
                        if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")){
                          pREVKWH = bsegRegisterRead.getEndRegisterReading().toString();
                        }else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")){
                          pREVKVAH = bsegRegisterRead.getEndRegisterReading().toString();
                        }else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA") || bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KW")){
                          pREVKVA = bsegRegisterRead.getEndRegisterReading().toString();
                        }else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("PF")){
                          pREVPF = bsegRegisterRead.getEndRegisterReading().toString();
                        }
                        pREVREADDT = bsegRegisterRead.getEndReadDateTime().toString(dateFormat); // prev read date can be Special Read or 1st or 16th
                        billSegmentRegisterRead=bsegRegisterRead;
                        // Example: a configuration with KWH and KVAH registers has two registers,
                        // so the second regular read in a segment completes it. Unless the newest
                        // segment held a system-estimate read, the labelled break then ends the
                        // search.
                        if(bsegRegisterRead.getEndRegisterReadingId().getEntity().getRegister().getMeterConfiguration().getRegisters().size()==registerCount){
                          checkPreviousBucketFilledByBillSeg=true;
                          if(isHavingAllRegularReadTypes.equals(Bool.TRUE)){
                            break bsegLoop;
                          }
                        }else{
                          registerCount++;
                        }

                      }
                    }
                    // Moves to the next older segment.
                    count++;
                  }
                }else{

                  Query<ServiceAgreementServicePoint> extractServiceAgreementServicePoint = this.createQuery("from ServiceAgreementServicePoint sasp where sasp.serviceAgreement=:sa and sasp.servicePoint=:sp ");
                  extractServiceAgreementServicePoint.bindEntity("sa", (SimpleKeyedBusinessEntity) serviceAgreement);
                  extractServiceAgreementServicePoint.bindEntity("sp", (SimpleKeyedBusinessEntity) sp);
                  ServiceAgreementServicePoint_Id saspId = extractServiceAgreementServicePoint.firstRow().getId();
                  ServiceAgreementServicePoint sasp = saspId.getEntity();
                  MeterReadRegisterReads meterRegReads = sasp.getStartMeterReadId().getEntity().getRegisterReads();
                  //take start reads from SA SP and Meter Read when no bill reads
                  for (RegisterRead meterRegRead : meterRegReads) {
                    if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
                      pREVKWH = meterRegRead.getRegisterReading().toString();
                    } else if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
                      pREVKVAH = meterRegRead.getRegisterReading().toString();
                    } else if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA") || meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
                      pREVKVA = meterRegRead.getRegisterReading().toString();
                    } else if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("PF")) {
                      pREVPF = meterRegRead.getRegisterReading().toString();
                    }
                    pREVREADDT = meterRegRead.getMeterRead().getReadDateTime().toString(dateFormat);
                  }
                }
                // When all four previous readings sum to zero or less and no segment covered every
                // register, the start meter read of this SA/SP link supplies them, matched by
                // register unit, along with its read date. An SA with no frozen segments takes
                // this path.
                if(new BigDecimal(pREVKWH).add(new BigDecimal(pREVKVAH)).add(new BigDecimal(pREVKVA)).add(new BigDecimal(pREVPF)).compareTo(new BigDecimal("0.00"))<=0 && checkPreviousBucketFilledByBillSeg==false){

                  Query<ServiceAgreementServicePoint> extractServiceAgreementServicePoint = this.createQuery("from ServiceAgreementServicePoint sasp where sasp.serviceAgreement=:sa and sasp.servicePoint=:sp ");
                  extractServiceAgreementServicePoint.bindEntity("sa", (SimpleKeyedBusinessEntity) serviceAgreement);
                  extractServiceAgreementServicePoint.bindEntity("sp", (SimpleKeyedBusinessEntity) sp);
                  ServiceAgreementServicePoint_Id saspId = extractServiceAgreementServicePoint.firstRow().getId();
                  ServiceAgreementServicePoint sasp = saspId.getEntity();
                  MeterReadRegisterReads meterRegReads = sasp.getStartMeterReadId().getEntity().getRegisterReads();
                  //take start reads from SA SP and Meter Read when no bill reads
                  for (RegisterRead meterRegRead : meterRegReads) {
                    if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
                      pREVKWH = meterRegRead.getRegisterReading().toString();
                    } else if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
                      pREVKVAH = meterRegRead.getRegisterReading().toString();
                    } else if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA") || meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
                      pREVKVA = meterRegRead.getRegisterReading().toString();
                    } else if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("PF")) {
                      pREVPF = meterRegRead.getRegisterReading().toString();
                    }
                    pREVREADDT = meterRegRead.getMeterRead().getReadDateTime().toString(dateFormat);
                  }
                }

                // When the provisional readings sum to zero or less, for example because no
                // system-estimate read was found, they copy the previous readings and date so both
                // sets in the row agree.
                if(new BigDecimal(provisionalKWH).add(new BigDecimal(provisionalKVAH)).add(new BigDecimal(provisionalKVA)).add(new BigDecimal(provisionalPF)).compareTo(new BigDecimal("0.00"))<=0) {
                  provisionalKWH= pREVKWH;
                  provisionalKVAH = pREVKVAH;
                  provisionalKVA = pREVKVA;
                  provisionalPF = pREVPF;
                  provisionalReadDt = pREVREADDT;
                }

                // Sets lastNonProvBsegDt, which bounds the meter history query and the
                // meter-change test below.
                getLastNonProvBsegEndDT(sa);


                // Meter processing runs only for a service point that is in service or temporarily
                // disconnected. Any other status is reported with addError at the end of this
                // branch.
                if(sp.getServicePointStatus().equals(ServicePointStatusLookup.constants.IN_SERVICE) || sp.getServicePointStatus().equals(ServicePointStatusLookup.constants.TEMP_DISCONNECTED)){

                  if(sp.getServicePointStatus().equals(ServicePointStatusLookup.constants.TEMP_DISCONNECTED)){
                    // The disconnection date comes from the TDDSIDDT ad hoc value and defaults to
                    // today when that value is absent or does not parse. A gap of 180 days or
                    // more, as returned by DateInterval.getDays, is an error; a shorter gap is a
                    // warning.
                    Date tmpDisconnectionDate=getSystemDateTime().getDate();
                    CharacteristicType_Id tmpDisconnectionDateCharId = new CharacteristicType_Id("TDDSIDDT");

                    for (ServicePointCharacteristic servicePointCharacteristic : sp.getCharacteristics()) {
                      if(servicePointCharacteristic.getId().getCharacteristicTypeId().equals(tmpDisconnectionDateCharId)){
                        try {
                          tmpDisconnectionDate = dateFormat.parseDate(servicePointCharacteristic.getAdhocCharacteristicValue().trim());
                        } catch (DateFormatParseException e) {
                          e.printStackTrace();
                        }
                        break;
                      }
                    }
                    if(getSystemDateTime().getDate().difference(tmpDisconnectionDate).getDays()>=180){
                      addError(MessageRepository.sbmSPInTempDisconnectedStateAnd180DaysOver(accountId.getIdValue()));
                    }else {
                      addWarning(MessageRepository.sbmSPInTempDisconnectedState(accountId.getIdValue()));
                    }
                  }
                  // Meter history of this service point for meters that are active, faulty or
                  // retired and that are either still installed or removed after the start of
                  // lastNonProvBsegDt. Rows are ordered by removal date.
                  Query<QueryResultRow> extractMeterConf = this.createQuery("from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr "
                      + " where spMtrHist.servicePoint=:sp "
                      + " and mtrCfg.id = spMtrHist.meterConfiguration.id "
                      + " and mtr.meterStatus in (:mtrStatus1, :mtrStatus2, :mtrStatus3)"
                      + " and mtrCfg.meter.id=mtr.id "
                      + " and (spMtrHist.removalDateTime is null or spMtrHist.removalDateTime>:installOrSbmDateTime)");

                  extractMeterConf.bindEntity("sp", (SimpleKeyedBusinessEntity) sp);
                  extractMeterConf.bindLookup("mtrStatus1",MeterStatusLookup.constants.ACTIVE);
                  extractMeterConf.bindLookup("mtrStatus2",MeterStatusLookup.constants.FAULTY);
                  extractMeterConf.bindLookup("mtrStatus3",MeterStatusLookup.constants.RETIRED);
                  // Midnight at the start of lastNonProvBsegDt. With no non-PROV segment that date
                  // is today, so only meters removed after today's midnight, or still installed,
                  // match.
                  DateTime installOrSbmDateTime_=new DateTime(lastNonProvBsegDt.getYear(),lastNonProvBsegDt.getMonth(),lastNonProvBsegDt.getDay(),00,00,00);
                  extractMeterConf.bindDateTime("installOrSbmDateTime", installOrSbmDateTime_);
                  extractMeterConf.addResult("spmtrHist", "spMtrHist");
                  extractMeterConf.addResult("mtrConfig", "mtrCfg");
                  extractMeterConf.addResult("meter", "mtr");
                  extractMeterConf.addResult("removalDateTime", "spMtrHist.removalDateTime");
                  extractMeterConf.orderBy("removalDateTime", 1);

                  List<QueryResultRow> resultRows=extractMeterConf.list();
                  // The rows are flattened into arrays of history, configuration and meter, so
                  // later code can reach a neighbouring row by index.
                  List<Object[]> spMtrHist_mtrCfg_mtrList = new ArrayList<>();
                  for(QueryResultRow resultRow:resultRows){
                    List<Object> resultObject = new ArrayList<>();
                    resultObject.add((ServicePointMeterHistory)resultRow.get("spmtrHist"));
                    resultObject.add((MeterConfiguration)resultRow.get("mtrConfig"));
                    resultObject.add((Meter)resultRow.get("meter"));
                    spMtrHist_mtrCfg_mtrList.add(resultObject.toArray());
                  }

                  List<Object[]> spMtrCfgBAAttrList = new ArrayList<Object[]>();

                  //================================== Meter changes ===========================================
                  MeterRead_Id lastbilledMrId=null;
                  String  lastBillMtrConfigId=null;
                  BigDecimal meterChngUnitsKWH = BigDecimal.ZERO;
                  BigDecimal meterChngUnitsKVAH = BigDecimal.ZERO;
                  BigDecimal totmeterChngUnitsKWH = BigDecimal.ZERO;
                  BigDecimal totmeterChngUnitsKVAH = BigDecimal.ZERO;
                  BigDecimal meterChngUnitsKWHStart = BigDecimal.ZERO;
                  BigDecimal meterChngUnitsKVAHStart = BigDecimal.ZERO;
                  BigDecimal totalmtrChangedUnbilledMrKWH = BigDecimal.ZERO;
                  BigDecimal totalmtrChangedUnbilledMrKVAH = BigDecimal.ZERO;

                  BigDecimal meterChngUnitsKWHMatchStart = BigDecimal.ZERO;
                  BigDecimal meterChngUnitsKVAHMatchStart = BigDecimal.ZERO;

                  BigDecimal meterChagbilledConsumptionKWH = BigDecimal.ZERO;
                  BigDecimal meterChagbilledConsumptionKVAH = BigDecimal.ZERO;

                  BigDecimal mtrChgTotUnitsKWHBD=BigDecimal.ZERO;
                  Date today=getSystemDateTime().getDate();
                  // row is the 1-based position of the entry being handled, so
                  // spMtrHist_mtrCfg_mtrList.get(row) returns the entry after it, the meter
                  // installed next.
                  int row=0;
                  for(Object[] spMtrHistMtrCfgMtr:spMtrHist_mtrCfg_mtrList){
                    row++;
                    ServicePointMeterHistory spMtrHist=(ServicePointMeterHistory)spMtrHistMtrCfgMtr[0];
                    MeterConfiguration mtrCfg=(MeterConfiguration)spMtrHistMtrCfgMtr[1];
                    Meter mtr=(Meter)spMtrHistMtrCfgMtr[2];
                    if(notNull(getParameters().getBookNo()) && notBlank(getParameters().getBookNo())) {
                      // With a book number filter, the sort value is the meter serial number; the
                      // last meter in the list sets it.
                      persistSortValue = mtr.getSerialNumber();
                    }
                    if(spMtrHist.getRemovalDateTime()!=null) {
                      this.mtrChangeFlg = "Y";
                    }
                    //If removal date time is null then it is the current meter
                    if(isNull(spMtrHist.getRemovalDateTime())){

                      // The installation constant is written as a float, so 1 becomes "1.0".
                      mULTFACTOR = new StringBuilder().append(spMtrHist.getInstallationConstant().floatValue()).toString();
                      mTRBDGNO = mtr.getBadgeNumber();

                      // Serial number is extracted from parameter version 12 onwards
                      if(getParameters().getVersion().compareTo(new BigInteger("12"))>=0) {
                        mtrSrlNo = mtr.getSerialNumber();
                      }

                      // A retired current meter leaves prevMtrStatus null.
                      if(mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)){
                        prevMtrStatus = "A";
                      } else if(mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)){
                        prevMtrStatus = "F";
                      }

                      // Bill segment reads in frozen segments whose end reading is not a system
                      // estimate and belongs to this meter configuration, newest end read first.
                      Query<QueryResultRow> bsRegReadQuery = this.createQuery(" from BillSegmentRegisterRead bsRegRead, BillSegment bseg where bsRegRead.endRegisterReadingId "
                          + " in(select rr.id from RegisterRead rr "
                          + " where rr.readType <> :readType and "
                          + " rr.meterRead in (select mr.id from MeterRead mr "
                          + " where rr.meterRead =mr.id "
                          + " and mr.meterConfiguration=:meterConfiguration )) and bseg.id = bsRegRead.id.billSegment.id and bseg.billSegmentStatus=:bsegStatus "
                          );
                      bsRegReadQuery.bindId("meterConfiguration",(StringId) mtrCfg.getId());
                      bsRegReadQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
                      bsRegReadQuery.bindLookup("readType", ReadTypeLookup.constants.SYSTEM_ESTIMATE);
                      bsRegReadQuery.addResult("BillSegmentRegisterRead_Id","bsRegRead.id");
                      bsRegReadQuery.addResult("endReadDateTime","bsRegRead.endReadDateTime");
                      bsRegReadQuery.orderBy("endReadDateTime", -1);

                      QueryResultRow resultRow = bsRegReadQuery.firstRow();
                      // The latest regular billed read records its date and configuration. Without
                      // one, the previous readings come from this configuration's install event
                      // read.
                      if(notNull(resultRow)){

                        BillSegmentRegisterRead_Id registerRead_Id=(BillSegmentRegisterRead_Id)resultRow.get("BillSegmentRegisterRead_Id");
                        regDateTime = registerRead_Id.getEntity().getEndReadDateTime();
                        MeterRead mtrRead = registerRead_Id.getEntity().getEndRegisterReadingId().getEntity().getMeterRead();
                        lastBillMtrConfigId = mtrRead.getMeterConfiguration().getId().getIdValue();
                        lastbilledMrId=mtrRead.getId();
                        mtrRead.getRemarks();
                      }else{
                        logger.info("***getting latest meter Install MeterRead as PREVMR and date as MRDTTM****");
                        // Native SQL: the meter read id of the install event (flag 'I') of any
                        // service point meter history row for this configuration.
                        final String mtrEvtQueryforInstall = "select mtrEvt.mr_id "
                            + " from ci_sp_mtr_evt mtrEvt, "
                            + " ci_sp_mtr_hist mtrHist "
                            + " where mtrevt.sp_mtr_hist_id=mtrhist.sp_mtr_hist_id "
                            + " and mtrhist.mtr_config_id=:mtrCnfg "
                            + " and mtrevt.sp_mtr_evt_flg='I' ";

                        PreparedStatement mtrEvtMrQuery = this.createPreparedStatement(mtrEvtQueryforInstall);
                        mtrEvtMrQuery.bindId("mtrCnfg", (StringId) mtrCfg.getId());
                        QueryResultRow installRead = (QueryResultRow) mtrEvtMrQuery.firstRow();
                        // The statement is closed right after firstRow, and the row it returned is
                        // still read afterwards.
                        mtrEvtMrQuery.close();

                        if (notNull(installRead)) {
                          MeterRead_Id mRead_IdEvt = new MeterRead_Id(installRead.getString("MR_ID"));
                          MeterReadRegisterReads mtrChgStRead = mRead_IdEvt.getEntity().getRegisterReads();
                          for (RegisterRead mtChgStartRegRead : mtrChgStRead) {
                            if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
                              pREVKWH = mtChgStartRegRead.getRegisterReading().toString();
                            }

                            if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
                              pREVKVAH = mtChgStartRegRead.getRegisterReading().toString();
                            }
                            if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA")
                                || mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
                              pREVKVA = mtChgStartRegRead.getRegisterReading().toString();
                            }
                            if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("PF")) {
                              pREVPF = mtChgStartRegRead.getRegisterReading().toString();
                            }

                          }
                        }
                      }

                      // NEW ATTRIBUTES :- rKWH, rKVAH, rKVA, rPF
                      for(MeterConfigurationTypeRelationship configurationTypeRelationship : mtrCfg.getMeterConfigurationType().getRelationships()){
                        // Each unit of measure on the configuration type sets its register flag to
                        // "O" or "Y". KVA and KW share the rKVA flag.
                        if(configurationTypeRelationship.getId().getUnitOfMeasureId().getIdValue().trim().equals("KWH")){
                          if(configurationTypeRelationship.getValidation().equals(ValidationLookup.constants.OPTIONAL)) {
                            rKWH = "O";
                          }else if(configurationTypeRelationship.getValidation().equals(ValidationLookup.constants.REQUIRED)) {
                            rKWH = "Y";
                          }
                        }else if(configurationTypeRelationship.getId().getUnitOfMeasureId().getIdValue().trim().equals("KVA") || configurationTypeRelationship.getId().getUnitOfMeasureId().getIdValue().trim().equals("KW")){
                          if(configurationTypeRelationship.getValidation().equals(ValidationLookup.constants.OPTIONAL)) {
                            rKVA = "O";
                          }else if(configurationTypeRelationship.getValidation().equals(ValidationLookup.constants.REQUIRED)) {
                            rKVA = "Y";
                          }
                        }else if(configurationTypeRelationship.getId().getUnitOfMeasureId().getIdValue().trim().equals("KVAH")){
                          if(configurationTypeRelationship.getValidation().equals(ValidationLookup.constants.OPTIONAL)) {
                            rKVAH = "O";
                          }else if(configurationTypeRelationship.getValidation().equals(ValidationLookup.constants.REQUIRED)) {
                            rKVAH = "Y";
                          }
                        }else if(configurationTypeRelationship.getId().getUnitOfMeasureId().getIdValue().trim().equals("PF")){
                          if(configurationTypeRelationship.getValidation().equals(ValidationLookup.constants.OPTIONAL)) {
                            rPF = "O";
                          }else if(configurationTypeRelationship.getValidation().equals(ValidationLookup.constants.REQUIRED)) {
                            rPF = "Y";
                          }
                        }
                      }
                      // Bill basis (KWH or KVAH) of the supply type

                      FeatureConfiguration_Id id = new FeatureConfiguration_Id("STTP");
                      FeatureConfiguration stTypeFeatureConfig = id.getEntity();
                      // The STTP option keyed by the supply type code with sequence 1 holds the
                      // bill basis, KWH or KVAH. Anything other than exactly one option records a
                      // bill error.
                      FeatureConfigurationOption_Id stTypeOption = new FeatureConfigurationOption_Id(stTypeFeatureConfig.getId(), sTCODE,BigInteger.ONE);
                      Query<FeatureConfigurationOption> qryStTypeWfm = this.createQuery(" from FeatureConfigurationOption wfm  where wfm.id=:optionType ");
                      qryStTypeWfm.bindId("optionType", stTypeOption);
                      if (qryStTypeWfm.list().size() !=1)
                      {
                        logger.info(sa + "SupplyType Invalid");
                        addError(MessageRepository.billError());
                      }
                      FeatureConfigurationOption stTypeFC = qryStTypeWfm.firstRow();

                      String billBasisKVAHOrKWH = stTypeFC.getValue();

                      // All regular billed reads of the current configuration and the newest one.
                      // They are used only for the KVAH bill basis.
                      List<QueryResultRow> resultRowforKWHorKVAH = bsRegReadQuery.list();
                      QueryResultRow firstRow=bsRegReadQuery.firstRow();
                      Register kwhRegister = null;
                      Register kvaRegister = null;

                      for (Register reg : mtrCfg.getRegisters()) {
                        if(reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
                          // Digits are written as "left.right", and the sequence is the register's
                          // own sequence number.
                          rKWHDIGITS=reg.getNumberOfDigitsLeft().toString().concat(".").concat(reg.getNumberOfDigitsRight().toString());
                          rKWHSEQ = reg.getSeq().toString();
                          kwhRegister = reg;
                        }else if(reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KVA") || reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
                          rKVADIGITS=reg.getNumberOfDigitsLeft().toString().concat(".").concat(reg.getNumberOfDigitsRight().toString());
                          rKVASEQ = reg.getSeq().toString();
                          if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KVA")) {
                            kvaRegister = reg;
                          }
                        }else if(reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
                          rKVAHDIGITS=reg.getNumberOfDigitsLeft().toString().concat(".").concat(reg.getNumberOfDigitsRight().toString());
                          rKVAHSEQ = reg.getSeq().toString();
                        }

                        // This test sits inside the register loop, so once the KWH register has
                        // been seen, the estimation call runs for that register and again for each
                        // later register of the configuration.
                        if (billBasisKVAHOrKWH.trim().equals("KWH") && notNull(kwhRegister)) {
                          register = kwhRegister;
                          // Call Provisional and Average Consumption Retrieval Algorithm
                          try {
                            // =================== Invoke MR Estimation algorithm Spot ========================

                            TrendArea_Id trendAreaId = new TrendArea_Id("N/A");
                            TrendArea trendArea = trendAreaId.getEntity();

                            // Estimation component of trend area N/A, configured with the
                            // register, SA, service point and read date. Its declared method
                            // invokeProvAvgforSBMExtract is called by reflection, and
                            // setAccessible lets the call through even if that method is not
                            // public.
                            MeterReadEstimationAlgorithmSpot estAlgoComp = (MeterReadEstimationAlgorithmSpot) trendArea
                                .getMeterReadEstimationAlgorithm().getAlgorithmComponent(MeterReadEstimationAlgorithmSpot.class);

                            estAlgoComp.setConsumptionType(register.getConsumptionType());
                            estAlgoComp.setEstimationType(EstimateTypeLookup.constants.ESTIMATE_AND_HIGH_LOW.value());
                            estAlgoComp.setMeasuresPeakQuantity(register.getUnitOfMeasure().getMeasuresPeakQuantity());
                            estAlgoComp.setNumberOfDigitsLeft(register.getNumberOfDigitsLeft());
                            estAlgoComp.setNumberOfDigitsRight(register.getNumberOfDigitsRight());
                            // The read date given to the estimator is the previous read date, or
                            // the provisional read date when that is blank. It is parsed as
                            // dd-MM-yyyy.
                            if(isBlankOrNull(pREVREADDT)) {
                              pREVREADDT = provisionalReadDt;
                            }
                            regReadDateTimeForEst = dateFormat.parseDateTime(pREVREADDT);
                            estAlgoComp.setReadDateTime(regReadDateTimeForEst);
                            estAlgoComp.setRegister(register);
                            estAlgoComp.setRegisterConstant(register.getRegisterConstant());
                            estAlgoComp.setServiceAgreement(serviceAgreement);
                            estAlgoComp.setServicePoint(servicePoint);

                            if (notNull(register.getTimeOfUseId())) {
                              TimeOfUse timeOfUse = register.getTimeOfUseId().getEntity();
                              estAlgoComp.setTimeOfUse(timeOfUse);
                            }

                            estAlgoComp.setTrendArea(trendArea);
                            estAlgoComp.setUnitOfMeasure(register.getUnitOfMeasure());

                            Method privateStringMethod = estAlgoComp.getClass().getDeclaredMethod("invokeProvAvgforSBMExtract");
                            privateStringMethod.setAccessible(true);

                            // execute invokeProvAvgforSBMExtract() method
                            List<BigDecimal> returnValue = (List<BigDecimal>) privateStringMethod.invoke(estAlgoComp);
                            // Element 0 is the provisional units and element 1 the average units,
                            // both cut to two decimals toward zero (123.459 gives "123.45").
                            // Element 2 is written as rule80120.
                            pROVEstUnitsKWH = returnValue.get(0).setScale(2, BigDecimal.ROUND_DOWN).toString();
                            aVGEstUnitsKWH = returnValue.get(1).setScale(2, BigDecimal.ROUND_DOWN).toString();
                            rule80120 = returnValue.get(2).toString();


                          } catch (DateFormatParseException x) {
                            x.printStackTrace();
                          } catch (IllegalAccessException x) {
                            x.printStackTrace();
                          } catch (NoSuchMethodException x) {
                            x.printStackTrace();
                          } catch (InvocationTargetException x) {
                            x.printStackTrace();
                            x.getCause();
                          }
                        }

                      }

                      // For a KVAH bill basis, the segment of the newest regular read supplies the
                      // measured quantities of its KWH and KVAH reads as both the provisional and
                      // the average units. With no such read, the CC24 and CC24KVAH values are
                      // used, so "250" gives "250.00".
                      if (billBasisKVAHOrKWH.trim().equals("KVAH")) {

                        if(notNull(firstRow))
                        {
                          BillSegmentRegisterRead_Id latestRegisterRead_Id= (BillSegmentRegisterRead_Id) firstRow.get("BillSegmentRegisterRead_Id");
                          for(QueryResultRow KVAHrow: resultRowforKWHorKVAH){
                            BillSegmentRegisterRead_Id registerRead_Id = (BillSegmentRegisterRead_Id)KVAHrow.get("BillSegmentRegisterRead_Id");
                            if(registerRead_Id.getBillSegmentId().getIdValue().trim().equalsIgnoreCase(latestRegisterRead_Id.getBillSegmentId().getIdValue().trim())){

                              if(registerRead_Id.getEntity().fetchUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("KWH")){
                                pROVEstUnitsKWH = registerRead_Id.getEntity().getMeasuredQuantity().setScale(2, BigDecimal.ROUND_DOWN).toString();
                                aVGEstUnitsKWH = registerRead_Id.getEntity().getMeasuredQuantity().setScale(2, BigDecimal.ROUND_DOWN).toString();
                              }

                              if(registerRead_Id.getEntity().fetchUnitOfMeasure().getId().getIdValue().trim().equalsIgnoreCase("KVAH")){
                                provEstUnitsKVAH = registerRead_Id.getEntity().getMeasuredQuantity().setScale(2, BigDecimal.ROUND_DOWN).toString();
                                avgEstUnitsKVAH = registerRead_Id.getEntity().getMeasuredQuantity().setScale(2, BigDecimal.ROUND_DOWN).toString();
                              }
                            }

                          }
                        }else{
                          aVGEstUnitsKWH =new BigDecimal(cc24Kwh).setScale(2, BigDecimal.ROUND_DOWN).toString();
                          pROVEstUnitsKWH = new BigDecimal(cc24Kwh).setScale(2, BigDecimal.ROUND_DOWN).toString();
                          provEstUnitsKVAH = new BigDecimal(cc24Kvah).setScale(2, BigDecimal.ROUND_DOWN).toString();
                          avgEstUnitsKVAH = new BigDecimal(cc24Kvah).setScale(2, BigDecimal.ROUND_DOWN).toString();
                        }
                      }

                      // Supply types 50, 51 and 52 write zero average units, as "0".
                      if(sTCODE.trim().equalsIgnoreCase("50") || sTCODE.trim().equalsIgnoreCase("51") ||sTCODE.trim().equalsIgnoreCase("52")){
                        aVGEstUnitsKWH = BigDecimal.ZERO.toString();
                        avgEstUnitsKVAH = BigDecimal.ZERO.toString();
                      }


                      // CM_CEIL gives the ceiling units for each supply type and unit, floored to
                      // two decimals. A missing row keeps "0.00".
                      final String ceilUnitsfromStCodeKwh = "select CEIL_UNIT from CM_CEIL where ST_CD =:stCode and CONS_UNIT='KWH' ";
                      final String ceilUnitsfromStCodeKvah = "select CEIL_UNIT from CM_CEIL where ST_CD =:stCode and CONS_UNIT='KVAH' ";
                      final PreparedStatement ceilUnitsfromStCodeKwh_ = this.createPreparedStatement(ceilUnitsfromStCodeKwh);
                      final PreparedStatement ceilUnitsfromStCodeKvah_ = this.createPreparedStatement(ceilUnitsfromStCodeKvah);
                      ceilUnitsfromStCodeKwh_.bindString("stCode", sTCODE.trim(), "ST_CD");
                      ceilUnitsfromStCodeKvah_.bindString("stCode", sTCODE.trim(), "ST_CD");

                      QueryResultRow ceilRowKwh = (QueryResultRow) ceilUnitsfromStCodeKwh_.firstRow();
                      QueryResultRow ceilRowKvah = (QueryResultRow) ceilUnitsfromStCodeKvah_.firstRow();
                      if (notNull(ceilRowKwh)) {
                        ceilLimUnitsKWH = ceilRowKwh.getBigDecimal("CEIL_UNIT").setScale(2, BigDecimal.ROUND_FLOOR).toString();
                      }
                      if (notNull(ceilRowKvah)) {
                        ceilLimUnitsKVAH = ceilRowKvah.getBigDecimal("CEIL_UNIT").setScale(2, BigDecimal.ROUND_FLOOR).toString();
                      }


                      logger.info(new StringBuilder().append("ceilByPass").append(ceilByPass).toString());

                    }

                    // A meter removed after the day of the last non-PROV segment counts as a meter
                    // change.
                    if(spMtrHist.getRemovalDateTime()!=null && spMtrHist.getRemovalDateTime().getDate().isAfter(lastNonProvBsegDt)){

                      // Extract Last Bill Segment read of this meter configuration

                      Query<QueryResultRow> bsRegReadQuerymtrChg = this.createQuery(" from BillSegmentRegisterRead bsRegRead, BillSegment bseg where bsRegRead.endRegisterReadingId "
                          + " in(select rr.id from RegisterRead rr "
                          + " where rr.readType <> :readType and "
                          + " rr.meterRead in (select mr.id from MeterRead mr "
                          + " where  rr.meterRead =mr.id "
                          + " and mr.meterConfiguration=:meterConfiguration )) and bseg.id = bsRegRead.id.billSegment.id and bseg.billSegmentStatus=:bsegStatus "
                          );
                      bsRegReadQuerymtrChg.bindId("meterConfiguration", (StringId) mtrCfg.getId());
                      bsRegReadQuerymtrChg.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
                      bsRegReadQuerymtrChg.bindLookup("readType", ReadTypeLookup.constants.SYSTEM_ESTIMATE);
                      bsRegReadQuerymtrChg.addResult("BillSegmentRegisterRead_Id","bsRegRead.id");
                      bsRegReadQuerymtrChg.addResult("endReadDateTime","bsRegRead.endReadDateTime");
                      bsRegReadQuerymtrChg.orderBy("endReadDateTime", -1);
                      QueryResultRow resultRowbillSeg = bsRegReadQuerymtrChg.firstRow();

                      if(notNull(resultRowbillSeg)){
                        BillSegmentRegisterRead_Id registerRead_Id=(BillSegmentRegisterRead_Id)resultRowbillSeg.get("BillSegmentRegisterRead_Id");
                        regDateTime = registerRead_Id.getEntity().getEndReadDateTime();
                        MeterRead mtrRead = registerRead_Id.getEntity().getEndRegisterReadingId().getEntity().getMeterRead();
                        lastBillMtrConfigId = mtrRead.getMeterConfiguration().getId().getIdValue();
                      }

                      // When the last regular billed read belongs to another configuration, or
                      // none was found, this removed meter was not the basis of the last bill. An
                      // active meter adds its removal read minus its install read; for example
                      // install 1000 and removal 1350 add 350 KWH. Both reads also add demand
                      // readings.
                      if(!mtrCfg.getId().getIdValue().equals(lastBillMtrConfigId)){
                        // Removed meter not billed last: units between its install read and its removal read
                        if(mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)){
                          MeterReadRegisterReads otherRemovedMtrRegReads = spMtrHist.fetchRemovalMeterRead().getId().getEntity().getRegisterReads();
                          final String mtrEvtQueryforInstall = "select mtrEvt.mr_id "
                              + " from ci_sp_mtr_evt mtrEvt, "
                              + " ci_sp_mtr_hist mtrHist "
                              + " where mtrevt.sp_mtr_hist_id=mtrhist.sp_mtr_hist_id "
                              + " and mtrhist.mtr_config_id=:mtrCnfg "
                              + " and mtrevt.sp_mtr_evt_flg='I' ";

                          PreparedStatement mtrEvtMrQuery = this.createPreparedStatement(mtrEvtQueryforInstall);
                          mtrEvtMrQuery.bindId("mtrCnfg", (StringId) mtrCfg.getId());
                          QueryResultRow installRead = (QueryResultRow) mtrEvtMrQuery.firstRow();
                          mtrEvtMrQuery.close();

                          if (notNull(installRead)) {
                            MeterRead_Id mRead_IdEvt = new MeterRead_Id(installRead.getString("MR_ID"));
                            MeterReadRegisterReads mtrChgStRead = mRead_IdEvt.getEntity().getRegisterReads();
                            for (RegisterRead mtChgStartRegRead : mtrChgStRead) {
                              if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
                                meterChngUnitsKWHStart = mtChgStartRegRead.getRegisterReading();
                              }
                              if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
                                meterChngUnitsKVAHStart = mtChgStartRegRead.getRegisterReading();
                              }
                              if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA")
                                  || mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
                                this.meterChngUnitsKVAMDI.add(mtChgStartRegRead.getRegisterReading());
                              }
                            }
                          }
                          for (RegisterRead mtChgRegRead : otherRemovedMtrRegReads) {
                            if (mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
                              meterChngUnitsKWH = mtChgRegRead.getRegisterReading();
                            }
                            if (mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
                              meterChngUnitsKVAH = mtChgRegRead.getRegisterReading();
                            }
                            if (mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA")
                                || mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
                              this.meterChngUnitsKVAMDI.add(mtChgRegRead.getRegisterReading());
                            }
                          }
                          totmeterChngUnitsKWH = meterChngUnitsKWH.subtract(meterChngUnitsKWHStart);
                          totmeterChngUnitsKVAH = meterChngUnitsKVAH.subtract(meterChngUnitsKVAHStart);
                          totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(totmeterChngUnitsKWH);
                          totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH.add(totmeterChngUnitsKVAH);
                          continue;
                        }
                        // For a faulty removed meter, the newest completed MTRREP field activity
                        // on this service point whose METERID is the next installed meter supplies
                        // the unbilled units from its CC12 characteristics.
                        if(mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)){
                          final String identifyFieldActivity = "select fa.FA_ID from ci_fa fa , " +
                              " ci_fa_char  faChar " +
                              " where fa_type_cd='MTRREP' " +
                              " and sp_id=:spId " +
                              " and fa_status_flg='C' " +
                              " and fachar.char_type_cd='METERID' " +
                              " and faChar.char_val_fk1=:meterId " +
                              " and fa.fa_id=fachar.fa_id " +
                              " order by cre_dttm desc";

                          PreparedStatement identifyFieldActivity_ = this.createPreparedStatement(identifyFieldActivity);
                          identifyFieldActivity_.bindId("spId", (StringId)sp.getId());
                          Object[] nextInstallMtr = spMtrHist_mtrCfg_mtrList.get(row);
                          Meter instlMtr = (Meter) nextInstallMtr[2];
                          identifyFieldActivity_.bindId("meterId", (StringId)instlMtr.getId());
                          FieldActivity fa = null;
                          if(notNull(identifyFieldActivity_.firstRow())) {
                            fa = new FieldActivity_Id(identifyFieldActivity_.firstRow().getString("FA_ID")).getEntity();
                            if(notNull(fa)) {
                              for(FieldActivityCharacteristic faChar : fa.getCharacteristics()) {

                                if(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KWH")) {
                                  totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
                                }else if(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVAH")) {
                                  totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
                                }else if(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVA") || faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KW")) {
                                  this.meterChngUnitsKVAMDI.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
                                }
                              }

                            }
                          }
                        }
                        // The rest of the loop handles only the removed meter that the last bill
                        // was based on.
                        continue;
                      }

                      // SPM End Reads
                      MeterReadRegisterReads firstRemovedMtrRegRead = spMtrHist.fetchRemovalMeterRead().getId().getEntity().getRegisterReads();

                      // For an active meter, the billed meter's share is its removal read minus
                      // the previous reading; removal 1350 with pREVKWH 1200 gives 150.
                      if(mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)){
                        for(RegisterRead mtChgStartRegReadMatch : firstRemovedMtrRegRead){
                          if(mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH"))
                          {
                            meterChngUnitsKWHMatchStart = mtChgStartRegReadMatch.getRegisterReading();
                          }
                          if(mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH"))
                          {
                            meterChngUnitsKVAHMatchStart = mtChgStartRegReadMatch.getRegisterReading();
                          }
                          if(mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA") || mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW"))
                          {
                            this.meterChngUnitsKVAMDI.add(mtChgStartRegReadMatch.getRegisterReading());
                          }
                        }
                        meterChagbilledConsumptionKWH = meterChngUnitsKWHMatchStart.subtract(new BigDecimal(pREVKWH));
                        meterChagbilledConsumptionKVAH = meterChngUnitsKVAHMatchStart.subtract(new BigDecimal(pREVKVAH));
                      }else if(mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)){
                        final String identifyFieldActivity = "select fa.FA_ID from ci_fa fa, ci_fa_char fachar " +
                            " where fa_type_cd='MTRREP' and sp_id=:spId " +
                            " and fa_status_flg='C' " +
                            " and fachar.char_type_cd='METERID' " +
                            " and faChar.char_val_fk1=:meterId " +
                            " and fa.fa_id=fachar.fa_id " +
                            " order by cre_dttm desc";

                        PreparedStatement identifyFieldActivity_ = this.createPreparedStatement(identifyFieldActivity);
                        identifyFieldActivity_.bindId("spId", (StringId)sp.getId());
                        Object[] nextInstallMtr = spMtrHist_mtrCfg_mtrList.get(row);
                        Meter instlMtr = (Meter) nextInstallMtr[2];
                        identifyFieldActivity_.bindId("meterId", (StringId)instlMtr.getId());
                        FieldActivity fa = null;
                        if(notNull(identifyFieldActivity_.firstRow())) {
                          fa = new FieldActivity_Id(identifyFieldActivity_.firstRow().getString("FA_ID")).getEntity();
                          if(notNull(fa)) {
                            for(FieldActivityCharacteristic faChar : fa.getCharacteristics()) {

                              if(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KWH")) {
                                totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
                              }else if(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVAH")) {
                                totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
                              }else if(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVA") || faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KW")) {
                                this.meterChngUnitsKVAMDI.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
                              }
                            }

                          }
                        }
                      }
                    }
                  }
                  // The total is the unbilled units of other removed meters plus the last billed
                  // meter's share, floored to two decimals; 350 and 150 give "500.00".
                  mtrChgTotUnitsKWHBD = totalmtrChangedUnbilledMrKWH.add(meterChagbilledConsumptionKWH);
                  mtrChgTotUnitsKWH = (mtrChgTotUnitsKWHBD).setScale(2, BigDecimal.ROUND_FLOOR).toString();
                  mtrChgTotUnitsKVAH = totalmtrChangedUnbilledMrKVAH.add(meterChagbilledConsumptionKVAH).setScale(2, BigDecimal.ROUND_FLOOR).toString();
                  logger.info("****Total Meter Change KWH units: " + mtrChgTotUnitsKWH);
                  logger.info("****Total Meter Change KVAH units: " + mtrChgTotUnitsKVAH);

                  //Max value of demand
                  if(this.meterChngUnitsKVAMDI.size()>0) {
                    Object obj = Collections.max(this.meterChngUnitsKVAMDI);
                    mtrChgAvgMD = obj.toString();
                  }

                }else{
                  addError(MessageRepository.sbmSPInTempDisconnectedState(accountId.getIdValue()));
                }

                // Amount of the provisional bills to be cancelled
                BigDecimal provBillCancelAmt_= BigDecimal.ZERO;

                // Walks the frozen segments newest first and stops at the first bill whose
                // BILLTYPE is not PROV; a bill without BILLTYPE counts as "OK". Each PROV segment
                // adds the current amount of the transaction whose sibling id is the segment id.
                Bool checkProv = Bool.TRUE;
                if(notNull(bsegIdResultRows)){
                  for(QueryResultRow bsegIdResultRow :bsegIdResultRows){
                    BillSegment_Id bsegId=(BillSegment_Id)bsegIdResultRow.get("bsegId");
                    BillSegment bseg =bsegId.getEntity();
                    String provCharValue = "OK";
                    BillCharacteristics billChars = bseg.getBillId().getEntity().getCharacteristics();
                    Iterator billCharItr = billChars.iterator();
                    while(billCharItr.hasNext()){
                      BillCharacteristic billChar = (BillCharacteristic)billCharItr.next();
                      if(billChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("BILLTYPE")){
                        provCharValue = billChar.getCharacteristicValue();
                        break;
                      }
                    }

                    if(!provCharValue.trim().equals("PROV")){
                      checkProv = Bool.FALSE;
                      break;
                    }

                    Query<FinancialTransaction> provQuery = this.createQuery(" from FinancialTransaction ft  " +
                        " where ft.siblingId=:siblingId");
                    provQuery.bindStringProperty("siblingId", FinancialTransaction.properties.siblingId,bseg.getId().getIdValue() );
                    FinancialTransaction provFt =  provQuery.firstRow();
                    provBillCancelAmt_ = provBillCancelAmt_.add(provFt.getCurrentAmount().getAmount());
                  }
                }

                // The sum is negated and written as decimal text. Example: segments of 150.25 and
                // 200 give "-350.25".
                provBillCancelAmt = new StringBuilder().append(provBillCancelAmt_.multiply(new BigDecimal(-1))).toString();

              }

              if(notNull(bill_id))
              {

                BigDecimal paymentAfterLastBill = BigDecimal.ZERO;
                BigDecimal prevBillBalance_ = BigDecimal.ZERO;

                // Sum of the bill SA current amounts on the previous bill for SAs of service type
                // E, or whose type code contains LPSC, -PA or -EXC.
                final String extractFinancialTransactionPrevBillBalanceSql = "select sum(billsa.cur_amt) as AMT from ci_bill_sa billsa, " +
                    " ci_sa sa, " +
                    " ci_sa_type sat " +
                    " where bill_id=:lastbillId " +
                    " and billsa.sa_id = sa.sa_id " +
                    " and sa.sa_type_cd=sat.sa_type_cd " +
                    " and (sat.svc_type_cd ='E' " +
                    " OR sat.sa_type_cd like '%LPSC%' " +
                    " OR sat.sa_type_cd like '%-PA%' " +
                    " OR sat.sa_type_cd like '%-EXC%')";

                PreparedStatement extractFinancialTransactionPrevBillBalanceSql_ = this.createPreparedStatement(extractFinancialTransactionPrevBillBalanceSql);

                extractFinancialTransactionPrevBillBalanceSql_.bindId("lastbillId", (StringId) bill_id);

                SQLResultRow firstRow = extractFinancialTransactionPrevBillBalanceSql_.firstRow();
                if(notNull(firstRow))
                  prevBillBalance_ = firstRow.getBigDecimal("AMT");

                // Payments after the previous bill
                final String extractPaymentsAfterPrevBill = "select sum(cur_amt) AMT " +
                    " from ci_ft ft, ci_sa sa, ci_sa_type sat " +
                    " where sa.acct_id=:acct " +
                    " and ft.sa_id = sa.sa_id " +
                    " and sa.sa_type_cd = sat.sa_type_cd and ft.ft_type_flg in (:ps, :px) " +
                    " and trim(ft.bill_id) is null " +
                    " and (sat.svc_type_cd ='E' " +
                    " 	OR sat.sa_type_cd like '%LPSC%' " +
                    " 	OR sat.sa_type_cd like '%-PA%' " +
                    " 	OR sat.sa_type_cd like '%-EXC%')";

                // Payment and payment cancellation transactions not yet on any bill (bill id blank
                // or null after trim), on the same kinds of SA. A null sum counts as zero.
                PreparedStatement extractPaymentsAfterPrevBill_ = this.createPreparedStatement(extractPaymentsAfterPrevBill);

                extractPaymentsAfterPrevBill_.bindId("acct", (StringId)accountId);
                extractPaymentsAfterPrevBill_.bindLookup("ps", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
                extractPaymentsAfterPrevBill_.bindLookup("px", FinancialTransactionTypeLookup.constants.PAY_CANCELLATION);

                SQLResultRow paymentAfterLastBillRow = extractPaymentsAfterPrevBill_.firstRow();
                if(notNull(paymentAfterLastBillRow)){
                  paymentAfterLastBill = paymentAfterLastBillRow.getBigDecimal("AMT")==null?BigDecimal.ZERO:paymentAfterLastBillRow.getBigDecimal("AMT");
                }

                // The balance is the previous bill balance plus later payments, rounded half up to
                // two places. For example 1500 and a payment sum of -1000.255 give 499.745,
                // written "499.75".
                prevBillBalance_ = prevBillBalance_.add(paymentAfterLastBill);
                currentBalance = new StringBuilder().append(prevBillBalance_.setScale(2, BigDecimal.ROUND_HALF_UP)).toString();
              }

              //Balance Calculation Ends
              arrLpscLastPY = BigDecimal.ZERO.toString().trim();
              final String arrearPynCyLpscStmt_ = " select nvl(sum(ft.cur_amt), 0) ARR " +
                  " from ci_ft ft where ft.sa_id in (select sa_id from ci_sa where acct_id=:accountId " +
                  " and sa_type_cd in ('MV-LPSC', 'PV-LPSC', 'DV-LPSC', 'PU-LPSC')) " +
                  " and ft.freeze_sw='Y' ";
              final PreparedStatement arrearPynCyLpscStmt = this.createPreparedStatement(arrearPynCyLpscStmt_);
              arrearPynCyLpscStmt.bindId("accountId", (StringId)accountId);
              // Frozen transactions on the account's LPSC-type SAs, summed and floored at zero.
              this.cYadjustmentLastBill = (arrearPynCyLpscStmt.firstRow().getBigDecimal("ARR")).compareTo(new BigDecimal("0.00"))<0?new BigDecimal("0.00"):(arrearPynCyLpscStmt.firstRow().getBigDecimal("ARR"));
              arrearPynCyLpscStmt.close();

              final String arrearLastBillLpscStmt_ = " select nvl(sum(ft.cur_amt), 0) ARR " +
                  " from ci_ft ft where ft.sa_id in (select sa_id from ci_sa where acct_id=:accountId " +
                  " and sa_type_cd in ('MV-LPSC', 'PV-LPSC', 'DV-LPSC', 'PU-LPSC')) " +
                  " and ft.freeze_sw='Y' " +
                  " and ft.redundant_sw='N' and ft.bill_id=:lastBillId";
              final PreparedStatement arrearLastBillLpscStmt = this.createPreparedStatement(arrearLastBillLpscStmt_);
              arrearLastBillLpscStmt.bindId("accountId", (StringId)accountId);
              arrearLastBillLpscStmt.bindId("lastBillId", (StringId)bill_id);
              // The same sum limited to non-redundant transactions on the previous bill, also
              // floored at zero.
              this.lPCadjustmentLastBill = (arrearLastBillLpscStmt.firstRow().getBigDecimal("ARR")).compareTo(new BigDecimal("0.00"))<0?new BigDecimal("0.00"):(arrearLastBillLpscStmt.firstRow().getBigDecimal("ARR"));
              arrearLastBillLpscStmt.close();


              // Splits the LPSC arrear. Totals of 300 overall and 120 on the last bill give 180
              // before and 120 on the last bill. Totals of 100 and 120 give 0 and 100.
              if(this.cYadjustmentLastBill.compareTo(this.lPCadjustmentLastBill)>0){
                arrLpscLastCY = this.cYadjustmentLastBill.subtract(this.lPCadjustmentLastBill).toString();
                arrLpscLastBill = lPCadjustmentLastBill.toString();
              }
              else if(cYadjustmentLastBill.compareTo(lPCadjustmentLastBill) == 0){
                arrLpscLastCY = BigDecimal.ZERO.toString();
                arrLpscLastBill = lPCadjustmentLastBill.toString();

              } else if(cYadjustmentLastBill.compareTo(lPCadjustmentLastBill) < 0) {
                arrLpscLastCY = BigDecimal.ZERO.toString();
                arrLpscLastBill =cYadjustmentLastBill.toString();
              }

              // Sum of non-payment transactions without an NSF parent on the SA, with the bill id
              // bound to Bill_Id.NULL. A negative sum moves to cRAmt and leaves dRAmt at "0.00",
              // so -75.50 gives a credit of "-75.50".
              String drStmt_ = "select nvl(sum(ft.cur_amt), 0) DRAMT " +
                  " from ci_ft ft " +
                  " where ft.sa_id=:sa " +
                  " and ft.parent_id<>'NSF' " +
                  " and ft.bill_id=:billId " +
                  " and ft.ft_type_flg not in ('PX', 'PS')";
              PreparedStatement drStmt = this.createPreparedStatement(drStmt_);
              drStmt.bindEntity("sa", (SimpleKeyedBusinessEntity) sa);
              drStmt.bindId("billId", Bill_Id.NULL);
              dRAmt = drStmt.firstRow().getBigDecimal("DRAMT").toString();
              drStmt.close();
              if(new BigDecimal(dRAmt).floatValue() <0){
                cRAmt = dRAmt;
                dRAmt = new BigDecimal("0.00").toString();
              }



              final String nsfStmt_ = "select nvl(sum(ft.cur_amt), 0) NSFAMT " +
                  " from ci_ft ft " +
                  " where ft.sa_id=:sa " +
                  " and ft.parent_id='NSF' " +
                  " and ft.bill_id=:billId ";
              // Same filter, but only transactions whose parent is NSF.
              final PreparedStatement nsfStmt = this.createPreparedStatement(nsfStmt_);
              nsfStmt.bindId("billId", Bill_Id.NULL);
              nsfStmt.bindEntity("sa", (SimpleKeyedBusinessEntity) sa);

              nSFAftLastBill = nsfStmt.firstRow().getBigDecimal("NSFAMT").toString();
              nsfStmt.close();

              // ED value is read from parameter version 13 onwards
              if (notNull(getParameters().getVersion()) && getParameters().getVersion().compareTo(new BigInteger("13")) >= 0) {
                // Read only when the version parameter is 13 or more; otherwise edValue stays "0".
                edValue = fetchEDValue(sa);
              }

              // GIS pole value is read from parameter version 15 onwards
              if (notNull(getParameters().getVersion()) && getParameters().getVersion().compareTo(new BigInteger("15")) >= 0) {
                // Read only when the version parameter is 15 or more; otherwise dtCodeId stays
                // blank.
                dtCodeId = fetchGISPoleValue(accountId);
              }

            } // Else block closing for Tariff Null Check
          }
          // The LPSC step runs once per account, after all SAs, and only for an account with
          // billing history.
          if (firstBill.trim().equalsIgnoreCase("N")) {
            // Call LPSC Calculator for finding the late payment charge
            CisDivision_Id cisDivision_Id = accountId.getEntity().getDivisionId();
            // The LPSC SA type is the first two characters of the division code plus the
            // configured suffix. Division "AB12" with "-LPSC" gives "AB-LPSC".
            String div = cisDivision_Id.getIdValue().substring(0,2);
            String lpscSATypeId = div.concat(LPCserviceAgreementTypeStr);

            logger.info("lpscSATypeId created: " +lpscSATypeId);
            ServiceAgreementType_Id serviceAgreementType_Id = new ServiceAgreementType_Id(cisDivision_Id, lpscSATypeId);
            if (isNull(serviceAgreementType_Id.getEntity()))
              addError(MessageRepository.billError());
            ServiceAgreementType LPSCserviceAgreementType = serviceAgreementType_Id.getEntity();

            // The calculator receives the adjustment type codes, both interest rates, the account,
            // the LPSC SA type and the mode "EXTR". After calculateLPC, its rate and amount are
            // floored to two decimals.
            CmLPSCCalculator_struct LPCCal = new CmLPSCCalculator_struct(LPCAdjustmentTypeCd, LPCAdjustmentTypeCurrentYearCd,
                LPCAdjustmentTypePreviousYearCd, lessThan91DaysInterest, moreThan90DaysInterest, accountId,
                LPSCserviceAgreementType.getId().getSaType().trim(),"EXTR");
            LPCCal.calculateLPC();

            lPCRate = LPCCal.retriveDefinedRate().setScale(2, BigDecimal.ROUND_FLOOR).toString();
            lPCAmt = LPCCal.retrivelpscAdjustmetAmount().setScale(2, BigDecimal.ROUND_FLOOR).toString();

            logger.info("lPCAmt calculated: " + lPCAmt);
            logger.info("Rate applied found" + lPCRate);

            BigDecimal a = BigDecimal.ZERO;
            BigDecimal b = BigDecimal.ZERO;
            BigDecimal c = BigDecimal.ZERO;
            BigDecimal otherAmt = BigDecimal.ZERO;

            // A: transactions on service type E SAs that are billed segments or adjustments with a
            // bill, or any cancellation or payment.
            String aStmt_ = "select nvl(sum(cur_amt),0) A_VAL " +
                " from ci_ft ft where sa_id in " +
                " (select sa.sa_id " +
                " from ci_sa sa, ci_sa_type sat " +
                " where sa.acct_id=:accountId " +
                " and sat.svc_type_cd='E' " +
                " and sat.sa_type_cd = sa.sa_type_cd) " +
                " and ((ft.ft_type_flg in ('BS', 'AD') " +
                " 	and trim(ft.bill_id) is not null) " +
                " 	OR " +
                " 	ft.ft_type_flg in ('BX', 'AX', 'PS', 'PX'))";
            PreparedStatement aStmt = this.createPreparedStatement(aStmt_);
            aStmt.bindId("accountId", (StringId) accountId);
            a = aStmt.firstRow().getBigDecimal("A_VAL");


            // B: the same kinds on LPSC-type SAs, with adjustments instead of segments.
            final String bStmt = "select nvl(sum(cur_amt),0) B_VAL from ci_ft ft " +
                " where sa_id in (select sa_id from ci_sa where acct_id=:accountId " +
                " and sa_type_cd in ('MV-LPSC', 'PV-LPSC', 'DV-LPSC', 'PU-LPSC')) " +
                " and ((ft.ft_type_flg  = 'AD' " +
                " and trim(ft.bill_id) is not null) " +
                " or ft.ft_type_flg in ('BX', 'AX', 'PS', 'PX'))";
            PreparedStatement bStmt_ = this.createPreparedStatement(bStmt);
            bStmt_.bindId("accountId", (StringId) accountId);
            b = bStmt_.firstRow().getBigDecimal("B_VAL");

            // C: every transaction on the -EXC SA types.
            final String cStmt = "select nvl(sum(cur_amt), 0) C_VAL " +
                " from ci_ft ft " +
                " where sa_id in " +
                " (select sa_id from ci_sa 	" +
                " where acct_id=:accountId 	" +
                " and sa_type_cd in ('MV-EXC', 'PV-EXC', 'DV-EXC', 'PU-EXC'))";
            PreparedStatement cStmt_ = this.createPreparedStatement(cStmt);
            cStmt_.bindId("accountId", (StringId) accountId);
            c = cStmt_.firstRow().getBigDecimal("C_VAL");

            // Recurring charge amount on the account's -PA SAs whose status is not 30; the first
            // row returned is used.
            String otherBsegAmtStmt_ = "select nvl(rcr_chg_amt, 0) OTHER_VAL " +
                " from ci_sa_rchg_hist ft " +
                " where sa_id in " +
                " (select sa_id from ci_sa " +
                " where acct_id=:accountId " +
                " and sa_type_cd in ('MV-PA','PV-PA','DV-PA','PU-PA') and sa_status_flg <> '30')";
            PreparedStatement otherBsegAmtStmt = this.createPreparedStatement(otherBsegAmtStmt_);
            otherBsegAmtStmt.bindId("accountId", (StringId) accountId);

            if(notNull(otherBsegAmtStmt.firstRow())){
              otherBsegAmt = otherBsegAmtStmt.firstRow().getBigDecimal("OTHER_VAL").toString();
            }

            // The last-bill arrear is A plus C, plus B only when B is negative. A 2000, B -150 and
            // C 50 give 1900; with B 200 the result is 2050.
            if (b.floatValue() < 0) {
              a = a.add(b);
            }
            a = a.add(c);

            aRREARLastBill = a.toString();
          }
        }else {
          // Bill cycle code does not end in "S".
          addWarning(MessageRepository.noSBMBillCycle(accountId.getIdValue()));
          writetoFile = Bool.FALSE;
        }
      }else {
        // Account has no bill cycle.
        addWarning(MessageRepository.noSBMBillCycle(accountId.getIdValue()));
        writetoFile = Bool.FALSE;
      }

      // The unit returns true in every path, including those that skip the row, so a skipped
      // account is not reported as failed.
      if (writetoFile.isTrue())
      {
        writeToTable(commonUtils);
      }
      return true;
    }
    	
    			// Internal Variables
    			SortFlgLookup persistSortFlg = null;
    			String persistSortValue = "";
    	
    		
    			
    	     /**
    	     * Fetch ED account value.
    	     * 
    	     * @param  sa  service agreement.
    	     * @return The Ed value on SA, or "0" when none is configured.
    	     */
    			private String fetchEDValue(ServiceAgreement sa ){
    				// Stops at the first EDEXMFLG characteristic and returns its trimmed value. A
    				// missing or blank value, or any exception, gives "0".
    				CharacteristicType_Id saCharastictype = null ;
    				String charasticValue = null ;
    				try{
    					CharacteristicType_Id  saCharastictypeEdExmFlg = new CharacteristicType_Id ("EDEXMFLG") ;
    						ServiceAgreementCharacteristics sch = sa.getCharacteristics() ;
    						 Iterator itr = sch.iterator();
    						 ServiceAgreementCharacteristic serviceAgreementCharacteristic = null ;
          	    	          while (itr.hasNext()){
          	    	 	serviceAgreementCharacteristic = (ServiceAgreementCharacteristic)itr.next();
          	    	 	  if( serviceAgreementCharacteristic.getId().getCharacteristicTypeId().compareTo(saCharastictypeEdExmFlg) == 0 ){
          	    			saCharastictype = serviceAgreementCharacteristic.getId().getCharacteristicTypeId() ;
          	    			charasticValue = serviceAgreementCharacteristic.getCharacteristicValue().trim() ;
          	    			logger.info(new StringBuilder().append("charasctic Value ").append(charasticValue).append(" for account : ").
          	    					append(sa.getAccount()).append(" and sa ID : ").append(sa.getId().toString()).toString() ) ;
          	    			break ;
          	    	 	  }
          	    	      }
                            if( (notNull(saCharastictype) && notNull(charasticValue) && notBlank(charasticValue))) 
          	    	               return charasticValue ;
          	    	      else{
          	    	 		logger.info(new StringBuilder().append(" No Ed Value is configured for the SA :  ").append(sa.getId().toString()).
          	    			append(" of account : ").append(sa.getAccount()).append(" so EdValue  : 0").toString()) ;
          	    	 		return "0" ; 
          	    	      }
    				}catch(Exception e){
    					 logger.error("Error in fetchEDValue") ;
    				}
    				return "0" ;
    			}
    			
    			/**
    	     * Fetch GIS Pole value.
    	     * 
    	     * @param  accountId  accountId.
    	     * @return The GIS Pole value of the account's mailing premise, or an empty string.
    	     */
    			private String fetchGISPoleValue(Account_Id accountId){
    				// Builds the premise location key from the mailing premise and geographic type
    				// DT and returns its value. A null premise, no row or any exception gives an
    				// empty string.
    				logger.debug("Inside fetchGISPoleValue() .........");
    				String premiseValue = "" ;
    				Premise_Id premiseId = null;
    				GeographicType_Id geoTypeId = null ;
    				PremiseGeographicLocation_Id premiseGeoId=null ;
    				try {
    				premiseId = accountId.getEntity().getMailingPremiseId();
    				if(premiseId!=null){
    				 geoTypeId = new GeographicType_Id("DT");
    				 premiseGeoId = new PremiseGeographicLocation_Id(premiseId,geoTypeId);
    				Query<PremiseGeographicLocation> spQuery=createQuery(" from PremiseGeographicLocation pgl "
    						+ "where pgl.id=:premId ");
    				spQuery.bindId("premId",(EntityId) premiseGeoId);
    				PremiseGeographicLocation premise = spQuery.firstRow();
    				if(premise!=null)
    				premiseValue = premise.getGeographicValue();
    				}else{
    					logger.warn(new StringBuilder().append("PremiseId for the accountId:").append(accountId).
    					append(" is null").toString());
    				}
    				}catch (Exception e) {
    					logger.error(new StringBuilder().append("Error in getting the GIS Pole Id for the premiseId:").
    							append(premiseId).toString());
    					}
    					 logger.info(new StringBuilder().append("GIS PoleId for the premiseId:").append(premiseId).
    					append(" is ").append(premiseValue).toString());
    				return premiseValue ;
    			}

		/**
		 * Appends the columns in a fixed order that defines the row layout, so adding or moving a
		 * column changes what every reader of the row sees. Version 12 or more adds the service
		 * number after KNO and the book number at the end; 13 adds the ED value; 15 adds the GIS
		 * pole and the phone number.
		 */
		private Bool writeToTable(CommonUtils Common) {
			StringBuffer sb = new StringBuffer("");
			
			sb.append(Common.CheckNull(kNO).trim());
			sb.append(',');
			// A version of 13, for example, writes the service number, book number and ED value,
			// but not the pole or phone columns.
			if ( notNull(getParameters().getVersion()) && getParameters().getVersion().compareTo(new BigInteger("12"))>=0 )
			{
				sb.append(Common.CheckNull(sCNo).trim());
				sb.append(',');
			}
			
			sb.append(Common.CheckNull(aCCT_ID).trim());
			sb.append(',');
			sb.append(Common.CheckNull(gROUPCD).trim());
			sb.append(',');
			sb.append(Common.CheckNull(gROUPID).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sdiv).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sUBDIV).trim());
			sb.append(',');
			
			// Commas in the DT code would break the row
			if(notNull(dTCODE)){
			dTCODE = dTCODE.replaceAll(",", "");
			}
			sb.append(Common.CheckNull(dTCODE).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rOUTECD).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rOUTESEQ).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sERVICEID).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sPID).trim());
			sb.append(',');
			
			sb.append(Common.CheckNull(pERNAME).trim());
			sb.append(',');
			
			// Uses the same 40-character test as executeWorkUnit, so the printed address set
			// matches the one that was filled.
			if(addLength.length()<40)
			{
				sb.append(Common.CheckNull(removeNonASCIIChar(aDDRESS1)).trim());
				sb.append(',');
				sb.append(Common.CheckNull(removeNonASCIIChar(aDDRESS2)).trim());
				sb.append(',');
				sb.append(Common.CheckNull(removeNonASCIIChar(aDDRESS3)).trim());
				sb.append(',');
				sb.append(Common.CheckNull(removeNonASCIIChar(aDDRESS4)).trim());
				sb.append(',');
			}
			else
			{
				sb.append(Common.CheckNull(removeNonASCIIChar(add1)).trim());
				sb.append(',');
				sb.append(Common.CheckNull(removeNonASCIIChar(add2)).trim());
				sb.append(',');
				sb.append(Common.CheckNull(removeNonASCIIChar(add3)).trim());
				sb.append(',');
				sb.append(Common.CheckNull(removeNonASCIIChar(add4)).trim());
				sb.append(',');

			}
			
			sb.append(Common.CheckNull(removeNonASCIIChar(cITY)).trim());
			sb.append(',');			
			sb.append(Common.CheckNull(removeNonASCIIChar(pOSTAL)).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tARIFFCATEG).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sTCODE).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tOTSLKW).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sUPPLYDT).trim());
			sb.append(',');
			
			sb.append(Common.CheckNull(eMPLOYEECLASS).trim());
			sb.append(',');
			
			sb.append(Common.CheckNull(mTRBDGNO).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mtrSrlNo).trim());
			sb.append(',');
			sb.append(Common.CheckNull(cAPINST).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tVMFLG).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mULTFACTOR).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pROVEstUnitsKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(aVGEstUnitsKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(ceilLimUnitsKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVREADDT).trim());
			sb.append(',');
			sb.append(Common.CheckNull(firstBill).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVKVA).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVPF).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVBILLID).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lPCPrevAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lASTBILLTYPE).trim());
			sb.append(',');
			sb.append(Common.CheckNull(currentBalance).trim()); 
			sb.append(',');
			sb.append(Common.CheckNull(lPCCurAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lPCAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(cRAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(dRAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provBillCancelAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(nSFAftLastBill).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lPSCExtDT).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rule80120).trim());
			sb.append(',');
			sb.append(Common.CheckNull(otherBsegAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sDAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(aRREARPrevYr).trim());
			sb.append(',');
			sb.append(Common.CheckNull(aRREARCurYr).trim());
			sb.append(',');
			sb.append(Common.CheckNull(aRREARLastBill).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lPCRate).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tEMPDISFLG).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tEMPDISDT).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tEMPRECDT).trim());
			sb.append(',');
			sb.append(Common.CheckNull(multipleUtility).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKWHSEQ).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKWHDIGITS).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKVAHSEQ).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKVAHDIGITS).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKVA).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKVASEQ).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKVADIGITS).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rPF).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rPFSEQ).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rPFDIGITS).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mAINTCHG).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lIGHTPOINTS).trim());
			sb.append(',');
			sb.append(Common.CheckNull(aCCHG).trim());
			sb.append(',');
			sb.append(Common.CheckNull(aCNOS).trim());
			
			sb.append(',');
			sb.append(Common.CheckNull(multipleSPs).trim());
			
			sb.append(',');
			sb.append(Common.CheckNull(pREVBILLDT).trim());
			sb.append(',');
			sb.append(Common.CheckNull(prevMtrStatus).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mtrChgTotUnitsKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(ceilByPass).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mtrRemDttm).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mtrChangeFlg).trim());
			sb.append(',');
			sb.append(Common.CheckNull(locType).trim());
			sb.append(',');
			
			sb.append(Common.CheckNull(cEILLINGDefective).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVMrRemark).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pWRLoomNos).trim());
			sb.append(',');
			sb.append(Common.CheckNull(bILLCycleStartDt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(bILLCycleEndDt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provisionalKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provisionalKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provisionalKVA).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provisionalPF).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provisionalReadDt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lastMtrChgMRRemark).trim());
			
			sb.append(',');
			sb.append(Common.CheckNull(totSLKVA).trim());
			sb.append(',');
			sb.append(Common.CheckNull(totSLBHP).trim());
			sb.append(',');
			sb.append(Common.CheckNull(ceilLimUnitsKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(oFFSeasonFlg).trim());
			sb.append(',');
			sb.append(Common.CheckNull(seasonBenAllow).trim());
			sb.append(',');
			sb.append(Common.CheckNull(seasonBenViolCnt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provEstUnitsKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(avgEstUnitsKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mtrChgTotUnitsKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mtrChgAvgMD).trim());
			sb.append(',');
			sb.append(Common.CheckNull(payByCash).trim());
			sb.append(',');
			sb.append(Common.CheckNull(offSeasonDecMD).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tdDisturb).trim());
			sb.append(',');
			sb.append(Common.CheckNull(arrLpscLastPY).trim());
			sb.append(',');
			sb.append(Common.CheckNull(arrLpscLastCY).trim());
			sb.append(',');
			sb.append(Common.CheckNull(arrLpscLastBill).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mdiPenalty).trim());
			
			if ( (notNull(getParameters().getVersion())) && (getParameters().getVersion().compareTo(new BigInteger("12"))>=0) )
			{
				sb.append(',');
				sb.append(Common.CheckNull(bookNo).trim());
			}
			if ( (notNull(getParameters().getVersion())) && (getParameters().getVersion().compareTo(new BigInteger("13"))>=0) )
			{
				sb.append(',');
				sb.append(Common.CheckNull(edValue).trim());
			}
						if ( (notNull(getParameters().getVersion())) && (getParameters().getVersion().compareTo(new BigInteger("15"))>=0) )
						{
							sb.append(',');
							sb.append(Common.CheckNull(dtCodeId).trim());
						}
						if ( (notNull(getParameters().getVersion())) && (getParameters().getVersion().compareTo(new BigInteger("15"))>=0) )
						{
							sb.append(',');
							// Lowest-sequence MOB phone of the main person found earlier.
							String phoneNumber = getUserPhoneNumber(personIdGlobal);
							sb.append(Common.CheckNull(phoneNumber).trim());
						}
					
			/* Write / Update or Ignore Sbm Extract Entity */
			CmSbmExtr_Id cmSbmExtrId = new CmSbmExtr_Id(accountId);
			// One staged row per account. A new row is created as STAGED with today's date. An
			// existing row is overwritten and set back to STAGED, unless it was COMPLETED in the
			// current month and the re-extract parameter is "N", in which case only a warning is
			// given.
			if (isNull(cmSbmExtrId.getEntity())) {
				CmSbmExtr_DTO cmSbmExtrDto = new CmSbmExtr_DTO();
				cmSbmExtrDto.setId(cmSbmExtrId);
				cmSbmExtrDto.setExtrDate(getSystemDateTime().getDate());
				cmSbmExtrDto.setSbmExtractFlag(SbmExtractFlagLookup.constants.STAGED);
				cmSbmExtrDto.setExtrRow(sb.toString());
				cmSbmExtrDto.setSortFlg(persistSortFlg);
				cmSbmExtrDto.setSortVal(persistSortValue);
				// A failure to create the row is only logged, so the unit still returns true.
				try {
					CmSbmExtr cmSbmExtr = cmSbmExtrDto.newEntity();
					logger.info(new StringBuilder().append("Created Sbm Extract Entity: ").append(cmSbmExtr.getId()).toString());
				} catch (Exception e) {
					logger.info(e.getMessage());
					e.printStackTrace();
				}
			} else {
				// The month is compared by month value alone, together with the COMPLETED flag.
				if (cmSbmExtrId.getEntity().getExtrDate().getMonthValue()
						.equals(getSystemDateTime().getDate().getMonthValue())
						&& cmSbmExtrId.getEntity().getSbmExtractFlag()
								.equals(SbmExtractFlagLookup.constants.COMPLETED)) {
					if(getParameters().getReExtractRequired().trim().equalsIgnoreCase("N")){
					// Already extracted this month: only warn
					addWarning(MessageRepository.accountAlreadyExtractedinCurrentMonth(accountId.getIdValue()));
					} else {
						/* If same month then Update Sbm Extract Entity Row Column */
					CmSbmExtr_DTO cmSbmExtrDto = cmSbmExtrId.getEntity().getDTO();
					cmSbmExtrDto.setExtrRow(sb.toString());
					cmSbmExtrDto.setExtrDate(getSystemDateTime().getDate());
					cmSbmExtrDto.setSbmExtractFlag(SbmExtractFlagLookup.constants.STAGED);
					cmSbmExtrDto.setSortFlg(persistSortFlg);
					cmSbmExtrDto.setSortVal(persistSortValue);
					try {
						cmSbmExtrId.getEntity().setDTO(cmSbmExtrDto);
						logger.info(new StringBuilder().append("Updated Sbm Extract Entity: ").append(cmSbmExtrId).toString());
					} catch (Exception e) {
						logger.info(e.getMessage());
						e.printStackTrace();
					}
					}
				} else {
					/* If Not same month then Update Sbm Extract Entity Row Column */
					CmSbmExtr_DTO cmSbmExtrDto = cmSbmExtrId.getEntity().getDTO();
					cmSbmExtrDto.setExtrRow(sb.toString());
					cmSbmExtrDto.setExtrDate(getSystemDateTime().getDate());
					cmSbmExtrDto.setSbmExtractFlag(SbmExtractFlagLookup.constants.STAGED);
					cmSbmExtrDto.setSortFlg(persistSortFlg);
					cmSbmExtrDto.setSortVal(persistSortValue);
					try {
						cmSbmExtrId.getEntity().setDTO(cmSbmExtrDto);
						logger.info(new StringBuilder().append("Updated Sbm Extract Entity: ").append(cmSbmExtrId).toString());
					} catch (Exception e) {
						logger.info(e.getMessage());
						e.printStackTrace();
					}

				}
			}
			return Bool.TRUE;
		}

		/**
		 * Arrear of the first counted bill in calculateLPC, reduced by each later bill's current
		 * amount.
		 */
		BigDecimal arrearOfLatestBill = BigDecimal.ZERO;
		// Orders the charge structures by their late payment charge date
		class CmLpscSort implements Comparator{
			@Override
			public int compare(Object obj1, Object obj2) {
				LatePaymentChargeStructure dt1 = null;
				LatePaymentChargeStructure dt2 = null;
				dt1 = (LatePaymentChargeStructure) obj1;
				dt2 = (LatePaymentChargeStructure) obj2;
				// Orders the charge structures by LPSC date, oldest first.
				return dt1.getLpscDate().compareTo(dt2.getLpscDate());
			}
		}
		/***************************************************************
		 * Invoked after the thread work has failed for some reason.
		 *************************************************************/
		@Override
		public void cleanupAfterFailure() {
			logger.info("****cleanup after failure called worker$cleanupAfterFailure()");
			super.cleanupAfterFailure();

		}
		
		/***************************************************************
		 * Final method invoked for a thread.
		 *************************************************************/
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException,RunAbortedException {
			logger.info("*********************************#####################************************************************");
			super.finalizeThreadWork();
		}
		
		/***************************************************************
		 * Logs the error and passes it on without the work unit.
		 *************************************************************/
		@Override
		public boolean handleApplicationError(ApplicationError error,
				ThreadWorkUnit workUnit) {
			logger.info(error.getMessage());
			workUnit = null;
			return super.handleApplicationError(error, workUnit);
		}
		
		/***************************************************************
		 * Prepare For Commit method invoked for a thread.
		 *************************************************************/
		@Override
		public void prepareForCommit(){
			super.prepareForCommit();
		}

		/**
		 * Zero while calculateLPC handles the first counted bill, then 1 for every later bill.
		 */
		BigInteger count = BigInteger.ZERO;

		/*
		 * Calculates the late payment surcharge amount and rate for the service agreement.
		 * */
		public BigDecimal[] calculateLPC(ServiceAgreement sa) {

			logger.info(new StringBuilder("starting LPSC calculation for SA: ").append(sa).append(" and Account: ").append(sa.getAccount()).toString());
			BigDecimal LPCAmt = BigDecimal.ZERO;
			BigDecimal LPCRate = BigDecimal.ZERO;
			BigDecimal ArrearPrevYr = BigDecimal.ZERO;
			BigDecimal ArrearCurYr = BigDecimal.ZERO;
			BigDecimal ArrearLastBill = BigDecimal.ZERO;
			// Result pair of LPSC amount and rate. An SA without qualifying bills returns zero for
			// both.
			BigDecimal[] calculatedLpscAmounts = new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO };
			List<LatePaymentChargeStructure> lpscEntityList = new ArrayList<LatePaymentChargeStructure>();
			BigDecimal[] theCurrentAndArrearAmount = { BigDecimal.ZERO, BigDecimal.ZERO };

			// Bills with frozen or cancelled segments of the SA and no completed credit note,
			// newest completion first.
			List<SQLResultRow> billRowList = extractBillsOfSa(sa);
			
			if (billRowList.size() == 0)
				return calculatedLpscAmounts;

			this.count = BigInteger.ZERO;
			Bool isBillRevisionCase = Bool.FALSE;
			
			for (SQLResultRow billRow : billRowList) {
				theCurrentAndArrearAmount = retiveArrearAmount(sa, billRow);
				Bool latePayChargeSw = billRow.getBoolean("LATE_PAY_CHARGE_SW");
				Date latePaymentChargeDate = getSystemDateTime().getDate();

				// Bills without the late payment switch are skipped and do not advance count.
				if (!latePayChargeSw.equals(Bool.TRUE))
					continue;

				// The LPSC date is the day before the bill's late payment charge date.
				latePaymentChargeDate = billRow.getDate("LATE_PAY_CHARGE_DT").addDays(-1);

				Bill_Id billId = new Bill_Id(billRow.getString("BILL_ID"));
				
				// The first counted bill is LAST; later bills are PREVIOUS or CURRENT by fiscal
				// year of their bill date.
				PrevCurrFlgLookup prevCurr = PrevCurrFlgLookup.constants.LAST;
				if (this.count.compareTo(BigInteger.ZERO) > 0) {
					prevCurr = getFiscalYear(billRow.getDate("BILL_DT"));
				}

				// Once a bill with a credit-note source is met, the revision case stays on for the
				// rest of the loop.
				if (notNull(billId.getEntity().getCrNoteFromBillId()))
					isBillRevisionCase = Bool.TRUE;

				LatePaymentChargeStructure lpscStruct = new LatePaymentChargeStructure();
				lpscStruct.setBill_Id(billId);
				lpscStruct.setAccount_Id(this.accountId);
				// First bill: in a revision case, current plus arrear floored to two places;
				// otherwise the current amount, plus the arrear only when the arrear is negative.
				// Current 500 with arrear -100 gives 400, and with arrear 1200 gives 500.
				if (this.count.equals(BigInteger.ZERO)) {
					if (isBillRevisionCase.equals(Bool.TRUE)) {
						lpscStruct.setOutstandingAmount(new Money(theCurrentAndArrearAmount[0]
								.add(theCurrentAndArrearAmount[1]).setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
					} else {
						
						if (theCurrentAndArrearAmount[1].compareTo(BigDecimal.ZERO) >= 0) {
							lpscStruct.setOutstandingAmount(new Money(theCurrentAndArrearAmount[0], new Currency_Id("INR")));
						} else {
							lpscStruct.setOutstandingAmount(new Money(theCurrentAndArrearAmount[0]
									.add(theCurrentAndArrearAmount[1]), new Currency_Id("INR")));
						}
					}
				} else {
					if (isBillRevisionCase.equals(Bool.TRUE)) {
						lpscStruct.setOutstandingAmount(new Money(theCurrentAndArrearAmount[0]
								.add(theCurrentAndArrearAmount[1]).setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
					} else {
						// A later bill with a negative current amount ends the loop.
						if (theCurrentAndArrearAmount[0].compareTo(BigDecimal.ZERO) < 0) {
							break;
						}

						// Later bills split the arrear left over from the first bill. Example:
						// first bill current 500 and arrear 1200 gives 500 outstanding; second
						// bill current 700 gives 700, leaving 500; third bill current 800 gives
						// the remaining 500.
						if (this.arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(BigDecimal.ONE) > 0) {
							if (theCurrentAndArrearAmount[1].compareTo(BigDecimal.ZERO) >= 0) {
								lpscStruct.setOutstandingAmount(new Money(theCurrentAndArrearAmount[0]
										.setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
							} else {
								lpscStruct.setOutstandingAmount(new Money(theCurrentAndArrearAmount[0]
										.add(theCurrentAndArrearAmount[1])
										.setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
							}
						} else if (this.arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(BigDecimal.ONE) <= 0) {
							lpscStruct.setOutstandingAmount(new Money(this.arrearOfLatestBill, new Currency_Id("INR")));
						}
					}
				}

				lpscStruct.setPrevCurrFlgLookup(prevCurr);
				lpscStruct.setLpscDate(latePaymentChargeDate);
				lpscStruct.setLatePaymentChargeSw(latePayChargeSw);
				lpscEntityList.add(lpscStruct);

				// The first bill's arrear starts the remaining-arrear figure that later bills draw
				// down.
				if (this.count.equals(BigInteger.ZERO))
					this.arrearOfLatestBill = theCurrentAndArrearAmount[1];

				// The loop stops once the arrear is below 1, which also covers zero, or in a
				// revision case.
				if ((theCurrentAndArrearAmount[1].equals(BigDecimal.ZERO))
						|| theCurrentAndArrearAmount[1].doubleValue() == 0.0
						|| theCurrentAndArrearAmount[1].compareTo(BigDecimal.ONE) < 0
						|| isBillRevisionCase.equals(Bool.TRUE))
					break;

				// After the first bill, count becomes 1. A later bill ends the loop when the
				// remaining arrear exceeds its current amount by 1 or less; otherwise the
				// remaining arrear is reduced by that amount.
				if (this.count.compareTo(BigInteger.ZERO) <= 0) {
					this.count = this.count.add(BigInteger.ONE);
				} else {
					if (this.arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(BigDecimal.ONE) <= 0)
						break;

					this.arrearOfLatestBill = this.arrearOfLatestBill
							.subtract(theCurrentAndArrearAmount[0]);
				}
			}			
			
			// billCompleteDTTM is the newest bill's bill date. The last-bill LPSC date is that
			// bill's charge date minus one, else the first structure's date, else today.
			Date billCompleteDTTM = billRowList.get(0).getDate("BILL_DT");
			Date currentBillLatePaymentChargDt = getSystemDateTime().getDate();
			
			if (billRowList.get(0).getBoolean("LATE_PAY_CHARGE_SW").equals(Bool.TRUE)) {
				currentBillLatePaymentChargDt = billRowList.get(0).getDate("LATE_PAY_CHARGE_DT").addDays(-1);
			}
			else if(lpscEntityList.size() > 0) {
				currentBillLatePaymentChargDt = ((LatePaymentChargeStructure) lpscEntityList.get(0)).getLpscDate();
			}

			// Sorting oldest first makes payments settle the oldest structures first.
			if (lpscEntityList.size() > 0)
				Collections.sort(lpscEntityList, new CmLpscSort());

			// More than one structure uses the over-90-day rate; one or none uses the under-91-day
			// rate.
			if (lpscEntityList.size() > 1) {
				defineRate = this.moreThan90DaysInterest;
			} else {
				defineRate = this.lessThan91DaysInterest;
			}
			LPCRate = defineRate;
			BigDecimal retrieveSaAmount = BigDecimal.ZERO;
			// Frozen payment segment transactions of the SA not flagged as not-in-arrears, from
			// payment events dated on or after the newest bill date, oldest creation first.
			Query<QueryResultRow> ftQry = createQuery(
				"from FinancialTransaction ft"
				+ "\twhere ft.serviceAgreement=:saId"
				+ "\tand ft.financialTransactionType =:ftTypeFlg1"
				+ "    and ft.isNotInArrears =:ftNotInArr"
				+ "\tand ft.isFrozen=:frozenSw"
				+ "\tand ft.siblingId in (select paySeg.id from PaymentSegment paySeg, Payment pay, PaymentEvent payEvt"
				+ "\t\t\t\t\t\twhere payEvt.id=pay.paymentEvent.id"
				+ "\t\t\t\t\t\tand paySeg.payment.id=pay.id"
				+ "\t\t\t\t\t\tand payEvt.paymentDate >=:startDate)");
			ftQry.bindDate("startDate", billCompleteDTTM);
			ftQry.bindLookup("ftTypeFlg1", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
			ftQry.bindEntity("saId", (SimpleKeyedBusinessEntity) sa);
			ftQry.bindBoolean("frozenSw", Bool.TRUE);
			ftQry.bindBoolean("ftNotInArr", Bool.FALSE);
			ftQry.addResult("ftId", "ft.id");
			ftQry.addResult("creationDateTime", "ft.creationDateTime");
			ftQry.orderBy("creationDateTime", 1);
			List<QueryResultRow> ftList = ftQry.list();
			
			BigDecimal prevAdjustmentAmt = BigDecimal.ZERO;
			BigDecimal currAdjustmentAmt = BigDecimal.ZERO;
			BigDecimal lastAdjustmentAmt = BigDecimal.ZERO;
			BigDecimal iterationOutatanding_ = BigDecimal.ZERO;
			CmLpsc_Id iterationId_ = CmLpsc_Id.NULL;
			Iterator<LatePaymentChargeStructure> cmLpscIterator;
			// Without payments, each structure is charged outstanding times rate times days,
			// divided by 30 and by 100. Days run from the bill date for PREVIOUS or CURRENT, and
			// from the LPSC date for LAST. 1000 at rate 1.5 over 30 days gives 15.
			if (ftList.size() == 0) {
				Iterator<LatePaymentChargeStructure> lpscItr = lpscEntityList.iterator();
				while (lpscItr.hasNext()) {
					LatePaymentChargeStructure lpsc = lpscItr.next();
					if (lpsc.getLatePaymentChargeSw().equals(Bool.FALSE)) {
						// After a removal, a new iterator restarts from the head of the shortened
						// list, so the loop never advances an iterator over a list changed under
						// it.
						lpscEntityList.remove(lpsc);
						lpscItr = lpscEntityList.iterator();
					} else {

						if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.PREVIOUS)
								|| lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT)) {
							DateInterval factor = getSystemDateTime().getDate()
									.difference(billCompleteDTTM);
							BigDecimal lpscAmt = lpsc.getOutstandingAmount().getAmount()
									.multiply(defineRate).multiply(new BigDecimal(factor.getTotalDays()))
									.divide(new BigDecimal(30)).divide(new BigDecimal(100));
							lpsc.setLpscAmount(new Money(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR),
									new Currency_Id("INR")));
							if (lpscAmt.compareTo(new BigDecimal("0.00")) > 0) {
								LPCAmt = LPCAmt.add(lpscAmt);
							}
						} else {
							DateInterval factor = getSystemDateTime().getDate()
									.difference(currentBillLatePaymentChargDt);
							BigDecimal lpscAmt = lpsc.getOutstandingAmount().getAmount()
									.multiply(defineRate).multiply(new BigDecimal(factor.getDays()))
									.divide(new BigDecimal(30)).divide(new BigDecimal(100));
							lpsc.setLpscAmount(new Money(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR),
									new Currency_Id("INR")));
							if (lpscAmt.compareTo(new BigDecimal("0.00")) > 0) {
								LPCAmt = LPCAmt.add(lpscAmt);
							}
						}
						
						lpscEntityList.remove(lpsc);
						lpscItr = lpscEntityList.iterator();
					}
				}

			} else {
				// Each payment, oldest first, settles structures in LPSC date order. A payment at
				// least as large as a structure is charged up to its creation date on that
				// outstanding amount and removes the structure. A smaller payment is charged on
				// its own amount and lowers the outstanding amount. A payment of 700 against 500
				// and 400 settles the first and leaves 200 outstanding on the second.
				Iterator<QueryResultRow> ftListIterator = ftList.iterator();
				while (ftListIterator.hasNext()) {
					QueryResultRow ftRow = ftListIterator.next();
					FinancialTransaction_Id ftId = (FinancialTransaction_Id) ftRow.get("ftId");
					FinancialTransaction ft = ftId.getEntity();
					
					BigDecimal currentAmt = ft.getCurrentAmount().getAmount().abs();
					cmLpscIterator = lpscEntityList.iterator();
					while (cmLpscIterator.hasNext()) {
						LatePaymentChargeStructure lpsc = cmLpscIterator.next();
						BigDecimal x = lpsc.getOutstandingAmount().getAmount().abs();
						if (currentAmt.abs().compareTo(x) >= 0) {
							if (lpsc.getLatePaymentChargeSw().equals(Bool.TRUE)) {
								BigDecimal dateFactor = BigDecimal.ZERO;
								if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT)
										|| lpsc.getPrevCurrFlgLookup()
												.equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
									dateFactor = new BigDecimal(ft.getCreationDateTime().getDate()
											.difference(billCompleteDTTM).getTotalDays());
								} else if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.LAST)) {
									dateFactor = new BigDecimal(ft.getCreationDateTime().getDate()
											.difference(currentBillLatePaymentChargDt).getTotalDays());
								}
								currentAmt = currentAmt.subtract(x);
								BigDecimal adjustmentAmount = x.multiply(dateFactor).multiply(defineRate)
										.divide(new BigDecimal(30)).divide(new BigDecimal(100));
								if (adjustmentAmount.compareTo(new BigDecimal("0.00")) > 0) {
									LPCAmt = LPCAmt.add(adjustmentAmount);
								}
							} 
							
							lpscEntityList.remove(lpsc);
							cmLpscIterator = lpscEntityList.iterator();
						}
						else {
							if (lpsc.getLatePaymentChargeSw().equals(Bool.TRUE)) {
								BigDecimal dateFactor = BigDecimal.ZERO;
								if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT)
										|| lpsc.getPrevCurrFlgLookup()
												.equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
									dateFactor = new BigDecimal(ft.getCreationDateTime().getDate()
											.difference(billCompleteDTTM).getTotalDays());
								} else if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.LAST)) {
									dateFactor = new BigDecimal(ft.getCreationDateTime().getDate()
											.difference(currentBillLatePaymentChargDt).getTotalDays());
								}

								BigDecimal adjustmentAmount = (currentAmt).multiply(dateFactor).multiply(defineRate)
										.divide(new BigDecimal(30)).divide(new BigDecimal(100));
								if (adjustmentAmount.compareTo(new BigDecimal("0.00")) > 0) {
									LPCAmt = LPCAmt.add(adjustmentAmount);
								}
							} 
							lpsc.setOutstandingAmount(new Money(x.subtract(currentAmt), new Currency_Id("INR")));
							break;
						}
					}
				}
				logger.info(new StringBuilder("Total SA Amount payed in this month:").append(retrieveSaAmount.toString()).toString());
				// Structures still open after all payments are charged up to today, as in the
				// no-payment branch.
				Iterator<LatePaymentChargeStructure> lpscItr = lpscEntityList.iterator();
				while (lpscItr.hasNext()) {
					LatePaymentChargeStructure lpsc = lpscItr.next();
					if (lpsc.getLatePaymentChargeSw().equals(Bool.FALSE)) {
						lpscEntityList.remove(lpsc);
						lpscItr = lpscEntityList.iterator();
					} else {
						if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.PREVIOUS)
								|| lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT)) {
							DateInterval factor = getSystemDateTime().getDate()
									.difference(billCompleteDTTM);
							BigDecimal lpscAmt = lpsc.getOutstandingAmount().getAmount()
									.multiply(defineRate).multiply(new BigDecimal(factor.getTotalDays()))
									.divide(new BigDecimal(30)).divide(new BigDecimal(100));
							
							lpsc.setLpscAmount(new Money(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR),
									new Currency_Id("INR")));
							if (lpscAmt.compareTo(new BigDecimal("0.00")) > 0) {
								LPCAmt = LPCAmt.add(lpscAmt);
							}
						} else {
							DateInterval factor = getSystemDateTime().getDate()
									.difference(currentBillLatePaymentChargDt);
							BigDecimal lpscAmt = lpsc.getOutstandingAmount().getAmount()
									.multiply(defineRate).multiply(new BigDecimal(factor.getDays()))
									.divide(new BigDecimal(30)).divide(new BigDecimal(100));
							
							lpsc.setLpscAmount(new Money(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR),
									new Currency_Id("INR")));
							if (lpscAmt.compareTo(new BigDecimal("0.00")) > 0) {
								LPCAmt = LPCAmt.add(lpscAmt);
							}
						}
						
						lpscEntityList.remove(lpsc);
						lpscItr = lpscEntityList.iterator();
					}
				}
			}
			logger.info("LPCAmt, LPCRate ");
			logger.info(new StringBuilder(String.valueOf(LPCAmt.floatValue())).append(", ")
					.append(LPCRate.floatValue()).toString());
			// Both results are floored to two decimals.
			calculatedLpscAmounts[0] = LPCAmt.setScale(2, BigDecimal.ROUND_FLOOR);
			calculatedLpscAmounts[1] = LPCRate.setScale(2, BigDecimal.ROUND_FLOOR);
			logger.info("End of LPSC calculation ********");
			return calculatedLpscAmounts;
		}

		/**
		 * Rate chosen by calculateLPC and used in every charge it computes.
		 */
		BigDecimal defineRate = BigDecimal.ZERO;
		private PrevCurrFlgLookup getFiscalYear(Date date) {
			PrevCurrFlgLookup returnCurrFlgLookup = PrevCurrFlgLookup.constants.CURRENT;
			Date previousFiscalYearStartDate = new Date(this.getSystemDateTime().addYears(-2).getYear(),
					Month.APRIL, 1);
			Date previousFiscalYearEndDate = new Date(this.getSystemDateTime().addYears(-1).getYear(),
					Month.MARCH, 31);
			Date currentFiscalYearStartDate = new Date(this.getSystemDateTime().addYears(-1).getYear(),
					Month.APRIL, 1);
			Date currentFiscalYearEndDate = new Date(this.getSystemDateTime().getYear(), Month.MARCH, 31);

			// Comparisons include the start and end days of a window. With a
			// system date in 2024 the current window is 1 Apr 2023 to 31 Mar 2024 and the previous
			// is 1 Apr 2022 to 31 Mar 2023; anything before the previous start is PREVIOUS, and
			// any other date keeps the CURRENT default.
			if (date.compareTo(currentFiscalYearStartDate) >= 0
					&& date.compareTo(currentFiscalYearEndDate) <= 0) {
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
		 * Returns the SA's current balance on the bill and its arrears. The balance is charges
		 * billed on this bill plus historical corrections (zero for a credit-note bill) plus
		 * adjustments made under another parent. Arrears are the bill SA snapshot current amount
		 * minus that balance, so a snapshot of 1700 with a balance of 500 gives 1200.
		 */
		private BigDecimal[] retiveArrearAmount(ServiceAgreement serviceAgreement,
				SQLResultRow ftRow) {
			BigDecimal[] returnCurrentAndArrear = new BigDecimal[]{BigDecimal.ZERO,
		              	BigDecimal.ZERO};
			BigDecimal currentBalanceOfSA = BigDecimal.ZERO;
			BigDecimal currentChargesOfLastBillsOfSA = BigDecimal.ZERO;
			BigDecimal arrearsInLastBill = BigDecimal.ZERO;
			String billId_ = ftRow.getString("BILL_ID");
			Bill lastBill = new Bill_Id(billId_).getEntity();
			Query<Money> saCurrentBillChargs = createQuery(
							"from FinancialTransaction ft " + " where ft.financialTransactionType in (:bs, :bx) "
									+ " and ft.billId=:bill " + " and ft.parentId=:bill "
									+ " and ft.serviceAgreement=:sa");
					saCurrentBillChargs.bindEntity("bill", lastBill);
					saCurrentBillChargs.bindLookup("bs",
							FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
					saCurrentBillChargs.bindLookup("bx",
							FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);
					saCurrentBillChargs.bindEntity("sa", serviceAgreement);
					saCurrentBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");
					// The sum comes back as Money through the addResult column, and its amount is
					// taken.
					BigDecimal currentBillingCharges = saCurrentBillChargs.firstRow().getAmount();
					
					// get historical Billing charges (historical bill correction)
					BigDecimal historicalBillingCorrectionsOfSA = BigDecimal.ZERO;
					Query<Money> saHistoricalBillChargs = createQuery(
							"from FinancialTransaction ft "
									+ " where ft.financialTransactionType in (:bs, :bx) "
									+ " and ft.billId=:bill " + " and ft.parentId !=:bill "
									+ " and ft.serviceAgreement=:serviceAgreement ");
					saHistoricalBillChargs.bindEntity("serviceAgreement",serviceAgreement);
					saHistoricalBillChargs.bindEntity("bill", lastBill);
					saHistoricalBillChargs.bindLookup("bs",	FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
					saHistoricalBillChargs.bindLookup("bx",
							FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);
					saHistoricalBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");
					if (notNull(lastBill.getCrNoteFromBillId())){
						historicalBillingCorrectionsOfSA = BigDecimal.ZERO;
					}else{
						historicalBillingCorrectionsOfSA = saHistoricalBillChargs
									.firstRow().getAmount();
					}
					// get the Non-bill Charges =(Adjustments)
					Query<Money> saNonBillChargs = createQuery(
							"from FinancialTransaction ft "
									+ " where ft.financialTransactionType in (:ad, :ax) "
									+ " and ft.billId=:bill " + " and ft.parentId !=:bill "
									+ " and ft.serviceAgreement=:sa");
					saNonBillChargs.bindEntity("bill", lastBill);
					saNonBillChargs.bindLookup("ad",
							FinancialTransactionTypeLookup.constants.ADJUSTMENT);
					saNonBillChargs.bindLookup("ax",
							FinancialTransactionTypeLookup.constants.ADJUSTMENT_CANCELLATION);
					saNonBillChargs.bindEntity("sa", serviceAgreement);
					saNonBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");
					BigDecimal nonBillingCharges = saNonBillChargs.firstRow().getAmount();
					
					// sum the current balance of SA
					currentBalanceOfSA = currentBillingCharges.add(
							historicalBillingCorrectionsOfSA).add(nonBillingCharges);
					// get the last bill charges
					Query<BillSaBalanceSnapshot> currentChargesOnSA = createQuery(
							"from BillSaBalanceSnapshot billSa "
									+ " where billSa.id.bill=:bill "
									+ " and billSa.id.serviceAgreement=:sa ");
					currentChargesOnSA.bindEntity("bill", lastBill);
					currentChargesOnSA.bindEntity("sa", serviceAgreement);
					BillSaBalanceSnapshot billSa = currentChargesOnSA.firstRow();
					currentChargesOfLastBillsOfSA = billSa.getCurrentAmount().getAmount();
					arrearsInLastBill = currentChargesOfLastBillsOfSA.subtract(currentBalanceOfSA);
					logger.info("currentBalanceOfSA: " + currentBalanceOfSA);
					logger.info("arrearsInLastBill: " + arrearsInLastBill);
					
			returnCurrentAndArrear[0] = currentBalanceOfSA;
			returnCurrentAndArrear[1] = arrearsInLastBill;

			return returnCurrentAndArrear;
		}

		// bills with frozen or canceled segments of the SA that have not been credited, newest first
		private List<SQLResultRow> extractBillsOfSa(
				ServiceAgreement serviceAgreement) {
			// A bill is left out when a completed bill names it as its credit-note source. Bills
			// are ordered by completion time, not by bill date.
			PreparedStatement extractBill = createPreparedStatement(
					" SELECT * FROM CI_BILL "
							+ " WHERE EXISTS (SELECT 1 FROM CI_BSEG WHERE CI_BSEG.BILL_ID = CI_BILL.BILL_ID "
							+ " AND CI_BSEG.SA_ID = :saId "
							+ " AND CI_BSEG.BSEG_STAT_FLG in (:bsegStatus, :bsegStatus1)) "
							+

							" AND NOT EXISTS (SELECT 1 FROM CI_BILL BILL1  "
							+ "\t\t\t\t\tWHERE BILL1.CR_NOTE_FR_BILL_ID = CI_BILL.BILL_ID"
							+ "\t\t\t\t\tAND BILL1.BILL_STAT_FLG = 'C') "
							+ " ORDER BY COMPLETE_DTTM DESC ");
			extractBill.bindId("saId", serviceAgreement.getId());
			extractBill.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
			extractBill.bindLookup("bsegStatus1", BillSegmentStatusLookup.constants.CANCELED);
			return extractBill.list();
		}

		// bills of the SA together with the arrears date of their financial transactions, newest first
		private List<SQLResultRow> extractBillsOfSaWithArrearDate(
				ServiceAgreement serviceAgreement) {
			PreparedStatement extractBill = createPreparedStatement(
					" SELECT bill.BILL_ID, bill.ACCT_ID, bill.BILL_STAT_FLG, bill.BILL_DT, bill.DUE_DT, bill.CRE_DTTM, bill.COMPLETE_DTTM, "
							+ " bill.LATE_PAY_CHARGE_SW, bill.LATE_PAY_CHARGE_DT, bill.ALLOW_REOPEN_SW, bill.NEXT_CR_RVW_DT, bill.CR_NOTE_FR_BILL_ID, "
							+ " bill.ALT_BILL_ID, bill.APAY_CRE_DT, bill.APAY_AMT, bill.ARCHIVE_SW, bill.APAY_STOP_USER_ID, "
							+ " bill.APAY_STOP_DTTM, bill.APAY_STOP_AMT, bill.APAY_STOP_CRE_DT, bill.DOC_ID, bill.DOC_TYPE_FLG, "
							+ " bill.OFFCYC_BGEN_ID, ft.ars_dt as ARS_DT "
							+ " FROM CI_BILL bill, CI_FT ft "
							+ " WHERE EXISTS (SELECT 1 FROM CI_BSEG WHERE CI_BSEG.BILL_ID = bill.BILL_ID "
							+ " AND CI_BSEG.SA_ID = :saId ) "
							+ " AND ft.bill_id = bill.bill_id "
							+ " ORDER BY COMPLETE_DTTM DESC ");
			extractBill.bindId("saId", serviceAgreement.getId());

			return extractBill.list();
		}

		class BillSegmentRegisterReadSort implements Comparator {

		    @Override
		    public int compare(Object first, Object second) {
			BillSegmentRegisterRead dt1 = null;
			BillSegmentRegisterRead dt2 = null;
			dt1 = (BillSegmentRegisterRead) first;
			dt2 = (BillSegmentRegisterRead) second;
			// Compares second to first, so reads sort by end read date, newest first.
			return dt2.getEndReadDateTime().compareTo(dt1.getEndReadDateTime());
		    }
		}

		class MeterLocationHistorySort implements Comparator {
			@Override
			public int compare(Object first, Object second) {
				MeterLocationHistory h1 = null;
				MeterLocationHistory h2 = null;
				h1 = (MeterLocationHistory) first;
				h2 = (MeterLocationHistory) second;
				return (h1.getLocationDateTime().compareTo(h2.getLocationDateTime()));
			}
		}

		private BigInteger[] provOptVal = new BigInteger[]{BigInteger.ZERO,	BigInteger.ZERO};
		private BigInteger[] avgOptVal = new BigInteger[]{BigInteger.ZERO, BigInteger.ZERO};
		private String tariffType;

		// joins the address lines and wraps them into chunks of at most 40 characters separated by ';'
		private String displayAddress(String adresses1, String adresses2, String adresses3, String adresses4){
			String addConcat= adresses1.concat(adresses2).concat(adresses3).concat(adresses4);
			String finalString = "";
			StringBuffer stBuffer = new StringBuffer();
			StringBuffer stBuffer1 = new StringBuffer();
			String[] arr = addConcat.split(" ");
			int len = arr.length;
			for(int i=0;i<len; i++) {
				// A word that would push the chunk past 40 characters closes it with ";" and
				// starts the next. The joining space is not counted, so words of 25 and 15
				// characters share a 41-character chunk.
				if ((stBuffer.length() + arr[i].length())> 40) {
					stBuffer1.append(stBuffer);
					stBuffer1.append(";");
					finalString = stBuffer1.toString();
					stBuffer = new StringBuffer();
					stBuffer.append(arr[i]);
				} else {
					if (stBuffer.length()!= 0)
						stBuffer.append(" " );
					stBuffer.append(arr[i]);
				}

			}
			if (stBuffer.length()!= 0) {
				stBuffer1.append(stBuffer);
			}
			finalString = stBuffer1.toString();
			return finalString;
		}


		private BigDecimal getInstallmentAmount(ServiceAgreement_Id paSAId) {
		    Money agreedInstallmentAmount = Money.ZERO;
		    Date installmentStartDate = null;
		    Money currentBalance = Money.ZERO;
		    Money payoffBalance = Money.ZERO;
		    
		    Query<ServiceAgreementRecurringCharge> rch = createQuery("");

		    List<ServiceAgreementRecurringCharge> sarchList = rch.list();

		    for (ServiceAgreementRecurringCharge saRcHist : sarchList) {
		      agreedInstallmentAmount = saRcHist.getRecurringChargeAmount();

		      installmentStartDate = saRcHist.fetchIdEffectiveDate();
		    }
		    Query<FinancialTransaction> ftQuery1 = createQuery(" from FinancialTransaction ft where  ft.serviceAgreement=:paSa ");
		    ftQuery1.bindId("paSa", paSAId);

		    List<FinancialTransaction> ftList = ftQuery1.list();

		    for (FinancialTransaction transaction : ftList) {
		      currentBalance = transaction.getCurrentAmount();
		      payoffBalance = transaction.getPayoffAmount();
		    }
		    return new BigDecimal("");
		  }

		/**
		 * Finds the latest-ending segment of the SA whose bill's BILLTYPE is not PROV. A segment
		 * whose bill has no BILLTYPE does not match the join.
		 */
		private void getLastNonProvBsegEndDT(ServiceAgreement sa){
			String LAST_NON_PROV_BSEG_ENDDT_QUERYSTR = " from BillSegment bseg, BillCharacteristic billChar " +
					 " where bseg.billId = billChar.id.bill " +
					 " and billChar.id.characteristicType=:billType " +
					 " and  billChar.characteristicValue<>:charValue "+
					 " and bseg.serviceAgreement=:saId";
			CharacteristicType_Id charTypeId = new CharacteristicType_Id("BILLTYPE");
			Query<QueryResultRow> lastNonProvBsegQuery = createQuery(LAST_NON_PROV_BSEG_ENDDT_QUERYSTR);
			lastNonProvBsegQuery.bindEntity("billType", charTypeId.getEntity());
			lastNonProvBsegQuery.bindStringProperty("charValue",BillCharacteristic.properties.characteristicValue, "PROV" );
			lastNonProvBsegQuery.bindId("saId",sa.getId());
			lastNonProvBsegQuery.addResult("bsegEndDt", "bseg.endDate");
			lastNonProvBsegQuery.addResult("bsegId", "bseg.id");
			lastNonProvBsegQuery.orderBy("bsegEndDt", -1);
			// With no matching segment the fields are not reset: they keep the defaults set for this
			// unit or the values from an earlier SA of the same account.
			if(lastNonProvBsegQuery.listSize()>0){
				QueryResultRow LastNonProvBsegRow = lastNonProvBsegQuery.firstRow();
				this.lastNonProvBsegDt = (Date) LastNonProvBsegRow.get("bsegEndDt");
				this.lastNonProvBsegId = (BillSegment_Id)LastNonProvBsegRow.get("bsegId");
			}

		}

 /**
  * Takes the first character of each SOLREBT value, so "YES" gives "Y". With several rows the last
  * one returned wins, and with none the result is "N".
  */
 private String getSolarRebateData(Premise_Id premiseId){
      
      String SOLAR_REBET_QUERY = "select CHAR_VAL from CI_PREM_CHAR where CHAR_TYPE_CD ='SOLREBT' and  prem_id=:premId";

      PreparedStatement selectStatement = createPreparedStatement(SOLAR_REBET_QUERY);
      selectStatement.bindId("premId", premiseId);
      String charValue = "N";
      List<SQLResultRow> rows = selectStatement.list();
      for (SQLResultRow seqrow : rows) {
        charValue = seqrow.getString("CHAR_VAL").toString().trim();
        charValue = charValue.substring(0, 1);
      }
      return charValue;
    }
 /**
  * Removes characters outside 0x00 to 0x7F, so "Café" becomes "Caf". Null is returned unchanged,
  * and each change is logged at info level.
  */
 private String removeNonASCIIChar(String text){
     if (notNull(text)) {
       logger.info("Before remove Text >>>>>>>>>>>>>" + text);
       text = text.replaceAll("[^\\x00-\\x7F]", "");
       logger.info("After remove Text >>>>>>>>>>>>>" + text);
     }
     return text;
   }

 // get the mobile number with the lowest sequence among the person's phones
 private String getUserPhoneNumber(Person person){
      String mobileNum="";
      PersonPhones perPhones = person.getId().getEntity().getPhones();
      int seq=0;
      int countMob=0;
      int seqOldMob=1;
      // The first MOB phone seeds the result; a later MOB phone replaces it only when its sequence
      // is lower. MOB phones at sequences 3 and then 1 give the number at sequence 1. The type
      // code is compared case-insensitively, and no MOB phone gives an empty string.
      for (PersonPhone pPh: perPhones ){
        seq=pPh.fetchIdSequence().intValue();
        String phoneTypeCode = pPh.getPhoneType().getId().getIdValue();
        phoneTypeCode=phoneTypeCode.trim();

        if ("MOB".equalsIgnoreCase(phoneTypeCode)){
          countMob++;

          if(countMob==1){
            seqOldMob = seq;
            mobileNum =pPh.getPhone();
          }

          if (seqOldMob>seq){
            seqOldMob=seq;
            mobileNum=pPh.getPhone();
          }
        }
      }
      
      return mobileNum;
}

	}

}
