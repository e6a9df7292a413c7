/*
 * Declares the contract of a business-object enter-status algorithm. It has getters for the next
 * status, its condition and the default-status flag, setters for the business object and its
 * instance key, and invoke, which does the work once both setters have run.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

public interface CmPostSubSaAmountInCustomTableFromBr extends
		BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot {
	public BusinessObjectStatusCode getNextStatus();
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();
	public boolean getUseDefaultNextStatus();
	public void setBusinessObject(BusinessObject paramBusinessObject);
	public void setBusinessObjectKey(BusinessObjectInstanceKey paramBusinessObjectInstanceKey);
	public void invoke();
}
