/*
 * Base class that declares no soft-parameter getters, so validateParameterTypes has nothing to
 * check.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmTransAmntOldSAtoNewSA_Gen extends
		AbstractAlgorithmComponent implements
		CmTransAmntOldSAtoNewSA {

	
	
	protected final void validateParameterTypes() {

	  	}
}
