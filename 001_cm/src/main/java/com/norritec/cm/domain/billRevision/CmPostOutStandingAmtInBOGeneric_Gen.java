/*
 * Abstract base that ties the outstanding-amount business-object algorithm to the algorithm
 * framework. Its parameter check and setAction do nothing, and the status-reason and
 * forced-post-processing getters return null and false.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostOutStandingAmtInBOGeneric_Gen
   extends
      AbstractAlgorithmComponent
   implements
      CmPostOutStandingAmtInBOGeneric{
   

   
   public CmPostOutStandingAmtInBOGeneric_Gen(){
      
   }
   
   protected final void validateParameterTypes(){
      
   }
   
   public void setAction(BusinessObjectActionLookup boAction){
      
   }
   
   public BusinessObjectStatusReason_Id getStatusChangeReasonId(){
      return null;
   }
   
   public boolean getForcePostProcessing(){
      return false;
   }
   

}
