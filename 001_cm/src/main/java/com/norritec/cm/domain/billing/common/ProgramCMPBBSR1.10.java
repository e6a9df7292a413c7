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
import com.norritec.base.api.program.types.msg.DateMessageParameter;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.admin.data.RecordCICTFCONFragment;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.billing.data.RecordCMCBBSR1Fragment;
import com.norritec.cm.domain.meterread.data.RecordCMCMMREAFragment;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {

	public interface WWrk extends Record {
        @StringFieldRef(seq = 1, primaryName = "BILL-GEN-FLG", length = 4)
        BillGenFlgStringField refBillGenFlg();

        @FieldChoices
        public interface BillGenFlgStringField extends StringField {
            /**
             * The flag holds "BILL" or "BLCY". ME401 applies the cutoff-date check only for
             * "BLCY".
             */
            @StringFieldTester(values = { "BILL" })
            public boolean isUseBill();

            @StringFieldSetter("BILL")
            public void setUseBill();

            @StringFieldTester(values = { "BLCY" })
            public boolean isUseBillCyc();

            @StringFieldSetter("BLCY")
            public void setUseBillCyc();
        }
        
        @NumberFieldRef(seq = 2, primaryName = "MIN-DAYS-OFFSET", precision = 3, signed = Signed.TRUE)
        NumberField refMinDaysOffset();
    }
	
    private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);


    
    /**
      Reads the latest meter configuration of the SP and flags whether one was found.
     */
     protected void perform_ME210_GET_LATEST_MTR_CFG() {
        // open cursor
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        sqlAction.setActionOpen();
        StringField sqlNameOfSLspmcfg = getSLspmcfg().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        sqlNameOfZsqln.setValue(sqlNameOfSLspmcfg);
        perform_ZS000_EXEC_SQL();

        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
        if (!sqlRtncd.isRtncdOk()) {
            errSection.setValue("ME210 OPEN");
            perform_ZZ000_SQL_ERROR();
        }

        // Fetch Line
        SLspmcfg.SLspmcfgOutData sLspmcfgOutData = getSLspmcfg().refSLspmcfgOutData();
        // The output is cleared before the fetch, so on end of data it holds no values from an
        // earlier row.
        sLspmcfgOutData.initialize();

        sqlAction.setActionFetch();
        sqlNameOfZsqln.setValue(sqlNameOfSLspmcfg);
        perform_ZS000_EXEC_SQL();

        // Only the first row is fetched. The switch is only ever set to yes here and is never
        // reset, so the caller has to clear it.
        if (sqlRtncd.isRtncdOk()) {

            // We have found the latest meter configuration
       
           YesNoStringField latestMtrCfgFoundSw = getWWork().refLatestMtrCfgFoundSw();
           latestMtrCfgFoundSw.setSwYes();
        
        } else {
            // End of data is not an error. It just means no configuration was found.
            if (!sqlRtncd.isRtncdEnd()) {
                errSection.setValue("ME210 FETCH");
                perform_ZZ000_SQL_ERROR();
            }
        }

        // The cursor is closed on both the found and not-found paths. A failed fetch has already
        // gone to the SQL error routine.
        sqlAction.setActionClose();
        sqlNameOfZsqln.setValue(sqlNameOfSLspmcfg);
        perform_ZS000_EXEC_SQL();

        if (!sqlRtncd.isRtncdOk()) {
            errSection.setValue("ME210 CLOSE");
            perform_ZZ000_SQL_ERROR();
        }
    }
    
    /**
     * Selects the SP meter removal read into SSpmcrrd.
     */
    protected void perform_ME220_GET_SP_MTR_REMOVAL_RD(){
        SSpmcrrd.SSpmcrrdOutData sSpmcrrdOutData = getSSpmcrrd().refSSpmcrrdOutData();
        // The output is cleared first because a select that finds nothing leaves it unchanged.
        sSpmcrrdOutData.initialize();
        
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo(); 
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        sqlAction.setActionSelect();
        StringField sqlNameOfSSpmcrrd = getSSpmcrrd().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        sqlNameOfZsqln.setValue(sqlNameOfSSpmcrrd);
        perform_ZS000_EXEC_SQL();
        
        
        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        // Not found is accepted. The caller sees the cleared output.
        if((!sqlRtncd.isRtncdOk())&&(!sqlRtncd.isRtncdEnd())){
            StringField errSection = getZSQLN().refMsgInfo().refErrSection();
            errSection.setValue("ME220 SELECT");
            perform_ZZ000_SQL_ERROR();
        }
    }

    /**
        Checks to see if we can find a high read on the SP meter configuration
     */
    protected void perform_ME300_GET_MTR_CFG_HIGH_READ() {
        logger.info("  START Performing perform_ME300_GET_MTR_CFG_HIGH_READ");
        // Open cursor
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        sqlAction.setActionOpen();
        StringField sqlNameOfSSpmchpr = getSSpmchpr().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        sqlNameOfZsqln.setValue(sqlNameOfSSpmchpr);
        perform_ZS000_EXEC_SQL();

        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
        if (!sqlRtncd.isRtncdOk()) {
            errSection.setValue("ME300 OPEN");
            perform_ZZ000_SQL_ERROR();
        }

        // Fetch Line
        SSpmchpr.SSpmchprOutData sSpmchprOutData = getSSpmchpr().refSSpmchprOutData();
        sSpmchprOutData.initialize();

        sqlAction.setActionFetch();
        sqlNameOfZsqln.setValue(sqlNameOfSSpmchpr);
        perform_ZS000_EXEC_SQL();

        // Only the first row is checked. End of data leaves the switch as it was.
        if (sqlRtncd.isRtncdOk()) {

            // We have found the high read
            YesNoStringField mtrCfgHighRdFndSw = getWWork().refMtrCfgHighRdFndSw();
            mtrCfgHighRdFndSw.setSwYes();

        } else {
            if (!sqlRtncd.isRtncdEnd()) {
                errSection.setValue("ME300 FETCH");
                perform_ZZ000_SQL_ERROR();
            }
        }

        sqlAction.setActionClose();
        sqlNameOfZsqln.setValue(sqlNameOfSSpmchpr);
        perform_ZS000_EXEC_SQL();

        

        if (!sqlRtncd.isRtncdOk()) {
            errSection.setValue("ME300 CLOSE");
            perform_ZZ000_SQL_ERROR();
        }
        logger.info("  END Performing perform_ME300_GET_MTR_CFG_HIGH_READ");
    }

	

	protected void perform_ME400_TRY_TO_ESTIMATE() {
		
		logger.info("$$**** IN START perform_ME400_TRY_TO_ESTIMATE ");
			// first read the SA char
			// get SA char data to try to estimate
			SGetSACH.SGetSACHInData getSACHInData = getSGetSACH().refSGetSACHInData();
			getSACHInData.initialize();
			getSACHInData.refSAId().setValue(getBBLST().refSaId());
			getSACHInData.refCharTypeCd().setValue(getBBSR1().refInputWrk().refSaCharSupTypeCd());
			getSACHInData.refEffDate().setValue(getWWork().refEstDttm().refDtPart());
			perform_XQ310_GET_SA_CHAR();
			
			SGetSACH.SGetSACHOutData getSACHOutData = getSGetSACH().refSGetSACHOutData();
			
			// A blank characteristic value means no supply type is set for this SA on the estimate
			// date. The estimate stops here with an error.
			if (getSACHOutData.refSrchCharVal().rawIsSpaces()) {
				getSubSystemMessageNumber().setCommCombNotFound();
				RecordCICZMSGNFragment.ParmGroup parmGroup = getZMSGN().refParmGroup();
				ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = parmGroup.refParmColl();
				NumberField parmCount = parmGroup.refParmCount();
				// The message parameters come in name/value pairs. Entries 1, 3 and 5 are marked
				// as field names, and the count of 6 matches the six parameters passed below.
				parmColl.get(1).refMsgParmTypFlg().setMsgParmTypeFld();
				parmColl.get(3).refMsgParmTypFlg().setMsgParmTypeFld();
				parmColl.get(5).refMsgParmTypFlg().setMsgParmTypeFld();

				parmCount.setValue(6L);

				StringField saId = getBBLST().refSaId();
				StringField saCharSupTypeCd = getBBSR1().refInputWrk().refSaCharSupTypeCd();
				StringField dtPart = getWWork().refEstDttm().refDtPart();
				logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter("SA-ID"),
						new ProgramMessageParameter(saId), new ProgramMessageParameter("CHAR-TYPE-CD"),
						new ProgramMessageParameter(saCharSupTypeCd), new ProgramMessageParameter("EFFDT"),
						new DateMessageParameter(dtPart) });   
			} // if the char is spaces

			// Read Feature Config data (TFCON)
			getTFCON().initialize();
			RecordCMCBBSR1Fragment.InputWrk inputWrkbbsr1 = getBBSR1().refInputWrk();
			RecordCICTFCONFragment.InputWrk tfconInputwrk = getTFCON().refInputWrk();
			tfconInputwrk.refWfmName().setValue(inputWrkbbsr1.refSupCatCdFeatName());
			tfconInputwrk.refExtSysTypFlg().setValue(inputWrkbbsr1.refSupCatCdFeatType());
			// The SA characteristic value chosen above picks the feature option that gives the
			// supply category.
			tfconInputwrk.refInputOptType().setValue(getSACHOutData.refSrchCharVal());
			perform_XC010_FEATURE_CONFIG_RTN();
			
			RecordCICTFCONFragment.InputOutputWrk inputOutputWrk = getTFCON().refInputOutputWrk();
			ArrayField<RecordCICTFCONFragment.InputOutputWrk.FcOptColl> fcOptColl = inputOutputWrk.refFcOptColl(); 
			
			//check whether the supply category is KWH or KVAH
			if (fcOptColl.get(1).refFcOptDataFcon().refWfmOptVal().equalTo("KWH")) { // KWH
				getWWork().refWSupCtgryKVAH().setSwNo();
			} else if (fcOptColl.get(1).refFcOptDataFcon().refWfmOptVal().equalTo("KVAH")) { // KVAH                      
				getWWork().refWSupCtgryKVAH().setSwYes();
			}
			
			// initialize the meter read maintenance data
			getMMREA().initialize();

			// then get input data
			RecordCMCMMREAFragment.InputWrk inputWrkOfMmrea = getMMREA().refInputWrk();
			StringField saIdOfBblst = getBBLST().refSaId();
			StringField saIdOfMmrea = inputWrkOfMmrea.refSaId();
			saIdOfMmrea.setValue(saIdOfBblst);
			StringField spIdOfSSasp = getSSasp().refSSaspOutData().refSpId();
			StringField spIdOfMmrea = inputWrkOfMmrea.refSpId();
			spIdOfMmrea.setValue(spIdOfSSasp);
			StringField mtrConfigIdOfMmrea = inputWrkOfMmrea.refMtrConfigId();
			StringField mtrConfigIdOfSLspmcfg = getSLspmcfg().refSLspmcfgOutData().refMtrConfigId();
			mtrConfigIdOfMmrea.setValue(mtrConfigIdOfSLspmcfg);
			StringField readDttm = inputWrkOfMmrea.refReadDttm();
			WWork.EstDttm estDttm = getWWork().refEstDttm();
			// The whole estimate date-time is copied raw, not just its date part.
			readDttm.setRaw(estDttm);
			YesNoStringField useOnBillSw = inputWrkOfMmrea.refUseOnBillSw();
			useOnBillSw.setSwYes();
			YesNoStringField storeEstimatedSw = inputWrkOfMmrea.refStoreEstimatedSw();
			storeEstimatedSw.setSwYes();
			inputWrkOfMmrea.refMtrStatusFlg().setValue(getWWork().refWMtrStatusTemp());
			inputWrkOfMmrea.refReadTypeFlgAve().setValue(inputWrkbbsr1.refReadTypeFlgAve());
			inputWrkOfMmrea.refReadTypeFlgProv().setValue(inputWrkbbsr1.refReadTypeFlgProv());
			inputWrkOfMmrea.refSupCatWfmOptVal().setValue(fcOptColl.get(1).refFcOptDataFcon().refWfmOptVal());
			logger.info(" perform_XA200_STORE_EST_MR BEFORE Calling From perform_ME400_TRY_TO_ESTIMATE getMMREA() "+" " + getMMREA());
			logger.info(" perform_XA200_STORE_EST_MR BEFORE Calling From perform_ME400_TRY_TO_ESTIMATE getWWork() " + getWWork());
      		 perform_XA200_STORE_EST_MR();
      		logger.info(" perform_XA200_STORE_EST_MR AFTER Calling From perform_ME400_TRY_TO_ESTIMATE ");
			// Update counters and remarks
			getBBSR1().refOutputWrk().refCreatedEstSw().setSwYes();
			getWWork().refWPeakRemovalEst().setSwYes();
			// This must come after XA200, which fills in the id of the stored estimated read.
			getWWork().refSpEndMrId().setValue(getMMREA().refOutputWrk().refMrId()); 
			getWWork().refSpEndReadDttm().setRaw(getWWork().refEstDttm());

			// Reader remark rules: KVAH always gets the average code. Otherwise, a faulty meter
			// ("F") gets the average code and an active meter ("A") gets the provisional code,
			// unless its meter read already has an RDF remark. Any other status adds no remark.
			if(getWWork().refWSupCtgryKVAH().isSwNo()){//not KVAH				
				
				if(getWWork().refWMtrStatusTemp().equalTo("F")){
					getWWork().refwReaderRemCd().setValue(inputWrkbbsr1.refReaderRemCdAve());
					perform_MF030_NEW_MTR_REM_CD();
					logger.info("$$**** IN  perform_ME400_TRY_TO_ESTIMATE MTR-FAULTY CASE after Performing perform_MF030_NEW_MTR_REM_CD ****");
				}
			
				else if(getWWork().refWMtrStatusTemp().equalTo("A")){
					Bool isMetreReadRemarkRDF = Bool.FALSE;	
					// look for an RDF remark on the meter read
					if(!getSMtrStat().refSMtrStatOutData().refMRId().isSpaces()) {
						MeterRead_Id mrId =new MeterRead_Id(getSMtrStat().refSMtrStatOutData().refMRId().getRightTrimmedStringValue());																	
						for (MeterReadRemark mtrReadRemark: mrId.getEntity().getRemarks()) {																	
							// Ids are trimmed before the compare because the fields are padded
							// with spaces.
							if (mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equals("RDF")) {
								isMetreReadRemarkRDF = Bool.TRUE;
								break;
							}
						}
					}
					if(isMetreReadRemarkRDF.isFalse()) {
						getWWork().refwReaderRemCd().setValue(inputWrkbbsr1.refReaderRemCdProv());						
					} else if (isMetreReadRemarkRDF.isTrue()) {
						getWWork().refwReaderRemCd().setValue(inputWrkbbsr1.refReaderRemCdAve());
					}										
					perform_MF030_NEW_MTR_REM_CD();				
					logger.info("$$**** IN  perform_ME400_TRY_TO_ESTIMATE MTR-ACTIVE CASE after Performing perform_MF030_NEW_MTR_REM_CD ****");
				}				
			} else {//KVAH uses different reader remark code
				getWWork().refwReaderRemCd().setValue(inputWrkbbsr1.refReaderRemCdAve());
				perform_MF030_NEW_MTR_REM_CD();
				logger.info("$$**** IN  perform_ME400_TRY_TO_ESTIMATE after Performing perform_MF030_NEW_MTR_REM_CD ****");
			}
			logger.info("$$**** IN END perform_ME400_TRY_TO_ESTIMATE ");
	} // perform
	

	/*
	    In the case we trying to generate multiple estimates in a row we will restrict it here.
		*/
	protected void perform_ME401_ENFORCE_RESTRICT_EST() {
		logger.info("$$**** IN START perform_ME401_ENFORCE_RESTRICT_EST ");
		RecordCMCBBSR1Fragment.InputWrk inputWrk = getBBSR1().refInputWrk();
		NumberField maxTimesBsEst = inputWrk.refMaxTimesBsEst();
		// A maximum of zero or less turns off the consecutive-estimate check completely.
		if (maxTimesBsEst.greaterThan(0L)) {
			perform_ME402_RESTRICT_EST();
			NumberField bsEstCnt = getWWork().refBsEstCnt();
			// Reaching the configured number of consecutive estimated blocks stops this estimate
			// with an error that carries the SA and the start and end dates of the run.
			if (bsEstCnt.equalTo(maxTimesBsEst)) {
				getSubSystemMessageNumber().setBsr1MaxTimesBsEst();
				StringField saId = getBBLST().refSaId();
				StringField bsStartDt = getWWork().refBsStartDt();
				StringField bsLatestEndDt = getWWork().refBsLatestEndDt();
				logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(saId),
						new DateMessageParameter(bsStartDt), new DateMessageParameter(bsLatestEndDt) });
			} // If # of consecutive estimated blocks
		} // If max times estimated checked

		// Compare estimate date against cutoff date when the bill is
		// using bill cycle.
		WWrk.BillGenFlgStringField billGenFlg = getWWrk().refBillGenFlg();
		if (billGenFlg.isUseBillCyc()) {
			YesNoStringField allowEstWithNoReads = inputWrk.refAllowEstWithNoReads();
			if (allowEstWithNoReads.isSwYes()) {

				SNrcnt.SNrcntInData sNrcntInData = getSNrcnt().refSNrcntInData();
				SSpmchpr.SSpmchprInData sSpmchprInData = getSSpmchpr().refSSpmchprInData();
				// The read-count query gets its input from the fields it shares with the high-read
				// query input, so that input must already be filled.
				sSpmchprInData.moveCorresponding(null, sNrcntInData, null);
				perform_XQ220_GET_NRCNT();
				NumberField nrCnt = getSNrcnt().refSNrcntOutData().refNrCnt();
				// When reads exist and estimates without reads are allowed, this returns early and
				// skips the cutoff-date check.
				if (nrCnt.greaterThan(0L)) {
					return;
				}

			}
			StringField cutoffDt = inputWrk.refCutoffDt();
			StringField estDt = inputWrk.refEstDt();
			// These dates are compared as strings, so both must use the same layout for the order
			// to be right.
			if (estDt.greaterThan(cutoffDt)) {
				YesNoStringField billCycleOpenSw = getWWork().refBillCycleOpenSw();
				// When the bill cycle is open, a different message is issued instead of the
				// estimate-not-allowed error.
				if (billCycleOpenSw.isSwYes()) {
					perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG();
				} else {
					getSubSystemMessageNumber().setBsr1EstNotAllowed();
					StringField spId = getSSasp().refSSaspOutData().refSpId();
					StringField rspStartDt = getWWork().refRspStartSplit().refRspStartDt();
					StringField rspEndDt = getWWork().refRspEndSplit().refRspEndDt();
					logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(spId),
							new DateMessageParameter(rspStartDt), new DateMessageParameter(rspEndDt) });
				}
			}
		} // if bill cycle
		logger.info("$$**** IN END perform_ME401_ENFORCE_RESTRICT_EST ");
	}
	
	
	/*
	*  Checks # of consecutive estimated blocks on SP
	*/ 
   protected void perform_ME402_RESTRICT_EST() {
            	logger.info("$$**** IN START perform_ME402_RESTRICT_EST ");
		NumberField bsEstCnt = getWWork().refBsEstCnt();
		// The count and the fetch status must be reset on every call, because the loop and ME401
		// read both of them.
		bsEstCnt.initialize();
		WFlags.SBsegsStatusFlgStringField sBsegsStatusFlg = getWFlags().refSBsegsStatusFlg();
		sBsegsStatusFlg.setSBsegsInit();

		// set up input to read the bill segments
		SBsegs.SBsegsInData sBsegsInData = getSBsegs().refSBsegsInData();
		StringField saIdOfBblst = getBBLST().refSaId();
		StringField saIdOfSBsegs = sBsegsInData.refSaId();
		saIdOfSBsegs.setValue(saIdOfBblst);
		StringField dtPart = getWWork().refEstDttm().refDtPart();
		StringField estDt = sBsegsInData.refEstDt();
		estDt.setValue(dtPart);
		NumberField bsLoop = getWWork().refBsLoop();
		bsLoop.setValue(1L);

		perform_XQ210_GET_BSEGS();
		NumberField maxTimesBsEst = getBBSR1().refInputWrk().refMaxTimesBsEst();
		// The loop handles at most maxTimesBsEst segments and adds at most one to the count per
		// segment, so bsEstCnt can never exceed the maximum. That is why ME401 tests for equality.
		while ((!sBsegsStatusFlg.isSBsegsNoMore()) && (!bsLoop.greaterThan(maxTimesBsEst))) {
			SBsegs.SBsegsOutData sBsegsOutData = getSBsegs().refSBsegsOutData();
			StringField bsStartDt = getWWork().refBsStartDt();
			StringField endDt = sBsegsOutData.refEndDt();
			YesNoStringField estSw = sBsegsOutData.refEstSw();

			// Only the first segment sets bsLatestEndDt. If that segment is not estimated, the
			// count stays 0 and the loop stops, so the max-estimates error in ME401 is only raised
			// after this date has been set.
			if (bsLoop.equalTo(1L)) {
				if (estSw.isSwYes()) { // Counting Checking Estimated Blocks
					bsEstCnt.increment();
					// Save EndDt for Latest Estimate Block
					StringField bsLatestEndDt = getWWork().refBsLatestEndDt();
					bsLatestEndDt.setValue(endDt);
				}
			} else {
				if (bsLoop.greaterThan(1L)) {
					// Each segment's end date is compared with the start date of the segment
					// handled just before it, so the segments are expected newest first.
					if (endDt.equalTo(bsStartDt)) { // Contigous Blocks
						if (estSw.isSwYes()) { // Counting Checking Estimated Blocks
							bsEstCnt.increment();
						}
					} else { // Some Days Missed in between blocks
						// A gap between two segments counts as an estimated block even when the
						// segment itself is not estimated. For example, with a maximum of 3, an
						// estimated segment, then another estimated one ending where the first
						// starts, then an actual one that leaves a gap give a count of 3.
						bsEstCnt.increment();
					}
				}
			}
			// Update loop count, bsStartDt for prev, start date for next
			bsLoop.increment();
			StringField startDt = sBsegsOutData.refStartDt();
			bsStartDt.setValue(startDt);

			if (estSw.isSwNo()) {
				// To Stop looping, if current Est Blocks is Act Blocks
				bsLoop.setValue(maxTimesBsEst.add(1L));
			}

			//// To Stop looping if loop count > max times
			if (bsLoop.greaterThan(maxTimesBsEst)) {
				sBsegsStatusFlg.setSBsegsNoMore();
			}
			perform_XQ210_GET_BSEGS();
		} // while

        logger.info("$$**** IN END perform_ME402_RESTRICT_EST ");
    }
    
}
