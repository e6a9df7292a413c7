package com.norritec.cm.domain.billing.common;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.DateMessageParameter;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.FieldCICZXST8;
import com.norritec.base.domain.common.data.RecordCICZDTWKFragment;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.billing.data.FieldCICBMRS8;
import com.norritec.ccb.domain.billing.data.FieldCICBSKR8;
import com.norritec.ccb.domain.common.data.Constants;
import com.norritec.ccb.domain.common.data.RecordCICZDTVNFragment;
import com.norritec.ccb.domain.meterread.data.RecordCICMMRDIFragment;
import com.norritec.cm.domain.billing.data.RecordCMCBBSR1Fragment;

public abstract class ProgramCMPBBSR1
    extends AbstractLoggingProgram implements SqlProgramCrsCls {
  
  protected void perform_ME100_DET_RSP() {

    // Works out the read/service period (RSP) start and end around one meter read, and the
    // estimate date. It may instead mark the SP or SA as skipped, or raise an error.
    RecordCMCBBSR1Fragment.InputWrk bbsr1InputWrk = getBBSR1().refInputWrk();
    SSpmrsch.SSpmrschInData sspmrsch = getSSpmrsch().refSSpmrschInData();
    WWork.AlterPeriod period = getWWork().refAlterPeriod();
    WWork.RspEndSplit rspEndSplit = getWWork().refRspEndSplit();
    WWork.RspStartSplit rspStartSplit = getWWork().refRspStartSplit();
    NumberField days = getZDTWK().refDays();
    RecordCICZDTWKFragment.BeginDttmSplit.BeginDt beginDt = getZDTWK().refBeginDttmSplit().refBeginDt();
    RecordCICZDTWKFragment.EndDttmSplit.EndDt endDt = getZDTWK().refEndDttmSplit().refEndDt();
    RecordCICZDTWKFragment.OptionFlgStringField zdtwkOptionFlg = getZDTWK().refOptionFlg();

    StringField bbsr1CutoffDt = bbsr1InputWrk.refCutoffDt();
    StringField cutoffDt = period.refCutoffDt();
    StringField estDt = getWWork().refEstDttm().refDtPart();
    StringField rspEndDt = rspEndSplit.refRspEndDt();
    StringField rspEndTm = rspEndSplit.refRspEndTm();
    StringField rspStartDt = rspStartSplit.refRspStartDt();
    StringField rspStartTm = rspStartSplit.refRspStartTm();
    YesNoStringField billingOptSw = bbsr1InputWrk.refBillingOptSw();

    // The billing option applies only when its cutoff date matches the period's cutoff date. The
    // RSP then runs from the end of the day before the cutoff to the end of the cutoff day.
    if (billingOptSw.isSwYes() && bbsr1CutoffDt.equalTo(cutoffDt)) {
      zdtwkOptionFlg.setOptionAddDays();
      beginDt.setRaw(bbsr1CutoffDt);
      days.setValue(-1L);
      perform_XB100_DATE_MANIPULATION();

      // Date manipulation writes its result to the end date, so each call is followed by copying
      // the end date.
      rspStartDt.setRaw(endDt);
      rspStartTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);
      rspEndDt.setValue(bbsr1CutoffDt);
      rspEndTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);
      estDt.setValue(bbsr1CutoffDt);
    }
    else {
      // This clears the override code first, so a blank code here means no override row was found.
      perform_ME130_DET_MR_CYC_OVRD();

      SSasp.SSaspOutData ssPrem = getSSasp().refSSaspOutData();
      StringField sspmrschMrCycCd = sspmrsch.refMrCycCd();
      StringField ovrdMrCycCd = getWWork().refOvrdMrCycCd();

      if (ovrdMrCycCd.isSpaces()) {
        StringField ssPremMrCycCd = ssPrem.refMrCycCd();
        sspmrschMrCycCd.setValue(ssPremMrCycCd);
      }
      else {
        sspmrschMrCycCd.setValue(ovrdMrCycCd);
      }

      StringField sspmrschStartDt = sspmrsch.refStartDt();
      StringField periodStartDt = period.refStartDt();
      sspmrschStartDt.setValue(periodStartDt);
      StringField sspmrschEndDt = sspmrsch.refEndDt();
      StringField periodEndDt = period.refEndDt();
      sspmrschEndDt.setValue(periodEndDt);

      // The schedule search window starts at the period start plus the minimum offset days.
      zdtwkOptionFlg.setOptionAddDays();
      beginDt.setRaw(periodStartDt);
      NumberField wwrkOffsetDays = getWWrk().refMinDaysOffset();
      days.setValue(wwrkOffsetDays);

      NumberField billingMinDays =
          getTSATI().refOutputWrk().refBillingMinDays();
      NumberField wworkMaxInvalidDays = getWWork().refMaxInvalidDays();
      YesNoStringField closingBsegSw = period.refClosingBsegSw();

      // The larger max invalid days is used only for a non-closing segment with a positive billing
      // minimum. Otherwise the minimum offset stays.
      if (closingBsegSw.isSwNo() && billingMinDays.greaterThan(0L)
          && wworkMaxInvalidDays.greaterThan(wwrkOffsetDays)) {
        days.setValue(wworkMaxInvalidDays);
      }

      perform_XB100_DATE_MANIPULATION();
      sspmrschStartDt.setRaw(endDt);

      FieldCICBMRS8 mrSelOptFlg = bbsr1InputWrk.refMrSelOptFlg();

      StringField wworkSaEndReadDt = getWWork().refSaEndReadDt();
      StringField wworkSpStartDt = getWWork().refSpStartDt();
      StringField wworkSpStartReadDt = getWWork().refSpStartReadDt();

      // The search window never starts before the SP start read date.
      if (sspmrschStartDt.lessThan(wworkSpStartReadDt)) {
        sspmrschStartDt.setValue(wworkSpStartReadDt);

        // For each-scheduled-read selection, an SA whose end read is on or before the SP start has
        // nothing to bill on this SP. The SP is skipped and no RSP is built.
        if (mrSelOptFlg.isMrSelOptEachSchedMr() && ! wworkSaEndReadDt.isSpaces()
            && wworkSaEndReadDt.lessThanOrEqualTo(wworkSpStartDt)) {
          YesNoStringField bsr1SkipSpSw = getWWork().refSkipSpSw();
          bsr1SkipSpSw.setSwYes();
          return;
        }
      }

      StringField sspmrschProcessDt = sspmrsch.refProcessDt();
      StringField zzstatProcessDt = getZSTAT().refProcessDttm().refProcessDt();
      sspmrschProcessDt.setValue(zzstatProcessDt);

      YesNoStringField bsr1LatestMrSchedFoundSw =
          getWWork().refLatestMtrSchFoundSw();

      // An empty window (start after end) counts as no schedule found without running the query.
      if (sspmrschStartDt.greaterThan(sspmrschEndDt)) {
        bsr1LatestMrSchedFoundSw.setSwNo();
      }
      else {
        bsr1LatestMrSchedFoundSw.setSwYes();
        perform_ME110_GET_SP_LATEST_MR_SCHED();
      }

      // With no schedule found, each-scheduled-read selection with an SA end read is an error. Any
      // other case skips the SA with the no-schedule reason.
      if (bsr1LatestMrSchedFoundSw.isSwNo()) {
        if (mrSelOptFlg.isMrSelOptEachSchedMr() && ! wworkSaEndReadDt.isSpaces()) {
          getSubSystemMessageNumber().setBsr1NewSpSchedRdDtMiss();
          StringField ssPremSpId = ssPrem.refSpId();
          logAndThrowError(new ProgramMessageParameter[]{
              new ProgramMessageParameter(ssPremSpId),
              new DateMessageParameter(wworkSpStartDt),
              new DateMessageParameter(sspmrschStartDt),
              new DateMessageParameter(sspmrschEndDt),
              new DateMessageParameter(wworkSaEndReadDt)});
        }

        RecordCMCBBSR1Fragment.OutputWrk bbsr1OutputWrk =
            getBBSR1().refOutputWrk();
        FieldCICBSKR8 bbsr1SkipSaRsnFlg = bbsr1OutputWrk.refSkipSaRsnFlg();
        YesNoStringField bbsr1SkipSaSw = bbsr1OutputWrk.refSkipSaSw();
        bbsr1SkipSaSw.setSwYes();
        bbsr1SkipSaRsnFlg.setSkipSaRsnNoMrSched();
        return;
      }

      zdtwkOptionFlg.setOptionAddDays();
      StringField sspmrschReadDt =
          getSSpmrsch().refSSpmrschOutData().refSchedReadDt();
      beginDt.setRaw(sspmrschReadDt);

      // The RSP start is the scheduled read date less (offset + 1) days. For example, an offset of
      // 3 gives -4, so the start is four days before the read.
      days.setValue(wwrkOffsetDays.add(1L).multiply(-1L));
      perform_XB100_DATE_MANIPULATION();
      rspStartDt.setRaw(endDt);
      rspStartTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);

      zdtwkOptionFlg.setOptionAddDays();
      beginDt.setRaw(sspmrschReadDt);

      // The RSP end is the scheduled read date plus the max days offset.
      NumberField tfrQtMaxDaysOffset = getTFRQT().refMaxDaysOffset();
      days.setValue(tfrQtMaxDaysOffset);
      perform_XB100_DATE_MANIPULATION();
      rspEndDt.setRaw(endDt);
      rspEndTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);

      // An RSP that would start before the period is pulled back to the period start. A single-day
      // period instead starts the day before, so the RSP still covers that one day.
      if (periodStartDt.greaterThan(rspStartDt)) {
        if (periodStartDt.equalTo(periodEndDt)) {
          zdtwkOptionFlg.setOptionAddDays();
          beginDt.setRaw(periodStartDt);
          days.setValue(-1L);
          perform_XB100_DATE_MANIPULATION();

          rspStartDt.setRaw(endDt);
        }
        else {
          rspStartDt.setValue(periodStartDt);
        }
      }

      // The RSP never ends after the period end.
      if (periodEndDt.lessThan(rspEndDt)) {
        rspEndDt.setValue(periodEndDt);
      }

      StringField wworkRspStartDttm = getWWork().refRspStartDttm();
      StringField wworkSpStartReadDttm =
          getWWork().refSpStartReadDttm();

      // This compares full date/time values, not just dates. The max time is restored only when
      // the RSP spans more than one date. On a single date the SP start read time is kept.
      if (wworkRspStartDttm.lessThan(wworkSpStartReadDttm)) {
        wworkRspStartDttm.setValue(wworkSpStartReadDttm);

        if (rspEndDt.greaterThan(rspStartDt)) {
          rspStartTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);
        }
      }

      // Under the same condition as the window start above, the RSP never starts before the max
      // invalid read date.
      if (closingBsegSw.isSwNo() && billingMinDays.greaterThan(0L)) {
        StringField wworkMaxInvalidRdDt = getWWork().refMaxInvalidRdDt();

        if (rspStartDt.lessThan(wworkMaxInvalidRdDt)) {
          rspStartDt.setValue(wworkMaxInvalidRdDt);
          rspStartTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);
        }
      }

      estDt.setValue(sspmrschReadDt);
    }
  }

  /**
   * Fetches only the first row of the latest schedule cursor, then always closes it. End-of-data
   * sets the found switch to No; any other SQL failure goes to the error routine.
   */
  protected void perform_ME110_GET_SP_LATEST_MR_SCHED() {

    RecordCICZSQLNFragment.SqlInfo zsqln = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField action = zsqln.refSqlAction();
    action.setActionOpen();
    StringField sspmrschSqlName = getSSpmrsch().refSqlName();
    StringField zsqnlSqlName = zsqln.refSqlName();
    zsqnlSqlName.setValue(sspmrschSqlName);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField rtnCd = zsqln.refSqlRtncd();
    StringField me = getZSQLN().refMsgInfo().refErrSection();

    if (! rtnCd.isRtncdOk()) {
      me.setValue("ME110 OPEN");
      perform_ZZ000_SQL_ERROR();
    }

    SSpmrsch.SSpmrschOutData sspmrschOutData = getSSpmrsch().refSSpmrschOutData();
    // The output is cleared before the fetch, so no earlier values remain when no row comes back.
    sspmrschOutData.initialize();

    action.setActionFetch();
    zsqnlSqlName.setValue(sspmrschSqlName);
    perform_ZS000_EXEC_SQL();

    if (! rtnCd.isRtncdOk()) {
      if (rtnCd.isRtncdEnd()) {
        YesNoStringField bsr1LatestMrSchedFoundSw =
            getWWork().refLatestMtrSchFoundSw();
        bsr1LatestMrSchedFoundSw.setSwNo();
      }
      else {
        me.setValue("ME110 FETCH");
        perform_ZZ000_SQL_ERROR();
      }
    }

    action.setActionClose();
    zsqnlSqlName.setValue(sspmrschSqlName);
    perform_ZS000_EXEC_SQL();

    if (! rtnCd.isRtncdOk()) {
      me.setValue("ME110 CLOSE");
      perform_ZZ000_SQL_ERROR();
    }
  }
  
  /**
   * Finds at most one meter read cycle override for the SA, valid on the period end date. A blank
   * cycle code or a second matching row raises an error.
   */
  protected void perform_ME130_DET_MR_CYC_OVRD() {

    StringField ovrdMrCycCd = getWWork().refOvrdMrCycCd();
    // Resetting the status to init makes the next lookup open the cursor.
    ovrdMrCycCd.initialize();
    WFlags.SMrcycovStatusFlgStringField mrcycovStatusFlg =
        getWFlags().refSMrcycovStatusFlg();
    mrcycovStatusFlg.setSMrcycovInit();

    SMrcycov.SMrcycovInData smrcycov = getSMrcycov().refSMrcycovInData();
    StringField bblstSaId = getBBLST().refSaId();
    StringField smrcycovSaId = smrcycov.refSaId();
    smrcycovSaId.setValue(bblstSaId);
    StringField periodEndDt =
        getWWork().refAlterPeriod().refEndDt();
    StringField refDt = smrcycov.refRefDt();
    refDt.setValue(periodEndDt);

    perform_ME131_GET_MR_CYC_OVRD();

    if (mrcycovStatusFlg.isSMrcycovMore()) {
      SMrcycov.SMrcycovOutData smrcycovOutData = getSMrcycov().refSMrcycovOutData();
      StringField smrcycovMrCycCd = smrcycovOutData.refMrCycCd();

      if (smrcycovMrCycCd.isSpaces()) {
        getSubSystemMessageNumber().setBsr1MrCycOvrdMiss();
        StringField smrcycovSaRelId = smrcycovOutData.refSaRelId();
        logAndThrowError(new ProgramMessageParameter[]{
            new ProgramMessageParameter(smrcycovSaRelId)});
      }

      ovrdMrCycCd.setValue(smrcycovMrCycCd);
      // A second override row for the same SA is an error
      perform_ME131_GET_MR_CYC_OVRD();

      if (mrcycovStatusFlg.isSMrcycovMore()) {
        getSubSystemMessageNumber().setBsr1MultiMrCycOvrd();
        logAndThrowError(new ProgramMessageParameter[]{
            new ProgramMessageParameter(bblstSaId),
            new DateMessageParameter(periodEndDt)});
      }
    }
  }

  /**
   * Steps the cursor by its status flag. Init opens it and moves to More. More fetches a row, and
   * end-of-data moves to NoMore. NoMore closes it. One call can open, fetch and close in turn.
   */
  protected void perform_ME131_GET_MR_CYC_OVRD() {

    RecordCICZSQLNFragment.SqlInfo zsqln = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField action = zsqln.refSqlAction();
    RecordCICZSCDIFragment.SqlRtncdNumberField rtnCd = zsqln.refSqlRtncd();
    StringField me = getZSQLN().refMsgInfo().refErrSection();
    StringField smrcovSqlName = getSMrcycov().refSqlName();
    StringField zsqnlSqlName = zsqln.refSqlName();
    WFlags.SMrcycovStatusFlgStringField sMrcycovStatusFlg =
        getWFlags().refSMrcycovStatusFlg();

    if (sMrcycovStatusFlg.isSMrcycovInit()) {
      action.setActionOpen();
      zsqnlSqlName.setValue(smrcovSqlName);
      perform_ZS000_EXEC_SQL();

      if (rtnCd.isRtncdOk()) {
        sMrcycovStatusFlg.setSMrcycovMore();
      }
      else {
        me.setValue("ME131 OPEN");
        perform_ZZ000_SQL_ERROR();
      }
    }

    if (sMrcycovStatusFlg.isSMrcycovMore()) {
      SMrcycov.SMrcycovOutData smrcycovOutData = getSMrcycov().refSMrcycovOutData();
      smrcycovOutData.initialize();

      action.setActionFetch();
      zsqnlSqlName.setValue(smrcovSqlName);
      perform_ZS000_EXEC_SQL();

      if (! rtnCd.isRtncdOk()) {
        if (rtnCd.isRtncdEnd()) {
          sMrcycovStatusFlg.setSMrcycovNoMore();
        }
        else {
          me.setValue("ME131 FETCH");
          perform_ZZ000_SQL_ERROR();
        }
      }
    }

    if (sMrcycovStatusFlg.isSMrcycovNoMore()) {
      action.setActionClose();
      zsqnlSqlName.setValue(smrcovSqlName);
      perform_ZS000_EXEC_SQL();

      if (! rtnCd.isRtncdOk()) {
        me.setValue("ME131 DISCONNECT");
        perform_ZZ000_SQL_ERROR();
      }
    }
  }
  
  /**
   * Checks that the SP had a meter configuration at the RSP end, and that any removal read falls
   * after the RSP start. Otherwise it logs an error and exits the program.
   */
  protected void perform_ME200_GET_LATEST_MTR_CFG_INFO() {

    YesNoStringField latestMtrCfgFoundSw =
        getWWork().refLatestMtrCfgFoundSw();
    latestMtrCfgFoundSw.setSwNo();
    YesNoStringField spMtrRemRdFoundSw = getWWork().refSpMtrRemRdFoundSw();
    spMtrRemRdFoundSw.setSwNo();

    SLspmcfg.SLspmcfgInData slspmcfg = getSLspmcfg().refSLspmcfgInData();
    StringField slspmcfgSpId = slspmcfg.refSpId();
    StringField ssPremSpId = getSSasp().refSSaspOutData().refSpId();
    slspmcfgSpId.setValue(ssPremSpId);
    StringField slspmcfgRspEndDttm = slspmcfg.refRspEndDttm();
    StringField wworkRspEndDttm = getWWork().refRspEndDttm();
    slspmcfgRspEndDttm.setValue(wworkRspEndDttm);

    perform_ME210_GET_LATEST_MTR_CFG();

    WWork.RemovalReatSplit removalReatSplit =
        getWWork().refRemovalReatSplit();
    StringField removalReadDt = removalReatSplit.refRemovalReadDt();

    if (latestMtrCfgFoundSw.isSwYes()) {
      StringField slspmcfgSpMtrHistId =
          getSLspmcfg().refSLspmcfgOutData().refSpMtrHistId();
      StringField sspmcrrdSpMtrHistId =
          getSSpmcrrd().refSSpmcrrdInData().refSpMtrHistId();
      sspmcrrdSpMtrHistId.setValue(slspmcfgSpMtrHistId);
      perform_ME220_GET_SP_MTR_REMOVAL_RD();

      // Whether a removal read exists is taken from the return code left by the removal read
      // lookup.
      RecordCICZSCDIFragment.SqlRtncdNumberField rtnCd = getZSQLN().refSqlInfo().refSqlRtncd();

      if (rtnCd.isRtncdOk()) {
        spMtrRemRdFoundSw.setSwYes();
      }

      if (spMtrRemRdFoundSw.isSwYes()) {
        getMMRDI().initialize();
        getMMRDT().initialize();

        RecordCICMMRDIFragment.InputWrk mmrdiInputWrk =
            getMMRDI().refInputWrk();
        FieldCICZXST8 mrdiMustExist = mmrdiInputWrk.refMustExistSw();
        mrdiMustExist.setMustExistYes();
        StringField mmrdiMrId = mmrdiInputWrk.refMrId();
        StringField sspmcrrdMrId = getSSpmcrrd().refSSpmcrrdOutData().refRemovalMrId();
        mmrdiMrId.setValue(sspmcrrdMrId);
        perform_XA300_INQUIRE_MR();

        StringField readDttm = getMMRDT().refReadDttm();
        StringField wworkRemovalReadDttm =
            getWWork().refRemovalReadDttm();
        wworkRemovalReadDttm.setValue(readDttm);
      }
      else {
        // With no removal read, the removal date/time is set to the maximum, so it can never be on
        // or before the RSP start.
        removalReadDt.setValue(Constants.CI_CONST_MAX_DATE);
        StringField removalReadTm = removalReatSplit.refRemovalReadTm();
        removalReadTm.setValue(Constants.CI_CONST_MAX_DTTM_TM);
      }
    }

    WWork.RspStartSplit rspStartSplit = getWWork().refRspStartSplit();
    StringField rspStartDt = rspStartSplit.refRspStartDt();

    // The removal check compares dates only. A removal on the RSP start date fails even if it is
    // later in the day. When no configuration is found, the removal date is never set, and this
    // short-circuit keeps it from being read.
    if (latestMtrCfgFoundSw.isSwNo()
        || spMtrRemRdFoundSw.isSwYes() && ! removalReadDt.greaterThan(rspStartDt)) {
      RecordCICZMSGNFragment.MessageSeverityStringField zmsgnMessageSeverity =
          getZMSGN().refMessageSeverity();
      getSubSystemMessageNumber().setBsr1NoMtrCfg();
      zmsgnMessageSeverity.setSeverityError();
      RecordCICZMSGNFragment.ParmGroup parmGroup =
          getZMSGN().refParmGroup();
      NumberField parmCount = parmGroup.refParmCount();
      // Three parameters: SP id, then the formatted RSP start and end. Slots are numbered from 1.
      parmCount.setValue(3L);

      ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = parmGroup.refParmColl();
      RecordCICZMSGNFragment.ParmGroup.ParmColl parmSpId = parmColl.get( 1 );
      StringField parmId = parmSpId.refMessageParm();
      parmId.setValue(ssPremSpId);

      // The formatter is cleared before each use, so the end value cannot pick up data left from
      // the start value.
      getZDTVN().initialize();

      RecordCICZDTVNFragment.InputWrk zdtvnInputWrk =
          getZDTVN().refInputWrk();
      RecordCICZDTVNFragment.InputWrk.Dttm zdtvnInputDttm = zdtvnInputWrk.refDttm();
      StringField wworkRspStartDttm = getWWork().refRspStartDttm();
      zdtvnInputDttm.setRaw(wworkRspStartDttm);
      RecordCICZDTVNFragment.InputWrk.ActionFlgStringField zdtvnFormatFlg = zdtvnInputWrk.refActionFlg();
      zdtvnFormatFlg.setActionFormatDttm();
      perform_XA800_FORMAT_DATE();

      StringField rspStartDttm =
          getZDTVN().refOutputWrk().refFormatedValue();
      RecordCICZMSGNFragment.ParmGroup.ParmColl parmStartTime = parmColl.get( 2 );
      StringField startParm = parmStartTime.refMessageParm();
      startParm.setValue(rspStartDttm);

      getZDTVN().initialize();

      zdtvnInputDttm.setRaw(wworkRspEndDttm);
      zdtvnFormatFlg.setActionFormatDttm();
      perform_XA800_FORMAT_DATE();

      StringField rspEndDttm =
          getZDTVN().refOutputWrk().refFormatedValue();
      RecordCICZMSGNFragment.ParmGroup.ParmColl parmEndTime = parmColl.get( 3 );
      StringField endParm = parmEndTime.refMessageParm();
      endParm.setValue(rspEndDttm);

      perform_ZM000_LOG_MESSAGE();
      perform_ZZ999_EXIT_PROGRAM();
    }
  }

  
}
