/*
 * Validates a to-do case's account before a status is entered, and collects problems through
 * addError instead of stopping at the first one. invoke copies the case's account into the
 * accountId field, which getAccountDetails then reads. getAccountDetails finds the account's
 * connection-type characteristic and rejects the value NC_TEMP. It then walks the account's
 * service agreements, newest start date first, to find the first one with service type E whose
 * type passes isValidSAType. An error is added unless that agreement exists and is active.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmTempPermAccountValidation_Impl extends CmTempPermAccountValidation_Gen implements
		EnterStatusValidationAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmTempPermAccountValidation_Impl.class);
	ToDoCase toDocase;
	/**
	 * Set by invoke, and getAccountDetails depends on it being set first.
	 */
	Account_Id accountId=null;
	BigDecimal outStandAmt=new BigDecimal(0);
	

	public void setCase(ToDoCase toDoCase) {
		toDocase=toDoCase;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {
		
	}

	public void invoke() {
		//Added for getting account for case
		accountId=toDocase.getAccountId();
		getAccountDetails();
		
	}

	public void getAccountDetails() {
		AccountCharacteristic accountCharacteristic=null;
		String accCharType=null;
		String accCharValue=null;
		ServiceAgreement_Id saId=null;
		ServiceAgreement_Id eligibleSAId = null;
		int count=0;
		String serviceType=null;
		
		//The Type of connection is fetched to check whether the account has a temporary connection
		Set accountSet = accountId.getEntity().getCharacteristics().asSet();
		Iterator accountIterator = accountSet.iterator();
		while (accountIterator.hasNext()) {
			accountCharacteristic = (AccountCharacteristic) accountIterator.next();
			accountCharacteristic.getCharacteristicValue();
			accCharType  = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			// Matching is on the characteristic type id, trimmed and compared ignoring case, and
			// the break makes the first match win.
			if(accCharType.equalsIgnoreCase(getTypeCon().trim())){
				accCharValue  = accountCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue().trim();
				break;
			}
		}	
		//Check that the type of connection was found
		if(isNull(accCharValue)){
			// A missing connection type adds an error, but the checks below still run.
			addError(MessageRepository.requiredValues("Type of conn"));
		}
				
				
		// The null check lets an account without the characteristic skip this test, and the value
		// comparison ignores case.
		if(accCharValue!=null && accCharValue.equalsIgnoreCase("NC_TEMP"))
			{
				addError(MessageRepository.checkAccountStatus(toDocase.getAccountId().getIdValue()));
			}
			
		// We have to initiate the case only when there is existing electrical SA. Else throw error here.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accountId);		
		saQuery.addResult("sa_id", "sa.id");	
		saQuery.addResult("start_date", "sa.startDate");
		// Latest SA first
		saQuery.orderBy("start_date", -1);
		
		if(saQuery.listSize()>0){
			List<QueryResultRow> rows = saQuery.list();		
			for (QueryResultRow row : rows) {
			saId = (ServiceAgreement_Id) row.get("sa_id");
			ServiceAgreement sa = saId.getEntity();
			serviceType = sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim();
			// An agreement of any other service type is skipped, so the loop moves on to the next
			// older one.
			if(!serviceType.equalsIgnoreCase("E")){
				continue;
			}
			//check SA Type is Validate if required.
			if(!isValidSAType(saId, getSaTypeChar())){
				continue;
			}
			
			// Example: take three agreements. The newest has another service type, the middle one
			// is E with a valid type but not active, and the oldest is E and active. The loop
			// stops at the middle one, count stays 0, and an error is added.
			eligibleSAId = saId;
			
				// Only the first eligible SA is checked for being active
				if(eligibleSAId.getEntity().getStatus().isActive()){
					count++;
				}
				break;
			}
		}
		// count ends as 0 or 1. A value of 0 also covers an account with no agreements, or with
		// none that pass the filters.
		if(count==0){
			addError(MessageRepository.checkActiveSA());
		}
	}
	
		
	//Function to validate the Service Agreement type based on the parameter sent
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType){
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity()
				.getServiceAgreementType().getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeChar = null;
		while(saTypeCharItr.hasNext()){
			saTypeChar = saTypeCharItr.next();
			// Both ids are trimmed and compared ignoring case. A matching characteristic with some
			// other value does not end the search, so a later one holding Y still counts.
			if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())){
				if(saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")){
					return true;
				}
			}
		}
		// Also reached when the agreement type has no characteristics.
		return false;
	}
}
