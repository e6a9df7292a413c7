package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

/**
 * Algorithm spot for a business object entering a status. The object and its key are set
 * separately, and the getters report the next status, its condition, and whether the default is
 * used.
 */
public abstract interface CmAddBillDueDt extends BusinessComponent,
		BusinessObjectEnterStatusAlgorithmSpot {
	/**
	 * Returns the next status.
	 * 
	 */
	public abstract BusinessObjectStatusCode getNextStatus();

	/**
	 * Returns the next status transition condition.
	 * 
	 */
	public abstract BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

	/**
	 * Returns whether the default next status is used.
	 * 
	 */
	public abstract boolean getUseDefaultNextStatus();

	/**
	 * Sets the Business Object instance separately.
	 * 
	 */
	public abstract void setBusinessObject(BusinessObject businessObject);

	/**
	 * Sets the Business Object key separately.
	 * 
	 */
	public abstract void setBusinessObjectKey(
			BusinessObjectInstanceKey businessObjectKey);

	/**
	 * Runs the algorithm with the object and key supplied through the setters.
	 */
	public abstract void invoke();
}
