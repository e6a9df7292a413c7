/*
 * Abstract base for the payment-date bill-completion algorithm. It reads no soft parameters, so
 * validation does nothing and the reopen setter ignores its argument.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class BillPayMentDtCalculation_Gen
extends
	AbstractAlgorithmComponent
implements
	BillPayMentDtCalculation {


	protected final void validateParameterTypes() {

	}
	
	public void setAllowBillReopen(Bool allowBillReopen) {
	}
	
}
