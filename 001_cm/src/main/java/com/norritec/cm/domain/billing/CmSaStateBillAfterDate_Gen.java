/*
 * Abstract algorithm base that declares no soft parameters, so validateParameterTypes checks
 * nothing; setCase and invoke are left to subclasses.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSaStateBillAfterDate_Gen extends AbstractAlgorithmComponent
   implements CmSaStateBillAfterDate {

   /**
    * Default constructor.
    */
   public CmSaStateBillAfterDate_Gen() {
   }

   /**
    * Validate soft parameter types.
    */
   protected final void validateParameterTypes() {

   }

}
