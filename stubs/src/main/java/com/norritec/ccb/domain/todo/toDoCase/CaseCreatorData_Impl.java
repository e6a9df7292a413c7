/*
 * Stand-in for the host framework: the plain holder behind CaseCreatorData.
 */
package com.norritec.ccb.domain.todo.toDoCase;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import java.util.ArrayList;
import java.util.List;

public class CaseCreatorData_Impl implements CaseCreatorData {

	private ToDoCase_DTO toDoCaseDTO;
	private ToDoCase_Id caseId;
	private ToDoCase_Id toDoCaseId;
	private List<CaseCharacteristic_DTO> caseCharacteristics = new ArrayList<CaseCharacteristic_DTO>();
	private Bool autoTransitionDone;
	private Bool shouldSetDefaults;

	public ToDoCase_DTO getToDoCaseDTO() {
		return toDoCaseDTO;
	}

	public void setToDoCaseDTO(ToDoCase_DTO value) {
		this.toDoCaseDTO = value;
	}

	public ToDoCase_Id getCaseId() {
		return caseId;
	}

	public void setCaseId(ToDoCase_Id value) {
		this.caseId = value;
	}

	public ToDoCase_Id getToDoCaseId() {
		return toDoCaseId;
	}

	public void setToDoCaseId(ToDoCase_Id value) {
		this.toDoCaseId = value;
	}

	public List<CaseCharacteristic_DTO> getCaseCharacteristics() {
		return caseCharacteristics;
	}

	public void setCaseCharacteristics(List<CaseCharacteristic_DTO> value) {
		this.caseCharacteristics = value;
	}

	public Bool getAutoTransitionDone() {
		return autoTransitionDone;
	}

	public void setAutoTransitionDone(Bool value) {
		this.autoTransitionDone = value;
	}

	public Bool getShouldSetDefaults() {
		return shouldSetDefaults;
	}

	public void setShouldSetDefaults(Bool value) {
		this.shouldSetDefaults = value;
	}
}
