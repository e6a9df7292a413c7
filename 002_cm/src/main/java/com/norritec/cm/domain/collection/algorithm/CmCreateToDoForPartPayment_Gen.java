package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

public abstract class CmCreateToDoForPartPayment_Gen extends
		AbstractAlgorithmComponent implements CmCreateToDoForPartPayment {

	/**
	 * Specifies the type of ToDo Entry to be generated.
	 */
	public final ToDoType getToDoType() {
		// The entity is looked up by id, and validateSoftEntityExists checks it against position 0
		// before it is returned.
		String id = getSoftParameter(0);
		ToDoType_Id key = new ToDoType_Id(id);
		ToDoType p = (ToDoType) key.getEntity();
		validateSoftEntityExists("ToDoType", 0, (EntityId) key,
				p);
		return p;
	}

	/**
	 * User Groups you want the dynamic ToDo Entry to be assigned to
	 */
	public final String getUserGroups() {
		String result = getSoftParameter(1);
		// Only this text parameter reports a missing value itself; the entity getters rely on
		// validateSoftEntityExists.
		if (result == null) {
			reportRequiredParameter("UserGroups", 1);
		}
		return result;
	}

	/**
	 * Master SA Characteristic Type
	 */
	public final CharacteristicType  getMasterSaTypeChar() {
		String id = getSoftParameter(2);
		CharacteristicType_Id key = new CharacteristicType_Id(id);
		CharacteristicType p = (CharacteristicType) key.getEntity();
		validateSoftEntityExists("masterSaTypeChar", 2,
				(EntityId) key, p);
		return p;
	}
	
	/**
	 * SDO Office
	 */
	public final CharacteristicType  getSDOOffice() {
		String id = getSoftParameter(3);
		CharacteristicType_Id key = new CharacteristicType_Id(id);
		CharacteristicType p = (CharacteristicType) key.getEntity();
		validateSoftEntityExists("SDOOffice", 3,
				(EntityId) key, p);
		return p;
	}



	/**
	 * The calls follow the parameter positions, and their return values are discarded because only
	 * the checks inside each getter matter.
	 */
	protected final void validateParameterTypes() {
		getToDoType();
		getUserGroups();
		getMasterSaTypeChar();
		getSDOOffice();
	}

}
