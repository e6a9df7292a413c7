/*
 * Supplies typed access to four soft parameters by position. Positions 0 to 3 hold a To Do type, a
 * user group, and the SDO and DISCOM characteristic types. Each getter reads the id string and
 * reports it as a required parameter when it is null. It then loads the entity and has its
 * existence validated under the parameter's name and index. validateParameterTypes calls all four
 * getters, so every missing or unknown id is reported.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

public abstract class CMNotificationToDoEntry_Gen extends AbstractAlgorithmComponent implements
		CMNotificationToDoEntry {

	/** 
	 * Get Parameter ToDOType
	 */
	public final ToDoType getToDOType() {
		// The index must match the position this parameter is configured at; every getter follows
		// the same pattern with its own index.
		String id = (String)getSoftParameter(0);
		if(id==null)
			reportRequiredParameter("ToDOType",0);
		ToDoType_Id entityId = new ToDoType_Id(id);
		ToDoType entity = (ToDoType)(entityId).getEntity();
		// An id that names no record is reported here under the parameter name and index rather
		// than surfacing later as a null entity.
		validateSoftEntityExists("ToDOType",0,(EntityId)entityId,entity);
		return entity; 
	}
	/** 
	 * Get Parameter UserGroup
	 */
	public final UserGroup getUserGroup() {
		String id = (String)getSoftParameter(1);
		if(id==null)
			reportRequiredParameter("UserGroup",1);
		UserGroup_Id entityId = new UserGroup_Id(id);
		UserGroup entity = (UserGroup)(entityId).getEntity();
		validateSoftEntityExists("UserGroup",1,(EntityId)entityId,entity);
		return entity; 
	}
	/** 
	 * Get Parameter CharTypeSDO
	 */
	public final CharacteristicType getCharTypeSDO() {
		String id = (String)getSoftParameter(2);
		if(id==null)
			reportRequiredParameter("CharTypeSDO",2);
		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = (CharacteristicType)(entityId).getEntity();
		validateSoftEntityExists("CharTypeSDO",2,(EntityId)entityId,entity);
		return entity; 
	}
	/** 
	 * Get Parameter CharTypeDISCOM
	 */
	public final CharacteristicType getCharTypeDISCOM() {
		String id = (String)getSoftParameter(3);
		if(id==null)
			reportRequiredParameter("CharTypeDISCOM",3);
		CharacteristicType_Id entityId = new CharacteristicType_Id(id);
		CharacteristicType entity = (CharacteristicType)(entityId).getEntity();
		validateSoftEntityExists("CharTypeDISCOM",3,(EntityId)entityId,entity);
		return entity; 
	}

	/**
	 * Calling every getter checks all four parameters at once, even the ones the implementing
	 * class never reads.
	 */
	protected final void validateParameterTypes() {
		getToDOType();
		getUserGroup();
		getCharTypeSDO();
		getCharTypeDISCOM();
	}
}
