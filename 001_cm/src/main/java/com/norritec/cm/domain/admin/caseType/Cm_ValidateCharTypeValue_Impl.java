package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class Cm_ValidateCharTypeValue_Impl extends Cm_ValidateCharTypeValue_Gen implements EnterStatusAlgorithmSpot
{
  private static final Logger logger = LoggerFactory
      .getLogger(Cm_ValidateCharTypeValue_Impl.class);

  ToDoCase toDoCase;
  Account_Id accountId = null;
  /**
   * Assigned in invoke from the case's premise ID and then used for the characteristic lookup.
   */
  Premise_Id premId;
  CCBUtils ccbutil = new com.norritec.cm.domain.util.CCBUtils();

  @Override
  public String getNextCaseStatus()
  {
    return null;
  }

  @Override
  public String getNextTransCondition()
  {
    return null;
  }

  @Override
  public Bool getShouldAutoTransition()
  {
    return null;
  }

  @Override
  public void setCase(ToDoCase paramToDoCase)
  {
    this.toDoCase = paramToDoCase;

  }

  @Override
  public void setCaseOriginalStatus(CaseStatus paramCaseStatus)
  {

  }

  @Override
  public void invoke()
  {
    logger.info("start code here********");
    Account_Id acctId = this.toDoCase.getAccountId();
    logger.info("account Id---****" + acctId);
    this.premId = this.toDoCase.getPremiseId();
    logger.info("Premide Id is............:" + this.premId);
    // The type is built from the literal code LOCTYPE, so the check does not depend on any
    // algorithm parameter.
    String chartypeval = ccbutil.retrievePremiseCharacteristicValues(premId.getEntity(),
        new CharacteristicType_Id("LOCTYPE").getEntity());
    logger.info("premise char val" + chartypeval);
    // The comparison ignores case, so "Rural" or "RURAL" passes, while any other value, such as
    // "URBAN", falls through to addError.
    if (chartypeval.equalsIgnoreCase("RURAL")) {
      logger.info("Char Value Present in Premise");
    } else {
      // The error is added through addError, using the message from
      // MessageRepository.locationTypeAlert().
      addError(MessageRepository.locationTypeAlert());
    }

  }

}
