/*
 * Builds the response for a mobile app request about one account: it checks the account id and SDO
 * code from the input header, finds the account's open case and an eligible service agreement,
 * then fills in account, stock location, old meter and new meter details. read drives the whole
 * flow and stores what it finds in instance fields (the account, the SDO code, the case and the
 * three result lists). The helper methods read those fields, so they only work after read has set
 * them. Validation failures never throw. They put a message under ERROR_INFO and return the root
 * element early, so the caller gets a partial response. Reference data comes from SQL and entity
 * queries, and the previous meter read comes from a dispatched business service.
 */
package com.norritec.cm.domain.fieldwork.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfigurationRegisters;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmMobileAppMCO extends CmMobileAppMCO_Gen {
	private final static Logger logger = LoggerFactory.getLogger(CmMobileAppMCO.class);

	/**
	 * Response root that read creates at its start; every helper writes into it, and getEligibleSA
	 * also writes an error into it, so it must exist before any of them runs.
	 */
	DataElement rootElement;
	/**
	 * Set by read once the account id resolves to an entity; getAccountDetails and
	 * getOldMeterDetails dereference it without checking.
	 */
	Account acct = null;
	/**
	 * Starts as a single space; read replaces it with either the supplied code or the one looked
	 * up from the bill cycle.
	 */
	String sdoCode = " ";
	/**
	 * Set by read before the detail methods run; getCaseCharVal iterates its characteristics and
	 * fails if it is still null.
	 */
	ToDoCase toDoCase = null;
	/**
	 * These three lists are created under rootElement at the start of read. The old meter, new
	 * meter and stock location methods then append rows to them.
	 */
	ItemList<DataElement> oldRegDetails = null;
	ItemList<DataElement> newRegDetails = null;
	ItemList<DataElement> stkLocDetails = null;	

	/**
	 * Each call starts a fresh root and lists, so values from a previous call on the same instance
	 * do not leak into the response.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		this.rootElement = new DataElement();
		oldRegDetails = rootElement.newList(STRUCTURE.list_OLDREGLIST.name);
		newRegDetails = rootElement.newList(STRUCTURE.list_NEWREGLIST.name);
		stkLocDetails = rootElement.newList(STRUCTURE.list_STKLOCLIST.name);
			
		String acctId = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
		String sdoCd = getInputHeader().getString(STRUCTURE.HEADER.SDO_CODE).trim();
		
		logger.info("*** Start CmMobileAppMCO for AcctId / SdoId = "+acctId+"/"+sdoCd);

		// ---------------------------------------------------------------------------
		if (isEmptyOrNull(acctId)) {
			rootElement.put(STRUCTURE.ERROR_INFO, "Please provide Account ID. ");
			return this.rootElement;
		} else {
			// getEntity yields null for an id with no stored account, which the next check turns
			// into an error response.
			acct = new Account_Id(acctId).getEntity();
			if (isNull(acct)) {
				logger.info("  This is not a valid  account Id ");
				rootElement.put(STRUCTURE.ERROR_INFO, "This is not a valid account Id");
				return this.rootElement;
			}
		}

		// ---------------------------------------------------------------------------
		if (!isEmptyOrNull(sdoCd)) {
			Boolean sdoValid = isSdoValidForAcct(acct, sdoCd);
			if (!sdoValid) {
				rootElement.put(STRUCTURE.ERROR_INFO, "Acct Id and SDO Code combination mismatched.");
				return this.rootElement;
			}
		} else {
			sdoCode = getSDOfromAcct(acct);
			// getSDOfromAcct returns a single space when the bill cycle has no row, and trimming
			// it makes the emptiness test catch that case.
			if (isEmptyOrNull(sdoCode.trim())) {				
				logger.info("SDO not found regarding acctId=" + acct.getId().getIdValue());
				rootElement.put(STRUCTURE.ERROR_INFO, "SDO not found regarding acctId = " + acct.getId().getIdValue());
				return this.rootElement;
			}
		}
		

		// ---------------------------------------------------------------------------
		sdoCode = isEmptyOrNull(sdoCd) ? sdoCode : sdoCd;

		// ----------------------------------------------------------------------------
		/* get case */
		ToDoCase_Id caseId = getcaseIdFromAcctId(acct.getId());
		// Without a matching case nothing else is filled in, because the new meter details come
		// from this case's characteristics.
		if (isNull(caseId)) {
			rootElement.put(STRUCTURE.ERROR_INFO, "No Open Case found for DEPT_MCO / MTR_CMPLNT.");
			return this.rootElement;
		} else {
			toDoCase = caseId.getEntity();
		}

		// -----------------------------------------------------------------------------
		/*Get Eligible Service Agreement for acct Id*/
		ServiceAgreement_Id masterSaId = getEligibleSA(acct.getId());
		// When no eligible service agreement exists, the four detail sections are skipped and the
		// response carries only what getEligibleSA wrote (an error when agreements exist but none
		// qualify). getStockLocationDetails receives the trimmed code because it cuts a
		// fixed-length prefix from it.
		if (notNull(masterSaId) && !(isNull(masterSaId.getEntity()))) {
			getAccountDetails();
			getStockLocationDetails(sdoCode.trim());
			getOldMeterDetails(masterSaId);
			getNewMeterDetails(masterSaId);			
		}
		// The same root is returned on every path, whether it holds full details or only an error
		// message.
		return this.rootElement;
	}

