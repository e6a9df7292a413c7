/*
 * Declares an enter-status case algorithm: setters hand it the case and its original status,
 * invoke does the work, and getters report the next status, transition condition and whether to
 * auto-transition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMUpdateSdoCode
    extends
      BusinessComponent,
      EnterStatusAlgorithmSpot {

  public String getNextCaseStatus ();

  public String getNextTransCondition ();

  public Bool getShouldAutoTransition ();


  public void setCase (ToDoCase _case);


  public void setCaseOriginalStatus (CaseStatus caseOriginalStatus);

  public void invoke ();

}
