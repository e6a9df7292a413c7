/*
 * Stand-in for the host framework: CaseCreatorData, a holder of values handed between the code and the
 * host (made by CaseCreatorData.Factory.newInstance() or new CaseCreatorData_Impl()).
 */
package com.norritec.ccb.domain.todo.toDoCase;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import java.util.List;

public interface CaseCreatorData {

	public ToDoCase_DTO getToDoCaseDTO();

	public void setToDoCaseDTO(ToDoCase_DTO value);

	public ToDoCase_Id getCaseId();

	public void setCaseId(ToDoCase_Id value);

	public ToDoCase_Id getToDoCaseId();

	public void setToDoCaseId(ToDoCase_Id value);

	public List<CaseCharacteristic_DTO> getCaseCharacteristics();

	public void setCaseCharacteristics(List<CaseCharacteristic_DTO> value);

	public Bool getAutoTransitionDone();

	public void setAutoTransitionDone(Bool value);

	public Bool getShouldSetDefaults();

	public void setShouldSetDefaults(Bool value);

	public static class Factory {

		public static CaseCreatorData newInstance() {
			return new CaseCreatorData_Impl();
		}
	}
}
