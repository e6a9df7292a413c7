/*
 * Concrete page maintenance class that adds nothing to its generated base's hooks.
 */
package com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds;

public class CmCalDepositInterestMO extends CmCalDepositInterestMO_Gen {
	

	
	
}
