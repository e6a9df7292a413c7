package com.norritec.cm.domain.billing.common;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.meterread.data.FieldCICMRTF8;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Each perform_ method serves one named SQL statement and acts on the action in the ZSQLN record.
 * Cursor statements handle open, fetch and close. Single-select statements handle select only. Any
 * other action sets the invalid-SQL-statement message instead of running anything. Cursors live in
 * fields between calls, so open must come before fetch, and each statement owns its own cursor
 * field.
 */
public abstract class ProgramCMPBBSR1
  extends AbstractLoggingProgram
  implements SqlProgramCrsCls
{
  private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);
  private SQLCursor bbsr1sspmhistcsr;
  private SQLCursor bbsr1sbsegscsr;
  private SQLCursor bbsr1sspmrschcsr;
  private SQLCursor bbsr1sspmchprcsr;
  private SQLCursor bbsr1smrcycovcsr;

  protected void perform_ZS470_SETUP_SQL_S_SPMCHPR()
  {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {
      SSpmchpr.SSpmchprInData sSpmchprInData = getSSpmchpr().refSSpmchprInData();
      
      StringField allowEstSw = sSpmchprInData.refAllowEstSw();
      StringField installReadDttm = sSpmchprInData.refInstallReadDttm();
      StringField mtrConfigId = sSpmchprInData.refMtrConfigId();
      StringField removalReadDttm = sSpmchprInData.refRemovalReadDttm();
      StringField rspEndDttm = sSpmchprInData.refRspEndDttm();
      StringField rspStartDttm = sSpmchprInData.refRspStartDttm();

      // The join to CI_REG_READ returns one row per register read, so a meter read with several
      // registers appears several times. RSP start is exclusive and end inclusive, while the
      // install/removal bounds are both inclusive. Unless ALLOW-EST-SW is 'Y', a meter read is
      // dropped entirely if any of its register reads has READ_TYPE_FLG '30'. Rows are sorted by
      // READ_TYPE_FLG highest first, then latest read first, so the first fetch is the preferred
      // candidate.
      this.bbsr1sspmchprcsr = createCursor(getSSpmchpr().refSqlName(), 
        "                       SELECT                           A.MR_ID,                           A.READ_DTTM,                           B.READ_TYPE_FLG                       FROM                           CI_MR A,                           CI_REG_READ B                       WHERE                           A.MTR_CONFIG_ID                               =:S-SPMCHPR-IN-DATA.MTR-CONFIG-ID                       AND                           A.READ_DTTM >                           :S-SPMCHPR-IN-DATA.RSP-START-DTTM AND                           A.READ_DTTM <=                           :S-SPMCHPR-IN-DATA.RSP-END-DTTM                       AND                           A.READ_DTTM BETWEEN                           :S-SPMCHPR-IN-DATA.INSTALL-READ-DTTM AND                           :S-SPMCHPR-IN-DATA.REMOVAL-READ-DTTM                       AND                           (:S-SPMCHPR-IN-DATA.ALLOW-EST-SW='Y' OR                           (:S-SPMCHPR-IN-DATA.ALLOW-EST-SW<>'Y'                           AND NOT EXISTS                           (SELECT                               C.REG_READ_ID                           FROM                               CI_REG_READ C                           WHERE                               A.MR_ID = C.MR_ID                           AND                               C.READ_TYPE_FLG='30')))                       AND                           A.USE_ON_BILL_SW='Y'                       AND                           A.MR_ID = B.MR_ID                       ORDER BY                           B.READ_TYPE_FLG DESC,                           A.READ_DTTM DESC");

      // Each bind name must match its :placeholder in the SQL text exactly. ALLOW-EST-SW is bound
      // once but referenced twice in the query.
      this.bbsr1sspmchprcsr.bind("S-SPMCHPR-IN-DATA.MTR-CONFIG-ID", mtrConfigId);
      this.bbsr1sspmchprcsr.bind("S-SPMCHPR-IN-DATA.RSP-START-DTTM", rspStartDttm);
      this.bbsr1sspmchprcsr.bind("S-SPMCHPR-IN-DATA.RSP-END-DTTM", rspEndDttm);
      this.bbsr1sspmchprcsr.bind("S-SPMCHPR-IN-DATA.INSTALL-READ-DTTM", installReadDttm);
      this.bbsr1sspmchprcsr.bind("S-SPMCHPR-IN-DATA.REMOVAL-READ-DTTM", removalReadDttm);
      this.bbsr1sspmchprcsr.bind("S-SPMCHPR-IN-DATA.ALLOW-EST-SW", allowEstSw);
      this.bbsr1sspmchprcsr.open();
    }
    else if (sqlAction.isActionFetch())
    {
      SSpmchpr.SSpmchprOutData sSpmchprOutData = getSSpmchpr().refSSpmchprOutData();
      
      FieldCICMRTF8 readTypeFlg = sSpmchprOutData.refReadTypeFlg();
      StringField mrId = sSpmchprOutData.refMrId();
      StringField readDttm = sSpmchprOutData.refReadDttm();

      // Fetch relies on the cursor left open by an earlier open call on this statement. Column
      // positions follow the SELECT list order, not the order of the output fields.
      this.bbsr1sspmchprcsr.fetchRow();
      this.bbsr1sspmchprcsr.getColumn(1, mrId);
      this.bbsr1sspmchprcsr.getColumn(2, readDttm);
      this.bbsr1sspmchprcsr.getColumn(3, readTypeFlg);
    }
    else if (sqlAction.isActionClose())
    {
      // The null check lets close run even if open never happened or close was already called.
      // Nulling the field means a later fetch needs a fresh open.
      if (this.bbsr1sspmchprcsr != null) {
        this.bbsr1sspmchprcsr.close();
      }
      this.bbsr1sspmchprcsr = null;
    } 
    else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 
  }

  protected void perform_ZS480_SETUP_SQL_S_SPMCRRD()
  {
    logger.info("$$***IN START perform_ZS480_SETUP_SQL_S_SPMCRRD ***");
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionSelect())
    {
      SSpmcrrd.SSpmcrrdOutData sSpmcrrdOutData = getSSpmcrrd().refSSpmcrrdOutData();
      
      StringField removalMrId = sSpmcrrdOutData.refRemovalMrId();
      StringField removalReadDttm = sSpmcrrdOutData.refRemovalReadDttm();
      StringField spMtrHistId = getSSpmcrrd().refSSpmcrrdInData().refSpMtrHistId();

      // Several removal events can exist for one SP meter history. The descending SEQNO order puts
      // the highest-sequence removal event first.
      SingleSelect select = createSingleSelect(getSSpmcrrd().refSqlName(), 
        "                   SELECT                       A.MR_ID AS REMOVAL_MR_ID,                       B.READ_DTTM AS REMOVAL_READ_DTTM                   FROM                       CI_SP_MTR_EVT A,                       CI_MR B                   WHERE                       A.MR_ID = B.MR_ID                   AND                       A.SP_MTR_HIST_ID=                       :S-SPMCRRD-IN-DATA.SP-MTR-HIST-ID                   AND                       SP_MTR_EVT_FLG='R' ORDER BY A.SEQNO DESC ");

      select.bind("S-SPMCRRD-IN-DATA.SP-MTR-HIST-ID", spMtrHistId);
      logger.info("$$***IN SELECT perform_ZS480_SETUP_SQL_S_SPMCRRD Input : spMtrHistId ***" + spMtrHistId);
      // The selected columns are copied into the output fields only after the select has run. Both
      // results come from the same row.
      select.executeSelect();
      select.getColumn(1, removalMrId);
      select.getColumn(2, removalReadDttm);
      logger.info("$$***IN OUTPUT perform_ZS480_SETUP_SQL_S_SPMCRRD Input : removalMrId ***" + removalMrId + " removalReadDttm " + removalReadDttm);
    }
    else {
      logger.info("$$***IN ERROR perform_ZS480_SETUP_SQL_S_SPMCRRD ***");
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 
  }

  protected void perform_ZS490_SETUP_SQL_S_SPMHIST()
  {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {
      SSpmhist.SSpmhistInData sSpmhistInData = getSSpmhist().refSSpmhistInData();
      NullIndicator sSpmhistIndSpStartDttm = getIndVars().refSSpmhistIndSpStartDttm();
      
      StringField spStartDttm = sSpmhistInData.refSpStartDttm();
      // A blank start is bound as SQL NULL through the indicator, not as spaces. REMOVAL_DTTM >=
      // NULL is then unknown, so only rows whose removal is NULL match: a blank start keeps just
      // the configurations that were never removed.
      if (spStartDttm.isSpaces()) {
        sSpmhistIndSpStartDttm.setIndNull();
      }
      else {
        sSpmhistIndSpStartDttm.setIndOk();
      } 
      StringField spEndDttm = sSpmhistInData.refSpEndDttm();
      StringField spId = sSpmhistInData.refSpId();

      // Keeps configurations whose installed span overlaps the SP window: installed on or before
      // SP-END-DTTM, and either never removed or removed on or after SP-START-DTTM. Rows come back
      // oldest install first, so callers walk the history in time order.
      this.bbsr1sspmhistcsr = createCursor(getSSpmhist().refSqlName(),
        "                       SELECT                           A.MTR_CONFIG_ID,                           A.INSTALL_CONST,                           B.MTR_ID,                           B.EFF_DTTM,                           A.INSTALL_MR_ID,                           A.INSTALL_DTTM AS INSTALL_READ_DTTM,                           A.REMOVAL_MR_ID,                           A.REMOVAL_DTTM AS REMOVAL_READ_DTTM                       FROM                           CI_CFG_SPMR_VW A,                           CI_MTR_CONFIG B                       WHERE                           A.SP_ID = :S-SPMHIST-IN-DATA.SP-ID                       AND                           A.INSTALL_DTTM<=                           :S-SPMHIST-IN-DATA.SP-END-DTTM                       AND                           (A.REMOVAL_DTTM IS NULL OR                           (A.REMOVAL_DTTM IS NOT NULL                           AND A.REMOVAL_DTTM >=                           :S-SPMHIST-IN-DATA.SP-START-DTTM))                       AND                           A.MTR_CONFIG_ID = B.MTR_CONFIG_ID                       ORDER BY                           INSTALL_READ_DTTM");

      this.bbsr1sspmhistcsr.bind("S-SPMHIST-IN-DATA.SP-ID", spId);
      this.bbsr1sspmhistcsr.bind("S-SPMHIST-IN-DATA.SP-END-DTTM", spEndDttm);
      // SP-START-DTTM is bound with its indicator so the NULL decided above reaches the query. The
      // other two values are always bound as given.
      this.bbsr1sspmhistcsr.bind("S-SPMHIST-IN-DATA.SP-START-DTTM", spStartDttm, getIndVars().refSSpmhistIndSpStartDttm());
      this.bbsr1sspmhistcsr.open();
    }
    else if (sqlAction.isActionFetch()) {
      SSpmhist.SSpmhistOutData sSpmhistOutData = getSSpmhist().refSSpmhistOutData();
      
      NumberField installConst = sSpmhistOutData.refInstallConst();
      StringField effDttm = sSpmhistOutData.refEffDttm();
      StringField installMrId = sSpmhistOutData.refInstallMrId();
      StringField installReadDttm = sSpmhistOutData.refInstallReadDttm();
      StringField mtrConfigId = sSpmhistOutData.refMtrConfigId();
      StringField mtrId = sSpmhistOutData.refMtrId();
      StringField removalMrId = sSpmhistOutData.refRemovalMrId();
      StringField removalReadDttm = sSpmhistOutData.refRemovalReadDttm();

      this.bbsr1sspmhistcsr.fetchRow();
      this.bbsr1sspmhistcsr.getColumn(1, mtrConfigId);
      this.bbsr1sspmhistcsr.getColumn(2, installConst);
      this.bbsr1sspmhistcsr.getColumn(3, mtrId);
      this.bbsr1sspmhistcsr.getColumn(4, effDttm);
      this.bbsr1sspmhistcsr.getColumn(5, installMrId);
      this.bbsr1sspmhistcsr.getColumn(6, installReadDttm);
      this.bbsr1sspmhistcsr.getColumn(7, removalMrId);
      // Removal date is fetched with a null indicator because the query returns NULL removals for
      // configurations that are still installed.
      this.bbsr1sspmhistcsr.getColumn(8, removalReadDttm, getIndVars().refSSpmhistIndRemovalRdDttm());
    }
    else if (sqlAction.isActionClose())
    {
      if (this.bbsr1sspmhistcsr != null) {
        this.bbsr1sspmhistcsr.close();
      }
      this.bbsr1sspmhistcsr = null;
    }
    else
    {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 
  }

  protected void perform_ZS500_SETUP_SQL_S_SPMRSCH()
  {
    logger.info("$$**** IN START perform_ZS500_SETUP_SQL_S_SPMRSCH *****");
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {
      SSpmrsch.SSpmrschInData sSpmrschInData = getSSpmrsch().refSSpmrschInData();

      StringField endDt = sSpmrschInData.refEndDt();
      sSpmrschInData.refExcludeOffsetDays();
      StringField mrCycCd = sSpmrschInData.refMrCycCd();
      StringField processDt = sSpmrschInData.refProcessDt();
      StringField startDt = sSpmrschInData.refStartDt();

      // All date bounds are inclusive, and PROCESS-DT also caps the range. With START-DT the 1st,
      // END-DT the 31st and PROCESS-DT the 15th, only schedule dates 1 to 15 qualify, and the 15th
      // is fetched first because of the descending order.
      this.bbsr1sspmrschcsr = createCursor(getSSpmrsch().refSqlName(), 
        "                       SELECT                           SCHED_READ_DT                       FROM                           CI_MR_SCHED                       WHERE                           MR_CYC_CD=:S-SPMRSCH-IN-DATA.MR-CYC-CD AND SCHED_READ_DT >=:S-SPMRSCH-IN-DATA.START-DT                       AND                           SCHED_READ_DT<=:S-SPMRSCH-IN-DATA.END-DT                       AND                           SCHED_READ_DT<=:S-SPMRSCH-IN-DATA.PROCESS-DT                       ORDER BY                           SCHED_READ_DT DESC");

      this.bbsr1sspmrschcsr.bind("S-SPMRSCH-IN-DATA.MR-CYC-CD", mrCycCd);
      this.bbsr1sspmrschcsr.bind("S-SPMRSCH-IN-DATA.START-DT", startDt);
      this.bbsr1sspmrschcsr.bind("S-SPMRSCH-IN-DATA.END-DT", endDt);
      this.bbsr1sspmrschcsr.bind("S-SPMRSCH-IN-DATA.PROCESS-DT", processDt);
      this.bbsr1sspmrschcsr.open();
      // The log line runs after the cursor has opened, so it records the inputs that were actually
      // bound.
      logger.info("$$**** IN OPEN  perform_ZS500_SETUP_SQL_S_SPMRSCH INPUT : sSpmrschInData *****" + sSpmrschInData);
    }
    else if (sqlAction.isActionFetch()) {
      SSpmrsch.SSpmrschOutData sSpmrschOutData = getSSpmrsch().refSSpmrschOutData();
      
      StringField schedReadDt = sSpmrschOutData.refSchedReadDt();

      this.bbsr1sspmrschcsr.fetchRow();
      this.bbsr1sspmrschcsr.getColumn(1, schedReadDt);
      logger.info("$$**** IN FETCH  perform_ZS500_SETUP_SQL_S_SPMRSCH schedReadDt *****" + schedReadDt);
    }
    else if (sqlAction.isActionClose()) {
      if (this.bbsr1sspmrschcsr != null) {
        this.bbsr1sspmrschcsr.close();
      }
      this.bbsr1sspmrschcsr = null;
      logger.info("$$**** IN CLOSE perform_ZS500_SETUP_SQL_S_SPMRSCH *****");
    }
    else {
      logger.info("$$**** IN  ERROR Dperform_ZS500_SETUP_SQL_S_SPMRSCH *****");
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 

    logger.info("$$**** IN END perform_ZS500_SETUP_SQL_S_SPMRSCH *****");
  }

  protected void perform_ZS510_SETUP_SQL_S_MRCYCOV()
  {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {
      SMrcycov.SMrcycovInData sMrcycovInData = getSMrcycov().refSMrcycovInData();
      
      StringField refDt = sMrcycovInData.refRefDt();
      StringField saId = sMrcycovInData.refSaId();

      // The subquery picks, per relationship type, the latest active effective date on or before
      // REF-DT. Only those rows whose SPR has OVRD_MR_CYC_SW 'Y' survive the outer filter, so
      // zero, one or several rows (one per relationship type) can come back.
      this.bbsr1smrcycovcsr = createCursor(getSMrcycov().refSqlName(), 
        "                       SELECT                           SAREL.SA_REL_ID,                           SAREL.MR_CYC_CD                       FROM                           CI_SA_REL SAREL,                           CI_SPR SPR                       WHERE                           SAREL.SPR_CD = SPR.SPR_CD                       AND SAREL.SA_ID = :S-MRCYCOV-IN-DATA.SA-ID                       AND SAREL.SA_REL_STATUS_FLG = 'A'                       AND SPR.OVRD_MR_CYC_SW = 'Y'                       AND SAREL.EFFDT =                           (                            SELECT                               MAX (SAR.EFFDT)                            FROM                               CI_SA_REL SAR                            WHERE                               SAR.SA_ID = :S-MRCYCOV-IN-DATA.SA-ID                               AND SAR.EFFDT <=                                       :S-MRCYCOV-IN-DATA.REF-DT                               AND SAR.SA_REL_STATUS_FLG = 'A'                               AND SAR.SA_REL_TYPE_CD =                                       SAREL.SA_REL_TYPE_CD                           )");

      this.bbsr1smrcycovcsr.bind("S-MRCYCOV-IN-DATA.SA-ID", saId);
      this.bbsr1smrcycovcsr.bind("S-MRCYCOV-IN-DATA.REF-DT", refDt);
      this.bbsr1smrcycovcsr.open();
    }
    else if (sqlAction.isActionFetch()) {
      SMrcycov.SMrcycovOutData sMrcycovOutData = getSMrcycov().refSMrcycovOutData();
      
      StringField mrCycCd = sMrcycovOutData.refMrCycCd();
      StringField saRelId = sMrcycovOutData.refSaRelId();

      this.bbsr1smrcycovcsr.fetchRow();
      this.bbsr1smrcycovcsr.getColumn(1, saRelId);
      this.bbsr1smrcycovcsr.getColumn(2, mrCycCd);
    }
    else if (sqlAction.isActionClose()) {
      if (this.bbsr1smrcycovcsr != null) {
        this.bbsr1smrcycovcsr.close();
      }
      this.bbsr1smrcycovcsr = null;
    }
    else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 
  }

  protected void perform_ZS520_SETUP_SQL_S_BCSCNT()
  {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    // This statement supports only the select action. Open, fetch and close fall through to the
    // invalid-statement message.
    if (sqlAction.isActionSelect()) {
      SBcscnt.SBcscntInData sBcscntInData = getSBcscnt().refSBcscntInData();
      NumberField bcsCnt = getSBcscnt().refSBcscntOutData().refBcsCnt();
      StringField billCycCd = sBcscntInData.refBillCycCd();
      StringField cutoffDt = sBcscntInData.refCutoffDt();

      // The window is start-inclusive and end-exclusive. A window from the 1st to the 10th counts
      // for a cutoff of the 1st through the 9th but not for the 10th. No matching window yields a
      // count of 0, not an empty result.
      SingleSelect select = createSingleSelect(getSBcscnt().refSqlName(), 
        "                   SELECT                       COUNT(*)                   FROM                           CI_BILL_CYC_SCH                   WHERE                       WIN_START_DT <= :S-BCSCNT-IN-DATA.CUTOFF-DT                   AND WIN_END_DT >   :S-BCSCNT-IN-DATA.CUTOFF-DT                   AND BILL_CYC_CD = :S-BCSCNT-IN-DATA.BILL-CYC-CD");

      select.bind("S-BCSCNT-IN-DATA.CUTOFF-DT", cutoffDt);
      select.bind("S-BCSCNT-IN-DATA.BILL-CYC-CD", billCycCd);

      select.executeSelect();
      select.getColumn(1, bcsCnt);
    }
    else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 
  }

  protected void perform_ZS530_SETUP_SQL_S_BSEGS()
  {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();

    if (sqlAction.isActionOpen()) {
      SBsegs.SBsegsInData sBsegsInData = getSBsegs().refSBsegsInData();
      
      StringField estDt = sBsegsInData.refEstDt();
      StringField saId = sBsegsInData.refSaId();

      // Only segments with status '50' or '40' whose END_DT is strictly before EST-DT are
      // returned. A segment ending on EST-DT itself is excluded. Newest start date comes first.
      this.bbsr1sbsegscsr = createCursor(getSBsegs().refSqlName(), 
        "                       SELECT                           START_DT,                           END_DT,                           EST_SW                       FROM                           CI_BSEG                       WHERE                           SA_ID = :S-BSEGS-IN-DATA.SA-ID                       AND BSEG_STAT_FLG IN ('50','40')                       AND END_DT < :S-BSEGS-IN-DATA.EST-DT                       ORDER BY                           START_DT DESC");

      this.bbsr1sbsegscsr.bind("S-BSEGS-IN-DATA.SA-ID", saId);
      this.bbsr1sbsegscsr.bind("S-BSEGS-IN-DATA.EST-DT", estDt);
      this.bbsr1sbsegscsr.open();
    }
    else if (sqlAction.isActionFetch()) {
      SBsegs.SBsegsOutData sBsegsOutData = getSBsegs().refSBsegsOutData();
      
      StringField endDt = sBsegsOutData.refEndDt();
      StringField startDt = sBsegsOutData.refStartDt();
      YesNoStringField estSw = sBsegsOutData.refEstSw();

      this.bbsr1sbsegscsr.fetchRow();
      // Start date is fetched with a null indicator so a NULL column sets the indicator instead of
      // filling the field.
      this.bbsr1sbsegscsr.getColumn(1, startDt, getIndVars().refSBsegsIndStartDt());
      this.bbsr1sbsegscsr.getColumn(2, endDt, getIndVars().refSBsegsIndStartDt());
      this.bbsr1sbsegscsr.getColumn(3, estSw);
    }
    else if (sqlAction.isActionClose())
    {
      if (this.bbsr1sbsegscsr != null) {
        this.bbsr1sbsegscsr.close();
      }
      this.bbsr1sbsegscsr = null;
    }
    else
    {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    } 
  }
}
