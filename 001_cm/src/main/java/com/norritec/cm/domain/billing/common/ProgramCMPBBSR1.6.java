package com.norritec.cm.domain.billing.common;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.ProgramExitCondition;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.standard.SubprogramCICZDBGP;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.DateMessageParameter;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.FieldCICZRMA8;
import com.norritec.base.domain.common.data.FieldCICZXST8;
import com.norritec.base.domain.common.data.RecordCICZDTWKFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.admin.data.FieldCICTWST8;
import com.norritec.ccb.domain.admin.data.RecordCICBBLST;
import com.norritec.ccb.domain.admin.data.RecordCICTFCONFragment;
import com.norritec.ccb.domain.admin.data.RecordCICTSATIFragment;
import com.norritec.ccb.domain.admin.frequency.entity.RecordCICTFRQT;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDC;
import com.norritec.ccb.domain.billing.data.FieldCICBMRS8;
import com.norritec.ccb.domain.common.common.ProgramCIPZDTWK;
import com.norritec.ccb.domain.customerinfo.data.RecordCICCSVAIFragment;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RecordCICRRTST;
import com.norritec.cm.domain.billing.data.RecordCMCBBSR1;
import com.norritec.cm.domain.billing.data.RecordCMCBBSR1Fragment;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**Meter read selection program CM-PBBSR1.
*/
abstract public class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {

