/*
 * Stand-in for the host framework: inserts the case (CI_CASE) of the DTO given (a key is made when
 * it has none), then the characteristics given (CI_CASE_CHAR), re-keyed to the new case.
 */
package com.norritec.ccb.domain.todo.toDoCase;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public class CaseCreator_Impl extends GenericBusinessComponent implements CaseCreator {

	public CaseCreatorData createCase(CaseCreatorData data) {
		if (data.getToDoCaseId() != null && !data.getToDoCaseId().isNull() && data.getToDoCaseDTO().getId() == null) {
			data.getToDoCaseDTO().setId(data.getToDoCaseId());
		}
		ToDoCase toDoCase = data.getToDoCaseDTO().newEntity();
		if (data.getCaseCharacteristics() != null) {
			for (CaseCharacteristic_DTO characteristic : data.getCaseCharacteristics()) {
				CaseCharacteristic_Id given = characteristic.getId();
				characteristic.setId(new CaseCharacteristic_Id(given.getCharacteristicTypeId(), toDoCase.getId(), given.getSequence()));
				characteristic.newEntity();
			}
		}
		data.setCaseId(toDoCase.getId());
		data.setToDoCaseId(toDoCase.getId());
		return data;
	}
}
