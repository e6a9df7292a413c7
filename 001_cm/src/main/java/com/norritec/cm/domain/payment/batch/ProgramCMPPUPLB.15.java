package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.sql.SQLUpdate;
import com.norritec.base.api.program.standard.SubprogramCICZEXTB;
import com.norritec.base.api.program.types.Literal;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.StringLiteral;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;
import com.norritec.ccb.domain.common.characteristicType.entity.ProgramCIPTCHER;
import com.norritec.ccb.domain.common.characteristicType.entity.ProgramCIPTCHTR;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Abstract batch base that copies payment event characteristics from the staging table
 * CM_PAY_EVT_CH_STG into CI_PAY_EVT_CHAR and sets DOC_ID on CI_PAY_EVENT. Every statement is
 * chosen by SQL name and action and run through perform_ZS000_EXEC_SQL.
 */
public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram implements ProgramStringLen, BatchProgramCrsCls {

	private final static Logger logger = LoggerFactory.getLogger(ProgramCMPPUPLB.class);
public void perform_ZZ999_EXIT_PROGRAM() {
		SubprogramCICZEXTB.perform_ZZ999_EXIT_PROGRAM(this);
	}

	/**
	 * Held as a field because open, fetch and close arrive in separate calls. It is null before
	 * the first open and again after close.
	 */
	private SQLCursor sgptchruplbcsr;
	//Constants
	protected final static StringLiteral LITERAL_TIMEOUT_ = Literal.newString(" * * *  TIMEOUT ! ! !  * * * ");
	protected final static StringLiteral LITERAL_EXT_BATCH_ID_ = Literal.newString("EXT-BATCH-ID :     ");
	protected final static StringLiteral LITERAL_Current_record_skipped_ = Literal.newString("Current record skipped ");
	protected final static StringLiteral LITERAL_EXT_SOURCE_ID_ = Literal.newString("EXT-SOURCE-ID :    ");
	protected final static StringLiteral LITERAL_EXT_TRANSMIT_ID_ = Literal.newString("EXT-TRANSMIT-ID :  ");
	protected final static StringLiteral LITERAL_TIMEOUT_OK_ = Literal.newString(" * * *  TIMEOUT OK !   * * * ");
	protected final static StringLiteral LITERAL_ROLLBACK_ = Literal.newString(" * * *  ROLLBACK ! ! !  * * * ");
	protected final static StringLiteral LITERAL_ROLLBACK_OK_ = Literal.newString(" * * *  ROLLBACK OK !   * * * ");
	protected final static StringLiteral LITERAL_COMMIT_OK_ = Literal.newString(" *** COMMIT OK *** ");
	protected final static StringLiteral LITERAL_EXT_REFERENCE_ID_ = Literal.newString("EXT-REFERENCE-ID : ");
	
	protected void perform_VA010_CHECK_PARMS()
	{
			logger.info(" IN START perform_VA010_CHECK_PARMS ");
		// Blank is checked before validity, so a missing switch raises the to-do error and not the
		// invalid-parameter error.
		if ((getWParams().refUpdtDocIdSw().isSpaces())) {
			getSubSystemMessageNumber().setCommBatchToDoErr();
			logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter("CM_UPDT_DOCID_SW")});
		}
		if ((!getWParams().refUpdtDocIdSw().isSwIsValid())) {
			getSubSystemMessageNumber().setCommonBatchParmInv();
			logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter("CM_UPDT_DOCID_SW"), new ProgramMessageParameter(getWParams().refUpdtDocIdSw())});
		}
		logger.info(" IN END perform_VA010_CHECK_PARMS ");
	}
	
	/**
	 * Driven by the status flag, which moves from Init to More to NoMore. The three blocks are
	 * separate ifs, not else-ifs. So the first call opens and also fetches the first row, and the
	 * fetch that hits end of data closes the cursor in the same call. Callers read the output only
	 * while the flag is still More.
	 */
	protected void perform_XQ010_GET_PAY_TNDR_CHAR()
	{
		logger.info(" IN START perform_XQ010_GET_PAY_TNDR_CHAR ");
		WFlags.SGptChrStatusFlgStringField sGptChrStatusFlg = (getWFlags().refSGptChrStatusFlg());
		RecordCICZSQLNFragment.SqlInfo sqlInfo = (getZSQLN().refSqlInfo());
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = (sqlInfo.refSqlAction());
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = (sqlInfo.refSqlRtncd());
		StringField errSection = (getZSQLN().refMsgInfo().refErrSection());
		if ((sGptChrStatusFlg.isSGptChrInit())) {
			sqlAction.setActionOpen();
			sqlInfo.refSqlName().setValue(getSGPTCHR().refSqlName());
			perform_ZS000_EXEC_SQL();
			// Only a clean open moves the flag to More. After a failed open it stays Init, so
			// neither the fetch nor the close block runs in this call.
			if ((sqlRtncd.isRtncdOk())) {
				sGptChrStatusFlg.setSGptChrMore();
			}
			else {
				errSection.setValue("XQ010 OPEN");
				perform_ZZ000_SQL_ERROR();
			}
		}
		if ((sGptChrStatusFlg.isSGptChrMore())) {
			(getSGPTCHR().refSGptChrOutData()).initialize();
			sqlAction.setActionFetch();
			sqlInfo.refSqlName().setValue(getSGPTCHR().refSqlName());
			perform_ZS000_EXEC_SQL();
			if ((!sqlRtncd.isRtncdOk())) {
				// End of data is the normal finish, not an error. Any other non-OK code is treated
				// as a fetch failure.
				if ((sqlRtncd.isRtncdEnd())) {
					sGptChrStatusFlg.setSGptChrNoMore();
				}
				else {
					errSection.setValue("XQ010 FETCH");
					perform_ZZ000_SQL_ERROR();
				}
			}
		}
		if ((sGptChrStatusFlg.isSGptChrNoMore())) {
			sqlAction.setActionClose();
			sqlInfo.refSqlName().setValue(getSGPTCHR().refSqlName());
			perform_ZS000_EXEC_SQL();
			if ((!sqlRtncd.isRtncdOk())) {
				errSection.setValue("XQ010 CLOSE");
				perform_ZZ000_SQL_ERROR();
			}
		}
		logger.info(" IN END perform_XQ010_GET_PAY_TNDR_CHAR ");
	}
	
	protected void perform_XQ020_INS_PAY_EVT_CHR()
	{
		logger.info(" IN START perform_XQ020_INS_PAY_EVT_CHR ");
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = (getZSQLN().refSqlInfo().refSqlAction());
		sqlAction.setActionInsert();
		RecordCICZSQLNFragment.SqlInfo sqlInfo = (getZSQLN().refSqlInfo());
		sqlInfo.refSqlName().setValue(getIPEVTCH().refSqlName());
		perform_ZS000_EXEC_SQL();
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = (sqlInfo.refSqlRtncd());
		if ((!sqlRtncd.isRtncdOk())) {
			StringField errSection = (getZSQLN().refMsgInfo().refErrSection());
			errSection.setValue("XQ020 INSERT");
			perform_ZZ000_SQL_ERROR();
		}
		logger.info(" IN END perform_XQ020_INS_PAY_EVT_CHR ");
	}
	
	protected void perform_XQ030_UPDATE_DOC_ID()
	{
		logger.info(" IN START perform_XQ030_UPDATE_DOC_ID ");
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = (getZSQLN().refSqlInfo().refSqlAction());
		sqlAction.setActionUpdate();
		RecordCICZSQLNFragment.SqlInfo sqlInfo = (getZSQLN().refSqlInfo());
		sqlInfo.refSqlName().setValue(getUDocID().refSqlName());
		perform_ZS000_EXEC_SQL();
		RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = (sqlInfo.refSqlRtncd());
		if ((!sqlRtncd.isRtncdOk())) {
			StringField errSection = (getZSQLN().refMsgInfo().refErrSection());
			errSection.setValue("U-DOCID CHANGE");
			perform_ZZ000_SQL_ERROR();
		}
		logger.info(" IN END perform_XQ030_UPDATE_DOC_ID ");
	}
	
	protected void perform_XC010_CHAR_ENTITY_ROW_MAIN()
	{
		logger.info(" IN START perform_XC010_CHAR_ENTITY_ROW_MAIN ");
		ProgramCIPTCHER.invoke(getStandardParameters(), getTCHER(), getTCHET());
		logger.info(" IN END perform_XC010_CHAR_ENTITY_ROW_MAIN ");
	}
	
	protected void perform_XC020_CHAR_TYPE_ROW_MAINT()
	{
		logger.info(" IN START perform_XC020_CHAR_TYPE_ROW_MAINT ");
		ProgramCIPTCHTR.invoke(getStandardParameters(), getTCHTR(), getTCHTT());
		RecordCICZSTATFragment.ProgramStatusStringField programStatus = (getZSTAT().refProgramStatus());
		// Stops the whole program when characteristic type maintenance reports an error status.
		if ((programStatus.isStatusError())) {
			perform_ZZ999_EXIT_PROGRAM();
		}
		logger.info(" IN END perform_XC020_CHAR_TYPE_ROW_MAINT ");
	}
	
	protected void perform_ZS550_SETUP_SQL_S_GPTCHR()
	{
		logger.info(" In perform_ZS550_SETUP_SQL_S_GPTCHR START ");
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = (getZSQLN().refSqlInfo().refSqlAction());
		if ((sqlAction.isActionOpen())) {
			logger.info(new StringBuilder(" In OPEN perform_ZS550_SETUP_SQL_S_GPTCHR START refSGptChrInData ").append(getSGPTCHR().refSGptChrInData()).toString());
			// Staging rows must match all four external ids. There is no ORDER BY, so rows come
			// back in whatever order the database returns them.
			sgptchruplbcsr = createCursor(getSGPTCHR().refSqlName(), " SELECT PS.CHAR_TYPE_CD, PS.ADHOC_CHAR_VAL, PS.SEQ_NUM FROM    CM_PAY_EVT_CH_STG PS WHERE   PS.EXT_SOURCE_ID = :S-GPTCHR-IN-DATA.EXT-SOURCE-ID   AND PS.EXT_TRANSMIT_ID = :S-GPTCHR-IN-DATA.EXT-TRANSMIT-ID   AND PS.EXT_BATCH_ID = :S-GPTCHR-IN-DATA.EXT-BATCH-ID   AND PS.EXT_REFERENCE_ID = :S-GPTCHR-IN-DATA.EXT-REFERENCE-ID  ");
			sgptchruplbcsr.bind("S-GPTCHR-IN-DATA.EXT-SOURCE-ID", getSGPTCHR().refSGptChrInData().refExtSourceId());
			sgptchruplbcsr.bind("S-GPTCHR-IN-DATA.EXT-TRANSMIT-ID", getSGPTCHR().refSGptChrInData().refExtTransmitId());
			sgptchruplbcsr.bind("S-GPTCHR-IN-DATA.EXT-BATCH-ID", getSGPTCHR().refSGptChrInData().refExtBatchId());
			sgptchruplbcsr.bind("S-GPTCHR-IN-DATA.EXT-REFERENCE-ID", getSGPTCHR().refSGptChrInData().refExtReferenceId());
			sgptchruplbcsr.open();
		}
		if ((sqlAction.isActionFetch())) {
			logger.info(" In FETCH perform_ZS550_SETUP_SQL_S_GPTCHR START ");
			// Relies on an earlier OPEN action having created the cursor in this same object.
			sgptchruplbcsr.fetchRow();
			sgptchruplbcsr.getColumn(1, getSGPTCHR().refSGptChrOutData().refCharTypeCd());
			sgptchruplbcsr.getColumn(2, getSGPTCHR().refSGptChrOutData().refAdhocCharVal());
			sgptchruplbcsr.getColumn(3, getSGPTCHR().refSGptChrOutData().refSeqNum());
		}
		if ((sqlAction.isActionClose())) {
			// The null guard makes a second close, or a close without an open, do nothing.
			if (sgptchruplbcsr != null) {
				sgptchruplbcsr.close();
				sgptchruplbcsr = null;
				logger.info(new StringBuilder(" In CLOSE perform_ZS550_SETUP_SQL_S_GPTCHR ").append(getSGPTCHR().refSGptChrOutData()).toString());
			}
		}
		else {
			getSubSystemMessageNumber().setCommSqlStmtInv();
		}
		logger.info(" In  perform_ZS550_SETUP_SQL_S_GPTCHR END ");
	}
	
	protected void perform_ZS560_SETUP_SQL_I_PEVTCH()
	{
		logger.info(new StringBuilder(" IN perform_ZS560_SETUP_SQL_I_PEVTCH START refIPevtChInData ").append(getIPEVTCH().refIPevtChInData()).toString());
		// Only the ad hoc value is carried over. CHAR_VAL, the five CHAR_VAL_FK columns and
		// SRCH_CHAR_VAL are written as a single space, and VERSION starts at 1. SEQ_NUM is taken
		// unchanged from the staging row.
		SQLUpdate preparedStatement = createUpdate(getIPEVTCH().refSqlName(), " INSERT INTO                  CI_PAY_EVT_CHAR                 (                  PAY_EVENT_ID,                  CHAR_TYPE_CD,                  SEQ_NUM,                  CHAR_VAL,                  ADHOC_CHAR_VAL,                  VERSION,                  CHAR_VAL_FK1,                  CHAR_VAL_FK2,                  CHAR_VAL_FK3,                  CHAR_VAL_FK4,                  CHAR_VAL_FK5,                  SRCH_CHAR_VAL) VALUES                   (:I-PEVTCH-IN-DATA.PAY-EVENT-ID,                  :I-PEVTCH-IN-DATA.CHAR-TYPE-CD,                  :I-PEVTCH-IN-DATA.SEQ-NUM,                  ' ',                  :I-PEVTCH-IN-DATA.ADHOC-CHAR-VAL,                  1,                  ' ',                  ' ',                  ' ',                  ' ',                  ' ',                  ' ') ");
		preparedStatement.bind("I-PEVTCH-IN-DATA.PAY-EVENT-ID", getIPEVTCH().refIPevtChInData().refPayEventId());
		preparedStatement.bind("I-PEVTCH-IN-DATA.CHAR-TYPE-CD", getIPEVTCH().refIPevtChInData().refCharTypeCd());
		preparedStatement.bind("I-PEVTCH-IN-DATA.SEQ-NUM", getIPEVTCH().refIPevtChInData().refSeqNum());
		preparedStatement.bind("I-PEVTCH-IN-DATA.ADHOC-CHAR-VAL", getIPEVTCH().refIPevtChInData().refAdhocCharVal());
		preparedStatement.execute();
		logger.info(" IN perform_ZS560_SETUP_SQL_I_PEVTCH END");
	}
	
	protected void perform_ZS570_SETUP_SQL_U_DOCID()
	{
		logger.info(new StringBuilder(" IN perform_ZS570_SETUP_SQL_U_DOCID START refUDocIdInData ").append(getUDocID().refUDocIdInData()).toString());
		// Overwrites DOC_ID on the single event whose PAY_EVENT_ID matches. The statement never
		// inserts a row.
		SQLUpdate updateSQL = createUpdate(getUDocID().refSqlName(), " UPDATE CI_PAY_EVENT PE SET PE.DOC_ID = :U-DOCID-IN-DATA.DOC-ID WHERE PE.PAY_EVENT_ID = :U-DOCID-IN-DATA.PAY-EVENT-ID ");
		updateSQL.bind("U-DOCID-IN-DATA.DOC-ID", getUDocID().refUDocIdInData().refDocId());
		updateSQL.bind("U-DOCID-IN-DATA.PAY-EVENT-ID", getUDocID().refUDocIdInData().refPayEventId());
		updateSQL.execute();
		logger.info(" IN perform_ZS570_SETUP_SQL_U_DOCID END ");
	}
}
