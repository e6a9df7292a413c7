package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Business component contract for a case type enter-status algorithm. It carries the same case
 * callbacks as the other enter-status algorithms in this package.
 */
public interface CmUpdateInstallConst
        extends
            BusinessComponent,
            EnterStatusAlgorithmSpot
{

    /**
     * 
     * This is an implementation generated method signature.  Please consult the product documentation on how to implement business components. 
     */
    public String getNextCaseStatus();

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
    public void setCaseOriginalStatus(CaseStatus caseStatus);

    /**
     * 
     * This is an implementation generated method signature.  Please consult the product documentation on how to implement business components. 
     */
    public void invoke();

}
