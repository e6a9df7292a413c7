/*
 * Abstract framework base for the refund validation. It declares no soft parameters, so
 * parameter-type validation is empty, and it ignores any original case status passed in.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;

public abstract class CmValidateAcdAndMtrSecurityRefund_Gen
        extends AbstractAlgorithmComponent
        implements CmValidateAcdAndMtrSecurityRefund  {

        @Override
        protected final void validateParameterTypes() {
        }

        /* Do Nothing */
        public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
        }

}
