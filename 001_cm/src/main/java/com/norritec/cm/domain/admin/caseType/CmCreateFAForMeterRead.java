package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
* This algorithm is used during creation of 'Field Activity'.
         */
public interface CmCreateFAForMeterRead extends
        BusinessComponent,EnterStatusAlgorithmSpot {
    /**
     * This method is used to define the next case status.
     */
    public String getNextCaseStatus();

    /**
     * This method is used to define the next transition condition.
     */
    public String getNextTransCondition();

    /**
     * This method is to indicate if the case should auto transition from the
     * previous status.
     */
    public Bool getShouldAutoTransition();

    /**
     * This method is used to set the toDoCase instance on this algorithm.
     */
    public void setCase(ToDoCase todocase);

    /**
     * Inherited from EnterStatusAlgorithmSpot with no extra rule here. An implementation receives
     * the case's prior status and may ignore it.
     */
    public void setCaseOriginalStatus(CaseStatus casestatus);

    /**
     * This method is invoked when the algorithm should be run.
     */
    public void invoke();

    /**
     * This method is invoke to create OperationalArea_Id.
     */
    @SuppressWarnings("hiding")
    public OperationalArea_Id createOperationalArea_Id(
            FieldServiceClass_Id fieldServiceClass_id);

    /**
     * This method is invoke to create FieldActivityStep.
     */

    @SuppressWarnings("hiding")
    public void createFieldActivityStep(FieldActivity fieldactivity);

}
