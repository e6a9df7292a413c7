/*
 * Reads eighteen positional soft parameters, indices 0 to 17, through typed getters; each getter
 * reports its parameter by name and index when the value is null. Indices 0 to 13 hold seven
 * string pairs in alternating order, 14 and 15 hold two more strings, and 16 and 17 are read as
 * BigInteger values. validateParameterTypes calls every getter once, so all absent values are
 * reported in one pass rather than only when one is first read.
 */
package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * Soft parameter accessors for the temporary disconnection field activity algorithm:
 * seven Service Point Type / Field Activity Type pairs, the SA and severance process
 * char values, the scheduled day and the event sequence number. All are required.
 */

public abstract class CmTempDiscFieldActivityAlgComp_Gen extends AbstractAlgorithmComponent implements
		CmTempDiscFieldActivityAlgComp {
	public CmTempDiscFieldActivityAlgComp_Gen() {
		// nothing done here
	}

	/**
	 * Pair n reads index 2n-2 for the service point type and 2n-1 for the field activity type, so
	 * pair 1 uses 0 and 1 and pair 4 uses 6 and 7; the index passed to reportRequiredParameter
	 * must match the index read.
	 */
	public final String getServicePointType1() {
		String result = getSoftParameter(0);

		// After reporting, the method still returns the null result, so a caller sees null if the
		// report call returns normally.
		if (result == null) {
			reportRequiredParameter("servicePointType1", 0);
		}

		return result;
	}

	public final String getFieldActivityType1() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("fieldActivityType1", 1);
		}

		return result;
	}

	public final String getServicePointType2() {
		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("servicePointType2", 2);
		}

		return result;
	}

	public final String getFieldActivityType2() {
		String result = getSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("fieldActivityType2", 3);
		}

		return result;
	}

	public final String getServicePointType3() {
		String result = getSoftParameter(4);

		if (result == null) {
			reportRequiredParameter("servicePointType3", 4);
		}

		return result;
	}

	public final String getFieldActivityType3() {
		String result = getSoftParameter(5);

		if (result == null) {
			reportRequiredParameter("fieldActivityType3", 5);
		}

		return result;
	}

	public final String getServicePointType4() {
		String result = getSoftParameter(6);

		if (result == null) {
			reportRequiredParameter("servicePointType4", 6);
		}

		return result;
	}

	public final String getFieldActivityType4() {
		String result = getSoftParameter(7);

		if (result == null) {
			reportRequiredParameter("fieldActivityType4", 7);
		}

		return result;
	}

	public final String getServicePointType5() {
		String result = getSoftParameter(8);

		if (result == null) {
			reportRequiredParameter("servicePointType5", 8);
		}

		return result;
	}

	public final String getFieldActivityType5() {
		String result = getSoftParameter(9);

		if (result == null) {
			reportRequiredParameter("fieldActivityType5", 9);
		}

		return result;
	}

	public final String getServicePointType6() {
		String result = getSoftParameter(10);

		if (result == null) {
			reportRequiredParameter("servicePointType6", 10);
		}

		return result;
	}

	public final String getFieldActivityType6() {
		String result = getSoftParameter(11);

		if (result == null) {
			reportRequiredParameter("fieldActivityType6", 11);
		}

		return result;
	}

	public final String getServicePointType7() {
		String result = getSoftParameter(12);

		if (result == null) {
			reportRequiredParameter("servicePointType7", 12);
		}

		return result;
	}

	public final String getFieldActivityType7() {
		String result = getSoftParameter(13);

		if (result == null) {
			reportRequiredParameter("fieldActivityType7", 13);
		}

		return result;
	}

	/**
	 * Indices 14 and 15 follow directly after the last pair, which ends at index 13.
	 */
	public final String getSaCharValue() {
		String result = getSoftParameter(14);

		if (result == null) {
			reportRequiredParameter("saCharValue", 14);
		}

		return result;
	}

	public final String getSevProcCharValue() {
		String result = getSoftParameter(15);

		if (result == null) {
			reportRequiredParameter("sevProcCharValue", 15);
		}

		return result;
	}

	/**
	 * getIntegerSoftParameter is used here instead of getSoftParameter, so the value comes back as
	 * a BigInteger; a missing value is reported just as for the string getters.
	 */
	public final BigInteger getScheduledDay() {
		BigInteger result = getIntegerSoftParameter(16);

		if (result == null) {
			reportRequiredParameter("scheduledDay", 16);
		}

		return result;
	}

	public final BigInteger getEventSequenceNumber() {
		BigInteger result = getIntegerSoftParameter(17);

		if (result == null) {
			reportRequiredParameter("eventSequenceNumber", 17);
		}

		return result;
	}

	/**
	 * Reads every parameter so that each missing required one is reported.
	 */
	protected final void validateParameterTypes() {
		// The calls run in index order from 0 to 17 and their return values are discarded, since
		// only the reporting matters here. A new parameter also needs its getter called here, or a
		// missing value goes unreported during validation.
		getServicePointType1();
		getFieldActivityType1();
		getServicePointType2();
		getFieldActivityType2();
		getServicePointType3();
		getFieldActivityType3();
		getServicePointType4();
		getFieldActivityType4();
		getServicePointType5();
		getFieldActivityType5();
		getServicePointType6();
		getFieldActivityType6();
		getServicePointType7();
		getFieldActivityType7();
		getSaCharValue();
		getSevProcCharValue();
		getScheduledDay();
		getEventSequenceNumber();

	}
}
