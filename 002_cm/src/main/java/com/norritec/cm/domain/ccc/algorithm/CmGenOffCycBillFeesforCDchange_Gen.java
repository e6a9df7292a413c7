package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Algorithm plug-in spot for the initiation of a process in response to a case event.
 */
public abstract class CmGenOffCycBillFeesforCDchange_Gen extends AbstractAlgorithmComponent implements CmGenOffCycBillFeesforCDchange  {

	/**
	 * No soft parameters are declared; every code, type and option used by this algorithm is fixed
	 * in the implementation.
	 */
	protected final void validateParameterTypes() {
	}
}
