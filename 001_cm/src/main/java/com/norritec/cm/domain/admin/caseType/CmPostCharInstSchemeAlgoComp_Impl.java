package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * Algorithm to make Entry at the time of Case Creation
 */
public class CmPostCharInstSchemeAlgoComp_Impl extends CmPostCharInstSchemeAlgoComp_Gen implements
    EnterStatusAlgorithmSpot {
  ToDoCase toDoCase = null;
  Account_Id account_Id = null;

  String principalAmt = null;

  String lpscAmt = null;

  String principalAmt31Dec = null;

  String lpscAmt31Dec = null;

  String outStandingAmt = null;

  CCBUtils ccbUtils = null;

  private static final Logger logger = LoggerFactory
      .getLogger(CmPostCharInstSchemeAlgoComp_Impl.class);

  /**
   * Returns the case status that should be added once this algorithm is processed. The status can
   * be returned as null to denote that the status need not be changed.
   */
  public String getNextCaseStatus() {
    return null;
  }

  /**
   * Returns the transition condition that is satisfied once the algorithm completes successfully. The
   * transition condition can be returned as null if a transition condition need not be added.
   */
  public String getNextTransCondition() {
    return null;
  }

  /**
   * To be implemented if next case status is returned. If implemented, returns whether the auto transition
   * the case or not.
   */
  public Bool getShouldAutoTransition() {
    return null;
  }

  /**
   * 
   * Injects case to current business component context
   */
  public void setCase(ToDoCase toDoCase) {
    this.toDoCase = toDoCase;
  }

  /**
   * Injects the old status of the case.
   */
  public void setCaseOriginalStatus(CaseStatus originalStatus) {
  }

  /**
   * Algorithm invoke function
   */
  public void invoke() {
    this.account_Id = toDoCase.getAccountId();

    ccbUtils = new CCBUtils();
    // get the utility SA of the case
    String utilitySaStr = ccbUtils.getUtilitySA(toDoCase).getId().getIdValue().trim();

    // The principal amount is the outstanding balance of the case's utility SA.
    principalAmt = getOutstngAmnt(
        account_Id.getIdValue().trim(),
        utilitySaStr);
    /*
     * get the lpsc SA for the account
     */
    String lpscSaStr = getLPSCSA(account_Id);

    lpscAmt = lpscSaStr == null ? null : getOutstngAmnt(
        account_Id.getIdValue().trim(),
        lpscSaStr.trim());

    // CM_BRREQ is always written as "Y", whatever the amounts turn out to be.
    ccbUtils.createCaseChar(new CharacteristicType_Id("CM_BRREQ").getEntity(),
        toDoCase, "70", "Y");

    // getOutstngAmnt returns the text of a summed value that NVL defaults to 0, so this guard
    // passes whenever that call returns; it fails only when the account has no LPSC SA. An SA
    // with no matching transactions is therefore still recorded, as "0".
    if (notNull(
        lpscAmt)) {
      logger.info("lpc amount value is: " + lpscAmt);
      ccbUtils
        .createCaseChar(new CharacteristicType_Id("CM_LPBR").getEntity(),
            toDoCase, "80", lpscAmt);
    }
    if (notNull(
        principalAmt)) {
      logger.info("Util amount value is: " + principalAmt);
      ccbUtils.createCaseChar(
          new CharacteristicType_Id("CM_UTBR").getEntity(), toDoCase, "90",
          principalAmt);
    }
  }

  /**
   * Loads the balance columns from CM_ACCT_BALANCE for account_Id into the fields, so account_Id
   * must be set first. With several rows the last one wins. With no rows the fields keep their
   * earlier values.
   */
  private void getPrinciplaAndLpscAmt() {
    StringBuilder query = new StringBuilder(
        "SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE "
    );
    query.append(
        "WHERE ACCT_ID = :acctId");

    PreparedStatement preparedStatement = null;
    preparedStatement = createPreparedStatement(
        query.toString());
    preparedStatement.bindString(
        "acctId",
        account_Id.getIdValue(),
        "ACCT_ID");

    List<SQLResultRow> lpscList = preparedStatement.list();

    for(SQLResultRow row : lpscList) {
      principalAmt31Dec = row.getBigDecimal(
          "UTL_AMOUNT_31DEC").toString();
      lpscAmt31Dec = row.getBigDecimal(
          "LPSC_AMOUNT_31DEC").toString();
      principalAmt = row.getBigDecimal(
          "UTL_AMOUNT").toString();
      lpscAmt = row.getBigDecimal(
          "LPSC_AMOUNT").toString();
      outStandingAmt = row.getBigDecimal(
          "TOTAL_OUTSTANDING").toString();

    }
  }

  /**
   * Sums CUR_AMT of the SA's financial transactions. BS and AD types count only when they carry a
   * bill id; BX, AX, PS and PX always count. The SA must belong to accountId and have status 10,
   * 20, 30, 40 or 50, otherwise the result is "0".
   */
  public String getOutstngAmnt(
      String accountId,
      String saId) {

    PreparedStatement preparedStatement = null;
    BigDecimal totalAmnt = null;
    // An aggregate without GROUP BY yields exactly one row, so the loop below runs once and
    // totalAmnt is set.
    preparedStatement = createPreparedStatement(
        "SELECT  NVL(SUM(cur_amt),0) cur_amt FROM  ci_ft ft WHERE  sa_id IN  ( SELECT sa.sa_id FROM cisadm.ci_sa sa, ci_sa_type sat "
            + "WHERE sa.acct_id = :acctId AND sat.sa_type_cd = sa.sa_type_cd AND ( sa.sa_status_flg  ='10' OR sa.sa_status_flg ='20' "
            + "OR sa.SA_STATUS_FLG ='30' OR sa.SA_STATUS_FLG ='40' OR sa.SA_STATUS_FLG ='50' ) and SA.SA_ID=:saId ) AND  ( ( ft.ft_type_flg IN ('BS', 'AD') "
            + "AND trim(ft.bill_id) IS NOT NULL )  OR ft.ft_type_flg IN ('BX', 'AX', 'PS', 'PX') )"
        );
    preparedStatement.bindString(
        "acctId",
        accountId,
        "acct_id");
    preparedStatement.bindString(
        "saId",
        saId,
        "saId");
    List<SQLResultRow> sqlRowList = preparedStatement.list();

    for(SQLResultRow row : sqlRowList) {
      totalAmnt = row.getBigDecimal(
          "CUR_AMT");
    }

    return totalAmnt.toString();
  }

  /**
   * Scans every SA of the account and stops at the first whose SA type code ends in "-LPSC".
   * Returns null when no SA matches.
   */
  public String getLPSCSA(Account_Id acct) {
    ServiceAgreement lpscSa = null;
    ServiceAgreement serviceAgreement = null;

    Query saQuery = createQuery(
        "from ServiceAgreement sa where sa.account=:accountID");
    saQuery.bindEntity(
        "accountID",
        (SimpleKeyedBusinessEntity) acct.getEntity());

    for(Iterator saIterator = saQuery.list().iterator(); saIterator.hasNext();) {

      serviceAgreement = (ServiceAgreement) saIterator.next();

      // The code is trimmed first, so a padded code such as "X-LPSC  " still matches.
      if(serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith(
          "-LPSC")) {
        lpscSa = serviceAgreement;
        break;
      }

    }

    return lpscSa == null ? null : lpscSa.getId().getIdValue();
  }
}
