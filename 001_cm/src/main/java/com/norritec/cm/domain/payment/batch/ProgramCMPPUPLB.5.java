package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.Displayer;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.Literal;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.StringLiteral;
import com.norritec.base.domain.common.data.RecordCICZBTCHFragment;
import com.norritec.base.domain.common.data.RecordCICZBTPNFragment;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSBRNFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.payment.common.ProgramCIPPUPSN;
import com.norritec.ccb.domain.payment.data.FieldCICPDCS8;
import com.norritec.ccb.domain.payment.data.FieldCICPPTS8;
import com.norritec.shared.common.ApplicationError;

/**
 * Batch program that uploads payment tenders from the staging tables.
 */
public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram
    implements
        ProgramStringLen,
    	BatchProgramCrsCls {

    /**
     * Trace banners are displayed only when the standard-out trace switch is on.
     */
    protected static final StringLiteral LITERAL_TIMEOUT_ = Literal.newString( " * * *  TIMEOUT ! ! !  * * * " ); //$NON-NLS-1$
    protected static final StringLiteral LITERAL_Current_record_skipped_ = Literal.newString( "Current record skipped " ); //$NON-NLS-1$
    protected static final StringLiteral LITERAL_TIMEOUT_OK_ = Literal.newString( " * * *  TIMEOUT OK !   * * * " ); //$NON-NLS-1$
    protected static final StringLiteral LITERAL_ROLLBACK_ = Literal.newString( " * * *  ROLLBACK ! ! !  * * * " ); //$NON-NLS-1$
    protected static final StringLiteral LITERAL_ROLLBACK_OK_ = Literal.newString( " * * *  ROLLBACK OK !   * * * " ); //$NON-NLS-1$
    protected static final StringLiteral LITERAL_COMMIT_OK_ = Literal.newString( " *** COMMIT OK *** " ); //$NON-NLS-1$
    
    protected void perform_DE000_START_RESTART_BATCH_RUN () {

        getZSBRN().initialize();
        RecordCICZBTPNFragment.OutputWrk outputWrkOfZbtpn = getZBTPN().refOutputWrk();

        RecordCICZSBRNFragment.InputWrk inputWrk = getZSBRN().refInputWrk();
        RecordCICZSBRNFragment.InputWrk.RunStatusMsgsetNumberField runStatusMsgset = inputWrk.refRunStatusMsgset();

        runStatusMsgset.setMsgsetDefault();
        RecordCICZSBRNFragment.InputWrk.RunStatusMsgidNumberField runStatusMsgid = inputWrk.refRunStatusMsgid();

        runStatusMsgid.setSbrnStartOfThread();

        NumberField batchThreadNbrOfZbtpn = outputWrkOfZbtpn.refBatchThreadNbr();
        StringField messageParm1 = inputWrk.refMessageParm1();

        messageParm1.setValue(batchThreadNbrOfZbtpn);

        NumberField batchThreadCntOfZbtpn = outputWrkOfZbtpn.refBatchThreadCnt();
        StringField messageParm2 = inputWrk.refMessageParm2();

        messageParm2.setValue(batchThreadCntOfZbtpn);

        perform_ZB100_START_BATCH_RUN_THREAD();

        RecordCICZSBRNFragment.InputOutputWrk inputOutputWrk = getZSBRN().refInputOutputWrk();
        StringField batchBusDtOfZsbrn = inputOutputWrk.refBatchBusDt();

        // The process date is overridden only when the run supplies a non-blank business date.
        // Otherwise the existing process date is kept.
        if (!batchBusDtOfZsbrn.isSpaces()) {
            StringField processDt = getZSTAT().refProcessDttm().refProcessDt();

            processDt.setValue(batchBusDtOfZsbrn);
        }

        StringField batchBusDtOfZbtpn = outputWrkOfZbtpn.refBatchBusDt();

        // When the run's business date differs from the thread parameter date, an info message is
        // logged and committed. Parameter 1 is the thread parameter date and parameter 2 is the
        // run date.
        if (!batchBusDtOfZsbrn.equalTo(batchBusDtOfZbtpn)) {
            RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();

            messageSeverity.setSeverityInfo();
            getSubSystemMessageNumber().setBusinessDateOverride();

            RecordCICZMSGNFragment.ParmGroup parmGroup = getZMSGN().refParmGroup();
            NumberField parmCount = parmGroup.refParmCount();

            parmCount.setValue(2L);

            ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = parmGroup.refParmColl();

            parmColl.get(1).refMessageParm().setValue(batchBusDtOfZbtpn);
            parmColl.get(2).refMessageParm().setValue(batchBusDtOfZsbrn);

            perform_ZM000_LOG_MESSAGE();
            perform_ZM100_CLEAR_MESSAGE();
            perform_ZB200_COMMIT_WORK();
        }

        WWrk.TempKey tempKey = getWWrk().refTempKey();
        RecordCICZSBRNFragment.OutputWrk outputWrkOfZsbrn = getZSBRN().refOutputWrk();
        NumberField restartInstance = outputWrkOfZsbrn.refRestartInstance();
        RecordCICZBTCHFragment.RestartInfo.RestartDataStringField restartDataOfZbtch = getZBTCH().refRestartInfo()
                .refRestartData();
        StringField mainUploadFlgOfWWrk = tempKey.refMainUploadFlg();
        WFlags.MainUploadFlgStringField mainUploadFlgOfWFlags = getWFlags().refMainUploadFlg();

        // A non-zero restart instance means a rerun, so the saved key and upload phase are
        // restored from the restart data. A saved phase that is not a valid value restarts at the
        // account phase.
        if (!restartInstance.equalTo(0L)) {
            StringField restartDataOfZsbrn = outputWrkOfZsbrn.refRestartData();

            restartDataOfZbtch.setValue(restartDataOfZsbrn);
            tempKey.setRaw(restartDataOfZsbrn);
            mainUploadFlgOfWFlags.setValue(mainUploadFlgOfWWrk);

            if (!mainUploadFlgOfWFlags.isMainUploadIsValid()) {
                mainUploadFlgOfWFlags.setMainUploadAcct();
            }
        } else {
            // A fresh run starts at the account phase with an empty key. That state is written to
            // the restart data straight away so a failure before the first commit can still
            // restart.
            tempKey.initialize();
            mainUploadFlgOfWFlags.setMainUploadAcct();
            mainUploadFlgOfWWrk.setValue(mainUploadFlgOfWFlags);
            restartDataOfZbtch.setRaw(tempKey);
        }

        NumberField acctIdLowN = getBSAB().refWHlKey().refAcctIdLowN();
        NumberField batchThreadCntOfZsbrn = inputOutputWrk.refBatchThreadCnt();
        NumberField batchThreadNbrOfZsbrn = inputWrk.refBatchThreadNbr();
        NumberField maxRecCnt = getWLit().refMaxRecCnt();

        // Splits the key space evenly across threads, and thread numbers start at 1. For example,
        // with max record count 99 and 4 threads, thread 1 gets 0 to 24, thread 2 gets 25 to 49
        // and thread 4 gets 75 to 99. When the divisions are exact, each high bound is one below
        // the next thread's low bound, so the ranges neither overlap nor leave gaps.
        acctIdLowN.setValue(maxRecCnt.add(1L).multiply(batchThreadNbrOfZsbrn.subtract(1L)).divide(
                batchThreadCntOfZsbrn));

        NumberField acctIdHighN = getBSAB().refWHlKey().refAcctIdHighN();

        acctIdHighN.setValue(maxRecCnt.add(1L).multiply(batchThreadNbrOfZsbrn).divide(
                batchThreadCntOfZsbrn).subtract(1L));
    }

    protected void perform_EA000_MAIN_PROC () {

        NumberField errorCnt = getZBTCH().refErrorCnt();
        NumberField procCnt = getZBTCH().refProcCnt();
        NumberField tempProcCnt = getZBTCH().refTempProcCnt();

        // Counters and the timeout stamp are cleared before the first timeout check, so that check
        // starts a fresh timeout window.
        tempProcCnt.setToZero();
        procCnt.setToZero();
        errorCnt.setToZero();
        getZBTCH().refTimeoutDttm().rawSetSpaces();
        perform_ZB500_CHECK_TIMEOUT();

        perform_FA000_PROCESS_CONTROL_RECORDS();
        WFlags.MainUploadFlgStringField mainUploadFlg = getWFlags().refMainUploadFlg();

        // The phases run in a fixed order: account, then old account, then suspense, then no more.
        // A restart resumes at the saved phase and skips the ones before it.
        while (!mainUploadFlg.isMainUploadNoMore()) {
            if (mainUploadFlg.isMainUploadAcct()) {
                perform_GA000_UPLOAD_TENDERS();
                mainUploadFlg.setMainUploadOldAcct();
            } else if (mainUploadFlg.isMainUploadOldAcct()) {
                perform_LA000_CHECK_FOR_OLD_ACCT();

                StringField oldAcct = getSOacptnd().refSOacptndOutData().refOldAcct();

                // Duplicate old-account processing runs only when the check returned a non-blank
                // old account.
                if (!oldAcct.isSpaces()) {
                    perform_LA100_PROCESS_DUP_OLD_ACCT();
                }

                perform_GA000_UPLOAD_TENDERS();
                mainUploadFlg.setMainUploadSusAcct();
            } else if (mainUploadFlg.isMainUploadSusAcct()) {
                NumberField batchThreadNbr = getZSBRN().refInputWrk().refBatchThreadNbr();

                // The suspense statement has no key range. Running it only on thread 1 keeps the
                // same rows from being picked up by every thread.
                if (batchThreadNbr.equalTo(1L)) {
                    perform_GA000_UPLOAD_TENDERS();
                }

                mainUploadFlg.setMainUploadNoMore();
            }
        }

        // The final key is saved as restart data and committed, so a rerun after this point finds
        // nothing left to redo.
        getZBTCH().refRestartInfo().refRestartData().setValue(getWWrk().refCurrentKey());
        perform_ZB200_COMMIT_WORK();

        StringField wTblUpd = getWWrk().refWTblUpd();

        // Control records are completed only when the table-update indicator is not "Y".
        if (!wTblUpd.equalTo("Y") ) { //$NON-NLS-1$  
            perform_HA000_COMPLETE_CONTROL_RECORDS();
        }
    }

    protected void perform_FA000_PROCESS_CONTROL_RECORDS () {

        try {
            ProgramCIPPUPSN.invoke(getStandardParameters(), getZSBRN());
        } catch (ApplicationError exc) {
            // Any error from the control-record step is logged as severe, and the program ends
            // without uploading.
            processError(exc);

            RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();

            messageSeverity.setSeveritySevere();
            perform_ZM000_LOG_MESSAGE();
            perform_ZZ999_EXIT_PROGRAM();
        }
    }

    protected void perform_GA000_UPLOAD_TENDERS () {

        WWrk.TempKey tempKey = getWWrk().refTempKey();
        StringField mainUploadFlgOfWWrk = tempKey.refMainUploadFlg();
        WFlags.MainUploadFlgStringField mainUploadFlgOfWFlags = getWFlags().refMainUploadFlg();

        // The current phase is stored in the key so restart data written later in this phase
        // records which phase to resume.
        mainUploadFlgOfWWrk.setValue(mainUploadFlgOfWFlags);

        RecordCICZBTCHFragment.MoreToProcessFlgStringField moreToProcessFlg = getZBTCH().refMoreToProcessFlg();

        moreToProcessFlg.setMoreToProcess();

        // Each pass of the outer loop is one unit of work. Resetting the cursor state to init
        // makes the next pass reopen the statement after a rollback or timeout.
        while (!moreToProcessFlg.isNoMoreToProcess()) {
            WFlags.SMainStatusFlgStringField sMainStatusFlg = getWFlags().refSMainStatusFlg();

            sMainStatusFlg.setSMainInit();
            RecordCICZBTCHFragment.TransactionFlgStringField transactionFlg = getZBTCH().refTransactionFlg();

            transactionFlg.setReadyToWork();

            YesNoStringField trcStdoutSw = getZSTAT().refTrcStdoutSw();

            while (!moreToProcessFlg.isNoMoreToProcess() && !transactionFlg.isReadyToRollback() &&
                    !transactionFlg.isReadyToTimeout()) {
                perform_GB000_GET_NEXT_ROW();
                if (sMainStatusFlg.isSMainMore()) {
                    SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();

                    sMainOutData.moveCorresponding(null, tempKey, null);

                    StringField currentKey = getWWrk().refCurrentKey();
                    StringField tempKeyR = getWWrk().refTempKeyR();

                    currentKey.setValue(tempKeyR);

                    StringField skipKey = getWWrk().refSkipKey();

                    // A record matching the skip key is passed over once. The skip key is then
                    // blanked, and restart data moves past the record and is committed, so a rerun
                    // does not stop on it again.
                    if (currentKey.equalTo(skipKey)) {
                        /**
                         * The current record matches the skip key, so it is skipped,
                         * but the restart info must still be updated and committed.
                         */
                        if (trcStdoutSw.isSwYes()) {
                            Displayer displayer = createDisplayer();

                            displayer.addInput(LITERAL_Current_record_skipped_);
                            displayer.display();
                        }

                        skipKey.setToSpaces();

                        sMainOutData.moveCorresponding(null, tempKey, null);
                        getZBTCH().refRestartInfo().refRestartData().setValue(tempKeyR);

                        perform_ZB200_COMMIT_WORK();
                        if (trcStdoutSw.isSwYes()) {
                            Displayer displayer = createDisplayer();

                            displayer.addInput(LITERAL_COMMIT_OK_);
                            displayer.display();
                        }

                        perform_ZB500_CHECK_TIMEOUT();

                        continue;
                    }

                    StringField accountingDt = sMainOutData.refAccountingDt();
                    StringField processDt = getZSTAT().refProcessDttm().refProcessDt();

                    // Rows dated after the process date are read but left unprocessed. They remain
                    // in staging for a later run.
                    if (accountingDt.lessThanOrEqualTo(processDt)) {
                        perform_GC000_MAIN_STAGE_UP();
                    }
                } else {
                    moreToProcessFlg.setNoMoreToProcess();
                }
            }

            if (transactionFlg.isReadyToRollback()) {
                if (trcStdoutSw.isSwYes()) {
                    Displayer displayer = createDisplayer();

                    displayer.addInput(LITERAL_ROLLBACK_);
                    displayer.display();
                }

                // After a rollback the cursors are released rather than closed. After a timeout
                // they are closed. In both cases the outer loop then reopens from the last
                // committed restart point.
                perform_ZB300_ROLLBACK_WORK();
                if (trcStdoutSw.isSwYes()) {
                    Displayer displayer = createDisplayer();

                    displayer.addInput(LITERAL_ROLLBACK_OK_);
                    displayer.display();
                }

                perform_ZI000_RELEASE_LOCAL_CURSORS();
                
            } else if (transactionFlg.isReadyToTimeout()) {
                if (trcStdoutSw.isSwYes()) {
                    Displayer displayer = createDisplayer();

                    displayer.addInput(LITERAL_TIMEOUT_);
                    displayer.display();
                }

                perform_ZC000_CLOSE_LOCAL_CURSORS();
                if (trcStdoutSw.isSwYes()) {
                    Displayer displayer = createDisplayer();

                    displayer.addInput(LITERAL_TIMEOUT_OK_);
                    displayer.display();
                }
            }
        }
    }

    /**
     * Reads the next staged row for the current phase as a small state machine. Init opens the
     * phase's statement, more fetches a row, and end of data closes the statement. One call can
     * open and fetch the first row, or fetch the end and close.
     */
    protected void perform_GB000_GET_NEXT_ROW () {

        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField currSqlName = getWWrk().refCurrSqlName();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        WFlags.SMainStatusFlgStringField sMainStatusFlg = getWFlags().refSMainStatusFlg();

        if (sMainStatusFlg.isSMainInit()) {
            SStg1.SStg1InData sStg1InData = getSStg1().refSStg1InData();
            StringField acctIdHighOfWHlKey = getBSAB().refWHlKey().refAcctIdHigh();
            StringField acctIdLowOfWHlKey = getBSAB().refWHlKey().refAcctIdLow();
            WFlags.MainUploadFlgStringField mainUploadFlg = getWFlags().refMainUploadFlg();

            // Each phase opens with pending tender status and in-progress deposit control status.
            // Only the account and old-account statements are limited to this thread's key range.
            if (mainUploadFlg.isMainUploadAcct()) {
                FieldCICPPTS8 payTndStgStFlgOfSStg1 = sStg1InData.refPayTndStgStFlg();

                payTndStgStFlgOfSStg1.setPayTndStgStPending();

                StringField custIdLow = sStg1InData.refCustIdLow();

                custIdLow.setValue(acctIdLowOfWHlKey);

                StringField custIdHigh = sStg1InData.refCustIdHigh();

                custIdHigh.setValue(acctIdHighOfWHlKey);

                FieldCICPDCS8 depCtlStgStFlgOfSStg1 = sStg1InData.refDepCtlStgStFlg();

                depCtlStgStFlgOfSStg1.setDepCtlStgStInprogress();
                sqlAction.setActionOpen();

                StringField sqlNameOfSStg1 = getSStg1().refSqlName();

                sqlNameOfZsqln.setValue(sqlNameOfSStg1);
                // The statement name is kept separately because the shared SQL area is reused.
                // Fetch and close need the name of the statement that was opened.
                currSqlName.setValue(sqlNameOfSStg1);
                perform_ZS000_EXEC_SQL();
                if (sqlRtncd.isRtncdOk()) {
                    sMainStatusFlg.setSMainMore();
                } else {
                    // Any open failure goes to the SQL error routine with a section label telling
                    // which statement failed.
                    errSection.setValue("GB000 STAGE 1 OPEN"); //$NON-NLS-1$
                    perform_ZZ000_SQL_ERROR();
                }
            } else if (mainUploadFlg.isMainUploadOldAcct()) {
                SStg2.SStg2InData sStg2InData = getSStg2().refSStg2InData();
                FieldCICPPTS8 payTndStgStFlgOfSStg2 = sStg2InData.refPayTndStgStFlg();

                payTndStgStFlgOfSStg2.setPayTndStgStPending();

                StringField acctIdLowOfSStg2 = sStg2InData.refAcctIdLow();

                acctIdLowOfSStg2.setValue(acctIdLowOfWHlKey);

                StringField acctIdHighOfSStg2 = sStg2InData.refAcctIdHigh();

                acctIdHighOfSStg2.setValue(acctIdHighOfWHlKey);

                FieldCICPDCS8 depCtlStgStFlgOfSStg2 = sStg2InData.refDepCtlStgStFlg();

                depCtlStgStFlgOfSStg2.setDepCtlStgStInprogress();
                sqlAction.setActionOpen();

                StringField sqlNameOfSStg2 = getSStg2().refSqlName();

                sqlNameOfZsqln.setValue(sqlNameOfSStg2);
                currSqlName.setValue(sqlNameOfSStg2);
                perform_ZS000_EXEC_SQL();
                if (sqlRtncd.isRtncdOk()) {
                    sMainStatusFlg.setSMainMore();
                } else {
                    errSection.setValue("GB000 STAGE 2 OPEN"); //$NON-NLS-1$
                    perform_ZZ000_SQL_ERROR();
                }
            } else if (mainUploadFlg.isMainUploadSusAcct()) {
                SStg3.SStg3InData sStg3InData = getSStg3().refSStg3InData();
                FieldCICPPTS8 payTndStgStFlgOfSStg3 = sStg3InData.refPayTndStgStFlg();

                payTndStgStFlgOfSStg3.setPayTndStgStPending();

                FieldCICPDCS8 depCtlStgStFlgOfSStg3 = sStg3InData.refDepCtlStgStFlg();

                depCtlStgStFlgOfSStg3.setDepCtlStgStInprogress();
                sqlAction.setActionOpen();

                StringField sqlNameOfSStg3 = getSStg3().refSqlName();

                sqlNameOfZsqln.setValue(sqlNameOfSStg3);
                currSqlName.setValue(sqlNameOfSStg3);
                perform_ZS000_EXEC_SQL();
                if (sqlRtncd.isRtncdOk()) {
                    sMainStatusFlg.setSMainMore();
                } else {
                    errSection.setValue("GB000 OPEN"); //$NON-NLS-1$
                    perform_ZZ000_SQL_ERROR();
                }
            }
        }

        if (sMainStatusFlg.isSMainMore()) {
            SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();
           
            // The output area is cleared before each fetch so values from the previous row never
            // carry over.
            sMainOutData.initialize();

            sqlAction.setActionFetch();
            sqlNameOfZsqln.setValue(currSqlName);
            perform_ZS000_EXEC_SQL();
            if (!sqlRtncd.isRtncdOk()) {
                // End of data is the only non-OK fetch result that is not an error. It switches to
                // no more, and the close then runs in this same call.
                if (sqlRtncd.isRtncdEnd()) {
                    sMainStatusFlg.setSMainNoMore();
                } else {
                    errSection.setValue("GB000 FETCH"); //$NON-NLS-1$
                    perform_ZZ000_SQL_ERROR();
                }
            }
        }

        if (sMainStatusFlg.isSMainNoMore()) {
            sqlAction.setActionClose();
            sqlNameOfZsqln.setValue(currSqlName);
            perform_ZS000_EXEC_SQL();
            if (!sqlRtncd.isRtncdOk()) {
                errSection.setValue("GB000 DISCONNECT"); //$NON-NLS-1$
                perform_ZZ000_SQL_ERROR();
            }

            // The saved name is cleared after the close, so a stale name cannot be reused by the
            // next open.
            currSqlName.initialize();
        }
    }

    /**
     * Host variables for the account-phase statement. The customer id bounds are 36 characters,
     * unlike the 10-character account bounds of the old-account statement.
     */
    public interface SStg1 extends Record {
	
	    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG1")public StringField refSqlName ();
		
	    @GroupRef(seq = 2, primaryName = "S-STG1-IN-DATA")public SStg1InData refSStg1InData ();
		

		public interface SStg1InData  extends Record {
		
	    @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)public FieldCICPPTS8 refPayTndStgStFlg ();
		
	    @StringFieldRef(seq = 2, primaryName = "CUST-ID-LOW", length = 36)public StringField refCustIdLow ();
		
	    @StringFieldRef(seq = 3, primaryName = "CUST-ID-HIGH", length = 36)public StringField refCustIdHigh ();
		
	    @StringFieldRef(seq = 4, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)public FieldCICPDCS8 refDepCtlStgStFlg ();
		}
	}

    public interface SStg2 extends Record {
	
	    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG2")public StringField refSqlName ();
		
	    @GroupRef(seq = 2, primaryName = "S-STG2-IN-DATA")public SStg2InData refSStg2InData ();
		

		public interface SStg2InData  extends Record {
		
	    @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)public FieldCICPPTS8 refPayTndStgStFlg ();
		
	    @StringFieldRef(seq = 2, primaryName = "ACCT-ID-LOW", length = 10)public StringField refAcctIdLow ();
		
	    @StringFieldRef(seq = 3, primaryName = "ACCT-ID-HIGH", length = 10)public StringField refAcctIdHigh ();
		
	    @StringFieldRef(seq = 4, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)public FieldCICPDCS8 refDepCtlStgStFlg ();
		}
	}

    /**
     * Host variables for the suspense statement. It has status flags only and no key range.
     */
    public interface SStg3 extends Record {
	
	    @StringFieldRef(seq = 1, primaryName = "SQL-NAME", length = 10, defaultValue = "S_STG3")public StringField refSqlName ();
		
	    @GroupRef(seq = 2, primaryName = "S-STG3-IN-DATA")public SStg3InData refSStg3InData ();
		

		public interface SStg3InData  extends Record {
		
	    @StringFieldRef(seq = 1, primaryName = "PAY-TND-STG-ST-FLG", length = 2)public FieldCICPPTS8 refPayTndStgStFlg ();
		
	    @StringFieldRef(seq = 2, primaryName = "DEP-CTL-STG-ST-FLG", length = 2)public FieldCICPDCS8 refDepCtlStgStFlg ();
		}
	}

}
