/*
 * Reads the algorithm's six positional soft parameters and turns them into typed values. Indexes
 * 0, 1, 4 and 5 hold entity ids, which are resolved to a To Do type, a user group and two
 * characteristic types and each checked with validateSoftEntityExists. Indexes 2 and 3 are
 * returned as raw strings. Every getter reports a missing value through reportRequiredParameter,
 * and validateParameterTypes calls all six so that each parameter gets checked.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

/*
 * This class contains code to support soft parameter access
 */
public abstract class CMPartialPaymentApprovalToDo_Gen extends AbstractAlgorithmComponent implements CMPartialPaymentApprovalToDo 
{

    public final ToDoType getToDOType() {
    	String idValue = getSoftParameter(0);
    	if (idValue == null) {
    		reportRequiredParameter("ToDOType",0);
    	} 
    
    	ToDoType_Id id = new ToDoType_Id(idValue);
    	ToDoType ToDOType = (ToDoType) id.getEntity();
    	validateSoftEntityExists("ToDOType",0,id, ToDOType);
    	return ToDOType;
    }

    public final UserGroup getUserGroup() {
    	String idValue = getSoftParameter(1);
    	if (idValue == null) {
    		reportRequiredParameter("UserGroup",1);
    	} 
    
    	UserGroup_Id id = new UserGroup_Id(idValue);
    	UserGroup UserGroup = id.getEntity();
    	validateSoftEntityExists("UserGroup",1,id, UserGroup);
    	return UserGroup;
    }

    /**
     * Returned unparsed; the implementation treats it as a comma-separated list of supply types.
     */
    public final String getHVSupplyType() {
        String result = getSoftParameter(2);
        if (result == null) {
            reportRequiredParameter("HVSupplyType",2);
        } 

        return result;
    }

    public final String getLMVSupplyType() {
        String result = getSoftParameter(3);
        if (result == null) {
            reportRequiredParameter("LMVSupplyType",3);
        } 

        return result;
    }

    public final CharacteristicType getCharTypeSDO() {
    	String idValue = getSoftParameter(4);
    	if (idValue == null) {
    		reportRequiredParameter("CharTypeSDO",4);
    	} 
    
    	CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    	CharacteristicType CharTypeSDO = id.getEntity();
    	validateSoftEntityExists("CharTypeSDO",4,id, CharTypeSDO);
    	return CharTypeSDO;
    }

    public final CharacteristicType getCharTypeDISCOM() {
    	String idValue = getSoftParameter(5);
    	if (idValue == null) {
    		reportRequiredParameter("CharTypeDISCOM",5);
    	} 
    
    	CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    	CharacteristicType CharTypeDISCOM = id.getEntity();
    	validateSoftEntityExists("CharTypeDISCOM",5,id, CharTypeDISCOM);
    	return CharTypeDISCOM;
    }

    /**
     * Calls every getter only for the checks it performs; the returned values are discarded.
     */
    protected final void validateParameterTypes() {
        getToDOType();
        getUserGroup();
        getHVSupplyType();
        getLMVSupplyType();
        getCharTypeSDO();
        getCharTypeDISCOM();
    }

}
