/*
 * Declares the enter-status algorithm contract for the part-payment case: setting the case and
 * original status, invoking it, reporting the next status, transition condition and
 * auto-transition flag, and two account queries.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPartpayRegAmt extends BusinessComponent, EnterStatusAlgorithmSpot
{

  public abstract String getNextCaseStatus();

  public abstract String getNextTransCondition();

  public abstract Bool getShouldAutoTransition();

  public abstract void setCase(ToDoCase caseToSet);

  public abstract void setCaseOriginalStatus(CaseStatus caseStatus);

  public abstract void invoke();

  /**
   * Unlike the enter-status methods, these two query helpers are public, so callers can get an
   * account's outstanding amount or BX check directly.
   */
  public abstract BigDecimal getOutstngAmnt(String accountId);

  public abstract boolean getBXExist(String accountId);
}
