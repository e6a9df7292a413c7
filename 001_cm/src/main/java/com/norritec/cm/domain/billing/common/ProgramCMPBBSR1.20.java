package com.norritec.cm.domain.billing.common;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.types.Inspector;
import com.norritec.base.api.program.types.Literal;
import com.norritec.base.api.program.types.msg.DateMessageParameter;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Meter read removal and estimate steps: setting up new meter remark codes, looking up service
 * agreement characteristics, and trying estimates for a removed meter.
 */
public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {

    private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);

    protected void perform_MF030_NEW_MTR_REM_CD() {
        logger.info(new StringBuilder().append("$$**** START perform_MF030_NEW_MTR_REM_CD getMMREA() ***").append(this.getMMREA()).toString());
        // Each remark code already listed for the read is deleted first, positions 1 through
        // RemInfoCnt inclusive.
        if (this.getMMREA().refInputWrk().refRemInfoCnt().greaterThan(0L)) {
            this.getWWork().refwRemCnt().setToZero();
            this.getWWork().refwRemCnt().setValue(1L);
            while (!(this.getWWork().refwRemCnt().greaterThan(this.getMMREA().refInputWrk().refRemInfoCnt()))) {
                this.getMMRMR().initialize();
                this.getMMRMT().initialize();
                this.getMMRMR().refRowActionFlg().setRowActionDelete();
                this.getMMRMT().refMrId().setValue(this.getMMREA().refOutputWrk().refMrId());
                this.getMMRMT().refReaderRemCd().setValue(this.getMMREA().refInputWrk().refRemInfo().get(this.getWWork().refwRemCnt()).refReaderRemCd());
                this.getMMRMT().refVersion().setValue(1L);
                this.perform_XC020_MR_REMRK_MAINT();
                this.getWWork().refwRemCnt().increment();
            }
        }
        // Both records are cleared again so nothing from the delete loop carries into the added
        // remark.
        this.getMMRMR().initialize();
        this.getMMRMT().initialize();
        this.getMMRMR().refRowActionFlg().setRowActionAdd();
        this.getMMRMT().refMrId().setValue(this.getMMREA().refOutputWrk().refMrId());
        this.getMMRMT().refMrRemStatusFlg().setMrRemStatusComplete();
        this.getMMRMT().refVersion().setValue(1L);
        this.getTRERR().initialize();
        this.getTRERT().initialize();
        this.getTRERT().refReaderRemCd().setValue(this.getWWork().refwReaderRemCd()) ;
        // The remark code is first only checked for existence. A code that is not found is logged
        // and the program ends before any remark is added.
        this.getTRERR().refRowActionFlg().setRowActionExists();
        this.perform_XC030_READER_REM_MAINT();
        if (this.getTRERR().refRowMaintStatFlg().isRowMaintStatNotFound()) {
            this.getSubSystemMessageNumber().setCommNotFound();
            // The message text is filled only for status "F". The count is set to 1 in either
            // case.
            if (this.getWWork().refWMtrStatusTemp().equalTo("F")) {
                this.getZMSGN().refParmGroup().refParmCount().setValue(1L);
                this.getZMSGN().refParmGroup().refParmColl().get(1).refMessageParm().setValue("Meter Read Remark Code");
            }
            this.getZMSGN().refParmGroup().refParmCount().setValue(1L);
            this.perform_ZM000_LOG_MESSAGE();
            this.perform_ZZ999_EXIT_PROGRAM();
        }
        // The second call reads the row, with must-exist, to copy its eligibility switch onto the
        // new remark.
        this.getTRERR().refRowActionFlg().setRowActionRead();
        this.getTRERR().refMustExistSw().setMustExistYes();
        this.perform_XC030_READER_REM_MAINT();
        this.getMMRMT().refReaderRemCd().setValue(this.getTRERT().refReaderRemCd());
        this.getMMRMT().refEligForProcSw().setValue(this.getTRERT().refEligForProcSw());
        this.perform_XC020_MR_REMRK_MAINT();
        logger.info("$$**** END perform_MF030_NEW_MTR_REM_CD ***");
    }
    
    protected void perform_XQ310_GET_SA_CHAR() {
        logger.info("$$*** IN START perform_XQ310_GET_SA_CHAR ****");
        // Output is cleared first so that a no-row result leaves SrchCharVal as spaces. The caller
        // tests for exactly that.
        this.getSGetSACH().refSGetSACHOutData().initialize();
        this.getZSQLN().refSqlInfo().refSqlAction().setActionSelect();
        this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSGetSACH().refSqlName());
        this.perform_ZS000_EXEC_SQL();
        // End-of-data is not an error here. Only other return codes go to the SQL error routine.
        if (!this.getZSQLN().refSqlInfo().refSqlRtncd().isRtncdOk() && !this.getZSQLN().refSqlInfo().refSqlRtncd().isRtncdEnd()) {
            this.getZSQLN().refMsgInfo().refErrSection().setValue("XQ310 SELECT");
            this.perform_ZZ000_SQL_ERROR();
        }
        logger.info("$$*** IN END perform_XQ310_GET_SA_CHAR ****");
    }

    protected void perform_MF090_TRY_ESTIMATE_REMV() {
        logger.info(new StringBuilder().append("$$**** IN START perform_MF090_TRY_ESTIMATE_REMV getBBSR1() *****").append(this.getBBSR1()).toString());
        this.getSMtrEMV().refSMtrEMVInData().initialize();
        // These are cleared so that values from an earlier pass are not compared against the
        // options.
        this.getWWork().refWMtrStatusTemp().initialize();
        this.getWWork().refWMtrReadTypeTemp().initialize();
        this.getTFCON().initialize();
        this.getTFCON().refInputWrk().refWfmName().setValue(this.getBBSR1().refInputWrk().refWfmName());
        this.getTFCON().refInputWrk().refInputOptType().setValue(this.getBBSR1().refInputWrk().refInputOptType());
        this.perform_XC010_FEATURE_CONFIG_RTN();
        logger.info("$$**** IN  perform_MF090_TRY_ESTIMATE_REMV after performing perform_XC010_FEATURE_CONFIG_RTN****");
        this.getWFlags().refSMtrrEMVStatusFlg().setSMtrrEMVInit();
        // The removed meter's config and removal read id feed the status and read type lookup.
        this.getSMtrEMV().refSMtrEMVInData().refMeterConfigId().setValue(this.getSSpmhist().refSSpmhistOutData().refMtrConfigId());
        this.getSMtrEMV().refSMtrEMVInData().refRemMRId().setValue(this.getSSpmhist().refSSpmhistOutData().refRemovalMrId());
        this.perform_XQ270_GET_REM_MTR_STAT();
        logger.info("$$**** IN  perform_MF090_TRY_ESTIMATE_REMV after performing perform_XQ270_GET_REM_MTR_STAT****"); 
        this.getWWork().refWMtrStatusTemp().setValue(this.getSMtrEMV().refSMtrEMVOutData().refMeterStatusFlg());
        this.getWWork().refWMtrReadTypeTemp().setValue(this.getSMtrEMV().refSMtrEMVOutData().refReadTypeFlg());
        this.getWWork().refWFeatcMatchSW().setSwNo();
        this.getWWork().refWCrt().initialize();
        this.getWWork().refWCrt().setValue(1L);
        // The scan stops at the first option that matches the removed meter's status and read
        // type. wRCrt is still incremented after the match, so it ends one past the matching
        // entry.
        while (!(this.getWWork().refWCrt().greaterThan(this.getTFCON().refInputOutputWrk().refFcOptCollCnt())) && !(this.getWWork().refWFeatcMatchSW().isSwYes())) {            
            this.getWWork().refWStrlen().initialize();
            this.getWWork().refWStrCtr().initialize();
            // The option value holds the meter status before ',' and the read type up to ';'
            Inspector strlenInspector = this.getTFCON().refInputOutputWrk().refFcOptColl().get(this.getWWork().refWCrt()).refFcOptDataFcon().refWfmOptVal().createInspector();
            strlenInspector.setTallyingForCharacters(this.getWWork().refWStrlen(), Inspector.PositionCondition.BEFORE, Literal.newString(";"));
            strlenInspector.inspect();
            logger.info(new StringBuilder().append("  In perform_MF090_TRY_ESTIMATE_REMV INSPECT  : wStrrlen ").append(this.getWWork().refWStrlen()).toString());
            Inspector strCtrInspector = this.getTFCON().refInputOutputWrk().refFcOptColl().get(this.getWWork().refWCrt()).refFcOptDataFcon().refWfmOptVal().createInspector();
            strCtrInspector.setTallyingForCharacters(this.getWWork().refWStrCtr(), Inspector.PositionCondition.BEFORE, Literal.newString(","));
            strCtrInspector.inspect();
            logger.info(new StringBuilder().append("  In perform_MF090_TRY_ESTIMATE_REMV INSPECT  : wStrctr ").append(this.getWWork().refWStrCtr()).toString());
            this.getWWork().refWMeterStat().setValue(this.getTFCON().refInputOutputWrk().refFcOptColl().get(this.getWWork().refWCrt()).refFcOptDataFcon().refWfmOptVal().subpart(1, this.getWWork().refWStrCtr()));
            this.getWWork().refWReadType().setValue(this.getTFCON().refInputOutputWrk().refFcOptColl().get(this.getWWork().refWCrt()).refFcOptDataFcon().refWfmOptVal().subpart(this.getWWork().refWStrCtr().add(2L), this.getWWork().refWStrlen()));
            // Both sides are compared after right-trimming, so trailing blanks in the option text
            // do not prevent a match.
            if (this.getWWork().refWMtrStatusTemp().equalTo(this.getWWork().refWMeterStat().getRightTrimmedStringValue())
                    && this.getWWork().refWMtrReadTypeTemp().equalTo(this.getWWork().refWReadType().getRightTrimmedStringValue())) {
                this.getWWork().refWFeatcMatchSW().setSwYes();
            }
            this.getWWork().refWCrt().increment();
        }
        if (this.getWWork().refWFeatcMatchSW().isSwYes()) {
            //SGetSACH
            this.getSGetSACH().refSGetSACHInData().initialize();
            this.getSGetSACH().refSGetSACHInData().refSAId().setValue(this.getBBLST().refSaId());
            this.getSGetSACH().refSGetSACHInData().refCharTypeCd().setValue(this.getBBSR1().refInputWrk().refSaCharSupTypeCd());
            // The characteristic is looked up as of the estimate date only, without its time part.
            this.getSGetSACH().refSGetSACHInData().refEffDate().setValue(this.getWWork().refEstDttm().refDtPart());
            perform_XQ310_GET_SA_CHAR();

            // A missing SA characteristic stops processing with six message parameters. Positions
            // 1, 3 and 5 are field labels and 2, 4 and 6 are their values.
            if(this.getSGetSACH().refSGetSACHOutData().refSrchCharVal().rawIsSpaces()) {
                this.getSubSystemMessageNumber().setCommCombNotFound();
                this.getZMSGN().refParmGroup().refParmColl().get(1).refMsgParmTypFlg().setMsgParmTypeFld();
                this.getZMSGN().refParmGroup().refParmColl().get(3).refMsgParmTypFlg().setMsgParmTypeFld();
                this.getZMSGN().refParmGroup().refParmColl().get(5).refMsgParmTypFlg().setMsgParmTypeFld();
                this.getZMSGN().refParmGroup().refParmCount().setValue(6L);
                this.logAndThrowError(new ProgramMessageParameter[]{new ProgramMessageParameter("SA-ID"), new ProgramMessageParameter(this.getBBLST().refSaId()), 
						new ProgramMessageParameter("CHAR-TYPE-CD"), new DateMessageParameter(this.getBBSR1().refInputWrk().refSaCharSupTypeCd()), 
						new ProgramMessageParameter("EFFDT"), new DateMessageParameter(this.getWWork().refEstDttm().refDtPart())});
            }
            //TFCON
            this.getTFCON().initialize();
            this.getTFCON().refInputWrk().refWfmName().setValue(this.getBBSR1().refInputWrk().refSupCatCdFeatName());
            this.getTFCON().refInputWrk().refExtSysTypFlg().setValue(this.getBBSR1().refInputWrk().refSupCatCdFeatType());
            this.getTFCON().refInputWrk().refInputOptType().setValue(this.getSGetSACH().refSGetSACHOutData().refSrchCharVal());
            this.perform_XC010_FEATURE_CONFIG_RTN();
            logger.info("$$**** IN END perform_MF090_TRY_ESTIMATE_REMV after performing perform_XC010_FEATURE_CONFIG_RTN****");
            // Only the first returned option decides the supply category. A value other than KWH
            // or KVAH leaves wSupCtgryKVAH as it was.
            if (this.getTFCON().refInputOutputWrk().refFcOptColl().get(1).refFcOptDataFcon().refWfmOptVal().equalTo("KWH")) {
                this.getWWork().refWSupCtgryKVAH().setSwNo();
            } else if (this.getTFCON().refInputOutputWrk().refFcOptColl().get(1).refFcOptDataFcon().refWfmOptVal().equalTo("KVAH")) {
                this.getWWork().refWSupCtgryKVAH().setSwYes();
            }
            // perform_MF030_NEW_MTR_REM_CD later reads the new read id and the remark list from
            // MMREA. MMREA must still hold the result of XA200 when that step runs.
            this.getMMREA().initialize();
            this.getMMREA().refInputWrk().refSaId().setValue(this.getBBLST().refSaId());
            this.getMMREA().refInputWrk().refSpId().setValue(this.getSSasp().refSSaspOutData().refSpId());
            this.getMMREA().refInputWrk().refMtrConfigId().setValue(this.getSSpmhist().refSSpmhistOutData().refMtrConfigId());
            this.getMMREA().refInputWrk().refReadDttm().setValue(this.getSSpmhist().refSSpmhistOutData().refRemovalReadDttm());
            this.getMMREA().refInputWrk().refMtrStatusFlg().setValue(this.getWWork().refWMtrStatusTemp());
            this.getMMREA().refInputWrk().refReadTypeFlgAve().setValue(this.getBBSR1().refInputWrk().refReadTypeFlgAve());
            this.getMMREA().refInputWrk().refReadTypeFlgProv().setValue(this.getBBSR1().refInputWrk().refReadTypeFlgProv());
            this.getMMREA().refInputWrk().refSupCatWfmOptVal().setValue(this.getTFCON().refInputOutputWrk().refFcOptColl().get(1).refFcOptDataFcon().refWfmOptVal());
            this.getMMREA().refInputWrk().refUseOnBillSw().setSwYes();
            this.getMMREA().refInputWrk().refStoreEstimatedSw().setSwYes();
            logger.info(new StringBuilder().append(" perform_XA200_STORE_EST_MR BEFORE Calling From perform_MF090_TRY_ESTIMATE_REMV getMMREA() ").append(this.getMMREA()).toString());
            logger.info(new StringBuilder().append(" perform_XA200_STORE_EST_MR BEFORE Calling From perform_MF090_TRY_ESTIMATE_REMV getWWork() ").append(this.getWWork()).toString());
            this.perform_XA200_STORE_EST_MR();
            logger.info(" perform_XA200_STORE_EST_MR AFTER Called From perform_MF090_TRY_ESTIMATE_REMV ");
            // This tells the caller that an estimated read was stored for the removal.
            this.getBBSR1().refOutputWrk().refCreatedEstSw().setSwYes();
        }

        // With a match, the config period ends at the newly stored estimated read. Otherwise it
        // ends at the removal read itself.
        if (this.getWWork().refWFeatcMatchSW().isSwYes()) {
            this.getWWork().refWPeakRemovalEst().setSwYes();
            this.getWWork().refMtrCfgEndMrId().setValue(this.getMMREA().refOutputWrk().refMrId());
            this.getWWork().refMtrCfgEndReadDttm().setValue(this.getSSpmhist().refSSpmhistOutData().refRemovalReadDttm());
            // For KWH, status "F" takes the average remark code and "A" the provisional one. Any
            // other status keeps the earlier wReaderRemCd. KVAH always takes the provisional code.
            if (this.getWWork().refWSupCtgryKVAH().isSwNo()) {

                if (this.getWWork().refWMtrStatusTemp().equalTo("F")) {
                    this.getWWork().refwReaderRemCd().setValue(this.getBBSR1().refInputWrk().refReaderRemCdAve());

                } else if (this.getWWork().refWMtrStatusTemp().equalTo("A")) {
                    this.getWWork().refwReaderRemCd().setValue(this.getBBSR1().refInputWrk().refReaderRemCdProv());
                }

            } else {
                this.getWWork().refwReaderRemCd().setValue(this.getBBSR1().refInputWrk().refReaderRemCdProv());

            }
            
            // wReaderRemCd must be set before this call, because the new remark is built from it.
            this.perform_MF030_NEW_MTR_REM_CD();
            logger.info("$$**** IN  perform_MF090_TRY_ESTIMATE_REMV after Performing perform_MF030_NEW_MTR_REM_CD ****");
            logger.info(new StringBuilder().append("START Meter Read Cross-Reference REMOVAL Meter CASE AV/PV spmhistOutData.refRemovalMrId() ").append(this.getSSpmhist().refSSpmhistOutData().refRemovalMrId()).toString());

        } else {
            this.getWWork().refMtrCfgEndMrId().setValue(this.getSSpmhist().refSSpmhistOutData().refRemovalMrId());
            this.getWWork().refMtrCfgEndReadDttm().setValue(this.getSSpmhist().refSSpmhistOutData().refRemovalReadDttm());
        }
        logger.info("$$**** IN END perform_MF090_TRY_ESTIMATE_REMV ****");
    }
}
