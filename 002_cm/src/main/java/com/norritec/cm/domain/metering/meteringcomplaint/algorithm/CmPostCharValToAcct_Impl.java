/*
 * On status entry, copies one case characteristic value onto the case's account and records a load
 * bill factor back on the case. invoke finds the case characteristic whose type equals the JECODE
 * parameter, then either updates the account characteristic of that type or creates one effective
 * today. It then asks getLatestMasterSA for the account's newest master service agreement of
 * service type E, which relies on isValidSAType. When one is found, it reads that agreement's bill
 * factor, named by the SanctionedLoadBillFactor parameter, through getBillFactorValueKW. The
 * result is written as an ad hoc value on a new case characteristic of the OldLoad type.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmPostCharValToAcct_Impl extends CmPostCharValToAcct_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase and required by invoke, which dereferences it at once.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Becomes true once an account characteristic of the JECODE type has been updated; if it is
	 * still false after the scan, invoke creates a new one.
	 */
	Boolean charExist =false;
	String charVal = null;

	ServiceAgreement_Id mstId;
	/**
	 * Starts at zero and is only replaced when a master agreement is found. The notNull check in
	 * invoke therefore passes even when none is found, and the value written is then the field's
	 * current value, "0" on a first run.
	 */
	BigDecimal KwLoadBillFacValue = new BigDecimal(0);

	private final static Logger logger = LoggerFactory.getLogger(CmPostCharValToAcct_Impl.class);

	public CmPostCharValToAcct_Impl() {
		super();
	}

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase todoCase) {
		toDoCase = todoCase;		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {	
	}

	@Override
	public void invoke() {
		
		// Reloads the case entity from its id, and its characteristic collection is read from that
		// entity.
		ToDoCase todoCase = toDoCase.getId().getEntity(); 
		Set<CaseCharacteristic> caseChar = todoCase.getCharacteristics().asSet();
		Iterator<CaseCharacteristic> caseCharItr = caseChar.iterator();
		while (caseCharItr.hasNext()) {
			CaseCharacteristic caseCharacteristic = caseCharItr.next();
			logger.info("JE Code+++" + getJECODE().toString().trim());
			// Only the first characteristic whose trimmed type code equals the JECODE parameter
			// supplies the value; the loop stops there.
			if(caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim().equals(getJECODE().toString().trim()))
			{
				charVal = caseCharacteristic.getCharacteristicValueForeignKey1().trim();
				break;
			}
		}
		// Getting Account charcteristics
		Account_Id acctId = todoCase.getAccountId();
		Account acct = acctId.getEntity();
		Set<AccountCharacteristic> acctChar = acct.getCharacteristics().asSet();
		Iterator<AccountCharacteristic> acctItr = acctChar.iterator();
		while (acctItr.hasNext()) {
			AccountCharacteristic acctAccountCharacteristic = acctItr.next();
			
			//added a check gto see while updating the char value is present at account level or not.If it is null then create a new char
			if (!(acctAccountCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim().equals(getJECODE()))) {
				continue;
			}
			else
			{
				charExist=true;
				// The update goes through a DTO: read it, change foreign key 1, then setDTO writes
				// it back to the entity.
				AccountCharacteristic_DTO accountCharacteristic_DTO = acctAccountCharacteristic.getId().getEntity().getDTO();
				accountCharacteristic_DTO.setCharacteristicValueForeignKey1(charVal);
				acctAccountCharacteristic.getId().getEntity().setDTO(accountCharacteristic_DTO);
				break;
			}
		}
		// A new account characteristic is keyed by the JECODE type, the account and today's date,
		// and it holds the same foreign-key value.
		if(!charExist)
		{
			//as char value not present at account level new char is created.
			AccountCharacteristic_DTO accountCharacteristic_DTO = new AccountCharacteristic_DTO();
			CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
					getJECODE());
			AccountCharacteristic_Id accountCharacteristic_Id = new AccountCharacteristic_Id(
					characteristicType_Id, acctId, getSystemDateTime().getDate());
			accountCharacteristic_DTO.setId(accountCharacteristic_Id);
			accountCharacteristic_DTO.setCharacteristicValueForeignKey1(charVal);
			accountCharacteristic_DTO.newEntity();
		}
		// Method:@get Latest Master SA of Account
		// mstId - MASTER SA of Account
		mstId = getLatestMasterSA(acctId);
		if (notNull(mstId)) {
			// Method:- Get Load Bill Factor value for KW
			KwLoadBillFacValue = getBillFactorValueKW(mstId);
		}
		
		//Creating case char and populate the value.
		if(notNull(KwLoadBillFacValue))
		{
			// The new case characteristic uses the OldLoad parameter's type with sequence 1 and
			// stores the bill factor as text, so 12.35 becomes "12.35".
			CaseCharacteristic_Id caseChar_id =new CaseCharacteristic_Id( getOldLoad().getId(),todoCase.getId(),
					new BigInteger("1"));
				
			CaseCharacteristic_DTO caseChar_DTO=new CaseCharacteristic_DTO();
			caseChar_DTO.setId(caseChar_id);
			
			caseChar_DTO.setAdhocCharacteristicValue(KwLoadBillFacValue.toString());
			caseChar_DTO.newEntity();	
		}
		
	}
	

	/**
	 * Walks the account's agreements newest start date first (orderBy with -1). It keeps the first
	 * one whose service type is E and whose type passes isValidSAType; older agreements after it
	 * are not examined.
	 */
	public ServiceAgreement_Id getLatestMasterSA(Account_Id accountId) {

		ServiceAgreement_Id eligibleSAId = null;
		ServiceAgreement_Id saId = null;
		int count = 0;
		String serviceType = null;		

		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accountId);

		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);

		if (saQuery.listSize() > 0) {

			List<QueryResultRow> rows = saQuery.list();

			Iterator iterator = rows.iterator();
			while (iterator.hasNext()) {

				QueryResultRow row = (QueryResultRow) iterator.next();
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
					if (serviceType.equalsIgnoreCase("E")) {

						if (isValidSAType(saId)) {
							eligibleSAId = saId;
							break;	
						}
					}
				}
			// count stays zero unless the master SA found is active
			if (eligibleSAId != null) {
				 // count can only reach 1, and only when the chosen agreement is active. Finding
				 // no matching agreement and finding an inactive one both lead to the
				 // checkActiveSA error, while the agreement found, if any, is still returned.
				 if (eligibleSAId.getEntity().getStatus().isActive()) {
					count++;
				}
			}
		}
		if (count == 0) {
			addError(MessageRepository.checkActiveSA());
		}
		return eligibleSAId;
	}
		
	/**
	 * Returns true as soon as any characteristic of the agreement's type has type code MASTERSA
	 * with value Y, both trimmed and compared case-sensitively. Returns false when none does or
	 * when there are none.
	 */
	public boolean isValidSAType(ServiceAgreement_Id saId) {
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = saId.getEntity().getServiceAgreementType()
				.getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeCharistic;
		while (saTypeCharIterator.hasNext()) {
			saTypeCharistic = saTypeCharIterator.next();
			if ("MASTERSA"
					.equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue().trim())
					&& "Y".equals(saTypeCharistic.getCharacteristicValue().trim())) {
				return true;
			}
		}
		return false;
	}

	public BigDecimal getBillFactorValueKW(ServiceAgreement_Id mstId) {
		BigDecimal loadValue = null;

		// Selects the agreement's contract terms for the bill factor named by parameter 1,
		// restricted to the contract-value term type and sorted newest start date first, so
		// firstRow is the latest term.
		Query<QueryResultRow> bfQuery = createQuery(
				 "from ServiceAgreementContractTerm sac where  sac.id.serviceAgreement=:saId and sac.id.billFactor=:billFactor "
				+ " and sac.id.contractTermType=:contFlag");
		
		bfQuery.bindId("saId", mstId);
		bfQuery.bindId("billFactor",new  BillFactor_Id(getSanctionedLoadBillFactor().toString().trim()));
		bfQuery.bindLookup("contFlag", ContractTermTypeLookup.constants.CONTRACT_VALUE);
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		bfQuery.orderBy("start_date", -1);

		if (bfQuery.firstRow() != null) {
			QueryResultRow resultRow = bfQuery.firstRow();
			logger.info("loadvalue is+++++" + resultRow.get("val"));
			loadValue = new BigDecimal(resultRow.get("val").toString());
		} else {
			// When no matching term exists, the requiredValues error is added instead of a value.
			addError(MessageRepository.requiredValues(" Bill Factor on new Account "));
		}
		// Keeps two decimals, rounding toward positive infinity: 12.341 becomes 12.35, and -12.349
		// becomes -12.34.
		loadValue = loadValue.setScale(2, BigDecimal.ROUND_CEILING);

		return loadValue;

	}
}
