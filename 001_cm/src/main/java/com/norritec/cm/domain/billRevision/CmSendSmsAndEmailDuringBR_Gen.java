/*
 * Exposes the algorithm's four soft parameters, at positions 0 to 3, as strings. The
 * implementation concatenates them around the account id, the amount and the due date to form the
 * message.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSendSmsAndEmailDuringBR_Gen extends AbstractAlgorithmComponent implements CmSendSmsAndEmailDuringBR {
	/**
	 *  0 - SMS contents.
	 */
	public final String getSmsContent1() {

		String result = getSoftParameter(0);

		return result;
	}

	/**
	 *  1 - SMS contents.
	 */
	public final String getSmsContent2() {

		String result = getSoftParameter(1);

		return result;
	}

	/**
	 *  2 - SMS contents.
	 */
	public final String getSmsContent3() {

		String result = getSoftParameter(2);

		return result;
	}

	/**
	 *  3 - SMS contents.
	 */
	public final String getSmsContent4() {

		String result = getSoftParameter(3);

		return result;
	}

	/**
	 * Calls each of the four getters, so every soft parameter from position 0 to 3 is fetched
	 * once.
	 */
	protected final void validateParameterTypes() {

		getSmsContent1();

		getSmsContent2();

		getSmsContent3();

		getSmsContent4();

	}

}
