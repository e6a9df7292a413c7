/*
 * Declares the case enter-status algorithm contract and adds getMtrConfigTypeCd, which takes an
 * account id and returns a meter type code.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmUPDMeterCharEDtFor1PHSTSM extends BusinessComponent, EnterStatusAlgorithmSpot {

  public String getNextCaseStatus();

   public String getNextTransCondition();

   public Bool getShouldAutoTransition();

  public void setCase(ToDoCase toDoCase);

   public void setCaseOriginalStatus(CaseStatus originalCaseStatus);

  public void invoke();

  /**
   * The implementation also stores the meter id it finds, which invoke then reads.
   */
  public String getMtrConfigTypeCd(String acctId);
}
