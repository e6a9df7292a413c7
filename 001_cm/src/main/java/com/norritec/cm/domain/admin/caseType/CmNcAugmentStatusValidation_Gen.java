/*
 * Exposes three soft parameters: estimate state at position 0, augmentation state at 1 and
 * non-augmentation state at 2. validateParameterTypes reads all three, and each getter returns the
 * raw string.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

abstract public class CmNcAugmentStatusValidation_Gen extends AbstractAlgorithmComponent
  implements CmNcAugmentStatusValidation
{
  public final String getEstimateStateYesorNo(){
   String result =  getSoftParameter(0);
   return result;
   
  }
  public final String getAugState(){
   String result =  getSoftParameter(1);
   return result;
   
  }
  public final String getNonAugState(){
   String result =  getSoftParameter(2);
   return result;
   
  }

  protected final void validateParameterTypes(){
    getEstimateStateYesorNo();
    getAugState();
    getNonAugState();
  }

}
