/*
 * Validates a case entering a status by running three checks on the case's account and calling
 * addError for each check that fails. invoke reads the account from the case stored by setCase, so
 * setCase must come first. The meter check compares the type code from getMtrTypeCd with a
 * comma-separated feature configuration list. The connection check reads the account's TYPCON
 * characteristic, and the service point check asks CCBUtils for an SP that passes a status filter.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

// Enter status validation for the PD meter case: smart meter, postpaid connection and service point checks
public class CmPostPdMtrVal_Impl extends CmPostPdMtrVal_Gen implements
    EnterStatusValidationAlgorithmSpot {

  public static Logger logger = LoggerFactory.getLogger(CmPostPdMtrVal_Impl.class);

  /**
   * Set only by setCase. invoke dereferences it first, so calling invoke before a case is set
   * throws a NullPointerException.
   */
  ToDoCase toDoCase = null;

  Account_Id acctId = null;

  CMFeatureConfigurationValue_Impl featureConfigValue = null;

  /**
   * Smart meter type codes from the SMTS_PREPAID option SM1, with one entry for each
   * comma-separated part.
   */
  String[] mtrTypeArry = null;

  CCBUtils ccbUtils = new CCBUtils();

  String utilitySA = null;

  /**
   * 
   * 
   * Stores the case for use in invoke
   */
  public void setCase(
      ToDoCase toDoCase) {
    this.toDoCase = toDoCase;
  }

  /**
   * 
   * 
   * The original case status is not used
   */
  public void setOriginalCaseStatus(
      CaseStatus originalCaseStatus) {
  }

  public void invoke() {
    logger
      .info("--------------------Starting of invoke function----------------");

    acctId = this.toDoCase.getAccountId();
    logger
      .info("*************************Account id is------" + this.acctId);

    // The option value is split on commas without trimming. An entry therefore matches only if it
    // equals the trimmed meter type, ignoring case; for example, "A,B" gives the entries "A" and
    // "B".
    featureConfigValue = new CMFeatureConfigurationValue_Impl();

    /*
     * Getting FC value for meter
     */
    mtrTypeArry = featureConfigValue.getOptionValue(
        "SMTS_PREPAID",
        "SM1").split(",");
    logger
      .info("Mtr Type value from feature config >>>>> " + mtrTypeArry);

    // Null when none of the account's SAs has a service point with a meter that has no removal
    // time.
    String mtrTypeCd = getMtrTypeCd(acctId.getIdValue().trim());

    logger
      .info("Mtr Type CD >>>>> " + mtrTypeCd);

    boolean isSmartMeter = false;
    /*
     * Checking if the meter type is configured as smart(SM) meter or not
     */
    for(int loopMeterType = 0; loopMeterType < mtrTypeArry.length; loopMeterType++) {

      // A null type code matches no entry, so isSmartMeter stays false and the not-smart-meter
      // error is added. The loop does not stop at the first match.
      if(notNull(mtrTypeCd)) {
        mtrTypeCd = mtrTypeCd.trim();
        if(mtrTypeArry[loopMeterType].equalsIgnoreCase(mtrTypeCd)) {

          isSmartMeter = true;
          logger
            .info("-----------SMART METER-------------------------");

        }
      }
    }
    if(!isSmartMeter) {
      logger
        .info("--------NOT A SMART METER-------------------------");
      addError(MessageRepository.notASmartMeter());
    }

    /*
     * Checking if the account's connection type is postpaid or not
     */
    CharacteristicType_Id chrTypId = new CharacteristicType_Id("TYPCON");
    CharacteristicType chrType = chrTypId.getEntity();
    String charVal = ccbUtils.retrieveAccountCharacteristicValues(
        acctId.getEntity(),
        chrType);

    // The comparison ignores only case: "Postpaid" passes, but a value with surrounding spaces
    // does not.
    if(charVal.equalsIgnoreCase("POSTPAID")) {
      logger
        .info("-----------------Meter is smart and postpaid!!!--------------------------");

    } else {
      logger
        .info("-------------------Meter is not postpaid!!!--------------------");
      addError(MessageRepository.notPostpaidMeter());
    }
    /*
     * Checking for a service point of the account with SP status 'T'.
     */
    logger
      .info("******************Logic for SP status starts here***********");
    // Raw SQL text passed to getSPId. It starts with " and" and uses the CSA and CSP aliases to
    // keep SAs with status 20 to 50 and SPs with status T.
    String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG='T'";
    String spId = ccbUtils.getSPId(
        acctId.getIdValue().trim(),
        queryCondition);
    logger
      .info("-------------------spId is------" + spId);
    // A null SP id and an all-blank one both count as no qualifying service point.
    if(StringUtilities.isBlankOrNull(
        spId)) {
      addError(MessageRepository.validServicePointNotFound());
    }

  }

  /**
   * Joins the account's SAs through SA–SP links and meter history to meter configuration and
   * meter, keeping history rows whose removal time is null. firstRow takes one row and the query
   * has no ORDER BY, so with several such meters the type returned is not fixed. Returns null when
   * no row matches.
   */
  @Override
  public String getMtrTypeCd(
      String acctId) {

    String mtrTypeCd = null;
    PreparedStatement preparedStatement = null;
    StringBuilder sb = new StringBuilder();
    sb.append(
        " SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR WHERE "
    );
    sb.append(
        " SA.ACCT_ID = :acctId ");
    sb.append(
        "AND SA.SA_ID = SASP.SA_ID ");
    sb.append(
        "AND SASP.SP_ID = SPMTRHIST.SP_ID ");
    sb.append(
        "AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
    sb.append(
        "AND MTR.MTR_ID = MTRCFG.MTR_ID ");
    sb.append(
        "AND SPMTRHIST.REMOVAL_DTTM is null");
    preparedStatement = createPreparedStatement(
        sb.toString());
    preparedStatement.bindString(
        "acctId",
        acctId,
        "ACCT_ID");

    SQLResultRow sqlResultRow = preparedStatement.firstRow();

    if(notNull(
        sqlResultRow)) {
      mtrTypeCd = sqlResultRow.getString(
          "MTR_TYPE_CD");
    }
    return mtrTypeCd;
  }

  /**
   * Rows are ordered by effective date, newest first, so firstRow yields the SA's latest CMUSTYPE
   * value; returns null when the SA has none. invoke does not call this method.
   */
  @Override
  public String getSaCharVal(
      String saId) {

    String usagesTypCharVal = null;
    PreparedStatement prestmnt = null;

    String query = new StringBuilder(
        "SELECT CHAR_VAL from CI_SA_CHAR WHERE SA_ID = :saId").append(
        " and CHAR_TYPE_CD ='CMUSTYPE' ORDER BY EFFDT DESC ").toString();
    prestmnt = createPreparedStatement(
        query);
    prestmnt.bindString(
        "saId",
        saId,
        "SA_ID");

    SQLResultRow sqlResultRow = prestmnt.firstRow();
    if(notNull(
        sqlResultRow)) {
      usagesTypCharVal = sqlResultRow.getString(
          "CHAR_VAL");
    }
    return usagesTypCharVal;

  }
}
