package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.sql.SQLUpdate;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.sql.VarCharBindableGroup;
import com.norritec.base.api.program.standard.SubprogramCICZCLSN;
import com.norritec.base.api.program.standard.SubprogramCICZCRGA;
import com.norritec.base.api.program.standard.SubprogramCICZCRGD;
import com.norritec.base.api.program.standard.SubprogramCICZDBGS;
import com.norritec.base.api.program.standard.SubprogramCICZDBSE;
import com.norritec.base.api.program.standard.SubprogramCICZSRCI;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZCLSDFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;

/**
 * Central SQL dispatcher for this batch program. It routes the statement named in ZSQLN to its
 * setup method and tracks cursor slots on open and close.
 */
public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram
	implements ProgramStringLen, BatchProgramCrsCls {

	public void perform_ZS000_EXEC_SQL() {
		SubprogramCICZDBGS.invoke(this);
		RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
		// The return code is reset before dispatch, so the check after execution reflects only
		// this statement and not one run earlier.
		sqlInfo.refSqlRtncd().setRtncdOk();
		StringField sqlNameOfIExcp = getIExcp().refSqlName();
		StringField sqlNameOfITndrexc = getITndrexc().refSqlName();
		StringField sqlNameOfSAcct = getSAcct().refSqlName();
		StringField sqlNameOfSCntoacct = getSCntoacct().refSqlName();
		StringField sqlNameOfSOacct = getSOacct().refSqlName();
		StringField sqlNameOfSOacptnd = getSOacptnd().refSqlName();
		StringField sqlNameOfSPays = getSPays().refSqlName();
		StringField sqlNameOfSPaysta = getSPaysta().refSqlName();
		StringField sqlNameOfSStg1 = getSStg1().refSqlName();
		StringField sqlNameOfSStg2 = getSStg2().refSqlName();
		StringField sqlNameOfSStg3 = getSStg3().refSqlName();
		StringField sqlNameOfSSusacct = getSSusacct().refSqlName();
		StringField sqlNameOfSTndrst = getSTndrst().refSqlName();
		StringField sqlNameOfSTndrstch = getSTndrstch().refSqlName();
		StringField sqlNameOfUCstg = getUCstg().refSqlName();
		StringField sqlNameOfUEstg = getUEstg().refSqlName();
		StringField sqlNameOfUTndrst = getUTndrst().refSqlName();
		StringField sqlNameOfZsqln = sqlInfo.refSqlName();
		StringField sqlNameOfSGptChr = getSGPTCHR().refSqlName();
		StringField sqlNameOfIPevtCh = getIPEVTCH().refSqlName();
		StringField sqlNameOfuDocId = getUDocID().refSqlName();
		// The first matching name wins, so each statement name must map to exactly one branch. A
		// new statement needs a branch here and, if it is a cursor, entries in both the open and
		// close blocks.
		if (sqlNameOfZsqln.equalTo(sqlNameOfIExcp)) {
			perform_ZS400_SETUP_SQL_I_EXCP();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSAcct)) {
			perform_ZS410_SETUP_SQL_S_ACCT();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSOacct)) {
			perform_ZS420_SETUP_SQL_S_OACCT();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSPays)) {
			perform_ZS430_SETUP_SQL_S_PAYS();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSPaysta)) {
			perform_ZS440_SETUP_SQL_S_PAYSTA();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg1)) {
			perform_ZS450_SETUP_SQL_S_STG1();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg2)) {
			perform_ZS460_SETUP_SQL_S_STG2();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg3)) {
			perform_ZS470_SETUP_SQL_S_STG3();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSSusacct)) {
			perform_ZS480_SETUP_SQL_S_SUSACCT();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfUCstg)) {
			perform_ZS490_SETUP_SQL_U_CSTG();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfUEstg)) {
			perform_ZS500_SETUP_SQL_U_ESTG();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSTndrst)) {
			perform_ZS510_SETUP_SQL_S_TNDRST();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfUTndrst)) {
			perform_ZS515_SETUP_SQL_U_TNDRST();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfITndrexc)) {
			perform_ZS520_SETUP_SQL_I_TNDREXC();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSCntoacct)) {
			perform_ZS530_SETUP_SQL_S_CNTOACCT();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSOacptnd)) {
			perform_ZS540_SETUP_SQL_S_OACPTND();
		}
		else if (sqlNameOfZsqln.equalTo(sqlNameOfSTndrstch)) {
			perform_ZS550_SETUP_SQL_S_TNDRSTCH();
		} else if (sqlNameOfZsqln.equalTo(sqlNameOfSGptChr)) {
			perform_ZS550_SETUP_SQL_S_GPTCHR();
		} else if (sqlNameOfZsqln.equalTo(sqlNameOfIPevtCh)) {
			perform_ZS560_SETUP_SQL_I_PEVTCH();
		} else if (sqlNameOfZsqln.equalTo(sqlNameOfuDocId)) {
			perform_ZS570_SETUP_SQL_U_DOCID();
		}
		else {
			// A name that matches no branch is flagged as an invalid statement. The check below
			// then logs it and throws, with the name and action as message parameters.
			getSubSystemMessageNumber().setCommSqlStmtInv();
		}
		SubprogramCICZDBSE.invoke(this);
		RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
		// Either flag aborts the run. The statement name and action are passed on so the log
		// identifies which call failed.
		if (getSubSystemMessageNumber().isCommSqlStmtInv() || getSubSystemMessageNumber().isCommSqlActionInv()) {
			logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(sqlNameOfZsqln),
					new ProgramMessageParameter(sqlAction)});
		}
		SubprogramCICZSRCI.invoke(this);
		// Cursor bookkeeping happens only when the return code is still OK. A failed open records
		// no slot, and a failed close leaves the slot recorded.
		if (sqlInfo.refSqlRtncd().isRtncdOk()) {
			InlineRecordCICZLCSR.InlineSqlCursors lcsrSqlCursors = getLCSR().refSqlCursors();
			NumberField sqlCursorPays = lcsrSqlCursors.refFiller().refSqlCursorPays();
			NumberField sqlCursorStg1 = lcsrSqlCursors.refFiller().refSqlCursorStg1();
			NumberField sqlCursorStg2 = lcsrSqlCursors.refFiller().refSqlCursorStg2();
			NumberField sqlCursorStg3 = lcsrSqlCursors.refFiller().refSqlCursorStg3();
			NumberField sqlCursorTndrst = lcsrSqlCursors.refFiller().refSqlCursorTndrst();
			NumberField sqlCursorTndrstch = lcsrSqlCursors.refFiller().refSqlCursorTndrstch();
			NumberField sqlCursorsIdx = getIndexes().refSqlCursorsIdx();
			NumberField sqlCursorSGptChr = lcsrSqlCursors.refFiller().refSqlCursorGptChr();
			// Only the cursor statements are tracked here (PAYS, STG1-3, TNDRST, TNDRSTCH,
			// GPTCHR). Single selects, inserts and updates need no slot.
			if (sqlAction.isActionOpen()) {
				if (sqlNameOfZsqln.equalTo(sqlNameOfSPays)) {
					perform_ZS100_REGISTER_CURSOR();
					// The register call fills the shared index, so it must come first. The value
					// is then kept in this statement's own cursor field for the matching close.
					sqlCursorPays.setValue(sqlCursorsIdx);
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg1)) {
					perform_ZS100_REGISTER_CURSOR();
					sqlCursorStg1.setValue(sqlCursorsIdx);
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg2)) {
					perform_ZS100_REGISTER_CURSOR();
					sqlCursorStg2.setValue(sqlCursorsIdx);
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg3)) {
					perform_ZS100_REGISTER_CURSOR();
					sqlCursorStg3.setValue(sqlCursorsIdx);
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSTndrst)) {
					perform_ZS100_REGISTER_CURSOR();
					sqlCursorTndrst.setValue(sqlCursorsIdx);
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSTndrstch)) {
					perform_ZS100_REGISTER_CURSOR();
					sqlCursorTndrstch.setValue(sqlCursorsIdx);
				} 
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSGptChr)) {
					perform_ZS100_REGISTER_CURSOR();
					sqlCursorSGptChr.setValue(sqlCursorsIdx);
				}
			}
			if (sqlAction.isActionClose()) {
				if (sqlNameOfZsqln.equalTo(sqlNameOfSPays)) {
					// The slot saved at open time is copied back into the shared index before
					// unregistering, because the same index field is used for every cursor.
					// Without this, the wrong cursor's slot would be released.
					sqlCursorsIdx.setValue(sqlCursorPays);
					perform_ZS200_UNREGISTER_CURSOR();
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg1)) {
					sqlCursorsIdx.setValue(sqlCursorStg1);
					perform_ZS200_UNREGISTER_CURSOR();
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg2)) {
					sqlCursorsIdx.setValue(sqlCursorStg2);
					perform_ZS200_UNREGISTER_CURSOR();
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSStg3)) {
					sqlCursorsIdx.setValue(sqlCursorStg3);
					perform_ZS200_UNREGISTER_CURSOR();
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSTndrst)) {
					sqlCursorsIdx.setValue(sqlCursorTndrst);
					perform_ZS200_UNREGISTER_CURSOR();
				}
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSTndrstch)) {
					sqlCursorsIdx.setValue(sqlCursorTndrstch);
					perform_ZS200_UNREGISTER_CURSOR();
				} 
				else if (sqlNameOfZsqln.equalTo(sqlNameOfSGptChr)) {
					sqlCursorsIdx.setValue(sqlCursorSGptChr);
					perform_ZS200_UNREGISTER_CURSOR();
				}
			}
		}
	}

	/**
	 * Kept as a protected hook so subclasses can change cursor registration. It leaves the slot
	 * number in the shared index.
	 */
	protected void perform_ZS100_REGISTER_CURSOR() {
		SubprogramCICZCRGA.perform_ZS100_REGISTER_CURSOR(this);
	}

	/**
	 * Releases the slot currently held in the shared index, which the caller must set first.
	 */
	protected void perform_ZS200_UNREGISTER_CURSOR() {
		SubprogramCICZCRGD.perform_ZS200_UNREGISTER_CURSOR(this);
	}

	/**
	 * Builds and runs the exception insert. Each varchar column is copied into the shared CLSD
	 * buffer, CICZCLSN is invoked, and the resulting vcLen is stored as that column's bound
	 * length.
	 */
	protected void perform_ZS400_SETUP_SQL_I_EXCP() {
		IExcp.IExcpInData refIExcpInData = getIExcp().refIExcpInData();
		VarCharBindableGroup callSeqVc = refIExcpInData.refCallSeqVc();
		VarCharBindableGroup expMsgVc = refIExcpInData.refExpMsgVc();
		VarCharBindableGroup extTransmitIdVc = refIExcpInData.refExtTransmitIdVc();
		VarCharBindableGroup messageParm1Vc = refIExcpInData.refMessageParm1Vc();
		VarCharBindableGroup messageParm2Vc = refIExcpInData.refMessageParm2Vc();
		VarCharBindableGroup messageParm3Vc = refIExcpInData.refMessageParm3Vc();
		VarCharBindableGroup messageParm4Vc = refIExcpInData.refMessageParm4Vc();
		VarCharBindableGroup messageParm5Vc = refIExcpInData.refMessageParm5Vc();
		VarCharBindableGroup messageParm6Vc = refIExcpInData.refMessageParm6Vc();
		VarCharBindableGroup messageParm7Vc = refIExcpInData.refMessageParm7Vc();
		VarCharBindableGroup messageParm8Vc = refIExcpInData.refMessageParm8Vc();
		VarCharBindableGroup messageParm9Vc = refIExcpInData.refMessageParm9Vc();
		// vcData, optionLen and vcLen are shared scratch fields. Each column must set the data and
		// option before the call and copy vcLen right after, or the next column overwrites it.
		StringField expMsg = expMsgVc.refValue();
		StringField vcData = getCLSD().refZclsd().refVcData();
		vcData.setValue(expMsg);
		RecordCICZCLSDFragment.Zclsd.OptionLenNumberField optionLen = getCLSD().refZclsd().refOptionLen();
		// The message text and call sequence use the long option; the nine message parameters use
		// the descr option.
		optionLen.setOptionLong();
		SubprogramCICZCLSN.invoke(this);
		NumberField expMsgLen = expMsgVc.refLength();
		NumberField vcLen = getCLSD().refZclsd().refVcLen();
		expMsgLen.setValue(vcLen);
		StringField messageParm1 = messageParm1Vc.refValue();
		vcData.setValue(messageParm1);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm1Len = messageParm1Vc.refLength();
		messageParm1Len.setValue(vcLen);
		StringField messageParm2 = messageParm2Vc.refValue();
		vcData.setValue(messageParm2);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm2Len = messageParm2Vc.refLength();
		messageParm2Len.setValue(vcLen);
		StringField messageParm3 = messageParm3Vc.refValue();
		vcData.setValue(messageParm3);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm3Len = messageParm3Vc.refLength();
		messageParm3Len.setValue(vcLen);
		StringField messageParm4 = messageParm4Vc.refValue();
		vcData.setValue(messageParm4);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm4Len = messageParm4Vc.refLength();
		messageParm4Len.setValue(vcLen);
		StringField messageParm5 = messageParm5Vc.refValue();
		vcData.setValue(messageParm5);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm5Len = messageParm5Vc.refLength();
		messageParm5Len.setValue(vcLen);
		StringField messageParm6 = messageParm6Vc.refValue();
		vcData.setValue(messageParm6);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm6Len = messageParm6Vc.refLength();
		messageParm6Len.setValue(vcLen);
		StringField messageParm7 = messageParm7Vc.refValue();
		vcData.setValue(messageParm7);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm7Len = messageParm7Vc.refLength();
		messageParm7Len.setValue(vcLen);
		StringField messageParm8 = messageParm8Vc.refValue();
		vcData.setValue(messageParm8);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm8Len = messageParm8Vc.refLength();
		messageParm8Len.setValue(vcLen);
		StringField messageParm9 = messageParm9Vc.refValue();
		vcData.setValue(messageParm9);
		optionLen.setOptionDescr();
		SubprogramCICZCLSN.invoke(this);
		NumberField messageParm9Len = messageParm9Vc.refLength();
		messageParm9Len.setValue(vcLen);
		StringField callSeq = callSeqVc.refValue();
		vcData.setValue(callSeq);
		optionLen.setOptionLong();
		SubprogramCICZCLSN.invoke(this);
		NumberField callSeqLen = callSeqVc.refLength();
		callSeqLen.setValue(vcLen);
		NullIndicator iExcpIndCreDttm = getIndVars().refIExcpIndCreDttm();
		StringField creDttm = refIExcpInData.refCreDttm();
		// A blank timestamp is bound as SQL NULL through the indicator. Any other value is
		// inserted as given.
		if (creDttm.isSpaces()) {
			iExcpIndCreDttm.setIndNull();
		}
		else {
			iExcpIndCreDttm.setIndOk();
		}
		// The transmit id is measured by the loop below instead of CICZCLSN. vcLen can be reused
		// here because the call sequence length was already copied out.
		StringField extTransmitId = extTransmitIdVc.refValue();
		// Length of the transmit id without trailing spaces (at least 1)
		vcLen.setValue(extTransmitId.getLength());
		// subpart(vcLen, 1) is the single character at 1-based position vcLen. The loop stops at
		// position 1, so an all-space id still gets length 1. For a 10-character field holding
		// "AB" plus 8 spaces, vcLen goes from 10 down to 2.
		while (!vcLen.equalTo(1L) && extTransmitId.subpart(vcLen, 1).isSpaces()) {
			vcLen.decrement();
		}
		NumberField extTransmitIdLen = extTransmitIdVc.refLength();
		extTransmitIdLen.setValue(vcLen);
		NumberField messageCatNbr = refIExcpInData.refMessageCatNbr();
		NumberField messageNbr = refIExcpInData.refMessageNbr();
		StringField extBatchId = refIExcpInData.refExtBatchId();
		StringField extReferenceId = refIExcpInData.refExtReferenceId();
		StringField extSourceId = refIExcpInData.refExtSourceId();
		StringField userId = refIExcpInData.refUserId();
		// VERSION is always inserted as 1, REVIEW_COMP as 'N', and REVIEW_USER_ID and COMMENTS as
		// a single space. Only the bound columns vary per row.
		SQLUpdate updateSQL =
			createUpdate(getIExcp().refSqlName(),
				"               INSERT INTO                   CI_TNDR_ST_EXCP (                VERSION,                EXT_SOURCE_ID,                EXT_TRANSMIT_ID,                EXT_BATCH_ID,                EXT_REFERENCE_ID,                MESSAGE_CAT_NBR,                MESSAGE_NBR,                EXP_MSG,                MESSAGE_PARM1,                MESSAGE_PARM2,                MESSAGE_PARM3,                MESSAGE_PARM4,                MESSAGE_PARM5,                MESSAGE_PARM6,                MESSAGE_PARM7,                MESSAGE_PARM8,                MESSAGE_PARM9,                CALL_SEQ,                USER_ID,                CRE_DTTM,                REVIEW_COMP,                REVIEW_USER_ID,                COMMENTS)               VALUES                (1,                :I-EXCP-IN-DATA.EXT-SOURCE-ID,                :I-EXCP-IN-DATA.EXT-TRANSMIT-ID-VC,                :I-EXCP-IN-DATA.EXT-BATCH-ID,                :I-EXCP-IN-DATA.EXT-REFERENCE-ID,                :I-EXCP-IN-DATA.MESSAGE-CAT-NBR,                :I-EXCP-IN-DATA.MESSAGE-NBR,                :I-EXCP-IN-DATA.EXP-MSG-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM1-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM2-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM3-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM4-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM5-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM6-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM7-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM8-VC,                :I-EXCP-IN-DATA.MESSAGE-PARM9-VC,                :I-EXCP-IN-DATA.CALL-SEQ-VC,                :I-EXCP-IN-DATA.USER-ID,                :I-EXCP-IN-DATA.CRE-DTTM,                'N',                ' ',                ' ')");
		updateSQL.bind("I-EXCP-IN-DATA.EXT-SOURCE-ID", extSourceId);
		// The varchar groups are bound whole, so each group's length set above decides how many
		// characters are sent.
		updateSQL.bind("I-EXCP-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVc);
		updateSQL.bind("I-EXCP-IN-DATA.EXT-BATCH-ID", extBatchId);
		updateSQL.bind("I-EXCP-IN-DATA.EXT-REFERENCE-ID", extReferenceId);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-CAT-NBR", messageCatNbr);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-NBR", messageNbr);
		updateSQL.bind("I-EXCP-IN-DATA.EXP-MSG-VC", expMsgVc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM1-VC", messageParm1Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM2-VC", messageParm2Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM3-VC", messageParm3Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM4-VC", messageParm4Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM5-VC", messageParm5Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM6-VC", messageParm6Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM7-VC", messageParm7Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM8-VC", messageParm8Vc);
		updateSQL.bind("I-EXCP-IN-DATA.MESSAGE-PARM9-VC", messageParm9Vc);
		updateSQL.bind("I-EXCP-IN-DATA.CALL-SEQ-VC", callSeqVc);
		updateSQL.bind("I-EXCP-IN-DATA.USER-ID", userId);
		// Bound with its null indicator, so the value set above decides whether CRE_DTTM is NULL.
		updateSQL.bind("I-EXCP-IN-DATA.CRE-DTTM", creDttm, getIndVars().refIExcpIndCreDttm());
		updateSQL.execute();
	}

	/**
	 * Single-row select that fills ACCT_ID and CURRENCY_CD in the out-data from the value in the
	 * in-data.
	 */
	protected void perform_ZS410_SETUP_SQL_S_ACCT() {
		StringField acctId = getSAcct().refSAcctOutData().refAcctId();
		StringField currencyCd = getSAcct().refSAcctOutData().refCurrencyCd();
		StringField custId = getSAcct().refSAcctInData().refCustId();
		SingleSelect select =
			createSingleSelect(getSAcct().refSqlName(),
				"                       SELECT                        ACCT_ID,                        CURRENCY_CD                       FROM                           CI_ACCT                       WHERE                        ACCT_ID = :S-ACCT-IN-DATA.CUST-ID");
		select.bind("S-ACCT-IN-DATA.CUST-ID", custId);
		select.executeSelect();
		// Columns are read by 1-based position in SELECT order. Reordering the select list means
		// changing these indexes too.
		select.getColumn(1, acctId);
		select.getColumn(2, currencyCd);
	}

}
