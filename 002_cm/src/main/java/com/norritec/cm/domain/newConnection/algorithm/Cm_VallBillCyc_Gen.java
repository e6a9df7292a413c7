/*
 * Base class for the Cm_VallBillCyc algorithm; it reads no soft parameters, so
 * validateParameterTypes checks nothing.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_VallBillCyc_Gen extends AbstractAlgorithmComponent
		implements Cm_VallBillCyc {

	protected final void validateParameterTypes() {
	}
}
