package com.norritec.cm.domain.billing.common;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.sql.SingleSelect;
import com.norritec.base.api.program.standard.SubprogramCICZCLCR;
import com.norritec.base.api.program.standard.SubprogramCICZDPEX;
import com.norritec.base.api.program.standard.SubprogramCICZLOGM;
import com.norritec.base.api.program.standard.SubprogramCICZSQLE;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.admin.data.RecordCICTFCON;
import com.norritec.ccb.domain.fieldorder.data.FieldCICOENF8;
import com.norritec.ccb.domain.meterread.data.FieldCICMRTF8;
import com.norritec.cm.domain.billing.data.RecordCMCBBSR1Fragment;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Abstract base whose SQL routines are driven by the action in ZSQLN. Each routine checks that
 * action first, and an action it does not support only sets the invalid-statement message, so no
 * query runs.
 */
public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {

    private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);

    /**
     * Counts register-read rows with READ_TYPE_FLG '20' for one meter configuration. Only the
     * select action is accepted.
     */
    protected void perform_ZS540_SETUP_SQL_S_NRCNT() {

        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlInfoVal = getZSQLN().refSqlInfo().refSqlAction();

        if (!sqlInfoVal.isActionSelect()) {
            getSubSystemMessageNumber().setCommSqlStmtInv();
            return;
        }

        SNrcnt.SNrcntInData sNrcntInData = getSNrcnt().refSNrcntInData();
        NumberField nrCnt = getSNrcnt().refSNrcntOutData().refNrCnt();
        StringField installReadDttm = sNrcntInData.refInstallReadDttm();
        StringField mtrConfigId = sNrcntInData.refMtrConfigId();
        StringField removalReadDttm = sNrcntInData.refRemovalReadDttm();
        StringField rspEndDttm = sNrcntInData.refRspEndDttm();
        StringField rspStartDttm = sNrcntInData.refRspStartDttm();

        // Both BETWEEN ranges must hold, so the effective window is their overlap, inclusive at
        // each end. For example, if the RSP window covers days 1–31 and install and removal are on
        // days 10 and 20, only reads from day 10 to day 20 count. The count is of joined
        // CI_MR/CI_REG_READ rows, so one meter read with several matching register reads counts
        // once per register read.
        SingleSelect sqlQuery = createSingleSelect(getSNrcnt().refSqlName(),
                "                   SELECT                       COUNT(*)"
                        + "                       FROM                           CI_MR A,"
                        + "                           CI_REG_READ B                       WHERE                           A.MTR_CONFIG_ID"
                        + "                               =:S-NRCNT-IN-DATA.MTR-CONFIG-ID                       AND"
                        + "                           A.READ_DTTM BETWEEN"
                        + "                           :S-NRCNT-IN-DATA.RSP-START-DTTM AND"
                        + "                           :S-NRCNT-IN-DATA.RSP-END-DTTM                       AND"
                        + "                           A.READ_DTTM BETWEEN"
                        + "                           :S-NRCNT-IN-DATA.INSTALL-READ-DTTM AND"
                        + "                           :S-NRCNT-IN-DATA.REMOVAL-READ-DTTM                       AND"
                        + "                           B.READ_TYPE_FLG = '20'                       AND"
                        + "                           A.MR_ID = B.MR_ID");

        sqlQuery.bind("S-NRCNT-IN-DATA.MTR-CONFIG-ID", mtrConfigId);
        sqlQuery.bind("S-NRCNT-IN-DATA.RSP-START-DTTM", rspStartDttm);
        sqlQuery.bind("S-NRCNT-IN-DATA.RSP-END-DTTM", rspEndDttm);
        sqlQuery.bind("S-NRCNT-IN-DATA.INSTALL-READ-DTTM", installReadDttm);
        sqlQuery.bind("S-NRCNT-IN-DATA.REMOVAL-READ-DTTM", removalReadDttm);

        // COUNT(*) yields a row even when nothing matches, so nrCnt receives 0 rather than being
        // left unset.
        sqlQuery.executeSelect();
        sqlQuery.getColumn(1, nrCnt);
    }

    /**
     * Fetches the bill-segment end read for one meter read and register. The join is on
     * END_REG_READ_ID, so only a register read used as a segment's end read is returned. Only the
     * select action is accepted.
     */
    protected void perform_ZS550_SETUP_SQL_S_BSREAD1() {

        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlInfoVal = getZSQLN().refSqlInfo().refSqlAction();

        if (!sqlInfoVal.isActionSelect()) {
            getSubSystemMessageNumber().setCommSqlStmtInv();
            return;
        }

        SBsread1.SBsread1InData sBsread1InData = getSBsread1().refSBsread1InData();
        SBsread1.SBsread1OutData sBsread1OutData = getSBsread1().refSBsread1OutData();
        FieldCICMRTF8 readTypeFlg = sBsread1OutData.refReadTypeFlg();
        NumberField regReading = sBsread1OutData.refRegReading();
        StringField bsegId = sBsread1InData.refBsegId();
        StringField mrId = sBsread1InData.refMrId();
        StringField readDttm = sBsread1OutData.refReadDttm();
        StringField regId = sBsread1InData.refRegId();
        StringField regReadId = sBsread1OutData.refRegReadId();
        StringField spId = sBsread1InData.refSpId();

        SingleSelect sqlQuery = createSingleSelect(getSBsread1().refSqlName(),
                "                   SELECT                       BR.END_REG_READ_ID,"
                        + "                       RR.READ_TYPE_FLG,                       BR.END_READ_DTTM,"
                        + "                       BR.END_REG_READING                   FROM                        CI_REG_READ RR,"
                        + "                        CI_BSEG_READ BR                   WHERE                       RR.MR_ID = :S-BSREAD1-IN-DATA.MR-ID"
                        + "                       AND RR.REG_ID = :S-BSREAD1-IN-DATA.REG-ID"
                        + "                       AND BR.BSEG_ID = :S-BSREAD1-IN-DATA.BSEG-ID"
                        + "                       AND BR.SP_ID = :S-BSREAD1-IN-DATA.SP-ID"
                        + "                       AND BR.END_REG_READ_ID = RR.REG_READ_ID");

        sqlQuery.bind("S-BSREAD1-IN-DATA.MR-ID", mrId);
        sqlQuery.bind("S-BSREAD1-IN-DATA.REG-ID", regId);
        sqlQuery.bind("S-BSREAD1-IN-DATA.BSEG-ID", bsegId);
        sqlQuery.bind("S-BSREAD1-IN-DATA.SP-ID", spId);
        sqlQuery.executeSelect();
        // Column order must match the SELECT list: end read ID, read type, end date/time, end
        // reading.
        sqlQuery.getColumn(1, regReadId);
        sqlQuery.getColumn(2, readTypeFlg);
        sqlQuery.getColumn(3, readDttm);
        sqlQuery.getColumn(4, regReading);

    }

    /**
     * Same end-read lookup as S-BSREAD1, but keyed directly by register-read ID. It does not touch
     * CI_REG_READ, so no read type is returned. Only the select action is accepted.
     */
    protected void perform_ZS550_SETUP_SQL_S_BSREAD2() {

        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlInfoVal = getZSQLN().refSqlInfo().refSqlAction();

        if (!sqlInfoVal.isActionSelect()) {
            getSubSystemMessageNumber().setCommSqlStmtInv();
            return;
        }

        SBsread2.SBsread2InData sBsread2InData = getSBsread2().refSBsread2InData();
        SBsread2.SBsread2OutData sBsread2OutData = getSBsread2().refSBsread2OutData();
        NumberField regReading = sBsread2OutData.refRegReading();
        StringField bsegId = sBsread2InData.refBsegId();
        StringField readDttm = sBsread2OutData.refReadDttm();
        StringField regReadId = sBsread2InData.refRegReadId();
        StringField spId = sBsread2InData.refSpId();

        SingleSelect sqlQuery = createSingleSelect(getSBsread2().refSqlName(),
                "                   SELECT                       BR.END_READ_DTTM,"
                        + "                       BR.END_REG_READING                   FROM                        CI_BSEG_READ BR"
                        + "                   WHERE                       BR.BSEG_ID = :S-BSREAD2-IN-DATA.BSEG-ID"
                        + "                       AND BR.SP_ID = :S-BSREAD2-IN-DATA.SP-ID                       AND BR.END_REG_READ_ID"
                        + "                           = :S-BSREAD2-IN-DATA.REG-READ-ID");

        sqlQuery.bind("S-BSREAD2-IN-DATA.BSEG-ID", bsegId);
        sqlQuery.bind("S-BSREAD2-IN-DATA.SP-ID", spId);
        sqlQuery.bind("S-BSREAD2-IN-DATA.REG-READ-ID", regReadId);
        sqlQuery.executeSelect();
        sqlQuery.getColumn(1, readDttm);
        sqlQuery.getColumn(2, regReading);

    }

    /**
     * Holds the S-SCHRD cursor between the separate open, fetch and close calls. It is null before
     * the first open and after close.
     */
    private SQLCursor                 bbsr1schrdcsr;

    /**
     * Open, fetch and close of the scheduled-read-date cursor are selected by the ZSQLN action.
     * Open must come before fetch, because fetch uses bbsr1schrdcsr without a null check.
     */
    protected void perform_ZS560_SETUP_SQL_S_SCHRD() {

        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlInfoVal = getZSQLN().refSqlInfo().refSqlAction();

        if (sqlInfoVal.isActionOpen()) {
            SSchrd.SSchrdInData sSchrdInData = getSSchrd().refSSchrdInData();

            // A blank input is bound as SQL NULL through its indicator. The indicator is decided
            // from StartDttm but applied when START-DTTM-R is bound at 236, so a blank StartDttm
            // makes START-DTTM-R NULL whatever StartDttmR holds. StopDttm and STOP-DTTM-R are
            // paired the same way.
            NullIndicator sSchrdIndStartDttm = getIndVars().refSSchrdIndStartDttm();
            SSchrd.SSchrdInData.StartDttm startDttm = sSchrdInData.refStartDttm();
            if (startDttm.rawIsSpaces()) {
                sSchrdIndStartDttm.setIndNull();
            } else {
                sSchrdIndStartDttm.setIndOk();
            }

            NullIndicator sSchrdIndStopDttm = getIndVars().refSSchrdIndStopDttm();
            SSchrd.SSchrdInData.StopDttm stopDttm = sSchrdInData.refStopDttm();
            if (stopDttm.rawIsSpaces()) {
                sSchrdIndStopDttm.setIndNull();
            } else {
                sSchrdIndStopDttm.setIndOk();
            }

            NullIndicator sSchrdIndSchedStart = getIndVars().refSSchrdIndSchedStart();
            StringField schedStartDt = sSchrdInData.refSchedStartDt();
            if (schedStartDt.isSpaces()) {
                sSchrdIndSchedStart.setIndNull();
            } else {
                sSchrdIndSchedStart.setIndOk();
            }

            NullIndicator sSchrdIndSchedStop = getIndVars().refSSchrdIndSchedStop();
            StringField schedStopDt = sSchrdInData.refSchedStopDt();
            if (schedStopDt.isSpaces()) {
                sSchrdIndSchedStop.setIndNull();
            } else {
                sSchrdIndSchedStop.setIndOk();
            }

            StringField excludeOffsetDays = sSchrdInData.refExcludeOffsetDays();
            StringField saId = sSchrdInData.refSaId();
            StringField startDttmR = sSchrdInData.refStartDttmR();
            StringField stopDttmR = sSchrdInData.refStopDttmR();

            // Any comparison with a NULL bind is unknown, so a blank stop date or a blank schedule
            // start or stop date returns no rows. A blank start date drops only links whose
            // STOP_DTTM is set. DISTINCT collapses dates shared by several service points on the
            // same read cycle, and rows come back in ascending date order.
            bbsr1schrdcsr = createCursor(
                    getSSchrd().refSqlName(),
                    "                       SELECT DISTINCT                           D.SCHED_READ_DT"
                            + "                       FROM                           CI_SA_SP A,"
                            + "                           CI_SP B,"
                            + "                           CI_SP_TYPE C,"
                            + "                           CI_MR_SCHED D"
                            + "                       WHERE                           A.SA_ID=:S-SCHRD-IN-DATA.SA-ID"
                            + "                       AND                           A.USAGE_FLG IN ('+','-')"
                            + "                       AND                           (A.START_DTTM IS NOT NULL AND"
                            + "                           A.START_DTTM<=:S-SCHRD-IN-DATA.STOP-DTTM-R)"
                            + "                       AND                           (A.STOP_DTTM IS NULL OR"
                            + "                           (A.STOP_DTTM IS NOT NULL AND"
                            + "                           A.STOP_DTTM>=:S-SCHRD-IN-DATA.START-DTTM-R))"
                            + "                       AND                           A.SP_ID=B.SP_ID"
                            + "                       AND                           B.SP_TYPE_CD=C.SP_TYPE_CD"
                            + "                       AND                           C.SP_SUBTYPE_FLG='M'"
                            + "                       AND                           B.MR_CYC_CD = D.MR_CYC_CD"
                            + "                       AND("
                            + "                           ('Y' <> :S-SCHRD-IN-DATA.EXCLUDE-OFFSET-DAYS"
                            + "                       AND                           D.SCHED_READ_DT >"
                            + "                                       :S-SCHRD-IN-DATA.SCHED-START-DT"
                            + "                           )"
                            + "                           OR"
                            + "                           ("
                            + "                           'Y' = :S-SCHRD-IN-DATA.EXCLUDE-OFFSET-DAYS"
                            + "                       AND                           D.SCHED_READ_DT >="
                            + "                                       :S-SCHRD-IN-DATA.SCHED-START-DT"
                            + "                           )"
                            + "                       )"
                            + "                       AND                           D.SCHED_READ_DT <="
                            + "                                       :S-SCHRD-IN-DATA.SCHED-STOP-DT"
                            + "                      AND ("
                            + "                           ( 'Y' <> :S-SCHRD-IN-DATA.EXCLUDE-OFFSET-DAYS"
                            + "                      AND                           D.SCHED_READ_DT >        (TO_DATE((TO_CHAR(A.START_DTTM, 'YYYYMMDD')),'YYYYMMDD'))"
                            + "                          )"
                            + "                       OR                           ( 'Y' =  :S-SCHRD-IN-DATA.EXCLUDE-OFFSET-DAYS"
                            + "                       AND                           D.SCHED_READ_DT >=        (TO_DATE((TO_CHAR(A.START_DTTM, 'YYYYMMDD')),'YYYYMMDD'))"
                            + "                           )"
                            + "                      )"
                            + "                       AND                           (    A.STOP_DTTM IS NULL"
                            + "                             OR (     A.STOP_DTTM IS NOT NULL"
                            + "                                  AND D.SCHED_READ_DT <=        (TO_DATE((TO_CHAR(A.STOP_DTTM, 'YYYYMMDD')),'YYYYMMDD')) ) )"
                            + "               ORDER BY                           D.SCHED_READ_DT");

            bbsr1schrdcsr.bind("S-SCHRD-IN-DATA.SA-ID", saId);
            bbsr1schrdcsr.bind("S-SCHRD-IN-DATA.STOP-DTTM-R", stopDttmR, getIndVars().refSSchrdIndStopDttm());
            bbsr1schrdcsr.bind("S-SCHRD-IN-DATA.START-DTTM-R", startDttmR, getIndVars().refSSchrdIndStartDttm());
            bbsr1schrdcsr.bind("S-SCHRD-IN-DATA.EXCLUDE-OFFSET-DAYS", excludeOffsetDays);
            bbsr1schrdcsr.bind("S-SCHRD-IN-DATA.SCHED-START-DT", schedStartDt, getIndVars().refSSchrdIndSchedStart());
            bbsr1schrdcsr.bind("S-SCHRD-IN-DATA.SCHED-STOP-DT", schedStopDt, getIndVars().refSSchrdIndSchedStop());

            bbsr1schrdcsr.open();

        } else if (sqlInfoVal.isActionFetch()) {

            StringField schedReadDt = getSSchrd().refSSchrdOutData().refSchedReadDt();

            bbsr1schrdcsr.fetchRow();
            // Fills the output date and its indicator from the current row. End of data is left to
            // the cursor and the caller's status handling.
            bbsr1schrdcsr.getColumn(1, schedReadDt, getIndVars().refSSchrdIndSchedRdDt());

        } else if (sqlInfoVal.isActionClose()) {
            // The null check lets close run before any open or run twice. Resetting to null makes
            // a later fetch fail until the cursor is reopened.
            if (bbsr1schrdcsr != null) {
                bbsr1schrdcsr.close();
            }

            bbsr1schrdcsr = null;
        } else {
            // Any action other than open, fetch or close only sets the invalid-statement message.
            getSubSystemMessageNumber().setCommSqlStmtInv();
        }
    }

    /**
     * These delegate to standard subprograms, passing this program so they work on its own
     * records.
     */
    public void perform_ZC000_CLOSE_LOCAL_CURSORS() {
        SubprogramCICZCLCR.perform_ZC000_CLOSE_LOCAL_CURSORS(this);
    }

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

    public void perform_ZZ999_EXIT_PROGRAM() {
        SubprogramCICZDPEX.perform_ZZ999_EXIT_PROGRAM(this);
    }

    /**
     * BSRDC is reset when its count is non-numeric or above zero. A count of exactly 0, or a
     * negative one, leaves the record as it is. For example, a count of 3 is reset and a count of
     * 0 is kept.
     */
    protected void perform_ZA010_INITIALIZE_BSRDC() {
        NumberField billSegmentReadCnt = getBSRDC().refBillSegmentReadCnt();
        if (!billSegmentReadCnt.isNumeric()) {
            getBSRDC().initialize();
        } else if (billSegmentReadCnt.greaterThan(0L)) {

            getBSRDC().initialize();
        }

    }

	    /**
	     * Each holder takes its record once, when the program object is built. The getter then
	     * returns that same instance on every call.
	     */
	    private static final RecordFactory.RecordCacheKey S_MTRSTA2_KEY = new RecordFactory.RecordCacheKey();
	    private static final RecordFactory<SMtrsta2> S_MTRSTA2_FACTORY = RecordFactory.getFactory(SMtrsta2.class);
	    private final SMtrsta2 _sMtrsta2 = S_MTRSTA2_FACTORY.getCachedInstance(S_MTRSTA2_KEY);
	    public SMtrsta2 getSMtrsta2() {
	        return _sMtrsta2;
	    }
	    
	    private static final RecordFactory.RecordCacheKey S_MTRHIST_KEY = new RecordFactory.RecordCacheKey();
	    private static final RecordFactory<SMtrHist> S_MTRHIST_FACTORY = RecordFactory.getFactory(SMtrHist.class);
	    private final SMtrHist _sMtrHist = S_MTRHIST_FACTORY.getCachedInstance(S_MTRHIST_KEY);
	    public SMtrHist getSMtrHist() {
	        return _sMtrHist;
	    }
	    
    private static final RecordFactory.RecordCacheKey S_SPMHID_KEY = new RecordFactory.RecordCacheKey();
    private static final RecordFactory<SSpHID> S_SPMHID_FACTORY = RecordFactory.getFactory(SSpHID.class);
    private final SSpHID _sSpHID = S_SPMHID_FACTORY.getCachedInstance(S_SPMHID_KEY);
    public SSpHID getSSpHID() {
        return _sSpHID;
    }	
    
    private static final RecordFactory.RecordCacheKey S_GETSACH_KEY = new RecordFactory.RecordCacheKey(); 
    private static final RecordFactory<SGetSACH> S_GETSACH_FACTORY = RecordFactory.getFactory(SGetSACH.class); 
    private final SGetSACH _sGetSACH = S_GETSACH_FACTORY.getCachedInstance(S_GETSACH_KEY); 

    public SGetSACH getSGetSACH() { 
        return _sGetSACH;
    }
    
    /***************** For meter status check ************************/
    
	
    protected void perform_MF010_CHECK_MTR_STATUS() {

    	logger.info("$$****START perform_MF010_CHECK_MTR_STATUS getBBSR1() ***"+getBBSR1());
        

        SMtrStat.SMtrStatInData mtrStatInData = getSMtrStat().refSMtrStatnData();
        RecordCICTFCON         t10FeatCon = getTFCON();
        
        // These are cleared first so values left by an earlier call on this program object cannot
        // carry into this run.
        mtrStatInData.initialize();
        getWWork().refWMtrStatusTemp().initialize();
        getWWork().refWMtrReadTypeTemp().initialize();
        t10FeatCon.initialize();

       RecordCMCBBSR1Fragment.InputWrk cmcbbsr1 = getBBSR1().refInputWrk();

        // Set after TFCON was initialized at 339 and before XC010 runs, so the feature-config
        // routine sees this call's WFM name and option type.
        t10FeatCon.refInputWrk().refWfmName().setValue(cmcbbsr1.refWfmName());
        t10FeatCon.refInputWrk().refInputOptType().setValue(cmcbbsr1.refInputOptType());
        
        logger.info("$$****WFM-NAME OF INPUT-WRK OF BBSR1 "+cmcbbsr1.refWfmName()+"recordCICTFCON.refInputWrk().refWfmName() "+t10FeatCon.refInputWrk().refWfmName()+"****");
        
        perform_XC010_FEATURE_CONFIG_RTN();//xc010-feature-config-rtn
        
        WFlags.SMtrSTATStatusFlgStringField mtrStatusFlgStringField = getWFlags().refSMtrSTATStatusFlg();

        // The flag must start at init before the first XQ230 call. The loop then depends on XQ230
        // eventually setting no-more, and would not end otherwise.
        mtrStatusFlgStringField.setSMtrSTATInit();  //*** SET S-MTRSTAT-INIT TO TRUE
        logger.info("$$****  SET S-MTRSTAT-INIT TO TRUE ***");

        SLspmcfg.SLspmcfgOutData lspmcfgOutData = getSLspmcfg().refSLspmcfgOutData();
       StringField MtrConfigId = lspmcfgOutData.refMtrConfigId();
        // Input dates come from two places: the config ID and install date from S-LSPMCFG output,
        // and the RSP window and removal date from W-WORK.
        mtrStatInData.refMtrConfigId().setValue(MtrConfigId);

        StringField RspStartDttm = getWWork().refRspStartDttm();
        mtrStatInData.refRspStartDate().setValue(RspStartDttm);

        StringField RspEndDttm = getWWork().refRspEndDttm();
        mtrStatInData.refRspEndDate().setValue(RspEndDttm);

        StringField InstallReadDttm = lspmcfgOutData.refInstallReadDttm();
        mtrStatInData.refInstallReadDttm().setValue(InstallReadDttm);

        StringField RemovalReadDttm = getWWork().refRemovalReadDttm();
        mtrStatInData.refRemovalReadDttm().setValue(RemovalReadDttm);
        logger.info("$$*****In perform_MF010_CHECK_MTR_STATUS mtrStatOutData "+mtrStatInData);
        
        this.perform_XQ230_GET_MTR_STAT();  

        while(!mtrStatusFlgStringField.isSMtrSTATNoMore()){
        	logger.info("$$*****In perform_MF010_CHECK_MTR_STATUS after perform_XQ230_GET_MTR_STAT LOOP:: "); 
        	this.perform_XQ230_GET_MTR_STAT();
        }
        
        // Output is read only after the loop, so it holds whatever the last XQ230 call left in it.
        SMtrStat.SMtrStatOutData mtrStatOutData = getSMtrStat().refSMtrStatOutData();

        // Status and read type are copied into the temporaries before MF050 and MF070 run, which
        // is the order those routines are called in.
        StringField MtrStatFlgTemp = getWWork().refWMtrStatusTemp();
        MtrStatFlgTemp.setValue(mtrStatOutData.refMtrStatusFlg());
        
        logger.info("$$***** In perform_MF010_CHECK_MTR_STATUS mtrStatOutData "+mtrStatOutData+" mtrStatOutData.refMtrStatusFlg() "+mtrStatOutData.refMtrStatusFlg()+" ***");
        StringField MtrReadTypeTemp = getWWork().refWMtrReadTypeTemp();
        MtrReadTypeTemp.setValue(mtrStatOutData.refReadTypeFlg());
        
        perform_MF050_DET_MTR_EVT_FLG();    /** MF050-DET-MTR-EVT-FLG **/
        
        perform_MF070_STATUS_RDTYP_CHECK();
        FieldCICOENF8 wMtrFlg = getWWork().refWMtrFlg(); 
        
        // An estimate is tried only when MF050/MF070 left W-MTR-FLG set to the install meter
        // event.
        if(wMtrFlg.isSpMtrEvtInstall())
        {
            logger.info("$$**** DISPLAY called from DET-SP-END-READ-EXIT 3 ***");
            this.perform_ME400_TRY_TO_ESTIMATE();
         }
        logger.info("$$**** END perform_MF010_CHECK_MTR_STATUS ***");
        
    }
}
