/*
 * Base class for the auto-cancel algorithm; it reads no soft parameters, so parameter validation
 * has nothing to check.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAutoCancelProvBills_Gen extends AbstractAlgorithmComponent implements CmAutoCancelProvBills {
	protected final void validateParameterTypes() {
	}
}
