package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * Soft parameters by position: 0 meter types, 1 smart meter days, 2 default days, 3 HV days, 4
 * non-SBM days.
 */
public abstract class BillPayMentDueDtCalculation_Gen
extends
	AbstractAlgorithmComponent
implements
	BillPayMentDueDtCalculation {

	/**
	 * <p>This method returns the value of the Meter Type soft parameter.</p>
	 */
			  public final String getMeterType() {

		    // Optional: null is returned without a report.
		    String result = getSoftParameter(0);

		    return result;
		  }

	/**
	 * <p>This method returns the value of the Smart Meter DueDays soft parameter.</p>
	 */
			  public final java.math.BigInteger getSmartMeterDueDays() {

		    // Optional: null is returned without a report.
		    BigInteger result = getIntegerSoftParameter(1);

		    return result;
		  }

	/**
	 * <p>This method returns the value of the Default DueDays soft parameter.</p>
	 */
			  public final java.math.BigInteger getDefaultDueDays() {

		    BigInteger result = getIntegerSoftParameter(2);

			    // Required: a missing value is reported.
			    if (result == null) {

			      reportRequiredParameter("DefaultDueDays", 2);
			    }

		    return result;
		  }

	/**
	 * <p>This method returns the value of the HV DueDays soft parameter.</p>
	 */
			  public final java.math.BigInteger getHvDueDays() {

		    BigInteger result = getIntegerSoftParameter(3);

			    if (result == null) {

			      reportRequiredParameter("HvDueDays", 3);
			    }

		    return result;
		  }

	/**
	 * <p>This method returns the value of the Non SBM DueDays soft parameter.</p>
	 */
			  public final java.math.BigInteger getNonSbmDueDays() {

		    BigInteger result = getIntegerSoftParameter(4);

			    if (result == null) {

			      reportRequiredParameter("NonSbmDueDays", 4);
			    }

		    return result;
		  }

	/**
	 * Reading every parameter here makes missing required ones get reported at validation.
	 */
	protected final void validateParameterTypes() {

	getMeterType();
    getSmartMeterDueDays();
    getDefaultDueDays();
    getHvDueDays();
    getNonSbmDueDays();

	}
}
