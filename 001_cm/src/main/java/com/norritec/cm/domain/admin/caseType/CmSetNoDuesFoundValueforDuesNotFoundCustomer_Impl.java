/*
 * Records on the stored to-do case a characteristic stating that no dues exist, using the type
 * configured in soft parameter 0. setCase must run before invoke, which reads that case, and the
 * other spot getters return null.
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

public class CmSetNoDuesFoundValueforDuesNotFoundCustomer_Impl extends CmSetNoDuesFoundValueforDuesNotFoundCustomer_Gen implements EnterStatusAlgorithmSpot {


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
		CaseCharacteristic_DTO caseCharacteristic_Dto = new CaseCharacteristic_DTO();
		// The id joins the configured type's id, the case id and sequence number ten. invoke needs
		// parameter 0 to be configured, since it dereferences the returned type.
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(this.getDuesPayCheckCharType().getId(),toDoCase.getId(), BigInteger.TEN);
		caseCharacteristic_Dto.setId((EntityId)caseCharId);
		caseCharacteristic_Dto.setCharacteristicValue("NO DUES EXISTS");
		caseCharacteristic_Dto.newEntity();
	}

}