	private final static Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);

    /**
     * Row read by the S_INSTALL SQL. The factor has precision 4 and scale 3, so it spans -9.999 to
     * 9.999.
     */
    public interface SInstall extends Record {
        /**GroupRef definitions. */
        
        @GroupRef(seq=2,
                primaryName = "S-INSTALL-OUT-DATA")
        ProgramCMPBBSR1.SInstall.SInstallOutData refSInstallOutData();

        /**StringFieldRef definitions. */
        
        @StringFieldRef(seq=1,
                primaryName = "SQL-NAME",
                length = 10,
                defaultValue = "S_INSTALL")
        StringField refSqlName();

        /**Nested sub-record definitions. */
        
        public interface SInstallOutData extends Record {
            /**NumberFieldRef definitions. */
            
            @NumberFieldRef(seq=1,
                    primaryName = "ROLLOVR-THRSH-FACT",
                    precision = 4,
                    scale = 3,
                    signed = Signed.TRUE)
            NumberField refRollovrThrshFact();
        }
        
    }

    /**
     * The minimum days offset holds three signed digits, -999 to 999. The bill generation flag
     * takes BILL or BLCY.
     */
    public interface WWrk extends Record {
        /**NumberFieldRef definitions. */
        
        @NumberFieldRef(seq=2,
                primaryName = "MIN-DAYS-OFFSET",
                precision = 3,
                signed = Signed.TRUE)
        NumberField refMinDaysOffset();

        /**StringFieldRef definitions. */
        
        @StringFieldRef(seq=1,
                primaryName = "BILL-GEN-FLG",
                length = 4)
        BillGenFlgStringField refBillGenFlg();

        /**Nested sub-record definitions. */
        
        @FieldChoices
        public interface BillGenFlgStringField extends StringField {
            
            @StringFieldTester(values = "BILL")
            public boolean isUseBill();
              
            @StringFieldSetter("BILL")
            public void setUseBill();
            
            @StringFieldTester(values = "BLCY")
            public boolean isUseBillCyc();
            
            @StringFieldSetter("BLCY")
            public void setUseBillCyc();
        }
        
    }

    private final RecordCMCBBSR1 _bbsr1;

    private final RecordCICBBLST _bblst;

    private final RecordCICBSRDC _bsrdc;

    private final RecordCICRRTST _rrtst;

    private final RecordCICTFRQT _tfrqt;

    
    public RecordCMCBBSR1 getBBSR1 () {
        return _bbsr1;
    }
    
    public RecordCICBBLST getBBLST () {
        return _bblst;
    }
    
    public RecordCICBSRDC getBSRDC () {
        return _bsrdc;
    }
    
    public RecordCICRRTST getRRTST () {
        return _rrtst;
    }
    
    public RecordCICTFRQT getTFRQT () {
        return _tfrqt;
    }
    

    
    /**
     * Stores the caller's records. invoke creates the concrete subclass and runs it.
     */
    protected ProgramCMPBBSR1 (
        StandardRecords standardParameters,
            final RecordCMCBBSR1 _bbsr1,
            final RecordCICBBLST _bblst,
            final RecordCICBSRDC _bsrdc,
            final RecordCICRRTST _rrtst,
            final RecordCICTFRQT _tfrqt)
    {
        super(standardParameters);
        
        this._bbsr1 = _bbsr1;
        
        this._bblst = _bblst;
        
        this._bsrdc = _bsrdc;
        
        this._rrtst = _rrtst;
        
        this._tfrqt = _tfrqt;
    }
    
    
    public static void invoke (StandardRecords
        standardParameters,
            final RecordCMCBBSR1 _bbsr1,
            final RecordCICBBLST _bblst,
            final RecordCICBSRDC _bsrdc,
            final RecordCICRRTST _rrtst,
            final RecordCICTFRQT _tfrqt)
    {
        ProgramCMPBBSR1 newMe =
            new ProgramCMPBBSR1_Impl(standardParameters,
                _bbsr1, _bblst, _bsrdc, _rrtst, _tfrqt);
        
        // A runtime exception is passed to handleExitingException and logged, and
        // handleProgramExit runs whether or not one occurred.
        try {
            newMe.perform_AA000_MAIN();
            
        } catch (RuntimeException e) {
        	handleExitingException(newMe, e);
        	logger.info(new StringBuilder(" ProgramCMPBBSR1 INVOKE EXCEPTION :: ").append(e.getStackTrace()).toString());
        } finally {
            newMe.handleProgramExit();
        }
    }
    
    
    /**
     * Main flow: initialize, validate input, load common data, optionally rebuild the read
     * collection, then validate it unless the service agreement is skipped.
     */
    protected void perform_AA000_MAIN () {
        
        SubprogramCICZDBGP.invoke(this);
        perform_CA000_INITIALIZE();
        // Order matters: CA000 sets the bill generation flag that EA000 tests when deciding
        // whether an estimation date is required.
        perform_EA000_CHECK_INPUT();
        perform_FA000_GET_COMMON_INFO();
        
        RecordCMCBBSR1Fragment.InputWrk input_wrk =
        		getBBSR1().refInputWrk();
        
        YesNoStringField retain_read_coll_sw =
            input_wrk.refRetainReadCollSw();
        
        // With retain read collection Yes, the read collection is not rebuilt and no reads are
        // selected. Validation below still runs unless the skip switch is set.
        if (retain_read_coll_sw.isSwNo()) {
            perform_ZA010_INITIALIZE_BSRDC();
            getTFCON().initialize();
            
            RecordCICTFCONFragment.InputWrk input_wrk_2 =
                getTFCON().refInputWrk();
            
            FieldCICTWST8 ext_sys_typ_flg =
                input_wrk_2.refExtSysTypFlg();
            
            // The configuration call is set up for this external system type, with read date
            // alignment turned off, before it runs.
            ext_sys_typ_flg.setExtSysTypC1ft();
            
            RecordCICTFCONFragment.InputWrk.InputOptTypeStringField input_opt_type =
            		input_wrk_2.refInputOptType();
            input_opt_type.setDisableReadDateAlignment();
            perform_XC000_CALL_CIPTFCON();
            
            FieldCICBMRS8 mr_sel_opt_flg =
            		input_wrk.refMrSelOptFlg();
            
            // Any other valid selection option selects no reads here.
            if (mr_sel_opt_flg.isMrSelOptLatest()) {
                perform_GA000_PROC_LATEST_READ();
            } else if (mr_sel_opt_flg.isMrSelOptEachSchedMr()) {
                perform_HA000_PROC_EACH_SCHED_READ();
            }
        }
        
        YesNoStringField skip_sa_sw =
            getBBSR1().refOutputWrk().refSkipSaSw();
        
        // CA000 resets this switch to No, so it is Yes only if a later step in this run sets it.
        // In that case validation and the auto-cancel check are skipped.
        if (skip_sa_sw.isSwNo()) {
            perform_VA000_VALIDATE_READ_COLL();
            perform_HE000_CHECK_ALWAYS_AUTO_CANCEL();
        }
        
        perform_ZZ999_EXIT_PROGRAM(ProgramExitCondition.END_OF_LOGIC);
        
    }
    
    
    protected void perform_CA000_INITIALIZE () {
        
        RecordCMCBBSR1Fragment.OutputWrk output_wrk =
            	getBBSR1().refOutputWrk();
        
        output_wrk.initialize();
        
        getMCRRN().initialize();
        
        YesNoStringField auto_xer_req_sw =
            output_wrk.refAutoxErReqSw();
        YesNoStringField bill_cycle_open_sw =
            getWWork().refBillCycleOpenSw();
        YesNoStringField created_est_sw =
            output_wrk.refCreatedEstSw();
        YesNoStringField est_sw =
            getWWork().refEstSw();
        YesNoStringField perform_auto_x_sw =
            getWWork().refPerformAutoXSw();
        YesNoStringField restart_gen_sw =
            output_wrk.refRestartGenSw();
        YesNoStringField skip_sa_sw =
            output_wrk.refSkipSaSw();
        YesNoStringField with_more_read_sw =
            output_wrk.refWithMoreReadSw();
        
        // Every switch starts as No on each run so values from a previous call cannot carry over.
        skip_sa_sw.setSwNo();
        
        restart_gen_sw.setSwNo();
        
        created_est_sw.setSwNo();
        
        auto_xer_req_sw.setSwNo();
        
        with_more_read_sw.setSwNo();
        
        perform_auto_x_sw.setSwNo();
        
        bill_cycle_open_sw.setSwNo();
        
        est_sw.setSwNo();
        
        
        
        RecordCICZSTATFragment.ConnectionFlgStringField connection_flg =
            getZSTAT().refConnectionFlg();
        
        WWrk.BillGenFlgStringField bill_gen_flg =
        		getWWrk().refBillGenFlg();
        
        // In batch, a bill cycle code on the list record selects bill-cycle mode and a blank one
        // selects bill mode. Online always uses bill mode. For any other connection type the flag
        // is not set here and keeps its earlier value.
        if (connection_flg.isConnectionBatch()) {
        	
        	StringField bill_cyc_cd =
                getBBLST().refBillCycCd();
            
            if (!bill_cyc_cd.isSpaces()) {
                bill_gen_flg.setUseBillCyc();
            } else {
                bill_gen_flg.setUseBill();
            }
        }
        
        if (connection_flg.isConnectionOnline()) {
            bill_gen_flg.setUseBill();
        }
        
    }
    
    
    protected void perform_EA000_CHECK_INPUT () {
        
        RecordCMCBBSR1Fragment.InputWrk input_wrk =
            getBBSR1().refInputWrk();
        
        RecordCMCBBSR1Fragment.InputWrk.ConsumptionPeriod consumption_period =
            input_wrk.refConsumptionPeriod();
        
        YesNoStringField retain_read_coll_sw =
            input_wrk.refRetainReadCollSw();
        
        if (!retain_read_coll_sw.isSwIsValid()) {
            
            getSubSystemMessageNumber().setBsr1RetainReadsSwInv();
            
            logAndThrowError(new ProgramMessageParameter[0]);
        }
        
        StringField cutoff_dt =
            input_wrk.refCutoffDt();
        
        if (cutoff_dt.isSpaces()) {
            
            getSubSystemMessageNumber().setBsr1CutoffDtMiss();
            
            logAndThrowError(new ProgramMessageParameter[0]);
        }
        
        YesNoStringField billing_opt_sw =
            input_wrk.refBillingOptSw();
        
        if (!billing_opt_sw.isSwIsValid()) {
            
            getSubSystemMessageNumber().setBsr1BillingOptSwInv();
            
            logAndThrowError(new ProgramMessageParameter[0]);
        }
        
        YesNoStringField allow_est_sw =
            input_wrk.refAllowEstSw();
        
        if (!allow_est_sw.isSwIsValid()) {
            
            getSubSystemMessageNumber().setBsr1AllowEstSwInv();
            
            logAndThrowError(new ProgramMessageParameter[0]);
        }
        
        WWrk.BillGenFlgStringField bill_gen_flg =
            getWWrk().refBillGenFlg();
        
        // The estimation date is required only when estimation is allowed and the bill generation
        // flag is in bill-cycle mode. In bill mode a blank date passes.
        if (allow_est_sw.isSwYes() && bill_gen_flg.isUseBillCyc()) {
            StringField est_dt =
                input_wrk.refEstDt();
            
            if (est_dt.isSpaces()) {
                
                getSubSystemMessageNumber().setBsr1EstDtMiss();
                
                logAndThrowError(new ProgramMessageParameter[0]);
            }
        }
        
        FieldCICBMRS8 mr_sel_opt_flg =
            input_wrk.refMrSelOptFlg();
        
        // A blank selection option defaults to latest read before the validity check, so blank
        // input never raises the invalid-option error.
        if (mr_sel_opt_flg.isSpaces()) {
            mr_sel_opt_flg.setMrSelOptLatest();
        }
        
        StringField sa_id_out_data = getBBLST().refSaId();
        
        if (!mr_sel_opt_flg.isMrSelOptIsValid()) {
            
            getSubSystemMessageNumber().setBsr1MrSelOptInv();
            
            logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(mr_sel_opt_flg),
                    new ProgramMessageParameter(sa_id_out_data)});
        }
        
        StringField start_dt =
            consumption_period.refStartDt();
        
        if (start_dt.isSpaces()) {
            
            getSubSystemMessageNumber().setBsr1ConsumptionStartDtMiss();
            
            logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(sa_id_out_data)});
        }
        
        StringField end_dt =
            consumption_period.refEndDt();
        
        if (end_dt.isSpaces()) {
            
            getSubSystemMessageNumber().setBsr1ConsumptionEndDtMiss();
            
            logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(sa_id_out_data)});
        }
        
        // Equal start and end dates pass. Only a start after the end is rejected.
        if (start_dt.greaterThan(end_dt)) {
            
            getSubSystemMessageNumber().setBsr1ConsumptionPeriodInv();
            
            logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(sa_id_out_data),
                    new DateMessageParameter(start_dt), new DateMessageParameter(end_dt)});
        }
        
        YesNoStringField exclude_offset_days =
            input_wrk.refExcludeOffsetDays();
        
        // Blank becomes No before validation, so only a non-blank invalid value is rejected.
        if (exclude_offset_days.isSpaces()) {
            exclude_offset_days.setSwNo();
        }
        
        if (!exclude_offset_days.isSwIsValid()) {
            
            getSubSystemMessageNumber().setBsr1ExcludeOffsetDaysInv();
            
            logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter(exclude_offset_days),
                    new ProgramMessageParameter(sa_id_out_data)});
        }
        
    }
    
    
    protected void perform_FA000_GET_COMMON_INFO () {
        
        perform_FC000_GET_ROLLOVR_THRSH_FACT();
        
        RecordCICZSCDIFragment.SqlRtncdNumberField sql_rtncd =
            getZSQLN().refSqlInfo().refSqlRtncd();
        
        // FC000 lets an end-of-data return code through without raising an SQL error, so a missing
        // installation row arrives here as a non-OK code and is reported as install-not-found.
        // Only an OK code copies the factor.
        if (sql_rtncd.isRtncdOk()) {
            
            NumberField rollovr_thrsh_fact =
                getMCRRN().refInputOutputWrk().refRollovrThrshFact();
            
            NumberField rollovr_thrsh_fact_2 =
                getSInstall().refSInstallOutData().refRollovrThrshFact();
            
            rollovr_thrsh_fact.setValue(rollovr_thrsh_fact_2);
            
        } else {
            
            getSubSystemMessageNumber().setBsr1InstallNotFound();
            
            logAndThrowError(new ProgramMessageParameter[0]);
        }
        
        getCSVAI().initialize();
        
        RecordCICCSVAIFragment.InputWrk input_wrk_2 =
            getCSVAI().refInputWrk();
        
        FieldCICZXST8 must_exist_sw_4 =
            input_wrk_2.refMustExistSw();
        
        must_exist_sw_4.setMustExistYes();
        
        StringField sa_id =
            getBBLST().refSaId();
        
        StringField sa_id_2 =
            input_wrk_2.refSaId();
        
        // The list record's SA id is copied into the inquiry input before the call at 483.
        sa_id_2.setValue(sa_id);
        
        perform_XA400_INQUIRE_SA();
        
        getRRTSR().initialize();
        
        FieldCICZRMA8 row_action_flg_2 =
            getRRTSR().refRowActionFlg();
        
        row_action_flg_2.setRowActionRead();
        
        FieldCICZXST8 must_exist_sw_3 = getRRTSR().refMustExistSw();
        
        must_exist_sw_3.setMustExistYes();
        
        perform_XA500_RS_ROW_MAINT();
        
        YesNoStringField comb_est_sw =
            getWWork().refCombEstSw();
        
        comb_est_sw.setSwNo();
        
        RecordCMCBBSR1Fragment.InputWrk input_wrk_3 =
            getBBSR1().refInputWrk();
        
        RecordCICCSVAIFragment.OutputWrk output_wrk_2 =
            getCSVAI().refOutputWrk();
        
        YesNoStringField allow_est_sw_2 =
            input_wrk_3.refAllowEstSw();
        
        YesNoStringField allow_est_sw_3 =
            output_wrk_2.refAllowEstSw();
        
        YesNoStringField allow_est_sw_4 =
            getRRTST().refAllowEstSw();
        
        // Combined estimation is allowed only when the input, the service agreement and the rate
        // schedule all allow it. If any one does not, it stays No from 501.
        if (allow_est_sw_2.isSwYes() && allow_est_sw_3.isSwYes()&&
            allow_est_sw_4.isSwYes()) {
            comb_est_sw.setSwYes();
        }
        
        getTSATI().initialize();
        
        RecordCICTSATIFragment.InputWrk input_wrk_4 =
            getTSATI().refInputWrk();
        
        FieldCICZXST8 must_exist_sw_5 =
            input_wrk_4.refMustExistSw();
        
        must_exist_sw_5.setMustExistYes();
        
        
        StringField cis_division =
            output_wrk_2.refCisDivision();
        
        StringField cis_division_2 =
            input_wrk_4.refCisDivision();
        
        // Division and SA type come from the SA inquiry output, so XA400 must run before XA700.
        cis_division_2.setValue(cis_division);
        
        
        StringField sa_type_cd =
            output_wrk_2.refSaTypeCd();
        
        StringField sa_type_cd_2 =
            input_wrk_4.refSaTypeCd();
        
        sa_type_cd_2.setValue(sa_type_cd);
        
        perform_XA700_INQUIRE_SA_TYPE();
        
        NumberField min_days_offset_2 =
            getWWrk().refMinDaysOffset();
        
        StringField prev_frozen_bseg_id =
            input_wrk_3.refPrevFrozenBsegId();
        
        YesNoStringField exclude_offset_days_2 =
            input_wrk_3.refExcludeOffsetDays();
        
        // The offset is zero only when offset days are excluded and there is no previous frozen
        // bill segment. Otherwise the frequency record supplies it.
        if (exclude_offset_days_2.isSwYes() &&
            prev_frozen_bseg_id.isSpaces()) {
            min_days_offset_2.setValue(0L);
        } else {
            
            NumberField min_days_offset =
                getTFRQT().refMinDaysOffset();
            
            min_days_offset_2.setValue(min_days_offset);
        }
        
        NumberField billing_min_days =
            getTSATI().refOutputWrk().refBillingMinDays();
        
        // When billing minimum days is zero or negative, this method sets neither the maximum
        // invalid read date nor the maximum invalid days, so they keep whatever the work record
        // already held.
        if (billing_min_days.greaterThan(0L)) {
            
            RecordCICZDTWKFragment.OptionFlgStringField option_flg =
                getZDTWK().refOptionFlg();
            
            option_flg.setOptionAddDays();
            
            RecordCICZDTWKFragment.BeginDttmSplit.BeginDt begin_dt =
                getZDTWK().refBeginDttmSplit().refBeginDt();
            
            StringField start_dt =
                input_wrk_3.refConsumptionPeriod().refStartDt();
            
            begin_dt.setRaw(start_dt);
            
            // Latest invalid read date: consumption start plus billing minimum days less two
            NumberField days =
                getZDTWK().refDays();
            
            // Worked example: billing minimum days of 30 gives 28 days, and a value of 1 gives -1.
            // Zero or negative values never reach here because of the check at 576.
            days.setValue(billing_min_days.subtract(2L));
            
            ProgramCIPZDTWK.invoke(getStandardParameters(), getZDTWK());
            
            RecordCICZDTWKFragment.EndDttmSplit.EndDt end_dt =
                getZDTWK().refEndDttmSplit().refEndDt();
            
            StringField max_invalid_rd_dt =
                getWWork().refMaxInvalidRdDt();
            
            // The end date from the add-days call must be copied out here, before 610 overwrites
            // the begin date and 615 reuses the same date work record.
            max_invalid_rd_dt.setRaw(end_dt);
            
            StringField start_dt_2 =
                getBBLST().refStartDt();
            
            // Only the begin date is replaced, so the difference at 615 runs from the bill segment
            // start date to the end date the first call left in place.
            begin_dt.setRaw(start_dt_2);
            
            // Days between the bill segment start date and the latest invalid read date
            option_flg.setOptionDateDifference();
            
            ProgramCIPZDTWK.invoke(getStandardParameters(), getZDTWK());
            
            NumberField max_invalid_days =
                getWWork().refMaxInvalidDays();
            
            // days is read only after the date-difference call at 615 has run on the same work
            // record, so it is not the billing minimum days less two set at 595. If the difference
            // comes back as 10, the maximum invalid days is 9.
            max_invalid_days.setValue(days.subtract(1L));
        }
        
    }
    
    
    protected void perform_FC000_GET_ROLLOVR_THRSH_FACT () {
        
        SInstall.SInstallOutData s_install_out_data =
            getSInstall().refSInstallOutData();
        
        // Cleared before the select so a factor left from an earlier call is not taken as the
        // result.
        s_install_out_data.initialize();
        
        RecordCICZSQLNFragment.SqlInfo sql_info =
            getZSQLN().refSqlInfo();
        
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sql_action =
            sql_info.refSqlAction();
        
        sql_action.setActionSelect();
        
        StringField sql_name =
            getSInstall().refSqlName();
        
        StringField sql_name_2 =
            sql_info.refSqlName();
        
        sql_name_2.setValue(sql_name);
        
        perform_ZS000_EXEC_SQL();
        
        RecordCICZSCDIFragment.SqlRtncdNumberField sql_rtncd =
            sql_info.refSqlRtncd();
        
        // Only codes other than OK and end-of-data are treated as SQL errors. End-of-data is left
        // for the caller to turn into a business error.
        if (!sql_rtncd.isRtncdOk() && !sql_rtncd.isRtncdEnd()) {
            
            StringField err_section =
                getZSQLN().refMsgInfo().refErrSection();
            
            err_section.setValue("FC000 SELECT");
            
            perform_ZZ000_SQL_ERROR();
        }
        
    }
    
    
    protected void perform_GA000_PROC_LATEST_READ () {
    	
    	logger.info(" In START perform_GA000_PROC_LATEST_READ");
        
        // Copies the bill segment period, cutoff date and closing switch into the alternate period
        // before IA000 runs.
        WWork.AlterPeriod alter_period =
            getWWork().refAlterPeriod();
        
        StringField start_dt_2 =
            getBBLST().refStartDt();
        
        StringField start_dt =
            alter_period.refStartDt();
        
        start_dt.setValue(start_dt_2);
        
        StringField end_dt_2 =
            getBBLST().refEndDt();
        
        StringField end_dt =
            alter_period.refEndDt();
        
        end_dt.setValue(end_dt_2);
        
        StringField cutoff_dt_2 =
            getBBSR1().refInputWrk().refCutoffDt();
        
        StringField cutoff_dt =
            alter_period.refCutoffDt();
        
        cutoff_dt.setValue(cutoff_dt_2);
        
        YesNoStringField closing_bseg_sw_2 =
            getBBLST().refClosingBsegSw();
        
        YesNoStringField closing_bseg_sw =
            alter_period.refClosingBsegSw();
        
        closing_bseg_sw.setValue(closing_bseg_sw_2);
        
        perform_IA000_PROC_SA_SPS();
        logger.info(" In END  perform_GA000_PROC_LATEST_READ after perform_IA000_PROC_SA_SPS");
    }
    
    
    protected void perform_HA000_PROC_EACH_SCHED_READ () {
        
        WWork.AlterPeriod alter_period =
            getWWork().refAlterPeriod();
        
        StringField start_dt_2 =
            getBBLST().refStartDt();
        
        StringField start_dt =
            alter_period.refStartDt();
        
        start_dt.setValue(start_dt_2);
        
        
        StringField end_dt_2 =
            getBBLST().refEndDt();
        
        
        StringField end_dt =
            alter_period.refEndDt();
        
        end_dt.setValue(end_dt_2);
        
        
        StringField cutoff_dt_2 =
            getBBSR1().refInputWrk().refCutoffDt();
        
        StringField cutoff_dt =
            alter_period.refCutoffDt();
        
        cutoff_dt.setValue(cutoff_dt_2);
        
        
        YesNoStringField closing_bseg_sw_2 =
            getBBLST().refClosingBsegSw();
        
        YesNoStringField closing_bseg_sw =
            alter_period.refClosingBsegSw();
        
        closing_bseg_sw.setValue(closing_bseg_sw_2);
        
        // The earliest scheduled read is determined before the service point processing. This call
        // is the only difference from GA000.
        perform_HC000_DETERMINE_EARLIEST_SCHED();
        perform_IA000_PROC_SA_SPS();
    }
    
}
