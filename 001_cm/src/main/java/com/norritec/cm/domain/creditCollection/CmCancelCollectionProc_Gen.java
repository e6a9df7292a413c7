/*
 * Generated base for the collection process cancel algorithm; it declares no soft parameters, so
 * validation checks nothing.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCancelCollectionProc_Gen extends
		AbstractAlgorithmComponent implements CmCancelCollectionProc
 {

	protected final void validateParameterTypes() {
		
	}

}
