/*
 * Abstract algorithm-component base for the balancing interface.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmBalanceTenderDepositControl_Gen extends AbstractAlgorithmComponent implements CmBalanceTenderDepositControl {
	
	 /**
	  * Empty, so no parameter types are checked.
	  */
	 protected final void validateParameterTypes() {}

}
