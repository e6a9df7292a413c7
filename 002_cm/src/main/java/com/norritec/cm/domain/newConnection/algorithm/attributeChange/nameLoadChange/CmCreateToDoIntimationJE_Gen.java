/*
 * Reads the algorithm's four positional soft parameters: 0 and 1 as characteristic type ids, 2 as
 * a to-do type id and 3 as the next state string. Each entity getter resolves its id and passes it
 * to validateSoftEntityExists, and validateParameterTypes calls every getter, so missing or
 * invalid values are reported during parameter validation.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

public abstract class CmCreateToDoIntimationJE_Gen extends
		AbstractAlgorithmComponent implements CmCreateToDoIntimationJE {

	public final CharacteristicType getToDoUserChar() {
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ToDoUserChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("ToDoUserChar", 0, (EntityId)id, ToDoUserChar);
		return ToDoUserChar;
	}

	public final CharacteristicType getToDoEntryChar() {
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ToDoEntryChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("ToDoEntryChar", 1, (EntityId)id, ToDoEntryChar);
		return ToDoEntryChar;
	}

	public final ToDoType getJEIntimationToDoType() {
		String idValue = getSoftParameter(2);
		ToDoType_Id id = new ToDoType_Id(idValue);
		ToDoType JEIntimationToDoType = (ToDoType) id.getEntity();
		// The existence check is given the parameter name and position 2 so a failure points at
		// the to-do type parameter.
		validateSoftEntityExists("JEIntimationToDoType", 2, (EntityId)id, JEIntimationToDoType);
		return JEIntimationToDoType;
	}

	public final String getNextState() {
		String result = getSoftParameter(3);
		// Next state is a plain string with no entity lookup; a null value is reported as a
		// required parameter, and the null is still returned.
		if (result == null) {
			reportRequiredParameter("nextState", 3);
		}
		return result;
	}

	/**
	 * Validate the type of each parameter
	 */
	protected final void validateParameterTypes() {
		// Calls follow parameter positions 0 to 3.
		getToDoUserChar();
		getToDoEntryChar();
		getJEIntimationToDoType();
		getNextState();
	}

}
