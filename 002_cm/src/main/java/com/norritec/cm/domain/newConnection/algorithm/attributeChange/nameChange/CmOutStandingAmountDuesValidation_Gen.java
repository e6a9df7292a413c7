package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameter accessors for the four SA type codes. The numbering runs opposite to the index:
 * code 4 is parameter 0 and code 1 is parameter 3. Every parameter is required, and
 * validateParameterTypes reads all four so a missing one is reported.
 */
public abstract class CmOutStandingAmountDuesValidation_Gen extends
		AbstractAlgorithmComponent implements
		CmOutStandingAmountDuesValidation {

	/** Soft Parameter Name: SA TYPE CODE 4 */
	/**
	 * Gets the sa type code4.
	 * 
	 * @return the sa type code4
	 */
	public final String getSaTypeCode4() {
		// A null value reports the parameter as required under its name and index, here
		// saTypeCode4 at 0.
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("saTypeCode4", 0);
		}

		return result;
	}

	/** Soft Parameter Name: SA TYPE CODE 3 */
	/**
	 * Gets the sa type code3.
	 * 
	 * @return the sa type code3
	 */
	public final String getSaTypeCode3() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("saTypeCode3", 1);
		}

		return result;
	}

	/** Soft Parameter Name: SA TYPE CODE 2 */
	/**
	 * Gets the sa type code2.
	 * 
	 * @return the sa type code2
	 */
	public final String getSaTypeCode2() {
		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("saTypeCode2", 2);
		}

		return result;
	}

	/** Soft Parameter Name: SA Type Code 1 */
	/**
	 * Gets the sa type code1.
	 * 
	 * @return the sa type code1
	 */
	public final String getSaTypeCode1() {
		// Index 3 holds SA Type Code 1, the last parameter.
		String result = getSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("saTypeCode1", 3);
		}
		return result;
	}

	/** Performs validation of all softparameters on this algorithm. */
	protected final void validateParameterTypes() {
		// SA TYPE CODE 4 - Validate the type of the soft parameter against
		// the Java type
		getSaTypeCode4();

		// SA TYPE CODE 3 - Validate the type of the soft parameter against
		// the Java type
		getSaTypeCode3();

		// SA TYPE CODE 2 - Validate the type of the soft parameter against
		// the Java type
		getSaTypeCode2();

		// SA Type Code 1 - Validate the type of the soft parameter against
		// the Java type
		getSaTypeCode1();
	}
}
