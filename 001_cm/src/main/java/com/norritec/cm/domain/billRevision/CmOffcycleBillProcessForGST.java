/*
 * Restates, as a business component, the six enter-status algorithm spot methods it inherits. An
 * implementation receives the business object and its key through the setters, and getNextStatus
 * then reports the outcome of invoke.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

public interface CmOffcycleBillProcessForGST extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot{
	
	@Override
	public BusinessObjectStatusCode getNextStatus();

	@Override
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

	@Override
	public boolean getUseDefaultNextStatus();

	@Override
	public void setBusinessObject(BusinessObject paramBusinessObject);

	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey paramBusinessObjectInstanceKey);

	/**
	 * Runs after both setters, because implementations read the object and key that the setters
	 * stored.
	 */
	@Override
	public void invoke();
	
	

}
