/*
 * Exposes six soft parameters, positions 0 through 5, as raw strings for account, service
 * agreement, service point, premise, person and meter, in that order. No getter reports a missing
 * value as required, so each may return null.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostCharOnEntities_Gen extends AbstractAlgorithmComponent implements CmPostCharOnEntities {

	public final String getAccountEntityChars() {
		String result;
		result = getSoftParameter(0);
		return result;
	}

	public final String getSAEntityChars() {
		String result;
		result = getSoftParameter(1);
		return result;
	}

	public final String getSPEntityChar() {
		String result;
		result = getSoftParameter(2);
		return result;
	}

	public final String getPremiseEntityChars() {
		String result;
		result = getSoftParameter(3);
		return result;
	}

	public final String getPersonEntityChars() {
		String result;
		result = getSoftParameter(4);
		return result;
	}

	public final String getMeterEntityChars() {
		String result;
		result = getSoftParameter(5);
		return result;
	}
	
	

	/**
	 * Reads each parameter once, with no null check and no entity-existence check.
	 */
	protected final void validateParameterTypes() {
		getAccountEntityChars();

		getSAEntityChars();

		getSPEntityChar();

		getPremiseEntityChars();

		getPersonEntityChars();

		getMeterEntityChars();
	}
}
