/*
 * Stand-in for the host framework: the characteristics of a to do case (rows of CI_CASE_CHAR with
 * its key).
 */
package com.norritec.ccb.domain.todo.toDoCase.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface ToDoCaseCharacteristics extends SimpleEntityList<CaseCharacteristic> {

	public ToDoCase getOwner();

	public CaseCharacteristic_DTO newChildDTO();

	/** Inserts the child of this to do case and characteristic type, sequence from the DTO values. */
	public default CaseCharacteristic add(CaseCharacteristic_DTO child, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		child.setId(new CaseCharacteristic_Id(characteristicTypeId, getOwner().getId(), sequence));
		CaseCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
