/*
 * Contract for an enter-status algorithm on a to-do case. It takes the case and original status
 * through setters, and after invoke it reports a next status, transition condition and
 * auto-transition flag. It also declares two helpers: one tests a service agreement against a
 * characteristic type and returns a Boolean, the other returns a raw List for an account and
 * characteristic type.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

public interface CmTransAmntOldSAtoNewSA
  extends BusinessComponent, EnterStatusAlgorithmSpot {
	  public String getNextCaseStatus();
	  public String getNextTransCondition();
	  public Bool getShouldAutoTransition();
	  public void setCase(ToDoCase paramToDoCase);
	  public void setCaseOriginalStatus(CaseStatus paramCaseStatus);
	  public void invoke();
	  /**
	   * Returns the wrapper Boolean, not the primitive, so implementations may return null as well
	   * as true or false.
	   */
	  public Boolean isValidSAType(ServiceAgreement_Id paramServiceAgreement_Id, CharacteristicType paramCharacteristicType);
	  public List getMasterSA(Account_Id paramAccount_Id, CharacteristicType paramCharacteristicType);
}
