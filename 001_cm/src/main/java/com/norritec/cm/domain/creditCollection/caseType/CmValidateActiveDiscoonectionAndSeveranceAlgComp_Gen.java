/*
 * Reads the algorithm's four case type soft parameters, at positions 0 to 3, turns each code into
 * a CaseType entity and checks that it exists. Only the first is required. The other three return
 * null when unset, which the implementing class uses to skip them.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

/**
 * Soft parameter accessors for the four case types.
 */
abstract public class CmValidateActiveDiscoonectionAndSeveranceAlgComp_Gen extends AbstractAlgorithmComponent implements CmValidateActiveDiscoonectionAndSeveranceAlgComp {

	/**
	 * A missing value is reported as a required-parameter problem for position 0 before the lookup
	 * is attempted.
	 */
	public final CaseType getCaseType_1 () {
		String idValue = getSoftParameter(0);
		if (idValue == null){
			reportRequiredParameter("caseType_1", 0);
		}
		CaseType_Id id = new CaseType_Id(idValue);
		CaseType result = (CaseType) id.getEntity();
		validateSoftEntityExists("caseType_1", 0, id, result);
		return result;
	}
	
	/**
	 * Optional: an unset parameter returns null without any lookup.
	 */
	public final CaseType getCaseType_2 () {
		String idValue = getSoftParameter(1);
		if (idValue == null){
			return null;
		}
		CaseType_Id id = new CaseType_Id(idValue);
		CaseType result = (CaseType) id.getEntity();
		validateSoftEntityExists("caseType_2", 1, id, result);
		return result;
	}
	
	public final CaseType getCaseType_3 () {
		String idValue = getSoftParameter(2);
		if (idValue == null){
			return null;
		}
		CaseType_Id id = new CaseType_Id(idValue);
		CaseType result = (CaseType) id.getEntity();
		validateSoftEntityExists("caseType_3", 2, id, result);
		return result;
	}
	
	public final CaseType getCaseType_4 () {
		String idValue = getSoftParameter(3);
		if (idValue == null){
			return null;
		}
		CaseType_Id id = new CaseType_Id(idValue);
		CaseType result = (CaseType) id.getEntity();
		validateSoftEntityExists("caseType_4", 3, id, result);
		return result;
	}
	
	/**
	 * Calls each getter once, so every parameter that is set is resolved and checked up front.
	 */
	protected final void validateParameterTypes(){
		getCaseType_1();  
		getCaseType_2();  
		getCaseType_3();  
		getCaseType_4();  
	}
}
