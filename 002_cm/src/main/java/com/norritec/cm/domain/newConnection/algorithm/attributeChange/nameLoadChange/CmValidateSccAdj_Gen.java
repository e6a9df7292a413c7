/*
 * Generated base for CmValidateSccAdj; it declares no soft parameters, so its parameter validation
 * checks nothing.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateSccAdj_Gen extends AbstractAlgorithmComponent implements CmValidateSccAdj {
	protected final void validateParameterTypes() {

	}

}
