/*
 * Abstract framework base for that case algorithm, with an empty constructor and an empty
 * parameter type check.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostOutStandingAmtInBR_Gen
   extends
      AbstractAlgorithmComponent
   implements
      CmPostOutStandingAmtInBR{
   

   
   public CmPostOutStandingAmtInBR_Gen(){
      
   }
   
   protected final void validateParameterTypes(){
      
   }
   

}
