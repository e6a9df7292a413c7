/*
 * Reads the eleven positional soft parameters of the approval-state algorithm, numbered 0 to 10.
 * Positions 0 and 1 hold characteristic type codes, which are turned into CharacteristicType
 * entities and checked to exist. Positions 2 to 10 come back as raw strings in three groups of
 * lookup name, load range and next status, one group per template. validateParameterTypes reads
 * each value once so that a missing or unknown parameter is reported. The getters re-read the
 * parameter on every call and cache nothing.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMBillRevisionCaseMoveToApprovalState_Gen extends AbstractAlgorithmComponent  implements CMBillRevisionCaseMoveToApprovalState
 {

    /**
     * Get Bill Revision ID Char Type Code.
     */
 
    public final CharacteristicType getBillRevisionIdCharTypeCode() {
	// Position 0 of the soft parameters; a null value is passed to reportRequiredParameter with
	// the same name and index.
	String idValue = getSoftParameter(0);	
	if (idValue == null) {
	    reportRequiredParameter("BillRevisionIdCharTypeCode", 0);
	}	
	CharacteristicType_Id id = new CharacteristicType_Id(idValue);
	// The id is resolved to its entity before the existence check below, which receives both the
	// id and the result.
	CharacteristicType BillRevisionIdCharTypeCode = (CharacteristicType) id.getEntity();

	// Reports position 0 under this name when the resolved entity does not exist.
	validateSoftEntityExists("BillRevisionIdCharTypeCode", 0, (EntityId) id, BillRevisionIdCharTypeCode);
	return BillRevisionIdCharTypeCode;
    }

    /**
     * Get Supply Type Code Char Type Code.
     */
 
    public final CharacteristicType getSupplyTypeCodeCharTypeCode() {
	// Same resolution and checks as position 0, applied to position 1.
	String idValue = getSoftParameter(1);	
	if (idValue == null) {
	    reportRequiredParameter("SupplyTypeCodeCharTypeCode", 1);
	}	
	CharacteristicType_Id id = new CharacteristicType_Id(idValue);
	CharacteristicType SupplyTypeCodeCharTypeCode = (CharacteristicType) id.getEntity();

	validateSoftEntityExists("SupplyTypeCodeCharTypeCode", 1, (EntityId) id, SupplyTypeCodeCharTypeCode);
	return SupplyTypeCodeCharTypeCode;
    }

    /**
     * Get TMPL01_Lookup.
     */
 
    public final String getTMPL01_Lookup() {
	// Position 2 is the lookup field whose values the first template accepts; it is returned
	// untrimmed, so callers trim it.
	String result = getSoftParameter(2);	
	if (result == null) {
	    reportRequiredParameter("TMPL01_Lookup", 2);
	}
	return result;
	 
    }

    /**
     * Get TMPL01_SLKWRange.
     */
 
    public final String getTMPL01_SLKWRange() {
	// Position 3 is a load range written as two comma-separated numbers; for example, the caller
	// splits "0,10" into a lower bound of 0 and an upper bound of 10, both inclusive.
	String result = getSoftParameter(3);	
	if (result == null) {
	    reportRequiredParameter("TMPL01_SLKWRange", 3);
	}
	return result;
	 
    }

    /**
     * Get TMPL01_NextStatus.
     */
 
    public final String getTMPL01_NextStatus() {
	// Position 4 is the case status to move to when the first template matches.
	String result = getSoftParameter(4);	
	if (result == null) {
	    reportRequiredParameter("TMPL01_NextStatus", 4);
	}
	return result;
	 
    }

    /**
     * Get TMPL02_Lookup.
     */
 
    public final String getTMPL02_Lookup() {
	// Positions 5 to 7 repeat the lookup, range and next-status layout of positions 2 to 4 for the
	// second template.
	String result = getSoftParameter(5);	
	if (result == null) {
	    reportRequiredParameter("TMPL02_Lookup", 5);
	}
	return result;
	 
    }

    /**
     * Get TMPL02_SLKWRange.
     */
 
    public final String getTMPL02_SLKWRange() {
	String result = getSoftParameter(6);	
	if (result == null) {
	    reportRequiredParameter("TMPL02_SLKWRange", 6);
	}
	return result;
	 
    }

    /**
     * Get TMPL02_NextStatus.
     */
 
    public final String getTMPL02_NextStatus() {
	String result = getSoftParameter(7);	
	if (result == null) {
	    reportRequiredParameter("TMPL02_NextStatus", 7);
	}
	return result;
	 
    }

    /**
     * Get TMPL03_Lookup.
     */
 
    public final String getTMPL03_Lookup() {
	// Positions 8 to 10 repeat the same layout for the third template.
	String result = getSoftParameter(8);	
	if (result == null) {
	    reportRequiredParameter("TMPL03_Lookup", 8);
	}
	return result;
	 
    }

    /**
     * Get TMPL03_SLKWRange.
     */
 
    public final String getTMPL03_SLKWRange() {
	String result = getSoftParameter(9);	
	if (result == null) {
	    reportRequiredParameter("TMPL03_SLKWRange", 9);
	}
	return result;
	 
    }

    /**
     * Get TMPL03_NextStatus.
     */
 
    public final String getTMPL03_NextStatus() {
	String result = getSoftParameter(10);	
	if (result == null) {
	    reportRequiredParameter("TMPL03_NextStatus", 10);
	}
	return result;
	 
    }

    /**
     * Calls every getter in index order and discards the results, since only the checks inside
     * them matter here; each parameter is checked only if its getter is called here.
     */
    protected final void validateParameterTypes() {
	getBillRevisionIdCharTypeCode();
    
	getSupplyTypeCodeCharTypeCode();
    
	getTMPL01_Lookup();
    
	getTMPL01_SLKWRange();
    
	getTMPL01_NextStatus();
    
	getTMPL02_Lookup();
    
	getTMPL02_SLKWRange();
    
	getTMPL02_NextStatus();
    
	getTMPL03_Lookup();
    
	getTMPL03_SLKWRange();
    
	getTMPL03_NextStatus();
    
    }

}
