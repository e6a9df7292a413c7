package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.sql.SQLUpdate;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.sql.VarCharBindableGroup;
import com.norritec.base.api.program.standard.SubprogramCICZBTCR;
import com.norritec.base.api.program.standard.SubprogramCICZCLCR;
import com.norritec.base.api.program.standard.SubprogramCICZCLRM;
import com.norritec.base.api.program.standard.SubprogramCICZCLSN;
import com.norritec.base.api.program.standard.SubprogramCICZLOGM;
import com.norritec.base.api.program.standard.SubprogramCICZRLCR;
import com.norritec.base.api.program.standard.SubprogramCICZSQLE;
import com.norritec.base.api.program.standard.SubprogramCICZSTRE;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZCLSDFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.ccb.domain.payment.data.FieldCICPDCS8;
import com.norritec.ccb.domain.payment.data.FieldCICPPCH8;

/**
 * SQL setup routines for the payment tender exception, account lookup, and tender status
 * characteristic cursors, plus the thin wrappers that forward to the common batch, message,
 * cursor and SQL subprograms.
 */

abstract public class ProgramCMPPUPLB
extends AbstractLoggingProgram
implements
    ProgramStringLen,
    BatchProgramCrsCls{

    /**
     * Held between calls. It is created on open, read on fetch, and set back to null on close.
     */
    private SQLCursor uplbstndrstchcsr;

    /**
     * Inserts one tender exception row into CI_TNDR_ST_EXCP. The VC groups carry a length as well
     * as a value, so the message, call sequence and transmit id lengths are set here before
     * binding.
     */
    protected void perform_ZS520_SETUP_SQL_I_TNDREXC() {
        ITndrexc.ITndrexcInData iTndrexcInData = getITndrexc().refITndrexcInData();
        VarCharBindableGroup callSeqVc = iTndrexcInData.refCallSeqVc();
        VarCharBindableGroup expMsgVc = iTndrexcInData.refExpMsgVc();
        VarCharBindableGroup extTransmitIdVc = iTndrexcInData.refExtTransmitIdVc();
        StringField expMsg = expMsgVc.refValue();
        // The CLSD work area is shared. vcData and vcLen are reused for each value measured below,
        // so each result must be copied out before the next value is loaded.
        StringField vcData = getCLSD().refZclsd().refVcData();
        vcData.setValue(expMsg);
        RecordCICZCLSDFragment.Zclsd.OptionLenNumberField optionLen = getCLSD().refZclsd().refOptionLen();
        optionLen.setOptionLong();
        SubprogramCICZCLSN.invoke(this);
        NumberField expMsgLen = expMsgVc.refLength();
        NumberField vcLen = getCLSD().refZclsd().refVcLen();
        // Copy the length out now, because the next CLSN call overwrites vcLen with the call
        // sequence length.
        expMsgLen.setValue(vcLen);
        StringField callSeq = callSeqVc.refValue();
        vcData.setValue(callSeq);
        // The option is set again so the second call does not depend on what the first call left
        // in optionLen.
        optionLen.setOptionLong();
        SubprogramCICZCLSN.invoke(this);
        NumberField callSeqLen = callSeqVc.refLength();
        callSeqLen.setValue(vcLen);
        NullIndicator iTndrexcIndCreDttm = getIndVars().refITndrexcIndCreDttm();
        StringField creDttm = iTndrexcInData.refCreDttm();
        // A blank creation timestamp is inserted as NULL through this indicator rather than as
        // spaces.
        if (creDttm.isSpaces()) {
        iTndrexcIndCreDttm.setIndNull();
        } else {
            iTndrexcIndCreDttm.setIndOk();
        }
        StringField extTransmitId = extTransmitIdVc.refValue();
        // Trim trailing spaces to get the varchar length
        vcLen.setValue(extTransmitId.getLength());
        // Stops at 1, so an all-blank id gets length 1, never 0. For example, a 10-character field
        // holding "AB12" followed by six spaces ends with vcLen 4. vcLen here is the shared CLSD
        // length, reused as the counter.
        while  (!vcLen.equalTo(1L) &&
        (extTransmitId.subpart(vcLen, 1).isSpaces())){
            vcLen.decrement();
        }
        NumberField extTransmitIdLen = extTransmitIdVc.refLength();
        extTransmitIdLen.setValue(vcLen);
        NumberField messageCatNbr = iTndrexcInData.refMessageCatNbr();
        NumberField messageNbr = iTndrexcInData.refMessageNbr();
        StringField extBatchId = iTndrexcInData.refExtBatchId();
        StringField extReferenceId = iTndrexcInData.refExtReferenceId();
        StringField extSourceId = iTndrexcInData.refExtSourceId();
        StringField userId = iTndrexcInData.refUserId();
        VarCharBindableGroup messageParm4Vc = iTndrexcInData.refMessageParm4Vc();
        VarCharBindableGroup messageParm5Vc = iTndrexcInData.refMessageParm5Vc();
        // MESSAGE_PARM1 to 3 repeat the source, transmit and batch ids. PARM6 to 9, REVIEW_USER_ID
        // and COMMENTS are inserted as a single space, and REVIEW_COMP as 'N'. EXT-SOURCE-ID and
        // EXT-BATCH-ID appear twice in the text but are bound once by name below.
        SQLUpdate updateSQL = createUpdate(getITndrexc().refSqlName(),
            "                INSERT INTO" +
            "                  CI_TNDR_ST_EXCP" +
            "                (" +
            "                  EXT_SOURCE_ID," +
            "                  EXT_TRANSMIT_ID," +
            "                  EXT_BATCH_ID," +
            "                  EXT_REFERENCE_ID," +
            "                  MESSAGE_CAT_NBR," +
            "                  MESSAGE_NBR," +
            "                  EXP_MSG," +
            "                  MESSAGE_PARM1," +
            "                  MESSAGE_PARM2," +
            "                  MESSAGE_PARM3," +
            "                  MESSAGE_PARM4," +
            "                  MESSAGE_PARM5," +
            "                  MESSAGE_PARM6," +
            "                  MESSAGE_PARM7," +
            "                  MESSAGE_PARM8," +
            "                  MESSAGE_PARM9," +
            "                  CALL_SEQ," +
            "                  USER_ID," +
            "                  CRE_DTTM," +
            "                  REVIEW_COMP," +
            "                  REVIEW_USER_ID," +
            "                  COMMENTS)" +
            "                VALUES" +
            "                  (:I-TNDREXC-IN-DATA.EXT-SOURCE-ID," +
            "                  :I-TNDREXC-IN-DATA.EXT-TRANSMIT-ID-VC," +
            "                  :I-TNDREXC-IN-DATA.EXT-BATCH-ID," +
            "                  :I-TNDREXC-IN-DATA.EXT-REFERENCE-ID," +
            "                  :I-TNDREXC-IN-DATA.MESSAGE-CAT-NBR," +
            "                  :I-TNDREXC-IN-DATA.MESSAGE-NBR," +
            "                  :I-TNDREXC-IN-DATA.EXP-MSG-VC," +
            "                  :I-TNDREXC-IN-DATA.EXT-SOURCE-ID," +
            "                  :I-TNDREXC-IN-DATA.EXT-TRANSMIT-ID," +
            "                  :I-TNDREXC-IN-DATA.EXT-BATCH-ID," +
            "                  :I-TNDREXC-IN-DATA.MESSAGE-PARM4-VC," +
            "                  :I-TNDREXC-IN-DATA.MESSAGE-PARM5-VC," +
            "                  ' '," +
            "                  ' '," +
            "                  ' '," +
            "                  ' '," +
            "                  :I-TNDREXC-IN-DATA.CALL-SEQ-VC," +
            "                  :I-TNDREXC-IN-DATA.USER-ID," +
            "                  :I-TNDREXC-IN-DATA.CRE-DTTM," +
            "                  'N'," +
            "                  ' '," +
            "                  ' ')");
        //Bind variables
        updateSQL.bind("I-TNDREXC-IN-DATA.EXT-SOURCE-ID", extSourceId);
        updateSQL.bind("I-TNDREXC-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVc);
        updateSQL.bind("I-TNDREXC-IN-DATA.EXT-BATCH-ID", extBatchId);
        updateSQL.bind("I-TNDREXC-IN-DATA.EXT-REFERENCE-ID", extReferenceId);
        updateSQL.bind("I-TNDREXC-IN-DATA.MESSAGE-CAT-NBR", messageCatNbr);
        updateSQL.bind("I-TNDREXC-IN-DATA.MESSAGE-NBR", messageNbr);
        updateSQL.bind("I-TNDREXC-IN-DATA.EXP-MSG-VC", expMsgVc);
        // The fixed-width transmit id feeds MESSAGE_PARM2, while the trimmed VC form goes to
        // EXT_TRANSMIT_ID, so both binds are needed.
        updateSQL.bind("I-TNDREXC-IN-DATA.EXT-TRANSMIT-ID", extTransmitId);
        updateSQL.bind("I-TNDREXC-IN-DATA.MESSAGE-PARM4-VC", messageParm4Vc);
        updateSQL.bind("I-TNDREXC-IN-DATA.MESSAGE-PARM5-VC", messageParm5Vc);
        updateSQL.bind("I-TNDREXC-IN-DATA.CALL-SEQ-VC", callSeqVc);
        updateSQL.bind("I-TNDREXC-IN-DATA.USER-ID", userId);
        updateSQL.bind("I-TNDREXC-IN-DATA.CRE-DTTM", creDttm, getIndVars().refITndrexcIndCreDttm());
        updateSQL.execute();
    }

    /**
     * Sets CNTX to 'X' when the given customer id is a non-blank OLD_ACCT_ID shared by at least
     * two different accounts. DISTINCT keeps the result to one row at most.
     */
    protected void perform_ZS530_SETUP_SQL_S_CNTOACCT() {
        NumberField vcLen = getCLSD().refZclsd().refVcLen();
        StringField vcData = getCLSD().refZclsd().refVcData();
        // Unlike ZS520, this routine clears the shared CLSD fields before loading its value, and
        // it measures with the description option rather than the long one.
        vcData.initialize();
        vcLen.initialize();
        VarCharBindableGroup custIdVc = getSCntoacct().refSCntoacctInData().refCustIdVc();
        StringField custId = custIdVc.refValue();
        vcData.setValue(custId);
        RecordCICZCLSDFragment.Zclsd.OptionLenNumberField optionLen = getCLSD().refZclsd().refOptionLen();
        optionLen.setOptionDescr();
        SubprogramCICZCLSN.invoke(this);
        NumberField custIdLen = custIdVc.refLength();
        custIdLen.setValue(vcLen);
        StringField cntx = getSCntoacct().refSCntoacctOutData().refCntx();
        SingleSelect select = createSingleSelect(getSCntoacct().refSqlName(),
            "               SELECT DISTINCT 'X'" +
            "               FROM" +
            "                  CI_SA SA1," +
            "                  CI_SA SA2" +
            "              WHERE" +
            "                  SA1.OLD_ACCT_ID = :S-CNTOACCT-IN-DATA.CUST-ID-VC" +
            "              AND SA1.OLD_ACCT_ID <> ' '" +
            "              AND SA2.OLD_ACCT_ID <> ' '" +
            "              AND SA2.OLD_ACCT_ID = SA1.OLD_ACCT_ID" +
            "              AND SA1.ACCT_ID <> SA2.ACCT_ID");
        //Bind variables
        select.bind("S-CNTOACCT-IN-DATA.CUST-ID-VC", custIdVc);
        select.executeSelect();
        select.getColumn(1, cntx);
    }

    /**
     * Sets OLD_ACCT to 'X' when a deposit control in the given staging status has a tender in
     * staging status '10' meeting two conditions. Its customer id is not an existing ACCT_ID, and
     * after RTRIM it matches a non-blank OLD_ACCT_ID held by two different accounts. Only the SA1
     * account of the pair must fall in the bound range.
     */
    protected void perform_ZS540_SETUP_SQL_S_OACPTND() {
        SOacptnd.SOacptndInData sOacptndInData = getSOacptnd().refSOacptndInData();
        FieldCICPDCS8 depCtlStgStFlg = sOacptndInData.refDepCtlStgStFlg();
        StringField acctIdHigh = sOacptndInData.refAcctIdHigh();
        StringField acctIdLow = sOacptndInData.refAcctIdLow();
        StringField oldAcct = getSOacptnd().refSOacptndOutData().refOldAcct();
        // BETWEEN is inclusive at both ends, so ACCT-ID-LOW and ACCT-ID-HIGH themselves match.
        SingleSelect select = createSingleSelect(getSOacptnd().refSqlName(),
            "             SELECT" +
            "                'X'" +
            "             FROM" +
            "                CI_DEP_CTL_ST DEPCTLST" +
            "             WHERE EXISTS" +
            "              (SELECT 'X'" +
            "               FROM" +
            "                    CI_PAY_TNDR_ST TNDRST," +
            "                    CI_SA SA1," +
            "                    CI_SA SA2" +
            "               WHERE" +
            "                     SA1.OLD_ACCT_ID =" +
            "                          RTRIM(TNDRST.CUST_ID)" +
            "                  AND SA1.OLD_ACCT_ID = SA2.OLD_ACCT_ID" +
            "                 AND SA1.ACCT_ID <> SA2.ACCT_ID" +
            "                 AND SA1.OLD_ACCT_ID <> ' '" +
            "                 AND SA2.OLD_ACCT_ID <> ' '" +
            "                 AND TNDRST.PAY_TND_STG_ST_FLG = '10'" +
            "                 AND SA1.ACCT_ID BETWEEN" +
            "                                  :S-OACPTND-IN-DATA.ACCT-ID-LOW" +
            "                              AND :S-OACPTND-IN-DATA.ACCT-ID-HIGH" +
            "                 AND NOT EXISTS (" +
            "                       SELECT 'X'" +
            "                       FROM" +
            "                          CI_ACCT ACCT" +
            "                       WHERE" +
            "                          ACCT.ACCT_ID = TNDRST.CUST_ID)" +
            "                 AND DEPCTLST.DEP_CTL_STG_ST_FLG =" +
            "                         :S-OACPTND-IN-DATA.DEP-CTL-STG-ST-FLG" +
            "                 AND TNDRST.EXT_SOURCE_ID =" +
            "                         DEPCTLST.EXT_SOURCE_ID" +
            "                 AND TNDRST.EXT_TRANSMIT_ID =" +
            "                         DEPCTLST.EXT_TRANSMIT_ID)");
        //Bind variables
        select.bind("S-OACPTND-IN-DATA.ACCT-ID-LOW", acctIdLow);
        select.bind("S-OACPTND-IN-DATA.ACCT-ID-HIGH", acctIdHigh);
        select.bind("S-OACPTND-IN-DATA.DEP-CTL-STG-ST-FLG", depCtlStgStFlg);
        select.executeSelect();
        select.getColumn(1, oldAcct);
    }

    /**
     * Opens, fetches or closes the tender status characteristic cursor according to the action in
     * ZSQLN. Any other action sets the invalid SQL statement message number.
     */
    protected void perform_ZS550_SETUP_SQL_S_TNDRSTCH() {
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = getZSQLN().refSqlInfo().refSqlAction();
        if (sqlAction.isActionOpen()) {
            STndrstch.STndrstchInData sTndrstchInData = getSTndrstch().refSTndrstchInData();
            VarCharBindableGroup extTransmitIdVcOfSTndrstchInDataOfSTndrstch = sTndrstchInData.refExtTransmitIdVc();
            NumberField vcLen = getCLSD().refZclsd().refVcLen();
            StringField extTransmitIdOfSTndrstchInDataOfSTndrstch = extTransmitIdVcOfSTndrstchInDataOfSTndrstch.refValue();
            // Trim trailing spaces to get the varchar length
            vcLen.setValue(extTransmitIdOfSTndrstchInDataOfSTndrstch.getLength());
            // Same trailing-space trim as in ZS520, so an all-blank transmit id binds with length
            // 1.
            while  (!vcLen.equalTo(1L) &&
            (extTransmitIdOfSTndrstchInDataOfSTndrstch.subpart(vcLen, 1).isSpaces())){
                vcLen.decrement();
            }
            NumberField extTransmitIdLen = extTransmitIdVcOfSTndrstchInDataOfSTndrstch.refLength();
            extTransmitIdLen.setValue(vcLen);
            FieldCICPPCH8 payCharEntFlgOfSTndrstchInDataOfSTndrstch = sTndrstchInData.refPayCharEntFlg();
            StringField extBatchIdOfSTndrstchInDataOfSTndrstch = sTndrstchInData.refExtBatchId();
            StringField extReferenceIdOfSTndrstchInDataOfSTndrstch = sTndrstchInData.refExtReferenceId();
            StringField extSourceIdOfSTndrstchInDataOfSTndrstch = sTndrstchInData.refExtSourceId();
            // The select list order fixes the getColumn indexes used on fetch. Adding or moving a
            // column means renumbering those calls.
            uplbstndrstchcsr = createCursor(getSTndrstch().refSqlName(),
                "                       SELECT" +
                "                         EXT_SOURCE_ID," +
                "                         EXT_TRANSMIT_ID," +
                "                         EXT_BATCH_ID," +
                "                         EXT_REFERENCE_ID," +
                "                         PAY_CHAR_ENT_FLG," +
                "                         CHAR_TYPE_CD," +
                "                         SEQ_NUM," +
                "                         CHAR_VAL," +
                "                         ADHOC_CHAR_VAL," +
                "                         CHAR_VAL_FK1," +
                "                         CHAR_VAL_FK2," +
                "                         CHAR_VAL_FK3," +
                "                         CHAR_VAL_FK4," +
                "                         CHAR_VAL_FK5," +
                "                         SRCH_CHAR_VAL," +
                "                         VERSION" +
                "                       FROM" +
                "                         CI_PAY_TNDR_ST_CHAR" +
                "                       WHERE" +
                "                         EXT_SOURCE_ID" +
                "                            = :S-TNDRSTCH-IN-DATA.EXT-SOURCE-ID" +
                "                         AND" +
                "                         EXT_TRANSMIT_ID" +
                "                            = :S-TNDRSTCH-IN-DATA.EXT-TRANSMIT-ID-VC" +
                "                         AND" +
                "                         EXT_BATCH_ID" +
                "                            = :S-TNDRSTCH-IN-DATA.EXT-BATCH-ID" +
                "                         AND" +
                "                         EXT_REFERENCE_ID" +
                "                            = :S-TNDRSTCH-IN-DATA.EXT-REFERENCE-ID" +
                "                         AND" +
                "                         PAY_CHAR_ENT_FLG" +
                "                            = :S-TNDRSTCH-IN-DATA.PAY-CHAR-ENT-FLG");
            //Bind variables
            uplbstndrstchcsr.bind("S-TNDRSTCH-IN-DATA.EXT-SOURCE-ID", extSourceIdOfSTndrstchInDataOfSTndrstch);
            uplbstndrstchcsr.bind("S-TNDRSTCH-IN-DATA.EXT-TRANSMIT-ID-VC", extTransmitIdVcOfSTndrstchInDataOfSTndrstch);
            uplbstndrstchcsr.bind("S-TNDRSTCH-IN-DATA.EXT-BATCH-ID", extBatchIdOfSTndrstchInDataOfSTndrstch);
            uplbstndrstchcsr.bind("S-TNDRSTCH-IN-DATA.EXT-REFERENCE-ID", extReferenceIdOfSTndrstchInDataOfSTndrstch);
            uplbstndrstchcsr.bind("S-TNDRSTCH-IN-DATA.PAY-CHAR-ENT-FLG", payCharEntFlgOfSTndrstchInDataOfSTndrstch);
            uplbstndrstchcsr.open();
        } else if (sqlAction.isActionFetch()) {
            STndrstch.STndrstchOutData sTndrstchOutData = getSTndrstch().refSTndrstchOutData();
            VarCharBindableGroup extTransmitIdVcOfSTndrstchOutDataOfSTndrstch = sTndrstchOutData.refExtTransmitIdVc();
            FieldCICPPCH8 payCharEntFlgOfSTndrstchOutDataOfSTndrstch = sTndrstchOutData.refPayCharEntFlg();
            NumberField seqNum = sTndrstchOutData.refSeqNum();
            NumberField version = sTndrstchOutData.refVersion();
            StringField adhocCharVal = sTndrstchOutData.refAdhocCharVal();
            StringField charTypeCd = sTndrstchOutData.refCharTypeCd();
            StringField charVal = sTndrstchOutData.refCharVal();
            StringField charValFk1 = sTndrstchOutData.refCharValFk1();
            StringField charValFk2 = sTndrstchOutData.refCharValFk2();
            StringField charValFk3 = sTndrstchOutData.refCharValFk3();
            StringField charValFk4 = sTndrstchOutData.refCharValFk4();
            StringField charValFk5 = sTndrstchOutData.refCharValFk5();
            StringField extBatchIdOfSTndrstchOutDataOfSTndrstch = sTndrstchOutData.refExtBatchId();
            StringField extReferenceIdOfSTndrstchOutDataOfSTndrstch = sTndrstchOutData.refExtReferenceId();
            StringField extSourceIdOfSTndrstchOutDataOfSTndrstch = sTndrstchOutData.refExtSourceId();
            StringField srchCharVal = sTndrstchOutData.refSrchCharVal();
            // Fetch needs an earlier open action, since uplbstndrstchcsr is null before open and
            // after close.
            uplbstndrstchcsr.fetchRow();
            uplbstndrstchcsr.getColumn(1, extSourceIdOfSTndrstchOutDataOfSTndrstch);
            uplbstndrstchcsr.getColumn(2, extTransmitIdVcOfSTndrstchOutDataOfSTndrstch);
            uplbstndrstchcsr.getColumn(3, extBatchIdOfSTndrstchOutDataOfSTndrstch);
            uplbstndrstchcsr.getColumn(4, extReferenceIdOfSTndrstchOutDataOfSTndrstch);
            uplbstndrstchcsr.getColumn(5, payCharEntFlgOfSTndrstchOutDataOfSTndrstch);
            uplbstndrstchcsr.getColumn(6, charTypeCd);
            uplbstndrstchcsr.getColumn(7, seqNum);
            uplbstndrstchcsr.getColumn(8, charVal);
            uplbstndrstchcsr.getColumn(9, adhocCharVal);
            uplbstndrstchcsr.getColumn(10, charValFk1);
            uplbstndrstchcsr.getColumn(11, charValFk2);
            uplbstndrstchcsr.getColumn(12, charValFk3);
            uplbstndrstchcsr.getColumn(13, charValFk4);
            uplbstndrstchcsr.getColumn(14, charValFk5);
            uplbstndrstchcsr.getColumn(15, srchCharVal);
            uplbstndrstchcsr.getColumn(16, version);
            // The fetched column fills the VC group. Its value is copied into the fixed-width
            // EXT-TRANSMIT-ID so that either field gives the same id after a fetch.
            StringField extTransmitId49 = extTransmitIdVcOfSTndrstchOutDataOfSTndrstch.refValue();
            StringField extTransmitIdOfSTndrstchOutDataOfSTndrstch = sTndrstchOutData.refExtTransmitId();
            extTransmitIdOfSTndrstchOutDataOfSTndrstch.setValue(extTransmitId49);
        } else if (sqlAction.isActionClose()) {
            // The null check lets close run when no open happened. The reset to null lets a later
            // open create a new cursor.
            if (uplbstndrstchcsr != null) {
                uplbstndrstchcsr.close();
            }
            uplbstndrstchcsr = null;
        } else {
            getSubSystemMessageNumber().setCommSqlStmtInv();
        }
    }

    /**
     * These ZB, ZM, ZC, ZI, ZZ and ZS000 routines forward to the common subprograms, passing this
     * program instance.
     */
    void perform_ZB000_GET_BATCH_RUN_PARAMETERS() {
        SubprogramCICZBTCR.perform_ZB000_GET_BATCH_RUN_PARAMETERS(this);
    }

    void perform_ZB100_START_BATCH_RUN_THREAD() {
        SubprogramCICZBTCR.perform_ZB100_START_BATCH_RUN_THREAD(this);
    }

    public void perform_ZB200_COMMIT_WORK() {
        SubprogramCICZBTCR.perform_ZB200_COMMIT_WORK(this);
    }

    void perform_ZB300_ROLLBACK_WORK() {
        SubprogramCICZBTCR.perform_ZB300_ROLLBACK_WORK(this);
    }

    public void perform_ZB310_ROLLBACK_TRANSACTION() {
        SubprogramCICZBTCR.perform_ZB310_ROLLBACK_TRANSACTION(this);
    }

    public void perform_ZB320_COMMIT_TRANSACTION() {
        SubprogramCICZBTCR.perform_ZB320_COMMIT_TRANSACTION(this);
    }

    void perform_ZB400_END_BATCH_RUN_THREAD() {
        SubprogramCICZBTCR.perform_ZB400_END_BATCH_RUN_THREAD(this);
    }

    public void perform_ZB500_CHECK_TIMEOUT() {
        SubprogramCICZBTCR.perform_ZB500_CHECK_TIMEOUT(this);
    }

    public void perform_ZB520_GET_CURRENT_DTTM() {
        SubprogramCICZBTCR.perform_ZB520_GET_CURRENT_DTTM(this);
    }

    public void perform_ZB540_SET_TIMEOUT_DTTM() {
        SubprogramCICZBTCR.perform_ZB540_SET_TIMEOUT_DTTM(this);
    }

    public void perform_ZM100_CLEAR_MESSAGE() {
        SubprogramCICZCLRM.perform_ZM100_CLEAR_MESSAGE(this);
    }

    public void perform_ZM300_CLEAR_WARNING() {
        SubprogramCICZCLRM.perform_ZM300_CLEAR_WARNING(this);
    }

    /**
     * <p>Closes the locally opened cursors.
     */

    public void perform_ZC000_CLOSE_LOCAL_CURSORS() {
        SubprogramCICZCLCR.perform_ZC000_CLOSE_LOCAL_CURSORS(this);
    }

    /**
     * <p> This method is used to release all of the locally opened cursors.
     *
     */
    protected void perform_ZI000_RELEASE_LOCAL_CURSORS() {
        SubprogramCICZRLCR.perform_ZI000_RELEASE_LOCAL_CURSORS(this);
    }

    /**
     * Logs the current message through the common log message subprogram.
     */
    public void perform_ZM000_LOG_MESSAGE() {
        SubprogramCICZLOGM.perform_ZM000_LOG_MESSAGE(this);
    }

    public void perform_ZM100_OVERRIDE_MESSAGE() {
        SubprogramCICZLOGM.perform_ZM100_OVERRIDE_MESSAGE(this);
    }

    public void perform_ZZ000_SQL_ERROR() {
        SubprogramCICZSQLE.perform_ZZ000_SQL_ERROR(this);
    }

    public void perform_ZZ888_DISPLAY_SQL_INFO() {
        SubprogramCICZSQLE.perform_ZZ888_DISPLAY_SQL_INFO(this);
    }

    public void perform_ZS000_STRING_ERROR() {
        SubprogramCICZSTRE.perform_ZS000_STRING_ERROR(this);
    }
}
