/*
 * Declares an algorithm component contract that restates the enter-status spot's getters, setters
 * and invoke. It adds two methods: one returns an operational area id for a field service class
 * id, and one takes a FieldActivity.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmMeterReplacementFACreation extends BusinessComponent, EnterStatusAlgorithmSpot {
    String getNextCaseStatus();
    
    String getNextTransCondition();
    
    Bool getShouldAutoTransition();
    
    void setCase(ToDoCase toDoCase);
    
    void setCaseOriginalStatus(CaseStatus caseStatus);
    
    void invoke();
    
    OperationalArea_Id createOperationalArea_Id(FieldServiceClass_Id fieldServiceClass);
    
    void createFieldActivityStep(FieldActivity faDetails);
}
