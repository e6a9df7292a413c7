/*
 * Contract of a business-object enter-status algorithm. It has the status getters, setters for the
 * object and its instance key, invoke, and setValToKVAOrKW, which maps a string and an amount to a
 * new amount.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

public interface CmSendSmsAndEmailBOGeneric extends BusinessComponent,
		BusinessObjectEnterStatusAlgorithmSpot {
	public BusinessObjectStatusCode getNextStatus();
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();
	public boolean getUseDefaultNextStatus();
	public void setBusinessObject(BusinessObject paramBusinessObject);
	public void setBusinessObjectKey(BusinessObjectInstanceKey paramBusinessObjectInstanceKey);
	public void invoke();
	/**
	 * The amount type is ICU's com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, so callers
	 * must convert values to and from it.
	 */
	public BigDecimal setValToKVAOrKW(String paramString,
			BigDecimal paramBigDecimal);
}
