/*
 * Reads and checks the five parameters of the auto-transition algorithm by position. Positions 0
 * and 2 are characteristic types, 1 and 3 are the values those types must hold on the case, and 4
 * is the next status code. validateParameterTypes calls every getter, so all five are checked
 * during parameter validation.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

@SuppressWarnings ("all")
public abstract class CmCACRECONCalcchrgTranToNextStatus_Gen extends AbstractAlgorithmComponent implements CmCACRECONCalcchrgTranToNextStatus {

	@Override
	protected final void validateParameterTypes() {
		this.getCharTypeCode1();
		this.getCharValue1();
		this.getCharTypeCode2();
		this.getCharValue2();
		this.getNextStatus();
	}
	
	/**
	 * Return the charTypeCode1 soft parameter, validated against the characteristic type table.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType
	getCharTypeCode1(){
		// The string at position 0 is wrapped in a CharacteristicType_Id and loaded. If no entity
		// is found, validateSoftEntityExists reports it under charTypeCode1 at index 0. The loaded
		// entity is what the caller compares with case characteristic types.
		String idValue = (String)this.getSoftParameter(0);
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType charTypeCode1 = (com.norritec.base.domain.common.characteristicType.CharacteristicType)id.getEntity();
		this.validateSoftEntityExists("charTypeCode1",0,id,charTypeCode1);
		return charTypeCode1;
	}
	
	/**
	 * Return the required charValue1 soft parameter.
	 */
	public final String getCharValue1(){
		String result = (String)this.getSoftParameter(1);
		// A missing value is reported by name and index through reportRequiredParameter, and the
		// null is still returned to the caller.
		if (result == null) {
			this.reportRequiredParameter("charValue1",1);
		}
		return result;
	}
	
	/**
	 * Return the charTypeCode2 soft parameter, validated against the characteristic type table.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType
	getCharTypeCode2(){
		// Works like getCharTypeCode1, but reads position 2 and reports under charTypeCode2.
		String idValue = (String)this.getSoftParameter(2);
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType charTypeCode2 = (com.norritec.base.domain.common.characteristicType.CharacteristicType)id.getEntity();
		this.validateSoftEntityExists("charTypeCode2",2,id,charTypeCode2);
		return charTypeCode2;
	}
	
	/**
	 * Return the required charValue2 soft parameter.
	 */
	public final String getCharValue2(){
		String result = (String)this.getSoftParameter(3);
		if (result == null) {
			this.reportRequiredParameter("charValue2",3);
		}
		return result;
	}
	
	/**
	 * Return the required nextStatus soft parameter.
	 */
	public final String getNextStatus(){
		// The status code is only checked for null here; the caller joins it with the case's type
		// to build a CaseStatus_Id.
		String result = (String)this.getSoftParameter(4);
		if (result == null) {
			this.reportRequiredParameter("nextStatus",4);
		}
		return result;
	}
}
