package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Algorithm plug-in spot for the initiation of a process in response to a case event.
 */
public abstract class CmPostCDchangesChar_Gen extends AbstractAlgorithmComponent implements CmPostCDchangesChar  {

	/**
	 * No soft parameters are declared, so there is nothing to validate.
	 */
	protected final void validateParameterTypes() {
	}
}
