/*
 * Reads the five positional soft parameters of the same-user To Do assignment algorithm: three
 * strings at positions 0 to 2 and two integers at 3 and 4. Each getter reports its parameter as
 * required, under its name and position, when the value is absent. validateParameterTypes calls
 * every getter in position order, so a missing value is reported during validation rather than at
 * first use.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmCACSameUserToDoAssignAlg_Gen extends AbstractAlgorithmComponent implements CmCACSameUserToDoAssignAlg {

	public CmCACSameUserToDoAssignAlg_Gen() {
	}

	public final String getToDoType() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("toDoType", 0); //$NON-NLS-1$
		}

		return result;
	}

	public final String getSearchCriteriaCharType() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("searchCriteriaCharType", 1); //$NON-NLS-1$
		}

		return result;
	}

	public final String getSearchCriteriaToDoType() {
		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("searchCriteriaToDoType", 2); //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * Category and number together form the message id of the created To Do entry, and are also
	 * the keys for the message text lookup in the implementation.
	 */
	public final BigInteger getMessageCategory() {
		BigInteger result = getIntegerSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("messageCategory", 3); //$NON-NLS-1$
		}

		return result;
	}

	public final BigInteger getMessageNumber() {
		BigInteger result = getIntegerSoftParameter(4);

		if (result == null) {
			reportRequiredParameter("messageNumber", 4); //$NON-NLS-1$
		}

		return result;
	}

	protected final void validateParameterTypes() {
		getToDoType();

		getSearchCriteriaCharType();

		getSearchCriteriaToDoType();

		getMessageCategory();

		getMessageNumber();
	}
}
