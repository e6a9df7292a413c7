/*
 * setCase stores the case. invoke then reads the caseCharType soft parameter, checks that a
 * characteristic type with that code exists, reloads the case by its id value and walks its
 * characteristics. For each characteristic whose type code equals the parameter, ignoring case and
 * surrounding blanks, foreign key 1 becomes the severance process id; with several matches, the
 * last one is used. The next-status getters return null, so no transition is requested.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.SeveranceStatusReasonLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;

/**
 * Case enter status algorithm: takes the severance process referenced by the case's
 * characteristic of the configured type and cancels it.
 */

 public class CmCancelSeverance_Impl extends
		CmCancelSeverance_Gen implements EnterStatusAlgorithmSpot
 {
	
	/**
	 * The case from setCase; invoke uses only its id value.
	 */
	ToDoCase caseId;
	String tdCaseId;
	/**
	 * Severance process id from the most recent matching characteristic; it stays null until one
	 * matches.
	 */
	SeveranceProcess_Id spCharId;
	String caseCharType;
	SeveranceProcess_Id spid;
	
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
	public void setCase(ToDoCase toDoCase) {
		caseId=toDoCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
		
	}

	/**
	 * Returns FALSE and adds an error when the soft parameter names no existing characteristic
	 * type; otherwise it returns TRUE.
	 */
	private Bool validateCharType() {
		Bool retVal = Bool.FALSE;
		CharacteristicType_Id charTypeCd = new CharacteristicType_Id(
				getCaseCharType());

		if (isNull(charTypeCd.getEntity())) {
			addError(MessageRepository.emptyCaseChar());
			return retVal;
		}
		return Bool.TRUE;

	}
	@Override
	public void invoke() {
		caseCharType=getCaseCharType();
		tdCaseId=caseId.getId().getIdValue();
		if(validateCharType().equals(Bool.FALSE)){
			addError(MessageRepository.notValidSoftParam());
    	   	return;
    	}
       
		// Reloads the case entity from its id value to read its characteristics.
		ToDoCase_Id todocaseId = new ToDoCase_Id(tdCaseId);
		for(CaseCharacteristic characteristic : todocaseId.getEntity().getCharacteristics()){
			 
			 // Both codes are trimmed and compared ignoring case, so a parameter with trailing
			 // blanks or different letter case still matches.
			 if(caseCharType.trim().equalsIgnoreCase(characteristic.getId().getCharacteristicTypeId().getIdValue().trim())){
				 spCharId = new SeveranceProcess_Id(characteristic.getCharacteristicValueForeignKey1());
				 if(isNull(spCharId.getEntity()))
					 addError(MessageRepository.emptySevPrcId());
			 
			 }
		}
	
			 // If no characteristic matched, spCharId remains null and no cancel is attempted.
			 if (spCharId == null) {
				 addError(MessageRepository.emptySevPrcId());
				 return;
			 }
			 SeveranceProcess sp=spCharId.getEntity();
		 try {
			 // Cancels with the system cancel reason and the flag TRUE; an exception from cancel
			 // is caught and its stack trace printed.
			 sp.cancel(SeveranceStatusReasonLookup.constants.CANCELEDBY_SYSTEM, Bool.TRUE);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	

}
