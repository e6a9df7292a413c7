package com.norritec.cm.domain.billing.common;

import com.norritec.base.api.datatypes.Bool;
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
import com.norritec.base.api.program.types.msg.FieldMessageParameter;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.admin.data.RecordCICTFCONFragment;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDCFragment;
import com.norritec.ccb.domain.meterread.data.FieldCICMCSF8;
import com.norritec.ccb.domain.meterread.data.FieldCICMHTU8;
import com.norritec.ccb.domain.meterread.data.FieldCICMRTF8;
import com.norritec.ccb.domain.meterread.data.RecordCICMCRRNFragment;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * Base for the bill segment read program: the abstract perform_ steps and record accessors are
 * supplied by a subclass, and this class only resolves a register's start and end reads into one
 * bill segment read row.
 */
public abstract class ProgramCMPBBSR1
  extends AbstractLoggingProgram implements SqlProgramCrsCls {

	/* generated fields */
  public interface WWrk extends Record {
    /*
     * bill-gen-flg
     */
    @StringFieldRef(seq = 1, primaryName = "BILL-GEN-FLG", length = 4)
    BillGenFlgStringField refBillGenFlg();

    /*
     * min-days-offset
     */
    @NumberFieldRef(seq = 2, primaryName = "MIN-DAYS-OFFSET", precision = 3, signed = Signed.TRUE)
    NumberField refMinDaysOffset();

    /**
     * BILL and BLCY are the only values with testers; only BLCY lets a threshold breach become an
     * auto exception request instead of an error.
     */
    @FieldChoices
    interface BillGenFlgStringField extends StringField {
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

	private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);

/**
 * Resolves the start read, then the end read, for the current register, and appends one row to the
 * bill segment read collection. Every not-found or rejected reading ends in logAndThrowError, so
 * no row is added for that register.
 */
protected void perform_QC000_PROC_REG_START_END_READS() {
	logger.info("$$**** IN START   perform_QC000_PROC_REG_START_END_READS***");
    RecordCICMCRRNFragment.InputWrk mcrrnInputWrk;
    mcrrnInputWrk = this.getMCRRN().refInputWrk();
    SBsread1.SBsread1InData ll_SBsread1InData = this.getSBsread1().refSBsread1InData();
    SBsread1.SBsread1OutData ll_SBsread1OutData = this.getSBsread1().refSBsread1OutData();
    SMcfgreg.SMcfgregOutData ll_SMcfgregOutData = this.getSMcfgreg().refSMcfgregOutData();
    SRegread.SRegreadInData ll_SRegreadInData = this.getSRegread().refSRegreadInData();
    SRegread.SRegreadOutData ll_SRegreadOutData = this.getSRegread().refSRegreadOutData();
    WWork.BsLatestRd bsLatestRd = this.getWWork().refBsLatestRd();
    
    NumberField ll_reg_reading_of_SRegreadOutData = ll_SRegreadOutData.refRegReading();
    NumberField ll_reg_start_reading_of_wWork = this.getWWork().refRegStartReading();
    StringField ll_bseg_id_of_bsLatestRd = bsLatestRd.refBsegId();
    StringField ll_mr_id_of_sREgReadInData = ll_SRegreadInData.refMrId();
    StringField ll_mtr_cfg_start_mr_id_of_wWork = this.getWWork().refMtrCfgStartMrId();
    StringField ll_reg_id_of_sMcfgreg = ll_SMcfgregOutData.refRegId();
    StringField ll_reg_id_of_SRegreadInData = ll_SRegreadInData.refRegId();
    StringField ll_reg_read_id_of_SRegreadOutData = ll_SRegreadOutData.refRegReadId();
    StringField ll_reg_start_read_dd_of_wWork = this.getWWork().refRegStartReadDttm();
    StringField ll_reg_start_read_dt_of_wWork = this.getWWork().refRegStartReadId();
    WWork.StartReadFromFlgStringField ll_star_read_from_flg_of_wWork = this.getWWork().refStartReadFromFlg();
    RecordCICZSCDIFragment.SqlRtncdNumberField ll_sql_rtncd_of_SqlInfo = this.getZSQLN().refSqlInfo().refSqlRtncd();
    
    // The start read comes from the latest bill segment's own read only when the start-from-SP
    // flag is set and a latest segment exists. Otherwise the register read on the meter
    // configuration's start meter read is used.
    if ( ll_star_read_from_flg_of_wWork.isStartReadFromSp() && 
      !ll_bseg_id_of_bsLatestRd.isSpaces() ) {
      
      ll_SBsread1InData.refMrId().setValue(ll_mtr_cfg_start_mr_id_of_wWork);
      ll_SBsread1InData.refRegId().setValue(ll_reg_id_of_sMcfgreg);
      ll_SBsread1InData.refBsegId().setValue(ll_bseg_id_of_bsLatestRd);
      ll_SBsread1InData.refSpId().setValue(
        bsLatestRd.refSpId());
      this.perform_QC050_GET_BSEG_READ1();
      
      logger.info("$$**** IN    perform_QC000_PROC_REG_START_END_READS after perform_QC050_GET_BSEG_READ1***");
      
      ll_reg_start_read_dt_of_wWork.setValue(
    		  ll_SBsread1OutData.refRegReadId());      
      ll_reg_start_read_dd_of_wWork.setValue(
    		ll_SBsread1OutData.refReadDttm());
      ll_reg_start_reading_of_wWork.setValue(
    		ll_SBsread1OutData.refRegReading());
      
    } else {      
      ll_mr_id_of_sREgReadInData.setValue(
        ll_mtr_cfg_start_mr_id_of_wWork);
      ll_reg_id_of_SRegreadInData.setValue(ll_reg_id_of_sMcfgreg);
      this.perform_QC100_GET_REG_READ();
      
      logger.info("$$**** IN    perform_QC000_PROC_REG_START_END_READS after perform_QC100_GET_REG_READ***");
      // The return code is checked right after QC100, before anything else can overwrite the SQL
      // info.
      if ( ll_sql_rtncd_of_SqlInfo.isRtncdOk() ) {
        // A negative reading is accepted only when the register is both consumptive-subtractive
        // and additive. Any other combination stops the run with the register read id.
        if ( ll_reg_reading_of_SRegreadOutData.lessThan(0L) ) {
          FieldCICMCSF8 cICMC_consum_sub_flg_of_SMcfgregOutData = ll_SMcfgregOutData.refConsumSubFlg();
          FieldCICMHTU8 cICMH_how_to_use_flg_of_SMcfgregOutData = ll_SMcfgregOutData.refHowToUseFlg();
          if ( !cICMC_consum_sub_flg_of_SMcfgregOutData.isConsumSubConsumptive() ||
        	!cICMH_how_to_use_flg_of_SMcfgregOutData.isHowToUseAdditive() ) {
            this.getSubSystemMessageNumber().setCommFldLessZero();
            logAndThrowError(new ProgramMessageParameter[] {new FieldMessageParameter(ll_reg_read_id_of_SRegreadOutData)});
          }
        }
        ll_reg_start_read_dt_of_wWork.setValue(ll_reg_read_id_of_SRegreadOutData);
        // The start date-time is taken from the meter configuration's start read, not from the
        // register read that was just fetched.
        ll_reg_start_read_dd_of_wWork.setValue(this.getWWork().refMtrCfgStartReadDttm());
        ll_reg_start_reading_of_wWork.setValue(ll_reg_reading_of_SRegreadOutData);
      } else {        
        this.getSubSystemMessageNumber().setBsr1RegReadNotFound();
        logAndThrowError(new ProgramMessageParameter[] {new ProgramMessageParameter(ll_mtr_cfg_start_mr_id_of_wWork),new ProgramMessageParameter(ll_reg_id_of_sMcfgreg)});
      }
    }
    // The end read is always looked up by register read, whichever source the start read came
    // from.
    StringField ll_mtr_cfg_end_mr_id_of_wWork = this.getWWork().refMtrCfgEndMrId();
    ll_mr_id_of_sREgReadInData.setValue(
      ll_mtr_cfg_end_mr_id_of_wWork);
    
    ll_reg_id_of_SRegreadInData.setValue(ll_reg_id_of_sMcfgreg);
    this.perform_QC100_GET_REG_READ();
    logger.info("$$**** IN    perform_QC000_PROC_REG_START_END_READS after perform_QC100_GET_REG_READ - >>>>Inner***");
    NumberField cICBS_reg_end_reading_of_WWork = this.getWWork().refRegEndReading();
    StringField cICBS_reg_end_read_dttm_of_WWork = this.getWWork().refRegEndReadDttm();
    StringField cICBS_reg_end_read_id_of_WWork = this.getWWork().refRegEndReadId();
    if ( ll_sql_rtncd_of_SqlInfo.isRtncdOk() ) {
      if ( ll_reg_reading_of_SRegreadOutData.lessThan(0L) ) {
    	FieldCICMCSF8 cICMC_consum_sub_flg_of_SMcfgregOutData = ll_SMcfgregOutData.refConsumSubFlg();
    	FieldCICMHTU8 cICMH_how_to_use_flg_of_SMcfgregOutData = ll_SMcfgregOutData.refHowToUseFlg();
        if ( !cICMC_consum_sub_flg_of_SMcfgregOutData.isConsumSubConsumptive() ||
        	!cICMH_how_to_use_flg_of_SMcfgregOutData.isHowToUseAdditive() ) {
          this.getSubSystemMessageNumber().setCommFldLessZero();
          logAndThrowError(new ProgramMessageParameter[] {new FieldMessageParameter(ll_reg_read_id_of_SRegreadOutData)});
        }
      }
      cICBS_reg_end_read_id_of_WWork.setValue(ll_reg_read_id_of_SRegreadOutData);
      cICBS_reg_end_read_dttm_of_WWork.setValue(
    		  this.getWWork().refMtrCfgEndReadDttm());
      cICBS_reg_end_reading_of_WWork.setValue(ll_reg_reading_of_SRegreadOutData);
      // Estimation is only judged when start and end are different meter reads. A single read
      // gives zero quantity further down.
      if ( !ll_mtr_cfg_start_mr_id_of_wWork.equalTo(
    		  ll_mtr_cfg_end_mr_id_of_wWork) ) {
        Bool meterReadRemarkRDF_found = Bool.FALSE;
        
        // An RDF remark on the meter read held in SMtrStat exempts a system-estimated end read
        // from setting the estimate switch. With no such meter read id, no exemption applies.
        if ( !this.getSMtrStat().refSMtrStatOutData().refMRId().isSpaces() ) {
          MeterRead meterRead = (MeterRead) new MeterRead_Id(this.getSMtrStat().refSMtrStatOutData().refMRId().getRightTrimmedStringValue()).getEntity();
          for ( Iterator iterator = meterRead.getRemarks().iterator(); iterator.hasNext(); ) {
            MeterReadRemark meterReadRemark = (MeterReadRemark) iterator.next();
            if ( meterReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equals("RDF") ) {
              meterReadRemarkRDF_found = Bool.TRUE;
              break;
            }
          }
        }        
        FieldCICMRTF8 cICMR_read_type_flg_of_SRegreadOutData = ll_SRegreadOutData.refReadTypeFlg();
        if ( cICMR_read_type_flg_of_SRegreadOutData.isReadTypeSysEstimate() &&
          meterReadRemarkRDF_found.isFalse() ) {
          YesNoStringField ll_est_sw_of_WWork = this.getWWork().refEstSw();
          ll_est_sw_of_WWork.setSwYes();
        }
      }
      
    } else {
      this.getSubSystemMessageNumber().setBsr1RegReadNotFound();
      logAndThrowError(new ProgramMessageParameter[] {new ProgramMessageParameter(ll_mtr_cfg_start_mr_id_of_wWork),new ProgramMessageParameter(ll_reg_id_of_sMcfgreg)});
    }    
    // The collection limit is checked before the count is incremented and the new element is used.
    this.perform_QZ000_CHECK_READ_COLL_LIMIT();
    logger.info("$$**** IN    perform_QC000_PROC_REG_START_END_READS after perform_QZ000_CHECK_READ_COLL_LIMIT***");
    NumberField cICBS_bill_segment_read_cnt_of_BsRdDcl = this.getBSRDC().refBillSegmentReadCnt();
    // The count is incremented first, so it is both the 1-based index of the new element and its
    // sequence number. For example, with 2 rows already present this row becomes element 3 with
    // seqno 3.
    cICBS_bill_segment_read_cnt_of_BsRdDcl.increment();
    ArrayField<RecordCICBSRDCFragment.BillSegmentRead> cICBS_bill_segment_read_of_BsRdDcl = this.getBSRDC().refBillSegmentRead();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).initialize();
    
    SSasp.SSaspOutData ll_SSaspOutData = this.getSSasp().refSSaspOutData();
    StringField ll_sp_id_of_sSasp = ll_SSaspOutData.refSpId();
    
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refSpId().setValue(ll_sp_id_of_sSasp);
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refSeqno().setValue(cICBS_bill_segment_read_cnt_of_BsRdDcl);
    
    
    NumberField ll_install_const_of_sSpmhist = this.getSSpmhist().refSSpmhistOutData().refInstallConst();
    NumberField ll_reg_const_of_sMcfgreg = ll_SMcfgregOutData.refRegConst();
    // The register constant is only written when the install constant is nonzero, and then as
    // install constant × register constant, rounded. For example, 2 × 1.5 gives 3. With a zero
    // install constant the field keeps its initialized value.
    if ( !ll_install_const_of_sSpmhist.equalTo(
        0L) ) {
      cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refRegConst().setValueRounded(ll_install_const_of_sSpmhist.multiply(
          ll_reg_const_of_sMcfgreg));
    }
    
    StringField usageFlg  = ll_SSaspOutData.refUsageFlg();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refUsageFlg().setValue(usageFlg);
    
    NumberField needUse_pct = ll_SSaspOutData.refUsePct();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refUsePct().setValue(needUse_pct);

    FieldCICMHTU8 how_to_use_flg = ll_SMcfgregOutData.refHowToUseFlg();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refHowToUseFlg().setValue(how_to_use_flg);
    
    YesNoStringField msr_peak_qty_sw = ll_SMcfgregOutData.refMsrPeakQtySw();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refMsrPeakQtySw().setValue(msr_peak_qty_sw);
    
    StringField uom_cd = ll_SMcfgregOutData.refUomCd();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refUomCd().setValue(uom_cd);
    
    StringField tou_cd = ll_SMcfgregOutData.refTouCd();
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refTouCd().setValue(tou_cd);
    
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refStartRegReadId().setValue(ll_reg_start_read_dt_of_wWork);
    
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refStartReadDttm().setValue(ll_reg_start_read_dd_of_wWork);
    
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refStartRegReading().setValue(ll_reg_start_reading_of_wWork);
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refEndRegReadId().setValue(cICBS_reg_end_read_id_of_WWork);
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refEndReadDttm().setValue(cICBS_reg_end_read_dttm_of_WWork);
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refEndRegReading().setValue(cICBS_reg_end_reading_of_WWork);
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refFinalUomCd().setValue(uom_cd);
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refFinalTouCd().setValue(tou_cd);
    // When start and end are the same meter read, the measured quantity is zero and XA100 and the
    // threshold check are skipped.
    if ( ll_mtr_cfg_start_mr_id_of_wWork.equalTo(
    		  ll_mtr_cfg_end_mr_id_of_wWork) ) {
      
      cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refMsrQty().setToZero();
    } else {
      
      // These MCRRN inputs must all be filled before XA100 runs. Its threshold result is read
      // after the feature-configuration check below.
      NumberField s_start_reading_of_McrrnInputWrk = mcrrnInputWrk.refStartReading();
      s_start_reading_of_McrrnInputWrk.setValue(ll_reg_start_reading_of_wWork);
      NumberField s_end_reading_of_McrrnInputWrk = mcrrnInputWrk.refEndReading();
      s_end_reading_of_McrrnInputWrk.setValue(cICBS_reg_end_reading_of_WWork);
      FieldCICMCSF8 cICMC_consum_sub_flg_of_McrrnInputWrk = mcrrnInputWrk.refConsumSubFlg();
      FieldCICMCSF8 cICMC_consum_sub_flg_of_SMcfgregOutData = ll_SMcfgregOutData.refConsumSubFlg();
      cICMC_consum_sub_flg_of_McrrnInputWrk.setValue(
          cICMC_consum_sub_flg_of_SMcfgregOutData);
      NumberField nbr_of_dgts_lft_of_McrrnInputWrk = mcrrnInputWrk.refNbrOfDgtsLft();
      NumberField nbr_of_dgts_lft_of_sMcfgreg = ll_SMcfgregOutData.refNbrOfDgtsLft();
      nbr_of_dgts_lft_of_McrrnInputWrk.setValue(
          nbr_of_dgts_lft_of_sMcfgreg);
      NumberField reg_const_of_McrrnInputWrk = mcrrnInputWrk.refRegConst();
      reg_const_of_McrrnInputWrk.setValue(ll_reg_const_of_sMcfgreg);
      StringField s_reg_id_of_McrrnInputWrk = mcrrnInputWrk.refRegId();
      s_reg_id_of_McrrnInputWrk.setValue(ll_reg_id_of_sMcfgreg);
      NumberField install_const_of_McrrnInputWrk = mcrrnInputWrk.refInstallConst();
      install_const_of_McrrnInputWrk.setValue(
          ll_install_const_of_sSpmhist);
      NumberField use_pct_of_McrrnInputWrk = mcrrnInputWrk.refUsePct();
      use_pct_of_McrrnInputWrk.setValue(needUse_pct);
      NumberField cICMC_rollovr_thrsh_fact_of_McrrnInOutWrk = this.getMCRRN().refInputOutputWrk().refRollovrThrshFact();
      NumberField rollovr_thrsh_fact_of_sInstall = this.getSInstall().refSInstallOutData().refRollovrThrshFact();
      cICMC_rollovr_thrsh_fact_of_McrrnInOutWrk.setValue(
          rollovr_thrsh_fact_of_sInstall);
      StringField s_read_dttm_of_McrrnInputWrk = mcrrnInputWrk.refReadDttm();
      // The read date-time passed in is the start read's date-time.
      s_read_dttm_of_McrrnInputWrk.setValue(ll_reg_start_read_dd_of_wWork);
      
      // set when the threshold check applies to this register
        Bool isStartPerformCalRegRead = Bool.FALSE;
      
      this.perform_XA100_CAL_REG_READ_QTYS();
      
      // TFCON is reset here so that options left from an earlier register cannot leak into this
      // check.
      this.getTFCON().initialize();
		this.getTFCON().refInputWrk().refWfmName().setValue(this.getBBSR1().refInputWrk().refSupCatCdFeatName());
		this.getTFCON().refInputWrk().refExtSysTypFlg().setValue(this.getBBSR1().refInputWrk().refSupCatCdFeatType());
			
		MeterRead mr = (MeterRead) new MeterRead_Id(ll_mtr_cfg_end_mr_id_of_wWork.getRightTrimmedStringValue())
					.getEntity();
		MeterConfiguration mrConfig = mr.getMeterConfiguration();
		SGetSACH.SGetSACHInData getSACHInData = this.getSGetSACH().refSGetSACHInData();
		getSACHInData.initialize();
		getSACHInData.refSAId().setValue(this.getBBLST().refSaId());
		getSACHInData.refCharTypeCd().setValue(this.getBBSR1().refInputWrk().refSaCharSupTypeCd());
		// The SA characteristic is looked up as of the date part of the estimate date-time.
		getSACHInData.refEffDate().setValue(this.getWWork().refEstDttm().refDtPart());
		
		this.perform_XQ310_GET_SA_CHAR();
		
		SGetSACH.SGetSACHOutData getSACHOutData  = this.getSGetSACH().refSGetSACHOutData();
		
		// The supply-type restriction applies only when the SA has a characteristic value, the
		// register has no TOU code, and the meter configuration type is CM_GEN_MTRCF. In every
		// other case the threshold check always applies.
		if(!getSACHOutData.refSrchCharVal().rawIsSpaces() && ll_SMcfgregOutData.refTouCd().isSpaces() 
				&& mrConfig != null && mrConfig.getMeterConfigurationType() != null && 
				mrConfig.getMeterConfigurationType().getId().getTrimmedValue().equals("CM_GEN_MTRCF")){
			
			this.getTFCON().refInputWrk().refInputOptType().setValue(getSACHOutData.refSrchCharVal());
			this.perform_XC010_FEATURE_CONFIG_RTN();
			
			RecordCICTFCONFragment.InputOutputWrk lvTFCONInputOutputWrk = this.getTFCON().refInputOutputWrk();
			ArrayField<RecordCICTFCONFragment.InputOutputWrk.FcOptColl> lvFcOptCollArray;
			lvFcOptCollArray = lvTFCONInputOutputWrk.refFcOptColl();
			// Only the first feature option is compared with the register's unit of measure. A
			// match makes the threshold check apply, and no match skips it.
			if(lvFcOptCollArray.get(1).refFcOptDataFcon().refWfmOptVal().equalTo(ll_SMcfgregOutData.refUomCd())){
				logger.info("Before perform_XA100_CAL_REG_READ_QTYS :: Only Supply Type Check Allow  UOM "+ll_SMcfgregOutData.refUomCd().getRightTrimmedStringValue());
				isStartPerformCalRegRead = Bool.TRUE;
			}
		}
		else{
			logger.info(" Before perform_XA100_CAL_REG_READ_QTYS :: TOD Check Allow  UOM "+ll_SMcfgregOutData.refUomCd().getRightTrimmedStringValue());
			isStartPerformCalRegRead = Bool.TRUE;
		}
		
      //ChecK for Read beyond threshold..

	      RecordCICMCRRNFragment.OutputWrk mcrrnOutputWrk;
	      mcrrnOutputWrk = this.getMCRRN().refOutputWrk();
	      YesNoStringField differenceExceedThrSw1 = mcrrnOutputWrk.refDiffExceedsThrshSw();
	      // A breach is acted on only when the register is not a check-only register and the check
	      // applies to it.
	      if (differenceExceedThrSw1.isSwYes() && !how_to_use_flg.isHowToUseCheck() && isStartPerformCalRegRead.isTrue() )
	        {
	    	  WWrk.BillGenFlgStringField billGenFlg;
	    	  billGenFlg = getWWrk().refBillGenFlg();
	          YesNoStringField chars_detect_autox_er_sw = this.getBBSR1().refInputWrk().refDetectAutoxErSw();
	          // A breach becomes an auto exception request only when detection is switched on and
	          // the bill generation flag is BLCY. Otherwise the whole register fails.
	          if (chars_detect_autox_er_sw.isSwYes() && billGenFlg.isUseBillCyc() )
	            {
	              YesNoStringField autox_er_req_sw = this.getBBSR1().refOutputWrk().refAutoxErReqSw();
	              autox_er_req_sw.setSwYes();
	            }
	          else
	            {
	              this.getSubSystemMessageNumber().setBsr1ReadExceedsThrsh();
	              logAndThrowError(new ProgramMessageParameter[] {new ProgramMessageParameter(ll_reg_id_of_sMcfgreg)});
	            }
	        }
      NumberField diff_after_use_pct = mcrrnOutputWrk.refDiffAfterUsePct();
      // The measured quantity is the difference after the use percentage has been applied, as
      // returned by XA100.
      cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refMsrQty().setValue(diff_after_use_pct);
    }
    // The final register quantity always equals the measured quantity, including the zero set for
    // a single meter read.
    cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refFinalRegQty().setValue(cICBS_bill_segment_read_of_BsRdDcl.get(cICBS_bill_segment_read_cnt_of_BsRdDcl).refMsrQty());
    
    logger.info("$$**** IN  END  perform_QC000_PROC_REG_START_END_READS ***");
  }

}
