/*
 * Tells the case framework whether to move a case from one configured status to another. setCase
 * must be called before invoke, which reads the case's status and two soft parameters, currStatus
 * and nextStatus. When the case is in currStatus, invoke loads the nextStatus record of the same
 * case type and sets the flag to TRUE; the two getters then return these results.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This spot is to be used for moving from one status to another based on the algorithm parameters
 * injected. More implementations can be created to implement this spot for various other cases.
 * 
 * @BusinessComponent
 */
public class CmCaseAutoTransitGenericAlgoComp_Impl
    extends CmCaseAutoTransitGenericAlgoComp_Gen
    implements AutoTransitionAlgorithmSpot {

  private static final Logger                                                  logger     = LoggerFactory
                                                                                              .getLogger( CmCaseAutoTransitGenericAlgoComp_Impl.class );

  ToDoCase                                                                     toDoCase;

  Account                                                                      account;

  BigDecimal                                                                   sanctionLoad;

  String                                                                       purposeOfSupplyValue;

  String                                                                       currStatusValue;

  String                                                                       nextStatusValue;

  /**
   * Set only when invoke finds a status match; otherwise null.
   */
  CaseStatus                                                                   nextCaseStatus;

  CaseStatus                                                                   currentStatus;

  /**
   * TRUE after a match; otherwise left null and never FALSE, so getShouldAutoTransition returns
   * null when no move is due.
   */
  Bool                                                                         returnStatus;

  @Override
  public CaseStatus getNextCaseStatus() {
    return nextCaseStatus;
  }

  @Override
  public String getNextTransCondition() {
    return null;
  }

  @Override
  public Bool getShouldAutoTransition() {
    return returnStatus;
  }

  @Override
  public void setCase( ToDoCase pToDoCase ) {
    toDoCase = pToDoCase;
  }

  @Override
  public void invoke() {
    currStatusValue = getCurrStatus().trim();
    // The status is looked up under the case's own case type, so the same parameter value works
    // across case types.
    currentStatus = new CaseStatus_Id( toDoCase.getCaseStatus().fetchIdCaseType().getId(), currStatusValue )
        .getEntity();

    // Compares trimmed status codes. For example, with currStatus "A" and nextStatus "B", a case
    // in status A gets status B of its case type and the flag TRUE; a case in any other status
    // leaves both fields unchanged.
    if (toDoCase.getCaseStatus().fetchIdStatus().trim().equals( currentStatus.getId().getStatus().trim() )) {
      nextStatusValue = getNextStatus().trim();
      nextCaseStatus = new CaseStatus_Id( toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatusValue )
          .getEntity();
      returnStatus = Bool.TRUE;
    }

  }

}
