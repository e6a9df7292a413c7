/*
 * Contract for a status-entry algorithm with the same case, status and agreement helpers as the
 * exit-side case monitor. It adds auto-transition style getters: the next case status as a String,
 * a transition condition and a Bool that says whether the case should transition automatically.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Set;

public interface CmNcCaseMonitorEnter extends BusinessComponent, EnterStatusAlgorithmSpot {
public void setCase(ToDoCase arg0);

public void setNextCaseStatus(CaseStatus arg0);

public void invoke();

public ServiceAgreement_Id getSaId(String arg0);

public void checkStatuses(ServiceAgreement_Id arg0);

public void getCaseCharValues(Set arg0);

boolean checkSAId(ServiceAgreement_Id saId);

public String getNextCaseStatus();

public String getNextTransCondition();

public Bool getShouldAutoTransition();
}
