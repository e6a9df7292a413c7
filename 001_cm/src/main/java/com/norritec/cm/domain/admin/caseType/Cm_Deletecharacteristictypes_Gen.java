package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base class for the CCB server-side algorithm Cm_Deletecharacteristictypes.
 */
public abstract class Cm_Deletecharacteristictypes_Gen extends AbstractAlgorithmComponent
	implements Cm_Deletecharacteristictypes {
	
 /**
  * The algorithm declares no parameters, so there is nothing to validate; final prevents
  * overriding.
  */
 protected final void validateParameterTypes() {
	}

}
