package com.norritec.cm.domain.billing.common;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.standard.SubprogramCICZCRGA;
import com.norritec.base.api.program.standard.SubprogramCICZCRGD;
import com.norritec.base.api.program.standard.SubprogramCICZDBGS;
import com.norritec.base.api.program.standard.SubprogramCICZDBSE;
import com.norritec.base.api.program.standard.SubprogramCICZSRCI;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Dispatches named SQL statements, and keeps one cursor slot per cursor statement, so that a close
 * releases the same cursor index that its open registered.
 */
public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {
  private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);

  /**
   * Runs the statement named in ZSQLN. Setup picks the statement by name, DBSE runs it, and cursor
   * bookkeeping follows only while the return code is OK.
   */
  public void perform_ZS000_EXEC_SQL() {
    SubprogramCICZDBGS.invoke(this);
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    // The return code is reset before dispatch so a code left by an earlier call cannot suppress
    // the cursor bookkeeping below.
    sqlRtncd.setRtncdOk();
    StringField sqlNameOfSBcscnt = getSBcscnt().refSqlName();
    StringField sqlNameOfSBsegs = getSBsegs().refSqlName();
    StringField sqlNameOfSBsread1 = getSBsread1().refSqlName();
    StringField sqlNameOfSBsread2 = getSBsread2().refSqlName();
    StringField sqlNameOfSInstall = getSInstall().refSqlName();
    StringField sqlNameOfSLspmcfg = getSLspmcfg().refSqlName();
    StringField sqlNameOfSMcfgreg = getSMcfgreg().refSqlName();
    StringField sqlNameOfSMcfgrr = getSMcfgrr().refSqlName();
    StringField sqlNameOfSMrcycov = getSMrcycov().refSqlName();
    StringField sqlNameOfSNrcnt = getSNrcnt().refSqlName();
    StringField sqlNameOfSRegread = getSRegread().refSqlName();
    StringField sqlNameOfSSasp = getSSasp().refSqlName();
    StringField sqlNameOfSSchrd = getSSchrd().refSqlName();
    StringField sqlNameOfSSplatrd = getSSplatrd().refSqlName();
    StringField sqlNameOfSSpmchpr = getSSpmchpr().refSqlName();
    StringField sqlNameOfSSpmcrrd = getSSpmcrrd().refSqlName();
    StringField sqlNameOfSSpmhist = getSSpmhist().refSqlName();
    StringField sqlNameOfSSpmrsch = getSSpmrsch().refSqlName();
    StringField sqlNameOfSGetSACH = getSGetSACH().refSqlName();

    StringField sqlNameOfZsqln = sqlInfo.refSqlName();

    logger.info("In START perform_ZS000_EXEC_SQL sqlNameOfZsqln :: "
        + sqlNameOfZsqln);

    StringField sqlNameOfSMTRSTAT = getSMtrStat().refSqlName();
    StringField sqlNameOfSMTRHIST = getSMtrHist().refSqlName();
    StringField sqlNameOfSMTRREMV = getSMtrEMV().refSqlName();
    StringField sqlNameOfSPMHID = getSSpHID().refSqlName();
    StringField sqlNameSMTRSTA2 = getSMtrsta2().refSqlName();

    // Set up the statement matching the requested SQL name
    if (sqlNameOfZsqln.equalTo(sqlNameOfSInstall)) {
      perform_ZS400_SETUP_SQL_S_INSTALL();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSLspmcfg)) {
      perform_ZS410_SETUP_SQL_S_LSPMCFG();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMcfgreg)) {
      perform_ZS420_SETUP_SQL_S_MCFGREG();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMcfgrr)) {
      perform_ZS430_SETUP_SQL_S_MCFGRR();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSRegread)) {
      perform_ZS440_SETUP_SQL_S_REGREAD();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSasp)) {
      perform_ZS450_SETUP_SQL_S_SASP();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSplatrd)) {
      perform_ZS460_SETUP_SQL_S_SPLATRD();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmchpr)) {
      perform_ZS470_SETUP_SQL_S_SPMCHPR();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmcrrd)) {
      perform_ZS480_SETUP_SQL_S_SPMCRRD();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmhist)) {
      perform_ZS490_SETUP_SQL_S_SPMHIST();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmrsch)) {
      perform_ZS500_SETUP_SQL_S_SPMRSCH();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMrcycov)) {
      perform_ZS510_SETUP_SQL_S_MRCYCOV();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSBcscnt)) {
      perform_ZS520_SETUP_SQL_S_BCSCNT();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSBsegs)) {
      perform_ZS530_SETUP_SQL_S_BSEGS();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSNrcnt)) {
      perform_ZS540_SETUP_SQL_S_NRCNT();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSBsread1)) {
      perform_ZS550_SETUP_SQL_S_BSREAD1();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSBsread2)) {
      perform_ZS550_SETUP_SQL_S_BSREAD2();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSchrd)) {
      perform_ZS560_SETUP_SQL_S_SCHRD();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSGetSACH)) {
      perform_ZS610_SETUP_SQL_S_GETSACH();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRSTAT)) {
      perform_ZS570_SETUP_SQL_S_MTRSTAT();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRHIST)) {
      perform_ZS580_SETUP_SQL_S_MTRHIST();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRREMV)) {
      perform_ZS590_SETUP_SQL_S_MTRREMV();
    } else if (sqlNameOfZsqln.equalTo(sqlNameOfSPMHID)) {
      perform_ZS600_SETUP_SQL_S_SPMHID();
    } else if (sqlNameOfZsqln.equalTo(sqlNameSMTRSTA2)) {
      perform_ZS575_SETUP_SQL_S_MTRSTA2();
    } else {
      // An unknown name runs no setup. DBSE is still invoked, and the flag set here makes the
      // check after it throw.
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
    // This runs even when the statement was flagged invalid. The error check therefore sits after
    // it, not before.
    SubprogramCICZDBSE.invoke(this);
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo
        .refSqlAction();
    // This catches both an unknown statement name and a setup that rejected the requested action,
    // such as a non-select on S_INSTALL.
    if (getSubSystemMessageNumber().isCommSqlStmtInv()
        || getSubSystemMessageNumber().isCommSqlActionInv()) {
      // The error carries the statement name and the action so the failing request can be
      // identified.
      logAndThrowError(new ProgramMessageParameter[] {
          new ProgramMessageParameter(sqlNameOfZsqln),
          new ProgramMessageParameter(sqlAction)});
    }
    SubprogramCICZSRCI.invoke(this);
    // The bookkeeping is skipped when the return code is not OK, so a failed open registers no
    // cursor and a failed close unregisters none.
    if (sqlRtncd.isRtncdOk()) {
      logger.info(
          "In START perform_ZS000_EXEC_SQL sqlRtncd.isRtncdOk() sqlNameOfZsqln :: " + sqlNameOfZsqln);
      InlineRecordCICZLCSR.InlineSqlCursors filler = getLCSR().refSqlCursors();
      NumberField sqlCursorBsegs = filler.refFiller().refSqlCursorBsegs();
      NumberField sqlCursorLspmcfg = filler.refFiller().refSqlCursorLspmcfg();
      NumberField sqlCursorMcfgreg = filler.refFiller()
          .refSqlCursorMcfgreg();
      NumberField sqlCursorMcfgrr = filler.refFiller().refSqlCursorMcfgrr();
      NumberField sqlCursorMrcycov = filler.refFiller()
          .refSqlCursorMrcycov();
      NumberField sqlCursorSasp = filler.refFiller().refSqlCursorSasp();
      NumberField sqlCursorSchrd = filler.refFiller().refSqlCursorSchrd();
      NumberField sqlCursorSplatrd = filler.refFiller()
          .refSqlCursorSplatrd();
      NumberField sqlCursorSpmchpr = filler.refFiller()
          .refSqlCursorSpmchpr();
      NumberField sqlCursorSpmhist = filler.refFiller()
          .refSqlCursorSpmhist();
      NumberField sqlCursorSpmrsch = filler.refFiller()
          .refSqlCursorSpmrsch();
      NumberField sqlCursorSMtrstat = filler.refFiller()
          .refSqlCursorSMtrstat();
      NumberField sqlCursorSMtrremv = filler.refFiller()
          .refSqlCursorSMtrremv();
      NumberField sqlCursorSSPmhid = filler.refFiller().refSqlCursorSSPmhid();
      NumberField sqlCursorSMtrstat2 = filler.refFiller()
          .refSqlCursorSMtrstat2();
      NumberField sqlCursorSGetsach = filler.refFiller().refSqlCursorSGetsach();
      // One shared index field is written by registration and read by unregistration. Each
      // statement's own slot keeps its value between open and close.
      NumberField sqlCursorsIdx = getIndexes().refSqlCursorsIdx();

      // Only the statements listed in this chain get a cursor slot. S_INSTALL, S_REGREAD,
      // S_SPMCRRD, S_BCSCNT, S_NRCNT, S_BSREAD1, S_BSREAD2 and S_MTRHIST are not listed, so
      // opening them stores no index.
      if (sqlAction.isActionOpen()) {
        // Remember the registered cursor index for the opened statement
        if (sqlNameOfZsqln.equalTo(sqlNameOfSLspmcfg)) {
          // Registration must come before the copy, because the shared index is read only after
          // the register call.
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorLspmcfg.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMcfgreg)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorMcfgreg.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMcfgrr)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorMcfgrr.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSasp)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSasp.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSplatrd)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSplatrd.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmchpr)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSpmchpr.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmhist)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSpmhist.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmrsch)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSpmrsch.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMrcycov)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorMrcycov.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSBsegs)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorBsegs.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSchrd)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSchrd.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRSTAT)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSMtrstat.setValue(sqlCursorsIdx);
          logger.info(" sqlNameOfSMTRSTAT " + sqlNameOfSMTRSTAT + "perform_ZS100_REGISTER_CURSOR");
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRREMV)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSMtrremv.setValue(sqlCursorsIdx);
          logger.info(" sqlNameOfSMTRREMV " + sqlNameOfSMTRREMV + "perform_ZS100_REGISTER_CURSOR");
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSPMHID)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSSPmhid.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameSMTRSTA2)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSMtrstat2.setValue(sqlCursorsIdx);
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSGetSACH)) {
          perform_ZS100_REGISTER_CURSOR();
          sqlCursorSGetsach.setValue(sqlCursorsIdx);
        }

        logger.info("In END perform_ZS000_EXEC_SQL sqlRtncd.isActionOpen() sqlNameOfZsqln :: "
            + sqlNameOfZsqln);

      }
      // Open and close are tested separately rather than with else-if, though an action matches
      // only one of them.
      if (sqlAction.isActionClose()) {
        logger.info(
            "In START perform_ZS000_EXEC_SQL sqlRtncd.isActionClose() sqlNameOfZsqln :: " + sqlNameOfZsqln);
        // Release the cursor index stored when the statement was opened
        if (sqlNameOfZsqln.equalTo(sqlNameOfSLspmcfg)) {
          // The slot stored at open is loaded into the shared index before unregistering. Without
          // this, whatever index was last registered would be released.
          sqlCursorsIdx.setValue(sqlCursorLspmcfg);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMcfgreg)) {
          sqlCursorsIdx.setValue(sqlCursorMcfgreg);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMcfgrr)) {
          sqlCursorsIdx.setValue(sqlCursorMcfgrr);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSasp)) {
          sqlCursorsIdx.setValue(sqlCursorSasp);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSplatrd)) {
          sqlCursorsIdx.setValue(sqlCursorSplatrd);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmchpr)) {
          sqlCursorsIdx.setValue(sqlCursorSpmchpr);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmhist)) {
          sqlCursorsIdx.setValue(sqlCursorSpmhist);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSpmrsch)) {
          sqlCursorsIdx.setValue(sqlCursorSpmrsch);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMrcycov)) {
          sqlCursorsIdx.setValue(sqlCursorMrcycov);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSBsegs)) {
          sqlCursorsIdx.setValue(sqlCursorBsegs);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSSchrd)) {
          sqlCursorsIdx.setValue(sqlCursorSchrd);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRSTAT)) {
          sqlCursorsIdx.setValue(sqlCursorSMtrstat);
          perform_ZS200_UNREGISTER_CURSOR();
          logger.info(" sqlNameOfSMTRSTAT " + sqlNameOfSMTRSTAT + "perform_ZS200_UNREGISTER_CURSOR");
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSMTRREMV)) {
          sqlCursorsIdx.setValue(sqlCursorSMtrremv);
          logger.info(" sqlNameOfSMTRREMV " + sqlNameOfSMTRREMV + "perform_ZS200_UNREGISTER_CURSOR");
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSPMHID)) {
          sqlCursorsIdx.setValue(sqlCursorSSPmhid);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameSMTRSTA2)) {
          sqlCursorsIdx.setValue(sqlCursorSMtrstat2);
          perform_ZS200_UNREGISTER_CURSOR();
        } else if (sqlNameOfZsqln.equalTo(sqlNameOfSGetSACH)) {
          sqlCursorsIdx.setValue(sqlCursorSGetsach);
          perform_ZS200_UNREGISTER_CURSOR();
        }

        logger.info("In END perform_ZS000_EXEC_SQL sqlRtncd.isActionClose() sqlNameOfZsqln :: "
            + sqlNameOfZsqln);
      }

      logger.info("In END perform_ZS000_EXEC_SQL sqlRtncd.isRtncdOk() sqlNameOfZsqln :: "
          + sqlNameOfZsqln);
    }

    logger.info("In END perform_ZS000_EXEC_SQL  sqlNameOfZsqln :: "
        + sqlNameOfZsqln);
  }

  /**
   * Delegates to CICZCRGA, which is handed this program. The caller reads the resulting cursor
   * index from the shared index field.
   */
  protected void perform_ZS100_REGISTER_CURSOR() {
    SubprogramCICZCRGA.perform_ZS100_REGISTER_CURSOR(this);
  }

  /**
   * Delegates to CICZCRGD. The caller must set the shared index to the cursor's slot first.
   */
  protected void perform_ZS200_UNREGISTER_CURSOR() {
    SubprogramCICZCRGD.perform_ZS200_UNREGISTER_CURSOR(this);
  }

  /** Reads the rollover threshold factor from the installation record. */
  protected void perform_ZS400_SETUP_SQL_S_INSTALL() {
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();
    // Only a select is supported. Any other action flags the statement invalid, and
    // perform_ZS000_EXEC_SQL then throws.
    if (sqlAction.isActionSelect()) {
      NumberField rollovrThrshFact = getSInstall().refSInstallOutData().refRollovrThrshFact();
      SingleSelect select = createSingleSelect(getSInstall().refSqlName(),
          "                   SELECT                       ROLLOVR_THRSH_FACT                   FROM                           CI_INSTALLATION");
      select.executeSelect();
      // The first selected column is copied into the output field of the install record.
      select.getColumn(1, rollovrThrshFact);
    }
    else {
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
  }
}
