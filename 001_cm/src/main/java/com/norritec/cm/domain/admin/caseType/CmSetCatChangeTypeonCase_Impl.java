/*
 * Adds a characteristic to the stored case whose value is chosen by the case's current status.
 * That status is matched against two configured status names and one fixed status, and setCase
 * must run before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.math.BigInteger;

/**
 * @ilh
 */
public class CmSetCatChangeTypeonCase_Impl extends CmSetCatChangeTypeonCase_Gen implements EnterStatusAlgorithmSpot {
	
	ToDoCase toDoCase = null;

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
	public void setCase(ToDoCase arg0) {
		toDoCase = arg0;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	@Override
	public void invoke() {
		
		CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
		// The id joins the configured type, the stored case and sequence number ten.
		caseCharDto.setId((EntityId) new CaseCharacteristic_Id(
				this.getCategoryChangeCharTypeName(),
				toDoCase, BigInteger.TEN));
		
		// The checks are independent and compare trimmed codes ignoring case, so a later match
		// overwrites an earlier one: if both configured names equal the status, the value ends as
		// POSCHANGE. With no match, no value is set.
		if(toDoCase.getCaseStatus().fetchIdStatus().trim().equalsIgnoreCase(this.getSTTypeCodeStateName().trim())){
			caseCharDto.setCharacteristicValue("STTYPECODE");
		}
		if(toDoCase.getCaseStatus().fetchIdStatus().trim().equalsIgnoreCase(this.getCreateNewSAStateName().trim())){
			caseCharDto.setCharacteristicValue("POSCHANGE");
		}
		if(toDoCase.getCaseStatus().fetchIdStatus().trim().equalsIgnoreCase("UNMTRTOMETER")){
			caseCharDto.setCharacteristicValue("UNMTRTOMTR");
		}
		caseCharDto.newEntity();
	}

}
