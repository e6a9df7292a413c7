/*
 * Copies case characteristic values onto one service agreement of the case's account when the case
 * enters a status. invoke needs setCase to have been called first, because it reads the account
 * from the stored case. It then finds the SA through CCBUtils using the status filter. For each
 * configured characteristic type, it reads the case value and adds or updates that type on the SA.
 * The transition getters all return null, and the original status passed in is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmAddSAChars_Impl extends CmAddSAChars_Gen implements EnterStatusAlgorithmSpot {

  CCBUtils ccbUtils = null;

  Account_Id acctId = null;

  ToDoCase toDoCase = null;

  /**
   * SQL fragment that CCBUtils.getSAId appends to its SA lookup, so only SAs whose status flag is
   * one of these five codes are considered.
   */
  private String sqQueryCon = "and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";

  String utilitySa = null;

  private Logger logger = LoggerFactory.getLogger(CmAddSAChars_Impl.class);

  @Override
  public String getNextCaseStatus() {
    return null;
  }

  @Override
  public String getNextTransCondition() {
    return null;
  }

  @Override
  public Bool getShouldAutoTransition() {
    return null;
  }

  @Override
  public void setCase(ToDoCase paramToDoCase) {
    toDoCase = paramToDoCase;
  }

  @Override
  public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

  }

  @Override
  public void invoke() {

    ccbUtils = new CCBUtils();
    // A null case here fails at once, so setCase must run before invoke.
    acctId = toDoCase.getAccountId();
    // Entries are not trimmed, so a list like "A, B" yields the type ids "A" and " B".
    String[] charTypArry = getCharTypeList().split(",");
    // A single SA id is resolved once per run and reused for every characteristic type in the
    // list.
    utilitySa = ccbUtils.getSAId(acctId.getEntity(), sqQueryCon);
    logger.info("Utility SA >>>>>>>>>>>> " + utilitySa);
    String caseCharVal = null;
    // Copy each listed case characteristic onto the utility SA
    for (int i = 0; i < charTypArry.length; i++) {
      CharacteristicType_Id charTypeId = new CharacteristicType_Id(charTypArry[i]);
      caseCharVal = ccbUtils.getCaseCharVal(charTypeId.getEntity(), toDoCase);
      logger.info(" Char Type ::::: " + charTypeId.getIdValue() + " >>>>> Char Val :::::::::: "+caseCharVal);
      ServiceAgreement sa = new ServiceAgreement_Id(utilitySa).getEntity();
      // A null or blank case value skips this type entirely and leaves the SA unchanged.
      if (notNull(caseCharVal) && !caseCharVal.equals("")) {
        String saCharVal = ccbUtils.getServiceAgreementCharacteristicValue(sa, charTypeId.getEntity());
        // An SA value that exists but is empty leads to adding a new row dated at the SA start
        // date. A null or non-empty SA value goes to the update call.
        if (notNull(saCharVal) && saCharVal.equalsIgnoreCase("")) {
          ccbUtils.addServiceAgreementChar(sa, charTypeId.getEntity(), sa.getStartDate(), caseCharVal);
          logger.info("Sa Char added >>>>>>>>>>>");
        }else{
          ccbUtils.updateServiceAgreementCharVal(sa, charTypeId.getEntity(), caseCharVal);
          logger.info("Sa Char Updated >>>>>>>>>>>");
        }

      }
    }
  }
}
