/*
 * Declares the same contract for a second enter-status algorithm. The business object and its
 * instance key are supplied through the setters before invoke runs. The next-status getters report
 * the follow-on status, its transition condition, and whether the default next status applies.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

public interface CmUpdBillCharBrCeilUpdated extends
                BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot {

        BusinessObjectStatusCode getNextStatus();

        BusinessObjectStatusTransitionConditionLookup getNextStatusCondition();

        boolean getUseDefaultNextStatus();

        void setBusinessObject(BusinessObject paramBusinessObject);

        void setBusinessObjectKey(
                        BusinessObjectInstanceKey paramBusinessObjectInstanceKey);

        void invoke();

}
