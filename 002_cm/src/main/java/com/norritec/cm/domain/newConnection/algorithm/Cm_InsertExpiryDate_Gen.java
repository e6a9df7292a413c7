/*
 * Reads the expiry-date algorithm's two string soft parameters: index 0 names the
 * type-of-connection characteristic, index 1 the expiry-date one. A null value is reported as a
 * required parameter, and validateParameterTypes reads both so each is checked.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_InsertExpiryDate_Gen extends
		AbstractAlgorithmComponent implements Cm_InsertExpiryDate {

	public final String getTypeOfConChar() {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("typeOfConChar", 0);
		}
		return result;
	}

	public final String getExpiryDateChar() {
		String result = getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("expiryDateChar", 1);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		this.getTypeOfConChar();

		this.getExpiryDateChar();
	}
}
