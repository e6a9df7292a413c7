/*
 * Stand-in for the host framework: the characteristics of a to do entry (rows of CI_TD_ENTRY_CHA
 * with its key).
 */
package com.norritec.base.domain.todo.toDoEntry;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface ToDoEntryCharacteristics extends SimpleEntityList<ToDoEntryCharacteristic> {

	public ToDoEntry getOwner();

	public ToDoEntryCharacteristic_DTO newChildDTO();

	/** Inserts the child of this to do entry and characteristic type, sequence from the DTO values. */
	public default ToDoEntryCharacteristic add(ToDoEntryCharacteristic_DTO child, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		child.setId(new ToDoEntryCharacteristic_Id(getOwner().getId(), characteristicTypeId, sequence));
		ToDoEntryCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
