/*
 * Extracts e-bill data for each account of a bill cycle into CM_EBILL_EXTR rows, with one batch
 * work unit per account. getJobWork lists the cycle's accounts and finds the single initialised
 * binder pre-check record whose window covers the process date. It attaches that record's id to
 * every work unit and stamps the binder process with this run's batch number.
 * Worker.executeWorkUnit skips accounts already extracted for that pre-check and runs a database
 * validation. It then gathers customer, premise, service agreement, meter, read, payment, deposit
 * and adjustment data into a pending row for each service point. Each failed check instead writes
 * an error row carrying a message and ends the unit.
 */
package com.norritec.cm.domain.eBilling.batch;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.api.lookup.DataSetStatusLookup;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristics;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_DTO;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_Id;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.eBilling.mo.cmEbillExtr.CmEbillExtr_DTO;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.sbm.bussComp.SbmConstants;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Job-level half of the batch: it builds the list of work units and updates the binder process,
 * while the per-account extraction runs in the nested Worker.
 */
public class CmEbillExtrBatch extends CmEbillExtrBatch_Gen {
	/**
	 * Static, so the nested Worker logs through this same logger.
	 */
	public static Logger logger = LoggerFactory.getLogger(CmEbillExtrBatch.class);
	/**
	 * Electric service type code; getEligibleSA compares each SA type's service type to it, and
	 * the master SA queries bind it.
	 */
	private static final String SERVICE_TYPE_CD = "E";
	/**
	 * Static, so its value is shared by every instance; getMasterServiceAgreement assigns it just
	 * before binding it into its query.
	 */
	private static ServiceType_Id serviceTypeId;
	String billCycCode = null;
	BillCycle_Id billCycCd = null;

