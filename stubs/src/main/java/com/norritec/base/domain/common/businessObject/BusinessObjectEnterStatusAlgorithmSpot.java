/*
 * Stand-in for the host framework: the algorithm spot BusinessObjectEnterStatusAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters. The action, the
 * status change reason and the forced post-processing are optional: only some components define them.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AlgorithmSpot;

public interface BusinessObjectEnterStatusAlgorithmSpot extends AlgorithmSpot {

	void setBusinessObject(BusinessObject businessObject);

	void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectInstanceKey);

	BusinessObjectStatusCode getNextStatus();

	BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

	boolean getUseDefaultNextStatus();

	default void setAction(BusinessObjectActionLookup action) {
	}

	default BusinessObjectStatusReason_Id getStatusChangeReasonId() {
		return null;
	}

	default boolean getForcePostProcessing() {
		return false;
	}
}
