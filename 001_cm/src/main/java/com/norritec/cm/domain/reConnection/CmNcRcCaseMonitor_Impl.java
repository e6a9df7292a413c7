/*
 * Decides whether a to-do case may move automatically to a configured next status, using one of
 * two checks chosen by soft parameters. The caller hands the case in through setCase, then calls
 * invoke, then reads getShouldAutoTransition and getNextCaseStatus, which return fields that
 * invoke filled. One check reads a field activity id from a case characteristic and passes when
 * that activity's status lookup value is C. The other sums outstanding payoff amounts on the case
 * account's service agreements and passes when the total is not above a threshold.
 */
package com.norritec.cm.domain.reConnection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmNcRcCaseMonitor_Impl extends CmNcRcCaseMonitor_Gen
  implements AutoTransitionAlgorithmSpot {
  private final static Logger logger = LoggerFactory
      .getLogger(CmNcRcCaseMonitor_Impl.class);
  /**
   * Case under evaluation, set by setCase; invoke dereferences it to reach the current status's
   * case type and the account, so setCase must come first.
   */
  ToDoCase todocase;
  /**
   * Field activity id found by getCaseChars, kept in a field so invoke can log it after
   * checkFaStatus returns.
   */
  FieldActivity_Id faId = null;
  ToDoCaseCharacteristics casechar;
  /**
   * Value returned by getShouldAutoTransition; it starts FALSE and keeps its last value when
   * invoke takes neither branch.
   */
  Bool autoTransCondition = Bool.FALSE;
  /**
   * Stays null until a check passes and the configured next status code resolves to an entity.
   */
  CaseStatus nextCaseStatus;
  BigDecimal outStandAmt = new BigDecimal(0);

  public CmNcRcCaseMonitor_Impl() {

  }

  @Override
  public CaseStatus getNextCaseStatus() {
    logger.info("getNextCaseStatus()" + nextCaseStatus);
    return nextCaseStatus;
  }

  @Override
  public String getNextTransCondition() {
    // No named transition condition is offered, so callers always receive null.
    return null;
  }

  @Override
  public Bool getShouldAutoTransition() {
    logger.info("getShouldAutoTransition()" + autoTransCondition);
    return autoTransCondition;
  }

  @Override
  public void setCase(ToDoCase toDoCase) {
    todocase = toDoCase;
  }

  private CommonUtils commonUtils = new CommonUtils();

  @Override
  public void invoke() {
    // The field activity check wins when both flags are YES. Each flag is trimmed and compared
    // ignoring case, so " yes " also selects its branch. If neither flag is YES, invoke changes no
    // state.
    if (commonUtils.CheckNull(getFAStatusYesOrNo()).trim()
        .equalsIgnoreCase("YES")) {
      logger.info(todocase + "FA status checking");

      autoTransCondition = this.checkFaStatus(todocase);
      logger.info("Case AutoTransition Conition Status"
          + autoTransCondition);
      if (autoTransCondition.equals(Bool.FALSE)) {

        logger.info(todocase + "'s FieldActivity" + faId
            + "not completed");
      } else {
        // The next status id pairs the case type of the case's current status with the trimmed
        // code from the soft parameter.
        String nextStatus = getCaseNextStatus().trim();
        nextCaseStatus = new CaseStatus_Id(todocase.getCaseStatus().fetchIdCaseType().getId(), nextStatus)
            .getEntity();
        // getEntity gives null when this case type has no status with that code; the error text
        // joins the code and the case type as code-caseType.
        if(nextCaseStatus==null)
        {
        	  addError(MessageRepository.invalidCaseInitialStatus(getCaseNextStatus()+"-"+todocase.getCaseStatus().fetchIdCaseType().getId().getIdValue()));
        	  System.out.println("ERROR in status");

        }
        logger.info(todocase + "Next Status"
            + nextCaseStatus);
      }
    } else if (commonUtils.CheckNull(getSADuesYesOrNo()).trim()
        .equalsIgnoreCase("YES")) {
      // This branch needs the threshold, because checkSADues compares the outstanding total
      // against it.
      if (getThreshold_factor() == null
          || isNull(getThreshold_factor())) {
        addError(MessageRepository.softparamValueRequired("ThresholdFactor"));
      }
      autoTransCondition = this.checkSADues(todocase);
      logger.info(todocase + "autoTransition   Condition:"
          + autoTransCondition);
      if (autoTransCondition.equals(Bool.FALSE)) {
        logger.info(todocase.getAccountId() + "'s tot bal >"
            + getThreshold_factor());
      } else {
        String nextStatus = getCaseNextStatus();
        nextCaseStatus = new CaseStatus_Id(todocase
            .getCaseStatus().fetchIdCaseType().getId(), nextStatus)
            .getEntity();
        if(nextCaseStatus==null)
        {
      	  addError(MessageRepository.invalidCaseInitialStatus(todocase
                  .getCaseStatus().fetchIdCaseType().getId().getIdValue()+"(Softparam"+getCaseNextStatus()+")"));
      	  System.out.println("ERROR in status");

         }

        logger.info(todocase + "Next Status"
            + nextCaseStatus);
        
       
      }

    }
  }

  @Override
  public Bool checkFaStatus(ToDoCase todocase) {
    // checkFaStatus relies on getCaseChars, which resets faId and then searches the case
    // characteristics again.
    faId = getCaseChars(todocase);
    logger.info("FieldActivity Id from Case:" + faId);
    // With no matching characteristic, an error is added and the method returns autoTransCondition
    // unchanged, which is FALSE on a fresh instance.
    if ((faId == null) || faId.isNull()) {
      logger.info(todocase + "does not contain FAID");
      addError(MessageRepository.caseCharsRequired("FAID is Invalid"));

    } else {
      logger.info("FieldActivityId for case" + todocase + "is:"
          + faId);
      logger.info(faId
          + "status:"
          + faId.getEntity()
              .getFieldActivityStatus().getLookupValue()
              .fetchIdFieldValue());
      logger.info("caseAutoTransition status:" + autoTransCondition);

      // Only a field activity whose status lookup field value trims to C permits the transition;
      // any other status sets FALSE.
      if (faId.getEntity()
          .getFieldActivityStatus().getLookupValue()
          .fetchIdFieldValue().trim().equals("C")) {
        autoTransCondition = Bool.TRUE;

      } else {
        autoTransCondition = Bool.FALSE;
      }

    }
    return autoTransCondition;

  }

  @Override
  public FieldActivity_Id getCaseChars(ToDoCase todocase) {
    // Reset first, so a case without the characteristic yields null rather than an id found for an
    // earlier case.
    faId = null;
    casechar = todocase.getCharacteristics();
    Set casechars = casechar.asSet();
    Iterator i = casechars.iterator();

    // Every characteristic is compared with the configured characteristic type. If several match,
    // the one the iterator returns last wins, because faId is overwritten on each match.
    while (i.hasNext()) {
      CaseCharacteristic cc = (CaseCharacteristic) i.next();

      CharacteristicType_Id ccid = cc.getDTO().getId()
          .getCharacteristicType().getId();

      String ct = ccid.getIdValue().trim();
      if (ct.equals(this.getFaIdChartype().getId().getIdValue()
          .trim())) {
        // The field activity id comes from the characteristic's first foreign-key value.
        faId = new FieldActivity_Id(
            cc.getCharacteristicValueForeignKey1());
      }

    }
    logger.info(todocase + "'s characteristic FAID:" + faId);
    return faId;
  }

  @Override
  public Bool checkSADues(ToDoCase todocase) {

    Account_Id acctId = todocase.getAccountId();
    logger.info(todocase + "account Id:" + acctId);
    // When all five SA type parameters are blank, the total covers every service agreement of the
    // account. If any one is set, only agreements of the listed types count.
    if (commonUtils.CheckNull(getSA_TYPE_CD1()).trim().equals("")
        && commonUtils.CheckNull(getSA_TYPE_CD2()).trim()
            .equals("")
        && commonUtils.CheckNull(getSA_TYPE_CD3()).trim()
            .equals("")
        && commonUtils.CheckNull(getSA_TYPE_CD4()).trim()
            .equals("")
        && commonUtils.CheckNull(getSA_TYPE_CD5()).trim()
            .equals("")) {
      outStandAmt = this.getOutStandingAmount(acctId);
      logger.info(acctId + "'s OutStanding  Balances:"
          + outStandAmt);
    } else {
      outStandAmt = this.getSAsOutStandAmt(acctId);

    }
    // Transition only when the outstanding amount does not exceed the threshold
    if (outStandAmt.intValue() > getThreshold_factor().intValue())
    {
      // Reached when the int value of the total exceeds the int value of the threshold. With a
      // threshold of 200, a total of 200.90 becomes 200 and transitions, while 201.00 ends here.
      return Bool.FALSE;
    } else {
      return Bool.TRUE;
    }
  }

  @Override
  public BigDecimal getOutStandingAmount(Account_Id acctId) {
    BigDecimal amt = new BigDecimal(0);
    // Sums payoff amounts of financial transactions on the account's service agreements that are
    // not redundant, frozen, and not flagged as not in arrears. The flag conditions sit in the
    // subquery but refer to the outer ft rows, so they filter the summed transactions.
    String sqlquery = " from FinancialTransaction ft where ft.serviceAgreement.id in (  select sa.id from ServiceAgreement sa  where sa.account=:acctId  and ft.isRedundant=:isRedun  and ft.isFrozen=:isFreez  and ft.isNotInArrears=:isNotInArrear ) ";

    Query q = this.createQuery(sqlquery);

    q.bindId("acctId", acctId);
    q.bindBoolean("isRedun", Bool.FALSE);
    q.bindBoolean("isFreez", Bool.TRUE);
    q.bindBoolean("isNotInArrear", Bool.FALSE);

    // The single aggregate column makes firstRow return the sum, which is cast to Money.
    q.addResult("totalAmt", "sum(ft.payoffAmount)");

    Money money = (Money) (q.firstRow());

    amt = money.getAmount();

    logger.info(acctId + "Outstanding Amount:" + amt);
    logger.info(acctId + "'s Outstanding balance:" + amt);
    return amt;
  }

  @Override
  public BigDecimal getSAsOutStandAmt(Account_Id acctId) {

    BigDecimal amt = new BigDecimal(0);

    // Uses the same transaction filters as getOutStandingAmount, plus a join to the agreement type
    // that limits agreements to the configured type codes. The five codes are concatenated into
    // the query text as quoted literals, and any blank code becomes an empty literal in the list.
    String sqlquery = " from FinancialTransaction ft " +
        " where ft.serviceAgreement.id in" +
        " (  select sa.id from ServiceAgreement sa ,ServiceAgreementType sat " +
        " where sa.account.id=:acctId " + " and ft.isRedundant=:isRedun "
        + " and ft.isFrozen=:isFreez "
        + " and ft.isNotInArrears=:isNotInArrear "
        + " and sa.serviceAgreementType.id.saType = sat.id.saType "
        + " and sat.id.saType in ('"
        + commonUtils.CheckNull(getSA_TYPE_CD1()).trim() + "','"
        + commonUtils.CheckNull(getSA_TYPE_CD2()).trim() + "','"
        + commonUtils.CheckNull(getSA_TYPE_CD3()).trim() + " ','"
        + commonUtils.CheckNull(getSA_TYPE_CD4()).trim() + "','"
        + commonUtils.CheckNull(getSA_TYPE_CD5()).trim() + "'))";

    Query q = this.createQuery(sqlquery);
    q.bindId("acctId", acctId);
    q.bindBoolean("isRedun", Bool.FALSE);
    q.bindBoolean("isFreez", Bool.TRUE);
    q.bindBoolean("isNotInArrear", Bool.FALSE);

    q.addResult("totalAmt", "sum(ft.payoffAmount)");
    Money m = (Money) q.firstRow();

    System.out.println("Service   agreement amounts" + m.getAmount());
    amt = amt.add(m.getAmount());

    logger.info(acctId + "'s Outstanding balance:" + amt);
    return amt;

  }
}
