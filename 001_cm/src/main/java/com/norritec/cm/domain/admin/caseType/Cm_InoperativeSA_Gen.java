package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base class for the CCB server-side algorithm Cm_InoperativeSA.
 */
public abstract class Cm_InoperativeSA_Gen extends AbstractAlgorithmComponent
	implements Cm_InoperativeSA {
	
 /**
  * No parameters are declared, so there is nothing to validate.
  */
 protected final void validateParameterTypes() {
	}

}
