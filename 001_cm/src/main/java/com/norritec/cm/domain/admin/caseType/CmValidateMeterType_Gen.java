package com.norritec.cm.domain.admin.caseType;

/**
 * 
 * This algorithm is to check the Meter Type associated with the Account on ToDo
 * exist in the Param
 */
public abstract class CmValidateMeterType_Gen extends
		com.norritec.base.support.algorithm.AbstractAlgorithmComponent
		implements CmValidateMeterType {

	/**
	 * Meter Type Code
	 */
	public final String getMeterType() {

		// A comma-separated list of allowed meter types. It is not required, so null is returned
		// when it is unset.
		String result = getSoftParameter(getSoftReflection_MeterType());
		
		return result;
	}

	/**
	 * Validate the soft parameter types.
	 */
	protected final void validateParameterTypes() {
		getMeterType();
	}

	/**
	 * Returns the reflection information for {@link getMeterType()}.
	 */
	private static final int getSoftReflection_MeterType() {
		return 0;
	}
}
