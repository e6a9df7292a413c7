/*
 * Abstract base that ties the algorithm framework to the ceiling-limit interface; parameter
 * validation checks nothing, and the bill-reopen setter discards its argument.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCeilingLimitFlagAlg_Gen extends AbstractAlgorithmComponent implements CmCeilingLimitFlagAlg{
	
	protected final void validateParameterTypes() {
	}
	
	public void setAllowBillReopen(final Bool allowBillReopen){
		
	}

}
