/*
 * Copies a person's service number into a case characteristic when the case enters a status.
 * setCase must run before invoke, because invoke reads the stored case to fetch its person. The
 * person's id of type SERVCENO is looked up, and only if it exists is its number added to the case
 * as an ad hoc value under the LEG_NUM characteristic type. The three transition getters all
 * return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.math.BigInteger;

/**
 * Class implementation of business entity CM Correction Legacy Number.
 */
public	class	CmCorrectionLegacyNumber_Impl extends CmCorrectionLegacyNumber_Gen implements EnterStatusAlgorithmSpot {
	/**
	 * Holds the case given by setCase and stays null until then, so calling invoke on a fresh
	 * instance fails on its first line.
	 */
	ToDoCase toDoCase = null;

	public	CmCorrectionLegacyNumber_Impl() {
		//default constructor
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextCaseStatus()
	 */
	public String getNextCaseStatus() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextTransCondition()
	 */
	public String getNextTransCondition() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getShouldAutoTransition()
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCase(com.norritec.ccb.domain
	 * .todo.toDoCase.entity.ToDoCase)
	 */
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCaseOriginalStatus(com.norritec
	 * .ccb.domain.admin.caseType.entity.CaseStatus)
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	public	void	invoke() {
		Person_Id person_id  =  toDoCase.fetchPerson().getId();
		IdType_Id servNumber = new IdType_Id("SERVCENO");

		PersonId_Id personId  =  new PersonId_Id(person_id,servNumber);

	// When the person has no SERVCENO id, nothing is written and no message is raised.
	if(personId.getEntity() != null) {

		// getLEG_NUM re-reads and re-validates soft parameter 0 on each call.
		setAdhocCaseCharvalue(getLEG_NUM().getId(), (personId.getEntity().getPersonIdNumber() ));

	}


	}

	/**
	 * Adds a new characteristic keyed by the given type, this case and sequence 10. Any exception,
	 * such as one from newEntity, is caught and its stack trace printed, so invoke still returns
	 * normally.
	 */
	void	setAdhocCaseCharvalue(CharacteristicType_Id characteristicType_Id, String CharVal){

		try{

			CaseCharacteristic_Id  caseCharId = new CaseCharacteristic_Id(characteristicType_Id,toDoCase.getId(), new BigInteger("10"));
			CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
			caseCharDto.setId((EntityId)caseCharId);
			caseCharDto.setAdhocCharacteristicValue(CharVal);
			caseCharDto.newEntity();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

}
