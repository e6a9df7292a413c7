/*
 * Declares the contract for an auto-transition plug-in on a case. A caller passes in the case with
 * setCase, runs invoke, and then reads getShouldAutoTransition and getNextCaseStatus to learn
 * whether the case should move and to which status. isValidSAType is exposed so that callers can
 * check whether a service agreement's type carries a given characteristic with the value "Y".
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface FieldActivityMonitor extends
        BusinessComponent, AutoTransitionAlgorithmSpot {
        
        /**
         * The next case status.
         */
        public CaseStatus getNextCaseStatus ();

        /**
         * The next transition condition.
         */
        public String getNextTransCondition ();

        /**
         * Should auto transition.
         */
        public Bool getShouldAutoTransition ();

        /**
         * Set the case into the plug-in.
         */
        public void setCase (ToDoCase todoCase);
        public void invoke ();
        /**
         * In the implementation shown, this returns true only when the SA type has charType valued
         * "Y", compared case-insensitively after trimming.
         */
        public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType);
}
