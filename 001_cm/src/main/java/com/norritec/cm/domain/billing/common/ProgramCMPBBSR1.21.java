package com.norritec.cm.domain.billing.common;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.ProgramCIPTRERR;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.RecordCICTRERR;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.RecordCICTRERT;
import com.norritec.ccb.domain.meterread.meterRead.entity.ProgramCIPMMRMR;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMMRMR;
import com.norritec.ccb.domain.meterread.meterRead.entity.RecordCICMMRMT;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ProgramCIPMSMER;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ProgramCIPMSMHR;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.RecordCICMSMER;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.RecordCICMSMET;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.RecordCICMSMHR;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.RecordCICMSMHT;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

// PROGRAM: ProgramCMPBBSR1

public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {
  
  private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);

  
  /**
   * One call advances the cursor state machine kept in the status flag. From Init it opens the
   * cursor and, if the open succeeds, goes straight on to fetch the first row in the same call.
   * From More it fetches one row. When a fetch reaches end of data, it closes the cursor in that
   * same call. Callers repeat the call until the flag reads NoMore. Nothing here sets the flag
   * back to Init, so the caller must reset it before reading again.
   */
  protected void perform_XQ270_GET_REM_MTR_STAT(){
      logger.info("$$*** IN START perform_XQ270_GET_REM_MTR_STAT ****");
    WFlags.SMtrrEMVStatusFlgStringField smtrrEMVStatusFlg = getWFlags().refSMtrrEMVStatusFlg();
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    StringField sQLName = getSMtrEMV().refSqlName();
    StringField sQLN = sqlInfo.refSqlName();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    StringField errSection = getZSQLN().refMsgInfo().refErrSection();
    
    // If the open fails the flag stays Init, so the fetch and close blocks below are skipped for
    // this call.
    if (smtrrEMVStatusFlg.isSMtrrEMVInit()) {
      logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT smtrremvStatusFlgStringField.isSMtrrEMVInit() ****");
      sqlAction.setActionOpen();
      sQLN.setValue(sQLName);
      perform_ZS000_EXEC_SQL();
      logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT after performing perform_ZS000_EXEC_SQL sqlRtncd ****"+sqlRtncd);
      logger.info(sqlRtncd.isRtncdOk());
      logger.info(sqlRtncd.isRtncdEnd());
      if (sqlRtncd.isRtncdOk()) {
        smtrrEMVStatusFlg.setSMtrrEMVMore();
        logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT smtrremvStatusFlgStringField.setSMtrrEMVMore() ****");
      }  else {
    	  // errSection is set before the error routine runs so the failure is reported against the
    	  // step that raised it.
    	  errSection.setValue("XQ270 OPEN");
          perform_ZZ000_SQL_ERROR();  
      }
    }
    logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT sqlRtncd "+ sqlRtncd + "smtrremvStatusFlgStringField "+smtrrEMVStatusFlg+"");
    logger.info("$$******");
    logger.info(sqlRtncd.isRtncdOk());
    logger.info(sqlRtncd.isRtncdEnd());
    logger.info(smtrrEMVStatusFlg.isSMtrrEMVMore());
    logger.info(smtrrEMVStatusFlg.isSMtrrEMVNoMore());
    logger.info("$$******");      
    
    if (smtrrEMVStatusFlg.isSMtrrEMVMore()) {
      logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT smtrremvStatusFlgStringField.isSMtrrEMVMore() sqlNameOfSMTRREMV ****"+sQLName);
      SMtrEMV.SMtrEMVOutData mtredout = getSMtrEMV().refSMtrEMVOutData();
      // The output record is cleared before every fetch so fields from the previous row never
      // carry into the next one.
      mtredout.initialize();
      sqlAction.setActionFetch();
      sQLN.setValue(sQLName);
      perform_ZS000_EXEC_SQL();
      logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT smtrremvStatusFlgStringField.isSMtrrEMVMore() after performing perform_ZS000_EXEC_SQL ****");
      logger.info("$$***#######$$$$$***");
      logger.info(sqlRtncd.isRtncdOk());
      logger.info(sqlRtncd.isRtncdEnd());
      logger.info(smtrrEMVStatusFlg.isSMtrrEMVMore());
      logger.info(smtrrEMVStatusFlg.isSMtrrEMVNoMore());
      logger.info("$$***#########$$$$***");
      logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT sqlRtncd "+ sqlRtncd + "");
      if (sqlRtncd.isRtncdOk()) {
    	  logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT sqlRtncd.isRtncdOk() ");
      }  else {
    	  // End of data is not treated as an error. It only moves the flag to NoMore, so the close
    	  // block further down runs in this same call and the output record is left cleared.
    	  if (sqlRtncd.isRtncdEnd()) {
              smtrrEMVStatusFlg.setSMtrrEMVNoMore();
              logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT smtrremvStatusFlgStringField.setSMtrrEMVNoMore() ****");
            } else {
            	 errSection.setValue("XQ270 FETCH");
            	 logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT XQ270 FETCH error ****");
                 perform_ZZ000_SQL_ERROR();
            }
      }
    } 
    logger.info("$$***#######***");
    logger.info(sqlRtncd.isRtncdOk());
    logger.info(sqlRtncd.isRtncdEnd());
    logger.info(smtrrEMVStatusFlg.isSMtrrEMVMore());
    logger.info(smtrrEMVStatusFlg.isSMtrrEMVNoMore());
    logger.info("$$***#########***");
    if (smtrrEMVStatusFlg.isSMtrrEMVNoMore()) {
        logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT XQ270 smtrremvStatusFlgStringField.isSMtrrEMVNoMore()sqlNameOfSMTRREMV ****"+sQLName);
        sqlAction.setActionClose();
        sQLN.setValue(sQLName);
        perform_ZS000_EXEC_SQL();
        if (sqlRtncd.isRtncdOk()) {
        } 
        else {
        	errSection.setValue("XQ270 CLOSE");
        	logger.info("$$**** IN perform_XQ270_GET_REM_MTR_STAT XQ270 CLOSE error ****");
            perform_ZZ000_SQL_ERROR();
        }
      }
    logger.info("$$*** IN END perform_XQ270_GET_REM_MTR_STAT ****");
  }

  /**
   * This uses the same open, fetch and close state machine as perform_XQ270_GET_REM_MTR_STAT,
   * driven here by the SSpmhist flag. A successful open fetches the first row in the same call,
   * and end of data closes the cursor at once. The flag is never reset to Init here.
   */
  protected void perform_XQ290_GET_SP_MTR_HIST_ID(){
	  
	  logger.info("$$*** IN START perform_XQ290_GET_SP_MTR_HIST_ID ****");
	    
    WFlags.SSpmhistStatusFlgStringField sspmhistStatusFlg = getWFlags().refSSpmhistStatusFlg();
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    StringField sQLName = getSSpHID().refSqlName();
    StringField sQLN = sqlInfo.refSqlName();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    StringField errSection = getZSQLN().refMsgInfo().refErrSection();
    
    if (sspmhistStatusFlg.isSSpmhistInit()) {
      sqlAction.setActionOpen();
      sQLN.setValue(sQLName);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        sspmhistStatusFlg.setSSpmhistMore();
      } 
      else {
    	  errSection.setValue("XQ290 SELECT");
          perform_ZZ000_SQL_ERROR();  
      }
    }
    if (sspmhistStatusFlg.isSSpmhistMore()) {
      getSMtrHist().refSMtrHistOutData().initialize();
      sqlAction.setActionFetch();
      sQLN.setValue(sQLName);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
    	  
      } 
      else {
        if (sqlRtncd.isRtncdEnd()) {
            sspmhistStatusFlg.setSSpmhistNoMore();
        } 
        else {
        	errSection.setValue("XQ290 FETCH");
            perform_ZZ000_SQL_ERROR();
          }
      }
    } 
    if (sspmhistStatusFlg.isSSpmhistNoMore()) {
      sqlAction.setActionClose();
      sQLN.setValue(sQLName);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {  
        } 
      else {
    	  errSection.setValue("XQ290 CLOSE");
          perform_ZZ000_SQL_ERROR();
        }
      }
	  logger.info("$$*** IN END perform_XQ290_GET_SP_MTR_HIST_ID ****");
  }

  /**
   * Instance fields may use static keys declared further down because static fields are
   * initialised when the class loads, before any instance exists.
   */
  private final RecordCICMMRMR _mmrmr = (RecordCICMMRMR) RecordCICMMRMR.Factory.FACTORY.getCachedInstance(MMRMR_KEY);

  private static final RecordFactory.RecordCacheKey MMRMR_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICMMRMR getMMRMR(){
    return _mmrmr;
  }

  private final RecordCICMMRMT _mmrmt = (RecordCICMMRMT) RecordCICMMRMT.Factory.FACTORY.getCachedInstance(MMRMT_KEY);

  private static final RecordFactory.RecordCacheKey MMRMT_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICMMRMT getMMRMT(){
    return _mmrmt;
  }

  protected void perform_XC020_MR_REMRK_MAINT(){
	  logger.info("$$*** IN START perform_XC020_MR_REMRK_MAINT ");
    // The child program reads and writes only the records returned by getMMRMR and getMMRMT, so
    // the caller fills those records before calling this.
    ProgramCIPMMRMR.invoke(getStandardParameters(), getMMRMR(), getMMRMT());
    logger.info("$$*** IN END perform_XC020_MR_REMRK_MAINT ");
  }

  private final RecordCICTRERR _trerr = (RecordCICTRERR) RecordCICTRERR.Factory.FACTORY.getCachedInstance(TRERR_KEY);

  private static final RecordFactory.RecordCacheKey TRERR_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICTRERR getTRERR(){
    return _trerr;
  }

  private final RecordCICTRERT _trert = (RecordCICTRERT) RecordCICTRERT.Factory.FACTORY.getCachedInstance(TRERT_KEY);

  private static final RecordFactory.RecordCacheKey TRERT_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICTRERT getTRERT(){
    return _trert;
  }

  protected void perform_XC030_READER_REM_MAINT(){
	  logger.info("$$*** IN START perform_XC030_READER_REM_MAINT ****");
	  ProgramCIPTRERR.invoke(getStandardParameters(), getTRERR(), getTRERT());
	  logger.info("$$*** IN END perform_XC030_READER_REM_MAINT ****");
  }

  private static final RecordFactory.RecordCacheKey S_MTRREMV_KEY = new RecordFactory.RecordCacheKey();

  private static final RecordFactory<SMtrEMV> S_MTRREMV_FACTORY = RecordFactory.getFactory(SMtrEMV.class);

  private final SMtrEMV _sMtrEMV = S_MTRREMV_FACTORY.getCachedInstance(S_MTRREMV_KEY);

  public SMtrEMV getSMtrEMV(){
    return _sMtrEMV;
  }

  private final RecordCICMSMET _msmet = (RecordCICMSMET) RecordCICMSMET.Factory.FACTORY.getCachedInstance(MSMET_KEY);

  private static final RecordFactory.RecordCacheKey MSMET_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICMSMET getMSMET(){
    return _msmet;
  }

  private final RecordCICMSMER _msmer = (RecordCICMSMER) RecordCICMSMER.Factory.FACTORY.getCachedInstance(MSMER_KEY);

  private static final RecordFactory.RecordCacheKey MSMER_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICMSMER getMSMER(){
    return _msmer;
  }

  protected void perform_XC040_SP_MTR_EVT_MAINT(){
	  logger.info("$$*** IN START perform_XC040_SP_MTR_EVT_MAINT ****");
	  ProgramCIPMSMER.invoke(getStandardParameters(), getMSMER(), getMSMET());
	  logger.info("$$*** IN END perform_XC040_SP_MTR_EVT_MAINT ****");
  }

  private final RecordCICMSMHR _msmhr = (RecordCICMSMHR) RecordCICMSMHR.Factory.FACTORY.getCachedInstance(MSMHR_KEY);

  private static final RecordFactory.RecordCacheKey MSMHR_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICMSMHR getMSMHR(){
    return _msmhr;
  }

  private final RecordCICMSMHT _msmht = (RecordCICMSMHT) RecordCICMSMHT.Factory.FACTORY.getCachedInstance(MSMHT_KEY);

  private static final RecordFactory.RecordCacheKey MSMHT_KEY = new RecordFactory.RecordCacheKey();

  public RecordCICMSMHT getMSMHT(){
    return _msmht;
  }

  protected void perform_XC050_SP_MTR_HIST_MAINT(){
	  logger.info("$$*** IN START perform_XC050_SP_MTR_HIST_MAINT ****");
	  ProgramCIPMSMHR.invoke(getStandardParameters(), getMSMHR(), getMSMHT());
	  logger.info("$$*** IN END perform_XC050_SP_MTR_HIST_MAINT ****");
  }

  /**
   * This serves the open, fetch and close requests for the S-MTRSTAT cursor, chosen by the action
   * in the shared SQL info. The cursor lives in a field between calls, so a fetch or close only
   * works after an open on this instance.
   */
  protected void perform_ZS570_SETUP_SQL_S_MTRSTAT(){
	  logger.info("$$*** IN START perform_ZS570_SETUP_SQL_S_MTRSTAT****");
    RecordCICZSQLNFragment.SqlInfo sqlInfo    = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction  = sqlInfo.refSqlAction();
    SMtrStat.SMtrStatInData mtredin = getSMtrStat().refSMtrStatnData();

    if (sqlAction.isActionOpen()) {
      // The query returns distinct meter, read, status and read type rows whose read time lies
      // inside both the RSP window and the install-to-removal window, newest read first. Both
      // ranges include their ends. For example, a read at 10:00 with an RSP window of 09:00 to
      // 12:00 but a removal read at 09:30 is excluded.
      bbsr1smtrstatcsr = createCursor(
          getSMtrStat().refSqlName(),
          "SELECT          DISTINCT  A.MTR_ID,                    D.MR_ID,                    A.MTR_STATUS_FLG,                    C.READ_TYPE_FLG,                    D.READ_DTTM      FROM              CI_MTR A,              CI_MTR_CONFIG B,              CI_REG_READ C,              CI_MR D      WHERE      B.MTR_CONFIG_ID = :S-MTRSTAT-IN-DATA.MTR-CONFIG-ID      AND A.MTR_ID = B.MTR_ID      AND D.MTR_CONFIG_ID = B.MTR_CONFIG_ID      AND C.MR_ID = D.MR_ID      "    
          + "AND D.READ_DTTM >= :S-MTRSTAT-IN-DATA.RSP-START-DTTM      "
          + "   AND D.READ_DTTM <= :S-MTRSTAT-IN-DATA.RSP-END-DTTM   "
          + "   AND          D.READ_DTTM BETWEEN          :S-MTRSTAT-IN-DATA.INSTALL-READ-DTTM AND          :S-MTRSTAT-IN-DATA.REMOVAL-READ-DTTM      ORDER BY D.READ_DTTM DESC" 
      );
      // Each bind name must match a placeholder in the SQL text above, so renaming one means
      // renaming the other.
      bbsr1smtrstatcsr.bind("S-MTRSTAT-IN-DATA.MTR-CONFIG-ID", mtredin.refMtrConfigId());
      bbsr1smtrstatcsr.bind("S-MTRSTAT-IN-DATA.RSP-START-DTTM", mtredin.refRspStartDate());
      bbsr1smtrstatcsr.bind("S-MTRSTAT-IN-DATA.RSP-END-DTTM", mtredin.refRspEndDate());
      bbsr1smtrstatcsr.bind("S-MTRSTAT-IN-DATA.INSTALL-READ-DTTM", mtredin.refInstallReadDttm());
      bbsr1smtrstatcsr.bind("S-MTRSTAT-IN-DATA.REMOVAL-READ-DTTM",  mtredin.refRemovalReadDttm());
      bbsr1smtrstatcsr.open();
      logger.info("$$*** IN ACTION-OPEN perform_ZS570_SETUP_SQL_S_MTRSTAT**** "+ "mtrstatInData  "+ mtredin+"");
    }
    else if (sqlAction.isActionFetch()) {
      bbsr1smtrstatcsr.fetchRow();
      SMtrStat.SMtrStatOutData mtredout = getSMtrStat().refSMtrStatOutData();
      // Column numbers follow the order of the select list, so reordering that list means
      // renumbering these.
      bbsr1smtrstatcsr.getColumn(1, mtredout.refMTRId());
      bbsr1smtrstatcsr.getColumn(2, mtredout.refMRId());
      bbsr1smtrstatcsr.getColumn(3, mtredout.refMtrStatusFlg());
      bbsr1smtrstatcsr.getColumn(4, mtredout.refReadTypeFlg());
      bbsr1smtrstatcsr.getColumn(5, mtredout.refReadDttm());
      logger.info("$$*** IN ACTION-FETCH perform_ZS570_SETUP_SQL_S_MTRSTAT**** "+ "mtrstatOutData  "+ mtredout+"");
    }
    else if (sqlAction.isActionClose()) {
      // The null check lets a close arrive without a prior open, or arrive twice, without failing.
      // Clearing the field makes the next open build a fresh cursor.
      if (bbsr1smtrstatcsr != null) bbsr1smtrstatcsr.close();
      bbsr1smtrstatcsr = null;
      logger.info("$$*** IN ACTION-CLOSE perform_ZS570_SETUP_SQL_S_MTRSTAT**** ");
    } else  {
    	logger.info("$$*** IN ERROR perform_ZS570_SETUP_SQL_S_MTRSTAT****");
      
      // Any other action is recorded as an invalid statement request rather than silently ignored.
      getSubSystemMessageNumber().setCommSqlStmtInv();
    }
    logger.info("$$*** IN END perform_ZS570_SETUP_SQL_S_MTRSTAT****");
  }

/**
   * Cursor #1 for S-MTRSTAT  */
  private SQLCursor bbsr1smtrstatcsr;

}