// -----------------------------------------------------------------------------------------------------
// Get Sdo validation for the given acctid and sdo Id
	public Boolean isSdoValidForAcct(Account acctid, String sdoId) {
		// The SDO code is taken from cm_binder_detail by the account's bill cycle. Only the first
		// row is compared, after trimming both sides and ignoring case, so "ab12 " matches "AB12".
		// No row means the combination is invalid.
		BillCycle_Id bcd = acctid.getBillCycleId();
		String sdo = null;
		// The initial true is overwritten on every branch below, so the result depends only on the
		// query.
		Boolean isValid = true;

		SQLResultRow result = null;
		PreparedStatement sdoid = createPreparedStatement("select sdo_id from cm_binder_detail where bill_cyc_cd=:BCD ");
		sdoid.bindId("BCD", bcd);
		if (sdoid.list().size() > 0) {
			result = sdoid.firstRow();

			sdo = result.getString("SDO_ID");
			logger.info(" Correct sdo via bindetl tbl = " + sdo);
			if (sdoId.trim().equalsIgnoreCase(sdo.trim())) {
				isValid = true;
				logger.info(" Flag for sdo matchs " + isValid);
			} else {
				isValid = false;
				logger.info(" Wrong sdoid provides for given acctId =" + acctid.getId().getIdValue());
			}
		} else {
			isValid = false;
			logger.info(" SDO not found regarding acctId=" + acctid.getId().getIdValue());
		}
		return isValid;
	}

// -----------------------------------------------------------------------------------------------------
// Get SDO for the given account Id	
	public String getSDOfromAcct(Account acctid) {		
		// Runs the same bill cycle lookup as isSdoValidForAcct but returns the first row's SDO_ID.
		// With no row it returns the single-space default, which read trims and treats as missing.
		BillCycle_Id bcd = acctid.getBillCycleId();
		String sdo = " ";

		SQLResultRow result = null;
		PreparedStatement sdoid = createPreparedStatement("select sdo_id from cm_binder_detail where bill_cyc_cd=:BCD ");
		sdoid.bindId("BCD", bcd);
		if (sdoid.list().size() > 0) {
			result = sdoid.firstRow();
			sdo = result.getString("SDO_ID");
			logger.info("*** SDO via binderDtl tbl = " + sdo);
		} 
		return sdo;
	}

