/*
 * Reads the algorithm's seven soft parameters by position and turns each into its entity: four To
 * Do types at positions 0 to 3, a user group at 4 and two characteristic types at 5 and 6. Every
 * getter follows the same steps, so a new parameter needs a new position and a matching call in
 * validateParameterTypes.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

@SuppressWarnings({ "rawtypes", "unchecked", "deprecation" })
public abstract class CMIntimationLoadEnhTodo_Gen extends AbstractAlgorithmComponent implements CMIntimationLoadEnhTodo {
	

	// Position 0 holds a To Do type code. A missing value is reported as a required parameter
	// under the given name and position, and validateSoftEntityExists checks that the code matches
	// a stored To Do type before it is returned.
	public final ToDoType getToDOTypeMVNL() {
		String idValue = getSoftParameter(0);
		if ( idValue == null ) 
		{
			reportRequiredParameter("ToDOTypeMVNL", 0);  
		}
		ToDoType_Id id = new ToDoType_Id(idValue);
		ToDoType ToDOTypeMVNL = (ToDoType)id.getEntity();
		validateSoftEntityExists("ToDOTypeMVNL", 0, id, ToDOTypeMVNL); 
		return ToDOTypeMVNL;
	}

	// Positions 1, 2 and 3 repeat the steps of position 0 for the other three To Do types.
	public final ToDoType getToDOTypeDVNL() {
		String idValue = getSoftParameter(1);
		if ( idValue == null ) 
		{
			reportRequiredParameter("ToDOTypeDVNL", 1);  
		}
		ToDoType_Id id = new ToDoType_Id(idValue);
		ToDoType ToDOTypeDVNL = (ToDoType)id.getEntity();
		validateSoftEntityExists("ToDOTypeDVNL", 1, id, ToDOTypeDVNL); 
		return ToDOTypeDVNL;
	}

	public final ToDoType getToDOTypePVNL() {
		String idValue = getSoftParameter(2);
		if ( idValue == null ) 
		{
			reportRequiredParameter("ToDOTypePVNL", 2);  
		}
		ToDoType_Id id = new ToDoType_Id(idValue);
		ToDoType ToDOTypePVNL = (ToDoType)id.getEntity();
		validateSoftEntityExists("ToDOTypePVNL", 2, id, ToDOTypePVNL); 
		return ToDOTypePVNL;
	}

	public final ToDoType getToDOTypePUVNL() {
		String idValue = getSoftParameter(3);
		if ( idValue == null ) 
		{
			reportRequiredParameter("ToDOTypePUVNL", 3);  
		}
		ToDoType_Id id = new ToDoType_Id(idValue);
		ToDoType ToDOTypePUVNL = (ToDoType)id.getEntity();
		validateSoftEntityExists("ToDOTypePUVNL", 3, id, ToDOTypePUVNL); 
		return ToDOTypePUVNL;
	}

	// Position 4 is a user group code, checked the same way.
	public final UserGroup getUserGroup() {
		String idValue = getSoftParameter(4);
		if ( idValue == null ) 
		{
			reportRequiredParameter("UserGroup", 4);  
		}
		UserGroup_Id id = new UserGroup_Id(idValue);
		UserGroup userGroup = (UserGroup)id.getEntity();
		validateSoftEntityExists("UserGroup", 4, id, userGroup); 
		return userGroup;
	}

	// Position 5 is the characteristic type whose value on the current user selects the matching
	// users in the implementation.
	public final CharacteristicType getCharTypeSDO() {
		String idValue = getSoftParameter(5);
		if ( idValue == null ) 
		{
			reportRequiredParameter("CharTypeSDO", 5);  
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CharTypeSDO = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("CharTypeSDO", 5, id, CharTypeSDO); 
		return CharTypeSDO;
	}

	public final CharacteristicType getCharTypeDISCOM() {
		String idValue = getSoftParameter(6);
		if ( idValue == null ) 
		{
			reportRequiredParameter("CharTypeDISCOM", 6);  
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CharTypeDISCOM = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("CharTypeDISCOM", 6, id, CharTypeDISCOM); 
		return CharTypeDISCOM;
	}

	// Calling every getter in turn runs the required-value and existence checks for all seven
	// positions, so adding a parameter also needs a call here.
	protected final void validateParameterTypes() {		
		getToDOTypeMVNL();
		getToDOTypeDVNL();
		getToDOTypePVNL();
		getToDOTypePUVNL();
		getUserGroup();
		getCharTypeSDO();
		getCharTypeDISCOM();
	}
}
