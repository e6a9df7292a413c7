package com.norritec.cm.domain.billing.common;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Each cursor is a field because open, fetch and close come in separate calls, each choosing its
 * step from the SQL action in ZSQLN.
 */
public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {

	private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);
	private com.norritec.base.api.program.sql.SQLCursor				bbsr1smtrremvcsr;
	private com.norritec.base.api.program.sql.SQLCursor				bbsr1sspmhidcsr;
	private com.norritec.base.api.program.sql.SQLCursor				bbsr1smtrsta2csr;

	protected void perform_ZS575_SETUP_SQL_S_MTRSTA2() {
		logger.info("$$*** IN START perform_ZS575_SETUP_SQL_S_MTRSTA2****");
		
		RecordCICZSQLNFragment.SqlInfo ZSQLN_sql_info = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField ZSQLN_sql_action = ZSQLN_sql_info.refSqlAction();

		SMtrsta2.SMtrsta2InData SQLMTRSTA2_SQLMTRSTA2IND = getSMtrsta2().refSMtrsta2InData();
		if (ZSQLN_sql_action.isActionOpen()) {
		     // The placeholder name RSP-START-DTTM has to match the bind name exactly, and it is
		     // filled with the meter config id, not a date.
		     bbsr1smtrsta2csr = createCursor(getSMtrsta2().refSqlName(), " SELECT       DISTINCT  A.MTR_ID,                 D.MR_ID,                 A.MTR_STATUS_FLG,                 C.READ_TYPE_FLG,                 D.READ_DTTM   FROM           CI_MTR A,           CI_MTR_CONFIG B,           CI_REG_READ C,           CI_MR D   WHERE   B.MTR_CONFIG_ID = :S-MTRSTA2-IN-DATA.RSP-START-DTTM   AND A.MTR_ID = B.MTR_ID   AND D.MTR_CONFIG_ID = B.MTR_CONFIG_ID   AND C.MR_ID = D.MR_ID   ORDER BY D.READ_DTTM DESC");			
		     
		    bbsr1smtrsta2csr.bind("S-MTRSTA2-IN-DATA.RSP-START-DTTM",SQLMTRSTA2_SQLMTRSTA2IND.refMtrConfigId());
		    bbsr1smtrsta2csr.open();
			logger.info("$$*** IN START perform_ZS575_SETUP_SQL_S_MTRSTA2 bbsr1smtrsta2csr OPEN ****");
		} else if (ZSQLN_sql_action.isActionFetch()) {
			bbsr1smtrsta2csr.fetchRow();
			SMtrsta2.SMtrsta2OutData SQLMTRSTA2_SQLMTRSTA2OUTD = getSMtrsta2().refSMtrsta2OutData();
			bbsr1smtrsta2csr.getColumn(1, SQLMTRSTA2_SQLMTRSTA2OUTD.refMTRId());
			bbsr1smtrsta2csr.getColumn(2, SQLMTRSTA2_SQLMTRSTA2OUTD.refMRId());
			bbsr1smtrsta2csr.getColumn(3, SQLMTRSTA2_SQLMTRSTA2OUTD.refMeterStatusFlg());
			bbsr1smtrsta2csr.getColumn(4, SQLMTRSTA2_SQLMTRSTA2OUTD.refReadTypeFlg());
			bbsr1smtrsta2csr.getColumn(5, SQLMTRSTA2_SQLMTRSTA2OUTD.refReadDttm());
			logger.info("$$*** IN START perform_ZS575_SETUP_SQL_S_MTRSTA2 bbsr1smtrsta2csr FETCH ****");
		} else if (ZSQLN_sql_action.isActionClose()) {
			// The null check lets close run without an open, or run twice. Setting the field to
			// null makes the next call start from a new open.
			if (bbsr1smtrsta2csr!=null){
				bbsr1smtrsta2csr.close();
			}
			bbsr1smtrsta2csr = null;
			logger.info("$$*** IN START perform_ZS575_SETUP_SQL_S_MTRSTA2 bbsr1smtrsta2csr CLOSE ****");
		} else {
			logger.info("$$*** IN START perform_ZS575_SETUP_SQL_S_MTRSTA2 bbsr1smtrsta2csr ERROR ****");
			getSubSystemMessageNumber().setCommSqlStmtInv();
		}
		logger.info("$$*** IN END perform_ZS575_SETUP_SQL_S_MTRSTA2****");
	}

	protected void perform_ZS580_SETUP_SQL_S_MTRHIST() {
		logger.info("$$*** IN START perform_ZS580_SETUP_SQL_S_MTRHIST****");
	    
		RecordCICZSQLNFragment.SqlInfo ZSQLN_sql_info = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField ZSQLN_sql_action = ZSQLN_sql_info.refSqlAction();

		// Only the select action is accepted here, and the statement is built again on every call.
		if (ZSQLN_sql_action.isActionSelect()) {
			// History rows are joined to events by the read id, and sorted by history id in
			// descending order, so the highest history id comes first.
			SingleSelect ZS580_SQL_S_MTRHIST_single_select = createSingleSelect(getSMtrHist().refSqlName(), " SELECT    H.SP_MTR_HIST_ID,    E.SP_MTR_EVT_FLG,    H.REMOVAL_MR_ID  FROM         CI_SP_MTR_HIST H,         CI_SP_MTR_EVT E     WHERE     H.MTR_CONFIG_ID = :S-MTRHIST-IN-DATA.MTR-CONFIG-ID     AND         H.SP_ID = :S-MTRHIST-IN-DATA.SP-ID     AND        E.MR_ID = :S-MTRHIST-IN-DATA.MR-ID     AND        H.SP_MTR_HIST_ID = E.SP_MTR_HIST_ID     ORDER BY H.SP_MTR_HIST_ID DESC");
			SMtrHist.SMtrHistInData SQL580_SQL_SMTRHIST_SL580INDATA = getSMtrHist().refSMtrHistInData();
			ZS580_SQL_S_MTRHIST_single_select.bind("S-MTRHIST-IN-DATA.MTR-CONFIG-ID" ,SQL580_SQL_SMTRHIST_SL580INDATA.refMeterConfigId());
			ZS580_SQL_S_MTRHIST_single_select.bind("S-MTRHIST-IN-DATA.SP-ID" , SQL580_SQL_SMTRHIST_SL580INDATA.refSPId());
			ZS580_SQL_S_MTRHIST_single_select.bind("S-MTRHIST-IN-DATA.MR-ID" , SQL580_SQL_SMTRHIST_SL580INDATA.refMRId());
			ZS580_SQL_S_MTRHIST_single_select.executeSelect();
			SMtrHist.SMtrHistOutData SQL580_SQL_S_MTRHIST_SL580OUTDT = getSMtrHist().refSMtrHistOutData();
			ZS580_SQL_S_MTRHIST_single_select.getColumn(1,SQL580_SQL_S_MTRHIST_SL580OUTDT.refSPMtrHistId());
			ZS580_SQL_S_MTRHIST_single_select.getColumn(2,SQL580_SQL_S_MTRHIST_SL580OUTDT.refMtrEvtFlg());
            ZS580_SQL_S_MTRHIST_single_select.getColumn(3,SQL580_SQL_S_MTRHIST_SL580OUTDT.refRemId());
		} else {
			getSubSystemMessageNumber().setCommSqlStmtInv();
		}
		
		logger.info("$$*** IN END perform_ZS580_SETUP_SQL_S_MTRHIST****");
	}

	protected void perform_ZS590_SETUP_SQL_S_MTRREMV() {
		logger.info("$$*** IN START perform_ZS590_SETUP_SQL_S_MTRREMV****");
		RecordCICZSQLNFragment.SqlInfo ZSQLN_sql_info = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField ZSQLN_sql_action = ZSQLN_sql_info.refSqlAction();

		// Only this step reads the removal read id, so it must be set in the input before the
		// open.
		if (ZSQLN_sql_action.isActionOpen()) {
		    SMtrEMV.SMtrEMVInData SQL590_S_MtrEMVInData = getSMtrEMV().refSMtrEMVInData();
			// There is no DISTINCT and no ORDER BY here. Each register read on the removal read
			// gives its own row, and rows come back in whatever order the database returns them.
			bbsr1smtrremvcsr = createCursor(getSMtrEMV().refSqlName(), "  SELECT           A.MTR_ID,           D.MR_ID,           A.MTR_STATUS_FLG,           C.READ_TYPE_FLG,           D.READ_DTTM       FROM               CI_MTR A,               CI_MTR_CONFIG B,               CI_REG_READ C,               CI_MR D       WHERE       B.MTR_CONFIG_ID = :S-MTRREMV-IN-DATA.MTR-CONFIG-ID       AND A.MTR_ID = B.MTR_ID       AND D.MTR_CONFIG_ID = B.MTR_CONFIG_ID       AND C.MR_ID = :S-MTRREMV-IN-DATA.REMOVAL-MR-ID       AND D.MR_ID = C.MR_ID  ");
			bbsr1smtrremvcsr.bind("S-MTRREMV-IN-DATA.MTR-CONFIG-ID", SQL590_S_MtrEMVInData.refMeterConfigId());
			bbsr1smtrremvcsr.bind("S-MTRREMV-IN-DATA.REMOVAL-MR-ID", SQL590_S_MtrEMVInData.refRemMRId());
			bbsr1smtrremvcsr.open();
			logger.info("$$**** perform_ZS590_SETUP_SQL_S_MTRREMV bbsr1smtrremvcsr OPEN MTR-CONFIG-ID "+SQL590_S_MtrEMVInData.refMeterConfigId()+" REMOVAL-MR-ID "+SQL590_S_MtrEMVInData.refRemMRId());
		} else if (ZSQLN_sql_action.isActionFetch()) {
			
			SMtrEMV.SMtrEMVOutData SQL590_S_MTREMV_OUTDT = getSMtrEMV().refSMtrEMVOutData();
			bbsr1smtrremvcsr.fetchRow();

			bbsr1smtrremvcsr.getColumn(1, SQL590_S_MTREMV_OUTDT.refMTRId());
			bbsr1smtrremvcsr.getColumn(2, SQL590_S_MTREMV_OUTDT.refMRId());
			bbsr1smtrremvcsr.getColumn(3, SQL590_S_MTREMV_OUTDT.refMeterStatusFlg());
			bbsr1smtrremvcsr.getColumn(4, SQL590_S_MTREMV_OUTDT.refReadTypeFlg());
			bbsr1smtrremvcsr.getColumn(5, SQL590_S_MTREMV_OUTDT.refReadDttm());
			logger.info("$$**** perform_ZS590_SETUP_SQL_S_MTRREMV bbsr1smtrremvcsr FETCH READ-DTTM ***"+SQL590_S_MTREMV_OUTDT.refReadDttm());
			logger.info("$$**** FETCH OUTPUT : MTR-ID "+SQL590_S_MTREMV_OUTDT.refMTRId()+" MR Id "+SQL590_S_MTREMV_OUTDT.refMRId());
			logger.info("$$**** FETCH OUTPUT : MTR-STATUS-FLG "+SQL590_S_MTREMV_OUTDT.refMeterStatusFlg()+" READ-TYPE-FLG "+SQL590_S_MTREMV_OUTDT.refReadTypeFlg());
		} else if (ZSQLN_sql_action.isActionClose()) {
			if (bbsr1smtrremvcsr!=null) {
				bbsr1smtrremvcsr.close();
			}
			bbsr1smtrremvcsr = null;
			logger.info("$$**** perform_ZS590_SETUP_SQL_S_MTRREMV bbsr1smtrremvcsr CLOSE ***");
		} else {
			getSubSystemMessageNumber().setCommSqlStmtInv();
			logger.info("$$**** perform_ZS590_SETUP_SQL_S_MTRREMV bbsr1smtrremvcsr ERROR***");
		}
		logger.info("$$*** IN END perform_ZS590_SETUP_SQL_S_MTRREMV****");
	}

	/**
	 * This method does not check the SQL action. Every call runs the select straight away.
	 */
	protected void perform_ZS610_SETUP_SQL_S_GETSACH() {
		logger.info("$$*** IN START perform_ZS610_SETUP_SQL_S_GETSACH****");
	    
	    // The subquery takes the latest effective date that is on or before the given date, for
	    // this SA and characteristic type. For example, with rows effective on days 1, 10 and 20
	    // and an input of day 15, the day 10 row is chosen.
	    SingleSelect sqlSingle_S_GETSACH = createSingleSelect(getSGetSACH().refSqlName(), " SELECT       SC1.SRCH_CHAR_VAL   FROM      CI_SA_CHAR SC1   WHERE       SC1.SA_ID = :S-GETSACH-IN-DATA.SA-ID       AND SC1.CHAR_TYPE_CD = :S-GETSACH-IN-DATA.CHAR-TYPE-CD       AND SC1.EFFDT =       (SELECT MAX(EFFDT)        FROM CI_SA_CHAR SC2        WHERE SC2.CHAR_TYPE_CD = SC1.CHAR_TYPE_CD       AND SC2.SA_ID = SC1.SA_ID        AND SC2.EFFDT <= :S-GETSACH-IN-DATA.EFFDT)");
		SGetSACH.SGetSACHInData SQLS_GETSACHIND_OUTDT = getSGetSACH().refSGetSACHInData();
		sqlSingle_S_GETSACH.bind("S-GETSACH-IN-DATA.SA-ID", SQLS_GETSACHIND_OUTDT.refSAId());
		sqlSingle_S_GETSACH.bind("S-GETSACH-IN-DATA.CHAR-TYPE-CD", SQLS_GETSACHIND_OUTDT.refCharTypeCd());
		sqlSingle_S_GETSACH.bind("S-GETSACH-IN-DATA.EFFDT", SQLS_GETSACHIND_OUTDT.refEffDate());
		logger.info("$$*** IN  perform_ZS610_SETUP_SQL_S_GETSACH**** getSACHInData ::: "+SQLS_GETSACHIND_OUTDT);
	    sqlSingle_S_GETSACH.executeSelect();
		SGetSACH.SGetSACHOutData SQLS_GETSACHOUD_OUTDT = getSGetSACH().refSGetSACHOutData();
	    sqlSingle_S_GETSACH.getColumn(1,SQLS_GETSACHOUD_OUTDT.refSrchCharValVC());
		// The fetched value is copied into the plain search value field, so callers can read
		// either field.
		SQLS_GETSACHOUD_OUTDT.refSrchCharVal().setValue(SQLS_GETSACHOUD_OUTDT.refSrchCharValVC().refValue());
		logger.info("$$*** IN END perform_ZS610_SETUP_SQL_S_GETSACH**** getSACHOutData ::: "+SQLS_GETSACHOUD_OUTDT);
	}
	
	protected void perform_ZS600_SETUP_SQL_S_SPMHID() {
		logger.info("$$*** IN START perform_ZS600_SETUP_SQL_S_SPMHID****");
		RecordCICZSQLNFragment.SqlInfo ZSQLN_sql_info = getZSQLN().refSqlInfo();
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField ZSQLN_sql_action = ZSQLN_sql_info.refSqlAction();

		SSpHID.SSpHIDInData ZS600_SQL_Spmhypl0INDATA = getSSpHID().refSpHIDInData();
		// The config id is read before the action is checked, but only the open step uses it.
		StringField ZS600_CONFIG_ID = ZS600_SQL_Spmhypl0INDATA.refMeterConfigId();
		if (ZSQLN_sql_action.isActionOpen()) {
			// One history row can have several events, so the fetch returns one row for each event
			// sequence number.
			bbsr1sspmhidcsr = createCursor(getSSpHID().refSqlName(), "              SELECT        SPH.SP_MTR_HIST_ID,        SPE.SEQNO,        SPE.SP_MTR_EVT_FLG     FROM        CI_SP_MTR_HIST SPH,        CI_SP_MTR_EVT SPE     WHERE        SPH.MTR_CONFIG_ID =             :S-SPMHID-IN-DATA.MTR-CONFIG-ID         AND SPH.REMOVAL_MR_ID =             :S-SPMHID-IN-DATA.REMOVAL-MR-ID         AND SPH.SP_ID =             :S-SPMHID-IN-DATA.SP-ID         AND SPE.SP_MTR_HIST_ID =             SPH.SP_MTR_HIST_ID");
			bbsr1sspmhidcsr.bind("S-SPMHID-IN-DATA.MTR-CONFIG-ID", ZS600_CONFIG_ID);
			bbsr1sspmhidcsr.bind("S-SPMHID-IN-DATA.SP-ID", ZS600_SQL_Spmhypl0INDATA.refSPId());
			bbsr1sspmhidcsr.bind("S-SPMHID-IN-DATA.REMOVAL-MR-ID", ZS600_SQL_Spmhypl0INDATA.refRemMRId());
			bbsr1sspmhidcsr.open();
		} else if (ZSQLN_sql_action.isActionFetch()) {
			bbsr1sspmhidcsr.fetchRow();
			SSpHID.SSpHIDOutData ZS600_SQL_Spmhypl0OUTDT = getSSpHID().refSpHIDOutData();
			bbsr1sspmhidcsr.getColumn(1, ZS600_SQL_Spmhypl0OUTDT.refSPMeterHistId());
			bbsr1sspmhidcsr.getColumn(2, ZS600_SQL_Spmhypl0OUTDT.refSeqNo());
			bbsr1sspmhidcsr.getColumn(3, ZS600_SQL_Spmhypl0OUTDT.refSPMeterEvtFlg());
		} else if (ZSQLN_sql_action.isActionClose()) {
			if (bbsr1sspmhidcsr!=null){
				bbsr1sspmhidcsr.close();
			}
			bbsr1sspmhidcsr=null;
		} else {
			getSubSystemMessageNumber().setCommSqlStmtInv();
		}
		logger.info("$$*** IN END perform_ZS600_SETUP_SQL_S_SPMHID****");
	}    
}
