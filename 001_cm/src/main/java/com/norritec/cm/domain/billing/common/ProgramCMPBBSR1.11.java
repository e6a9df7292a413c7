package com.norritec.cm.domain.billing.common;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.FieldCICZXST8;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.common.data.RecordCICZDTVNFragment;
import com.norritec.ccb.domain.customerinfo.data.RecordCICCACCIFragment;
import com.norritec.ccb.domain.meterread.data.FieldCICMCSF8;
import com.norritec.ccb.domain.meterread.data.RecordCICMMRDIFragment;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {

  //                                                                  
  // Program logger
  //
  private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);

  //                                                                  
  // Count the open bill cycle schedules for the account's bill cycle
  // and set the bill cycle open switch when any are found.
  //
  protected void perform_ME420_CNT_OPEN_BC_SCHED() {

    // Both account records are cleared so no earlier account's bill cycle is used.
    getCACCI().initialize();

    getCACCT().initialize();

    RecordCICCACCIFragment.InputWrk inputWrk = getCACCI().refInputWrk();

    FieldCICZXST8 mustExistSw = inputWrk.refMustExistSw();
    mustExistSw.setMustExistYes();

    StringField acctIdOfCacci = inputWrk.refAcctId();
    StringField acctIdOfCsvai = getCSVAI().refOutputWrk().refAcctId();
    acctIdOfCacci.setValue(acctIdOfCsvai);

    // The account inquiry must run before the bill cycle code is read from CACCT below.
    perform_XA600_INQUIRE_ACCT();

    SBcscnt.SBcscntInData sBcscntInData = getSBcscnt().refSBcscntInData();

    StringField cutoffDtOfBbsr1 = getBBSR1().refInputWrk().refCutoffDt();
    StringField cutoffDtOfSBcscnt = sBcscntInData.refCutoffDt();
    // Schedules are counted against the cutoff date supplied in BBSR1's input.
    cutoffDtOfSBcscnt.setValue(cutoffDtOfBbsr1);

    StringField billCycCdOfCacct = getCACCT().refBillCycCd();
    StringField billCycCdOfSBcscnt = sBcscntInData.refBillCycCd();
    billCycCdOfSBcscnt.setValue(billCycCdOfCacct);

    perform_XQ200_GET_SBCSCNT();

    NumberField bcsCnt = getSBcscnt().refSBcscntOutData().refBcsCnt();
    // Any count above zero marks the cycle open. The switch is never set to no here, so it keeps
    // whatever value it had when no schedules are found.
    if (bcsCnt.greaterThan(0L)) {
      YesNoStringField billCycleOpenSw = getWWork().refBillCycleOpenSw();
      billCycleOpenSw.setSwYes();
    }

  }

  //                                                                  
  // Log the error that the SP can't be estimated while its bill cycle
  // is open, then exit the program.
  //
  protected void perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG() {

    RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN()
        .refMessageSeverity();

    getSubSystemMessageNumber().setBsr1CantEstBlcycOpen();

    messageSeverity.setSeverityError();

    RecordCICZMSGNFragment.ParmGroup parmGroup = getZMSGN().refParmGroup();
    NumberField parmCount = parmGroup.refParmCount();
    // Three parameters: 1 is the SP id, 2 is the formatted RSP start, 3 is the formatted RSP end.
    parmCount.setValue(3L);

    ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = parmGroup.refParmColl();
    StringField spId = getSSasp().refSSaspOutData().refSpId();
    (parmColl.get(1)).refMessageParm().setValue(spId);
    (parmColl.get(1)).refMsgParmTypFlg().setMsgParmTypeFld();

    getZDTVN().initialize();
    RecordCICZDTVNFragment.InputWrk inputWrk = getZDTVN().refInputWrk();
    RecordCICZDTVNFragment.InputWrk.Dttm dttm = inputWrk.refDttm();
    StringField rspStartDttm = getWWork().refRspStartDttm();
    dttm.setRaw(rspStartDttm);

    RecordCICZDTVNFragment.InputWrk.ActionFlgStringField actionFlg = inputWrk.refActionFlg();
    actionFlg.setActionFormatDttm();

    perform_XA800_FORMAT_DATE();

    StringField formatedValue = getZDTVN().refOutputWrk().refFormatedValue();
    (parmColl.get(2)).refMessageParm().setValue(formatedValue);

    // The record is re-initialised between the two conversions, which also clears the action flag,
    // so the flag is set again below. The dttm and output references fetched earlier still point
    // at the same fields, so formatedValue now holds the end time.
    getZDTVN().initialize();
    StringField rspEndDttm = getWWork().refRspEndDttm();
    dttm.setRaw(rspEndDttm);
    actionFlg.setActionFormatDttm();
    perform_XA800_FORMAT_DATE();
    (parmColl.get(3)).refMessageParm().setValue(formatedValue);

    perform_ZM000_LOG_MESSAGE();

    // The program exits once the error is logged. Nothing after this runs.
    perform_ZZ999_EXIT_PROGRAM();

  }

  //                                                                  
  // Process all SP-MTR-CFG rows that overlap the SP.
  //
  // Select all the meter configurations for this SP. For each meter 
  // configuration, determine the start reading and the end reading. 
  // Process the registers identified by the start reading and end   
  // reading. Read the next row.
  //
  protected void perform_MG000_PROC_SP_MTR_CFGS() {

    logger.info("In START perform_MG000_PROC_SP_MTR_CFGS");
    WFlags.SSpmhistStatusFlgStringField sSpmhistStatusFlg = getWFlags().refSSpmhistStatusFlg();
    // The flag must be Init before the first get, or MG100 would fetch from a cursor it never
    // opened. It moves Init, then More, then NoMore.
    sSpmhistStatusFlg.setSSpmhistInit();

    SSpmhist.SSpmhistInData sSpmhistInData = getSSpmhist().refSSpmhistInData();

    StringField spIdOfSSasp = getSSasp().refSSaspOutData().refSpId();
    StringField spIdOfSSpmhist = sSpmhistInData.refSpId();
    spIdOfSSpmhist.setValue(spIdOfSSasp);

    StringField spStartDttm = sSpmhistInData.refSpStartDttm();
    StringField spStartReadDttm = getWWork().refSpStartReadDttm();
    spStartDttm.setValue(spStartReadDttm);

    StringField spEndDttm = sSpmhistInData.refSpEndDttm();
    StringField spEndReadDttm = getWWork().refSpEndReadDttm();
    spEndDttm.setValue(spEndReadDttm);

    perform_MG100_GET_SP_MTR_CFGS();

    // One meter configuration is processed per fetched row. The loop ends when MG100 reports
    // NoMore, after it has already closed the cursor.
    while (!sSpmhistStatusFlg.isSSpmhistNoMore()) {

      perform_OA000_PROC_MTR_CFG();
      logger
          .info("In  perform_MG000_PROC_SP_MTR_CFGS Loop : after perform_OA000_PROC_MTR_CFG");
      perform_MG100_GET_SP_MTR_CFGS();
      logger
          .info("In  perform_MG000_PROC_SP_MTR_CFGS Loop : after perform_MG100_GET_SP_MTR_CFGS");
    }
    logger.info("In END perform_MG000_PROC_SP_MTR_CFGS");

  }

  //                                                                  
  // This procedure is used to read meter configurations for the SP. 
  // If the meter configuration is found, then it is returned. If no 
  // more rows are found, then it is indicated by setting the status 
  // flag.
  //
  protected void perform_MG100_GET_SP_MTR_CFGS() {

    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();

    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();

    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

    StringField errSection = getZSQLN().refMsgInfo().refErrSection();

    StringField sqlNameOfSSpmhist = getSSpmhist().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();

    WFlags.SSpmhistStatusFlgStringField sSpmhistStatusFlg = getWFlags().refSSpmhistStatusFlg();
    if (sSpmhistStatusFlg.isSSpmhistInit()) {
      sqlAction.setActionOpen();
      sqlNameOfZsqln.setValue(sqlNameOfSSpmhist);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        sSpmhistStatusFlg.setSSpmhistMore();
      }
      else {
        errSection.setValue("MG100 OPEN");
        perform_ZZ000_SQL_ERROR();
      }
    }

    if (sSpmhistStatusFlg.isSSpmhistMore()) {

      SSpmhist.SSpmhistOutData sSpmhistOutData = getSSpmhist().refSSpmhistOutData();

      // The output area is cleared before each fetch so a fetch that returns no row leaves no
      // values from the previous row.
      sSpmhistOutData.initialize();

      sqlAction.setActionFetch();
      sqlNameOfZsqln.setValue(sqlNameOfSSpmhist);
      perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        if (sqlRtncd.isRtncdEnd()) {
          sSpmhistStatusFlg.setSSpmhistNoMore();
        }
        else {
          errSection.setValue("MG100 FETCH");
          perform_ZZ000_SQL_ERROR();
        }
      }
    }

    // Checked in the same call right after a fetch hits end, so the cursor is closed as soon as
    // the last row is passed. The caller's loop then sees NoMore and stops without another call.
    if (sSpmhistStatusFlg.isSSpmhistNoMore()) {
      sqlAction.setActionClose();
      sqlNameOfZsqln.setValue(sqlNameOfSSpmhist);
      perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        errSection.setValue("MG100 CLOSE");
        perform_ZZ000_SQL_ERROR();
      }
    }

  }

  //                                                                  
  // Process meter configuration.
  //
  protected void perform_OA000_PROC_MTR_CFG() {

    logger.info("In START perform_OA000_PROC_MTR_CFG ");

    StringField mtrCfgEndMrId = getWWork().refMtrCfgEndMrId();
    StringField mtrCfgEndReadDttm = getWWork().refMtrCfgEndReadDttm();

    StringField mtrCfgStartMrId = getWWork().refMtrCfgStartMrId();
    StringField mtrCfgStartReadDttm = getWWork().refMtrCfgStartReadDttm();

    // All four values are cleared for each configuration. When the removal falls inside the SP
    // period, this method does not set the end MR id itself, so without this clear the previous
    // configuration's end read could be used.
    mtrCfgStartMrId.initialize();

    mtrCfgStartReadDttm.initialize();

    mtrCfgEndMrId.initialize();

    mtrCfgEndReadDttm.initialize();

    YesNoStringField skipMtrCfgSw = getWWork().refSkipMtrCfgSw();
    skipMtrCfgSw.setSwNo();

    // Order matters: the start and end reads must be set before the registers are processed, since
    // the register path depends on whether the two MR ids are equal.
    perform_OC000_DET_MTR_CFG_START_READ();
    perform_OE000_DET_MTR_CFG_END_READ();
    perform_OG000_PROC_MTR_CFG_REGS();
    logger.info("In END perform_OA000_PROC_MTR_CFG ");

  }

  //                                                                  
  // Determine the start reading for the meter configuration.
  //
  // Check to make sure it is useable.
  //
  protected void perform_OC000_DET_MTR_CFG_START_READ() {

    logger.info("In START perform_OC000_DET_MTR_CFG_START_READ ");
    SSpmhist.SSpmhistOutData sSpmhistOutData = getSSpmhist().refSSpmhistOutData();

    StringField installReadDttm = sSpmhistOutData.refInstallReadDttm();
    StringField mtrCfgStartMrId = getWWork().refMtrCfgStartMrId();
    StringField mtrCfgStartReadDttm = getWWork().refMtrCfgStartReadDttm();

    StringField spStartReadDttm = getWWork().refSpStartReadDttm();

    WWork.StartReadFromFlgStringField startReadFromFlg = getWWork().refStartReadFromFlg();

    // A configuration installed on or before the SP start read starts at the SP's start read.
    // Equal times count as installed before. A later install starts at the install read.
    if (installReadDttm.lessThanOrEqualTo(spStartReadDttm)) {
      StringField spStartMrId = getWWork().refSpStartMrId();
      mtrCfgStartMrId.setValue(spStartMrId);
      mtrCfgStartReadDttm.setValue(spStartReadDttm);
      startReadFromFlg.setStartReadFromSp();
    }
    else {
      StringField installMrId = sSpmhistOutData.refInstallMrId();
      mtrCfgStartMrId.setValue(installMrId);
      mtrCfgStartReadDttm.setValue(installReadDttm);
      startReadFromFlg.setStartReadFromMcfg();
    }

    // Both read records are cleared before each inquiry so a previous read's use-on-bill switch is
    // not tested.
    getMMRDI().initialize();

    getMMRDT().initialize();

    RecordCICMMRDIFragment.InputWrk inputWrk = getMMRDI().refInputWrk();

    FieldCICZXST8 mustExistSw = inputWrk.refMustExistSw();
    mustExistSw.setMustExistYes();

    StringField mrId = inputWrk.refMrId();
    mrId.setValue(mtrCfgStartMrId);

    perform_XA300_INQUIRE_MR();

    YesNoStringField useOnBillSw = getMMRDT().refUseOnBillSw();
    // The chosen start read must be flagged for use on bill. Otherwise an error is raised with the
    // start MR id as its parameter.
    if (!useOnBillSw.isSwYes()) {
      getSubSystemMessageNumber().setBsr1StartMrNotUsable();
      logAndThrowError(new ProgramMessageParameter(mtrCfgStartMrId));
    }
    logger.info("In ENDs perform_OC000_DET_MTR_CFG_START_READ ");

  }

  //                                                                  
  // Determine the end reading for the meter configuration.
  //
  protected void perform_OE000_DET_MTR_CFG_END_READ() {

    logger.info("$$**** IN START  perform_OE000_DET_MTR_CFG_END_READ ***");
    SSpmhist.SSpmhistOutData sSpmhistOutData = getSSpmhist().refSSpmhistOutData();

    StringField mtrCfgEndMrId = getWWork().refMtrCfgEndMrId();
    StringField mtrCfgEndReadDttm = getWWork().refMtrCfgEndReadDttm();
    StringField removalMrId = sSpmhistOutData.refRemovalMrId();
    StringField spEndMrId = getWWork().refSpEndMrId();
    StringField spEndReadDttm = getWWork().refSpEndReadDttm();
    // A blank removal MR id means the meter was not removed, so the configuration runs to the SP's
    // end read.
    if (removalMrId.isSpaces()) {
      mtrCfgEndMrId.setValue(spEndMrId);
      mtrCfgEndReadDttm.setValue(spEndReadDttm);
    }
    else {
      StringField removalReadDttm = sSpmhistOutData.refRemovalReadDttm();
      // A removal after the SP end read is cut back to the SP's end read. A removal inside the
      // period goes to MF090 instead.
      if (removalReadDttm.greaterThan(spEndReadDttm)) {
        logger
            .info("$$**** IN   perform_OE000_DET_MTR_CFG_END_READ  REMOVAL-READ-DTTM OF S-SPMHIST> SP-END-READ-DTTM OF W-WORK ***");
        mtrCfgEndMrId.setValue(spEndMrId);
        mtrCfgEndReadDttm.setValue(spEndReadDttm);
      }
      else {
        logger
            .info("$$**** IN   perform_OE000_DET_MTR_CFG_END_READ Going To Perform perform_MF090_TRY_ESTIMATE_REMV ***");
        // The removal time is placed in W-WORK before MF090 is performed.
        getWWork().refWRemovalReadDttm().setValue(
            getSSpmhist().refSSpmhistOutData().refRemovalReadDttm());
        perform_MF090_TRY_ESTIMATE_REMV();
      }
    }

    getMMRDI().initialize();
    getMMRDT().initialize();

    RecordCICMMRDIFragment.InputWrk inputWrk = getMMRDI().refInputWrk();

    FieldCICZXST8 mustExistSw = inputWrk.refMustExistSw();
    mustExistSw.setMustExistYes();

    StringField mrId = inputWrk.refMrId();
    mrId.setValue(mtrCfgEndMrId);

    perform_XA300_INQUIRE_MR();

    YesNoStringField useOnBillSw = getMMRDT().refUseOnBillSw();
    // Same rule for the end read, reported with the end MR id.
    if (!useOnBillSw.isSwYes()) {
      getSubSystemMessageNumber().setBsr1StopMrNotUsable();
      logAndThrowError(new ProgramMessageParameter(mtrCfgEndMrId));
    }
    logger.info("$$**** IN END  perform_OE000_DET_MTR_CFG_END_READ ***");

  }

  //                                                                  
  // Process the registers for this meter configuration.
  //
  protected void perform_OG000_PROC_MTR_CFG_REGS() {

    logger.info(" In START perform_OG000_PROC_MTR_CFG_REGS");
    WFlags.SMcfgregStatusFlgStringField sMcfgregStatusFlg = getWFlags().refSMcfgregStatusFlg();
    // Init makes the first OG100 call open the register cursor for this meter id and effective
    // date.
    sMcfgregStatusFlg.setSMcfgregInit();

    SMcfgreg.SMcfgregInData sMcfgregInData = getSMcfgreg().refSMcfgregInData();
    SSpmhist.SSpmhistOutData sSpmhistOutData = getSSpmhist().refSSpmhistOutData();

    StringField mtrIdOfSMcfgreg = sMcfgregInData.refMtrId();
    StringField mtrIdOfSSpmhist = sSpmhistOutData.refMtrId();
    // Registers are selected by the meter id and effective date of the current SP meter
    // configuration row.
    mtrIdOfSMcfgreg.setValue(mtrIdOfSSpmhist);

    StringField effDttmOfSMcfgreg = sMcfgregInData.refEffDttm();
    StringField effDttmOfSSpmhist = sSpmhistOutData.refEffDttm();
    effDttmOfSMcfgreg.setValue(effDttmOfSSpmhist);

    perform_OG100_GET_SP_MTR_CFG_REGS();

    // One register is processed per fetched row until OG100 reports NoMore.
    while (!sMcfgregStatusFlg.isSMcfgregNoMore()) {

      perform_QA000_PROC_REG();
      logger.info(" In perform_OG100_GET_SP_MTR_CFG_REGS LOOP : after perform_QA000_PROC_REG");
      perform_OG100_GET_SP_MTR_CFG_REGS();
      logger
          .info(" In perform_OG100_GET_SP_MTR_CFG_REGS LOOP : after perform_OG100_GET_SP_MTR_CFG_REGS");
    }

    logger.info(" In END perform_OG000_PROC_MTR_CFG_REGS");

  }

  //                                                                  
  // This procedure is used to read the registers of the meter
  // configuration from S-MCFGREG. If no more rows are found, then it
  // is indicated by setting the status flag.
  //
  protected void perform_OG100_GET_SP_MTR_CFG_REGS() {

    logger.info(" In START perform_OG100_GET_SP_MTR_CFG_REGS");
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();

    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();

    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

    StringField errSection = getZSQLN().refMsgInfo().refErrSection();

    StringField sqlNameOfSMcfgreg = getSMcfgreg().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();

    WFlags.SMcfgregStatusFlgStringField sMcfgregStatusFlg = getWFlags().refSMcfgregStatusFlg();
    if (sMcfgregStatusFlg.isSMcfgregInit()) {
      sqlAction.setActionOpen();
      sqlNameOfZsqln.setValue(sqlNameOfSMcfgreg);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        sMcfgregStatusFlg.setSMcfgregMore();
      }
      else {
        errSection.setValue("OG100 OPEN");
        perform_ZZ000_SQL_ERROR();
      }
    }

    if (sMcfgregStatusFlg.isSMcfgregMore()) {

      SMcfgreg.SMcfgregOutData sMcfgregOutData = getSMcfgreg().refSMcfgregOutData();
      // Cleared before each fetch so no register data from the prior row remains when the end is
      // reached.
      sMcfgregOutData.initialize();
      sqlAction.setActionFetch();
      sqlNameOfZsqln.setValue(sqlNameOfSMcfgreg);
      perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        if (sqlRtncd.isRtncdEnd()) {
          sMcfgregStatusFlg.setSMcfgregNoMore();
        }
        else {
          errSection.setValue("OG100 FETCH");
          perform_ZZ000_SQL_ERROR();
        }
      }
    }

    // Same close-on-end rule as for the SP meter configuration cursor.
    if (sMcfgregStatusFlg.isSMcfgregNoMore()) {
      sqlAction.setActionClose();
      sqlNameOfZsqln.setValue(sqlNameOfSMcfgreg);
      perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        errSection.setValue("OG100 CLOSE");
        perform_ZZ000_SQL_ERROR();
      }
    }
    logger.info(" In END perform_OG100_GET_SP_MTR_CFG_REGS");

  }

  //                                                                  
  // Process one register, from its start and end reads only or from
  // all of its reads, and flag the bill as estimated when needed.
  //
  protected void perform_QA000_PROC_REG() {

    logger.info("$$**** IN   START perform_QA000_PROC_REG ***");
    YesNoStringField estSwOfWWork = getWWork().refEstSw();
    // Reset for each register so an estimate on an earlier register does not carry over. BBLST's
    // switch below is only ever set to yes here, so one estimated register marks the whole bill
    // estimated.
    estSwOfWWork.setSwNo();
    SMcfgreg.SMcfgregOutData sMcfgregOutData = getSMcfgreg().refSMcfgregOutData();

    FieldCICMCSF8 consumSubFlg = sMcfgregOutData.refConsumSubFlg();

    StringField mtrCfgEndMrId = getWWork().refMtrCfgEndMrId();
    StringField mtrCfgStartMrId = getWWork().refMtrCfgStartMrId();

    YesNoStringField msrPeakQtySw = sMcfgregOutData.refMsrPeakQtySw();
    // Java binds && tighter than ||, so this reads (not peak-measuring AND subtractive) OR start
    // read equals end read OR peak removal estimate. Any one of these takes the
    // start/end-reads-only path. All other registers go through every read.
    if (msrPeakQtySw.isSwNo() && consumSubFlg.isConsumSubSubtractive()
        || mtrCfgStartMrId.equalTo(mtrCfgEndMrId) || getWWork().refWPeakRemovalEst().isSwYes()) {
      perform_QC000_PROC_REG_START_END_READS();
      logger
          .info("$$**** IN  perform_QA000_PROC_REG after performing perform_QC000_PROC_REG_START_END_READS****");
    }
    else {
      perform_QE000_PROC_REG_ALL_READS();
      logger
          .info("$$**** IN    perform_QA000_PROC_REG after performing perform_QE000_PROC_REG_ALL_READS***");
    }
    if (estSwOfWWork.isSwYes()) {
      YesNoStringField estSwOfBblst = getBBLST().refEstSw();
      estSwOfBblst.setSwYes();
    }
    logger.info("$$**** IN END   perform_QA000_PROC_REG***");

  }

}
