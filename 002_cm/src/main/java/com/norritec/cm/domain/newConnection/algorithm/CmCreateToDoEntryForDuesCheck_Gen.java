package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

/**
 * @Description Generated Super class for Enter Status of Create ToDo Entry
 *              for DuesCheck
 * @generated
 */
public abstract class CmCreateToDoEntryForDuesCheck_Gen extends
		AbstractAlgorithmComponent implements CmCreateToDoEntryForDuesCheck {

	/**
	 * ToDoType of the ToDo Entries to be created.
	 */
	public final ToDoType getToDoType() {
		String idVal = getSoftParameter(0);
		ToDoType_Id toDoTypeId = new ToDoType_Id(idVal);
		ToDoType toDoType = (ToDoType) toDoTypeId.getEntity();
		validateSoftEntityExists("ToDoType", 0,
				toDoTypeId, toDoType);
		return toDoType;
	}

	/**
	 * User Groups.Comma separated list of user groups.
	 */
	public final String getUserGroups() {
		String param = getSoftParameter(1);
		if (param == null) {
			reportRequiredParameter("UserGroups", 1);
		}
		return param;
	}

	/**
	 * SDO Office.SDO office char type used to filter users belonging to
	 * particular SDO.
	 * 
	 */
	public final CharacteristicType getSDOOffice() {
		String idVal = getSoftParameter(2);
		CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id(
				idVal);
		CharacteristicType characteristicType = characteristicTypeId
				.getEntity();
		validateSoftEntityExists("SDOOffice", 2,
				characteristicTypeId, characteristicType);
		return characteristicType;
	}

	/**
	 * ToDo Entry Char.Char type used in the created ToDo Entries.
	 * 
	 */
	public final CharacteristicType getToDoEntryChar() {
		String idVal = getSoftParameter(3);
		CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id(
				idVal);
		CharacteristicType characteristicType = characteristicTypeId
				.getEntity();
		validateSoftEntityExists("ToDoEntryChar", 3,
				characteristicTypeId, characteristicType);
		return characteristicType;
	}

	/**
	 * Validates the soft parameters.
	 */
	@Override
	protected final void validateParameterTypes() {
		/*
		 * For each soft parameter, call a getter method to validate its
		 * type.
		 */
		getToDoType();
		getUserGroups();
		getSDOOffice();
		getToDoEntryChar();
	}
}