	// Get Job Work
	public JobWork getJobWork() {
		logger.info("***Into Get Gob Work***");
		Cmchkpradt_Id cmchkpradt_Id = null;
		// The bill cycle comes from the run parameters, and every account on it becomes one work
		// unit.
		BillCycle_Id billCycCd = getParameters().getBillCycCd().getId();
		logger.info("BillCycle Code*** " + billCycCd.getIdValue().trim());
		logger.info("Batch Control id*** " + this.getBatchControlId().getIdValue());
		logger.info("Batch Number*** " + this.getBatchNumber());
		logger.info("Batch Re run Number*** " + this.getBatchRerunNumber());
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		// With no accounts on the cycle the run gets an empty work list, and neither the pre-check
		// lookup nor the binder process update happens; the update also needs a process id
		// parameter.
		List<Account_Id> acctIdList = getAccountIdList(billCycCd);
		if (acctIdList.size() > 0) {
			// Looked up once for the whole run, so every work unit carries the same pre-check id;
			// when no binder matches, an error is added and null is attached to each unit.
			cmchkpradt_Id = getPreChekId(billCycCd);
			for (Account_Id accId : acctIdList) {
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				// The account id is the unit's primary id; executeWorkUnit reads it back with a
				// cast to Account_Id.
				threadWorkUnit.setPrimaryId(accId);
				// Stored under the key "preAdtId", the same literal executeWorkUnit uses to read
				// it back, so the two must stay identical.
				threadWorkUnit.addSupplementalData("preAdtId", cmchkpradt_Id);
				threadWorkUnitList.add(threadWorkUnit);
			}
			/* Start CM-This code update the Batch Number and Batch Control in Initialise the Binder Processing */
			if (notNull(getParameters().getProcessId()))
				updBatchNumCmInitBinder(getParameters().getProcessId().getId(), this.getBatchNumber());
			/* End CM-This code update the Batch Number and Batch Control in Initialise the Binder Processing */
		}
		// The framework turns the list into the job's work; an empty list yields a run with
		// nothing to process.
		return this.createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	// This Block of Code Fetches the Account List Linked to Bill Cycle
	private List<Account_Id> getAccountIdList(BillCycle_Id billCycCd) {

		// HQL that selects only the ids of accounts whose bill cycle is the given one.
		StringBuilder getAccId = new StringBuilder();
		getAccId.append(" " + "FROM Account acc");
		getAccId.append(" " + "WHERE");
		getAccId.append(" " + "acc.billCycleId = :billCycCd");
		Query getAccIdQuery = createQuery(getAccId.toString());
		getAccIdQuery.bindId("billCycCd", billCycCd);
		getAccIdQuery.addResult("acctId", "acc.id");
		// Returned in query order; an empty list when the cycle has no accounts, which getJobWork
		// treats as nothing to do.
		List<Account_Id> accIdList = getAccIdQuery.list();
		logger.info("accIdList  size " + accIdList.size());
		return accIdList;
	}

	// This Block of Code Fetches the Pre Audit Id from Init Binder Pre Audit
	// Details Table
	private Cmchkpradt_Id getPreChekId(BillCycle_Id billCycleId) {
		// Stays null when no binder row matches; getJobWork still attaches that null to each work
		// unit.
		Cmchkpradt_Id preChkId = null;
		StringBuffer binderPreAuditDetailsMapQuery = new StringBuffer();
		// Matches pre-check rows of this cycle in the initialised binder status whose window
		// contains the process date, inclusive at both ends; e.g. a window ending on the process
		// date still matches.
		binderPreAuditDetailsMapQuery.append("From Cmchkpradt  chk");
		binderPreAuditDetailsMapQuery.append(" where chk.billCycle = :billCycleCode");
		binderPreAuditDetailsMapQuery.append(" and chk.binderStatus = :binderStatus");
		binderPreAuditDetailsMapQuery.append(" and chk.windowStartDate <= :currentDate");
		binderPreAuditDetailsMapQuery.append(" and chk.windowEndDate >= :currentDate");
		Query<QueryResultRow> extractBinderPreAuditDetails = createQuery(binderPreAuditDetailsMapQuery.toString());
		extractBinderPreAuditDetails.bindId("billCycleCode", billCycleId);
		extractBinderPreAuditDetails.bindLookup("binderStatus", BinderStatusLookup.constants.INIT_BINDER);
		extractBinderPreAuditDetails.bindDate("currentDate", getProcessDateTime().getDate());
		extractBinderPreAuditDetails.addResult("binderInitDttm", "chk.binderInitDttm");
		extractBinderPreAuditDetails.addResult("id", "chk.id");
		// Binder initialisation time descending, so when several windows overlap firstRow picks
		// the most recently initialised binder.
		extractBinderPreAuditDetails.orderBy("binderInitDttm", -1);
		QueryResultRow queryResult = extractBinderPreAuditDetails.firstRow();
		if (notNull(queryResult)) {
			preChkId = (Cmchkpradt_Id) queryResult.get("id");
		} else {
			logger.info(
					"There is no initialized binder for this Bill CYCLE CD : " + billCycleId.getIdValue().trim());
			// Adds a validation error to the batch in addition to the log line; the method still
			// returns null.
			addError(MessageRepository.initBinderValidation());
		}
		return preChkId;
	}

	public void updBatchNumCmInitBinder(CmInitialBindersProcess_Id bindersProcess_Id, BigInteger batchNmbr) {

		// The entity's DTO is changed and written back with setDTO below; the new values only
		// reach the entity through that call.
		CmInitialBindersProcess_DTO cmInitialBindersProcess_DTO = bindersProcess_Id.getEntity()
				.getDTO();
		CmInitialBindersProcess cmInitialBindersProcess = bindersProcess_Id.getEntity();
		try {
			cmInitialBindersProcess_DTO.setBatchNumber(batchNmbr);
			// Stores the trimmed batch control id alongside the run's batch number.
			cmInitialBindersProcess_DTO.setBatchControl(this.getBatchControlId().getIdValue().trim());
			// The alias status description is set to the literal "R" each time this update runs.
			cmInitialBindersProcess_DTO.setAliasStatusDescr("R");
			cmInitialBindersProcess.setDTO(cmInitialBindersProcess_DTO);
		} catch (Exception e) {
			logger.error("Exception from updBatchNumCmInitBinder: " + e.getLocalizedMessage());
		}
	}

	// Class Worker
	public Class<CmEbillExtrBatch.Worker> getThreadWorkerClass() {

		// Names the nested Worker as the class that processes the work units built in getJobWork.
		return Worker.class;

	}

	// Inherit Thread Worker
	public static class Worker extends CmEbillExtrBatchWorker_Gen {

		// Create Execution Strategy for Worker Method
		public ThreadExecutionStrategy createExecutionStrategy() {

			return new CommitEveryUnitStrategy(this);
		}

		// Execute Work Unit for one Account
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			// Created per work unit; supplies the high and low consumption values for KWH and KVAH
			// registers.
			CmCommonUtilsPreAdt cmCommonUtilsPreAdt = new CmCommonUtilsPreAdt();
			logger.info("Into Execute WorkUnit Method****");
			// variable declaration
			MathContext mc = new MathContext(50);
			// Register values and sequences live outside the service point loop; they are reset
			// for each service point before its reads are scanned.
			BigDecimal kwRead = null;
			BigDecimal highKwhRead = BigDecimal.ZERO;
			BigDecimal highKvahRead = BigDecimal.ZERO;
			BigDecimal lowKvahRead = BigDecimal.ZERO;
			BigDecimal lowKwhRead = BigDecimal.ZERO;
			BigDecimal kvahRead = null;
			BigDecimal kvaRead = null;
			BigDecimal kwhRead = null;
			BigInteger kwSeq = null;
			BigInteger kvahSeq = null;
			BigInteger kvaSeq = null;
			BigInteger kwhSeq = null;
			String sdoid = null;

			// get account id and precheck id from work unit
			Account_Id acctId = (Account_Id) unit.getPrimaryId();
			// Any exception below is caught at the end of the method, logged, and the unit still
			// returns true, so the run goes on with the next account.
			try {

				// Must be read with the same key getJobWork used; it holds null when no binder
				// matched.
				Cmchkpradt_Id cmchkpradt_Id = (Cmchkpradt_Id) unit.getSupplementallData("preAdtId");
				// Bill cycle entity of the account, used later only to look up the sdo id.
				BillCycle billCylCd = acctId.getEntity().getBillCycleId().getEntity();
				logger.info("**** Account_Id *****=" + acctId.getIdValue().trim());
				logger.info("**** Pre_Chk_Id *****=" + cmchkpradt_Id.getIdValue().trim());
				// An existing CM_EBILL_EXTR row for this account and pre-check id, of any status,
				// turns the unit into a no-op, so rerunning the batch for the same binder does not
				// extract an account twice.
				Boolean duplCheck = isRecordExist(acctId, cmchkpradt_Id);
				if (!duplCheck) {

					// Calls the database validation function for this account and
					// pre-check id; a 'Y' flag stores an error record
					PreparedStatement selectPrepareStatement = null;
					String excp_flag = null;
					String excp_msg = "";
					// The database table function returns excp_flg and excp_msg columns; only its
					// first row is read.
					selectPrepareStatement = createPreparedStatement(
							"Select excp_flg, excp_msg from table(cisadm.cm_app_service.cm_ebill_validate(:AcctId,:PreChkId))");
					// Both ids are bound as trimmed strings.
					selectPrepareStatement.bindString("AcctId", acctId.getIdValue().trim(), "ACCT_ID");
					selectPrepareStatement.bindString("PreChkId", cmchkpradt_Id.getIdValue().trim(), "PRE_CHK_ID");
					QueryResultRow rowcases = (QueryResultRow) selectPrepareStatement.firstRow();
					// With no row back, or a flag other than Y, the account passes validation and
					// extraction goes on.
					if (notNull(rowcases)) {
						excp_flag = rowcases.getString("EXCP_FLG");
						logger.info(" *** excp_flag *** = " + excp_flag);
						// Trim and a case-insensitive compare mean "y " also counts as a failed
						// validation.
						if (excp_flag.trim().equalsIgnoreCase("Y")) {
							excp_msg = rowcases.getString("EXCP_MSG");
							logger.info(" *** excp_msg *** = " + excp_msg);
							// This error row holds only account, pre-check id, bill cycle,
							// message, error status and creation time.
							CmEbillExtr_DTO ebillExtrDTO = new CmEbillExtr_DTO();
							ebillExtrDTO.setAccountId(acctId.getIdValue().trim());
							ebillExtrDTO.setPreChkID(cmchkpradt_Id.getIdValue().trim());
							ebillExtrDTO.setBillCycle(this.getParameters().getBillCycCd().getId().getIdValue());
							ebillExtrDTO.setErrorMsg(excp_msg);
							ebillExtrDTO.setStatusFlag(DataSetStatusLookup.constants.ERROR.value().trim());
							ebillExtrDTO.setCreationDateTime(getProcessDateTime());
							// newEntity inserts the row, and returning right after ends this
							// account's work before any meter or payment lookup.
							ebillExtrDTO.newEntity();
							return true;
						}
					}
					// This Block fetches the main customer's details used in
					// the CM_EBILL_EXTR Table
					ListFilter<AccountPerson> accountPersonFilter = acctId.getEntity().getPersons()
							.createFilter(" where this.isMainCustomer='Y'");
					// The main customer is the account person flagged isMainCustomer Y; with
					// several flagged, the filter's first row is used.
					Person_Id perId = accountPersonFilter.firstRow().getId().getPerson().getId();
					String mobileNumber = null;
					String email = null;
					// Address parts, the joined address and the premise characteristic values
					// default to a single space, which is what an account without a mailing
					// premise keeps.
					String address1 = " ";
					String address2 = " ";
					String address3 = " ";
					String address4 = " ";
					String postal = " ";
					String city = " ";
					String state = " ";
					String country = " ";
					String acctAddress = " ";
					String premiseCharVal = " ";
					String premiseCharValPanch = " ";
					String premiseCharValVill = " ";
					Set perPhoneSet = perId.getEntity().getPhones().asSet();
					email = CommonUtils.CheckNull(perId.getEntity().getEmailAddress()).trim();
					// Every phone of type MOB, compared case-insensitively after trim, overwrites
					// mobileNumber, so the last one iterated is kept; with none it stays null.
					for (Iterator i = perPhoneSet.iterator(); i.hasNext();) {
						PersonPhone phoneNo = (PersonPhone) i.next();
						if ("MOB".equalsIgnoreCase(phoneNo.getPhoneType().getId().getIdValue().trim()))
							mobileNumber = phoneNo.getPhone().toString().trim();
					}
					// This Block fetches father Name Details from PERSON_CHAR
					// Table and
					// Assign it to fthrname
					String fthrname = getPerChar(perId, new CharacteristicType_Id("FATHERNM").getIdValue());
					// This Block fetches the UID card number of the person and
					// Assign It to peridnbr
					IdType_Id idtype = new IdType_Id("UID CARD");
					// Person ids are looked up by the composite key of person and id type; the
					// code treats a null entity as no such id and keeps a single space.
					PersonId_Id perId_Id = new PersonId_Id(perId, idtype);
					String peridnbr = " ";
					if (!isNull(perId_Id.getEntity())) {
						peridnbr = perId_Id.getEntity().getPersonIdNumber().trim();
						logger.info("  @@@@ UIDperidnbr =  " + peridnbr);
					}

					// Same lookup for the KNO id type, with the same single-space default.
					IdType_Id idtypeKNO = new IdType_Id("KNO");
					PersonId_Id knoperId_Id = new PersonId_Id(perId, idtypeKNO);
					String knoperidnbr = " ";
					if (!isNull(knoperId_Id.getEntity())) {
						knoperidnbr = knoperId_Id.getEntity().getPersonIdNumber().trim();
						logger.info("  @@@@ knoperidnbr =  " + knoperidnbr);
					}

					String town = getTown(acctId);
					// Address fields and the MTYPE, CMPANCH and CMVILL characteristic values are
					// filled only when the account has a mailing premise.
					Premise prem = acctId.getEntity().getMailingPremiseId().getEntity();
					if (notNull(prem)) {
						address1 = prem.getAddress1().trim();
						address2 = prem.getAddress2().trim();
						address3 = prem.getAddress3().trim();
						address4 = prem.getAddress4().trim();
						postal = prem.getPostal().trim();
						city = prem.getCity().trim();
						state = prem.getState().trim();
						country = prem.getCountryId().getIdValue().trim();
						// Trimmed parts are joined with bare commas and empty parts are kept; e.g.
						// "A1", "", "", "", "P", "C", "S", "X" give "A1,,,,P,C,S,X".
						acctAddress = address1.concat(",").concat(address2).concat(",").concat(address3).concat(",")
								.concat(address4).concat(",").concat(postal).concat(",").concat(city).concat(",")
								.concat(state).concat(",").concat(country);

						// Each characteristic type is loaded by id first; a type missing from the
						// system leaves its value at a single space instead of failing.
						CharacteristicType characteristicType = new CharacteristicType_Id(
								"MTYPE").getEntity();
						if (notNull(characteristicType))
							premiseCharVal = getPremiseCharVal(characteristicType, prem.getId());

						CharacteristicType characteristicTypePanch = new CharacteristicType_Id(
								"CMPANCH").getEntity();
						if (notNull(characteristicTypePanch))
							premiseCharValPanch = getPremiseCharVal(characteristicTypePanch, prem.getId());
						logger.info("  *** Panchayat Code*** =  " + premiseCharValPanch);

						CharacteristicType characteristicTypeVill = new CharacteristicType_Id(
								"CMVILL").getEntity();
						if (notNull(characteristicTypeVill))
							premiseCharValVill = getPremiseCharVal(characteristicTypeVill, prem.getId());
						logger.info("  @@@@ Village Code =  " + premiseCharValVill);
					}

					// Newest master electric SA in an accepted status; null leads to the "No
					// eligible SA" error row further down.
					ServiceAgreement_Id masterSaId = getEligibleSA(acctId);
					// Looked up per unit from the account's bill cycle; null becomes a single
					// space so the later trim calls on it have a value.
					sdoid = getSdoId(billCylCd);
					if (isNull(sdoid))
						sdoid = " ";
					if (!isNull(masterSaId)) {
						// Only the SA's service points whose reads are used with '+' or '-' are
						// returned.
						List<ServiceAgreementServicePoint> saspList = getEffectiveSP(masterSaId);
						ServicePoint sp = null;
						if (saspList.size() > 0) {
							// Sorted by start date and time, oldest first, so service points are
							// handled in the order they were linked to the SA.
							Collections.sort(saspList, new SaSpComparatorByStartDttm());
							// Each service point that yields full meter and read data adds one
							// pending row and the loop moves on; the first that fails a check
							// writes an error row and returns, so later service points of the
							// account get no row.
							for (Iterator iterator = saspList.iterator(); iterator.hasNext();) {
								ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) iterator
										.next();
								sp = sasp.getServicePoint();
								if (!isNull(sp)) {
									// Current meter installed at the service point, from raw SQL;
									// null when nothing is installed or the query fails.
									WeakHashMap<String, Object> meterDetails = fetchMeterDetails(sp.getId(),
											acctId.getEntity());
									if (notNull(meterDetails)) {
										// Converted with toString, so these lines rely on
										// fetchMeterDetails having filled every key it puts.
										String badgeNumber = meterDetails.get("badge_nbr").toString().trim();
										String serialNbr = meterDetails.get("serial_nbr").toString().trim();
										String mfg_cd = meterDetails.get("mfgcd").toString().trim();
										// Read under SbmConstants.CurrentMeterConfigId, the same
										// key fetchMeterDetails writes.
										MeterConfiguration_Id meterConfigId = (MeterConfiguration_Id) meterDetails
												.get(SbmConstants.CurrentMeterConfigId);
										String mtrTypeCd = meterDetails.get("mtr_type_cd").toString().trim();
										String model_cd = meterDetails.get("modelcd").toString().trim();
										logger.info("  @@@@ modelCd =  " + model_cd);
										if (!isNull(meterConfigId)) {
											// Meter status and configuration type are read from
											// the configuration's entity and stored on the pending
											// row.
											MeterStatusLookup mtrStsFlg = (meterConfigId
													.getEntity()).getMeter().getMeterStatus();
											String mtrConfgCd = meterConfigId.getEntity()
													.getMeterConfigurationType().getId().getIdValue();
											MeterRead_Id meterReadId = null;
											MeterReadRegisterReads registerReads = null;
											// Previous meter read from the CMPREVMTRRD business
											// service for this account and configuration; null
											// sends the unit to the "no meter read ID" error row.
											meterReadId = fetchPrevMRId(acctId, meterConfigId);
											if (!isNull(meterReadId)) {
												// Reset per service point so an earlier service
												// point's values cannot reach this row; units absent
												// from this read stay null, and high and low values
												// stay zero.
												kwRead = null; kvahRead = null; kvaRead = null; kwhRead = null;
												kwSeq = null; kvahSeq = null; kvaSeq = null; kwhSeq = null;
												highKwhRead = BigDecimal.ZERO; lowKwhRead = BigDecimal.ZERO;
												highKvahRead = BigDecimal.ZERO; lowKvahRead = BigDecimal.ZERO;
												registerReads = meterReadId.getEntity()
														.getRegisterReads();
												// Registers are classified by unit code, compared
												// case-insensitively after trim; with two reads of
												// the same unit, the last one iterated wins.
												for (RegisterRead read : registerReads) {
													if ("KWH".equalsIgnoreCase(read.getRegister().getUnitOfMeasure()
															.getId().getIdValue().trim())) {
														// High and low consumption come back under the keys
														// "High Consumption" and "Low Consumption", fetched
														// for the KWH and KVAH registers only.
														Map<String, Object> highLowValueMap = cmCommonUtilsPreAdt
																.getHighLowConsumptionFrBs(sp.getId(),
																		read.getRegister(),
																		getProcessDateTime(), masterSaId);
														highKwhRead = (BigDecimal) highLowValueMap
																.get("High Consumption");
														lowKwhRead = (BigDecimal) highLowValueMap
																.get("Low Consumption");
														kwhRead = read.getRegisterReading();
														kwhSeq = read.getRegister().getSeq();
													}
													// KW and KVA registers contribute only their reading
													// and register sequence, with no high or low values.
													if ("KW".equalsIgnoreCase(read.getRegister().getUnitOfMeasure()
															.getId().getIdValue().trim())) {
														kwRead = read.getRegisterReading();
														kwSeq = read.getRegister().getSeq();
													}
													if ("KVAH".equalsIgnoreCase(read.getRegister().getUnitOfMeasure()
															.getId().getIdValue().trim())) {
														Map<String, Object> highLowValueMap = cmCommonUtilsPreAdt
																.getHighLowConsumptionFrBs(sp.getId(),
																		read.getRegister(),
																		getProcessDateTime(), masterSaId);
														highKvahRead = (BigDecimal) highLowValueMap
																.get("High Consumption");
														lowKvahRead = (BigDecimal) highLowValueMap
																.get("Low Consumption");
														kvahRead = read.getRegisterReading();
														kvahSeq = read.getRegister().getSeq();
													}
													if ("KVA".equalsIgnoreCase(read.getRegister().getUnitOfMeasure()
															.getId().getIdValue().trim())) {
														kvaRead = read.getRegisterReading();
														kvaSeq = read.getRegister().getSeq();
													}
												}
												// Digit pattern per unit of the meter's registers; a
												// unit with no register keeps "000".
												Map<String, String> registrationDetailsMap = getRegisterDetails(
														meterConfigId);
							                        logger.info("new changes start");
							                        
							                        
							                        // Payment fields default to the amount string "0.00"
							                        // and a null date when the account has no frozen
							                        // payment up to today.
							                        Money amnt = null;
							    					String payamt="0.00";
							    					Date payDt = null;
							    					String mf = null;
							    					String msd = null;
							    					String acd = null;
							    					BigDecimal nonECharge=null;
							    					CmEbillExtr_DTO ebillExtrDTO = new CmEbillExtr_DTO();
					                        //***** get payment details ****
					                        Query<PaymentEvent> payEvt =  getPayments(acctId);
									        logger.info("get payment done");		    						
						    				// The query is only run here; a null row keeps the
						    				// defaults above.
						    				QueryResultRow row = (QueryResultRow) payEvt.firstRow();
						    				if(notNull(row))
						    				{
						    					 amnt = row.getMoney("payamt");
						    					 payDt = row.getDate("payEventDt");
						    					 payamt = amnt.getAmount().toString().trim();
						    					 logger.info("**** Payment amt  ****"+payamt);
						    				}	
						    				
						    				 
													                        
								    		//******Security amount fetch	
					                        WeakHashMap<String, Object> listOfSa = fetchServiceAgreements(acctId);              //getting all SA IDs
											                          
											// Meter security: fetchServiceAgreements groups all
											// SAs of the account, then the frozen transactions on
											// MT-S-E and MT-S-NE SAs are summed, made positive and
											// rounded half up to whole units; e.g. -1250.50 gives
											// "1250.50" and then 1251.
											msd = fetchArrearsSaWise(((String)listOfSa.get("MTRSEC_SA_COMMA_SEPERATED")));
											BigDecimal mtrsecrty = new BigDecimal(msd).setScale(0, BigDecimal.ROUND_HALF_UP);
				 		                                                     
											//******ACD amount fetch
											acd = fetchArrearsSaWise(((String)listOfSa.get("ACD_SA_COMMA_SEPERATED")));              //getting SA ids from map
											// ACD deposit is the same sum over every SA whose type
											// starts with ACD; an account without such SAs gets
											// "0", so 0.
											BigDecimal acdamt = new BigDecimal(acd).setScale(0, BigDecimal.ROUND_HALF_UP);
											logger.info("***  ACD DONE   ****");
					                        //************MF CALCULATION**********
					                        WeakHashMap<String, Object> regInfo = fetchRegistersInformation(meterConfigId);
								            // Register constants of this configuration: the final
								            // constant comes from the KVAH register, else KWH.
								            // Without either, mf stays null and the row's
								            // multiplying factor is stored as null.
								            if(notNull(regInfo.get("register_constant_final")))
								            {
								            	// install_const is the current meter history's
								            	// install constant read in fetchMeterDetails.
								            	mf = calculateMF(meterDetails.get("install_const").toString().trim(),(String) regInfo.get("register_constant_final"));
								            	
								            }
								            logger.info("*** MF ****= "+mf);
								            
								            //****** Non energy charge from EST, ACD and MSD adjustments ************
								            WeakHashMap<String,String> map = fetchAdjustmentsAndArrearsSAWise(acctId);
								            // Rebuilds the SA grouping and its adjustment and
								            // arrear sums; only three entries are used here, and
								            // an empty map leaves nonECharge null.
								            if(!map.isEmpty())
								            {
											BigDecimal estadj = new BigDecimal(map.get("EST_ADJUSTMENT")); 	
											logger.info("NON E CHARG estadj****"+estadj);
											BigDecimal acdadj = new BigDecimal(map.get("ACD_ADJUSTMENT")); 	
											logger.info("NON E CHARG acdadj****"+acdadj);
											BigDecimal msadj = new BigDecimal(map.get("MTRSEC_ADJUSTMENT")); 	
											logger.info("NON E CHARG msadj****"+msadj);
											// Non-energy charge is the open adjustment sum on
											// EST-E SAs plus ACD-prefixed SAs plus MT-S-E and
											// MT-S-NE SAs; e.g. 100 + 0 + -40 gives 60.
											nonECharge = (estadj.add(acdadj,mc).add(msadj,mc));
											logger.info("NON E CHARG ****"+nonECharge);
								            }		    		
									
																	
										logger.info("**** Start Populating Data ****");	
											
											//populate data in CM_EBILL_EXTR Table
											ebillExtrDTO.setAccountId(acctId.getIdValue().trim());
											// The pending row combines the values gathered above;
											// register values and sequences are those of the
											// current service point only.
											ebillExtrDTO.setEmailAddress(email);
											ebillExtrDTO.setAddress1(acctAddress.trim());
											ebillExtrDTO.setBadgeNumber(badgeNumber);
											ebillExtrDTO.setServicePointId(sp.getId().getIdValue());
											ebillExtrDTO.setBillCycle(this.getParameters().getBillCycCd().getId().getIdValue());
											ebillExtrDTO.setCreationDateTime(getProcessDateTime());
											ebillExtrDTO.setEntityName(perId.getEntity().getPersonPrimaryName());
											// Only the first remark in the set's iteration order
											// is stored; with no remarks the field stays unset.
											Set remarkSet = meterReadId.getEntity().getRemarks().asSet();
											if (!remarkSet.isEmpty())
												ebillExtrDTO.setMeterReaderRemark(((MeterReadRemark) remarkSet.iterator().next()).getId().getMeterReaderRemarkId().getIdValue());
											// The read date and time comes from the same previous
											// meter read whose registers were scanned.
											ebillExtrDTO.setReadDateTime(meterReadId.getEntity().getReadDateTime());
											ebillExtrDTO.setFatherName(fthrname);
											ebillExtrDTO.setPhone(mobileNumber);
											ebillExtrDTO.setSerialNumber(serialNbr);
											ebillExtrDTO.setMeterConfigurationId(meterConfigId.getIdValue());
											ebillExtrDTO.setMeterConfigurationType(mtrConfgCd);
											ebillExtrDTO.setMeterStatus(mtrStsFlg);
											ebillExtrDTO.setManufacturer(mfg_cd);
											ebillExtrDTO.setRegReadKva(kvaRead);
											ebillExtrDTO.setRegReadKvah(kvahRead);
											ebillExtrDTO.setRegReadKWH(kwhRead);
											ebillExtrDTO.setRegReadKw(kwRead);
											ebillExtrDTO.setHighKvah(highKvahRead);
											ebillExtrDTO.setHighKwh(highKwhRead);
											ebillExtrDTO.setLowKvah(lowKvahRead);
											ebillExtrDTO.setLowKwh(lowKwhRead);
											ebillExtrDTO.setReadSeqKVA(kvaSeq);
											ebillExtrDTO.setReadSeqKVAH(kvahSeq);
											ebillExtrDTO.setReadSeqKW(kwSeq);
											ebillExtrDTO.setReadSeqKWH(kwhSeq);
											// Digit patterns are parsed as integers: the default
											// "000" becomes 0, while "152" stays 152.
											ebillExtrDTO.setRegReadDtlKw(new BigInteger(registrationDetailsMap.get("KW")));
											ebillExtrDTO.setRegReadDtlKwh(new BigInteger(registrationDetailsMap.get("KWH")));
											ebillExtrDTO.setRegReadDtlKva(new BigInteger(registrationDetailsMap.get("KVA")));
											ebillExtrDTO.setRegReadDtlKvah(new BigInteger(registrationDetailsMap.get("KVAH")));
											// A missing sdo id, held as a single space, is stored
											// trimmed.
											ebillExtrDTO.setSdo(sdoid.trim());
											// Pending status marks a complete extract row, as
											// opposed to the error rows written on each failure
											// path.
											ebillExtrDTO.setStatusFlag(DataSetStatusLookup.constants.PENDING.value().trim());
											ebillExtrDTO.setPreChkID(cmchkpradt_Id.getIdValue());
											ebillExtrDTO.setMeterReadId(meterReadId.getIdValue());
											// Stored as a string, the "0.00" default when no
											// payment was found.
											ebillExtrDTO.setPaymentAmount(payamt);
											ebillExtrDTO.setPaymentDate(payDt);
											ebillExtrDTO.setAcdAmt(acdamt);
											ebillExtrDTO.setMtrSecurity(mtrsecrty);
											// A blank mf, from a missing constant or a parse
											// failure in calculateMF, is stored as null; otherwise
											// the integer string becomes a decimal.
											ebillExtrDTO.setMf(StringUtilities.isBlankOrNull(mf) ? null : new BigDecimal(mf));
											ebillExtrDTO.setNonEnergyCharge(nonECharge);
											ebillExtrDTO.setAadharId(peridnbr);
											ebillExtrDTO.setMeterType(mtrTypeCd);
											ebillExtrDTO.setModel(model_cd);
											ebillExtrDTO.setOpticalPort(" ");
											ebillExtrDTO.setKNO(knoperidnbr);
											ebillExtrDTO.setTown(town);
											ebillExtrDTO.setCustomerClass(acctId.getEntity().getCustomerClass().getId().getIdValue().trim());
											// The master SA's type code is stored trimmed.
											ebillExtrDTO.setMasterSaType(masterSaId.getEntity().getServiceAgreementType().fetchIdSaType().trim());
											// Sanction load is cut, not rounded, to three
											// decimals; e.g. 12.34567 is stored as 12.345, and an
											// SA without a KW contract value gives 0.000.
											ebillExtrDTO.setLoad(getSanctionLoad(masterSaId).setScale(3, BigDecimal.ROUND_DOWN));
											// Window dates and the binder initialisation time are
											// copied from the pre-check record the job found.
											ebillExtrDTO.setWindowStartDate(cmchkpradt_Id.getEntity().getWindowStartDate());
							    			ebillExtrDTO.setWindowEndDate(cmchkpradt_Id.getEntity().getWindowEndDate());
											ebillExtrDTO.setBinderInitDttm(cmchkpradt_Id.getEntity().getBinderInitDttm());
											// The MTYPE premise characteristic value goes into the
											// phase field; the panchayat and village fields take
											// the CMPANCH and CMVILL values.
											ebillExtrDTO.setPhase(premiseCharVal.trim());
											ebillExtrDTO.setPanchayatCode(premiseCharValPanch.trim());
											ebillExtrDTO.setVillageCode(premiseCharValVill.trim());
											ebillExtrDTO.newEntity();
																						
											logger.info("*** POPULATE DONE: for acct= "+acctId.getIdValue().trim());	
										} else {
											// Reached when the business service returned no
											// previous read; unlike the pending row, this row
											// carries only identifiers, location, contact details
											// and the message.
											logger.info("*** There is no meter read ID  for meter config : "+ meterConfigId);
											CmEbillExtr_DTO ebillExtrDTO = new CmEbillExtr_DTO();
											ebillExtrDTO.setAccountId(acctId.getIdValue().trim());
											ebillExtrDTO.setPreChkID(cmchkpradt_Id.getIdValue().trim());
											ebillExtrDTO.setSdo(sdoid.trim());
											ebillExtrDTO.setStatusFlag(DataSetStatusLookup.constants.ERROR.value().trim());
											ebillExtrDTO.setEmailAddress(email);
											ebillExtrDTO.setAddress1(acctAddress.trim());
											ebillExtrDTO.setBadgeNumber(badgeNumber);
											ebillExtrDTO.setServicePointId(sp.getId().getIdValue());
											ebillExtrDTO.setBillCycle(this.getParameters().getBillCycCd().getId().getIdValue());
											ebillExtrDTO.setCreationDateTime(getProcessDateTime());
											ebillExtrDTO.setEntityName(perId.getEntity().getPersonPrimaryName());
											ebillExtrDTO.setErrorMsg("There is no meter read ID  for meter config="+meterConfigId.getIdValue().trim());
											ebillExtrDTO.newEntity();
											return true;
										}
									} else {
										// Reached when the meter details map held no meter
										// configuration id.
										logger.info("*** There is no meter config for SP : "+ sp.getId());
										CmEbillExtr_DTO ebillExtrDTO = new CmEbillExtr_DTO();
										ebillExtrDTO.setAccountId(acctId.getIdValue().trim());
										ebillExtrDTO.setPreChkID(cmchkpradt_Id.getIdValue().trim());
										ebillExtrDTO.setSdo(sdoid.trim());
										ebillExtrDTO.setStatusFlag(DataSetStatusLookup.constants.ERROR.value().trim());
										ebillExtrDTO.setEmailAddress(email);
										ebillExtrDTO.setAddress1(acctAddress.trim());
										ebillExtrDTO.setBadgeNumber(badgeNumber);
										ebillExtrDTO.setServicePointId(sp.getId().getIdValue());
										ebillExtrDTO.setBillCycle(this.getParameters().getBillCycCd().getId().getIdValue());
										ebillExtrDTO.setCreationDateTime(getProcessDateTime());
										ebillExtrDTO.setEntityName(perId.getEntity().getPersonPrimaryName());
										ebillExtrDTO.setErrorMsg("There is no meter config for SP="+sp.getId().getIdValue().trim());
										ebillExtrDTO.newEntity();
										return true;
									}
								} else {
									// Reached when no current meter install was found for the
									// service point or the lookup failed; the badge number is
									// unknown here, so it is not set.
									logger.info("*** No Meter info found for sp_id = "	+ sp.getId());
									CmEbillExtr_DTO ebillExtrDTO = new CmEbillExtr_DTO();
									ebillExtrDTO.setAccountId(acctId.getIdValue().trim());
									ebillExtrDTO.setPreChkID(cmchkpradt_Id.getIdValue().trim());
									ebillExtrDTO.setSdo(sdoid.trim());
									ebillExtrDTO.setStatusFlag(DataSetStatusLookup.constants.ERROR.value().trim());
									ebillExtrDTO.setEmailAddress(email);
									ebillExtrDTO.setAddress1(acctAddress.trim());
									ebillExtrDTO.setServicePointId(sp.getId().getIdValue());
									ebillExtrDTO.setBillCycle(this.getParameters().getBillCycCd().getId().getIdValue());
									ebillExtrDTO.setCreationDateTime(getProcessDateTime());
									ebillExtrDTO.setEntityName(perId.getEntity().getPersonPrimaryName());
									ebillExtrDTO.setErrorMsg("No Meter info found for sp_id="+sp.getId().getIdValue().trim());
									ebillExtrDTO.newEntity();
									return true;
								}
							} else {
								// Reached when the SA service point has no service point entity,
								// so no service point id can be stored.
								logger.info("*** There is no SP against SASP : "+ sasp.getId());
								CmEbillExtr_DTO ebillExtrDTO = new CmEbillExtr_DTO();
								ebillExtrDTO.setAccountId(acctId.getIdValue().trim());
								ebillExtrDTO.setPreChkID(cmchkpradt_Id.getIdValue().trim());
								ebillExtrDTO.setSdo(sdoid.trim());
								ebillExtrDTO.setStatusFlag(DataSetStatusLookup.constants.ERROR.value().trim());
								ebillExtrDTO.setEmailAddress(email);
								ebillExtrDTO.setAddress1(acctAddress.trim());
								ebillExtrDTO.setBillCycle(this.getParameters().getBillCycCd().getId().getIdValue());
								ebillExtrDTO.setCreationDateTime(getProcessDateTime());
								ebillExtrDTO.setEntityName(perId.getEntity().getPersonPrimaryName());
								ebillExtrDTO.setErrorMsg("There is no SP against SASP="+sasp.getId().getIdValue().trim());
								ebillExtrDTO.newEntity();
								return true;
							}
							}
							// Only reached after every service point in the list produced a
							// pending row.
							return true;
						} else {
							// The master SA exists but has no service point whose reads are used
							// with '+' or '-'.
							logger.info("*** There is no sa_sp_id against this saId ***"
									+ masterSaId);
							CmEbillExtr_DTO ebillExtrDTO = new CmEbillExtr_DTO();
							ebillExtrDTO.setAccountId(acctId.getIdValue().trim());
							ebillExtrDTO.setPreChkID(cmchkpradt_Id.getIdValue().trim());
							ebillExtrDTO.setSdo(sdoid.trim());
							ebillExtrDTO.setStatusFlag(DataSetStatusLookup.constants.ERROR.value().trim());
							ebillExtrDTO.setEmailAddress(email);
							ebillExtrDTO.setAddress1(acctAddress.trim());
							ebillExtrDTO.setBillCycle(this.getParameters().getBillCycCd().getId().getIdValue());
							ebillExtrDTO.setCreationDateTime(getProcessDateTime());
							ebillExtrDTO.setEntityName(perId.getEntity().getPersonPrimaryName());
							ebillExtrDTO.setErrorMsg("There is no sa_sp_id against this saId="+masterSaId.getIdValue().trim());
							ebillExtrDTO.newEntity();
							return true;
						}
					} else {
						// No SA of the account passed the status, service type and MASTERSA checks
						// in getEligibleSA.
						logger.info("***No eligible SA ID exist for acct ID :"+ acctId);
						CmEbillExtr_DTO ebillExtrDTO = new CmEbillExtr_DTO();
						ebillExtrDTO.setAccountId(acctId.getIdValue().trim());
						ebillExtrDTO.setPreChkID(cmchkpradt_Id.getIdValue().trim());
						ebillExtrDTO.setSdo(sdoid.trim());
						ebillExtrDTO.setStatusFlag(DataSetStatusLookup.constants.ERROR.value().trim());
						ebillExtrDTO.setEmailAddress(email);
						ebillExtrDTO.setAddress1(acctAddress.trim());
						ebillExtrDTO.setBillCycle(this.getParameters().getBillCycCd().getId().getIdValue());
						ebillExtrDTO.setCreationDateTime(getProcessDateTime());
						ebillExtrDTO.setEntityName(perId.getEntity().getPersonPrimaryName());
						ebillExtrDTO.setErrorMsg("No eligible SA ID exist for acct ID="+acctId.getIdValue().trim());
						ebillExtrDTO.newEntity();
						return true;
					}
								
				} else {
					// Already extracted for this binder pre-check, so nothing is written and the
					// unit counts as done.
					logger.info("***Already record exist for acct ID :"+ acctId.getIdValue().trim()+" and preChkId:"+ cmchkpradt_Id.getIdValue().trim());
					return true;
				}
			} catch (Exception e) {
				// acctId is assigned before the try, so it is still available for this message.
				logger.info("*** Error in executeWorkUnit for acctId ="+ acctId);
				logger.info("*** Error in executeWorkUnit ***" + e.getMessage());
				return true;
			}
		}

