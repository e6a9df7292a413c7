package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateSupplyType_Gen extends AbstractAlgorithmComponent implements CmValidateSupplyType {

	/**
	 *
	 * Property: Supply Type Characteristic
	 */
	public final String getSupplyTypeChar() {

		String result;
		// Index 0 is the first algorithm parameter. Unlike required parameters, no
		// reportRequiredParameter call is made when it is missing.
		result = this.getSoftParameter(ALG_PARM_SUPPLY_TYPE_CHARACTERISTIC);

		return result;
	}

	/**
	 *
	 * Property: Supply Type
	 */
	public final String getSupplyType() {

		String result;
		result = this.getSoftParameter(ALG_PARM_SUPPLY_TYPE);

		return result;
	}

	/**
	 * Validates that the parameter values match the required types defined in
	 * Validation Type metadata.
	 */
	@Override
	protected final void validateParameterTypes() {

		// Reading each parameter once during validation brings a bad value to light before invoke
		// runs.
		this.getSupplyTypeChar();
		this.getSupplyType();
	}

	/**
	 * Indexes follow the parameter sequence, so changing them changes which configured value each
	 * getter returns.
	 */
	private static final int ALG_PARM_SUPPLY_TYPE_CHARACTERISTIC = 0;
	private static final int ALG_PARM_SUPPLY_TYPE = 1;

}
