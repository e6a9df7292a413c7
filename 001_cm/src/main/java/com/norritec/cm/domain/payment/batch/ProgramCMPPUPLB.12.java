package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.sql.VarCharBindableGroup;
import com.norritec.base.api.program.standard.SubprogramCICZCLSN;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZCLSDFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.ccb.domain.payment.data.FieldCICPDCS8;
import com.norritec.ccb.domain.payment.data.FieldCICPPTS8;
import com.norritec.ccb.domain.payment.data.FieldCICPSTA8;

public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram implements
    ProgramStringLen, BatchProgramCrsCls {

  /**
   * Input layout for the first staging cursor. The seq values fix field order, and the customer id
   * bounds are 36 characters wide.
   */
  public interface SStg1 extends Record {
    /**
     * @return SQL-NAME field reference.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG1")
    public StringField refSqlName();

    /**
     * @return S-STG1-IN-DATA field reference.
     */
    @GroupRef(seq = 2, primaryName = "S-STG1-IN-DATA")
    public SStg1InData refSStg1InData();

    public interface SStg1InData extends Record {

      /**
       * @return PAY-TND-STG-ST-FLG field reference.
       */
      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      public FieldCICPPTS8 refPayTndStgStFlg();

      /**
       * @return CUST-ID-LOW field reference.
       */
      @StringFieldRef(seq = 2, primaryName = "CUST-ID-LOW", length = 36)
      public StringField refCustIdLow();

      /**
       * @return CUST-ID-HIGH field reference.
       */
      @StringFieldRef(seq = 3, primaryName = "CUST-ID-HIGH", length = 36)
      public StringField refCustIdHigh();

      /**
       * @return DEP-CTL-STG-ST-FLG field reference.
       */
      @StringFieldRef(seq = 4, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
      public FieldCICPDCS8 refDepCtlStgStFlg();
    }
  }

  /**
   * Input layout for the second staging cursor. Its bounds are account ids of 10 characters,
   * applied to SA.ACCT_ID.
   */
  public interface SStg2 extends Record {

    /**
     * @return SQL-NAME field reference.
     */
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG2")
    public StringField refSqlName();

    /**
     * @return S-STG2-IN-DATA field reference.
     */
    @GroupRef(seq = 2, primaryName = "S-STG2-IN-DATA")
    public SStg2InData refSStg2InData();

    public interface SStg2InData extends Record {

      /**
       * @return PAY-TND-STG-ST-FLG field reference.
       */
      @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)
      public FieldCICPPTS8 refPayTndStgStFlg();

      /**
       * @return ACCT-ID-LOW field reference.
       */
      @StringFieldRef(seq = 2, primaryName = "ACCT-ID-LOW", length = 10)
      public StringField refAcctIdLow();

      /**
       * @return ACCT-ID-HIGH field reference.
       */
      @StringFieldRef(seq = 3, primaryName = "ACCT-ID-HIGH", length = 10)
      public StringField refAcctIdHigh();

      /**
       * @return DEP-CTL-STG-ST-FLG field reference.
       */
      @StringFieldRef(seq = 4, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)
      public FieldCICPDCS8 refDepCtlStgStFlg();
    }
  }

  /**
   * Each cursor field lives from its open call to its close call and is null outside that span.
   */
  private SQLCursor puplbspayscsr;

  private SQLCursor puplbsstg1csr;

  private SQLCursor puplbsstg2csr;

  /**
   * Finds the account and currency for an old customer id through the SAs that reference it.
   */
  protected void perform_ZS420_SETUP_SQL_S_OACCT() {

    NumberField vcLen;
    StringField vcData;

    vcLen = getCLSD().refZclsd().refVcLen();
    vcData = getCLSD().refZclsd().refVcData();

    // Both work fields are cleared before use so nothing left from an earlier call reaches the
    // length subprogram.
    vcData.initialize();
    vcLen.initialize();

    // Let the length subprogram compute the used length of the customer id
    VarCharBindableGroup custIdVc = getSOacct().refSOacctInData().refCustIdVc();
    StringField custId = custIdVc.refValue();
    vcData.setValue(custId);

    RecordCICZCLSDFragment.Zclsd.OptionLenNumberField optionLen = getCLSD().refZclsd().refOptionLen();
    optionLen.setOptionDescr();

    // The subprogram reads VC-DATA and the selected option and returns the used length in VC-LEN.
    // The option must be set before this call.
    SubprogramCICZCLSN.invoke(this);

    NumberField custIdLen = custIdVc.refLength();
    // The computed length becomes the varchar length of the bound customer id, so OLD_ACCT_ID is
    // matched on the used part only.
    custIdLen.setValue(vcLen);

    StringField acctId = getSOacct().refSOacctOutData().refAcctId();
    StringField currencyCd = getSOacct().refSOacctOutData().refCurrencyCd();

    // When several SAs carry the same OLD_ACCT_ID, only the highest ACCT_ID among them is used.
    // When none match, the subquery gives no value and no account row is selected.
    SingleSelect select = createSingleSelect(getSOacct().refSqlName(),
        "                   SELECT               ACCT_ID,               CURRENCY_CD           FROM               CI_ACCT           WHERE               ACCT_ID IN           (SELECT                     MAX(ACCT_ID)           FROM               CI_SA           WHERE               OLD_ACCT_ID = :S-OACCT-IN-DATA.CUST-ID-VC)");

    select.bind("S-OACCT-IN-DATA.CUST-ID-VC", custIdVc);

    select.executeSelect();
    // Column 1 is read together with the S-IND-OLD-ACCT indicator, so callers must check that
    // indicator rather than trust the account id field alone.
    select.getColumn(1, acctId, this.getIndVars().refSIndOldAcct());
    select.getColumn(2, currencyCd);

  }

  /**
   * Handles open, fetch and close for the payment staging cursor. Fetch and close rely on an
   * earlier open in the same run, since the cursor field is null until then.
   */
  protected void perform_ZS430_SETUP_SQL_S_PAYS() {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction;

    sqlAction = getZSQLN().refSqlInfo().refSqlAction();
    if (sqlAction.isActionOpen()) {

      SPays.SPaysInData sPaysInData;

      sPaysInData = getSPays().refSPaysInData();

      VarCharBindableGroup extTransmitIdVc = sPaysInData.refExtTransmitIdVc();

      NumberField vcLen;

      vcLen = getCLSD().refZclsd().refVcLen();
      StringField extTransmitId = extTransmitIdVc.refValue();

      // Start from the full declared length of the field and trim back from there. For example, a
      // field of 10 holding "T1" followed by 8 blanks ends with a length of 2.
      vcLen.setValue(extTransmitId.getLength());

      // From the end of the string, ignore trailing blanks
      while (!vcLen.equalTo(1L) && extTransmitId.subpart(vcLen, 1).isSpaces()) {
        // The loop stops at 1, so the length never drops below 1 and subpart is never asked for
        // position 0. A field that is all blanks is bound with a length of 1, not 0.
        vcLen.decrement();
      }
      NumberField extTransmitIdLen = extTransmitIdVc.refLength();
      // The bound varchar carries only the trimmed length, so EXT_TRANSMIT_ID is compared without
      // the trailing blanks of the fixed-width input field.
      extTransmitIdLen.setValue(vcLen);

      StringField extBatchId = sPaysInData.refExtBatchId();
      StringField extReferenceId = sPaysInData.refExtReferenceId();
      StringField extSourceId = sPaysInData.refExtSourceId();

      // A payment staging row is matched on all four external keys. The transmit id is bound as a
      // trimmed varchar.
      puplbspayscsr = createCursor(getSPays().refSqlName(),
          "                       SELECT                        CUST_ID,                        PAY_AMT,                        MATCH_TYPE_CD,                        MATCH_VAL                       FROM                           CI_PAY_ST                       WHERE                        EXT_SOURCE_ID =                             :S-PAYS-IN-DATA.EXT-SOURCE-ID                       AND                        EXT_TRANSMIT_ID =                             :S-PAYS-IN-DATA.EXT-TRANSMIT-ID-VC                       AND                        EXT_BATCH_ID = :S-PAYS-IN-DATA.EXT-BATCH-ID                       AND                        EXT_REFERENCE_ID =                             :S-PAYS-IN-DATA.EXT-REFERENCE-ID");

      puplbspayscsr.bind("S-PAYS-IN-DATA.EXT-SOURCE-ID", extSourceId);

      puplbspayscsr.bind("S-PAYS-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVc);

      puplbspayscsr.bind("S-PAYS-IN-DATA.EXT-BATCH-ID", extBatchId);

      puplbspayscsr.bind("S-PAYS-IN-DATA.EXT-REFERENCE-ID", extReferenceId);

      puplbspayscsr.open();

    } else if (sqlAction.isActionFetch()) {

      SPays.SPaysOutData sPaysOutData;

      sPaysOutData = getSPays().refSPaysOutData();

      NumberField payAmt = sPaysOutData.refPayAmt();
      StringField custId = sPaysOutData.refCustId();
      StringField matchTypeCd = sPaysOutData.refMatchTypeCd();
      StringField matchVal = sPaysOutData.refMatchVal();

      puplbspayscsr.fetchRow();

      puplbspayscsr.getColumn(1, custId);
      puplbspayscsr.getColumn(2, payAmt);
      puplbspayscsr.getColumn(3, matchTypeCd);
      puplbspayscsr.getColumn(4, matchVal);

    } else if (sqlAction.isActionClose()) {

      // Close tolerates a cursor that was never opened. Resetting the field to null lets a later
      // open start a new cursor.
      if (puplbspayscsr != null)
        puplbspayscsr.close();
      puplbspayscsr = null;

    } else {
      // Any action other than open, fetch or close is reported as an invalid SQL statement
      // request.
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }

  /**
   * Reads the status flag of one payment by PAY_ID into the S-PAYSTA output.
   */
  protected void perform_ZS440_SETUP_SQL_S_PAYSTA() {

    FieldCICPSTA8 payStatusFlg = getSPaysta().refSPaystaOutData().refPayStatusFlg();
    StringField payId = getSPaysta().refSPaystaInData().refPayId();

    SingleSelect select = createSingleSelect(getSPaysta().refSqlName(),
        "                       SELECT                        PAY_STATUS_FLG                       FROM                           CI_PAY                       WHERE                        PAY_ID = :S-PAYSTA-IN-DATA.PAY-ID");

    select.bind("S-PAYSTA-IN-DATA.PAY-ID", payId);

    select.executeSelect();

    select.getColumn(1, payStatusFlg);
  }

  /**
   * Open, fetch and close for the first staging cursor. Fetch relies on an earlier open, since the
   * cursor field is null until then.
   */
  protected void perform_ZS450_SETUP_SQL_S_STG1() {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction;

    sqlAction = getZSQLN().refSqlInfo().refSqlAction();
    if (sqlAction.isActionOpen()) {

      SStg1.SStg1InData sStg1InData;
      sStg1InData = getSStg1().refSStg1InData();

      FieldCICPDCS8 depCtlStgStFlg = sStg1InData.refDepCtlStgStFlg();
      FieldCICPPTS8 payTndStgStFlg = sStg1InData.refPayTndStgStFlg();
      StringField custIdHigh = sStg1InData.refCustIdHigh();
      StringField custIdLow = sStg1InData.refCustIdLow();

      // Both staging cursors are created under the S-MAIN SQL name and fill the same S-MAIN output
      // fields. Their select lists must keep the same 18 columns in the same order, or the shared
      // fetch mapping will misplace values.
      puplbsstg1csr = createCursor(getSMain().refSqlName(),
          "                       SELECT                        TNDRST.EXT_SOURCE_ID,                        TNDRST.EXT_TRANSMIT_ID,                        TNDRST.EXT_BATCH_ID,                        TNDRST.EXT_REFERENCE_ID,                        TNDRST.TENDER_AMT,                        TNDRST.ACCOUNTING_DT,                        TNDRST.TENDER_TYPE_CD,                        TNDRST.CUST_ID,                        TNDRST.MICR_ID,                        TNDRST.ENCR_MICR_ID,                        TNDRST.HASH_MICR_ID,                        TNDRST.NAME1,                        TNDRST.CHECK_NBR,                        ACCT.ACCT_ID,                        ACCT.CURRENCY_CD,                        DEPCTLST.CURRENCY_CD,                        TNDRCTLST.TNDR_CTL_ID,                        TSRCE.SA_ID                       FROM                           CI_PAY_TNDR_ST TNDRST,                           CI_ACCT ACCT,                           CI_DEP_CTL_ST DEPCTLST,                           CI_TNDR_CTL_ST TNDRCTLST,                           CI_TNDR_SRCE TSRCE                       WHERE                           TNDRST.CUST_ID = ACCT.ACCT_ID                       AND                        TNDRST.PAY_TND_STG_ST_FLG =                             :S-STG1-IN-DATA.PAY-TND-STG-ST-FLG                       AND                        TNDRST.CUST_ID BETWEEN                             :S-STG1-IN-DATA.CUST-ID-LOW                       AND                             :S-STG1-IN-DATA.CUST-ID-HIGH                       AND                        DEPCTLST.DEP_CTL_STG_ST_FLG =                             :S-STG1-IN-DATA.DEP-CTL-STG-ST-FLG                       AND                        TNDRCTLST.EXT_SOURCE_ID                             = DEPCTLST.EXT_SOURCE_ID                       AND                        TNDRCTLST.EXT_TRANSMIT_ID                             = DEPCTLST.EXT_TRANSMIT_ID                       AND                        TNDRST.EXT_SOURCE_ID = TNDRCTLST.EXT_SOURCE_ID                       AND                        TNDRST.EXT_TRANSMIT_ID                             = TNDRCTLST.EXT_TRANSMIT_ID                       AND                        TNDRST.EXT_BATCH_ID = TNDRCTLST.EXT_BATCH_ID                       AND                        TSRCE.EXT_SOURCE_ID = TNDRCTLST.EXT_SOURCE_ID                       ORDER BY                        TNDRST.CUST_ID,                        TNDRST.EXT_SOURCE_ID,                        TNDRST.EXT_TRANSMIT_ID,                        TNDRST.EXT_BATCH_ID,                        TNDRST.EXT_REFERENCE_ID");
      puplbsstg1csr.bind("S-STG1-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);

      puplbsstg1csr.bind("S-STG1-IN-DATA.CUST-ID-LOW", custIdLow);

      puplbsstg1csr.bind("S-STG1-IN-DATA.CUST-ID-HIGH", custIdHigh);

      puplbsstg1csr.bind("S-STG1-IN-DATA.DEP-CTL-STG-ST-FLG", depCtlStgStFlg);

      puplbsstg1csr.open();

    } else if (sqlAction.isActionFetch()) {

      SMain.SMainOutData sMainOutData;
      sMainOutData = getSMain().refSMainOutData();

      VarCharBindableGroup extTransmitIdVc = sMainOutData.refExtTransmitIdVc();
      NumberField tenderAmt = sMainOutData.refTenderAmt();
      StringField accountingDt = sMainOutData.refAccountingDt();
      StringField acctId = sMainOutData.refAcctId();
      StringField checkNbr = sMainOutData.refCheckNbr();
      StringField currencyCd = sMainOutData.refCurrencyCd();

      StringField currencyCdD = sMainOutData.refCurrencyCdD();

      StringField custId = sMainOutData.refCustId();
      StringField encrMicrId = sMainOutData.refEncrMicrId();
      StringField extBatchId = sMainOutData.refExtBatchId();
      StringField extReferenceId = sMainOutData.refExtReferenceId();
      StringField extSourceId = sMainOutData.refExtSourceId();
      StringField hashMicrId = sMainOutData.refHashMicrId();
      StringField micrId = sMainOutData.refMicrId();
      StringField name1 = sMainOutData.refName1();
      StringField suspenseSaId = sMainOutData.refSuspenseSaId();
      StringField tenderTypeCd = sMainOutData.refTenderTypeCd();
      StringField tndrCtlId = sMainOutData.refTndrCtlId();

      puplbsstg1csr.fetchRow();

      puplbsstg1csr.getColumn(1, extSourceId);
      puplbsstg1csr.getColumn(2, extTransmitIdVc);
      puplbsstg1csr.getColumn(3, extBatchId);
      puplbsstg1csr.getColumn(4, extReferenceId);
      puplbsstg1csr.getColumn(5, tenderAmt);
      puplbsstg1csr.getColumn(6, accountingDt);
      puplbsstg1csr.getColumn(7, tenderTypeCd);
      puplbsstg1csr.getColumn(8, custId);
      puplbsstg1csr.getColumn(9, micrId);
      puplbsstg1csr.getColumn(10, encrMicrId);
      puplbsstg1csr.getColumn(11, hashMicrId);
      puplbsstg1csr.getColumn(12, name1);
      puplbsstg1csr.getColumn(13, checkNbr);
      puplbsstg1csr.getColumn(14, acctId);
      puplbsstg1csr.getColumn(15, currencyCd);
      // Column 15 is the account currency and column 16 is the deposit control currency. The two
      // are kept in separate fields so they can be compared.
      puplbsstg1csr.getColumn(16, currencyCdD);
      puplbsstg1csr.getColumn(17, tndrCtlId);
      // Column 18 is TSRCE.SA_ID and lands in the suspense SA id field. The tender source is
      // joined on EXT_SOURCE_ID only.
      puplbsstg1csr.getColumn(18, suspenseSaId);

      // Copy the fetched varchar value into the fixed-length field
      StringField extTransmitId = sMainOutData.refExtTransmitId();
      StringField extTransmitIdText = extTransmitIdVc.refValue();

      // This copy must follow the fetch. The fetched transmit id arrives in the varchar group and
      // is then placed in the fixed-length field for later use.
      extTransmitId.setValue(extTransmitIdText);

    } else if (sqlAction.isActionClose()) {

      if (puplbsstg1csr != null)
        puplbsstg1csr.close();
      // Resetting the field lets a later open create a fresh cursor. A repeated close is then a
      // no-op.
      puplbsstg1csr = null;

    } else {

      // Any action other than open, fetch or close is reported as an invalid SQL statement
      // request.
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }

  /**
   * Open, fetch and close for the second staging cursor. Fetch relies on an earlier open, since
   * the cursor field is null until then.
   */
  protected void perform_ZS460_SETUP_SQL_S_STG2() {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction;

    sqlAction = getZSQLN().refSqlInfo().refSqlAction();
    if (sqlAction.isActionOpen()) {

      SStg2.SStg2InData sStg2InData;

      sStg2InData = getSStg2().refSStg2InData();

      FieldCICPDCS8 depCtlStgStFlg = sStg2InData.refDepCtlStgStFlg();
      FieldCICPPTS8 payTndStgStFlg = sStg2InData.refPayTndStgStFlg();
      StringField acctIdHigh = sStg2InData.refAcctIdHigh();
      StringField acctIdLow = sStg2InData.refAcctIdLow();

      // This cursor covers tenders whose CUST_ID is an old account id reached through
      // CI_SA.OLD_ACCT_ID. Blank ids are excluded, and so are ids that already equal a
      // CI_ACCT.ACCT_ID. That keeps this cursor apart from the S-STG1 cursor, which joins CUST_ID
      // to ACCT_ID directly. DISTINCT only collapses identical rows: SAs of one account that
      // differ in currency, and SAs of different accounts, still yield separate rows for the same
      // tender.
      puplbsstg2csr = createCursor(getSMain().refSqlName(),
          "                       SELECT DISTINCT                        TNDRST.EXT_SOURCE_ID,                        TNDRST.EXT_TRANSMIT_ID,                        TNDRST.EXT_BATCH_ID,                        TNDRST.EXT_REFERENCE_ID,                        TNDRST.TENDER_AMT,                        TNDRST.ACCOUNTING_DT,                        TNDRST.TENDER_TYPE_CD,                        TNDRST.CUST_ID,                        TNDRST.MICR_ID,                        TNDRST.ENCR_MICR_ID,                        TNDRST.HASH_MICR_ID,                        TNDRST.NAME1,                        TNDRST.CHECK_NBR,                        SA.ACCT_ID,                        SA.CURRENCY_CD,                        DEPCTLST.CURRENCY_CD,                        TNDRCTLST.TNDR_CTL_ID,                        TSRCE.SA_ID                       FROM                           CI_PAY_TNDR_ST TNDRST,                           CI_SA SA,                           CI_DEP_CTL_ST DEPCTLST,                           CI_TNDR_CTL_ST TNDRCTLST,                           CI_TNDR_SRCE TSRCE                       WHERE                           SA.OLD_ACCT_ID =                               RTRIM(TNDRST.CUST_ID)                        AND TNDRST.CUST_ID <> ' '                       AND                        TNDRST.PAY_TND_STG_ST_FLG =                             :S-STG2-IN-DATA.PAY-TND-STG-ST-FLG                       AND                        SA.ACCT_ID BETWEEN :S-STG2-IN-DATA.ACCT-ID-LOW                       AND                        :S-STG2-IN-DATA.ACCT-ID-HIGH                       AND NOT EXISTS ( SELECT 'X'                                        FROM  CI_ACCT ACCT                                        WHERE                                         ACCT.ACCT_ID = TNDRST.CUST_ID)                       AND                        DEPCTLST.DEP_CTL_STG_ST_FLG =                             :S-STG2-IN-DATA.DEP-CTL-STG-ST-FLG                       AND                        TNDRCTLST.EXT_SOURCE_ID                             = DEPCTLST.EXT_SOURCE_ID                       AND                        TNDRCTLST.EXT_TRANSMIT_ID                             = DEPCTLST.EXT_TRANSMIT_ID                       AND                        TNDRST.EXT_SOURCE_ID = TNDRCTLST.EXT_SOURCE_ID                       AND                        TNDRST.EXT_TRANSMIT_ID                             = TNDRCTLST.EXT_TRANSMIT_ID                       AND                        TNDRST.EXT_BATCH_ID = TNDRCTLST.EXT_BATCH_ID                       AND                        TSRCE.EXT_SOURCE_ID = TNDRCTLST.EXT_SOURCE_ID                       ORDER BY                        TNDRST.CUST_ID,                        TNDRST.EXT_SOURCE_ID,                        TNDRST.EXT_TRANSMIT_ID,                        TNDRST.EXT_BATCH_ID,                        TNDRST.EXT_REFERENCE_ID");
      puplbsstg2csr.bind("S-STG2-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);

      puplbsstg2csr.bind("S-STG2-IN-DATA.ACCT-ID-LOW", acctIdLow);

      puplbsstg2csr.bind("S-STG2-IN-DATA.ACCT-ID-HIGH", acctIdHigh);

      puplbsstg2csr.bind("S-STG2-IN-DATA.DEP-CTL-STG-ST-FLG", depCtlStgStFlg);

      puplbsstg2csr.open();

    } else if (sqlAction.isActionFetch()) {

      SMain.SMainOutData sMainOutData;
      sMainOutData = getSMain().refSMainOutData();

      VarCharBindableGroup extTransmitIdVc = sMainOutData.refExtTransmitIdVc();
      NumberField tenderAmt = sMainOutData.refTenderAmt();
      StringField accountingDt = sMainOutData.refAccountingDt();
      StringField acctId = sMainOutData.refAcctId();
      StringField checkNbr = sMainOutData.refCheckNbr();

      StringField currencyCd = sMainOutData.refCurrencyCd();

      StringField currencyCdD = sMainOutData.refCurrencyCdD();

      StringField custId = sMainOutData.refCustId();
      StringField encrMicrId = sMainOutData.refEncrMicrId();
      StringField extBatchId = sMainOutData.refExtBatchId();
      StringField extReferenceId = sMainOutData.refExtReferenceId();
      StringField extSourceId = sMainOutData.refExtSourceId();
      StringField hashMicrId = sMainOutData.refHashMicrId();
      StringField micrId = sMainOutData.refMicrId();
      StringField name1 = sMainOutData.refName1();
      StringField suspenseSaId = sMainOutData.refSuspenseSaId();
      StringField tenderTypeCd = sMainOutData.refTenderTypeCd();
      StringField tndrCtlId = sMainOutData.refTndrCtlId();

      puplbsstg2csr.fetchRow();

      puplbsstg2csr.getColumn(1, extSourceId);
      puplbsstg2csr.getColumn(2, extTransmitIdVc);
      puplbsstg2csr.getColumn(3, extBatchId);
      puplbsstg2csr.getColumn(4, extReferenceId);
      puplbsstg2csr.getColumn(5, tenderAmt);
      puplbsstg2csr.getColumn(6, accountingDt);
      puplbsstg2csr.getColumn(7, tenderTypeCd);
      puplbsstg2csr.getColumn(8, custId);
      puplbsstg2csr.getColumn(9, micrId);
      puplbsstg2csr.getColumn(10, encrMicrId);
      puplbsstg2csr.getColumn(11, hashMicrId);
      puplbsstg2csr.getColumn(12, name1);
      puplbsstg2csr.getColumn(13, checkNbr);
      puplbsstg2csr.getColumn(14, acctId);
      puplbsstg2csr.getColumn(15, currencyCd);
      puplbsstg2csr.getColumn(16, currencyCdD);
      puplbsstg2csr.getColumn(17, tndrCtlId);
      // Column 18 is TSRCE.SA_ID, stored as the suspense SA id. Columns 14 and 15 come from the SA
      // row here, not from CI_ACCT.
      puplbsstg2csr.getColumn(18, suspenseSaId);

      // Copy the fetched varchar value into the fixed-length field
      StringField extTransmitId = sMainOutData.refExtTransmitId();
      StringField extTransmitIdText = extTransmitIdVc.refValue();

      extTransmitId.setValue(extTransmitIdText);

    } else if (sqlAction.isActionClose()) {

      if (puplbsstg2csr != null)
        puplbsstg2csr.close();
      // Resetting the field lets a later open create a fresh cursor. A repeated close is then a
      // no-op.
      puplbsstg2csr = null;

    } else {
      // Any action other than open, fetch or close is reported as an invalid SQL statement
      // request.
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }
}
