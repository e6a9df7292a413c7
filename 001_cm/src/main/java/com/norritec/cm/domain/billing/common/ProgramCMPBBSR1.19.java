package com.norritec.cm.domain.billing.common;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.types.Inspector;
import com.norritec.base.api.program.types.Literal;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.DateMessageParameter;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.admin.common.ProgramCIPTFCON;
import com.norritec.ccb.domain.admin.data.RecordCICTFCONFragment;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * Routines that read meter status and meter history rows, check whether an
 * estimate is allowed, and match meter status and read type against the
 * feature configuration.
 */
public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {

  /**
   * Initializes logger instance.
   */
  private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);

  /**
   * Get Meter Status Event for the Service Point
   *
   * Method Name: XQ230-GET-MTR-STAT
   */
  protected void perform_XQ230_GET_MTR_STAT() {
    logger.info("$$*** IN START perform_XQ230_GET_MTR_STAT ****");
    final RecordCICZSQLNFragment.SqlInfo sqlInfo = this.getZSQLN().refSqlInfo();

    final RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    final StringField sqlNameOfSMTRSTAT = this.getSMtrStat().refSqlName();
    final StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    final RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    final StringField errSection = this.getZSQLN().refMsgInfo().refErrSection();

    logger.info("$$**** Futher Calling perform_ZS000_EXEC_SQL..................... ***");
    final WFlags.SMtrSTATStatusFlgStringField mtrSTATStatusFlgStringField = this.getWFlags().refSMtrSTATStatusFlg();
    logger.info("$$****  mtrSTATStatusFlgStringField ***" + mtrSTATStatusFlgStringField);
    // This routine keeps a cursor state in SMtrSTATStatusFlg. Init opens the cursor and moves to
    // More. More fetches one row per call. End of data moves to NoMore, and the cursor is closed
    // in that same call. Once the flag is NoMore, later calls neither reopen nor fetch until the
    // flag is set back to Init.
    if (mtrSTATStatusFlgStringField.isSMtrSTATInit()) {
      logger.info("$$****  mtrSTATStatusFlgStringField isSMtrSTATInit ***");
      // EXEC_SQL begin
      sqlAction.setActionOpen();
      sqlNameOfZsqln.setValue(sqlNameOfSMTRSTAT);
      this.perform_ZS000_EXEC_SQL();
      // EXEC_SQL end

      logger.info("$$****  mtrSTATStatusFlgStringField isSMtrSTATInit after perform_ZS000_EXEC_SQL ***");
      logger.info("$$***#######***");
      logger.info(sqlRtncd.isRtncdOk());
      logger.info(sqlRtncd.isRtncdEnd());
      logger.info("$$***#########***");
      if (sqlRtncd.isRtncdOk()) {
        mtrSTATStatusFlgStringField.setSMtrSTATMore();
        logger.info(
            "$$****  mtrSTATStatusFlgStringField isSMtrSTATInit after perform_ZS000_EXEC_SQL SET mtrSTATStatusFlgStringField.setSMtrSTATMore() ***");

      } else {
        errSection.setValue("XQ230 OPEN");
        this.perform_ZZ000_SQL_ERROR();
      }
    }
    logger.info("$$***###isSMtrSTATMore START ####***");
    logger.info(sqlRtncd.isRtncdOk());
    logger.info(sqlRtncd.isRtncdEnd());
    logger.info(mtrSTATStatusFlgStringField.isSMtrSTATMore());
    logger.info(mtrSTATStatusFlgStringField.isSMtrSTATNoMore());
    logger.info("$$***#####isSMtrSTATMore END####***");
    if (mtrSTATStatusFlgStringField.isSMtrSTATMore()) {
      // FETCH begin()
      logger.info("$$****  mtrSTATStatusFlgStringField isSMtrSTATMore ***");
      // The output area is cleared before each fetch so that an end-of-data or failed fetch does
      // not leave the previous row's values behind.
      this.getSMtrStat().refSMtrStatOutData().initialize();
      sqlAction.setActionFetch();
      sqlNameOfZsqln.setValue(sqlNameOfSMTRSTAT);
      this.perform_ZS000_EXEC_SQL();

      if (sqlRtncd.isRtncdOk()) {

      } else if (sqlRtncd.isRtncdEnd()) {
        mtrSTATStatusFlgStringField.setSMtrSTATNoMore();
      } else {
        errSection.setValue("XQ230 FETCH");
        this.perform_ZZ000_SQL_ERROR();
      }
      // FETCH end()
    }

    logger.info("$$***####isSMtrSTATNoMore ###***");
    logger.info(sqlRtncd.isRtncdOk());
    logger.info(sqlRtncd.isRtncdEnd());
    logger.info(mtrSTATStatusFlgStringField.isSMtrSTATMore());
    logger.info(mtrSTATStatusFlgStringField.isSMtrSTATNoMore());
    logger.info("$$***#####isSMtrSTATNoMore  ####***");

    if (mtrSTATStatusFlgStringField.isSMtrSTATNoMore()) {
      logger.info("$$****  mtrSTATStatusFlgStringField isSMtrSTATNoMore ***");
      // CLOSE begin()
      sqlAction.setActionClose();
      sqlNameOfZsqln.setValue(sqlNameOfSMTRSTAT);
      this.perform_ZS000_EXEC_SQL();

      if (sqlRtncd.isRtncdOk()) {

      } else {
        errSection.setValue("XQ230 CLOSE");
        this.perform_ZZ000_SQL_ERROR();
      }
      // CLOSE end()
    }
    logger.info("$$*** IN END perform_XQ230_GET_MTR_STAT ****");
  }

  /**
   * Get feature Config Values
   *
   * Method Name: XC010-FEATURE-CONFIG-RTN
   */
  protected void perform_XC010_FEATURE_CONFIG_RTN() {
    logger.info("$$****IN START perform_XC010_FEATURE_CONFIG_RTN  *****");
    // Fills TFCON with the feature option entries. MF070 reads its option count and values from
    // TFCON.
    ProgramCIPTFCON.invoke(this.getStandardParameters(), this.getTFCON());
    logger.info("$$****IN END perform_XC010_FEATURE_CONFIG_RTN  *****");
  }

  /**
   * Cached S-MTRSTAT record
   */
  private static final RecordFactory.RecordCacheKey S_MTRSTAT_KEY = new RecordFactory.RecordCacheKey();
  private static final RecordFactory<SMtrStat> S_MTRSTAT_FACTORY = RecordFactory.getFactory(SMtrStat.class);
  /**
   * Each program instance gets its record from the factory cache under S_MTRSTAT_KEY, and
   * getSMtrStat returns that same instance on every call.
   */
  private final SMtrStat _sSMtrStat = S_MTRSTAT_FACTORY.getCachedInstance(S_MTRSTAT_KEY);

  public SMtrStat getSMtrStat() {
    return _sSMtrStat;
  }

  /**
   * Get Meter Status Event for the Service Point
   *
   * Method Name: XQ235-GET-MTR-STA2
   */
  protected void perform_XQ235_GET_MTR_STA2() {
    logger.info("$$*** IN START perform_XQ235_GET_MTR_STA2 ****");
    final RecordCICZSQLNFragment.SqlInfo sqlInfo = this.getZSQLN().refSqlInfo();
    final RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    // EXEC_SQL begin
    sqlAction.setActionOpen();
    final StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    final StringField sqlNameSMTRSTA2 = this.getSMtrsta2().refSqlName();
    sqlNameOfZsqln.setValue(sqlNameSMTRSTA2);
    this.perform_ZS000_EXEC_SQL();
    // EXEC_SQL end
    final RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    final StringField errSection = this.getZSQLN().refMsgInfo().refErrSection();

    final WFlags.SMtrSTAT2StatusFlgStringField mtrSTAT2StatusFlgStringField = this.getWFlags().refSMtrSTAT2StatusFlg();
    if (sqlRtncd.isRtncdOk()) {
      mtrSTAT2StatusFlgStringField.setSMtrSTAT2More();
    } else {
      errSection.setValue("XQ235 OPEN");
      this.perform_ZZ000_SQL_ERROR();
    }
    if (mtrSTAT2StatusFlgStringField.isSMtrSTAT2More()) {
      // FETCH begin()
      this.getSMtrsta2().refSMtrsta2OutData().initialize();
      sqlAction.setActionFetch();
      sqlNameOfZsqln.setValue(sqlNameSMTRSTA2);
      this.perform_ZS000_EXEC_SQL();

      if (sqlRtncd.isRtncdOk()) {

      } else if (sqlRtncd.isRtncdEnd()) {
        mtrSTAT2StatusFlgStringField.setSMtrSTAT2NoMore();
      } else {
        errSection.setValue("XQ235 FETCH");
        this.perform_ZZ000_SQL_ERROR();
      }
      // FETCH end()
    }
    if (mtrSTAT2StatusFlgStringField.isSMtrSTAT2NoMore()) {
      // CLOSE begin()
      sqlAction.setActionClose();
      sqlNameOfZsqln.setValue(sqlNameSMTRSTA2);
      this.perform_ZS000_EXEC_SQL();

      if (sqlRtncd.isRtncdOk()) {

      } else {
        errSection.setValue("XQ235 CLOSE");
        this.perform_ZZ000_SQL_ERROR();
      }
      // CLOSE end()
    }
    logger.info("$$*** IN END perform_XQ235_GET_MTR_STA2 ****");
  }

  /**
   * Check to see if OK to Estimate
   *
   * Method Name: ME399-CHK-TO-ESTIMATE
   */
  protected void perform_ME399_CHK_TO_ESTIMATE() {
    logger.info("$$****In START perform_ME399_CHK_TO_ESTIMATE  *****");
    // Check to see if bill cycle scheduled now
    this.perform_ME420_CNT_OPEN_BC_SCHED();
    logger.info("$$****In  perform_ME399_CHK_TO_ESTIMATE  after performing perform_ME420_CNT_OPEN_BC_SCHED*****");
    // If estimates NOT ALLOWED, issue error
    final YesNoStringField allowEstSwOfBbsr1 = this.getBBSR1().refInputWrk().refAllowEstSw();
    final YesNoStringField billCycleOpenSw = this.getWWork().refBillCycleOpenSw();
    final RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = this.getZMSGN().refMessageSeverity();
    final StringField spIdOfSSasp = this.getSSasp().refSSaspOutData().refSpId();
    final StringField rspStartDttm = this.getWWork().refRspStartDttm();
    final StringField rspEndDttm = this.getWWork().refRspEndDttm();

    // Three independent estimate switches are checked in order: the BBSR1 input, then the CSVAI
    // output, then RRTST. For each one, an open bill cycle issues the ME430 message instead of the
    // estimate-not-allowed error.
    if (allowEstSwOfBbsr1.isSwNo()) {
      if (billCycleOpenSw.isSwYes()) {
        logger.info("$$****In  perform_ME399_CHK_TO_ESTIMATE  perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG...*****");
        this.perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG();
      } else {
        this.getSubSystemMessageNumber().setBsr1EstNotAllowed();
        logger.info("$$****In  perform_ME399_CHK_TO_ESTIMATE   getSubSystemMessageNumber().setBsr1EstNotAllowed() *****");
        // The message parameters are the service point id, the start date/time, and the end
        // date/time, with the end passed as a date parameter.
        this.logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(spIdOfSSasp),
            new ProgramMessageParameter(rspStartDttm), new DateMessageParameter(rspEndDttm) });
      }
    }

    final YesNoStringField allowEstSwOfCsvai = this.getCSVAI().refOutputWrk().refAllowEstSw();
    if (allowEstSwOfCsvai.isSwNo()) {
      if (billCycleOpenSw.isSwYes()) {
        logger.info("$$****In  perform_ME399_CHK_TO_ESTIMATE  perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG*****");
        this.perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG();
      } else {
        this.getSubSystemMessageNumber().setBsr1EstNotAllowed();
        messageSeverity.setSeverityError();
        logger.info("$$****In  perform_ME399_CHK_TO_ESTIMATE  messageSeverity.setSeverityError()*****");

        this.logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(spIdOfSSasp),
            new ProgramMessageParameter(rspStartDttm), new DateMessageParameter(rspEndDttm) });
      }
    }

    final YesNoStringField allowEstSwOfRrtst = this.getRRTST().refAllowEstSw();
    if (allowEstSwOfRrtst.isSwNo()) {
      if (billCycleOpenSw.isSwYes()) {
        logger.info("$$****In  perform_ME399_CHK_TO_ESTIMATE  performing perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG *****");
        this.perform_ME430_ISSUE_BLCYC_OPEN_ERR_MSG();
      } else {
        // The RRTST switch reports the maximum-times-estimated message rather than
        // estimate-not-allowed.
        this.getSubSystemMessageNumber().setBsr1MaxTimesBsEst();

        this.logAndThrowError(new ProgramMessageParameter[] { new ProgramMessageParameter(spIdOfSSasp),
            new ProgramMessageParameter(rspStartDttm), new DateMessageParameter(rspEndDttm) });
      }
    }

    // Enforce estimate restrictions
    this.perform_ME401_ENFORCE_RESTRICT_EST();
    logger.info("$$****In END perform_ME399_CHK_TO_ESTIMATE  *****");
  }

  /**
   * DETECT AND SET METER EVENT FLAG IF METER EXISTS ON PREMISE
   *
   * Method Name: MF050-DET-MTR-EVT-FLG
   */
  protected void perform_MF050_DET_MTR_EVT_FLG() {
    logger.info("$$*** IN START perform_MF050_DET_MTR_EVT_FLG ****");
    final SMtrHist.SMtrHistInData mtrHistInData = this.getSMtrHist().refSMtrHistInData();
    final SLspmcfg.SLspmcfgOutData lspmcfgOutData = this.getSLspmcfg().refSLspmcfgOutData();

    // The input area is cleared first so that no key values from an earlier selection carry into
    // this lookup.
    mtrHistInData.initialize();
    mtrHistInData.refMeterConfigId().setValue(lspmcfgOutData.refMtrConfigId());
    mtrHistInData.refSPId().setValue(this.getSSasp().refSSaspOutData().refSpId());
    mtrHistInData.refMRId().setValue(this.getSMtrHist().refSMtrHistInData().refMRId());

    this.perform_XQ250_GET_MTRHIST();
    final StringField spMtrHistId = this.getSMtrHist().refSMtrHistOutData().refSPMtrHistId();
    // The meter event flag is copied only when a history row was found. If none was found, WMtrFlg
    // keeps whatever value it already had.
    if (!(spMtrHistId.isSpaces())) {
      this.getWWork().refWMtrFlg().setValue(this.getSMtrHist().refSMtrHistOutData().refMtrEvtFlg());
    }
    logger.info("$$*** IN END perform_MF050_DET_MTR_EVT_FLG ****");
  }

  /**
   * Select Meter Event for this Meter Read for the Service Point
   *
   * Method Name: XQ250-GET-MTRHIST
   */
  protected void perform_XQ250_GET_MTRHIST() {
    logger.info("$$*** IN START perform_XQ250_GET_MTRHIST ****");
    final RecordCICZSQLNFragment.SqlInfo sqlInfo = this.getZSQLN().refSqlInfo();
    final RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionSelect();

    final StringField sqlNameOfSMTRHIST = this.getSMtrHist().refSqlName();
    final StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    final RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    final StringField errSection = this.getZSQLN().refMsgInfo().refErrSection();

    sqlNameOfZsqln.setValue(sqlNameOfSMTRHIST);
    this.perform_ZS000_EXEC_SQL();

    // Both a found row and no row are accepted here. Callers detect "not found" through a blank
    // SPMtrHistId, and only other return codes raise an SQL error.
    if (sqlRtncd.isRtncdOk()) {
      //FALLTHROUGH
    } else if (sqlRtncd.isRtncdEnd()) {
      //FALLTHROUGH
    } else {
      errSection.setValue("XQ250 SELECT");
      this.perform_ZZ000_SQL_ERROR();
    }
    logger.info("$$*** IN END perform_XQ250_GET_MTRHIST ****");
  }

  /**
   * Match meter status and read type against the feature configuration
   * options and try to estimate on a match
   *
   * Method Name: MF070-STATUS-RDTYP-CHECK
   */
  protected void perform_MF070_STATUS_RDTYP_CHECK() {
    logger.info("$$*** IN START  perform_MF070_STATUS_RDTYP_CHECK  *****");
    this.getWWork().refWFeatcMatchSW().setSwNo();
    final SMtrHist.SMtrHistOutData mtrHistOutData = this.getSMtrHist().refSMtrHistOutData();
    //For remark RDF Start
    Bool isMetreReadRemarkRDF = Bool.FALSE;
    // The remark lookup is only done when an end meter read id is present. Otherwise
    // isMetreReadRemarkRDF stays FALSE.
    if (!(this.getWWork().refSpEndMrId().isSpaces())) {
      MeterRead_Id meterReadId = new MeterRead_Id(this.getWWork().refSpEndMrId()
          .getRightTrimmedStringValue());

      MeterRead read = meterReadId.getEntity();
      for (Iterator itr = read.getRemarks().iterator(); itr.hasNext();) {
        MeterReadRemark mtrReadRemark = (MeterReadRemark) itr.next();
        String remarkCode = mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue();

        // The remark code is trimmed before comparison, and the scan stops at the first RDF
        // remark.
        if (remarkCode.trim().equals("RDF")) {
          isMetreReadRemarkRDF = Bool.TRUE;
          break;
        }
      }
    }
    //For remark RDF End

    if ((this.getWWork().refWMtrFlg().isSpMtrEvtInstall()) && (!(mtrHistOutData.refSPMtrHistId().isSpaces()))) {
      // Do nothing
    } else {
      final NumberField wCrt = this.getWWork().refWCrt();
      final NumberField fcOptCollCntOfTfcon = this.getTFCON().refInputOutputWrk().refFcOptCollCnt();

      wCrt.initialize();
      wCrt.setValue(1L);
      // Walks feature option entries 1 through FcOptCollCnt and stops at the first match. With a
      // count of zero the loop never runs, so even the RDF case below cannot trigger an estimate.
      while ((!(wCrt.greaterThan(fcOptCollCntOfTfcon))) && (!(this.getWWork().refWFeatcMatchSW().isSwYes()))) {
        // Both counters are cleared for every entry because tallying adds to the counter rather
        // than replacing it.
        this.getWWork().refWStrlen().initialize();
        this.getWWork().refWStrCtr().initialize();
        final NumberField wStelen = this.getWWork().refWStrlen();
        final RecordCICTFCONFragment.InputOutputWrk.FcOptColl fcOptCollItem_0 = this.getTFCON().refInputOutputWrk().refFcOptColl().get(wCrt);
        final Inspector inspectorOfwStrlen = fcOptCollItem_0.refFcOptDataFcon().refWfmOptVal().createInspector();
        // Counts the characters before the first ';' in the option value, which is the length of
        // the "status,readtype" part.
        inspectorOfwStrlen.setTallyingForCharacters(wStelen, Inspector.PositionCondition.BEFORE,
            Literal.newString(";"));
        inspectorOfwStrlen.inspect();
        logger.info("  In perform_MF070_STATUS_RDTYP_CHECK INSPECT  : wStelen " + wStelen);

        final NumberField wStrctr = this.getWWork().refWStrCtr();
        final RecordCICTFCONFragment.InputOutputWrk.FcOptColl fcOptCollItem_0_1 = this.getTFCON().refInputOutputWrk().refFcOptColl().get(wCrt);
        final Inspector inspectorOfwStrctr = fcOptCollItem_0_1.refFcOptDataFcon().refWfmOptVal().createInspector();

        // Counts the characters before the first ',', which is the length of the status part. For
        // a value like "A,60;", wStelen is 4 and wStrctr is 1.
        inspectorOfwStrctr.setTallyingForCharacters(wStrctr, Inspector.PositionCondition.BEFORE, Literal.newString(","));
        inspectorOfwStrctr.inspect();
        logger.info("In perform_MF070_STATUS_RDTYP_CHECK INSPECT : wStrctr " + wStrctr);

        final RecordCICTFCONFragment.InputOutputWrk.FcOptColl fcOptCollItem_0_2 = this.getTFCON().refInputOutputWrk().refFcOptColl().get(wCrt);
        // The status is the first wStrctr characters. In the "A,60;" example this is "A".
        this.getWWork().refWMeterStat()
            .setValue(fcOptCollItem_0_2.refFcOptDataFcon().refWfmOptVal().subpart(1, wStrctr));

        final RecordCICTFCONFragment.InputOutputWrk.FcOptColl fcOptCollItem_0_3 = this.getTFCON().refInputOutputWrk().refFcOptColl().get(wCrt);
        // The read type starts two positions past the status, skipping the comma. In the "A,60;"
        // example it starts at position 3.
        this.getWWork().refWReadType()
            .setValue(fcOptCollItem_0_3.refFcOptDataFcon().refWfmOptVal().subpart(wStrctr.add(2L), wStelen));

        // Both sides are compared right-trimmed, so trailing blanks in the padded fields do not
        // prevent a match.
        if ((this.getWWork().refWMtrStatusTemp().equalTo(this.getWWork().refWMeterStat()
            .getRightTrimmedStringValue()))
            && (this.getWWork().refWMtrReadTypeTemp().equalTo(this.getWWork().refWReadType()
                .getRightTrimmedStringValue()))) {
          this.getWWork().refWFeatcMatchSW().setSwYes();
          //perform estimation
          logger.info("$$***IN   perform_MF070_STATUS_RDTYP_CHECK call : perform_ME400_TRY_TO_ESTIMATE ");
          this.perform_ME400_TRY_TO_ESTIMATE();
          logger.info("$$***IN   perform_MF070_STATUS_RDTYP_CHECK **after performing perform_ME400_TRY_TO_ESTIMATE***");
        }
        else if (this.getWWork().refWMtrStatusTemp().equalTo("A")
            && (this.getWWork().refWMtrReadTypeTemp().equalTo("60"))) {
          if (isMetreReadRemarkRDF.isTrue()) {
            this.getWWork().refWFeatcMatchSW().setSwYes();
            //perform estimation
            logger.info("$$*** IN START RDF CASE  perform_MF070_STATUS_RDTYP_CHECK call : perform_ME400_TRY_TO_ESTIMATE ");
            this.perform_ME400_TRY_TO_ESTIMATE();
            logger.info("$$***IN END RDF CASE  perform_MF070_STATUS_RDTYP_CHECK call : perform_ME400_TRY_TO_ESTIMATE ");
          }

        }
        wCrt.increment();
      }
    }

    logger.info("$$***IN END  perform_MF070_STATUS_RDTYP_CHECK *****");
  }
}
