/*
 * Declares the contract of a business-object enter-status algorithm. It is handed a business
 * object and its instance key, run through invoke, and then asked for the next status, that
 * status's transition condition, and whether the default next status should be used.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

public interface CmPostOutStandingAmtInBOGeneric
   extends
      BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot{
   
   public BusinessObjectStatusCode getNextStatus();
   
   public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();
   
   public boolean getUseDefaultNextStatus();
   
   public void setBusinessObject(BusinessObject businessObject);
   
   public void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);
   
   public void invoke();
   

}
