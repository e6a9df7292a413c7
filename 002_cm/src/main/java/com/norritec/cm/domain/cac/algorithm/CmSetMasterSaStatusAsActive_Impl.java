/*
 * On entering a case status, moves the account's master electricity SA from pending stop back to
 * active. invoke takes the account from the case given to setCase and passes it to getMasterSA.
 * getMasterSA queries that account's pending-stop SAs ordered by start date and returns the first
 * one with service type E whose SA type has the MASTERSA characteristic set to Y.
 * setSAStatusAsActive then sets that SA's status to active and writes the date field as its end
 * date through its DTO. When no SA qualifies, invoke adds an error message instead. The getters
 * return null and setCaseOriginalStatus ignores its argument.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmSetMasterSaStatusAsActive_Impl extends
		CmSetMasterSaStatusAsActive_Gen implements
		EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmSetMasterSaStatusAsActive_Impl.class);
	String acctId = null;
	ToDoCase toDoCase;
	Account_Id account_Id;
	ServiceAgreement serviceAgreement;
	/**
	 * getMasterSA writes each SA it examines into this field, so after a call the field holds the
	 * last SA checked, or keeps its old value when the query found none.
	 */
	ServiceAgreement_Id saId;
	String saStatus = null;
	Date date = null;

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
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		Account_Id acct_Id = toDoCase.getAccountId();
		logger.info("*** toDoCase/ AcctId = " + toDoCase + " / " + acct_Id);
		// The master characteristic type is looked up by the fixed id MASTERSA on every invoke
		// rather than taken from a soft parameter.
		CharacteristicType masterSA = new CharacteristicType_Id("MASTERSA").getEntity();
		ServiceAgreement_Id masterSA_ID = getMasterSA(acct_Id, masterSA);
		logger.info("masterSA with pendingStop status = " + masterSA_ID);
		if (notNull(masterSA_ID))
		{
			setSAStatusAsActive(masterSA_ID);
		}
		else
		{
			logger.info("::::Master Service Agreement Status is not in Pending Stop::::");
			// The text is passed as three pieces plus two empty strings to the message builder.
			addError(MessageRepository.customMessage("Invalid : Master Service"," Agreement Status is not"," in Pending Stop.", "", ""));
		}
	}

	public ServiceAgreement_Id getMasterSA(Account_Id accId,CharacteristicType masterSA) {
		ServiceAgreement_Id eligibleSAId = null;
		String serviceType = null;
		// Selects only SAs of the given account whose status is pending stop. Each row carries the
		// SA id and the start date used for ordering.
		Query saQuery = createQuery(
				"from ServiceAgreement sa where sa.account=:accountID and sa.status =:saStatus ");
		saQuery.bindId("accountID", accId);
		saQuery.bindLookup("saStatus",
				ServiceAgreementStatusLookup.constants.PENDING_STOP);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		// Results are ordered by start date, with -1 passed as the direction; the loop below takes
		// the first match in that order.
		saQuery.orderBy("start_date", -1);
		// Checking listSize first skips building the result list when the account has no
		// pending-stop SA, so eligibleSAId stays null.
		if (saQuery.listSize() > 0) {
			List<QueryResultRow> results = saQuery.list();

			for (QueryResultRow result : results) {
				saId = (ServiceAgreement_Id) result.get("sa_id");
				// The service type id is trimmed and compared with E ignoring case. SAs of any
				// other service type are skipped without checking their characteristics.
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
				if ("E".equalsIgnoreCase(serviceType)) {
					// Returns at the first qualifying SA, so when two pending-stop electricity SAs
					// both carry the characteristic, only the earlier one in query order is used.
					if (isValidSAType(saId, masterSA).isTrue()) {
						eligibleSAId = saId;
						return eligibleSAId;
					}
				}
			}
		}
		return eligibleSAId;

	}

	public Bool isValidSAType(ServiceAgreement_Id saId,CharacteristicType charType) {
		// Starts as false, so an SA type with no characteristics, or none of the given type, gives
		// false.
		Bool isValidSACharType = Bool.FALSE;
		ServiceAgreement serviceAgreement = saId.getEntity();
		Set<ServiceAgreementTypeCharacteristic> set = serviceAgreement.getServiceAgreementType().getCharacteristics().asSet();
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = set.iterator();
		ServiceAgreementTypeCharacteristic saTypeChar;

		while (saTypeCharItr.hasNext()) {
			saTypeChar = saTypeCharItr.next();
			// For example, a characteristic with type id "MASTERSA " and value " y" matches the
			// MASTERSA type and returns true. The same type with value N is passed over, and the
			// search continues through the rest of the set.
			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())) {
				if(saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")) {
					isValidSACharType = Bool.TRUE;
					return isValidSACharType;
				}
			}
		}
		return isValidSACharType;
	}
	
	//Set MasterSA status as ACTIVE. SA Status PendingStop to Active
			private void setSAStatusAsActive(ServiceAgreement_Id serviceAgreement_Id){
				ServiceAgreement activeServiceAgreement = serviceAgreement_Id.getEntity();
				// Rechecks the status, so an SA that is no longer pending stop is left unchanged.
				if(activeServiceAgreement.getStatus().isPendingStop()){
					// Edits are made on a DTO copy and only take effect on the SA when setDTO is
					// called with it.
					ServiceAgreement_DTO serviceAgreement_DTO = activeServiceAgreement.getDTO();
					serviceAgreement_DTO.setEndDate(date);
					serviceAgreement_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
					activeServiceAgreement.setDTO(serviceAgreement_DTO);		
				}
			}
}
