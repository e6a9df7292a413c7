/*
 * Declares the enter-status algorithm contract used by the ceiling characteristic update
 * component. The framework passes in the business object and its key through the setters, then
 * calls invoke. The next-status methods report any status change the algorithm wants.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

public interface CmBrCeilCharUpdate extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot {
	BusinessObjectStatusCode getNextStatus();

	BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

	boolean getUseDefaultNextStatus();

	void setBusinessObject(BusinessObject businessObject);

	void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey);

	void invoke();

}
