/*
 * Resolves the algorithm's three soft parameters into entities: characteristic types at positions
 * 0 and 1 and a to-do type at position 2. Each getter builds an id from the stored string, loads
 * the entity and checks it through validateSoftEntityExists. validateParameterTypes calls all
 * three, so a wrong parameter is reported during validation and not first at run time.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

public abstract class CmToDoCreationIntimationJE_Gen extends
		AbstractAlgorithmComponent implements
		CmToDoCreationIntimationJE {

	/**
	 * Each call reads the parameter and looks up the entity again, since no result is kept between
	 * calls.
	 */
	public final CharacteristicType getToDoUserChar() {
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ToDoUserChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists(
			"ToDoUserChar", 0, (EntityId) id, ToDoUserChar);
		return ToDoUserChar;
	}
	
	public final CharacteristicType getToDoEntryChar() {
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ToDoEntryChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists(
			"ToDoEntryChar", 1, (EntityId) id, ToDoEntryChar);
		return ToDoEntryChar;
	}
	
	/**
	 * Unlike the other two getters, this one returns a to-do type, which is used to create the
	 * intimation entry.
	 */
	public final ToDoType getJEIntimationToDoType() {
		String idValue = getSoftParameter(2);
		ToDoType_Id id = new ToDoType_Id(idValue);
		ToDoType JEIntimationToDoType = (ToDoType) id.getEntity();
		validateSoftEntityExists(
			"JEIntimationToDoType", 2, (EntityId) id, JEIntimationToDoType);
		return JEIntimationToDoType;
	}

	protected final void validateParameterTypes() {
		getToDoUserChar();
		getToDoEntryChar();
		getJEIntimationToDoType();

	}
}
