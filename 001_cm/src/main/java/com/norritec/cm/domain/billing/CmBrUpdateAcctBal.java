/*
 * Declares the contract for a business-object enter-status algorithm that records account
 * balances. The framework sets the business object and its key and then calls invoke, while the
 * next-status getters let the algorithm influence the status transition.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

public interface CmBrUpdateAcctBal extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot {

	public BusinessObjectStatusCode getNextStatus();

	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

	public boolean getUseDefaultNextStatus();

	public void setBusinessObject(BusinessObject arg0);

	public void setBusinessObjectKey(BusinessObjectInstanceKey arg0);

	/**
	 * Runs after both setters; the implementation reads the key here.
	 */
	public void invoke();
}
