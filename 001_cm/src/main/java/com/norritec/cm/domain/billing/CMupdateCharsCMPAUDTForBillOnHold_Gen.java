/*
 * Abstract base with no soft parameters, so validateParameterTypes has nothing to check.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMupdateCharsCMPAUDTForBillOnHold_Gen extends AbstractAlgorithmComponent
		implements CMupdateCharsCMPAUDTForBillOnHold {
	public CMupdateCharsCMPAUDTForBillOnHold_Gen() {
	}

	protected final void validateParameterTypes() {
	}
}
