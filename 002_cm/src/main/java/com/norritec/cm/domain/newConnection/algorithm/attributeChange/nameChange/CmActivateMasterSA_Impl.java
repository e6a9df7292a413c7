package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmActivateMasterSA_Impl extends CmActivateMasterSA_Gen implements EnterStatusAlgorithmSpot{
	
	/**
	 * Set by setCase and read by invoke; it is still null if invoke runs before setCase.
	 */
	ToDoCase todoCase = null;
	/**
	 * Filled in by invoke from the account id found on the case.
	 */
	Account_Id accId = null;

	/** @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#getNextCaseStatus() */

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#getNextTransCondition()
	 */

	@Override
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#getShouldAutoTransition()
	 */

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.ToDoCase)
	 */

	@Override
	public void setCase(ToDoCase toDoCase) {
		todoCase = toDoCase;
	}

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.CaseStatus)
	 */

	@Override
	public void setCaseOriginalStatus(CaseStatus originStatus) {

	}

	@Override
	public void invoke() {
		//Get Master SA
		ServiceAgreement_Id newMasterSA=null;
		// Stays null when no case characteristic matches the newAccountChar parameter, which leads
		// to the required-value error below.
		String newAccountId=null;
		String caseCharType=null;
		
		Set caseSet=todoCase.getCharacteristics().asSet();
		Iterator caseIterator= caseSet.iterator();
		
		while(caseIterator.hasNext())
		{
			CaseCharacteristic cseChar=(CaseCharacteristic) caseIterator.next();
			caseCharType=cseChar.fetchIdCharacteristicType().getId().getIdValue().trim();
			// The first characteristic whose trimmed type id equals the newAccountChar parameter's
			// id, ignoring case, supplies the account id; with several matches, the set's
			// iteration order decides which one is used.
			if(caseCharType.equalsIgnoreCase((getNewAccountChar().getId().getIdValue()).trim()))
			{
				//new_account_id found
				newAccountId= cseChar.getCharacteristicValueForeignKey1();
				break;
			}
			
			
		}
		
		//Build new account id
		 accId=new Account_Id(newAccountId);
		    //Check if Null
		    if(isNull(newAccountId))
		    addError(MessageRepository.requiredValues("New Account Id"));	    
		//Get eligible master SA
		 newMasterSA= getMasterSA(accId);
		 
		 // A null result means no agreement of the account passed both tests in
		 // getMasterSA(Account_Id).
		 if(isNull(newMasterSA))
		 addError(MessageRepository.requiredValues(" Master SA "));
		 // Takes the date part of the process date-time as the date for activateOrTerminate.
		 newMasterSA.getEntity().activateOrTerminate(getProcessDateTime().getDate());
		
	}

	
	//Identifying the right master SA of the account, latest start date first
	private ServiceAgreement_Id getMasterSA(Account_Id accId) {
		ServiceAgreement_Id saId=null;
		ServiceAgreement_Id eligibleSAId=null;
		int count=0;
		String serviceType=null;
		// This overload returns an agreement id, while the no-argument getMasterSA returns the
		// masterSA characteristic type used as the filter below.
		Query saQuery= createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date",-1);
		// With no rows the loop is skipped and null is returned.
		if(saQuery.listSize()>0)
		{
			List<QueryResultRow> rows=saQuery.list();
			for(QueryResultRow queryRow: rows)
			{
				saId=(ServiceAgreement_Id)queryRow.get("sa_id");
				serviceType=saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
				// The service type comes from the agreement's SA type and is compared trimmed and
				// ignoring case; any other service type skips the characteristic check.
				if("E".equalsIgnoreCase(serviceType))
				{
					//1st check - service type = E
					//check service agreement type characterictic value
					if(isValidSAType(saId,getMasterSA()))
					{
						//Master SA found			
						eligibleSAId=saId;
						// Because rows arrive in descending start-date order, stopping here keeps
						// the qualifying agreement that started most recently; e.g. if an older
						// and a newer agreement both qualify, the newer one is returned.
						break;
					}
				}
			}
		}
		return eligibleSAId;
	}


	/**Check SA Type
	 * 
	 * @param saId
	 * @param charType
	 * @return true if the SA type has the characteristic type with value Y
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {
		ServiceAgreementTypeCharacteristic saTypeChar;
		ServiceAgreementType saType=saId.getEntity().getServiceAgreementType();
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr= saType.getCharacteristics().asSet().iterator();
		
		while(saTypeCharItr.hasNext())
		{
			saTypeChar=saTypeCharItr.next();
			// Both conditions must hold on the same characteristic: its type id matches charType's
			// id (trimmed, ignoring case) and its trimmed value is Y in either case; a matching
			// type with value N does not end the search.
			if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase((charType.getId().getIdValue()).trim()) &&
				saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))
				{
					return true;
				}
			
		}		
				
		// Reached when no characteristic of the SA type passes, including when the type has none.
		return false;
		
		
	}

}
