package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.sql.SQLUpdate;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.sql.VarCharBindableGroup;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.ccb.domain.payment.data.FieldCICPDCS8;
import com.norritec.ccb.domain.payment.data.FieldCICPPTS8;

public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram
    implements ProgramStringLen, BatchProgramCrsCls {
  
  /**
   * Selection record for the tender staging cursor. The in-data holds the tender and deposit
   * control staging status values the cursor filters on.
   */
  public interface SStg3 extends Record {
    /* SQL-NAME  1 */
    @StringFieldRef(length = 10, seq = 1, primaryName = "SQL-NAME", defaultValue = "S_STG3")
    public StringField refSqlName ();
    
    /* S-STG3-IN-DATA  1 */
    @GroupRef(seq = 2, primaryName = "S-STG3-IN-DATA")
    public SStg3InData refSStg3InData ();
    
    interface SStg3InData extends Record {
      /* PAY-TND-STG-ST-FLG  1 */
      @StringFieldRef(length = 2, seq = 1, primaryName = "PAY-TND-STG-ST-FLG")
      public FieldCICPPTS8 refPayTndStgStFlg ();
      
      /* DEP-CTL-STG-ST-FLG  1 */
      @StringFieldRef(length = 2, seq = 2, primaryName = "DEP-CTL-STG-ST-FLG")
      public FieldCICPDCS8 refDepCtlStgStFlg ();
      
    }
    
  }
  
  /**
   * Lookup record for a service agreement. The in-data holds the SA id and the out-data receives
   * its account and currency.
   */
  public interface SSusacct extends Record {
    /* SQL-NAME  1 */
    @StringFieldRef(length = 10, seq = 1, primaryName = "SQL-NAME", defaultValue = "S_SUSACCT")
    public StringField refSqlName ();
    
    /* S-SUSACCT-IN-DATA  1 */
    @GroupRef(seq = 2, primaryName = "S-SUSACCT-IN-DATA")
    public SSusacctInData refSSusacctInData ();
    
    /* S-SUSACCT-OUT-DATA  1 */
    @GroupRef(seq = 3, primaryName = "S-SUSACCT-OUT-DATA")
    public SSusacctOutData refSSusacctOutData ();
    
    interface SSusacctInData extends Record {
      /* SA-ID  1 */
      @StringFieldRef(length = 10, seq = 1, primaryName = "SA-ID")
      public StringField refSaId ();
      
    }
    
    interface SSusacctOutData extends Record {
      /* ACCT-ID  1 */
      @StringFieldRef(length = 10, seq = 1, primaryName = "ACCT-ID")
      public StringField refAcctId ();
      
      /* CURRENCY-CD  1 */
      @StringFieldRef(length = 3, seq = 2, primaryName = "CURRENCY-CD")
      public StringField refCurrencyCd ();
      
    }
    
  }
  
  private SQLCursor puplbsstg3csr;
  private SQLCursor uplbstndrstcsr;
  
  /* ZS470-SQL-SECTION-START          */
  protected void perform_ZS470_SETUP_SQL_S_STG3() {
    // One entry point serves open, fetch and close. The cursor is kept in a field between calls,
    // so open must come before any fetch.
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();
    if (sqlAction.isActionOpen()) {
        SStg3.SStg3InData sStg3InData = getSStg3().refSStg3InData();
        FieldCICPDCS8 depCtlStgStFlg = sStg3InData.refDepCtlStgStFlg();
        FieldCICPPTS8 payTndStgStFlg = sStg3InData.refPayTndStgStFlg();
        // Tenders are joined to their tender control and deposit control through EXT_SOURCE_ID and
        // EXT_TRANSMIT_ID. The tender source join means rows are returned only where a
        // CI_TNDR_SRCE row exists for that source.
        puplbsstg3csr =  
        createCursor(getSMain().refSqlName(), "                       SELECT                        TNDRST.EXT_SOURCE_ID,                        TNDRST.EXT_TRANSMIT_ID,                        TNDRST.EXT_BATCH_ID,                        TNDRST.EXT_REFERENCE_ID,                        TNDRST.TENDER_AMT,                        TNDRST.ACCOUNTING_DT,                        TNDRST.TENDER_TYPE_CD,                        TNDRST.CUST_ID,                        TNDRST.MICR_ID,                        TNDRST.ENCR_MICR_ID,                        TNDRST.HASH_MICR_ID,                        TNDRST.NAME1,                        TNDRST.CHECK_NBR,                        ' ',                        ' ',                        DEPCTLST.CURRENCY_CD,                        TNDRCTLST.TNDR_CTL_ID,                        TSRCE.SA_ID                       FROM                           CI_PAY_TNDR_ST TNDRST,                           CI_DEP_CTL_ST DEPCTLST,                           CI_TNDR_CTL_ST TNDRCTLST,                           CI_TNDR_SRCE TSRCE                       WHERE                        TNDRST.CUST_ID NOT IN ( SELECT                        ACCT.ACCT_ID                       FROM                           CI_ACCT ACCT                       WHERE                        ACCT.ACCT_ID = TNDRST.CUST_ID)                       AND                         RTRIM(TNDRST.CUST_ID)  NOT IN                         (SELECT SA.OLD_ACCT_ID                            FROM CI_SA SA                           WHERE SA.OLD_ACCT_ID =                                RTRIM(TNDRST.CUST_ID)                            AND TNDRST.CUST_ID <> ' '                         )                       AND                        TNDRST.PAY_TND_STG_ST_FLG =                             :S-STG3-IN-DATA.PAY-TND-STG-ST-FLG                       AND                        DEPCTLST.DEP_CTL_STG_ST_FLG =                             :S-STG3-IN-DATA.DEP-CTL-STG-ST-FLG                       AND                        TNDRCTLST.EXT_SOURCE_ID                             = DEPCTLST.EXT_SOURCE_ID                       AND                        TNDRCTLST.EXT_TRANSMIT_ID                             = DEPCTLST.EXT_TRANSMIT_ID                       AND                        TNDRST.EXT_SOURCE_ID = TNDRCTLST.EXT_SOURCE_ID                       AND                        TNDRST.EXT_TRANSMIT_ID                            = TNDRCTLST.EXT_TRANSMIT_ID                       AND                        TNDRST.EXT_BATCH_ID = TNDRCTLST.EXT_BATCH_ID                       AND                        TSRCE.EXT_SOURCE_ID = TNDRCTLST.EXT_SOURCE_ID                       ORDER BY                        TNDRST.CUST_ID,                        TNDRST.EXT_SOURCE_ID,                        TNDRST.EXT_TRANSMIT_ID,                        TNDRST.EXT_BATCH_ID,                        TNDRST.EXT_REFERENCE_ID");
        puplbsstg3csr.bind("S-STG3-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);
        puplbsstg3csr.bind("S-STG3-IN-DATA.DEP-CTL-STG-ST-FLG", depCtlStgStFlg);
        puplbsstg3csr.open();
    } else if (sqlAction.isActionFetch()) {
        SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();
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
        puplbsstg3csr.fetchRow();
        // Column ordinals follow the select list positions, so adding or reordering a selected
        // column means renumbering every getColumn below.
        puplbsstg3csr.getColumn(1, extSourceId);
        puplbsstg3csr.getColumn(2, extTransmitIdVc);
        puplbsstg3csr.getColumn(3, extBatchId);
        puplbsstg3csr.getColumn(4, extReferenceId);
        puplbsstg3csr.getColumn(5, tenderAmt);
        puplbsstg3csr.getColumn(6, accountingDt);
        puplbsstg3csr.getColumn(7, tenderTypeCd);
        puplbsstg3csr.getColumn(8, custId);
        puplbsstg3csr.getColumn(9, micrId);
        puplbsstg3csr.getColumn(10, encrMicrId);
        puplbsstg3csr.getColumn(11, hashMicrId);
        puplbsstg3csr.getColumn(12, name1);
        puplbsstg3csr.getColumn(13, checkNbr);
        puplbsstg3csr.getColumn(14, acctId);
        puplbsstg3csr.getColumn(15, currencyCd);
        puplbsstg3csr.getColumn(16, currencyCdD);
        puplbsstg3csr.getColumn(17, tndrCtlId);
        puplbsstg3csr.getColumn(18, suspenseSaId);
        StringField extTransmitId = sMainOutData.refExtTransmitId();
        StringField extTransmitId49 = extTransmitIdVc.refValue();
        // The transmit id is fetched into the varchar group and copied into the fixed-length
        // EXT-TRANSMIT-ID so callers can use either form.
        extTransmitId.setValue(extTransmitId49);
    } else if (sqlAction.isActionClose()) {              
        // Close tolerates a cursor that was never opened. Resetting to null lets a later open
        // start fresh and makes a repeated close do nothing.
        if (puplbsstg3csr != null) { puplbsstg3csr.close(); }
        puplbsstg3csr = null;
    } else { 
        // Any action other than open, fetch or close is reported as an invalid SQL statement
        // request, and no database work is done.
        getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }
  /* ZS470-SQL-SECTION-END            */

  /* ZS480-SQL-SECTION-START          */
  protected void perform_ZS480_SETUP_SQL_S_SUSACCT() {
    SSusacct.SSusacctOutData sSusacctOutData = getSSusacct().refSSusacctOutData();
    StringField acctId = sSusacctOutData.refAcctId();
    StringField currencyCd = sSusacctOutData.refCurrencyCd();
    StringField saId =  getSSusacct().refSSusacctInData().refSaId();
    SingleSelect select = 
    createSingleSelect(getSSusacct().refSqlName(), "               SELECT                  ACCT_ID,                  CURRENCY_CD               FROM                  CI_SA               WHERE                  SA_ID = :S-SUSACCT-IN-DATA.SA-ID");
    select.bind("S-SUSACCT-IN-DATA.SA-ID", saId);
    select.executeSelect();
    select.getColumn(1, acctId);
    select.getColumn(2, currencyCd);
  }
  /* ZS480-SQL-SECTION-END            */

  /* ZS490-SQL-SECTION-START          */
  protected void perform_ZS490_SETUP_SQL_U_CSTG() {
    UCstg.UCstgInData uCstgInData = getUCstg().refUCstgInData();
    VarCharBindableGroup extTransmitIdVc = uCstgInData.refExtTransmitIdVc();
    // VC-LEN is a shared work field also used by the other update sections, so its value is only
    // meaningful within this call.
    NumberField vcLen = getCLSD().refZclsd().refVcLen();
    StringField extTransmitId = extTransmitIdVc.refValue();
    vcLen.setValue(extTransmitId.getLength());
    // Trim trailing spaces to get the varchar length
    while (!vcLen.equalTo(1L) && extTransmitId.subpart(vcLen, 1).isSpaces()) { 
        vcLen.decrement(); 
    }
    NumberField extTransmitIdLen = extTransmitIdVc.refLength();
    // The trimmed length is stored on the varchar group so the bound EXT_TRANSMIT_ID compares only
    // the significant characters, not the space padding.
    extTransmitIdLen.setValue(vcLen);
    FieldCICPPTS8 payTndStgStFlg = uCstgInData.refPayTndStgStFlg();
    StringField extBatchId = uCstgInData.refExtBatchId();
    StringField extReferenceId = uCstgInData.refExtReferenceId();
    StringField extSourceId = uCstgInData.refExtSourceId();
    StringField payTenderId = uCstgInData.refPayTenderId();
    SQLUpdate updateSQL =  
    createUpdate(getUCstg().refSqlName(), "               UPDATE                   CI_PAY_TNDR_ST               SET                PAY_TND_STG_ST_FLG = :U-CSTG-IN-DATA.PAY-TND-STG-ST-FLG,                PAY_TENDER_ID = :U-CSTG-IN-DATA.PAY-TENDER-ID               WHERE                EXT_SOURCE_ID = :U-CSTG-IN-DATA.EXT-SOURCE-ID               AND                EXT_TRANSMIT_ID = :U-CSTG-IN-DATA.EXT-TRANSMIT-ID-VC               AND                EXT_BATCH_ID = :U-CSTG-IN-DATA.EXT-BATCH-ID               AND                EXT_REFERENCE_ID = :U-CSTG-IN-DATA.EXT-REFERENCE-ID");
    updateSQL.bind("U-CSTG-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);
    updateSQL.bind("U-CSTG-IN-DATA.PAY-TENDER-ID", payTenderId);
    updateSQL.bind("U-CSTG-IN-DATA.EXT-SOURCE-ID", extSourceId);
    updateSQL.bind("U-CSTG-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVc);
    updateSQL.bind("U-CSTG-IN-DATA.EXT-BATCH-ID", extBatchId);
    updateSQL.bind("U-CSTG-IN-DATA.EXT-REFERENCE-ID", extReferenceId);
    updateSQL.execute();
  }
  /* ZS490-SQL-SECTION-END            */

  /* ZS500-SQL-SECTION-START          */
  protected void perform_ZS500_SETUP_SQL_U_ESTG() {    
    UEstg.UEstgInData uEstgInData = getUEstg().refUEstgInData();
    VarCharBindableGroup extTransmitIdVc = uEstgInData.refExtTransmitIdVc();
    NumberField vcLen = getCLSD().refZclsd().refVcLen();    
    StringField extTransmitId = extTransmitIdVc.refValue();    
    vcLen.setValue(extTransmitId.getLength());    
    // Trim trailing spaces to get the varchar length
    while (!vcLen.equalTo(1L) && extTransmitId.subpart(vcLen, 1).isSpaces()) {
        vcLen.decrement();
    }
    NumberField extTransmitIdLen = extTransmitIdVc.refLength();    
    extTransmitIdLen.setValue(vcLen);    
    FieldCICPPTS8 payTndStgStFlg = uEstgInData.refPayTndStgStFlg();    
    StringField extBatchId = uEstgInData.refExtBatchId();    
    StringField extReferenceId = uEstgInData.refExtReferenceId();    
    StringField extSourceId = uEstgInData.refExtSourceId();    
    SQLUpdate updateSQL = 
    createUpdate(getUEstg().refSqlName(), "               UPDATE                   CI_PAY_TNDR_ST               SET                PAY_TND_STG_ST_FLG = :U-ESTG-IN-DATA.PAY-TND-STG-ST-FLG               WHERE                EXT_SOURCE_ID = :U-ESTG-IN-DATA.EXT-SOURCE-ID               AND                EXT_TRANSMIT_ID = :U-ESTG-IN-DATA.EXT-TRANSMIT-ID-VC               AND                EXT_BATCH_ID = :U-ESTG-IN-DATA.EXT-BATCH-ID               AND                EXT_REFERENCE_ID = :U-ESTG-IN-DATA.EXT-REFERENCE-ID");
    updateSQL.bind("U-ESTG-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);    
    updateSQL.bind("U-ESTG-IN-DATA.EXT-SOURCE-ID", extSourceId);    
    updateSQL.bind("U-ESTG-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVc);    
    updateSQL.bind("U-ESTG-IN-DATA.EXT-BATCH-ID", extBatchId);    
    updateSQL.bind("U-ESTG-IN-DATA.EXT-REFERENCE-ID", extReferenceId);    
    updateSQL.execute();    
  }
  /* ZS500-SQL-SECTION-END            */

  /* ZS510-SQL-SECTION-START          */
  protected void perform_ZS510_SETUP_SQL_S_TNDRST() {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();
    if (sqlAction.isActionOpen()) {
        STndrst.STndrstInData sTndrstInData = getSTndrst().refSTndrstInData();
        FieldCICPDCS8 depCtlStgStFlg = sTndrstInData.refDepCtlStgStFlg();
        FieldCICPPTS8 payTndStgStFlg = sTndrstInData.refPayTndStgStFlg();
        StringField acctIdHigh = sTndrstInData.refAcctIdHigh();
        StringField acctIdLow = sTndrstInData.refAcctIdLow();
        uplbstndrstcsr =  
        createCursor(getSTndrst().refSqlName(), "                         SELECT DISTINCT                            TNDRST.EXT_SOURCE_ID,                            TNDRST.EXT_TRANSMIT_ID,                            TNDRST.EXT_BATCH_ID,                            TNDRST.EXT_REFERENCE_ID,                            TNDRST.CUST_ID                         FROM                            CI_PAY_TNDR_ST TNDRST,                            CI_SA SA1,                            CI_SA SA2,                            CI_DEP_CTL_ST DEPCTLST,                            CI_TNDR_CTL_ST TNDRCTLST,                            CI_TNDR_SRCE TSRCE                         WHERE                                SA1.OLD_ACCT_ID =                                    RTRIM(TNDRST.CUST_ID)                             AND SA2.OLD_ACCT_ID = SA1.OLD_ACCT_ID                            AND SA1.ACCT_ID <> SA2.ACCT_ID                            AND TNDRST.PAY_TND_STG_ST_FLG =                                :S-TNDRST-IN-DATA.PAY-TND-STG-ST-FLG                            AND SA1.ACCT_ID BETWEEN                                 :S-TNDRST-IN-DATA.ACCT-ID-LOW AND                                 :S-TNDRST-IN-DATA.ACCT-ID-HIGH                            AND NOT EXISTS                               (SELECT 'X'                                FROM                                   CI_ACCT ACCT                                WHERE                                   ACCT.ACCT_ID = TNDRST.CUST_ID)                            AND DEPCTLST.DEP_CTL_STG_ST_FLG =                                 :S-TNDRST-IN-DATA.DEP-CTL-STG-ST-FLG                            AND TNDRCTLST.EXT_SOURCE_ID =                                               DEPCTLST.EXT_SOURCE_ID                            AND TNDRCTLST.EXT_TRANSMIT_ID =                                             DEPCTLST.EXT_TRANSMIT_ID                            AND TNDRST.EXT_SOURCE_ID =                                              TNDRCTLST.EXT_SOURCE_ID                            AND TNDRST.EXT_TRANSMIT_ID =                                            TNDRCTLST.EXT_TRANSMIT_ID                            AND TNDRST.EXT_BATCH_ID =                                               TNDRCTLST.EXT_BATCH_ID                            AND TSRCE.EXT_SOURCE_ID =                                              TNDRCTLST.EXT_SOURCE_ID");
        uplbstndrstcsr.bind("S-TNDRST-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);
        // ACCT-ID-LOW and ACCT-ID-HIGH bound a BETWEEN on SA1.ACCT_ID, so both ends are inclusive
        // and a tender is picked up when any matching service agreement falls in the range.
        uplbstndrstcsr.bind("S-TNDRST-IN-DATA.ACCT-ID-LOW", acctIdLow);
        uplbstndrstcsr.bind("S-TNDRST-IN-DATA.ACCT-ID-HIGH", acctIdHigh);
        uplbstndrstcsr.bind("S-TNDRST-IN-DATA.DEP-CTL-STG-ST-FLG", depCtlStgStFlg);
        uplbstndrstcsr.open();
    } else if (sqlAction.isActionFetch()) {
        STndrst.STndrstOutData sTndrstOutData = getSTndrst().refSTndrstOutData();
        VarCharBindableGroup extTransmitIdVc = sTndrstOutData.refExtTransmitIdVc();
        StringField custId = sTndrstOutData.refCustId();
        StringField extBatchId = sTndrstOutData.refExtBatchId();
        StringField extReferenceId = sTndrstOutData.refExtReferenceId();
        StringField extSourceId = sTndrstOutData.refExtSourceId();
        uplbstndrstcsr.fetchRow();
        uplbstndrstcsr.getColumn(1, extSourceId);
        uplbstndrstcsr.getColumn(2, extTransmitIdVc);
        uplbstndrstcsr.getColumn(3, extBatchId);
        uplbstndrstcsr.getColumn(4, extReferenceId);
        uplbstndrstcsr.getColumn(5, custId);
        StringField extTransmitId = sTndrstOutData.refExtTransmitId();
        StringField extTransmitId49 = extTransmitIdVc.refValue();
        // Copies the fetched varchar transmit id into the fixed-length field, as in ZS470.
        extTransmitId.setValue(extTransmitId49);
    } else if (sqlAction.isActionClose()) {              
        // Close tolerates a cursor that was never opened. Resetting to null makes a repeated close
        // do nothing.
        if (uplbstndrstcsr != null) { uplbstndrstcsr.close(); }
        uplbstndrstcsr = null;
    } else { 
        // Any action other than open, fetch or close is reported as an invalid SQL statement
        // request, and no database work is done.
        getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }
  /* ZS510-SQL-SECTION-END            */

  /* ZS515-SQL-SECTION-START          */
  protected void perform_ZS515_SETUP_SQL_U_TNDRST() {
    UTndrst.UTndrstInData uTndrstInData = getUTndrst().refUTndrstInData();
    VarCharBindableGroup extTransmitIdVc = uTndrstInData.refExtTransmitIdVc();
    NumberField vcLen = getCLSD().refZclsd().refVcLen();
    StringField extTransmitId = extTransmitIdVc.refValue();
    vcLen.setValue(extTransmitId.getLength());
    // Trim trailing spaces to get the varchar length
    while (!vcLen.equalTo(1L) && extTransmitId.subpart(vcLen, 1).isSpaces()) { 
        vcLen.decrement(); 
    }
    NumberField extTransmitIdLen = extTransmitIdVc.refLength();
    extTransmitIdLen.setValue(vcLen);
    FieldCICPPTS8 payTndStgStFlg = uTndrstInData.refPayTndStgStFlg();
    StringField extBatchId = uTndrstInData.refExtBatchId();
    StringField extReferenceId = uTndrstInData.refExtReferenceId();
    StringField extSourceId = uTndrstInData.refExtSourceId();
    SQLUpdate updateSQL =  
    createUpdate(getUTndrst().refSqlName(), "               UPDATE CI_PAY_TNDR_ST               SET PAY_TND_STG_ST_FLG =                                 :U-TNDRST-IN-DATA.PAY-TND-STG-ST-FLG               WHERE                   EXT_SOURCE_ID = :U-TNDRST-IN-DATA.EXT-SOURCE-ID               AND EXT_TRANSMIT_ID =                                :U-TNDRST-IN-DATA.EXT-TRANSMIT-ID-VC               AND EXT_BATCH_ID = :U-TNDRST-IN-DATA.EXT-BATCH-ID               AND EXT_REFERENCE_ID = :U-TNDRST-IN-DATA.EXT-REFERENCE-ID");
    updateSQL.bind("U-TNDRST-IN-DATA.PAY-TND-STG-ST-FLG", payTndStgStFlg);
    updateSQL.bind("U-TNDRST-IN-DATA.EXT-SOURCE-ID", extSourceId);
    updateSQL.bind("U-TNDRST-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVc);
    updateSQL.bind("U-TNDRST-IN-DATA.EXT-BATCH-ID", extBatchId);
    updateSQL.bind("U-TNDRST-IN-DATA.EXT-REFERENCE-ID", extReferenceId);
    updateSQL.execute();
  }
  /* ZS515-SQL-SECTION-END            */
}
