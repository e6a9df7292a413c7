package com.norritec.cm.domain.billing.common;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.sql.VarCharBindableGroup;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.meterread.data.FieldCICMCSF8;
import com.norritec.ccb.domain.meterread.data.FieldCICMHTU8;
import com.norritec.ccb.domain.meterread.data.FieldCICMRTF8;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Base for a batch program whose perform_ZS4xx methods each run one SQL statement, picking open,
 * fetch, close or select from the action in ZSQLN. Cursors stay in fields between calls, so one
 * statement's open, fetches and close must all run on the same instance.
 */
public abstract class ProgramCMPBBSR1

    extends AbstractLoggingProgram implements SqlProgramCrsCls {

  private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);

  /**
   * Each cursor field is set on open and reset to null on close. A fetch assumes an earlier open
   * on this instance.
   */
  private SQLCursor bbsr1ssplatrdcsr;

  private SQLCursor bbsr1smcfgregcsr;

  private SQLCursor bbsr1slspmcfgcsr;

  private SQLCursor bbsr1ssaspcsr;

  private SQLCursor bbsr1smcfgrrcsr;

  /**
   * Given an SP ID and an as-of date/time, gets the meter configurations that were installed on the
   * SP up to that date/time, latest installation read first. Returns the MTR HIST ID, MTR CONFIG
   * ID, Installation Read MR ID and the read date/time for that installation read.
   */
  protected void perform_ZS410_SETUP_SQL_S_LSPMCFG() {

    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = this.getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {

      SLspmcfg.SLspmcfgInData sLspmcfgInData = this.getSLspmcfg().refSLspmcfgInData();
      StringField rspEndDttm = sLspmcfgInData.refRspEndDttm();
      StringField spId = sLspmcfgInData.refSpId();
      // Only installation events ('I') count, and the inner join to CI_MR drops any event without
      // a meter read row. The comparison is <=, so an installation read taken exactly at the end
      // time is included.
      bbsr1slspmcfgcsr =
          this.createCursor(
              this.getSLspmcfg().refSqlName(),
              "                       "
                  + "SELECT                           "
                  + "A.SP_MTR_HIST_ID,                           "
                  + "A.MTR_CONFIG_ID,                           "
                  + "B.MR_ID AS INSTALL_MR_ID,                           "
                  + "C.READ_DTTM AS INSTALL_READ_DTTM                       "
                  + "FROM                           "
                  + "CI_SP_MTR_HIST A,                           "
                  + "CI_SP_MTR_EVT B,                           "
                  + "CI_MR C                       "
                  + "WHERE                           "
                  + "A.SP_MTR_HIST_ID=B.SP_MTR_HIST_ID                       "
                  + "AND                           "
                  + "B.MR_ID=C.MR_ID                       "
                  + "AND                           "
                  + "B.SP_MTR_EVT_FLG='I'                       "
                  + "AND                           "
                  + "A.SP_ID=:S-LSPMCFG-IN-DATA.SP-ID                       "
                  + "AND                           "
                  + "C.READ_DTTM<=:S-LSPMCFG-IN-DATA.RSP-END-DTTM                       "
                  + "ORDER BY                           "
                  + "INSTALL_READ_DTTM DESC");

      // The bind names must match the :placeholders in the SQL text character for character.
      bbsr1slspmcfgcsr.bind("S-LSPMCFG-IN-DATA.SP-ID", spId);
      bbsr1slspmcfgcsr.bind("S-LSPMCFG-IN-DATA.RSP-END-DTTM", rspEndDttm);

      bbsr1slspmcfgcsr.open();

    } else if (sqlAction.isActionFetch()) {
      SLspmcfg.SLspmcfgOutData sLspmcfgOutData = this.getSLspmcfg().refSLspmcfgOutData();
      StringField installMrId = sLspmcfgOutData.refInstallMrId();
      StringField installReadDttm = sLspmcfgOutData.refInstallReadDttm();
      StringField mtrConfigId = sLspmcfgOutData.refMtrConfigId();
      StringField spMtrHistId = sLspmcfgOutData.refSpMtrHistId();
      bbsr1slspmcfgcsr.fetchRow();

      // Column numbers follow the select list, so column 3 is INSTALL_MR_ID and column 4 is
      // INSTALL_READ_DTTM. Reordering the SELECT means renumbering these calls.
      bbsr1slspmcfgcsr.getColumn(1, spMtrHistId);
      bbsr1slspmcfgcsr.getColumn(2, mtrConfigId);
      bbsr1slspmcfgcsr.getColumn(3, installMrId);
      bbsr1slspmcfgcsr.getColumn(4, installReadDttm);

    } else if (sqlAction.isActionClose()) {

      if (bbsr1slspmcfgcsr != null) {
        bbsr1slspmcfgcsr.close();
      }
      // Nulling the field makes a repeated close a no-op.
      bbsr1slspmcfgcsr = null;
    } else {
      // An unexpected action raises no exception. It only sets the invalid-statement message, so
      // the caller must check that message.
      this.getSubSystemMessageNumber().setCommSqlStmtInv();

    }
  }

  protected void perform_ZS420_SETUP_SQL_S_MCFGREG() {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = this.getZSQLN().refSqlInfo().refSqlAction();
    logger.info(" In START perform_ZS420_SETUP_SQL_S_MCFGREG ");
    if (sqlAction.isActionOpen()) {
      logger.info(" In ACTION-OPEN perform_ZS420_SETUP_SQL_S_MCFGREG ");
      SMcfgreg.SMcfgregInData sMcfgregInData = getSMcfgreg().refSMcfgregInData();
      StringField effDttm = sMcfgregInData.refEffDttm();
      StringField mtrId = sMcfgregInData.refMtrId();
      // EFF_DTTM is matched by equality, so the caller must pass the exact effective date/time of
      // the register set. Only registers whose INTV_REG_TYPE_CD is a single space are returned.
      // The inner join to CI_UOM drops any register whose UOM has no row there. Rows come back in
      // READ_SEQ order.
      bbsr1smcfgregcsr = createCursor(
          getSMcfgreg().refSqlName(),
          "                       "
              + "SELECT                           "
              + "A.READ_SEQ,                           "
              + "A.REG_ID,                           "
              + "A.UOM_CD,                           "
              + "B.MSR_PEAK_QTY_SW,                           "
              + "A.TOU_CD,                           "
              + "A.REG_CONST,                           "
              + "A.CONSUM_SUB_FLG,                           "
              + "A.HOW_TO_USE_FLG,                           "
              + "A.NBR_OF_DGTS_LFT                       "
              + "FROM                           "
              + "CI_REG A,                           "
              + "CI_UOM B                       "
              + "WHERE                           "
              + "A.MTR_ID=:S-MCFGREG-IN-DATA.MTR-ID                       "
              + "AND                           "
              + "A.EFF_DTTM=:S-MCFGREG-IN-DATA.EFF-DTTM                       "
              + "AND                           "
              + "A.INTV_REG_TYPE_CD  = ' '                       "
              + "AND                           "
              + "A.UOM_CD=B.UOM_CD                       "
              + "ORDER BY                           "
              + "A.READ_SEQ");

      bbsr1smcfgregcsr.bind("S-MCFGREG-IN-DATA.MTR-ID", mtrId);
      bbsr1smcfgregcsr.bind("S-MCFGREG-IN-DATA.EFF-DTTM", effDttm);

      bbsr1smcfgregcsr.open();

    } else if (sqlAction.isActionFetch()) {
      SMcfgreg.SMcfgregOutData sMcfgregOutData = getSMcfgreg().refSMcfgregOutData();
      FieldCICMCSF8 consumSubFlg = sMcfgregOutData.refConsumSubFlg();
      FieldCICMHTU8 howToUseFlg = sMcfgregOutData.refHowToUseFlg();
      NumberField nbrOfDgtsLft = sMcfgregOutData.refNbrOfDgtsLft();
      NumberField readSeq = sMcfgregOutData.refReadSeq();
      NumberField regConst = sMcfgregOutData.refRegConst();
      StringField regId = sMcfgregOutData.refRegId();
      VarCharBindableGroup touCdVc = sMcfgregOutData.refTouCdVc();
      VarCharBindableGroup uomCdVc = sMcfgregOutData.refUomCdVc();
      YesNoStringField msrPeakQtySw = sMcfgregOutData.refMsrPeakQtySw();
      bbsr1smcfgregcsr.fetchRow();

      // UOM (column 3) and TOU (column 5) are read into varchar groups rather than the plain
      // output fields.
      bbsr1smcfgregcsr.getColumn(1, readSeq);
      bbsr1smcfgregcsr.getColumn(2, regId);
      bbsr1smcfgregcsr.getColumn(3, uomCdVc);
      bbsr1smcfgregcsr.getColumn(4, msrPeakQtySw);
      bbsr1smcfgregcsr.getColumn(5, touCdVc);
      bbsr1smcfgregcsr.getColumn(6, regConst);
      bbsr1smcfgregcsr.getColumn(7, consumSubFlg);
      bbsr1smcfgregcsr.getColumn(8, howToUseFlg);
      bbsr1smcfgregcsr.getColumn(9, nbrOfDgtsLft);
      // copy the varchar column values into the plain output fields
      StringField uomCd = sMcfgregOutData.refUomCd();
      // The plain fields are only refreshed here, so they always hold the UOM and TOU of the row
      // just fetched.
      StringField uomCdValue = uomCdVc.refValue();
      uomCd.setValue(uomCdValue);
      StringField touCd = sMcfgregOutData.refTouCd();
      StringField touCdValue = touCdVc.refValue();
      touCd.setValue(touCdValue);

    } else if (sqlAction.isActionClose()) {

      if (bbsr1smcfgregcsr != null) {
        bbsr1smcfgregcsr.close();
      }
      bbsr1smcfgregcsr = null;
      logger.info(" In ACTION-CLOSE perform_ZS420_SETUP_SQL_S_MCFGREG ");
    } else {
      logger.info(" In ERROR perform_ZS420_SETUP_SQL_S_MCFGREG ");
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
    logger.info(" In END perform_ZS420_SETUP_SQL_S_MCFGREG ");
  }

  protected void perform_ZS430_SETUP_SQL_S_MCFGRR() {

    logger.info(" In STRAT perform_ZS430_SETUP_SQL_S_MCFGRR");
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = this.getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {
      logger.info(" In ACTION-OPEN perform_ZS430_SETUP_SQL_S_MCFGRR");
      SMcfgrr.SMcfgrrInData sMcfgrrInData = getSMcfgrr().refSMcfgrrInData();
      StringField mtrCfgEndReadDttm = sMcfgrrInData.refMtrCfgEndReadDttm();
      StringField mtrCfgStartReadDttm = sMcfgrrInData.refMtrCfgStartReadDttm();
      StringField mtrConfigId = sMcfgrrInData.refMtrConfigId();
      StringField regId = sMcfgrrInData.refRegId();
      // BETWEEN includes both ends, so reads at exactly the start or end time are returned. Only
      // reads with USE_ON_BILL_SW 'Y' are kept, and register reads with type flag '20' are
      // excluded. Rows are in ascending read time.
      bbsr1smcfgrrcsr = createCursor(
          getSMcfgrr().refSqlName(),
          "                       "
              + "SELECT                           "
              + "B.REG_READ_ID,                           "
              + "B.READ_TYPE_FLG,                           "
              + "A.READ_DTTM,                           "
              + "B.REG_READING                       "
              + "FROM                           "
              + "CI_MR A,                           "
              + "CI_REG_READ B                       "
              + "WHERE                           "
              + "A.MTR_CONFIG_ID=                           "
              + ":S-MCFGRR-IN-DATA.MTR-CONFIG-ID                       "
              + "AND                           "
              + "A.READ_DTTM BETWEEN                           "
              + ":S-MCFGRR-IN-DATA.MTR-CFG-START-READ-DTTM                           "
              + "AND :S-MCFGRR-IN-DATA.MTR-CFG-END-READ-DTTM                       "
              + "AND                           "
              + "A.MR_ID=B.MR_ID                       "
              + "AND                           "
              + "A.USE_ON_BILL_SW='Y'                       "
              + "AND                           "
              + "B.REG_ID=:S-MCFGRR-IN-DATA.REG-ID                       "
              + "AND                           "
              + "B.READ_TYPE_FLG NOT IN ('20')                       "
              + "ORDER BY                           "
              + "A.READ_DTTM");

      bbsr1smcfgrrcsr.bind("S-MCFGRR-IN-DATA.MTR-CONFIG-ID", mtrConfigId);
      bbsr1smcfgrrcsr.bind("S-MCFGRR-IN-DATA.MTR-CFG-START-READ-DTTM", mtrCfgStartReadDttm);
      bbsr1smcfgrrcsr.bind("S-MCFGRR-IN-DATA.MTR-CFG-END-READ-DTTM", mtrCfgEndReadDttm);
      bbsr1smcfgrrcsr.bind("S-MCFGRR-IN-DATA.REG-ID", regId);

      bbsr1smcfgrrcsr.open();

    } else if (sqlAction.isActionFetch()) {
      logger.info(" In ACTION-FETCH perform_ZS430_SETUP_SQL_S_MCFGRR");

      SMcfgrr.SMcfgrrOutData sMcfgrrOutData = getSMcfgrr().refSMcfgrrOutData();
      FieldCICMRTF8 readTypeFlg = sMcfgrrOutData.refReadTypeFlg();
      NumberField regReading = sMcfgrrOutData.refRegReading();
      StringField readDttm = sMcfgrrOutData.refReadDttm();
      StringField regReadId = sMcfgrrOutData.refRegReadId();
      bbsr1smcfgrrcsr.fetchRow();

      bbsr1smcfgrrcsr.getColumn(1, regReadId);
      bbsr1smcfgrrcsr.getColumn(2, readTypeFlg);
      bbsr1smcfgrrcsr.getColumn(3, readDttm);
      bbsr1smcfgrrcsr.getColumn(4, regReading);
    } else if (sqlAction.isActionClose()) {
      logger.info(" In ACTION-CLOSE perform_ZS430_SETUP_SQL_S_MCFGRR");
      if (bbsr1smcfgrrcsr != null) {
        bbsr1smcfgrrcsr.close();
      }
      bbsr1smcfgrrcsr = null;

    } else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
      logger.info(" In ACTION-ERROR perform_ZS430_SETUP_SQL_S_MCFGRR");
    }
  }

  protected void perform_ZS440_SETUP_SQL_S_REGREAD() {

    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = this.getZSQLN().refSqlInfo().refSqlAction();

    // This statement is a single select with no cursor. Any action other than select, including
    // open, fetch or close, sets the invalid-statement message.
    if (sqlAction.isActionSelect()) {

      SRegread.SRegreadInData sRegreadInData = getSRegread().refSRegreadInData();
      SRegread.SRegreadOutData sRegreadOutData = getSRegread().refSRegreadOutData();

      FieldCICMRTF8 readTypeFlg = sRegreadOutData.refReadTypeFlg();
      NumberField regReading = sRegreadOutData.refRegReading();
      StringField mrId = sRegreadInData.refMrId();
      StringField regId = sRegreadInData.refRegId();
      StringField regReadId = sRegreadOutData.refRegReadId();

      SingleSelect sRegread = createSingleSelect(
          getSRegread().refSqlName(),
          "                   "
              + "SELECT                       "
              + "REG_READ_ID,                       "
              + "READ_TYPE_FLG,                       "
              + "REG_READING                   "
              + "FROM                        "
              + "CI_REG_READ                   "
              + "WHERE                       "
              + "MR_ID=:S-REGREAD-IN-DATA.MR-ID                   "
              + "AND                       "
              + "REG_ID=:S-REGREAD-IN-DATA.REG-ID");

      sRegread.bind("S-REGREAD-IN-DATA.MR-ID", mrId);
      sRegread.bind("S-REGREAD-IN-DATA.REG-ID", regId);

      // Output columns 1 to 3 follow the select list order REG_READ_ID, READ_TYPE_FLG,
      // REG_READING.
      sRegread.executeSelect();
      sRegread.getColumn(1, regReadId);
      sRegread.getColumn(2, readTypeFlg);
      sRegread.getColumn(3, regReading);

    } else {
      getSubSystemMessageNumber().setCommSqlStmtInv();

    }
  }

  protected void perform_ZS450_SETUP_SQL_S_SASP() {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = this.getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {

      SSasp.SSaspInData sSaspInData = this.getSSasp().refSSaspInData();
      // blank start/stop dates are bound as SQL NULL
      NullIndicator sSaspIndStartDttmIn = getIndVars().refSSaspIndStartDttmIn();
      // The null indicator is set from the raw StartDttm field, but the value bound is StartDttmR.
      // Both must be filled consistently by the caller.
      SSasp.SSaspInData.StartDttm startDttmIn = sSaspInData.refStartDttm();
      if (startDttmIn.rawIsSpaces()) {
        sSaspIndStartDttmIn.setIndNull();
      } else {
        sSaspIndStartDttmIn.setIndOk();
      }
      NullIndicator sSaspIndStopDttmIn = getIndVars().refSSaspIndStopDttmIn();
      SSasp.SSaspInData.StopDttm stopDttmIn = sSaspInData.refStopDttm();
      if (stopDttmIn.rawIsSpaces()) {
        sSaspIndStopDttmIn.setIndNull();
      } else {
        sSaspIndStopDttmIn.setIndOk();
      }

      StringField saId = sSaspInData.refSaId();
      StringField startDttmR = sSaspInData.refStartDttmR();
      StringField stopDttmR = sSaspInData.refStopDttmR();
      // This returns SA/SP links whose period overlaps the window, with a null START_DTTM or
      // STOP_DTTM treated as open-ended. If a blank input date is bound as NULL, any comparison
      // with it is unknown. Then only links whose matching column is itself NULL pass that
      // condition. The result is limited to usage flags '+' and '-' and to SP types with subtype
      // 'M'. Where rows with a null START_DTTM sort depends on the database's null ordering.
      bbsr1ssaspcsr = createCursor(
          getSSasp().refSqlName(),
          "                       "
              + "SELECT                           "
              + "A.SP_ID,                           "
              + "A.START_DTTM,                           "
              + "A.START_MR_ID,                           "
              + "A.STOP_DTTM,                           "
              + "A.STOP_MR_ID,                           "
              + "A.USAGE_FLG,                           "
              + "A.USE_PCT,                           "
              + "B.MR_CYC_CD                       "
              + "FROM                           "
              + "CI_SA_SP A,                           "
              + "CI_SP B,                           "
              + "CI_SP_TYPE C                       "
              + "WHERE                           "
              + "A.SA_ID=:S-SASP-IN-DATA.SA-ID                       "
              + "AND                           "
              + "A.USAGE_FLG IN ('+','-')                       "
              + "AND                           "
              + "(A.START_DTTM IS NULL OR                           "
              + "(A.START_DTTM IS NOT NULL AND                           "
              + "A.START_DTTM<=:S-SASP-IN-DATA.STOP-DTTM-R))                       "
              + "AND                           "
              + "(A.STOP_DTTM IS NULL OR                           "
              + "(A.STOP_DTTM IS NOT NULL AND                           "
              + "A.STOP_DTTM>=:S-SASP-IN-DATA.START-DTTM-R))                       "
              + "AND                           "
              + "A.SP_ID=B.SP_ID                       "
              + "AND                           "
              + "B.SP_TYPE_CD=C.SP_TYPE_CD                       "
              + "AND                           "
              + "C.SP_SUBTYPE_FLG='M'                  "
              + "ORDER BY                           "
              + "A.START_DTTM");

      bbsr1ssaspcsr.bind("S-SASP-IN-DATA.SA-ID", saId);
      // The third argument carries the null indicator set above, which decides whether the value
      // or SQL NULL is bound.
      bbsr1ssaspcsr.bind("S-SASP-IN-DATA.STOP-DTTM-R", stopDttmR, getIndVars().refSSaspIndStopDttmIn());
      bbsr1ssaspcsr.bind("S-SASP-IN-DATA.START-DTTM-R", startDttmR, getIndVars().refSSaspIndStartDttmIn());

      bbsr1ssaspcsr.open();

    } else if (sqlAction.isActionFetch()) {

      SSasp.SSaspOutData sSaspOutData = getSSasp().refSSaspOutData();
      NumberField usePct = sSaspOutData.refUsePct();
      StringField mrCycCd = sSaspOutData.refMrCycCd();
      StringField spId = sSaspOutData.refSpId();
      StringField startDttmOut = sSaspOutData.refStartDttm();
      StringField startMrId = sSaspOutData.refStartMrId();
      StringField stopDttmOut = sSaspOutData.refStopDttm();
      StringField stopMrId = sSaspOutData.refStopMrId();
      StringField usageFlg = sSaspOutData.refUsageFlg();
      bbsr1ssaspcsr.fetchRow();

      bbsr1ssaspcsr.getColumn(1, spId);
      // The start and stop dates are read with null indicators, so the caller can tell an
      // open-ended NULL from a real date/time by checking SSaspIndStartDttm and SSaspIndStopDttm.
      bbsr1ssaspcsr.getColumn(2, startDttmOut, this.getIndVars().refSSaspIndStartDttm());
      bbsr1ssaspcsr.getColumn(3, startMrId);
      bbsr1ssaspcsr.getColumn(4, stopDttmOut, getIndVars().refSSaspIndStopDttm());
      bbsr1ssaspcsr.getColumn(5, stopMrId);
      bbsr1ssaspcsr.getColumn(6, usageFlg);
      bbsr1ssaspcsr.getColumn(7, usePct);
      bbsr1ssaspcsr.getColumn(8, mrCycCd);
    } else if (sqlAction.isActionClose()) {

      if (bbsr1ssaspcsr != null) {
        bbsr1ssaspcsr.close();
      }
      bbsr1ssaspcsr = null;
    } else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }

  protected void perform_ZS460_SETUP_SQL_S_SPLATRD() {
    logger.info(" IN START perform_ZS460_SETUP_SQL_S_SPLATRD");
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = this.getZSQLN().refSqlInfo().refSqlAction();
    if (sqlAction.isActionOpen()) {

      SSplatrd.SSplatrdInData sSplatrdInData = this.getSSplatrd().refSSplatrdInData();
      StringField bsegId = sSplatrdInData.refBsegId();
      StringField spId = sSplatrdInData.refSpId();
      // A meter read qualifies when it supplies either the start or the end register read of the
      // bill segment's read on this SP. Register reads with type '30' are skipped. The inner join
      // to CI_MR_REM keeps only reads having at least one remark row whose status is not 'A'. With
      // no DISTINCT, the same MR_ID can come back more than once. That happens when it is both
      // start and end read, or has several remark rows. Rows come latest read first.
      bbsr1ssplatrdcsr = createCursor(
          getSSplatrd().refSqlName(),
          "                       SELECT                           C.MR_ID,                           C.READ_DTTM                       FROM                           CI_BSEG_READ A,                           CI_REG_READ B,                           CI_MR C,                           CI_MR_REM D                        WHERE                           A.BSEG_ID=:S-SPLATRD-IN-DATA.BSEG-ID                       AND                           A.SP_ID=:S-SPLATRD-IN-DATA.SP-ID                       AND                          ( A.END_REG_READ_ID=B.REG_READ_ID  OR A.START_REG_READ_ID=B.REG_READ_ID)                         AND  B.READ_TYPE_FLG <> '30' AND D.MR_ID = C.MR_ID AND D.MR_REM_STATUS_FLG <> 'A'                        AND                            B.MR_ID=C.MR_ID                       ORDER BY                           C.READ_DTTM DESC");

      bbsr1ssplatrdcsr.bind("S-SPLATRD-IN-DATA.BSEG-ID", bsegId);
      bbsr1ssplatrdcsr.bind("S-SPLATRD-IN-DATA.SP-ID", spId);

      bbsr1ssplatrdcsr.open();
      // Logged after open so the record shows the values that were actually bound.
      // getRightTrimmedStringValue drops trailing padding from the fixed-width fields.
      logger.info(" IN OPEN perform_ZS460_SETUP_SQL_S_SPLATRD " + " bsegId " + bsegId.getRightTrimmedStringValue()
          + " spId " + spId.getRightTrimmedStringValue());

    } else if (sqlAction.isActionFetch()) {

      SSplatrd.SSplatrdOutData sSplatrdOutData = this.getSSplatrd().refSSplatrdOutData();
      StringField mrId = sSplatrdOutData.refMrId();
      StringField readDttm = sSplatrdOutData.refReadDttm();

      bbsr1ssplatrdcsr.fetchRow();

      bbsr1ssplatrdcsr.getColumn(1, mrId);
      bbsr1ssplatrdcsr.getColumn(2, readDttm);
      logger.info(" IN FTECH perform_ZS460_SETUP_SQL_S_SPLATRD" + " mrId " + mrId.getRightTrimmedStringValue()
          + " readDttm " + readDttm.getRightTrimmedStringValue());
    } else if (sqlAction.isActionClose()) {

      if (bbsr1ssplatrdcsr != null) {
        bbsr1ssplatrdcsr.close();
      }
      bbsr1ssplatrdcsr = null;
      logger.info(" IN CLOSE perform_ZS460_SETUP_SQL_S_SPLATRD ");
    } else {
      logger.info(" IN ERROR perform_ZS460_SETUP_SQL_S_SPLATRD ");
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
    logger.info(" IN END perform_ZS460_SETUP_SQL_S_SPLATRD ");
  }

}
