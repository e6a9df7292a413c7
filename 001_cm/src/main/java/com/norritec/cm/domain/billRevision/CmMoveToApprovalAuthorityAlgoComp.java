/*
 * Declares a business component that also fills the business object enter-status algorithm spot.
 * Setters take the business object and its instance key, and invoke runs the algorithm. Three
 * getters return a next status code, a transition condition lookup and a boolean flag for the
 * default next status.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

public interface CmMoveToApprovalAuthorityAlgoComp extends BusinessComponent,
		BusinessObjectEnterStatusAlgorithmSpot {

	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

	public boolean getUseDefaultNextStatus();

	public void setBusinessObject(BusinessObject arg0);

	public void setBusinessObjectKey(BusinessObjectInstanceKey arg0);

	public void invoke();

	public BusinessObjectStatusCode getNextStatus();
}
