/*
 * Chooses the next case status from whether the case's person has an email address. A non-blank
 * trimmed address adds a warning built from message number 1 and selects the with-mail status;
 * otherwise message number 2 and the without-mail status are used. setCase must run before invoke,
 * and getNextCaseStatus returns null until invoke has set it.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;

/**
 * @AlgorithmComponent()
 */
public class CmCheckEmailForC_Impl extends CmCheckEmailForC_Gen
  implements EnterStatusAlgorithmSpot
{
  ToDoCase toDoCase;
  Person_Id person_Id;
  String eMail;
  String nextStatus;

  public String getNextCaseStatus()
  {
    return this.nextStatus;
  }

  public String getNextTransCondition() {
    return null;
  }

  public Bool getShouldAutoTransition() {
    return null;
  }

  public void setCase(ToDoCase toDoCase)
  {
    this.toDoCase = toDoCase;
  }

  public void setCaseOriginalStatus(CaseStatus caseStatus) {
  }

  public void invoke()
  {
    this.person_Id = this.toDoCase.getPersonId();
    this.eMail = CommonUtils.CheckNull(this.person_Id.getEntity().getEmailAddress()).trim();
    // Both branches add a warning, differing only in the message number passed to
    // MessageRepository.
    if (notBlank(this.eMail)) {
      addWarning(MessageRepository.isEmailNotNull(getMessageNumber1().intValue()));
      this.nextStatus = getNextStatusWithMail().trim();
    } else {
      addWarning(MessageRepository.isEmailNotNull(getMessageNumber2().intValue()));
      this.nextStatus = getNextStatusWithoutMail().trim();
    }
  }
}
