/*
 * Declares an enter-status validation algorithm on a case. Callers set the case, and optionally
 * its original status, and then call invoke; the next-status, transition-condition and
 * auto-transition getters complete the contract.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateAcdAndMtrSecurityRefund extends
        BusinessComponent, EnterStatusValidationAlgorithmSpot {     
              
        public String getNextCaseStatus();
        
        public String getNextTransCondition();
        
        public Bool getShouldAutoTransition();
        
        public void setCase(ToDoCase paramToDoCase);

        public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

        public void invoke();
}
