/*
 * Declares an exit-status algorithm contract. setCase and setNextCaseStatus supply the case and
 * target status before invoke runs, and three helper operations cover field activity work.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Set;

public interface CmFaNC extends BusinessComponent, ExitStatusAlgorithmSpot {

    public void setCase(ToDoCase toDoCase);

    public void setNextCaseStatus(CaseStatus nextCaseStatus);

    public void invoke();

    /**
     * Takes the service point's type, a field activity type and the service point itself, and
     * returns a field activity id.
     */
    public FieldActivity_Id getFieldActivityId(ServicePointType_Id servicePointType, FieldActivityType_Id faType, ServicePoint_Id sp);

    /**
     * Accepts an untyped Set of operational areas with a field activity type and returns a single
     * operational area id.
     */
    public OperationalArea_Id createOperationalArea_Id(Set opAreas, FieldActivityType_Id fa);

    public void createFieldActivityStep(FieldActivity fa);

}
