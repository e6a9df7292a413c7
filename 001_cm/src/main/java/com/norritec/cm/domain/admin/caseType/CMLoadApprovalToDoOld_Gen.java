package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Reads the algorithm's seven soft parameters, a user group at position 0 and characteristic types
 * at positions 1 to 6, as entities. Each getter follows the same path: read the raw id string at
 * its position, report a required-parameter error if it is null, build an id, load the entity,
 * then check that it exists. validateParameterTypes runs every getter in position order. The class
 * is abstract and leaves the interface's case methods to a subclass.
 */
public abstract class CMLoadApprovalToDoOld_Gen extends AbstractAlgorithmComponent implements CMLoadApprovalToDoOld {

    /**	 * 
    Parameter: UserGroup of the load approval authority 
     */
    public final UserGroup getUserGroup() {
    	// Position 0 holds the user group id, in the form the UserGroup_Id constructor expects.
    	String idValue = getSoftParameter(0);

        // The parameter name and position passed here let the error message identify the
        // parameter.
        if (idValue == null) {
            reportRequiredParameter("UserGroup", 0);
        }

        UserGroup_Id id = new UserGroup_Id(idValue);
        UserGroup userGroup = (UserGroup) id.getEntity();
        // The existence check receives both the id and the loaded entity, so an id that loads
        // nothing is reported against "UserGroup" at position 0.
        validateSoftEntityExists("UserGroup", 0, (EntityId) id, userGroup);

        return userGroup;
	}	/**	 * 
    Parameter: PLS Load unit characteristic 
     */
    public final CharacteristicType getLoadUnit() {
    	// Position 1 holds a characteristic type code, which is resolved the same way as the user
    	// group.
    	String idValue = getSoftParameter(1);

        if (idValue == null) {
            reportRequiredParameter("loadUnit", 1);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType loadUnit = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("loadUnit", 1, (EntityId) id, loadUnit);

        return loadUnit;
	}	/**	 * 
    Parameter: PLS Load Characteristic  
     */
    public final CharacteristicType getLoadChar() {
    	// Position 2 is resolved into a CharacteristicType, with its errors reported under
    	// "loadChar".
    	String idValue = getSoftParameter(2);

        if (idValue == null) {
            reportRequiredParameter("loadChar", 2);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType loadChar = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("loadChar", 2, (EntityId) id, loadChar);

        return loadChar;
	}	/**	 * 
    Parameter: JE RM TO APPROVAL CHAR 
     */
    public final CharacteristicType getJECaseChar() {
    	// Position 3 is resolved into a characteristic type whose errors are reported under
    	// "JECaseChar".
    	String idValue = getSoftParameter(3);

        if (idValue == null) {
            reportRequiredParameter("JECaseChar", 3);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType JECaseChar = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("JECaseChar", 3, (EntityId) id, JECaseChar);

        return JECaseChar;
	}	/**	 * 
    Parameter: LMV CHAR CODE 
     */
    public final CharacteristicType getLMV() {
    	// Position 4 is resolved into a characteristic type whose errors are reported under "LMV".
    	String idValue = getSoftParameter(4);

        if (idValue == null) {
            reportRequiredParameter("LMV", 4);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType LMV = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("LMV", 4, (EntityId) id, LMV);

        return LMV;
	}	/**	 * 
    Parameter: SDO SOLAR SLNO Characteristic Code 
     */
    public final CharacteristicType getCharTypeSDO() {
    	// Position 5 is resolved into a characteristic type whose errors are reported under
    	// "CharTypeSDO".
    	String idValue = getSoftParameter(5);

        if (idValue == null) {
            reportRequiredParameter("CharTypeSDO", 5);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType CharTypeSDO = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("CharTypeSDO", 5, (EntityId) id, CharTypeSDO);

        return CharTypeSDO;
	}	/**	 * 
    Parameter: DISCOMS CONSUMER SLNO Characteristic Code 
     */
    public final CharacteristicType getCharTypeDISCOM() {
    	// Position 6, the last position read, is resolved into a characteristic type whose errors
    	// are reported under "CharTypeDISCOM".
    	String idValue = getSoftParameter(6);

        if (idValue == null) {
            reportRequiredParameter("CharTypeDISCOM", 6);
        }

        CharacteristicType_Id id = new CharacteristicType_Id(idValue);
        CharacteristicType CharTypeDISCOM = (CharacteristicType) id.getEntity();
        validateSoftEntityExists("CharTypeDISCOM", 6, (EntityId) id, CharTypeDISCOM);

        return CharTypeDISCOM;
	}	
    /**
     * Runs the getters in position order, 0 to 6, so the first missing or unknown parameter is the
     * first one reported. A getter added for a new position needs a call here too, or its
     * parameter is not checked.
     */
    protected final void validateParameterTypes() 
    {
        // Validate all entity soft parameters. Validation throws an error if invalid.              
    
        this.getUserGroup(); // 0
        this.getLoadUnit(); // 1
        this.getLoadChar(); // 2
        this.getJECaseChar(); // 3
        this.getLMV(); // 4
        this.getCharTypeSDO(); // 5
        this.getCharTypeDISCOM(); // 6
            
    }

}
