/*
 * Reads two soft parameters: position 0, the characteristic type through which To Do entries point
 * at a case, and position 1, the To Do type used for load approval. Each is resolved by id and
 * checked with validateSoftEntityExists, and validateParameterTypes calls both so that a missing
 * entity is reported for either one.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

public abstract class CmLoadApprovalMonitor_Gen extends AbstractAlgorithmComponent
		implements CmLoadApprovalMonitor {
	public final CharacteristicType getToDoTypeChar() {
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ToDoTypeChar = id.getEntity();
		validateSoftEntityExists("ToDoTypeChar", 0, (EntityId) id, ToDoTypeChar);
		return ToDoTypeChar;
	}

	public final ToDoType getLoadAppToDoType() {
		String idValue = getSoftParameter(1);
		ToDoType_Id id = new ToDoType_Id(idValue);
		ToDoType LoadAppToDoType = (ToDoType) id.getEntity();
		validateSoftEntityExists("LoadAppToDoType", 1, (EntityId) id, LoadAppToDoType);
		return LoadAppToDoType;
	}

	protected final void validateParameterTypes() {
		getToDoTypeChar();
		getLoadAppToDoType();
	}
}
