/*
 * Abstract base that fills in the remaining enter-status spot methods with fixed answers.
 * Parameter validation is empty, the action is ignored, the status change reason is null, and
 * post-processing is not forced.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdBillCharBrCeil_Gen extends
                AbstractAlgorithmComponent implements CmUpdBillCharBrCeil {

        protected final void validateParameterTypes() {
        }

        public void setAction(BusinessObjectActionLookup boAction) {
        }

        public BusinessObjectStatusReason_Id getStatusChangeReasonId() {
                return null;
        }

        public boolean getForcePostProcessing() {
                return false;
        }

}
