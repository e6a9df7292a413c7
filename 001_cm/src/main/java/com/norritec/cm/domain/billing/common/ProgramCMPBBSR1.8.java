package com.norritec.cm.domain.billing.common;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.DateMessageParameter;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.FieldCICZXST8;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.admin.data.RecordCICTFCONFragment;
import com.norritec.ccb.domain.meterread.data.RecordCICMMRDIFragment;

public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {

  protected  void  perform_MC000_DET_SP_START_READ() {
    // Inquire on the SP start meter read
    getMMRDI().initialize();
    getMMRDT().initialize();
    RecordCICMMRDIFragment.InputWrk     inputWrk   = getMMRDI().refInputWrk();
    FieldCICZXST8     mustExistSw =      inputWrk.refMustExistSw();
    // The start meter read must exist; the inquiry is made with must-exist set.
    mustExistSw.setMustExistYes();
    
    SSasp.SSaspOutData     sSaspOutData      = getSSasp().refSSaspOutData();
    StringField       mrIdOfMmrdi      = inputWrk.refMrId();
    StringField       startMrId      = sSaspOutData.refStartMrId();
    mrIdOfMmrdi.setValue(startMrId);
    perform_XA300_INQUIRE_MR();
    // Move values to WWork
    StringField  spStartMrId = getWWork().refSpStartMrId();
    spStartMrId.setValue(startMrId);
    
    StringField  readDttmOfMmrdt = getMMRDT().refReadDttm();
    StringField  spStartDttm           = getWWork().refSpStartDttm();
    StringField  spStartReadDttm       = getWWork().refSpStartReadDttm();
    spStartReadDttm.setValue(readDttmOfMmrdt);
    // spStartDttm keeps the SP's own start read time even when spStartReadDttm is later replaced
    // by the latest previous read.
    spStartDttm.setValue(readDttmOfMmrdt);
    WWork.AlterPeriod alterPeriod = getWWork().refAlterPeriod();
    StringField     prevFrozenBsegId = 
    		getBBSR1().refInputWrk().refPrevFrozenBsegId();
    StringField     startDtOfSSasp  = sSaspOutData.refStartDt();
    StringField     startDtOfWWork  = alterPeriod.refStartDt();
    if (prevFrozenBsegId.isSpaces()) {
        StringField     endDt  = alterPeriod.refEndDt();
        // With no previously frozen bill segment, the SP start date must lie within the alter
        // period, both ends inclusive.
        if (startDtOfSSasp.lessThan(startDtOfWWork)
        		|| startDtOfSSasp.greaterThan(endDt)) {
          getSubSystemMessageNumber().setBsr1SpStartInv();
          StringField     startDttm  = sSaspOutData.refStartDttm();
          logAndThrowError(new ProgramMessageParameter[]{
        		  new ProgramMessageParameter(startDtOfWWork),
                  new ProgramMessageParameter(endDt),
                  new ProgramMessageParameter(startDttm)}
          );
        }
    }
    else { // Position to previously extracted SA bseg
      YesNoStringField spLatestPrvRdFndSw =
              getWWork().refSpLatestPrvRdFndSw();
      // MC100 only ever sets this switch to No (on end of data), so it must be set to Yes before
      // the call; otherwise a stale No from an earlier SP would remain.
      spLatestPrvRdFndSw.setSwYes();
      SSplatrd.SSplatrdInData  sSplatrdInData = getSSplatrd().refSSplatrdInData();
      StringField  bsegIdOfSSplatrd = sSplatrdInData.refBsegId();
      bsegIdOfSSplatrd.setValue(prevFrozenBsegId);
      StringField  spIdOfSSasp = sSaspOutData.refSpId();
      StringField  spIdOfSSplatrd = sSplatrdInData.refSpId();
      spIdOfSSplatrd.setValue(spIdOfSSasp);
      perform_MC100_GET_SP_LATEST_PREV_READ();
      // An SP that starts after the alter period's start has no earlier read that could bound this
      // period, so any latest previous read found is ignored and the SP's own start read is kept.
      // For example, with a period starting on day 10, an SP starting on day 12 keeps its start
      // read, while one starting on day 8 with no earlier read fails at the check below.
      if (startDtOfSSasp.greaterThan(startDtOfWWork)) {
        spLatestPrvRdFndSw.setSwNo();
      }
      if (spLatestPrvRdFndSw.isSwNo()) {
        // When no earlier read exists, an SP starting exactly on the period start is accepted with
        // its own start read. Only an earlier start is an error.
        if (startDtOfSSasp.lessThan(startDtOfWWork)) {
          getSubSystemMessageNumber().setBsr1SpNoPrevRead();
          logAndThrowError(new ProgramMessageParameter[]{
                  new ProgramMessageParameter(prevFrozenBsegId),
                  new ProgramMessageParameter(spIdOfSSasp)});
        }
      }
      else {
        SSplatrd.SSplatrdOutData sSplatrdOutData = getSSplatrd().refSSplatrdOutData();
        WWork.BsLatestRd bsLatestRd  = getWWork().refBsLatestRd();
        StringField      bsegIdOfWWork = bsLatestRd.refBsegId();
        StringField      mrIdOfSSplatrd = sSplatrdOutData.refMrId();
        StringField      readDttmOfSSplatrd = sSplatrdOutData.refReadDttm();
        StringField      spIdOfWWork = bsLatestRd.refSpId();
        StringField stopMrId = sSaspOutData.refStopMrId();
        // Only this branch records the bill segment and SP of the latest read in bsLatestRd.
        if (mrIdOfSSplatrd.equalTo(stopMrId)) {
          // Latest previous read is the SA/SP stop read
          StringField     stopDt  = sSaspOutData.refStopDt();
          // The stop read can serve as the start read only if the stop falls after the period
          // start. Otherwise the SP ended before this period and is skipped rather than failed.
          if (stopDt.greaterThan(startDtOfWWork) ) {
            spStartMrId.setValue(mrIdOfSSplatrd);
            spStartReadDttm.setValue(readDttmOfSSplatrd);
            bsegIdOfWWork.setValue(bsegIdOfSSplatrd);
            spIdOfWWork.setValue(spIdOfSSplatrd);
          }
          else {
            YesNoStringField skipSpSw = getWWork().refSkipSpSw();
            skipSpSw.setSwYes();
          }
        }
        else {
          spStartMrId.setValue(mrIdOfSSplatrd);
          spStartReadDttm.setValue(readDttmOfSSplatrd);
          StringField saStartReadDt = getWWork().refSaStartReadDt();
          StringField spStartReadDt = getWWork().refSpStartReadDt();
          // The first SP processed sets the SA start read date. Every later SP must match it,
          // unless the first option entry's WFM value is "Y".
          if (saStartReadDt.isSpaces()) {
            saStartReadDt.setValue(spStartReadDt);
          }
          else {
            RecordCICTFCONFragment.InputOutputWrk inputOutputWrk =    getTFCON().refInputOutputWrk();
              ArrayField<RecordCICTFCONFragment.InputOutputWrk.FcOptColl>
                fcOptColl =      inputOutputWrk.refFcOptColl();
              RecordCICTFCONFragment.InputOutputWrk.FcOptColl       fcOptCollRoot =
                      (RecordCICTFCONFragment.InputOutputWrk.FcOptColl) fcOptColl.get(1);
              if (fcOptCollRoot
            	  .refFcOptDataFcon().refWfmOptVal().equalTo("Y")
            	  || spStartReadDt.equalTo(saStartReadDt)) {
              // do nothing
              }
            else {
              getSubSystemMessageNumber().setBsr1SpStartRdDtInv();
              logAndThrowError(new ProgramMessageParameter[]{
                      new ProgramMessageParameter(spIdOfSSasp),
                      new DateMessageParameter(spStartReadDt),
                      new DateMessageParameter(saStartReadDt)}
              );
            }
          }
        }
      }
    }
  }
  
  protected  void  perform_MC100_GET_SP_LATEST_PREV_READ() {
	    // Open the Cursor
    RecordCICZSQLNFragment.SqlInfo    sqlInfo    = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionOpen();
    StringField       sqlNameOfSSplatrd =      getSSplatrd().refSqlName();
    StringField       sqlNameOfZsqln =      sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfSSplatrd);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd       = sqlInfo.refSqlRtncd();
    StringField      errSection        =      getZSQLN().refMsgInfo().refErrSection();
    if (!sqlRtncd.isRtncdOk()) {
      errSection.setValue("MC100 OPEN" );
      perform_ZZ000_SQL_ERROR();
    }
    // Fetch first Row
    SSplatrd.SSplatrdOutData     sSplatrdOutData      = getSSplatrd().refSSplatrdOutData();
    // The output area is cleared before the fetch, so that on end of data no values from an
    // earlier SP remain.
    sSplatrdOutData.initialize();
    sqlAction.setActionFetch();
    sqlNameOfZsqln.setValue(sqlNameOfSSplatrd);
    perform_ZS000_EXEC_SQL();
        if (!sqlRtncd.isRtncdOk()) {
      // End of data is not an error here; it only marks that no latest previous read exists. Any
      // other non-OK return code is handled as an SQL error.
      if (sqlRtncd.isRtncdEnd()) {
        YesNoStringField  spLatestPrvRdFndSw =  getWWork().refSpLatestPrvRdFndSw();
        spLatestPrvRdFndSw.setSwNo();
      }
      else {
      errSection.setValue("MC100 FETCH");
      perform_ZZ000_SQL_ERROR();
      }
    }
    // Close the cursor
       sqlAction.setActionClose();
       sqlNameOfZsqln.setValue(sqlNameOfSSplatrd);
       perform_ZS000_EXEC_SQL();
       if (!sqlRtncd.isRtncdOk()) {
         errSection.setValue("MC100 CLOSE");
         perform_ZZ000_SQL_ERROR();
       }
  }
  
  
  
  protected  void  perform_ME000_DET_SP_END_READ() {
	    SSasp.SSaspOutData  sSaspOutData = getSSasp().refSSaspOutData();
	    WWork.AlterPeriod     alterPeriod =   getWWork().refAlterPeriod();
	    StringField            endDt = alterPeriod.refEndDt();
	    StringField            spEndMrId = getWWork().refSpEndMrId();
	    StringField            spEndReadDttm =   getWWork().refSpEndReadDttm();
	    StringField            spId =  sSaspOutData.refSpId();
	    StringField            startDt = alterPeriod.refStartDt();
	    StringField            stopDt = sSaspOutData.refStopDt();
	    // A blank stop date means the SP is not stopped. Stop dates equal to the period start or
	    // end count as inside the period and go to the stop-read branch.
	    if (stopDt.isSpaces() || stopDt.lessThan(startDt) || stopDt.greaterThan(endDt)) {
	      YesNoStringField  closingBsegSw =
	              alterPeriod.refClosingBsegSw();
	      // A closing bill segment requires the SP to be stopped within the period.
	      if (closingBsegSw.isSwYes()) {
	        getSubSystemMessageNumber().setBsr1SpNotStopped();
	        logAndThrowError(new ProgramMessageParameter[]{
	        		new ProgramMessageParameter(spId)});
	        
	      }
	      perform_ME100_DET_RSP();

	      //    If the SA or the SP is to be skipped, return to calling program.
	      YesNoStringField skipSaSw = getBBSR1().refOutputWrk().refSkipSaSw();
	      YesNoStringField skipSpSw = getWWork().refSkipSpSw();
	      if (skipSaSw.isSwYes() || skipSpSw.isSwYes()) {
	        // Returning here also skips the SA end read date check below.
	        return ;
	      }

	      //   Locate latest previous meter configuration for current SP
	      //  and return to the calling step.

	      perform_ME200_GET_LATEST_MTR_CFG_INFO();

	      //  Move 'N' to MTR-CFG-HIGH-RD-FND switch
	      YesNoStringField mtrCfgHighRdFndSw = getWWork().refMtrCfgHighRdFndSw();
	      // Reset before ME300 because the branch below tests this switch after the call. A Yes
	      // left from an earlier SP would wrongly take the found path.
	      mtrCfgHighRdFndSw.setSwNo();

	      //  Move output fields from SL-SP-LATEST-MTR-CFG IO
	      //  to Input fields of SS-SP-MTR-CONFIG-HIGH-READ  IO program.
	      SLspmcfg.SLspmcfgOutData sLspmcfgOutData = getSLspmcfg().refSLspmcfgOutData();
	      SSpmchpr.SSpmchprInData sSpmchprInData = getSSpmchpr().refSSpmchprInData();
	      StringField mtrConfigIdOfSLspmcfg = sLspmcfgOutData.refMtrConfigId();
	      StringField mtrConfigIdOfSSpmchpr = sSpmchprInData.refMtrConfigId();
	      mtrConfigIdOfSSpmchpr.setValue(mtrConfigIdOfSLspmcfg);
	      StringField rspStartDttmOfSSpmchpr = sSpmchprInData.refRspStartDttm();
	      StringField rspStartDttmOfWWork    = getWWork().refRspStartDttm();
	      rspStartDttmOfSSpmchpr.setValue(rspStartDttmOfWWork);
	      StringField rspEndDttmOfSSpmchpr = sSpmchprInData.refRspEndDttm();
	      StringField rspEndDttmOfWWork    = getWWork().refRspEndDttm();
	      rspEndDttmOfSSpmchpr.setValue(rspEndDttmOfWWork);

	      StringField installReadDttmOfSLspmcfg = sLspmcfgOutData.refInstallReadDttm();
	      StringField installReadDttmOfSSpmchpr = sSpmchprInData.refInstallReadDttm();
	      installReadDttmOfSSpmchpr.setValue(installReadDttmOfSLspmcfg);
	      StringField removalReadDttmOfSSpmchpr = sSpmchprInData.refRemovalReadDttm();
	      StringField removalReadDttmOfWWork    = getWWork().refRemovalReadDttm();
	      removalReadDttmOfSSpmchpr.setValue(removalReadDttmOfWWork);
	      StringField allowEstSw = sSpmchprInData.refAllowEstSw();
	      YesNoStringField combEstSw =  getWWork().refCombEstSw();
	      allowEstSw.setValue(combEstSw);


	      // Try to locate the  'high' read for latest mtr cfg
	      perform_ME300_GET_MTR_CFG_HIGH_READ();

	      // If the high read was not found, try to estimate.
	      if (mtrCfgHighRdFndSw.isSwYes()) {
	        SSpmchpr.SSpmchprOutData sSpmchprOutData  = getSSpmchpr().refSSpmchprOutData();
	        StringField      mrIdOfSSpmchpr = sSpmchprOutData.refMrId();
	        spEndMrId.setValue(mrIdOfSSpmchpr);
	        StringField readDttmOfSSpmchpr = sSpmchprOutData.refReadDttm();

	        spEndReadDttm.setValue(readDttmOfSSpmchpr);
	        YesNoStringField  wPeakRemovalEst = getWWork().refWPeakRemovalEst();
	        wPeakRemovalEst.setSwNo();
	        // Estimation runs here only when neither a WFM name nor an input option type is given.
	        // Otherwise the meter status check runs instead.
	        if (getBBSR1().refInputWrk().refWfmName().isSpaces() && getBBSR1().refInputWrk().refInputOptType().isSpaces()) {
	          perform_ME400_TRY_TO_ESTIMATE();
	        }
	        else{ // Calling from WFM
	          perform_MF010_CHECK_MTR_STATUS();

	        }
	      }
	      else {
	        // Look up the meter status for the latest meter configuration
	        getSMtrsta2().refSMtrsta2InData().initialize();
	        getWWork().refWMtrStatusTemp().initialize();
	        getWWork().refWMtrReadTypeTemp().initialize();
	        WFlags.SMtrSTAT2StatusFlgStringField mtrSTAT2StatusFlgStringField
	          = getWFlags().refSMtrSTAT2StatusFlg();
	        mtrSTAT2StatusFlgStringField.setSMtrSTAT2Init();
	        getSMtrsta2().refSMtrsta2InData().refMtrConfigId().setValue(
	                getSLspmcfg().refSLspmcfgOutData().refMtrConfigId());
	        perform_XQ235_GET_MTR_STA2();
	        getWWork().refWMtrStatusTemp().setValue(getSMtrsta2().refSMtrsta2OutData().refMeterStatusFlg());
	        perform_ME399_CHK_TO_ESTIMATE();
	        // Call Estimated-Read io-program
	        perform_ME400_TRY_TO_ESTIMATE();
	      }
	      // Unlike the start read check, there is no WFM option override here: every SP's end read
	      // date must equal the SA end read date set by the first SP.
	      StringField saEndReadDt = getWWork().refSaEndReadDt();
	      StringField spEndReadDt = getWWork().refSpEndReadDt();
	      if (saEndReadDt.isSpaces()) {
	        saEndReadDt.setValue(spEndReadDt);
	      }
	      else {
	        RecordCICTFCONFragment.InputOutputWrk inputOutputWrk =    getTFCON().refInputOutputWrk();
            inputOutputWrk.refFcOptColl();
            if (spEndReadDt.equalTo(saEndReadDt)) {
		            // do nothing
	        }
		        else {
		          getSubSystemMessageNumber().setBsr1SpEndRdDtInv();
		          logAndThrowError(new ProgramMessageParameter[]{
		        	new ProgramMessageParameter(spId),
		            new DateMessageParameter(spEndReadDt),
		            new DateMessageParameter(saEndReadDt)}
		          );

		        }
	      }
	    }
	    else {
	      // SP stopped within the period: use its stop read as end read
	      StringField stopMrId = sSaspOutData.refStopMrId();
	      // An SP stopped within the period must carry a stop meter read to serve as its end read.
	      if (stopMrId.isSpaces()) {
	        getSubSystemMessageNumber().setBsr1SpNoStopRd();
	        logAndThrowError(new ProgramMessageParameter[]{
	        		new ProgramMessageParameter(spId)});
	      }
	      else {
	        getMMRDI().initialize();
	        getMMRDT().initialize();
	        RecordCICMMRDIFragment.InputWrk inputWrk = getMMRDI().refInputWrk();
	        FieldCICZXST8 mustExistSw = inputWrk.refMustExistSw();
	        // The stop read must exist, the same as for the start read inquiry.
	        mustExistSw.setMustExistYes();
	        StringField mrIdOfMmrdi = inputWrk.refMrId();
	        mrIdOfMmrdi.setValue(stopMrId);
	        perform_XA300_INQUIRE_MR();
	        spEndMrId.setValue(stopMrId);
	        StringField readDttmOfMmrdt = getMMRDT().refReadDttm();
	        spEndReadDttm.setValue(readDttmOfMmrdt);
	      }
	    }
 }
}
