/*
 * Abstract base that reads the algorithm's soft parameters by position: season start date at 0,
 * season end date at 1 and characteristic type code at 2. Each getter passes a missing value to
 * reportRequiredParameter with its name and position. validateParameterTypes calls all three
 * getters.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSeasonBillingRateComponentCriteria_Gen extends AbstractAlgorithmComponent
		implements CmSeasonBillingRateComponentCriteria {
	public final Date getSEASON_ST_DATE() {
		final Date result = getDateSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("SEASON_ST_DATE", 0);
		}

		return result;
	}

	public final Date getSEASON_END_DATE() {
		final Date result = getDateSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("SEASON_END_DATE", 1);
		}

		return result;
	}

	public final String getCHAR_TYPE_CD() {
		final String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("CHAR_TYPE_CD", 2);
		}

		return result;
	}

	protected final void validateParameterTypes() {
		getSEASON_ST_DATE();
		getSEASON_END_DATE();
		getCHAR_TYPE_CD();
	}
}