		// SaSp Comparator By Start Date Time
		private class SaSpComparatorByStartDttm implements Comparator {
			/**
			 * Orders SA service points by start date and time, ascending; each must have a start
			 * value, since both are dereferenced.
			 */
			public int compare(Object obj1, Object obj2) {
				DateTime dt1 = ((ServiceAgreementServicePoint) obj1).getStartDateTime();
				DateTime dt2 = ((ServiceAgreementServicePoint) obj2).getStartDateTime();
				return dt1.compareTo(dt2);
			}
		}

		// This Block of Code Fetches the Service Agreement Service Points
		// of the SA that use reads ('+' or '-')
		private List<ServiceAgreementServicePoint> getEffectiveSP(ServiceAgreement_Id saId) {
			// The query filters only on the SA and on read usage '+' or '-'; no date range is
			// applied despite the log text.
			logger.info("------Step 6:Getting effective SP within Read Search Period (RSP) via getEffectiveSP(saId,rspDateRange) method--------");
			StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" " + "from ServiceAgreementServicePoint sasp ");
			qryBuff.append(" " + "where sasp.serviceAgreement=:saId");
			qryBuff.append(" " + "and sasp.howToUseRead in ('+','-')");
			Query<ServiceAgreementServicePoint> qry = createQuery(qryBuff.toString());
			qry.bindId("saId", saId);
			// Returned unordered; executeWorkUnit sorts the list by start date.
			List<ServiceAgreementServicePoint> saspList = qry.list();
			logger.info("*** saspList size ***=" + saspList.size());
			return saspList;
		}

		// This Block of Code Fetches the Person Characters from Person Char
		// Table throws perChar for Specific char type code
		private String getPerChar(Person_Id perId, String perCharType) {
			// Scans all characteristics of the person. Type codes compare case-insensitively after
			// trim, and with several matches the last one iterated wins; "NA" comes back when none
			// matches.
			PersonCharacteristics perChars = perId.getEntity().getCharacteristics();
			logger.info("Person Id:" + perId);
			String fatherName = "NA";
			for (PersonCharacteristic pChar : perChars) {
				if (pChar.fetchIdCharacteristicType().getId().getIdValue().trim()
						.equalsIgnoreCase(perCharType)) {
					// The adhoc value is returned as stored, untrimmed.
					fatherName = pChar.getAdhocCharacteristicValue();
				}
			}
			return fatherName;
		}

		// Find Previous Meter Read
		public MeterRead_Id fetchPrevMRId(Account_Id acctId, MeterConfiguration_Id mtrConfigId) {
			// Sends a CMPREVMTRRD request document with trimmed acctId and mtrConfId elements
			// through BusinessServiceDispatcher and reads the reply's mrId element.
			Document request = DocumentHelper.createDocument();
			Element root1 = request.addElement("CMPREVMTRRD");
			root1.addElement("acctId").addText(acctId.getIdValue().trim());
			root1.addElement("mtrConfId").addText(mtrConfigId.getIdValue().trim());
			Document result = BusinessServiceDispatcher.execute(request);
			Element rootResult = result.getRootElement();
			// dom4j's elementText yields null when the reply has no mrId element, a case the blank
			// check below also covers.
			String mrId = rootResult.elementText("mrId");
			logger.info("Previous MR Id :" + mrId);
			// Returns null when no mrId text comes back, else wraps it. The caller tests the id
			// with isNull before reading it.
			if (StringUtilities.isBlankOrNull(mrId))
				return null;
			return new MeterRead_Id(mrId);
		}
  
		// This Block of Code Fetches the current meter Details Based on Service Point
		public WeakHashMap<String, Object> fetchMeterDetails(ServicePoint_Id servicePoint_Id, Account account) {
			logger.info("Here");
			MeterConfiguration_Id currentMeterConfigurationId = null;
			WeakHashMap<String, Object> fetchMeterDetailsMap = null;
			StringBuffer fetchMeterDetailsQuery = new StringBuffer();
			// Joins service point, meter history, configuration and meter; a history row with no
			// removal time marks a meter still installed, so only current installs qualify.
			fetchMeterDetailsQuery.append("Select sp.sp_id, "
					+ "sp.mr_cyc_cd, "
					+ "sp.mr_rte_cd, "
					+ "his.sp_mtr_hist_id, "
					+ "his.install_const, "
					+ "con.mtr_config_id, "
					+ "mtr.mtr_id, "
					+ "mtr.badge_nbr ,"
					+ "mtr.serial_nbr, "
					+ "mtr.mtr_status_flg, "
					+ "mtr.mtr_type_cd "
					+ ",mtr.mfg_cd, "
					+ "mtr.model_cd ");
			fetchMeterDetailsQuery.append("from ci_sp sp, "
					+ " ci_sp_mtr_hist his, "
					+ "ci_mtr_config con, "
					+ "ci_mtr mtr ");
			fetchMeterDetailsQuery.append("where ");
			fetchMeterDetailsQuery.append("1=1 ");
			fetchMeterDetailsQuery.append("and mtr.mtr_id=con.mtr_id ");
			fetchMeterDetailsQuery.append("and his.removal_dttm is null ");
			fetchMeterDetailsQuery.append("and his.mtr_config_id=con.mtr_config_id ");
			fetchMeterDetailsQuery.append("and sp.sp_id=his.sp_id ");
			fetchMeterDetailsQuery.append("and sp.sp_id=:servicePoint_Id ");
			PreparedStatement preparedStatement = createPreparedStatement(fetchMeterDetailsQuery.toString());
			try {
				preparedStatement.bindId("servicePoint_Id", servicePoint_Id);
				// Only the first row is read; with several current installs at one service point,
				// the choice follows database order.
				SQLResultRow row = preparedStatement.firstRow();
				if (notNull(row)) {
					currentMeterConfigurationId = new MeterConfiguration_Id(row.get("MTR_CONFIG_ID").toString());
					// The map is created only when a row exists, so callers get null for a service
					// point with no installed meter.
					fetchMeterDetailsMap = new WeakHashMap<String, Object>();
					fetchMeterDetailsMap.put(SbmConstants.CurrentMeterConfigId,
							currentMeterConfigurationId);
					fetchMeterDetailsMap.put("mtr_id", row.get("MTR_ID").toString());
					fetchMeterDetailsMap.put("badge_nbr", row.get("BADGE_NBR").toString());
					fetchMeterDetailsMap.put("serial_nbr", row.get("SERIAL_NBR").toString());
					fetchMeterDetailsMap.put("mtr_status_flg", row.get("MTR_STATUS_FLG").toString());
					fetchMeterDetailsMap.put("mtr_type_cd", row.get("MTR_TYPE_CD").toString());
					fetchMeterDetailsMap.put("sp_mtr_hist_id", row.get("SP_MTR_HIST_ID").toString());
					fetchMeterDetailsMap.put("install_const", row.get("INSTALL_CONST").toString());
					fetchMeterDetailsMap.put("mfgcd", row.get("MFG_CD").toString());
					fetchMeterDetailsMap.put("modelcd", row.get("MODEL_CD").toString());
				}
			} catch (Exception e) {
				// Errors are logged and not rethrown; the finally block closes the statement on
				// every path.
				logger.error("Exception from fetchMeterDetails() Function: " + e.getLocalizedMessage());
			} finally {
				
				if (notNull(preparedStatement))
					preparedStatement.close();
			}
			return fetchMeterDetailsMap;
		}

		// Returns the most recently installed Service Point of the premise
		public ServicePoint getServicePoint(Premise_Id premise_Id) {
			// Picks the premise's service point with the latest installation date.
			StringBuffer query= new StringBuffer();
			query.append("From ServicePoint sp where sp.premise = :premise_Id ");
			try {
			Query<QueryResultRow> sp = createQuery(query.toString());
			sp.bindId("premise_Id", premise_Id);
			sp.addResult("id","sp.id");
			sp.addResult("installationDate","sp.installationDate");
			sp.orderBy("installationDate",-1);
			QueryResultRow queryResultRow = sp.firstRow();
		    // With no service point the row is null and this call throws, so the catch returns
		    // null.
		    ServicePoint_Id sp_id = (ServicePoint_Id) queryResultRow.get("id");
			return sp_id.getEntity();
			} catch (Exception e) {
				logger.error("Exception from getServicePoint Function for premiseId " + premise_Id);
				return null;
			}
		}
						

		// This Block of Code Fetches the eligible Service agreement for this
		// accountId
		public ServiceAgreement_Id getEligibleSA(Account_Id acctId) {
			logger.info("----- Getting eligible Service Agreement for this account via getEligibleSA() method--------");
			StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" " + "from ServiceAgreement sa");
			qryBuff.append(" " + "where sa.account = :act_Id");
			// Accepted SA statuses are active, pending start, pending stop and stopped.
			qryBuff.append(" " + "and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3,:statusFlg4)");
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindId("act_Id", acctId);
			qry.bindLookup("statusFlg4", ServiceAgreementStatusLookup.constants.PENDING_START);
			qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
			qry.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
			qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);
			qry.addResult("saId", "sa.id");
			qry.addResult("startDttm", "sa.startDate");
			// Newest start date first, so the loop settles on the most recently started qualifying
			// SA.
			qry.orderBy("startDttm", -1);
			List<QueryResultRow> saList = qry.list();
			logger.info("*** sa List size ***");
			ServiceAgreement_Id saId = null;
			ServiceAgreement_Id eligibleSaId = null;
			QueryResultRow qRow = null;
			if (saList.size() > 0) {
				for (Iterator<QueryResultRow> saIterater = saList.iterator(); saIterater.hasNext();) {
					qRow = saIterater.next();
					// An SA qualifies when its type's service type, trimmed, equals "E" exactly
					// and isMasterServiceAgreement is true; the loop stops at the first such SA.
					saId = (ServiceAgreement_Id) qRow.get("saId");
					// check service type fot Electric E
					if (SERVICE_TYPE_CD
							.equals(saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue()
									.trim())) {
						// check it is master Service Agreement
						if (isMasterServiceAgreement(saId)) {
							eligibleSaId = saId;
							break;
						}
					}
				}
				if (isNull(eligibleSaId)) 
				{
					logger.info("*** Eligible SA id not Found *** for Accont Id*****"+ acctId);
					return eligibleSaId;
				} 
				else 
				{
					logger.info("*** Eligible SA id ***"+ eligibleSaId+"Accont Id*****"+acctId);
					return eligibleSaId;
				}
			} 
			else 
			{
				return eligibleSaId;
			}
		}

		/*
		 * This Block of Code Fetches the Service Agreement Id from Service
		 * Agreement Table for Eligible Service Agreement throw Service Type Id,
		 * Account Id
		 */
		public ServiceAgreement_Id getMasterServiceAgreement(Account acct) {
			// Returns the newest non-sub electric SA of the account in active, pending stop,
			// stopped or closed status, or null when none exists.
			logger.info("*** Start TimeStamp- getMasterServiceAgreement()***"+ getSystemDateTime().getTime());
			StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
			serviceTypeId = new ServiceType_Id(SERVICE_TYPE_CD);
			ServiceAgreement_Id masterElectricSA = null;
			qryBuff.append(" from ServiceAgreement sa,ServiceAgreementType stp ");
			// SA and SA type are joined on the SA type code.
			qryBuff.append(" where sa.serviceAgreementType.id.saType =stp.id.saType ");
			qryBuff.append(" and sa.account =:actId ");
			qryBuff.append(" and stp.serviceType =:serviceType ");
			qryBuff.append(" and stp.isSubServiceAgreement ='N' ");
			qryBuff.append(" and sa.status in (:status1, :status2, :status3, :status4) ");
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindId("actId", acct.getId());
			qry.bindId("serviceType", serviceTypeId);
			qry.bindLookup("status1", ServiceAgreementStatusLookup.constants.ACTIVE);
			qry.bindLookup("status2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
			qry.bindLookup("status3", ServiceAgreementStatusLookup.constants.STOPPED);
			qry.bindLookup("status4", ServiceAgreementStatusLookup.constants.CLOSED);
			qry.addResult("saId", "sa.id");
			qry.addResult("startDate", "sa.startDate");
			qry.orderBy("startDate", -1);
			QueryResultRow row = qry.firstRow();
			if (!isNull(row)) {
				masterElectricSA = (ServiceAgreement_Id) row.get("saId");
			}
			logger.info("*** End TimeStamp- getMasterServiceAgreement()***"+ getSystemDateTime().getTime());
			return masterElectricSA;
		}

		/*
		 * This Block of Code counts the frozen master Bill Segments with
		 * register reads for the Account & SA.
		 */
		public int checkForFirstBillAtAccountSA(Account acct, ServiceAgreement_Id saId) {
			// Counts rows of a join in which each frozen segment appears once per register read,
			// so two segments with three reads each give 6; segments without reads are not
			// counted, and 0 means none matched.
			logger.info("*** Start TimeStamp- checkForFirstBillAtAccount()***"	+ getSystemDateTime().getTime());
			int rowCount = 0;
			StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
			qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead ,Bill bill ");
			qryBuff.append(" where bill.id = bseg.billId ");
			qryBuff.append(" and bseg.id = bsegRead.id.billSegment ");
			qryBuff.append(" and bill.account =:acctId  ");
			qryBuff.append(" and bseg.billSegmentStatus =:statusFlg1 ");
			qryBuff.append(" and bseg.serviceAgreement =:saID ");
			// Only segments whose masterBillSegmentId is a single space are included.
			qryBuff.append(" and bseg.masterBillSegmentId =' ' ");
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindId("acctId", acct.getId());
			qry.bindId("saID", saId);
			qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
			qry.addResult("endDate", "bseg.endDate");
			qry.orderBy("endDate", -1);
			List<QueryResultRow> fList = qry.list();
			if (fList.size() > 0) {
				rowCount = fList.size();
			}
			logger.info("*** End TimeStamp- checkForFirstBillAtAccount()***"+ getSystemDateTime().getTime());
			return rowCount;
		}

		/*
		 * This Block of Code Fetches the Service Agreement Id List from Service
		 * Agreement Table for Eligible Service Agreement throw Service Type Id,
		 * Account Id Sub Service agreement
		 */
		public List<ServiceAgreement_Id> getMasterElectricSA(Account_Id account_Id) {
			// Non-sub SAs of service type E for the account, newest start date first.
			StringBuilder fetchMasterSA = new StringBuilder();
			List<ServiceAgreement_Id> saIdList = null;
			fetchMasterSA.append(" from ServiceAgreement sa,ServiceAgreementType saType  where sa.serviceAgreementType.id.saType = saType.id.saType  and sa.account =:accountId  and saType.serviceType =:serviceType  and saType.isSubServiceAgreement =:isSubServiceAgreement ");
			Query<QueryResultRow> getMasterSA = createQuery(fetchMasterSA.toString());
			getMasterSA.bindId("accountId", account_Id);
			getMasterSA.bindEntity("serviceType",
					(SimpleKeyedBusinessEntity) (new ServiceType_Id(SERVICE_TYPE_CD)).getEntity());
			getMasterSA.bindBoolean("isSubServiceAgreement", Bool.FALSE);
			getMasterSA.addResult("saId", "sa.id");
			getMasterSA.addResult("startdate", "sa.startDate");
			getMasterSA.orderBy("startdate", -1);
			if (getMasterSA.listSize() > 0)
				saIdList = getMasterSA.list("saId", ServiceAgreement_Id.class);
			// Returns null, not an empty list, when the account has no such SA.
			return saIdList;
		}

		/*
		 * This Block of Code Fetches the Frozen BillSegment's Data Throw a Service
		 * Agreement Id From Bill Segment Table
		 */
		public List<BillSegment> getMasterFrozenBillSegments(ServiceAgreement_Id saId) {
			// Lists the SA's frozen bill segments with the result set to the segment id, in no set
			// order; getLatestOKAverageBillSegment reads the elements as BillSegment_Id.
			logger.info("*** Start TimeStamp- getMasterFrozenBillSegments()***"+ getSystemDateTime().getTime());
			StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
			qryBuff.append(" from BillSegment bseg ");
			qryBuff.append(" where bseg.serviceAgreement =:masterSa ");
			qryBuff.append(" and bseg.billSegmentStatus=:statusFlg ");
			Query<BillSegment> qry = createQuery(qryBuff.toString());
			qry.bindId("masterSa", saId);
			qry.bindLookup("statusFlg", BillSegmentStatusLookup.constants.FROZEN);
			qry.addResult("bsegId", "bseg.id");
			List<BillSegment> bSegList = qry.list();
			if (bSegList.size() > 0) {
				Iterator<BillSegment> it = bSegList.iterator();
				logger.info("----------picked binder(BillSegment_Id) are as below -----------");
				while (it.hasNext()) {
					logger.info("****" + it.next());
				}
			}
			logger.info("*** End TimeStamp- getMasterFrozenBillSegments()***"+ getSystemDateTime().getTime());
			System.out.println();
			return bSegList;
		}

		/*
		 * THIS CODE BLOCK IS A COMPARATOR USED TO SORT THE LIST ACCORDING TO
		 * THEIR END DATE
		 */
		private class BillSegIdCompareByEndDt implements Comparator {
			/**
			 * Sorts bill segment ids by end date, newest first, because the second argument's date
			 * is compared with the first's.
			 */
			public int compare(Object obj1, Object obj2) {
				logger.info("object1 end date" + obj1);
				logger.info("object2 end date" + obj2);
				BillSegment_Id date1 = null;
				BillSegment_Id date2 = null;
				date1 = (BillSegment_Id) obj1;
				date2 = (BillSegment_Id) obj2;
				// Each comparison loads both segment entities to read their end dates.
				return date2.getEntity().getEndDate().compareTo(date1.getEntity().getEndDate());
			}
		}

		/*
		 * This Block of Code Fetches the Reading Type Flag of the Bill Segment's
		 * ending Register Read; a read type below 50 marks a Provisional bill
		 */
		public boolean checkProvisionalBill(BillSegment_Id bsegId) {
			logger.info("*** Start TimeStamp- checkProvisionalBill()***"
					+ getSystemDateTime().getTime());
			StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
			// Joins the segment's billed register reads to their ending register read, keeping
			// only rows with measuresPeakQuantity N.
			qryBuff.append(" from BillSegmentRegisterRead bsrd ,RegisterRead reg ");
			qryBuff.append(" where bsrd.endRegisterReadingId = reg.id ");
			qryBuff.append(" and bsrd.id.billSegment = :bsegID ");
			// get the details for those reg reads that have been used for computing
			// final consumption
			qryBuff.append(" and bsrd.measuresPeakQuantity ='N'  ");
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindId("bsegID", bsegId);
			qry.addResult("readTypeFlg", "reg.readType");
			qry.addResult("endReadDttm", "bsrd.endReadDateTime");
			// The latest ending read by end read time decides the result.
			qry.orderBy("endReadDttm", -1);
			QueryResultRow row = qry.firstRow();
			logger.info("value of the fetched object is:" + row.get("readTypeFlg"));
			ReadTypeLookup readTypeFlgLookup = (ReadTypeLookup) row.get("readTypeFlg");
			logger.info("lookup value is--" + readTypeFlgLookup.value());
			// The read type lookup value is parsed as an integer, and values below 50 count as
			// provisional; e.g. "40" gives true and "60" false, while a non-numeric value throws.
			Integer readTypeFlgLookupValue = Integer.parseInt(readTypeFlgLookup.value());
			boolean islastBillProvisionalBill;
			if (readTypeFlgLookupValue < 50) {
				islastBillProvisionalBill = Boolean.TRUE;
			} else {
				islastBillProvisionalBill = Boolean.FALSE;
			}
			logger.info("*** End TimeStamp- checkProvisionalBill()***"+ getSystemDateTime().getTime());
			return islastBillProvisionalBill;
		}

		/*
		 * This Block of Code Find the Bill Revision 2 BR & MR Over Table
		 */
		public MeterRead_Id checkBillRevision2(Bill_Id billId) {
			// Raw SQL joins the bill to its revision and revision meter read rows, keeping BR2
			// revisions with status flag '50'; the first MR_ID returned, in no set order, becomes
			// the result, else null.
			MeterRead_Id mrId = null;
			logger.info("*** Start TimeStamp- checkBillRevision2()***"
					+ getSystemDateTime().getTime());
			StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
			PreparedStatement ps = createPreparedStatement(
					"SELECT  BRMR.MR_ID FROM CM_BREV_BILLS BRBILLS,CM_BREV BR,CM_BREV_MR BRMR WHERE BRBILLS.BR_ID=BR.BR_ID AND BR.BR_ID=BRMR.BR_ID AND BRBILLS.BILL_ID =:billid AND BR.BR_TYPE_FLG = 'BR2' AND BR.BR_STATUS_FLG = '50'");
			ps.bindId("billid", billId);
			List<SQLResultRow> lst = ps.list();
			if (lst.size() > 0) {
				mrId = new MeterRead_Id(lst.get(0).get("MR_ID").toString());
			}
			return mrId;
		}

		/*
		 * This Block of Code returns the first Bill Segment in the list whose
		 * ending Register Read is not Provisional
		 */
		public BillSegment getLatestOKAverageBillSegment(List<BillSegment> billSegments) {
			// Walks the list in its given order and returns the entity of the first segment whose
			// ending read is not provisional; null for an empty list or when every segment is
			// provisional.
			logger.info("*** Start TimeStamp- getLatestOKAverageBillSegment()***"
					+ getSystemDateTime().getTime());
			BillSegment_Id billSegment = null;
			BillSegment billSegmentEntity = null;
			if (billSegments.size() > 0) {
				Iterator<BillSegment> billSegIterator = billSegments.iterator();
				logger.info("----------picked binder(BillSegment_Id) are as below -----------");
				while (billSegIterator.hasNext()) {
					// Each element is read as a BillSegment_Id and passed to checkProvisionalBill,
					// which runs one query per element until a match.
					billSegment = (BillSegment_Id) billSegIterator.next();
					boolean isProvisionalBill = this.checkProvisionalBill(billSegment);
					if (isProvisionalBill == Boolean.FALSE) {
						billSegmentEntity = billSegment.getEntity(); // bill segment Entity.
						break;
					}
				}
			}
			logger.info("*** End TimeStamp- getLatestOKAverageBillSegment()***"
					+ getSystemDateTime().getTime());
			return billSegmentEntity;
		}

		// Returns the Bill Segment's end Meter Read, else the installation Meter Read
		private MeterRead_Id fetchBillSegmentEndRead(BillSegment_Id billSegmentId, MeterConfiguration_Id meterConfigurationId,ServicePoint_Id spId) {

			// Prefers the meter read behind the segment's ending KWH or KVAH read on this
			// configuration; only when there is none does it fall back to the install read.
			MeterRead meterRead = getLastFrozenBillSegmentReadDetail(billSegmentId, meterConfigurationId);
			if (notNull(meterRead))
				return meterRead.getId();

			// The fallback adds an error itself when no install read exists and returns null.
			MeterRead_Id mtrReadId = getMeterInstallationMeterRead(meterConfigurationId,spId);
			return mtrReadId;
		}

		/*
		 * This Block of Code Fetches the starting Meter Read Id of the Service
		 * Agreement Service Point
		 */
		public MeterRead_Id getStartingMeterReadId(ServiceAgreement_Id saId) {
			// Takes the start meter read of the first SA service point row returned, in no set
			// order; with none, an error naming the SA is added and null returned.
			logger.info("*** Start TimeStamp- getStartingMeterReadId()***"
					+ getSystemDateTime().getTime());
			StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
			MeterRead_Id mrId = null;
			qryBuff.append(" from ServiceAgreementServicePoint sasp ");
			qryBuff.append(" where sasp.serviceAgreement=:saId ");
			Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
			qry.bindId("saId", saId);
			qry.addResult("mrId", "sasp.startMeterReadId");
			mrId = qry.firstRow();
			if (isNull(mrId))
				addError(MessageRepository.noStartMrReadValidation(saId.getIdValue()));
			logger.info("*** End TimeStamp- getStartingMeterReadId()***"
					+ getSystemDateTime().getTime());
			return mrId;
		}

		/*
		 * This Block of Code Fetches the latest Meter Read Id of the Meter
		 * Configuration From Meter Read Entity
		 */
		public MeterRead_Id getMeterReadFromMeterConfig_Id(
				MeterConfiguration_Id meterConfig_Id) {
			// Returns the id of the configuration's read with the latest read date and time.
			MeterRead meter = null;
			MeterRead_Id meter_id = null;
			logger.info("*** Start TimeStamp- checkBillRevision2()***"
					+ getSystemDateTime().getTime());
			StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
			qryBuff.append(" from MeterRead mr");
			qryBuff.append(" where mr.meterConfiguration.id =:mrconfig_id");
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindId("mrconfig_id", meterConfig_Id);
			qry.addResult("mr_id", "mr.id");
			qry.addResult("readDateTime", "mr.readDateTime");
			qry.orderBy("readDateTime", -1);
			QueryResultRow row = qry.firstRow();
			meter_id = (MeterRead_Id) row.get("mr_id");
			return meter_id;
		}

		/*
		 * This Block of Code Check the Boolean Value for MasterSA in Service
		 * Agreement Type Characteristic Table of this Service Agreement
		 */
		public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) {
			// Returns true as soon as one characteristic of the SA's type has type MASTERSA and a
			// value of Y after trim. The type code is compared exactly, untrimmed, and the value
			// case-sensitively.
			for (Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator(); saTypeCharIterator.hasNext();) {
				ServiceAgreementTypeCharacteristic saTypeCharistic = saTypeCharIterator.next();
				if (("MASTERSA".equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue()))&& ("Y".equals(saTypeCharistic.getCharacteristicValue().trim()))) 
					return true;
			}
			return false;
		}

		/*
		 * This Block of Code Fetches the Meter Read of the frozen or pending
		 * cancel Bill Segment's ending KWH/KVAH read for the Meter Configuration
		 */
		public MeterRead getLastFrozenBillSegmentReadDetail(BillSegment_Id billSegId, MeterConfiguration_Id mtrConfigId) 
		{
			logger.info("*** Start TimeStamp- getLastFrozenBillSegmentReadDetail()***"	+ getSystemDateTime().getTime());
			MeterRead prevMr =null;
			StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
			qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead , ");
			qryBuff.append(" RegisterRead regRead ,MeterRead mr ");
			qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
			qryBuff.append(" and bsegRead.endRegisterReadingId = regRead.id ");
			qryBuff.append(" and regRead.meterRead = mr.id ");
			qryBuff.append(" and bseg.id = :bsegId ");
			// Only KWH and KVAH billed reads count, on segments that are frozen or pending cancel,
			// taken from reads on the given configuration.
			qryBuff.append(" and bsegRead.unitOfMeasureId in (:Kwh ,:Kvah) ");
			qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
			qryBuff.append(" and mr.meterConfiguration =:mtrConfigId ");
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindId("bsegId", billSegId);
			qry.bindId("mtrConfigId", mtrConfigId);
			qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
			qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
			qry.bindId("Kwh", new UnitOfMeasure_Id("KWH"));
			qry.bindId("Kvah", new UnitOfMeasure_Id("KVAH"));
			qry.addResult("prevMrId", "regRead.meterRead");
			qry.addResult("prevRead", "bsegRead.endRegisterReading");
			qry.addResult("endDate", "bseg.endDate");
			// With several matches, the row with the latest segment end date wins.
			qry.orderBy("endDate", -1);
			QueryResultRow row = qry.firstRow();
			if (!isNull(row))
			{
				// The prevMrId result is the register read's meter read reference, returned as the
				// entity.
				prevMr = (MeterRead) row.get("prevMrId");
			}
			else
				logger.info("***No previous meter read details are available ***");

			logger.info("*** meterReadingInfo ***" + prevMr);
			logger.info("*** End TimeStamp- getLastFrozenBillSegmentReadDetail()***" + getSystemDateTime().getTime());
			return prevMr;

		}

		/*
		 * This Block of Code Fetches the installation Meter Read from the
		 * Service Point Meter History
		 */
		public MeterRead_Id getMeterInstallationMeterRead(MeterConfiguration_Id mtrConfigId, ServicePoint_Id sPointId) 
		{
			logger.info("*** Start TimeStamp- getMeterInstallationMeterRead()***"+ getSystemDateTime().getTime());
			StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
			MeterRead_Id merId = null;
			// Tomorrow's system date as text is spliced into the query, so a history never removed
			// or removed no later than that date string qualifies.
			String sysDate = (getSystemDateTime().getDate().addDays(1)).toString().trim();
			qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
			qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
			qryBuff.append(" and spmtrhist.servicePoint=:spId ");
			qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
			qryBuff.append(" and spmtrevt.spMeterEventType=:meterEvtFlg ");
			qryBuff.append(" and (spmtrhist.removalDateTime is null ");
			qryBuff.append(" or (spmtrhist.removalDateTime <='" + sysDate + "')) ");
			Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
			qry.bindId("spId", sPointId);
			qry.bindId("mtrConfigId", mtrConfigId);
			// Only install events count, and the meter read attached to that event is returned.
			qry.bindLookup("meterEvtFlg", ServicePointMeterEventTypeLookup.constants.INSTALL);
			qry.addResult("mrId", "spmtrevt.meterRead.id");
			merId = qry.firstRow();
			// With no install read, an error naming the service point is added and null is
			// returned.
			if (isNull(merId))
				addError(MessageRepository.noInstallationMrReadValidation(sPointId.getIdValue()));
			logger.info("*** End TimeStamp- getMeterInstallationMeterRead()***"+ getSystemDateTime().getTime());
			return merId;
		}

		// Fetches the SDO id of the bill cycle from the binder detail table
		public String getSdoId(BillCycle billCycleId)
		{
			
			String sdo=null;
			try {
				// Reads sdo_id from cm_binder_detail for the cycle code.
				PreparedStatement sdoid = createPreparedStatement("select sdo_id from cm_binder_detail where bill_cyc_cd=:BCD ");
				  sdoid.bindId("BCD",billCycleId.getId());
				  // The query runs once to test for rows and again for firstRow; with several rows
				  // for a cycle, whichever comes first is used, and null is returned when none
				  // exists or on any exception.
				  if((sdoid.list()).size()>0)
				{
				  sdo=sdoid.firstRow().getString("SDO_ID");
				  logger.info(" sdo via bindetl tbl = "+ sdo);
				 }
				 return sdo;
			 	}	
			 	catch (Exception e) {
			 		logger.error("Exception in getSdoId Function for billCycleCd ="+ billCycleId);
			 		return null;
			 	}
		}

		// Builds the query for the account's frozen payments, summed per payment date
		public Query<PaymentEvent> getPayments(Account_Id acctId) {
			// Returns the query unexecuted; only frozen payments dated up to the current system
			// date, not the process date, are summed per payment date.
			Query query = createQuery(
					"from Payment pay,PaymentEvent pe where pay.paymentStatus = :frozen and pay.account=:acctId and pay.paymentEvent = pe.id and pe.paymentDate<=:currDt group by pe.paymentDate");
			query.bindId("acctId", acctId);
			query.bindLookup("frozen", PaymentStatusLookup.constants.FROZEN);
			query.bindDate("currDt", getSystemDateTime().getDate());
			query.addResult("payamt", "sum(pay.paymentAmount)");
			query.addResult("payEventDt", "pe.paymentDate");
			query.orderBy("payEventDt",-1);
			return query;
		}

		// Sums the frozen financial transactions of the given SAs,
		// leaving out unbilled adjustments
		public String fetchArrearsSaWise(String saIDs)
		{

			// Sums TOT_AMT of frozen financial transactions on the given SAs.
			StringBuffer fetchQuery = new StringBuffer();
			PreparedStatement preparedStatement = null;
			fetchQuery.append("Select ft.BILL_ID billid,ft.TOT_AMT totAmt,ft.FT_TYPE_FLG ftTypeFlg from cisadm.ci_ft ft   ");
			fetchQuery.append("where ft.sa_id in ( ");
			// saIDs goes into the IN list as given, so it must already be a quoted, comma
			// separated list like those from fetchServiceAgreements.
			fetchQuery.append(saIDs);
			fetchQuery.append(" ) and freeze_sw='Y' ");
			// Starts at zero: a blank or null list skips the query and yields "0", and a failure
			// part way keeps the sum of rows read so far.
			BigDecimal totAmount = BigDecimal.ZERO;

			try {
				if (notBlank(saIDs) && notNull(saIDs)) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());
					Iterator<SQLResultRow>it=preparedStatement.list().iterator();
					while(it.hasNext())
					{
						SQLResultRow node=it.next();
						String totalAmt = node.get("TOTAMT").toString().trim();
						String ftTypeFlg = node.get("FTTYPEFLG").toString().trim();

						// Billed transactions always count, and unbilled ones count unless their
						// type is AD or AX; e.g. billed -500, unbilled AD -100 and unbilled PS
						// -200 sum to -700.
						if(!StringUtilities.isBlankOrNull(node.get("BILLID").toString()) && !StringUtilities.isEmptyOrNull(node.get("BILLID").toString())) 
						{
							totAmount=totAmount.add(new BigDecimal(totalAmt));
						}			
						else if(!ftTypeFlg.equalsIgnoreCase("AD") && !ftTypeFlg.equalsIgnoreCase("AX")) 
						{
							totAmount=totAmount.add(new BigDecimal(totalAmt));
						}
					}				
				}
			}
			catch (Exception e) {
				logger.error("Exception from fetchArrearsSaWise() Function: " + e.getLocalizedMessage()	+ "++++ For saIDs: " + saIDs);
			} finally {
				
				if (notNull(preparedStatement))
					preparedStatement.close();
			}
			// The sign is dropped, so the example returns "700".
			return totAmount.abs().toString();

		}

		// Groups the account's SAs by SA type into lists and quoted, comma separated id strings
		@SuppressWarnings("deprecation")
		public WeakHashMap<String, Object> fetchServiceAgreements(Account_Id acctId) {

			// Reads every SA of the account once and sorts them into groups by SA type code.
			logger.info("*** Start Getting ListOfSA ***");
			
			
			// Eleven groups are collected both as entity lists and as quoted id strings; four more
			// id strings pick out exact type codes.
			ArrayList<ServiceAgreement> saSOP = null;
			ArrayList<ServiceAgreement> saFSA = null;
			ArrayList<ServiceAgreement> saLPS = null;
			ArrayList<ServiceAgreement> saFC = null;
			ArrayList<ServiceAgreement> saED = null;
			ArrayList<ServiceAgreement> saMTAX = null;
			ArrayList<ServiceAgreement> saACD = null;
			ArrayList<ServiceAgreement> saEST = null;
			ArrayList<ServiceAgreement> saMtrSec = null;
			ArrayList<ServiceAgreement> saLPSSwitch = null;
			ArrayList<ServiceAgreement> saEXC = null;
			Query<ServiceAgreement> extractSA = null;
			WeakHashMap<String, Object> saListMap = new WeakHashMap<String, Object>();
			StringBuffer SOPSA = new StringBuffer();
			StringBuffer FSASA = new StringBuffer();
			StringBuffer LPSSA = new StringBuffer();
			StringBuffer LPSSwitchSA = new StringBuffer();
			StringBuffer FCSA = new StringBuffer();
			StringBuffer EDSA = new StringBuffer();
			StringBuffer MTAXSA = new StringBuffer();
			StringBuffer ACDSA = new StringBuffer();
			StringBuffer ESTSA = new StringBuffer();
			StringBuffer MTRSECSA = new StringBuffer();
			StringBuffer EXCSA = new StringBuffer();
			StringBuffer ACD_EST_MTSA = new StringBuffer();
			StringBuffer ACD_E_SA = new StringBuffer();
			StringBuffer EST_E_SA = new StringBuffer();
			StringBuffer MTSEC_E_SA = new StringBuffer();
			try {
				saSOP = new ArrayList<ServiceAgreement>();
				saFSA = new ArrayList<ServiceAgreement>();
				saLPS = new ArrayList<ServiceAgreement>();
				saFC = new ArrayList<ServiceAgreement>();
				saED = new ArrayList<ServiceAgreement>();
				saMTAX = new ArrayList<ServiceAgreement>();
				saACD = new ArrayList<ServiceAgreement>();
				saEST = new ArrayList<ServiceAgreement>();
				saMtrSec = new ArrayList<ServiceAgreement>();
				saLPSSwitch = new ArrayList<ServiceAgreement>();
				saEXC = new ArrayList<ServiceAgreement>();
				StringBuffer fetchSAQuery = new StringBuffer();
				fetchSAQuery.append(" From ServiceAgreement sa ");
				fetchSAQuery.append(" where sa.account = :acctId ");
				extractSA = createQuery(fetchSAQuery.toString());
				extractSA.bindId("acctId", acctId);
				Iterator<ServiceAgreement> saList = extractSA.list().iterator();

				// The type checks are independent, so one SA can join several groups; e.g. MT-S-E
				// lands in the meter security group and the ACD/EST/MT and MT-S-E strings, but not
				// the MT group.
				while (saList.hasNext()) {
					ServiceAgreement serviceAgreement = saList.next();
					if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("SOP")) {
						saSOP.add(serviceAgreement);
						// Ids are trimmed, wrapped in single quotes and joined with " , "; e.g.
						// SAs 11 and 22 give "'11' , '22'".
						if (SOPSA.length() == 0)
							SOPSA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							SOPSA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
					
					if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("FSA")) {
						saFSA.add(serviceAgreement);
						if (FSASA.length() == 0)
							FSASA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							FSASA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
					if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("LPS")) {
						saLPS.add(serviceAgreement);
						// For LPS types, the SA type is reloaded by the account's division and
						// type code; when it is flagged as a late payment charge type, the SA also
						// joins the LPS switch group.
						ServiceAgreementType_Id serviceAgreementType_Id = new ServiceAgreementType_Id(serviceAgreement.getAccount().getDivisionId(),serviceAgreement.getServiceAgreementType().fetchIdSaType().toString().trim());
						if(serviceAgreementType_Id.getEntity().getIsLatePaymentCharge().isTrue())
							{
							saLPSSwitch.add(serviceAgreement);
							if (LPSSwitchSA.length() == 0)
								LPSSwitchSA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
							else
								LPSSwitchSA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
							}
						if (LPSSA.length() == 0)
							LPSSA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							LPSSA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
						
					}
					if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("FC")) {
						saFC.add(serviceAgreement);
						if (FCSA.length() == 0)
							FCSA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							FCSA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
					if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("ED")) {
						saED.add(serviceAgreement);
						if (EDSA.length() == 0)
							EDSA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							EDSA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
					// Prefix checks use the untrimmed type code, while the exact MT-S-E and
					// MT-S-NE checks trim it; those two codes go to the meter security group
					// instead of the MT group.
					if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("MT") && !("MT-S-E".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim())) && !("MT-S-NE".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim()))) {
						saMTAX.add(serviceAgreement);
						if (MTAXSA.length() == 0)
							MTAXSA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							MTAXSA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
					if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("ACD")) {
						saACD.add(serviceAgreement);
						if (ACDSA.length() == 0)
							ACDSA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							ACDSA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
					if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("EST")) {
						saEST.add(serviceAgreement);
						if (ESTSA.length() == 0)
							ESTSA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							ESTSA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
					if (serviceAgreement.getServiceAgreementType().fetchIdSaType().startsWith("EXC")) {
						saEXC.add(serviceAgreement);
						if (EXCSA.length() == 0)
							EXCSA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							EXCSA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
					if ("MT-S-E".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim())|| "MT-S-NE".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim())) {
						saMtrSec.add(serviceAgreement);
						if (MTRSECSA.length() == 0)
							MTRSECSA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							MTRSECSA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
					// Exact type codes ACD-E, EST-E and MT-S-E are combined in one string, and
					// each also gets its own string below.
					if("ACD-E".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim())|| "EST-E".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim())|| "MT-S-E".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim()))
							{
						if (ACD_EST_MTSA.length() == 0)
							ACD_EST_MTSA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							ACD_EST_MTSA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
							}
					if("ACD-E".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim()))
					{
						if (ACD_E_SA.length() == 0)
							ACD_E_SA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							ACD_E_SA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
					if("EST-E".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim()))
					{
						if (EST_E_SA.length() == 0)
							EST_E_SA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							EST_E_SA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
					if("MT-S-E".equals(serviceAgreement.getServiceAgreementType().fetchIdSaType().trim()))
					{
						if (MTSEC_E_SA.length() == 0)
							MTSEC_E_SA.append("'" + serviceAgreement.getId().getIdValue().trim() + "'");
						else
							MTSEC_E_SA.append(" , '" + serviceAgreement.getId().getIdValue().trim() + "'");
					}
				}
			} catch (Exception e) {
				// On failure the groups filled so far are still returned.
				logger.error("Error from fetchServiceAgreements function for acct_id: " + acctId + " exception is: " + e.getLocalizedMessage());
			} finally {
				extractSA = null;
			}
			// Every key is put even after a failure, with empty strings for groups that got no SA;
			// callers read these keys by their exact strings, including the SEPERATED spelling.
			saListMap.put("SOP", saSOP);
			saListMap.put("FSA", saFSA);
			saListMap.put("LPS", saLPS);
			saListMap.put("FC", saFC);
			saListMap.put("ED", saED);
			saListMap.put("MT", saMTAX);
			saListMap.put("EST", saEST);
			saListMap.put("ACD", saACD);
			saListMap.put("MTRSEC", saMtrSec);
			saListMap.put("LPSSWITCH", saLPSSwitch);
			saListMap.put("EXC", saEXC);
			saListMap.put("SOP_SA_COMMA_SEPERATED", SOPSA.toString());
			saListMap.put("FSA_SA_COMMA_SEPERATED", FSASA.toString());
			saListMap.put("LPS_SA_COMMA_SEPERATED", LPSSA.toString());
			saListMap.put("FC_SA_COMMA_SEPERATED", FCSA.toString());
			saListMap.put("ED_SA_COMMA_SEPERATED", EDSA.toString());
			saListMap.put("MTAX_SA_COMMA_SEPERATED", MTAXSA.toString());
			saListMap.put("ACD_SA_COMMA_SEPERATED", ACDSA.toString());
			saListMap.put("EST_SA_COMMA_SEPERATED", ESTSA.toString());
			saListMap.put("MTRSEC_SA_COMMA_SEPERATED", MTRSECSA.toString());
			saListMap.put("LPSSwitch_SA_COMMA_SEPERATED", LPSSwitchSA.toString());
			saListMap.put("EXC_SA_COMMA_SEPERATED", EXCSA.toString());
			saListMap.put("ACD_EST_MTSA_SA_COMMA_SEPERATED", ACD_EST_MTSA.toString());
			saListMap.put("ACD_E_SA_COMMA_SEPERATED", ACD_E_SA.toString());
			saListMap.put("EST_E_SA_COMMA_SEPERATED", EST_E_SA.toString());
			saListMap.put("MTSEC_E_SA_COMMA_SEPERATED", MTSEC_E_SA.toString());
			logger.info("*** Successfully Getting ListOfSA ***");
			return saListMap;
		}

		// Collects register ids, constants and digits per unit of measure;
		// the final register constant is taken from KVAH, else KWH
		public WeakHashMap<String, Object> fetchRegistersInformation(MeterConfiguration_Id mtrConfigId) {
			logger.info("*** Start Getting RegInfo ***");
			// Collects, per unit code, the register id, its register constant and its digit spec
			// under fixed keys.
			WeakHashMap<String, Object> registersInformationMap = new WeakHashMap<String, Object>();
			try {
				Boolean registerKVAH = false;
				Boolean registerKWH = false;
				// Each register is matched against the four unit codes in SbmConstants; a second
				// register with the same unit overwrites the first one's entries.
				for (Iterator<Register> regIterator = mtrConfigId.getEntity().getRegisters().iterator(); regIterator.hasNext();) {
					Register meterRegister = regIterator.next();
					if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim().equals(SbmConstants.uomKWH)) {
						registersInformationMap.put("RKWH", "Y");
						registersInformationMap.put(SbmConstants.KWHRegId, meterRegister.getId());
						registersInformationMap.put("KWH_reg_constant", meterRegister.getRegisterConstant().toString());
						// The digit spec is left digits, a dot, then right digits; e.g. 5 and 2
						// give "5.2".
						registersInformationMap.put("RKWH_digits",meterRegister.getNumberOfDigitsLeft().toString()+ "."+ meterRegister.getNumberOfDigitsRight().toString());
						registerKWH = true;
					}
					if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim().equals(SbmConstants.uomKVAH)) {
						registersInformationMap.put("RKVAH", "Y");
						registersInformationMap.put(SbmConstants.KVAHRegId, meterRegister.getId());
						registersInformationMap.put("KVAH_reg_constant", meterRegister.getRegisterConstant().toString());
						registersInformationMap.put("RKVAH_digits",meterRegister.getNumberOfDigitsLeft().toString()+ "."+ meterRegister.getNumberOfDigitsRight().toString());
						registerKVAH = true;
					}
					if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim().equals(SbmConstants.uomKVA)) {
						registersInformationMap.put("RVA", "Y");
						registersInformationMap.put(SbmConstants.KVARegId, meterRegister.getId());
						registersInformationMap.put("KVA_reg_constant", meterRegister.getRegisterConstant().toString());
						registersInformationMap.put("RVA_digits",meterRegister.getNumberOfDigitsLeft().toString()+ "."+ meterRegister.getNumberOfDigitsRight().toString());
					}
					if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim().equals(SbmConstants.uomKW)) {
						registersInformationMap.put("RKW", "Y");
						registersInformationMap.put(SbmConstants.KWRegId, meterRegister.getId());
						registersInformationMap.put("KW_reg_constant", meterRegister.getRegisterConstant().toString());
						registersInformationMap.put("RKW_digits",meterRegister.getNumberOfDigitsLeft().toString()+ "."+ meterRegister.getNumberOfDigitsRight().toString());
					}
				}

				// KVAH takes precedence over KWH for the final constant and unit; with neither
				// present the two final keys are never set.
				if (registerKVAH) {
					registersInformationMap.put("unit_of_measure", SbmConstants.uomKVAH);
					registersInformationMap.put("register_constant_final", registersInformationMap.get("KVAH_reg_constant"));
				} else if (registerKWH) {
					registersInformationMap.put("unit_of_measure", SbmConstants.uomKWH);
					registersInformationMap.put("register_constant_final", registersInformationMap.get("KWH_reg_constant"));
				}
			} catch (Exception e) {

				// On failure the entries gathered so far are returned.
				logger.error("Exception from fetchRegistersInformation() Function for mtr_config_id: " + mtrConfigId + " is " + e.getLocalizedMessage());
			} 
			return registersInformationMap;
		}

		// Multiplying factor = install constant * register constant (each truncated), at least 1
		public String calculateMF(String installConstantSpMtrHist, String registerConstant)
		{
			try
			{ 
				logger.info(" **** Start calculateMF Function ***");
				// Each constant is parsed as a double and truncated to int before multiplying, so
				// "2.5" and "10" give 20, not 25.
				int mf = (int)(Double.parseDouble(installConstantSpMtrHist)) * (int)(Double.parseDouble(registerConstant));
				// A product below 1, for example from "0.5" and "1", becomes "1".
				if(mf <1)
					return "1";
				
				return new StringBuilder(String.valueOf(mf)).toString();
			}
			catch (Exception e)
			{
				logger.error("Error from calculateMF Function ");
				// A parse failure gives an empty string, which executeWorkUnit stores as a null
				// multiplying factor.
				return "";
			}
		}

		//get adjustments SAWise
		public WeakHashMap<String,String> fetchAdjustmentsAndArrearsSAWise(Account_Id acctId)
		{
			WeakHashMap<String,String> returnMap = null;
			try{
				logger.info("**** In fetchAdjustmentsAndArrearsSAWise ****");
				// Builds its own SA grouping for the account and fills adjustment and arrear
				// entries from its id strings.
				WeakHashMap<String, Object> listOfSa = fetchServiceAgreements(acctId);
				returnMap=new WeakHashMap<String,String>();
				returnMap.put("SOP_ADJUSTMENT",fetchAdjustment(((String)listOfSa.get("SOP_SA_COMMA_SEPERATED"))));
				returnMap.put("FSA_ADJUSTMENT",fetchAdjustment(((String)listOfSa.get("FSA_SA_COMMA_SEPERATED"))));
				returnMap.put("LPS_ADJUSTMENT",fetchAdjustment(((String)listOfSa.get("LPS_SA_COMMA_SEPERATED"))));
				returnMap.put("FC_ADJUSTMENT",fetchAdjustment(((String)listOfSa.get("FC_SA_COMMA_SEPERATED"))));
				returnMap.put("ED_ADJUSTMENT",fetchAdjustment(((String)listOfSa.get("ED_SA_COMMA_SEPERATED"))));
				returnMap.put("MTAX_ADJUSTMENT",fetchAdjustment(((String)listOfSa.get("MTAX_SA_COMMA_SEPERATED"))));				
				// The EST adjustment uses only EST-E SAs, while ACD uses every ACD-prefixed SA and
				// meter security both MT-S codes.
				returnMap.put("EST_ADJUSTMENT",fetchAdjustment(((String)listOfSa.get("EST_E_SA_COMMA_SEPERATED"))));
				returnMap.put("ACD_ADJUSTMENT",fetchAdjustment(((String)listOfSa.get("ACD_SA_COMMA_SEPERATED"))));
				returnMap.put("MTRSEC_ADJUSTMENT",fetchAdjustment(((String)listOfSa.get("MTRSEC_SA_COMMA_SEPERATED"))));
				
				
				returnMap.put("SOP_ARREAR", fetchArrearsSaWise(((String)listOfSa.get("SOP_SA_COMMA_SEPERATED"))));
				returnMap.put("FSA_ARREAR", fetchArrearsSaWise(((String)listOfSa.get("FSA_SA_COMMA_SEPERATED"))));
				returnMap.put("FC_ARREAR", fetchArrearsSaWise(((String)listOfSa.get("FC_SA_COMMA_SEPERATED"))));				
				returnMap.put("ED_ARREAR",fetchArrearsSaWise(((String)listOfSa.get("ED_SA_COMMA_SEPERATED"))));
				returnMap.put("MTAX_ARREAR",fetchArrearsSaWise(((String)listOfSa.get("MTAX_SA_COMMA_SEPERATED"))));
				returnMap.put("ACDE_ARREAR", fetchArrearsSaWise(((String)listOfSa.get("ACD_E_SA_COMMA_SEPERATED"))));
				returnMap.put("ESTE_ARREAR", fetchArrearsSaWise(((String)listOfSa.get("EST_E_SA_COMMA_SEPERATED"))));
				returnMap.put("MTSE_ARREAR", fetchArrearsSaWise(((String)listOfSa.get("MTSEC_E_SA_COMMA_SEPERATED"))));
				// The LPS arrear sums only SAs in the LPS switch group, not every LPS-prefixed SA.
				returnMap.put("LPS_ARREAR", fetchArrearsSaWise(((String)listOfSa.get("LPSSwitch_SA_COMMA_SEPERATED"))));
				returnMap.put("ACD_DEPOSIT", fetchArrearsSaWise(((String)listOfSa.get("ACD_SA_COMMA_SEPERATED"))));
				returnMap.put("MSD_DEPOSIT", fetchArrearsSaWise(((String)listOfSa.get("MTRSEC_SA_COMMA_SEPERATED"))));
				// Excess credit from EXC-prefixed SAs is stored under the key
				// last_frozen_energy_bill_amount.
				returnMap.put("last_frozen_energy_bill_amount",fetchExcessCreditAmount((String) listOfSa.get("EXC_SA_COMMA_SEPERATED")));
			}
			catch(RuntimeException e){
				// A runtime failure is printed, and the partly filled map is returned, or null
				// when the failure came before the map was created.
				e.printStackTrace();
				
			}
			return returnMap;
		}
		
		// Sums the current amount of the unbilled adjustments of the given SAs
		public String fetchAdjustment(String saIDs)
		{
			StringBuffer fetchQuery = new StringBuffer();
			PreparedStatement preparedStatement = null;
			String fetchedAmount="0";		
			// Sums current amounts of unbilled AD and AX transactions whose sibling adjustment has
			// status flag 30 or 50; nvl turns an empty sum into 0.
			fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");
			fetchQuery.append("where ft.sa_id in ( ");
			fetchQuery.append(saIDs);
			fetchQuery.append(" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') and ft.ft_type_flg in ('AD', 'AX') and trim(bill_id) is null ");
			
			
			// A null, blank or all-space id list skips the query and returns "0", as does a
			// failure.
			if (notNull(saIDs) && notBlank(saIDs))
			{		
				try{
					if(notBlank(saIDs.trim()))
					{
						preparedStatement = createPreparedStatement(fetchQuery.toString());
						SQLResultRow row = preparedStatement.firstRow();
						if(notNull(row))
						{
							// The amount string is the database value as returned, not normalised.
							fetchedAmount = row.get("AMT").toString();
						}
					}
				}
				catch(Exception e)
				{
					logger.error("Exception from fetchAdjustment() Function: " + e.getLocalizedMessage() + "++++ For saIDs: " + saIDs);
				}
				
				finally{
					
					if (notNull(preparedStatement))
						preparedStatement.close();
				}
				
			
			}
			return fetchedAmount;
			
		}	
		
		// Sums the current amount of the frozen financial transactions of the excess credit SAs
		public String fetchExcessCreditAmount(String excessCreditSa)
		{
			StringBuffer query = new StringBuffer();
			PreparedStatement preparedStatement = null;
			Bool queryPresent = Bool.FALSE;
			String fetchedAmount = "0";
		
			// The subquery sits inside "Select ( ... ) AMT from dual", so exactly one row comes
			// back even when no transaction matches.
			query.append(" Select ( ");
			if(notNull(excessCreditSa) && notBlank(excessCreditSa)){
				query.append(" (Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft   ");
				query.append(" where ft.sa_id in \t");
				query.append("("+excessCreditSa+")");
				// Only frozen transactions of types AD, AX, BS, BX, PS and PX are summed.
				query.append(" and ft.ft_type_flg in ('AD', 'AX', 'BS', 'BX', 'PS', 'PX') and freeze_sw='Y')\t\t");
				queryPresent = Bool.TRUE;
			}
			
			query.append(" ) AMT from dual ");
			logger.info("Query: "+query.toString());
			try {
				// queryPresent is set only when ids were given, so an empty id list returns "0"
				// without running a query.
				if(queryPresent == Bool.TRUE){
					logger.info("Query: "+query.toString());
					preparedStatement = createPreparedStatement(query.toString());
					SQLResultRow row = preparedStatement.firstRow();
					if(notNull(row)){
						fetchedAmount = row.get("AMT").toString();					
					}
				}
			} catch (Exception e) {
				logger.error("Exception from fetchExcessCreditAmount() Function: " + e.getLocalizedMessage() + "++++ For excessCreditSa: " + excessCreditSa);
				// On failure "0" is returned, and the finally block still closes the statement.
				return fetchedAmount;
			}
			
			finally{
				
				if (notNull(preparedStatement))
					preparedStatement.close();
			}
			
		
			
			return fetchedAmount;
			
			
		}
 
		/**
		 * Returns true when cm_ebill_extr already holds any row for the account and pre-check id,
		 * whatever its status flag; the rows are fetched only to test the list's size.
		 */
		public Boolean isRecordExist(Account_Id acctid,Cmchkpradt_Id prechkid)
		{
		logger.info("*** Start isRecordExist***");
		PreparedStatement ps = createPreparedStatement("select * from cm_ebill_extr where acct_id=:acct and pre_chk_id=:prechk");
		ps.bindId("acct",acctid);
		ps.bindId("prechk",prechkid);
		List<SQLResultRow> lst = ps.list();
		if(!(lst.size()>0))
		{
		return false;
		}
		return true;
		}
		
		// Builds "1" + digits left + digits right per unit of measure of the meter's registers
		private Map<String, String> getRegisterDetails(MeterConfiguration_Id meterConfigId)
		{
			
			// Every unit starts at "000", which executeWorkUnit parses to 0 when the meter has no
			// register of that unit.
			Map<String, String> registrationDetailsMap = new HashMap<String, String>();
			registrationDetailsMap.put("KWH", "000");
			registrationDetailsMap.put("KVAH", "000");
			registrationDetailsMap.put("KW", "000");
			registrationDetailsMap.put("KVA", "000");
			
			StringBuilder getMeterDetails = new StringBuilder();
			getMeterDetails.append("      from Register reg ");
			// Reads the registers of every configuration of this configuration's meter, not only
			// this one; with no order set, the last row for a unit wins.
			getMeterDetails.append("   where reg.meterConfiguration.meter=:mrId ");
			Query getMeterDetailsQuery = createQuery(getMeterDetails.toString());
			getMeterDetailsQuery.bindId("mrId", meterConfigId.getEntity().getMeter().getId());
			getMeterDetailsQuery.addResult("unitOfMeasure",	"reg.unitOfMeasure");
			getMeterDetailsQuery.addResult("numberOfDigitsLeft","reg.numberOfDigitsLeft");
			getMeterDetailsQuery.addResult("numberOfDigitsRight","reg.numberOfDigitsRight");
			List meterDetailList = getMeterDetailsQuery.list();
			for (Iterator itr = meterDetailList.iterator(); itr.hasNext();) 
			{
				QueryResultRow row = (QueryResultRow) itr.next();
				UnitOfMeasure uomValue = (UnitOfMeasure) row.get("unitOfMeasure");
				BigInteger noOfDigitsLeft = (BigInteger) row.get("numberOfDigitsLeft");
				BigInteger noOfDigitsRight = (BigInteger) row.get("numberOfDigitsRight");
				// The value is "1" followed by the left and right digit counts; e.g. 5 and 2 give
				// "152", and 10 and 0 give "1100".
				String registrationDetailValue = "1" + noOfDigitsLeft.toString().trim()
						+ noOfDigitsRight.toString().trim();
				// Keys are trimmed unit codes; units other than KWH, KVAH, KW and KVA are added
				// but never read by the caller.
				registrationDetailsMap.put(uomValue.getId().getIdValue().trim(),registrationDetailValue);
			}
			return registrationDetailsMap;
		} 
		
		public String getTown(Account_Id acctid){
			// Returns the trimmed value of the mailing premise's first TOWN characteristic,
			// compared case-insensitively, or a single space when there is none.
			String charValue=" ";
			
			Premise_Id premId = acctid.getEntity().getMailingPremiseId();
			for(PremiseCharacteristic premChar : premId.getEntity().getCharacteristics().asSet()){			
				if(premChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("TOWN")){
					charValue = premChar.getCharacteristicValue().trim();
					break;
				}
				
			}
			
			return charValue;
		}
		
		// Latest contract value of bill factor KW on the SA
		public BigDecimal getSanctionLoad(ServiceAgreement_Id masterSA){
			logger.info("getSanctionLoad("+masterSA+")");
			
			
			// Defaults to 0 when the SA has no contract value for bill factor KW.
			BigDecimal loadValue = new BigDecimal(0);
			
			StringBuilder getBfQuery = new StringBuilder(" from ServiceAgreementContractTerm sac where ");
			getBfQuery.append(" sac.id.serviceAgreement=:saId  ");
			getBfQuery.append(" and sac.id.billFactor=:billFactor  ");
			getBfQuery.append(" and sac.id.contractTermType=:contFlag "); 
			Query<QueryResultRow> bfQuery = createQuery(getBfQuery.toString());
			bfQuery.bindId("saId", masterSA);
			// The KW bill factor entity is loaded to bind its id.
			bfQuery.bindId("billFactor", new BillFactor_Id("KW").getEntity().getId());
			bfQuery.bindLookup("contFlag",ContractTermTypeLookup.constants.CONTRACT_VALUE);
			bfQuery.addResult("val", "sac.value");
			bfQuery.addResult("start_date", "sac.id.startDate");
			// Newest contract term start date first, so the latest contract value is returned.
			bfQuery.orderBy("start_date", -1);
			
			if(bfQuery.firstRow()!=null){
				QueryResultRow  resultRow = bfQuery.firstRow();
				loadValue =  (BigDecimal) resultRow.get("val");
			}else{
				logger.info("Bill Factor KW on SA does not exist ");
				
			}
			
			logger.info("SanctionLoad= "+loadValue);
			return 	loadValue;	
		}

		// Returns the premise's effective characteristic value for the type,
		// read as adhoc, predefined or foreign key value
		public String getPremiseCharVal(CharacteristicType characteristicType, Premise_Id premise_Id)
		{
			// Uses the premise's effective characteristic for this type; "" is returned when there
			// is none or the type has none of the three value kinds.
			PremiseCharacteristic premiseCharacteristic = premise_Id.getEntity().getEffectiveCharacteristic(characteristicType);
				
			String charType = null;
			String charValue = "";
			if(notNull(premiseCharacteristic))
			{
				charType = premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
				// The found row's type id is checked again against the requested type, ignoring
				// case.
				if(charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim()))
				{
					// The field read depends on the characteristic type's value kind: the adhoc
					// value, the predefined value, or the first foreign key value.
					if(characteristicType.getCharacteristicType().isAdhocValue())
						charValue = premiseCharacteristic.getAdhocCharacteristicValue().trim();
					else if(characteristicType.getCharacteristicType().isPredefinedValue())
						charValue = premiseCharacteristic.getCharacteristicValue().trim();
					else if(characteristicType.getCharacteristicType().isForeignKeyValue())
						charValue = premiseCharacteristic.getCharacteristicValueForeignKey1().trim();
				}			
			}
			
			return charValue;
		}
	
	}
}
