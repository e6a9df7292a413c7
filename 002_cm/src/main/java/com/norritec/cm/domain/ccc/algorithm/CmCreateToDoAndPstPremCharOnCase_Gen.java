/*
 * Gives typed access to four positional soft parameters: a to-do type, a comma-separated user
 * group list and two characteristic types. The entity getters read their slot by index, wrap the
 * string in an id, load the entity and validate that it exists, so callers get a checked entity
 * rather than a raw code. validateParameterTypes calls every getter once, so all four slots are
 * checked in a single pass.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

/**
 * Algorithm plug-in spot for the initiation of a process in response to a case event.
 */
public abstract class CmCreateToDoAndPstPremCharOnCase_Gen extends AbstractAlgorithmComponent implements CmCreateToDoAndPstPremCharOnCase  {

	public final ToDoType getToDoType() {
		String value = getSoftParameter(0);
		ToDoType_Id id = new ToDoType_Id(value);
		ToDoType entity = (ToDoType) id.getEntity();
		validateSoftEntityExists("ToDoType", 0, id, entity);
		return entity;
	}

	
	/**
	 * Slot 1 is returned as the raw string. A null slot is reported as a required parameter under
	 * the name UserGroups, and the caller splits the value on commas.
	 */
	public final String getUserGroups() {
		String result = getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("UserGroups", 1);
		}
		return result;
	}

	public final CharacteristicType getSDOOffice() {
		String value = getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("SDOOffice", 2, id, entity);
		return entity;
	}

	public final CharacteristicType getToDoEntryChar() {
		String value = getSoftParameter(3);
		CharacteristicType_Id id = new CharacteristicType_Id(value);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("ToDoEntryChar", 3, id, entity);
		return entity;
	}
	
	/**
	 * Calls each getter only for its validation side effect; the returned values are discarded.
	 */
	protected final void validateParameterTypes() {
		getToDoType();
		getUserGroups();
		getSDOOffice();
		getToDoEntryChar();
	}

	
}
