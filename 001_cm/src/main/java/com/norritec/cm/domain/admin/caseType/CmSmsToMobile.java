/*
 * Declares the contract for a business object enter-status algorithm. The implementation receives
 * the business object and its instance key through setters before invoke runs. After invoke, it
 * reports the next status, the transition condition and whether to use the default next status.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.shared.logging.Logger;

/**
 * @AIAlgoCaption("CMENRGY - Sms to various mobile numbers")
 */
public interface CmSmsToMobile extends BusinessComponent,
		BusinessObjectEnterStatusAlgorithmSpot {
	/**
	 * This interface constant points at the static logger declared on CmSmsToMobile_Impl, so code
	 * working through the interface shares that logger.
	 */
	Logger logger = CmSmsToMobile_Impl.logger;

	public BusinessObjectStatusCode getNextStatus();

	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

	public boolean getUseDefaultNextStatus();

	public void setBusinessObject(BusinessObject businessObject);

	public void setBusinessObjectKey(
			BusinessObjectInstanceKey businessObjectKey);

	public void invoke();

}
