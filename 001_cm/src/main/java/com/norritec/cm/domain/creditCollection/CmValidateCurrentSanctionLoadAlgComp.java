/*
 * Business-component contract for the sanction-load auto-transition algorithm, repeating the
 * auto-transition spot methods: setCase supplies the case that invoke then evaluates, and the
 * three getters report its outcome afterwards.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmValidateCurrentSanctionLoadAlgComp
  extends
    AutoTransitionAlgorithmSpot,
    BusinessComponent {
  public CaseStatus getNextCaseStatus();
  
  public String getNextTransCondition();
  
  public Bool getShouldAutoTransition();
  
  public void setCase(ToDoCase arg0);
  
  public void invoke();
}
