package com.norritec.cm.domain.creditCollection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AutoTransition
 *    
 *         This algorithm checks whether the Cancel case activity_cancel field
 *         activity is in cancel status If so, it transition the cancel case to
 *         the parameter's next case status.
 * 
 */
public abstract class CmCancelCaseFieldActivityAlgComp_Gen
		extends
		AbstractAlgorithmComponent
		implements
		CmCancelCaseFieldActivityAlgComp {

	/**
	 * Parameter 0 is a required status code, looked up under the case's own case type.
	 */
	public final String getNextStatus() {
		String string = getSoftParameter(0);

		if (string == null) {
			reportRequiredParameter("nextStatus", 0);
		}

		return string;
	}

	/**
	 * Enter the field activity type(s) used to generate the Cancel case.
	 */
	public final String getFieldActivityType_1() {
		String string = getSoftParameter(1);

		if (string == null) {
			reportRequiredParameter("fieldActivityType_1", 1);
		}

		return string;
	}

	/**
	 * Parameters 1 and 2 are required; parameters 3 to 8 are optional and may return null.
	 */
	public final String getFieldActivityType_2() {
		String string = getSoftParameter(2);

		if (string == null) {
			reportRequiredParameter("fieldActivityType_2", 2);
		}

		return string;
	}

	/**
	 * A null here becomes an id built from blank text in the implementation, so the query can
	 * still bind all eight slots.
	 */
	public final String getFieldActivityType_3() {
		String string = getSoftParameter(3);
		return string;
	}

	public final String getFieldActivityType_4() {
		String string = getSoftParameter(4);
		return string;
	}

	public final String getFieldActivityType_5() {
		String string = getSoftParameter(5);
		return string;
	}

	public final String getFieldActivityType_6() {
		String string = getSoftParameter(6);
		return string;
	}

	public final String getFieldActivityType_7() {
		String string = getSoftParameter(7);
		return string;
	}

	public final String getFieldActivityType_8() {
		String string = getSoftParameter(8);
		return string;
	}

	/**
	 * Reads every parameter so missing required ones are reported during validation; the optional
	 * reads report nothing.
	 */
	protected final void validateParameterTypes() {
		getNextStatus();
		getFieldActivityType_1();
		getFieldActivityType_2();
		getFieldActivityType_3();
		getFieldActivityType_4();
		getFieldActivityType_5();
		getFieldActivityType_6();
		getFieldActivityType_7();
		getFieldActivityType_8();
	}
}
