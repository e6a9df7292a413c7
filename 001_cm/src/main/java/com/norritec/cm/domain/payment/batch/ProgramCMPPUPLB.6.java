package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.Displayer;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.Literal;
import com.norritec.base.api.program.types.MathOverflowException;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.StringLiteral;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZBTCHFragment;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;
import com.norritec.base.domain.common.data.YesNoStringField;

public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram implements ProgramStringLen, BatchProgramCrsCls {

  /**
   * Host record for the S_SUSACCT select. The input is a 10-character SA ID, and the output is a
   * 10-character account ID and a 3-character currency code.
   */
  public interface SSusacct extends Record {
    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_SUSACCT")
    StringField refSqlName();

    @GroupRef(seq = 2, primaryName = "S-SUSACCT-IN-DATA")
    SSusacctInData refSSusacctInData();

    @GroupRef(seq = 3, primaryName = "S-SUSACCT-OUT-DATA")
    SSusacctOutData refSSusacctOutData();

    interface SSusacctInData extends Record {
      @StringFieldRef(seq = 1, primaryName = "SA-ID", length = 10)
      StringField refSaId();
    }

    interface SSusacctOutData extends Record {
      @StringFieldRef(seq = 1, primaryName = "ACCT-ID", length = 10)
      StringField refAcctId();

      @StringFieldRef(seq = 2, primaryName = "CURRENCY-CD", length = 3)
      StringField refCurrencyCd();
    }
  }

  /**
   * Each label is padded to 19 characters so the displayed values line up under one another.
   */
  protected static final StringLiteral LITERAL_EXT_BATCH_ID_ = Literal.newString("EXT-BATCH-ID :     ");
  protected static final StringLiteral LITERAL_EXT_SOURCE_ID_ = Literal.newString("EXT-SOURCE-ID :    ");
  protected static final StringLiteral LITERAL_EXT_TRANSMIT_ID_ = Literal.newString("EXT-TRANSMIT-ID :  ");
  protected static final StringLiteral LITERAL_ROLLBACK_ = Literal.newString(" * * *  ROLLBACK ! ! !  * * * ");
  protected static final StringLiteral LITERAL_ROLLBACK_OK_ = Literal.newString(" * * *  ROLLBACK OK !   * * * ");
  protected static final StringLiteral LITERAL_EXT_REFERENCE_ID_ = Literal.newString("EXT-REFERENCE-ID : ");

  //Program Sections
  protected void perform_GC000_MAIN_STAGE_UP() {
    StringField ext_source_id_S;
    StringField wWrk_acct_id_C;
    StringField wWrk_suspense_sa_id_C;
    StringField ext_batch_id_S;
    StringField ext_transmit_id_S;
    StringField ext_reference_id_S;
    StringField wWrk_current_key_C;
    StringField wWrk_currency_cd_C;
    NumberField messageCatNbrOfWLit;
    NumberField messageCatNbrOfZmsgn;
    NumberField wWrkPayInfoCnt_C;
    RecordCICZMSGNFragment.ParmGroup zMsgnParmGroup;
    YesNoStringField sw;
    NumberField errorCnt_C;
    NumberField nonSevereErrCnt;
    NumberField tempProcCnt;
    NumberField totProcNonSevereCnt;
    NumberField maxRollbackCnt;
    NumberField parmCount;
    NumberField maxToCommit;
    RecordCICZBTCHFragment.RestartInfo.RestartDataStringField restartDataStringField_C;
    StringField messageParm;
    StringField acctIdOfSSusacct;
    StringField currencyCdOfSSusacct;
    StringField currencyCdD;
    StringField wWrk_skip_key_C;
    StringField suspenseSaId_S;
    StringField acctId_S;
    StringField currencyCd_S;
    Displayer displayer;

    // Processes one staged upload record. It resolves the account and currency, validates the
    // currency, creates the pay event, and then either counts and commits the record or handles
    // the error.
    SMain.SMainOutData sMain = getSMain().refSMainOutData();
    ext_source_id_S = sMain.refExtSourceId();
    ext_transmit_id_S = sMain.refExtTransmitId();
    ext_batch_id_S = sMain.refExtBatchId();
    ext_reference_id_S = sMain.refExtReferenceId();
    // The trace switch controls only the console display, not the processing.
    sw = getZSTAT().refTrcStdoutSw();
    if (sw.isSwYes()) {
      displayer = createDisplayer();
      displayer.addInput(LITERAL_EXT_SOURCE_ID_);
      displayer.addInput(ext_source_id_S);
      displayer.display();
      displayer = createDisplayer();
      displayer.addInput(LITERAL_EXT_TRANSMIT_ID_);
      displayer.addInput(ext_transmit_id_S);
      displayer.display();
      displayer = createDisplayer();
      displayer.addInput(LITERAL_EXT_BATCH_ID_);
      displayer.addInput(ext_batch_id_S);
      displayer.display();
      displayer = createDisplayer();
      displayer.addInput(LITERAL_EXT_REFERENCE_ID_);
      displayer.addInput(ext_reference_id_S);
      displayer.display();
    }
    WWrk.TempData wWrkTempData = getWWrk().refTempData();
    wWrk_acct_id_C = wWrkTempData.refAcctId();
    wWrk_currency_cd_C = wWrkTempData.refCurrencyCd();
    wWrk_suspense_sa_id_C = wWrkTempData.refSuspenseSaId();
    WFlags.MainUploadFlgStringField mainUploadFlg = getWFlags().refMainUploadFlg();
    // Account uploads take the account and currency straight from the staged record. Other uploads
    // take them from the suspense SA.
    if (mainUploadFlg.isMainUploadAcct() || mainUploadFlg.isMainUploadOldAcct()) {
      acctId_S = sMain.refAcctId();
      wWrk_acct_id_C.setValue(acctId_S);
      currencyCd_S = sMain.refCurrencyCd();
      wWrk_currency_cd_C.setValue(currencyCd_S);
      // Clearing the cached suspense SA ID means the next suspense record always reads S_SUSACCT
      // again. The account and currency just set here would otherwise be treated as the suspense
      // account's values.
      wWrk_suspense_sa_id_C.setToSpaces();
    } else {
      suspenseSaId_S = sMain.refSuspenseSaId();
      // Suspense account data is only read again when the suspense SA changes
      if (!suspenseSaId_S.equalTo(wWrk_suspense_sa_id_C)) {
        wWrk_suspense_sa_id_C.setValue(suspenseSaId_S);
        perform_GC100_GET_SUSPENSE_ACCT_DATA();
        SSusacct.SSusacctOutData sSusacctOut = getSSusacct().refSSusacctOutData();
        acctIdOfSSusacct = sSusacctOut.refAcctId();
        wWrk_acct_id_C.setValue(acctIdOfSSusacct);
        currencyCdOfSSusacct = sSusacctOut.refCurrencyCd();
        wWrk_currency_cd_C.setValue(currencyCdOfSSusacct);
      }
    }
    RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();
    RecordCICZSTATFragment.ProgramStatusStringField programStatus = getZSTAT().refProgramStatus();
    currencyCdD = sMain.refCurrencyCdD();
    // A staged currency that differs from the account currency marks this record in error. The
    // four message parameters are the external source, transmit, batch and reference IDs, in that
    // order. Because the status is no longer OK, GC200 and GC300 are skipped and the record goes
    // to the error branch below.
    if (!(wWrk_currency_cd_C.equalTo(currencyCdD))) {
      programStatus.setStatusError();
      messageSeverity.setSeverityError();
      getSubSystemMessageNumber().setUplbCurrencyNotMatch();
      messageCatNbrOfWLit = getWLit().refMessageCatNbr();
      messageCatNbrOfZmsgn = getZMSGN().refMessageCatNbr();
      messageCatNbrOfZmsgn.setValue(messageCatNbrOfWLit);
      zMsgnParmGroup = getZMSGN().refParmGroup();
      parmCount = zMsgnParmGroup.refParmCount();
      parmCount.setValue(4L);
      ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = zMsgnParmGroup.refParmColl();
      // Parameters are filled at positions 1 through 4, matching the count set above.
      messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)parmColl.get(1)).refMessageParm();
      messageParm.setValue(ext_source_id_S);
      messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)parmColl.get(2)).refMessageParm();
      messageParm.setValue(ext_transmit_id_S);
      messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)parmColl.get(3)).refMessageParm();
      messageParm.setValue(ext_batch_id_S);
      messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)parmColl.get(4)).refMessageParm();
      messageParm.setValue(ext_reference_id_S);
    }
    WWrk.PayColl wWrkPayColl = getWWrk().refPayColl();
    // The payment collection and its count are reset for each record before GC200 fills them.
    wWrkPayColl.initialize();
    wWrkPayInfoCnt_C = wWrkPayColl.refPayInfoCnt();
    wWrkPayInfoCnt_C.setToZero();
    if (programStatus.isStatusOk()) {
      perform_GC200_GET_PAYMENT_STG_DATA();
    }
    // The status is checked again because GC200 can set an error, and in that case no pay event is
    // created.
    if (programStatus.isStatusOk()) {
      perform_GC300_CREATE_PAY_EVENT();
    }
    maxToCommit = getWLit().refMaxToCommit();
    nonSevereErrCnt = getZBTCH().refNonSevereErrCnt();
    tempProcCnt = getZBTCH().refTempProcCnt();
    totProcNonSevereCnt = getZBTCH().refTotProcNonSevereCnt();
    restartDataStringField_C = getZBTCH().refRestartInfo().refRestartData();
    wWrk_current_key_C = getWWrk().refCurrentKey();
    // Success path: copy the staged tender characteristics onto the pay event, complete the
    // staging row, count the record and commit once the threshold is reached.
    if (!programStatus.isStatusError()) {
      SGptChr.SGptChrInData sChrIn = getSGPTCHR().refSGptChrInData();
      sChrIn.initialize();
      WFlags.SGptChrStatusFlgStringField chrStatusFlg = getWFlags().refSGptChrStatusFlg();
      chrStatusFlg.isSGptChrInit();
      StringField extSourceIdOfSMain = sMain.refExtSourceId();
      sChrIn.refExtSourceId().setValue(extSourceIdOfSMain);
      sChrIn.refExtTransmitId().setValue(sMain.refExtTransmitId());
      sChrIn.refExtBatchId().setValue(sMain.refExtBatchId());
      sChrIn.refExtReferenceId().setValue(sMain.refExtReferenceId());
      perform_XQ010_GET_PAY_TNDR_CHAR();
      while (chrStatusFlg.isSGptChrNoMore()) {
        getTCHER().initialize();
        getTCHET().initialize();
        SGptChr.SGptChrOutData sChrOut = getSGPTCHR().refSGptChrOutData();
        getTCHET().refCharTypeCd().setValue(sChrOut.refCharTypeCd());
        getTCHET().refCharEntityFlg().setCharEntityFlgPay();
        getTCHER().refRowActionFlg().setRowActionExists();
        perform_XC010_CHAR_ENTITY_ROW_MAIN();
        if (getTCHER().refRowMaintStatFlg().isRowMaintStatOk()) {
          getTCHTR().initialize();
          getTCHTT().initialize();
          getTCHTT().refCharTypeCd().setValue(getSGPTCHR().refSGptChrOutData().refCharTypeCd());
          getTCHTR().refRowActionFlg().setRowActionRead();
          getTCHTR().refMustExistSw().setMustExistYes();
          perform_XC020_CHAR_TYPE_ROW_MAINT();
          // Only ad hoc characteristic types can be copied onto the pay event
          if (!(getTCHTT().refCharTypeFlg().isCharTypeAdh())) {
            // For a type that is not ad hoc, the message carries the field name followed by the
            // type code and the four external IDs, six parameters in all. ZZ999 is performed after
            // the message is logged.
            RecordCICZMSGNFragment.ParmGroup charParmGroup = getZMSGN().refParmGroup();
            parmCount = charParmGroup.refParmCount();
            ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> charParmColl = charParmGroup.refParmColl();
            parmCount.setValue(6L);
            messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(1)).refMessageParm();
            // Parameter 1 is flagged as a field name, not a literal value.
            messageParm.setValue("CM_PAYEVT_CHR_TYP_CD");
            ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(1)).refMsgParmTypFlg().setMsgParmTypeFld();
            messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(2)).refMessageParm();
            messageParm.setValue(getSGPTCHR().refSGptChrOutData().refCharTypeCd());
            messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(3)).refMessageParm();
            messageParm.setValue(getSGPTCHR().refSGptChrInData().refExtSourceId());
            messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(4)).refMessageParm();
            messageParm.setValue(getSGPTCHR().refSGptChrInData().refExtTransmitId());
            messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(5)).refMessageParm();
            messageParm.setValue(getSGPTCHR().refSGptChrInData().refExtBatchId());
            messageParm = ((RecordCICZMSGNFragment.ParmGroup.ParmColl)charParmColl.get(6)).refMessageParm();
            messageParm.setValue(getSGPTCHR().refSGptChrInData().refExtReferenceId());
            perform_ZM000_LOG_MESSAGE();
            perform_ZZ999_EXIT_PROGRAM();
          }
          // The characteristic is inserted on the pay event with the same type, ad hoc value and
          // sequence number it had in staging.
          getIPEVTCH().refIPevtChInData().refPayEventId().setValue(getPTNDA().refInputWrk().refPayEventId());
          getIPEVTCH().refIPevtChInData().refCharTypeCd().setValue(getSGPTCHR().refSGptChrOutData().refCharTypeCd());
          getIPEVTCH().refIPevtChInData().refAdhocCharVal().setValue(getSGPTCHR().refSGptChrOutData().refAdhocCharVal());
          getIPEVTCH().refIPevtChInData().refSeqNum().setValue(getSGPTCHR().refSGptChrOutData().refSeqNum());
          perform_XQ020_INS_PAY_EVT_CHR();
        }
        perform_XQ010_GET_PAY_TNDR_CHAR();
      }
      perform_GC500_COMPLETE_PAY_TENDER_STG();
      try {
        // tempProcCnt counts records handled since the last commit. Each overflow site passes its
        // own tag ("1" to "4 CIPPUPLB") so the log shows which counter overflowed.
        tempProcCnt.increment();
      }
      catch (MathOverflowException exc2) {
        getSubSystemMessageNumber().setCommComputeOverflow();
        logAndThrowError(
          new ProgramMessageParameter[] {new ProgramMessageParameter("4 CIPPUPLB")}
        );
      }
      try {
        // Successes and non-severe errors both count toward the commit size. For example, with
        // maxToCommit 100, 97 processed plus 3 non-severe errors gives 100, which triggers a
        // commit.
        totProcNonSevereCnt.setValue(nonSevereErrCnt.add(tempProcCnt));
      }
      catch (MathOverflowException exc) {
        getSubSystemMessageNumber().setCommComputeOverflow();
        logAndThrowError(
          new ProgramMessageParameter[] {new ProgramMessageParameter("3 CIPPUPLB")}
        );
      }
      if (totProcNonSevereCnt.greaterThanOrEqualTo(maxToCommit)) {
        // The restart key is stored before the commit so that a restarted run resumes after the
        // last committed record.
        restartDataStringField_C.setValue(wWrk_current_key_C);
        perform_ZB200_COMMIT_WORK();
        perform_ZB500_CHECK_TIMEOUT();
      }
    } else {
      errorCnt_C = getZBTCH().refErrorCnt();
      maxRollbackCnt = getWLit().refMaxRollbackCnt();
      // Once the rollback limit is reached the run stops with a severe error. The pending message
      // is cleared first so the max-rollback message replaces the record's own message.
      if (errorCnt_C.greaterThanOrEqualTo(maxRollbackCnt)) {
        perform_ZM100_CLEAR_MESSAGE();
        getSubSystemMessageNumber().setMaxRollbackReached();
        logAndThrowSevere(
          new ProgramMessageParameter[] {}
        );
      }
      // A severe error rolls back all uncommitted work since the last commit, not just this
      // record.
      if (messageSeverity.isSeveritySevere()) {
        if (sw.isSwYes()) {
          displayer = createDisplayer();
          displayer.addInput(LITERAL_ROLLBACK_);
          displayer.display();
        }
        // The counts since the last commit are zeroed because the rollback undoes the work they
        // counted.
        tempProcCnt.setToZero();
        nonSevereErrCnt.setToZero();
        perform_ZB310_ROLLBACK_TRANSACTION();
        if (sw.isSwYes()) {
          displayer = createDisplayer();
          displayer.addInput(LITERAL_ROLLBACK_OK_);
          displayer.display();
        }
        try {
          errorCnt_C.increment();
        }
        catch (MathOverflowException exc1) {
          getSubSystemMessageNumber().setCommComputeOverflow();
          logAndThrowError(
            new ProgramMessageParameter[] {new ProgramMessageParameter("1 CIPPUPLB")}
          );
        }
        wWrk_skip_key_C = getWWrk().refSkipKey();
        // The failing key is remembered as the skip key so it can be passed over when processing
        // resumes.
        wWrk_skip_key_C.setValue(wWrk_current_key_C);
        perform_GC600_CREATE_EXCP_SUP();
        perform_GC700_STATUS_ERROR_SUP();
        // The exception and error status are committed on their own, so they survive even though
        // the record's work was rolled back.
        perform_ZB200_COMMIT_WORK();
        perform_ZM100_CLEAR_MESSAGE();
        RecordCICZBTCHFragment.TransactionFlgStringField transactionFlg = getZBTCH().refTransactionFlg();
        transactionFlg.setReadyToRollback();
      } else {
        // For a non-severe error, the exception and error status stay in the current transaction
        // and count toward the commit threshold like a processed record.
        perform_GC600_CREATE_EXCP_SUP();
        perform_GC700_STATUS_ERROR_SUP();
        perform_ZM100_CLEAR_MESSAGE();
        try {
          nonSevereErrCnt.increment();
        }
        catch (MathOverflowException exc) {
          getSubSystemMessageNumber().setCommComputeOverflow();
          logAndThrowError(
            new ProgramMessageParameter[] {new ProgramMessageParameter("2 CIPPUPLB")}
          );
        }
        try {
          totProcNonSevereCnt.setValue(nonSevereErrCnt.add(tempProcCnt));
        }
        catch (MathOverflowException exc) {
          getSubSystemMessageNumber().setCommComputeOverflow();
          logAndThrowError(
            new ProgramMessageParameter[] {new ProgramMessageParameter("3 CIPPUPLB")}
          );
        }
        if (totProcNonSevereCnt.greaterThanOrEqualTo(maxToCommit)) {
          restartDataStringField_C.setValue(wWrk_current_key_C);
          perform_ZB200_COMMIT_WORK();
          perform_ZB500_CHECK_TIMEOUT();
        }
      }
    }
  }
  /**
   * Reads the account ID and currency of the staged suspense SA through the S_SUSACCT statement.
   * Any return code other than OK goes to ZZ000 with the section "GC100 SELECT".
   */
  protected void perform_GC100_GET_SUSPENSE_ACCT_DATA() {
    StringField sa_id_LV;
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction;
    StringField sqlNameOfSSusacct;
    StringField sqlName;
    StringField errSection;
    StringField suspense_sa_id_L;
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd;

    sa_id_LV = getSSusacct().refSSusacctInData().refSaId();
    suspense_sa_id_L = getSMain().refSMainOutData().refSuspenseSaId();
    sa_id_LV.setValue(suspense_sa_id_L);
    SSusacct.SSusacctOutData sSusacctOut = getSSusacct().refSSusacctOutData();
    // The output is cleared so that values from a previous suspense SA cannot carry over.
    sSusacctOut.initialize();
    RecordCICZSQLNFragment.SqlInfo zSqlInfo = getZSQLN().refSqlInfo();
    sqlAction = zSqlInfo.refSqlAction();
    sqlAction.setActionSelect();
    sqlNameOfSSusacct = getSSusacct().refSqlName();
    sqlName = zSqlInfo.refSqlName();
    sqlName.setValue(sqlNameOfSSusacct);
    perform_ZS000_EXEC_SQL();
    sqlRtncd = zSqlInfo.refSqlRtncd();
    errSection = getZSQLN().refMsgInfo().refErrSection();
    if (!(sqlRtncd.isRtncdOk())) {
      errSection.setValue("GC100 SELECT");
      perform_ZZ000_SQL_ERROR();
    }
  }
}
