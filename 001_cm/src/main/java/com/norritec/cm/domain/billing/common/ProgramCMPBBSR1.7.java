package com.norritec.cm.domain.billing.common;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZDTWKFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.admin.data.FieldCICTWST8;
import com.norritec.ccb.domain.admin.data.RecordCICTFCONFragment;
import com.norritec.cm.domain.billing.data.RecordCMCBBSR1Fragment;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements
        SqlProgramCrsCls {

    // Working storage: bill generation flag and minimum days offset
    public interface WWrk extends Record {

        /**
         * Four characters. "BILL" and "BLCY" are the values this program tests and sets.
         */
        @StringFieldRef(seq = 1, primaryName = "BILL-GEN-FLG", length = 4)
        BillGenFlgStringField refBillGenFlg();

        /**
         * Signed with three digits, so the offset can range from -999 to 999 days.
         */
        @NumberFieldRef(seq = 2, primaryName = "MIN-DAYS-OFFSET", precision = 3, signed = Signed.TRUE)
        NumberField refMinDaysOffset();

        @FieldChoices
        interface BillGenFlgStringField extends StringField {
            // Flag Testers and Setters
            @StringFieldTester(values = "BILL")
            boolean isUseBill();

            @StringFieldSetter("BILL")
            void setUseBill();

            @StringFieldTester(values = "BLCY")
            boolean isUseBillCyc();

            @StringFieldSetter("BLCY")
            void setUseBillCyc();
        }
    }

    private static final Logger logger = LoggerFactory
            .getLogger(ProgramCMPBBSR1.class);

    /**
     * Picks the window of scheduled reads for the service agreement. It moves the schedule start
     * and stop dates by the configured offsets, then walks the reads to set the period end and
     * cutoff dates.
     */
    protected void perform_HC000_DETERMINE_EARLIEST_SCHED() {
        WFlags.SSchrdStatusFlgStringField sSchrdStatusFlg = getWFlags().refSSchrdStatusFlg();
        sSchrdStatusFlg.setSSchrdInit();
        SSchrd.SSchrdInData sSchrdInData = getSSchrd().refSSchrdInData();
        WWork.AlterPeriod alterPeriod = getWWork().refAlterPeriod();
        StringField saIdOfBblst = getBBLST().refSaId();
        StringField saIdOfSSchrd = sSchrdInData.refSaId();
        saIdOfSSchrd.setValue(saIdOfBblst);
        StringField schedStartDt = sSchrdInData.refSchedStartDt();
        StringField startDtOfSSchrd = sSchrdInData.refStartDttm().refStartDt();
        StringField startDtOfWWork = alterPeriod.refStartDt();
        startDtOfSSchrd.setValue(startDtOfWWork);
        schedStartDt.setValue(startDtOfWWork);
        StringField endDtOfWWork = alterPeriod.refEndDt();
        StringField schedStopDt = sSchrdInData.refSchedStopDt();
        StringField stopDt = sSchrdInData.refStopDttm().refStopDt();
        stopDt.setValue(endDtOfWWork);
        schedStopDt.setValue(endDtOfWWork);
        RecordCMCBBSR1Fragment.InputWrk inputWrk = getBBSR1().refInputWrk();
        NumberField days = getZDTWK().refDays();
        RecordCICZDTWKFragment.BeginDttmSplit.BeginDt beginDt = getZDTWK().refBeginDttmSplit().refBeginDt();
        RecordCICZDTWKFragment.EndDttmSplit.EndDt endDtOfZdtwk = getZDTWK().refEndDttmSplit().refEndDt();
        RecordCICZDTWKFragment.OptionFlgStringField optionFlg = getZDTWK().refOptionFlg();
        YesNoStringField billingOptSw = inputWrk.refBillingOptSw();
        // With the billing option on and a non-empty range, the scheduled stop date is pulled back
        // one day (days = -1). XB100 writes its result into the ZDTWK end date, and that is read
        // back as the new stop date.
        if (billingOptSw.isSwYes() && schedStartDt.lessThan(schedStopDt)) {
            optionFlg.setOptionAddDays();
            beginDt.setRaw(schedStopDt);
            days.setValue(-1L);
            perform_XB100_DATE_MANIPULATION();
            schedStopDt.setRaw(endDtOfZdtwk);
        }
        NumberField billingMinDays = getTSATI().refOutputWrk().refBillingMinDays();
        NumberField maxInvalidDays = getWWork().refMaxInvalidDays();
        NumberField minDaysOffset = getWWrk().refMinDaysOffset();
        YesNoStringField closingBsegSwOfWWork = alterPeriod.refClosingBsegSw();
        if (closingBsegSwOfWWork.isSwNo()) {
            optionFlg.setOptionAddDays();
            beginDt.setRaw(startDtOfWWork);
            days.setValue(minDaysOffset);
            // The start date moves forward by minDaysOffset, or by maxInvalidDays when billing
            // minimum days apply and maxInvalidDays is larger. With offset 3, maxInvalidDays 5 and
            // billingMinDays 2, the start moves 5 days; with billingMinDays 0 it moves 3.
            if (billingMinDays.greaterThan(0L) && maxInvalidDays.greaterThan(minDaysOffset)) {
                days.setValue(maxInvalidDays);
            }
            perform_XB100_DATE_MANIPULATION();
            schedStartDt.setRaw(endDtOfZdtwk);
        }
        StringField excludeOffsetDaysOfSSchrd = sSchrdInData.refExcludeOffsetDays();
        StringField prevFrozenBsegId = inputWrk.refPrevFrozenBsegId();
        YesNoStringField excludeOffsetDaysOfBbsr1 = inputWrk.refExcludeOffsetDays();
        // Exclude-offset-days is passed to the schedule query only when it is requested and there
        // is no previous frozen bill segment. Otherwise it is blanked.
        if (excludeOffsetDaysOfBbsr1.isSwYes() && prevFrozenBsegId.isSpaces()) {
            excludeOffsetDaysOfSSchrd.setValue(excludeOffsetDaysOfBbsr1);
        } else {
            excludeOffsetDaysOfSSchrd.setToSpaces();
        }
        NumberField schRdCnt = getWWork().refSchRdCnt();
        // Must be zeroed before the first read. HC200 adds one for each row fetched, and the loop
        // tests this count to decide whether to stop.
        schRdCnt.setValue(0L);
        perform_HC200_GET_SCHED_READ();
        while (!sSchrdStatusFlg.isSSchrdNoMore()) {
            optionFlg.setOptionAddDays();
            StringField schedReadDt = getSSchrd().refSSchrdOutData().refSchedReadDt();
            beginDt.setRaw(schedReadDt);
            NumberField maxDaysOffset = getTFRQT().refMaxDaysOffset();
            // The read date plus the frequency's maximum offset gives the latest end date. The
            // result is capped at the bill segment end date, and the cutoff only ever moves
            // earlier.
            days.setValue(maxDaysOffset);
            perform_XB100_DATE_MANIPULATION();
            StringField endDtOfBblst = getBBLST().refEndDt();
            if (endDtOfZdtwk.rawLessThan(endDtOfBblst)) {
                endDtOfWWork.setRaw(endDtOfZdtwk);
            } else {
                endDtOfWWork.setValue(endDtOfBblst);
            }
            StringField cutoffDtOfWWork = alterPeriod.refCutoffDt();
            if (endDtOfZdtwk.rawLessThan(cutoffDtOfWWork)) {
                cutoffDtOfWWork.setRaw(endDtOfZdtwk);
            }
            StringField cutoffDtOfBbsr1 = inputWrk.refCutoffDt();
            if (closingBsegSwOfWWork.isSwYes() && !endDtOfWWork.equalTo(endDtOfBblst)) {
                optionFlg.setOptionDateDifference();
                beginDt.setRaw(startDtOfWWork);
                endDtOfZdtwk.setRaw(schedReadDt);
                perform_XB100_DATE_MANIPULATION();
                // Takes one day off the date difference before comparing. If XB100 returns 10, the
                // check uses 9.
                days.decrement();
                // Since && binds tighter than ||, this reads as "minDaysOffset >= days, or
                // (billingMinDays > 0 and maxInvalidDays >= days)". A read that falls this close
                // to the period start resets the count, puts back the bill segment end and cutoff
                // dates, and lets the loop move on to the next read.
                if (minDaysOffset.greaterThanOrEqualTo(days) || billingMinDays.greaterThan(0L)
                        && maxInvalidDays.greaterThanOrEqualTo(days)) {
                    schRdCnt.setValue(0L);
                    endDtOfWWork.setValue(endDtOfBblst);
                    cutoffDtOfWWork.setValue(cutoffDtOfBbsr1);
                }
            }
            // A read on the bill segment end date always keeps the full period, whether or not the
            // segment is closing.
            if (schedReadDt.equalTo(endDtOfBblst)) {
                schRdCnt.setValue(0L);
                endDtOfWWork.setValue(endDtOfBblst);
                cutoffDtOfWWork.setValue(cutoffDtOfBbsr1);
            }
            // The count is above zero only when this pass's read was not reset above. Such a read
            // ends the search: setting NoMore makes the HC200 call below close the cursor instead
            // of fetching again.
            if (schRdCnt.greaterThan(0L)) {
                YesNoStringField withMoreReadSw = getBBSR1().refOutputWrk().refWithMoreReadSw();
                withMoreReadSw.setSwYes();
                closingBsegSwOfWWork.setSwNo();
                sSchrdStatusFlg.setSSchrdNoMore();
            }
            perform_HC200_GET_SCHED_READ();
        }
        // The closing switch is copied back last, so any switch-off made by the loop reaches the
        // caller.
        YesNoStringField closingBsegSwOfBblst = getBBLST().refClosingBsegSw();
        closingBsegSwOfBblst.setValue(closingBsegSwOfWWork);
    }

    /**
     * Opens, fetches and closes the scheduled read cursor according to the status flag. The checks
     * run in sequence, so a single call can open and fetch the first row, or fetch end-of-data and
     * close at once. Any failed SQL step is reported with its section name.
     */
    protected void perform_HC200_GET_SCHED_READ() {
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
        StringField sqlNameOfSSchrd = getSSchrd().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        WFlags.SSchrdStatusFlgStringField sSchrdStatusFlg = getWFlags().refSSchrdStatusFlg();
        if (sSchrdStatusFlg.isSSchrdInit()) {
            sqlAction.setActionOpen();
            sqlNameOfZsqln.setValue(sqlNameOfSSchrd);
            perform_ZS000_EXEC_SQL();
            if (sqlRtncd.isRtncdOk()) {
                sSchrdStatusFlg.setSSchrdMore();
            } else {
                errSection.setValue("HC200 OPEN");
                perform_ZZ000_SQL_ERROR();
            }
        }
        if (sSchrdStatusFlg.isSSchrdMore()) {
            SSchrd.SSchrdOutData sSchrdOutData = getSSchrd().refSSchrdOutData();
            sSchrdOutData.initialize();
            sqlAction.setActionFetch();
            sqlNameOfZsqln.setValue(sqlNameOfSSchrd);
            perform_ZS000_EXEC_SQL();
            if (sqlRtncd.isRtncdOk()) {
                NumberField schRdCnt = getWWork().refSchRdCnt();
                schRdCnt.increment();
            } else if (sqlRtncd.isRtncdEnd()) {
                sSchrdStatusFlg.setSSchrdNoMore();
            } else {
                errSection.setValue("HC200 FETCH");
                perform_ZZ000_SQL_ERROR();
            }
        }
        if (sSchrdStatusFlg.isSSchrdNoMore()) {
            sqlAction.setActionClose();
            sqlNameOfZsqln.setValue(sqlNameOfSSchrd);
            perform_ZS000_EXEC_SQL();
            if (!sqlRtncd.isRtncdOk()) {
                errSection.setValue("HC200 CLOSE");
                perform_ZZ000_SQL_ERROR();
            }
        }
    }

    /**
     * Asks the feature configuration whether auto cancel must always be called. Only when the
     * first option value is "Y" and bills are generated by bill cycle is the request switch turned
     * on for the caller.
     */
    protected void perform_HE000_CHECK_ALWAYS_AUTO_CANCEL() {
        
        // Clears results left by an earlier call before the input fields are set.
        getTFCON().initialize();
      
        RecordCICTFCONFragment.InputWrk inputWrk = getTFCON().refInputWrk();
        
        FieldCICTWST8 extSysTypFlg = inputWrk.refExtSysTypFlg();
        
        extSysTypFlg.setExtSysTypC1ft();
        
        RecordCICTFCONFragment.InputWrk.InputOptTypeStringField inputOptType = inputWrk.refInputOptType();
        
        inputOptType.setAlwaysCallAutoCncl();
        
        perform_XC000_CALL_CIPTFCON();
        
        RecordCICTFCONFragment.InputOutputWrk inputOutputWrk = getTFCON().refInputOutputWrk();
        
        NumberField fcOptCollCnt = inputOutputWrk.refFcOptCollCnt();
        
        if(!fcOptCollCnt.isZero()) 
        {
            ArrayField<RecordCICTFCONFragment.InputOutputWrk.FcOptColl> fcOptColl = inputOutputWrk.refFcOptColl();
            
            WWrk.BillGenFlgStringField billGenFlg = getWWrk().refBillGenFlg();
            
            // The array is one-based, so this checks only the first returned option value.
            if (fcOptColl.get(1).refFcOptDataFcon().refWfmOptVal().equalTo("Y") && billGenFlg.isUseBillCyc()) {
                
                YesNoStringField autoxErReqSw = getBBSR1().refOutputWrk().refAutoxErReqSw();
                
                autoxErReqSw.setSwYes();
            }     
        }
    }

    protected void perform_IA000_PROC_SA_SPS() {
        logger.info(" In START perform_IA000_PROC_SA_SPS ");
        StringField saEndReadDt = getWWork().refSaEndReadDt();
        StringField saStartReadDt = getWWork().refSaStartReadDt();
        saStartReadDt.initialize();
        saEndReadDt.initialize();
        WFlags.SSaspStatusFlgStringField sSaspStatusFlg = getWFlags().refSSaspStatusFlg();
        sSaspStatusFlg.setSSaspInit();
        SSasp.SSaspInData sSaspInData = getSSasp().refSSaspInData();
        WWork.AlterPeriod alterPeriod = getWWork().refAlterPeriod();
        StringField saIdOfBblst = getBBLST().refSaId();
        StringField saIdOfSSasp = sSaspInData.refSaId();
        saIdOfSSasp.setValue(saIdOfBblst);
        StringField startDtOfSSasp = sSaspInData.refStartDttm().refStartDt();
        StringField startDtOfWWork = alterPeriod.refStartDt();
        startDtOfSSasp.setValue(startDtOfWWork);
        StringField endDt = alterPeriod.refEndDt();
        StringField stopDt = sSaspInData.refStopDttm().refStopDt();
        stopDt.setValue(endDt);
        perform_IC000_GET_SA_SP();
        logger.info(" In  perform_IA000_PROC_SA_SPS after-0 perform_IC000_GET_SA_SP "); 
        YesNoStringField skipSaSw = getBBSR1().refOutputWrk().refSkipSaSw();
        // The next service point is fetched only when MA000 has left the skip-SA switch at No. A
        // Yes ends the loop at once.
        while (!sSaspStatusFlg.isSSaspNoMore() && !skipSaSw.isSwYes()) {
            perform_MA000_PROC_SP();
            logger.info(" In  perform_IA000_PROC_SA_SPS after perform_MA000_PROC_SP ");
            if (skipSaSw.isSwNo()) {
                perform_IC000_GET_SA_SP();
                logger.info(" In  perform_IA000_PROC_SA_SPS after-1 perform_IC000_GET_SA_SP ");
            }
        }
        // When the SA is skipped, only the end log line is left out.
        if (skipSaSw.isSwYes()) {
            return;
        }
        logger.info(" In END perform_IA000_PROC_SA_SPS ");
    }

    /**
     * Same open/fetch/close sequence as HC200 for the SA service point cursor, but fetched rows
     * are not counted.
     */
    protected void perform_IC000_GET_SA_SP() {
        logger.info(" In START perform_IC000_GET_SA_SP ");
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
        StringField sqlNameOfSSasp = getSSasp().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        WFlags.SSaspStatusFlgStringField sSaspStatusFlg = getWFlags().refSSaspStatusFlg();
        if (sSaspStatusFlg.isSSaspInit()) {
            logger.info(" In  perform_IC000_GET_SA_SP isSSaspInit ");
            sqlAction.setActionOpen();
            sqlNameOfZsqln.setValue(sqlNameOfSSasp);
            perform_ZS000_EXEC_SQL();
            if (sqlRtncd.isRtncdOk()) {
                sSaspStatusFlg.setSSaspMore();
            } else {
                errSection.setValue("IC000 OPEN");
                perform_ZZ000_SQL_ERROR();
            }
        }
        if (sSaspStatusFlg.isSSaspMore()) {
            logger.info(" In  perform_IC000_GET_SA_SP  more rows");
            SSasp.SSaspOutData sSaspOutData = getSSasp().refSSaspOutData();
            sSaspOutData.initialize();
            sqlAction.setActionFetch();
            sqlNameOfZsqln.setValue(sqlNameOfSSasp);
            perform_ZS000_EXEC_SQL();
            if (!sqlRtncd.isRtncdOk()) {
                
                if(sqlRtncd.isRtncdEnd()){
                    sSaspStatusFlg.setSSaspNoMore();
                } else {
                    errSection.setValue("IC000 FETCH");
                    perform_ZZ000_SQL_ERROR();
                }
            }
        }
        if (sSaspStatusFlg.isSSaspNoMore()) {
            logger.info(" In  perform_IC000_GET_SA_SP no more rows");
            sqlAction.setActionClose();
            sqlNameOfZsqln.setValue(sqlNameOfSSasp);
            perform_ZS000_EXEC_SQL();
            if (!sqlRtncd.isRtncdOk()) {
                errSection.setValue("IC000 CLOSE");
                perform_ZZ000_SQL_ERROR();
            }
        }
        logger.info(" In END perform_IC000_GET_SA_SP ");
    }

    protected void perform_MA000_PROC_SP() {
        logger.info(" In START perform_MA000_PROC_SP");

        StringField spEndMrId = getWWork().refSpEndMrId();
        StringField spEndReadDttm = getWWork().refSpEndReadDttm();
        StringField spStartDttm = getWWork().refSpStartDttm();
        StringField spStartMrId = getWWork().refSpStartMrId();
        StringField spStartReadDttm = getWWork().refSpStartReadDttm();
        WWork.BsLatestRd bsLatestRd = getWWork().refBsLatestRd();
        spStartMrId.initialize();
        spStartReadDttm.initialize();
        spStartDttm.initialize();
        spEndMrId.initialize();
        spEndReadDttm.initialize();
        bsLatestRd.initialize();
        YesNoStringField skipSpSw = getWWork().refSkipSpSw();
        // The read fields and the skip switch are cleared for each service point, so values from
        // the previous one do not carry over.
        skipSpSw.setSwNo();
        SSasp.SSaspOutData sSaspOutData = getSSasp().refSSaspOutData();
        StringField spId = sSaspOutData.refSpId();
        StringField startDttm = sSaspOutData.refStartDttm();
        // A service point without a start date/time or start meter read id is reported as an
        // error, with the SP id as its parameter.
        if (startDttm.isSpaces()) {
            
            getSubSystemMessageNumber().setBsr1SpStrtrdDtMiss();
            logAndThrowError(new ProgramMessageParameter[] {
                    new ProgramMessageParameter(spId)
                });
        }
        StringField startMrId = sSaspOutData.refStartMrId();
        if (startMrId.isSpaces()) {
            
            getSubSystemMessageNumber().setBsr1SpStrtmrIdMiss();
            logAndThrowError(new ProgramMessageParameter[] {
                    new ProgramMessageParameter(spId)
                });
        }
        perform_MC000_DET_SP_START_READ();
        // The end read is found only if the start read did not skip the SP. Meter configurations
        // are processed only if neither the SA nor the SP was skipped by then.
        if (skipSpSw.isSwNo()) {
            perform_ME000_DET_SP_END_READ();
            logger.info(" In  perform_MA000_PROC_SP after perform_ME000_DET_SP_END_READ ");
            YesNoStringField skipSaSw = getBBSR1().refOutputWrk().refSkipSaSw();
            if (skipSaSw.isSwNo() && skipSpSw.isSwNo()) {
                perform_MG000_PROC_SP_MTR_CFGS();
                logger.info(" In  perform_MA000_PROC_SP after perform_MG000_PROC_SP_MTR_CFGS ");
                
            }
        }
        logger.info(" In END perform_MA000_PROC_SP");
    }
}