// ----------------------------------------------------------------------------------------------
	// Get open MCO / meter complaint CASE ID for account ID
	public ToDoCase_Id getcaseIdFromAcctId(Account_Id acct_id) {

		// Looks for a case on the account whose type is 'MTR_CMPLNT' or 'DEPRT_MCO' and whose
		// status is 'INVOKEMCOUI'. Only the first returned row is used, and null is returned when
		// none match.
		ToDoCase_Id caseId = null;
		String caseid = null;
		PreparedStatement getcaseIdFromAcctId = null;
		StringBuilder builder = new StringBuilder();
		builder.append(" select case_id from ci_case where acct_id =:acctId");
		builder.append(" and case_type_cd in ('MTR_CMPLNT','DEPRT_MCO') and case_status_cd='INVOKEMCOUI' ");
		getcaseIdFromAcctId = createPreparedStatement(builder.toString());
		getcaseIdFromAcctId.bindId("acctId", acct_id);

		SQLResultRow getcaseIdFromAcctIdResult = getcaseIdFromAcctId.firstRow();
		// The statement is closed right after the single row is fetched; the row's values are read
		// after the close.
		getcaseIdFromAcctId.close();
		if (getcaseIdFromAcctIdResult != null) {
			caseid = getcaseIdFromAcctIdResult.getString("CASE_ID").trim();
			caseId = new ToDoCase_Id(caseid);
		}
		logger.info("*** getcaseIdFromAcctId  =  " + caseId);

		return caseId;

	}

	// -----------------------------------------------------------------------------
	// -----------------------------------------------------------------------------
	// Get case characteristic value
	public String getCaseCharVal(CharacteristicType characteristicType) {

		// Scans the case's characteristics for the first whose type id equals the requested one,
		// trimmed and ignoring case. The value is read according to the type's kind: the ad hoc
		// value, the predefined value, or the first foreign key value. It returns an empty string
		// when no characteristic matches or the type is none of these kinds.
		String charValue = "";

		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator caseCharItr = caseCharSet.iterator();
		while (caseCharItr.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseCharItr.next();

			String charType = caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
			if (charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					charValue = caseCharacteristic.getAdhocCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					charValue = caseCharacteristic.getCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					charValue = caseCharacteristic.getCharacteristicValueForeignKey1();
				}
				break;
			}
		} // while
		return charValue;
	}

	// -----------------------------------------------------------------------------
	// Get Eligible Service Agreement_Id for account ID
	// eligible SA - status should be in 'ACTIVE' / 'PENDING-STOP' / 'STOPPED' / 'PENDING-START'
	public ServiceAgreement_Id getEligibleSA(Account_Id acctId) {

		// Lists the account's agreements in the four statuses bound below, sorted by start date
		// through orderBy. It then returns the first whose service type id is "E" and whose
		// agreement type is marked master.
		logger.info("----- Getting eligible Service Agreement ---");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3,:statusFlg4)");

		Query<QueryResultRow> qry;
		qry = this.createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);
		// Parameters are bound by name, so the order of these bind calls does not matter.
		qry.bindLookup("statusFlg4", ServiceAgreementStatusLookup.constants.PENDING_START);
		qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);

		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
		qry.orderBy("startDttm", -1);

		List<QueryResultRow> saList = qry.list();

		QueryResultRow qRow = null;
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSaId = null;

		if (saList.size() > 0) {
			Iterator<QueryResultRow> saIterater = saList.iterator();
			while (saIterater.hasNext()) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");

				// The service type id is trimmed before the exact, case-sensitive comparison with
				// "E".
				if ("E".equals(
						saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim())) {
					if (this.isMasterServiceAgreement(saId)) {
						eligibleSaId = saId;
						break;
					}
				}
			}

			// Agreements exist but none qualifies; this is the only branch that writes an error,
			// which is why rootElement must already exist. With no agreements at all, null is
			// returned silently.
			if (isNull(eligibleSaId)) {

				logger.info("*** Eligible SA id not Found *** for Accont Id*****" + acctId);
				rootElement.put(STRUCTURE.ERROR_INFO, "No Eligible SA found for Accont Id = " + acctId);
				return eligibleSaId;
			} else {
				logger.info("*** Eligible SA id *** " + eligibleSaId + " for Accont Id = " + acctId);
				return eligibleSaId;
			}
		} else {
			return eligibleSaId;
		}
	}

	// ------------------------------------------------------------------------
	// Validate Master characteristic on Service Agreement
	// return true if found "Master Charcateristic".
	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) {

		// The check reads the characteristics of the agreement's type, not of the agreement
		// itself. It returns true on the first MASTERSA characteristic whose trimmed value is
		// exactly "Y", and lowercase "y" does not count.
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = saId.getEntity()
				.getServiceAgreementType().getCharacteristics().asSet().iterator();

		ServiceAgreementTypeCharacteristic saTypeCharistic;
		while (saTypeCharIterator.hasNext()) {
			saTypeCharistic = saTypeCharIterator.next();
			if ("MASTERSA".equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue())) {
				if ("Y".equals(saTypeCharistic.getCharacteristicValue().trim())) {
					return true;
				}
			}
		}
		return false;
	}

	// ------------------------------------------------------------------------
	public BigDecimal getSanctionLoad(ServiceAgreement_Id masterSA) {
		// Reads the contract value term for bill factor "KW" on the given agreement, taking the
		// first row under the start-date ordering. It stays at zero when no such term exists.
		logger.info("*** getSanctionLoad(" + masterSA + ")");
		BigDecimal loadValue = new BigDecimal(0);
		StringBuilder getBfQuery = new StringBuilder(" from ServiceAgreementContractTerm sac where ");
		getBfQuery.append(" sac.id.serviceAgreement=:saId  ");
		getBfQuery.append(" and sac.id.billFactor=:billFactor  ");
		getBfQuery.append(" and sac.id.contractTermType=:contFlag ");
		Query<QueryResultRow> bfQuery = createQuery(getBfQuery.toString());

		bfQuery.bindId("saId", masterSA);
		bfQuery.bindId("billFactor", new BillFactor_Id("KW").getEntity().getId());
		bfQuery.bindLookup("contFlag", ContractTermTypeLookup.constants.CONTRACT_VALUE);

		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		bfQuery.orderBy("start_date", -1);
		// firstRow runs the query a second time to read the value, so both calls see the same
		// ordering.
		if (bfQuery.firstRow() != null) {
			QueryResultRow resultRow = bfQuery.firstRow();
			loadValue = (BigDecimal) resultRow.get("val");
		} else
			logger.info("Bill Factor KW on SA does not exist ");
		logger.info("SanctionLoad = " + loadValue);
		return loadValue;
	}
	// -----------------------------------------------------------------------------------

	public void getAccountDetails() {
		// The name stays empty and the address stays a single space when the account has no
		// mailing premise, but the account id is still written.
		String name = "";
		String address1 = " ";
		String address2 = " ";
		String address3 = " ";
		String address4 = " ";
		String postal = " ";
		String city = " ";
		String state = " ";
		String country = " ";
		String acctAddress = " ";
		ListFilter<AccountPerson> accountPersonFilter;

		// Takes the first account person flagged as main customer, and its person id supplies the
		// display name below.
		accountPersonFilter = acct.getPersons().createFilter(" where this.isMainCustomer='Y'");
		Person_Id perId = accountPersonFilter.firstRow().getId().getPerson().getId();

		// current mailing premise
		Premise prem = acct.getMailingPremiseId().getEntity();

		if (notNull(prem)) {
			name = perId.getEntity().getPersonPrimaryName();
			address1 = prem.getAddress1().trim();
			address2 = prem.getAddress2().trim();
			address3 = prem.getAddress3().trim();
			address4 = prem.getAddress4().trim();
			postal = prem.getPostal().trim();
			city = prem.getCity().trim();
			state = prem.getState().trim();
			country = prem.getCountryId().getIdValue().trim();

			// The eight parts are joined with commas in a fixed order, and empty parts keep their
			// commas. For example, "12 Main St", three blank lines, "5000", "Town", "ST", "XX"
			// gives "12 Main St,,,,5000,Town,ST,XX".
			acctAddress = (((((((((((((address1.concat(",")).concat(address2)).concat(",")).concat(address3)).concat(","))
					.concat(address4)).concat(",")).concat(postal)).concat(",")).concat(city)).concat(",")).concat(state))
							.concat(",")).concat(country);
		}

		rootElement.put(STRUCTURE.ACCT_ID, acct.getId().getIdValue().trim());
		rootElement.put(STRUCTURE.ENTITY_NAME, name);
		rootElement.put(STRUCTURE.ADDRESS1, acctAddress);
	}
	// -----------------------------------------------------------------------------------

	public void getOldMeterDetails(ServiceAgreement_Id masterSaId) {		

		// Walks the agreement's service points sorted by start date, oldest first. For each one
		// with an installed meter it writes the old meter fields and appends that meter's
		// qualifying registers. With several service points, later ones write the same scalar
		// fields again while the register rows accumulate.
		List<ServiceAgreementServicePoint> saspList = getEffectiveSP(masterSaId);
		ServicePoint sp = null;
		if (saspList.size() > 0) {
			Collections.sort(saspList, new SaSpComparatorByStartDttm());
			for (ServiceAgreementServicePoint sasp : saspList) {
				sp = sasp.getServicePoint();
				if (!isNull(sp)) {
					WeakHashMap<String, Object> meterDetails = fetchMeterDetails(sp.getId(), acct);
					if (notNull(meterDetails)) {
						
						// The map from fetchMeterDetails holds strings for these keys and the
						// configuration id under CurrentMeterConfigId.
						String oldBadgeNumber = meterDetails.get("dMeterBadgeNumber").toString().trim();
						String oldMtrId = meterDetails.get("dMeterId").toString().trim();
						String oldSerialNumber = meterDetails.get("dMeterSerialNumber").toString().trim();
						String oldMfgCd = meterDetails.get("mfgcd").toString().trim();
						
						MeterConfiguration_Id meterConfigId = (MeterConfiguration_Id) meterDetails.get("CurrentMeterConfigId");
						
						rootElement.put(STRUCTURE.OLD_MTR_ID, oldMtrId);
						rootElement.put(STRUCTURE.CM_OLD_BADGENBR, oldBadgeNumber);
						rootElement.put(STRUCTURE.CM_OLD_SERIAL_NBR, oldSerialNumber);
						rootElement.put(STRUCTURE.CM_OLD_MFG_CD, oldMfgCd);
												
						logger.info("***getOldMeterDetails OLD_MTR_ID / CM_OLD_BADGENBR / meterConfigId = "+oldMtrId+"/"+oldBadgeNumber+"/"+meterConfigId);

						// Register rows and the read date are added only when the meter
						// configuration resolves to an entity.
						if (!isNull(meterConfigId.getEntity())) {
							// fetchPrevMRId wraps whatever id the service returns, so its entity
							// is checked before the read date is used.
							MeterRead_Id oldMtrPrevMRID = fetchPrevMRId(acct.getId(), meterConfigId);
							if (!isNull(oldMtrPrevMRID.getEntity())) {								
								rootElement.put(STRUCTURE.READ_DTTM, oldMtrPrevMRID.getEntity().getReadDateTime());
							}
							MeterConfigurationRegisters registerReads = null;
							registerReads = meterConfigId.getEntity().getRegisters();
														

							String touCd = null;
							// Only registers whose unit of measure is KWH, KW, KVAH or KVA
							// (case-insensitive) become rows; any other unit is skipped. The four
							// branches differ only in the UOM_CD written.
							for (Register read : registerReads) {
								// The time-of-use code is null for registers that have none, and
								// that null is written as TOU_CD.
								touCd = isNull(read.getTimeOfUseId()) ? null : read.getTimeOfUseId().getIdValue().trim();

								// if its unit of measure is KWH then add it to the register list
								if ("KWH".equalsIgnoreCase(read.getUnitOfMeasure().getId().getIdValue().trim())) {
									DataElement regDetailsElement = oldRegDetails.newDataElement();
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.MTR_CONFIG_ID,meterConfigId.getIdValue().trim());
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.UOM_CD, "KWH");
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.TOU_CD, touCd);
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.READ_SEQ, read.getSeq());
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.REG_ID, read.getId().getIdValue().trim());
									BigInteger noOfDigitsLeft = read.getNumberOfDigitsLeft();
									BigInteger noOfDigitsRight = read.getNumberOfDigitsRight();
									// The digit count is encoded as "1" followed by the left and
									// right digit counts. Left 5 and right 1 give 151, and left 0
									// and right 2 give 102. The leading 1 keeps a zero left count
									// from being dropped, since "02" alone would parse to 2.
									String leftRightDigit = "1" + noOfDigitsLeft.toString().trim()
											+ noOfDigitsRight.toString().trim();
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.NBR_OF_DGTS_LR,
											(new BigInteger(String.valueOf(leftRightDigit))));
								}

								else if ("KW".equalsIgnoreCase(read.getUnitOfMeasure().getId().getIdValue().trim())) {
									DataElement regDetailsElement = oldRegDetails.newDataElement();
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.MTR_CONFIG_ID,meterConfigId.getIdValue().trim());
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.UOM_CD, "KW");
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.TOU_CD, touCd);
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.READ_SEQ, read.getSeq());
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.REG_ID, read.getId().getIdValue().trim());
									BigInteger noOfDigitsLeft = read.getNumberOfDigitsLeft();
									BigInteger noOfDigitsRight = read.getNumberOfDigitsRight();
									String leftRightDigit = "1" + noOfDigitsLeft.toString().trim()
											+ noOfDigitsRight.toString().trim();
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.NBR_OF_DGTS_LR,
											(new BigInteger(String.valueOf(leftRightDigit))));
								}

								// if its unit of measure is KVAH or KVA then add it to the register list
								else if ("KVAH".equalsIgnoreCase(read.getUnitOfMeasure().getId().getIdValue().trim())) {
									DataElement regDetailsElement = oldRegDetails.newDataElement();
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.MTR_CONFIG_ID,meterConfigId.getIdValue().trim());
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.UOM_CD, "KVAH");
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.TOU_CD, touCd);
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.READ_SEQ, read.getSeq());
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.REG_ID, read.getId().getIdValue().trim());
									BigInteger noOfDigitsLeft = read.getNumberOfDigitsLeft();
									BigInteger noOfDigitsRight = read.getNumberOfDigitsRight();
									String leftRightDigit = "1" + noOfDigitsLeft.toString().trim()
											+ noOfDigitsRight.toString().trim();
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.NBR_OF_DGTS_LR,
											(new BigInteger(String.valueOf(leftRightDigit))));
								} else if ("KVA".equalsIgnoreCase(read.getUnitOfMeasure().getId().getIdValue().trim())) {
									DataElement regDetailsElement = oldRegDetails.newDataElement();
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.MTR_CONFIG_ID,meterConfigId.getIdValue().trim());
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.UOM_CD, "KVA");
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.TOU_CD, touCd);
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.READ_SEQ, read.getSeq());
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.REG_ID, read.getId().getIdValue().trim());
									BigInteger noOfDigitsLeft = read.getNumberOfDigitsLeft();
									BigInteger noOfDigitsRight = read.getNumberOfDigitsRight();
									String leftRightDigit = "1" + noOfDigitsLeft.toString().trim()
											+ noOfDigitsRight.toString().trim();
									regDetailsElement.put(STRUCTURE.list_OLDREGLIST.NBR_OF_DGTS_LR,
											(new BigInteger(String.valueOf(leftRightDigit))));
								}
							} // for

						} // if (!isNull(meterConfigId.getEntity())) {
					} // if (notNull(meterDetails)) {

				} // if (!(isNull(sp)))

			} // for

		} // if(saspList.size()>0)

	}
	
	// ----------------------------------------------------------------------------
	private List<ServiceAgreementServicePoint> getEffectiveSP(ServiceAgreement_Id saId) {
		// Returns every link between the agreement and a service point whose howToUseRead is '+'
		// or '-'. The query has no date condition, so the caller's sort decides the order.
		logger.info("*** Getting effective SP ***");
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId");
		qryBuff.append(" and sasp.howToUseRead in ('+','-')");

		Query<ServiceAgreementServicePoint> qry = this.createQuery(qryBuff.toString());
		qry.bindId("saId", saId);

		List<ServiceAgreementServicePoint> saspList = qry.list();
		logger.info("*** saspList size ***="+saspList.size());

		return saspList;
	}

	/**
	 * Orders agreement/service point links by their start date through DateTime.compareTo,
	 * earliest first; it is raw-typed, so it casts both arguments.
	 */
	private class SaSpComparatorByStartDttm implements Comparator {
		public int compare(Object obj1, Object obj2) {
			DateTime dt1 = ((ServiceAgreementServicePoint) obj1).getStartDateTime();
			DateTime dt2 = ((ServiceAgreementServicePoint) obj2).getStartDateTime();

			return dt1.compareTo(dt2);
		}
	}
	
	// -----------------------------------------------------------------------------------
	// To get current meter details of given service point. Returns a
	// WeakHashMap keyed by detail name, or null if no installed meter is found.
	public WeakHashMap<String, Object> fetchMeterDetails(ServicePoint_Id servicePoint_Id, Account account) {
		// Joins service point, meter history, meter configuration and meter. Only history rows
		// with no removal date count, so just the currently installed meter qualifies. The first
		// such row is turned into a map of strings plus the configuration id.
		logger.info("*** fetchMeterDetails(" + servicePoint_Id + ")");
		WeakHashMap<String, Object> fetchMeterDetailsMap = null;
		StringBuffer fetchMeterDetailsQuery = null;
		PreparedStatement preparedStatement = null;
		SQLResultRow row = null;

		MeterConfiguration_Id currentMeterConfigurationId = null;

		fetchMeterDetailsQuery = new StringBuffer();
		fetchMeterDetailsQuery
				.append("Select sp.sp_id, sp.mr_cyc_cd, sp.mr_rte_cd, his.sp_mtr_hist_id, his.install_const, con.mtr_config_id, mtr.mtr_id, mtr.badge_nbr ,mtr.serial_nbr, mtr.mtr_status_flg, mtr.mtr_type_cd ,mtr.mfg_cd, mtr.model_cd ");
		fetchMeterDetailsQuery.append("from ci_sp sp,  ci_sp_mtr_hist his, ci_mtr_config con, ci_mtr mtr ");
		fetchMeterDetailsQuery.append("where ");
		fetchMeterDetailsQuery.append("1=1 ");
		fetchMeterDetailsQuery.append("and mtr.mtr_id=con.mtr_id ");
		fetchMeterDetailsQuery.append("and his.removal_dttm is null ");
		fetchMeterDetailsQuery.append("and his.mtr_config_id=con.mtr_config_id ");
		fetchMeterDetailsQuery.append("and sp.sp_id=his.sp_id ");
		fetchMeterDetailsQuery.append("and sp.sp_id=:servicePoint_Id ");

		preparedStatement = createPreparedStatement(fetchMeterDetailsQuery.toString());
		try {
			preparedStatement.bindId("servicePoint_Id", servicePoint_Id);
			// Any exception here is logged and swallowed, and the method then returns null as if
			// no meter were installed.
			row = preparedStatement.firstRow();

			// From this query result, a hashmap is formed and returned.
			if (notNull(row)) {
				// Every column is turned into a string with toString, so a null column value ends
				// in the catch block below.
				currentMeterConfigurationId = new MeterConfiguration_Id(row.get("MTR_CONFIG_ID").toString());

				fetchMeterDetailsMap = new WeakHashMap<String, Object>();
				fetchMeterDetailsMap.put("CurrentMeterConfigId", currentMeterConfigurationId);
				fetchMeterDetailsMap.put("dMeterId", row.get("MTR_ID").toString());
				fetchMeterDetailsMap.put("dMeterBadgeNumber", row.get("BADGE_NBR").toString());
				fetchMeterDetailsMap.put("dMeterSerialNumber", row.get("SERIAL_NBR").toString());
				fetchMeterDetailsMap.put("dMeterStatusFlg", row.get("MTR_STATUS_FLG").toString());
				fetchMeterDetailsMap.put("dMeterTypeCd", row.get("MTR_TYPE_CD").toString());
				fetchMeterDetailsMap.put("sp_mtr_hist_id", row.get("SP_MTR_HIST_ID").toString());
				fetchMeterDetailsMap.put("dInstallConstantSpMtrHist", row.get("INSTALL_CONST").toString());
				fetchMeterDetailsMap.put("mfgcd", row.get("MFG_CD").toString());
				fetchMeterDetailsMap.put("modelcd", row.get("MODEL_CD").toString());
			}
		} catch (Exception e) {
			logger.error("Exception from fetchMeterDetails() Function: " + e.getLocalizedMessage());
		} finally {
			// The statement is closed on every path, including after a caught exception.
			if (notNull(preparedStatement))
				preparedStatement.close();
		}
		return fetchMeterDetailsMap;
	}
	// -----------------------------------------------------------------------------------
	// Get the previous read of current meter
	public MeterRead_Id fetchPrevMRId(Account_Id acctId, MeterConfiguration_Id mtrConfigId) {

		// Sends a CMPREVMTRRD request carrying the trimmed account id and meter configuration id
		// through BusinessServiceDispatcher. It then reads the mrId element of the reply and wraps
		// its text as a meter read id without checking it.
		Document request = DocumentHelper.createDocument();
		Element root1 = request.addElement("CMPREVMTRRD");
		root1.addElement("acctId").addText(acctId.getIdValue().trim());
		root1.addElement("mtrConfId").addText(mtrConfigId.getIdValue().trim());
		Document result = BusinessServiceDispatcher.execute(request);
		Element rootResult = result.getRootElement();
		String mrId = rootResult.elementText("mrId");
		logger.info("*** Previous MR Id = " + mrId);

		return new MeterRead_Id(mrId);

	}
	// -----------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------
	// To get STK_LOC_CD / descr
	public void getStockLocationDetails(String sdoCd) { 

		// Drops the first three characters of the SDO code and uses the rest as a prefix. For
		// example, "XYZ045" becomes "045" and matches stock location codes starting with "045"
		// that also contain "JE". The code must be at least three characters long.
		String sdo = sdoCd.substring(3).trim();
		logger.info("*** getStockLocationDetails's  sdo ***="+sdo);

		String stkLocCd = "";
		String descr = "";
		
		PreparedStatement stkLoc = null;
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT A.STK_LOC_CD,B.DESCR FROM CI_STK_LOC A,CI_STK_LOC_L B WHERE A.STK_LOC_CD = B.STK_LOC_CD");
		builder.append(" AND A.STK_LOC_CD LIKE '%JE%' AND A.STK_LOC_CD LIKE :sdoPrefix");
		stkLoc = createPreparedStatement(builder.toString());
		stkLoc.bindString("sdoPrefix", sdo + "%", "STK_LOC_CD");

		logger.info("*** stkLocList size ***="+stkLoc.list().size());

		// Each matching row appends one element with the trimmed code and description to the stock
		// location list; with no rows the list stays empty.
		if (stkLoc.list().size() > 0) {
			List<SQLResultRow> stkLocList = stkLoc.list();
			SQLResultRow row;
			Iterator<SQLResultRow> stkLocListItr = stkLocList.listIterator();			

			while (stkLocListItr.hasNext()) {

				row = stkLocListItr.next();				
				stkLocCd = row.getString("STK_LOC_CD").trim();
				descr = row.getString("DESCR").trim();
				
				DataElement stkLocDetailsElement = stkLocDetails.newDataElement();
				stkLocDetailsElement.put(STRUCTURE.list_STKLOCLIST.STK_LOC_CD, stkLocCd);
				stkLocDetailsElement.put(STRUCTURE.list_STKLOCLIST.DESCR, descr);								

			} // while
		} // if
	}
	// -----------------------------------------------------------------------------------
	public void getNewMeterDetails(ServiceAgreement_Id masterSaId) {

		CharacteristicType charTypeFAID = new CharacteristicType_Id("FAID").getEntity();
		CharacteristicType charTypeMETERID = new CharacteristicType_Id("METERID").getEntity();
		String faId = getCaseCharVal(charTypeFAID);
		String mtrId = getCaseCharVal(charTypeMETERID);

		Meter newMtr = new Meter_Id(mtrId).getEntity();

		if (notNull(newMtr)) {

			rootElement.put(STRUCTURE.CASE_ID, toDoCase.getId().getIdValue().trim());
			rootElement.put(STRUCTURE.FA_ID, faId);
			// The sanction load is truncated to three decimals, so 12.34567 becomes 12.345 and an
			// absent load gives 0.000.
			rootElement.put(STRUCTURE.SAN_LOAD, getSanctionLoad(masterSaId).setScale(3, BigDecimal.ROUND_DOWN));
			rootElement.put(STRUCTURE.NEW_MTR_ID, mtrId);
			rootElement.put(STRUCTURE.CM_NEW_BADGENBR, newMtr.getBadgeNumber());
			rootElement.put(STRUCTURE.CM_NEW_MTYPE, newMtr.getMeterType().getId().getIdValue().trim());
			rootElement.put(STRUCTURE.CM_NEW_SERIAL_NBR, newMtr.getSerialNumber().trim());
			rootElement.put(STRUCTURE.CM_NEW_MFG_CD,
					newMtr.getModel().getId().getManufacturerId().getIdValue().trim());

			// Get the meter configuration of the above meter
			StringBuilder str = new StringBuilder();
			// Takes the first configuration found for the new meter; its registers feed the new
			// register list.
			str.append("From MeterConfiguration mtrConfig where mtrConfig.meter.id = :meterId ");
			Query<MeterConfiguration> query = createQuery(str.toString());
			query.bindId("meterId", newMtr.getId());

			MeterConfiguration newMtrConfig = query.firstRow();

			if (!isNull(newMtrConfig)) {

				MeterConfigurationRegisters registerReads = null;
				registerReads = newMtrConfig.getRegisters();

				String touCd = null;
				// Uses the same unit filter and field layout as the old meter registers, but with
				// the new list's keys and this configuration's id.
				for (Register meterRegister : registerReads) {
					touCd = isNull(meterRegister.getTimeOfUseId()) ? null : meterRegister.getTimeOfUseId().getIdValue().trim();

					// if its unit of measure is KWH then add it to the register list
					if ("KWH".equalsIgnoreCase(meterRegister.getUnitOfMeasure().getId().getIdValue().trim())) {
						DataElement regDetailsElement = newRegDetails.newDataElement();
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.MTR_CONFIG_ID,newMtrConfig.getId().getIdValue().trim());
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.UOM_CD, "KWH");
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.READ_SEQ, meterRegister.getSeq());
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.TOU_CD, touCd);
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.REG_ID, meterRegister.getId().getIdValue().trim());
						BigInteger noOfDigitsLeft = meterRegister.getNumberOfDigitsLeft();
						BigInteger noOfDigitsRight = meterRegister.getNumberOfDigitsRight();
						// Uses the same encoding as for the old meter: "1" plus left and right
						// digit counts, so left 6 and right 0 give 160.
						String leftRightDigit = "1" + noOfDigitsLeft.toString().trim()
								+ noOfDigitsRight.toString().trim();
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.NBR_OF_DGTS_LR,
								(new BigInteger(String.valueOf(leftRightDigit))));
					}

					else if ("KW".equalsIgnoreCase(meterRegister.getUnitOfMeasure().getId().getIdValue().trim())) {
						DataElement regDetailsElement = newRegDetails.newDataElement();
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.MTR_CONFIG_ID,newMtrConfig.getId().getIdValue().trim());						
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.UOM_CD, "KW");
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.READ_SEQ, meterRegister.getSeq());
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.TOU_CD, touCd);
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.REG_ID, meterRegister.getId().getIdValue().trim());
						BigInteger noOfDigitsLeft = meterRegister.getNumberOfDigitsLeft();
						BigInteger noOfDigitsRight = meterRegister.getNumberOfDigitsRight();
						String leftRightDigit = "1" + noOfDigitsLeft.toString().trim()
								+ noOfDigitsRight.toString().trim();
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.NBR_OF_DGTS_LR,
								(new BigInteger(String.valueOf(leftRightDigit))));
					}

					// if its unit of measure is KVAH or KVA then add it to the register list
					else if ("KVAH".equalsIgnoreCase(meterRegister.getUnitOfMeasure().getId().getIdValue().trim())) {
						DataElement regDetailsElement = newRegDetails.newDataElement();
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.MTR_CONFIG_ID,newMtrConfig.getId().getIdValue().trim());
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.UOM_CD, "KVAH");
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.READ_SEQ, meterRegister.getSeq());
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.TOU_CD, touCd);
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.REG_ID, meterRegister.getId().getIdValue().trim());
						BigInteger noOfDigitsLeft = meterRegister.getNumberOfDigitsLeft();
						BigInteger noOfDigitsRight = meterRegister.getNumberOfDigitsRight();
						String leftRightDigit = "1" + noOfDigitsLeft.toString().trim()
								+ noOfDigitsRight.toString().trim();
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.NBR_OF_DGTS_LR,
								(new BigInteger(String.valueOf(leftRightDigit))));
					} else if ("KVA".equalsIgnoreCase(meterRegister.getUnitOfMeasure().getId().getIdValue().trim())) {
						DataElement regDetailsElement = newRegDetails.newDataElement();
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.MTR_CONFIG_ID,newMtrConfig.getId().getIdValue().trim());
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.UOM_CD, "KVA");
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.READ_SEQ, meterRegister.getSeq());
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.TOU_CD, touCd);
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.REG_ID, meterRegister.getId().getIdValue().trim());
						BigInteger noOfDigitsLeft = meterRegister.getNumberOfDigitsLeft();
						BigInteger noOfDigitsRight = meterRegister.getNumberOfDigitsRight();
						String leftRightDigit = "1" + noOfDigitsLeft.toString().trim()
								+ noOfDigitsRight.toString().trim();
						regDetailsElement.put(STRUCTURE.list_NEWREGLIST.NBR_OF_DGTS_LR,
								(new BigInteger(String.valueOf(leftRightDigit))));
					}
				} // for
			} // if (!isNull(newMtrConfig)) {
		}
	}
}
