/*
 * Abstract algorithm base for CmSyncBillAcctBal with no parameters to validate and a bill-reopen
 * setter with an empty body.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AlgorithmComponent()
 */
public abstract class CmSyncBillAcctBal_Gen
	extends AbstractAlgorithmComponent
	implements CmSyncBillAcctBal {

	protected final void validateParameterTypes() {
	}
	
	public void setAllowBillReopen(Bool allowBillReopen){
	}
}
