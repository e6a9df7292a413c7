/*
 * Reads and checks the four required soft parameters of the CmFaCreateEnter algorithm, at indices
 * 0 to 3. The field service class and the field activity type are resolved as entities through
 * their id classes, getEntity and validateSoftEntityExists. The scheduled day is read as a
 * BigInteger, and the characteristic type as text. validateParameterTypes calls all four getters
 * in index order.
 */
package com.norritec.cm.domain.meterReads;

public abstract class CmFaCreateEnter_Gen extends com.norritec.base.support.algorithm.AbstractAlgorithmComponent implements CmFaCreateEnter {

	public CmFaCreateEnter_Gen() {
		
	}

	//Get methods for parameters
	public final com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass getFieldServiceClass() {
		String idValue = getSoftParameter(0);
		if(idValue == null) {
			reportRequiredParameter("fieldServiceClass", 0);
		}
		com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id id = new com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id(idValue);
		com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass fieldServiceClass = id.getEntity();
		validateSoftEntityExists("fieldServiceClass", 0, id, fieldServiceClass);
		return fieldServiceClass;
	}
	/**
	 * Uses getIntegerSoftParameter, so the value arrives as a BigInteger, unlike the text and id
	 * parameters fetched with getSoftParameter.
	 */
	public final java.math.BigInteger getScheduledDay() {
		java.math.BigInteger result = getIntegerSoftParameter(1);
		if(result == null) {
			reportRequiredParameter("scheduledDay", 1);
		}
		return result;
	}
	public final com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType getFA_TYPE() {
		String idValue = getSoftParameter(2);
		if(idValue == null) {
			reportRequiredParameter("FA_TYPE", 2);
		}
		com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id id = new com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id(idValue);
		com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType FA_TYPE = id.getEntity();
		validateSoftEntityExists("FA_TYPE", 2, id, FA_TYPE);
		return FA_TYPE;
	}
	public final java.lang.String getFieldActivityCharType() {
		String result = getSoftParameter(3);
		if(result == null) {
			reportRequiredParameter("fieldActivityCharType", 3);
		}
		return result;
	}
	
	/**
	 * Final; calls each getter only for its required-value and entity checks and discards the
	 * results.
	 */
	@Override
	protected final void validateParameterTypes() {
		getFieldServiceClass();
		getScheduledDay();
		getFA_TYPE();
		getFieldActivityCharType();
	}
}
