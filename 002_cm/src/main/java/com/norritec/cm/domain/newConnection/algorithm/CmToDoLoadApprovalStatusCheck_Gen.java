/*
 * Resolves the soft parameters of the load-approval check: entry and approval characteristic types
 * at positions 0 and 1, and an optional to-do type at position 2. Each getter turns the stored
 * string into an id, loads the entity and confirms it exists. validateParameterTypes calls all
 * three getters so that a misconfiguration shows up during validation.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

public abstract class CmToDoLoadApprovalStatusCheck_Gen extends
		AbstractAlgorithmComponent implements
		CmToDoLoadApprovalStatusCheck {
	
	
	 /**
	   * Generated method - do not modify.
	   */
	public final CharacteristicType getToDoEntryChar() {
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ToDoEntryChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists(
			"ToDoEntryChar", 0, (EntityId) id, ToDoEntryChar);
		return ToDoEntryChar;
	}
	
	
	 /**
	   * Generated method - do not modify.
	   */
	public final CharacteristicType getLoadApprovalStatusChar() {
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType LoadApprovalStatusChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists(
			"LoadApprovalStatusChar", 1, (EntityId) id, LoadApprovalStatusChar);
		return LoadApprovalStatusChar;
	}
	
	
	 /**
	   * Generated method - do not modify.
	   */
	public final ToDoType getLoadAppToDoType() {
		String idValue = getSoftParameter(2);
		// Position 2 is optional: when it is unset, null is returned without the existence check,
		// so callers must allow for a null to-do type.
		if (idValue == null) {
			return null;
		}		ToDoType_Id id = new ToDoType_Id(idValue);
		ToDoType LoadAppToDoType = (ToDoType) id.getEntity();
		validateSoftEntityExists(
			"LoadAppToDoType", 2, (EntityId) id, LoadAppToDoType);
		return LoadAppToDoType;
	}

	  protected final void validateParameterTypes() {
		    getToDoEntryChar();
		    getLoadApprovalStatusChar();
		    getLoadAppToDoType();

		  }
}
