package com.norritec.cm.domain.billing.common;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.admin.common.ProgramCIPTFCON;
import com.norritec.ccb.domain.admin.common.ProgramCIPTSATI;
import com.norritec.ccb.domain.common.common.ProgramCIPZDTVN;
import com.norritec.ccb.domain.common.common.ProgramCIPZDTWK;
import com.norritec.ccb.domain.common.data.Constants;
import com.norritec.ccb.domain.customerinfo.common.ProgramCIPCACCI;
import com.norritec.ccb.domain.customerinfo.common.ProgramCIPCSVAI;
import com.norritec.ccb.domain.meterread.common.ProgramCIPMCRRN;
import com.norritec.ccb.domain.meterread.common.ProgramCIPMMRDI;
import com.norritec.ccb.domain.rate.rateSchedule.entity.ProgramCIPRRTSR;
import com.norritec.cm.domain.meterread.common.ProgramCMPMMREA;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Shared steps for the bill segment read logic; subclasses supply the work areas through the get
 * methods.
 */
public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {

  private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);

  /**
   * Raises an error when the bill segment read count reaches the maximum.
   */
  protected void perform_QZ000_CHECK_READ_COLL_LIMIT() {
    logger.info(" In START perform_QZ000_CHECK_READ_COLL_LIMIT");
    NumberField billSegmentReadCnt = getBSRDC().refBillSegmentReadCnt();
    // The limit is inclusive. With a limit of N, a count of N already fails, so the count must
    // stay below the maximum before another read is added.
    if (!billSegmentReadCnt.lessThan(Constants.CI_CONST_BI_MAX_BSEG_READ_COLL)) {
      getSubSystemMessageNumber().setBsr1TooManyReads();
      logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(Constants.CI_CONST_BI_MAX_BSEG_READ_COLL)});
    }
    logger.info(" In END perform_QZ000_CHECK_READ_COLL_LIMIT billSegmentReadCnt "
        + billSegmentReadCnt);
  }

  protected void perform_VA000_VALIDATE_READ_COLL() {
    YesNoStringField retainReadCollSw =
        getBBSR1().refInputWrk().refRetainReadCollSw();
    if (retainReadCollSw.isSwYes()) {
      return;
    }
  }

  protected void perform_XA100_CAL_REG_READ_QTYS() {
    logger.info("$$**** START perform_XA100_CAL_REG_READ_QTYS *****");
    ProgramCIPMCRRN.invoke(getStandardParameters(), getMCRRN());
    logger.info("$$**** END perform_XA100_CAL_REG_READ_QTYS getMCRRN() *****" + getMCRRN());
  }

  protected void perform_XA200_STORE_EST_MR() {
    logger.info("$$**** START perform_XA200_STORE_EST_MR *****");
    logger.info("In  perform_AA000_MAIN after performing perform_QA000_FINAL_PROC");
    ProgramCMPMMREA.invoke(getStandardParameters(), getMMREA());
    logger.info("$$**** END perform_XA200_STORE_EST_MR getMMREA() *****" + getMMREA());
  }

  protected void perform_XA300_INQUIRE_MR() {
    ProgramCIPMMRDI.invoke(getStandardParameters(), getMMRDI(), getMMRDT());
  }

  protected void perform_XA400_INQUIRE_SA() {
    ProgramCIPCSVAI.invoke(getStandardParameters(), getCSVAI());
  }

  protected void perform_XA500_RS_ROW_MAINT() {
    ProgramCIPRRTSR.invoke(getStandardParameters(), getRRTSR(), getRRTST());
  }

  protected void perform_XA600_INQUIRE_ACCT() {
    ProgramCIPCACCI.invoke(getStandardParameters(), getCACCI(), getCACCT());
  }

  protected void perform_XA700_INQUIRE_SA_TYPE() {
    ProgramCIPTSATI.invoke(getStandardParameters(), getTSATI());
  }

  protected void perform_XA800_FORMAT_DATE() {
    ProgramCIPZDTVN.invoke(getStandardParameters(), getZDTVN());
  }

  protected void perform_XB100_DATE_MANIPULATION() {
    ProgramCIPZDTWK.invoke(getStandardParameters(), getZDTWK());
  }

  protected void perform_XC000_CALL_CIPTFCON() {
    ProgramCIPTFCON.invoke(getStandardParameters(), getTFCON());
  }

  /**
   * Perform data access.
   */
  protected void perform_XQ200_GET_SBCSCNT() {
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionSelect();
    StringField sqlNameOfSBcscnt = getSBcscnt().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfSBcscnt);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    // Any code other than OK, including end of data, is treated as an SQL error for this
    // single-row select.
    if (!sqlRtncd.isRtncdOk()) {
      StringField errSection =
          getZSQLN().refMsgInfo().refErrSection();
      // The section text identifies which step failed in the SQL error message.
      errSection.setValue("XQ200 SELECT");
      perform_ZZ000_SQL_ERROR();
    }
  }

  /**
   * Perform data access: opens, fetches from and closes the bill segment cursor
   * according to its status flag.
   */
  protected void perform_XQ210_GET_BSEGS() {
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    StringField errSection =
        getZSQLN().refMsgInfo().refErrSection();
    StringField sqlNameOfSBsegs = getSBsegs().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    WFlags.SBsegsStatusFlgStringField sBsegsStatusFlg =
        getWFlags().refSBsegsStatusFlg();
    // Each call moves the cursor through init, more and no-more. The checks are separate ifs, not
    // else-ifs, so the first call both opens the cursor and fetches the first row, and the fetch
    // that reaches the end also closes the cursor in the same call.
    if (sBsegsStatusFlg.isSBsegsInit()) {
      sqlAction.setActionOpen();
      sqlNameOfZsqln.setValue(sqlNameOfSBsegs);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        sBsegsStatusFlg.setSBsegsMore();
      } else {
        errSection.setValue("XQ210 OPEN");
        perform_ZZ000_SQL_ERROR();
      }
    }
    // The name is set again before every action because the shared ZSQLN record may be reused by
    // other data access between calls.
    if (sBsegsStatusFlg.isSBsegsMore()) {
      SBsegs.SBsegsOutData sBsegsOutData = getSBsegs().refSBsegsOutData();
      sBsegsOutData.initialize(); // Make sure that fields are empty prior to a row fetch.
      sqlAction.setActionFetch();
      sqlNameOfZsqln.setValue(sqlNameOfSBsegs);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        StringField endDt = sBsegsOutData.refEndDt();
        StringField startDt = sBsegsOutData.refStartDt();
        // A segment missing either date throws a severe error carrying the SA id of the cursor
        // input, not the date fields.
        if (startDt.isSpaces() || endDt.isSpaces()) {
          // A bill segment without start or end date stops the processing.
          getSubSystemMessageNumber().setBsr1BsegDatesMissing();
          StringField saId = getSBsegs().refSBsegsInData().refSaId();
          logAndThrowSevere(new ProgramMessageParameter[]{new ProgramMessageParameter(saId)});
        }
      } else if (sqlRtncd.isRtncdEnd()) {
        sBsegsStatusFlg.setSBsegsNoMore();
      } else {
        errSection.setValue("XQ210 FETCH");
        perform_ZZ000_SQL_ERROR();
      }
    }
    // Callers see the end of the bill segments by this flag being no-more after the call; the out
    // data was initialized before that fetch, so it holds no row.
    if (sBsegsStatusFlg.isSBsegsNoMore()) {
      sqlAction.setActionClose();
      sqlNameOfZsqln.setValue(sqlNameOfSBsegs);
      perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        errSection.setValue("XQ210 CLOSE");
        perform_ZZ000_SQL_ERROR();
      }
    }
  }

  /**
   * Perform data access.
   */
  protected void perform_XQ220_GET_NRCNT() {
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionSelect();
    StringField sqlNameOfSNrcnt = getSNrcnt().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfSNrcnt);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    // As in XQ200, a select that finds no row is handled as an SQL error, not as a zero count.
    if (!sqlRtncd.isRtncdOk()) {
      StringField errSection =
          getZSQLN().refMsgInfo().refErrSection();
      errSection.setValue("XQ220 SELECT");
      perform_ZZ000_SQL_ERROR();
    }
  }
}
