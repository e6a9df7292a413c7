/*
 * Base class for the extra-amount adjustment algorithm, tying the framework algorithm component to
 * its interface.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/*******************************************************************************************************
	 	-----------------------------------------------------------------------------
	Abstract Business Component Class
*******************************************************************************************************/
public abstract class CmCreateExtraAmtAdjustment_Gen extends AbstractAlgorithmComponent
    implements CmCreateExtraAmtAdjustment {
  /**
   * Empty and final, so subclasses cannot add parameter type checks here.
   */
  protected final void validateParameterTypes() {
  }
}
