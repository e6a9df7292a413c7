package com.norritec.cm.domain.billRevision.newBillRevision;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

/**
 * This interface is used to work with the generated base class for the algorithm type.  It defines the public signatures
 * of the implementation (or Impl) class.
 */
public interface CmNBRCeilCharUpdate extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot {

    /** 
     * This method is used to retrieve the standard.NextStatus XAI_BO_ALGORITHM_PARM parameter value on the algorithm spot. 
     * 
     * @return The value for the standard.NextStatus parameter.
     */
    public BusinessObjectStatusCode getNextStatus();

    /** 
     * This method is used to retrieve the standard.NextStatusCondition XAI_BO_ALGORITHM_PARM parameter value on the 
     * algorithm spot. 
     * 
     * @return The value for the standard.NextStatusCondition parameter.
     */
    public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

    /** 
     * This method is used to retrieve the standard.UseDefaultNextStatus XAI_BO_ALGORITHM_PARM parameter value on the 
     * algorithm spot. 
     * 
     * @return The value for the standard.UseDefaultNextStatus parameter.
     */
    public boolean getUseDefaultNextStatus();

    /** 
     * This method is used to set the business object on the view. 
     * 
     * @param businessObject The business object that is attached to this view instance.
     */
    public void setBusinessObject(BusinessObject businessObject);

    /** 
     * This method is used to set the business object key on the algorithm spot. 
     * 
     * @param businessObjectKey The business object key that is attached to this view instance.
     */
    public void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);

    /** 
     * This method is the primary one used to invoke the business logic represented by this plug-in. 
     */
    public void invoke();
}
