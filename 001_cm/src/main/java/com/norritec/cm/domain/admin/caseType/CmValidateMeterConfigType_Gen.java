package com.norritec.cm.domain.admin.caseType;

/**
 * This algorithm is to check the Meter Configuration Type associated with the Account on ToDo.
 */
public abstract class CmValidateMeterConfigType_Gen extends
		com.norritec.base.support.algorithm.AbstractAlgorithmComponent
		implements CmValidateMeterConfigType {

	/**
	 * Meter Configuration Type.
	 */
	public final String getMeterConfigTypeList() {

		// A comma-separated list of allowed meter configuration types. It is not required, so null
		// is returned when it is unset.
		String result = getSoftParameter(getSoftReflection_MeterConfigTypeList());
		return result;
	}

	/**
	 * Validate the soft parameter types.
	 */
	protected final void validateParameterTypes() {
		getMeterConfigTypeList();
	}

	/**
	 * Returns the reflection information for {@link getMeterConfigTypeList()}.
	 */
	private static final int getSoftReflection_MeterConfigTypeList() {
		return 0;
	}
}
