package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Auto-transition spot contract. Unlike the enter-status variants, getNextCaseStatus returns a
 * CaseStatus and there is no setCaseOriginalStatus.
 */
public interface CmUpdatePDBinder
        extends
            BusinessComponent,
            AutoTransitionAlgorithmSpot
{

    /**
     * 
     * This is an implementation generated method signature.  Please consult the product documentation on how to implement business components. 
     */
    public CaseStatus getNextCaseStatus();

    /**
     * 
     * This is an implementation generated method signature.  Please consult the product documentation on how to implement business components. 
     */
    public String getNextTransCondition();

    /**
     * 
     * This is an implementation generated method signature.  Please consult the product documentation on how to implement business components. 
     */
    public Bool getShouldAutoTransition();

    /**
     * 
     * This is an implementation generated method signature.  Please consult the product documentation on how to implement business components. 
     */
    public void setCase(ToDoCase toDoCase);

    /**
     * 
     * This is an implementation generated method signature.  Please consult the product documentation on how to implement business components. 
     */
    public void invoke();

}
