/*
 * Abstract base that joins the binder-shift interface to AbstractAlgorithmComponent, with a final
 * parameter type check that does nothing.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACBinderShiftForPDCO_Gen extends AbstractAlgorithmComponent implements CmCACBinderShiftForPDCO {

	@Override
	protected final void validateParameterTypes() {
	}

}
