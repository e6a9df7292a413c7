package com.norritec.cm.domain.common;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.List;

/**
 * Algorithm to insert an SA character value from a case
 */
public class CmInsertCharInSA_Impl extends CmInsertCharInSA_Gen implements EnterStatusAlgorithmSpot  {
	
	/**
	 * These fields carry state from setCase into invoke, so one instance works on one case at a
	 * time.
	 */
	ToDoCase toDoCase = null;
	Account_Id acctId = null;
	String charValueSA = null;
	CmCommonBusinessComp_Impl CmCommonBusinessComp = null;

	/**
	 * This algorithm supplies no next status, no transition condition and no auto-transition flag.
	 * All three getters return null.
	 */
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

	/**
	 * Algorithm when invoke, it will trigger CharValue insert to SA
	 */
	@Override
	public void invoke() {
		CmCommonBusinessComp = new CmCommonBusinessComp_Impl();
		
		/******** Returns Account Id for which Case is assigned ************/
		acctId = toDoCase.getAccountId();




			// The parameter is trimmed because padded codes would not match a characteristic type
			// id.
			CharacteristicType_Id charType = new CharacteristicType_Id(getCharTypeCd().trim());

			//get master sa id
			CharacteristicType_Id masterSaChar = new CharacteristicType_Id("MASTERSA");
			// getMasterSA returns null when no SA of the account qualifies.
			ServiceAgreement_Id masterSa = getMasterSA(acctId, masterSaChar.getEntity());
			//check whether SA have char value of it or not
			charValueSA = CmCommonBusinessComp.getServiceAgreementCharVal(charType.getEntity(), masterSa);




			String caseCharValue = CmCommonBusinessComp.getCaseCharVal(charType.getEntity(), toDoCase);
			
			// The characteristic is written when the SA has no value, or when its value differs
			// from the case value ignoring case. An equal value is left untouched. The write is
			// effective from today's system date.
			if(!isBlankOrNull(charValueSA)){
				if(!charValueSA.equalsIgnoreCase(caseCharValue)){
						CmCommonBusinessComp.setDataToSAChar(caseCharValue, charType.getEntity(), masterSa, getSystemDateTime().getDate());
				}
			}else{
				CmCommonBusinessComp.setDataToSAChar(caseCharValue, charType.getEntity(), masterSa, getSystemDateTime().getDate());
			}
	}

	/**
	* Used to get the Master SA Id: the first SA of the account, newest first,
	* of service type E, with a valid SA type and active status
	* @param accId
	* @return eligibleSAId
	*/
	private ServiceAgreement_Id getMasterSA(Account_Id accId, CharacteristicType masterSA) {
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;
		int count = 0 ;
		String serviceType= null;
		// Rows are ordered by start date, newest first (-1 sorts descending), so the most recent
		// qualifying SA is chosen.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", (StringId) accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);
		if (saQuery.listSize() > 0) {
			List<QueryResultRow> rows = saQuery.list();
			for (QueryResultRow row : rows) {	
				saId = (ServiceAgreement_Id) row.get("sa_id");
				// Service type ids are trimmed before comparing because padded ids would fail the
				// equality check.
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();

				//Only SAs of service type E
				if(!("E".equalsIgnoreCase(serviceType))){
					continue;
				}

				if (!isValidSAType(saId,masterSA)) {
					continue;
				}

				//Pick only active SA
				if (!saId.getEntity().getStatus().isActive()) {
					continue;
				}	

				// The first SA that passes all three checks wins and the loop stops.
				eligibleSAId = saId;
				count++;
				break;
			}
		}
		return eligibleSAId;
	}

	/**
	 * Check if the proper sa type for inserting the char
	 * @param saId
	 * @param charType
	 */
	private Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType){
		// True only if the SA type has a characteristic of the given type whose trimmed value is
		// "Y" ignoring case. No such characteristic gives false.
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeChar;
		while(saTypeCharItr.hasNext()){
			saTypeChar = saTypeCharItr.next();
			if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())){
				if(saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")){
					return true;
				}
			}
		}
		return false;
	}

}
