package com.norritec.cm.domain.billing.common;
import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.SqlProgramCrsCls;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.api.program.types.msg.FieldMessageParameter;
import com.norritec.base.api.program.types.msg.ProgramMessageParameter;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDCFragment;
import com.norritec.ccb.domain.meterread.data.FieldCICMCSF8;
import com.norritec.ccb.domain.meterread.data.FieldCICMHTU8;
import com.norritec.ccb.domain.meterread.data.FieldCICMRTF8;
import com.norritec.ccb.domain.meterread.data.RecordCICMCRRNFragment;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Each perform_ method reports SQL failures through perform_ZZ000_SQL_ERROR after putting its
 * section name into the message info, so a failure can be traced to one statement.
 */
public abstract class ProgramCMPBBSR1 extends AbstractLoggingProgram implements SqlProgramCrsCls {
  private static final Logger logger = LoggerFactory.getLogger(ProgramCMPBBSR1.class);

  /**
   * Select the first bill segment read in SQL
   */
  protected void perform_QC050_GET_BSEG_READ1() {
    logger.info("$$**** IN   START perform_QC050_GET_BSEG_READ1***");

    // The out data is initialized before the select, so when no row is found (end return code,
    // which is accepted) the fields hold initialized values, not those of an earlier row.
    SBsread1.SBsread1OutData sBsread1OutData = getSBsread1().refSBsread1OutData();
    sBsread1OutData.initialize();
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionSelect();
    StringField sqlNameOfSBsread1 = getSBsread1().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfSBsread1);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

    if (sqlRtncd.isRtncdOk() || sqlRtncd.isRtncdEnd()) { // continue
    } else {
      StringField errSection = getZSQLN().refMsgInfo().refErrSection();
      errSection.setValue("QC050 SELECT");
      perform_ZZ000_SQL_ERROR();
    }
    logger.info("$$**** IN   END perform_QC050_GET_BSEG_READ1***");
  }
  
  /**
   * Select the register read in SQL
   */
  protected void perform_QC100_GET_REG_READ() {
    logger.info("$$**** IN   START perform_QC100_GET_REG_READ***");

    // The out data is cleared first so that a no-row result (accepted below) leaves no values from
    // an earlier register read.
    SRegread.SRegreadOutData sRegreadOutData = getSRegread().refSRegreadOutData();
    sRegreadOutData.initialize();
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionSelect();
    StringField sqlNameOfSRegread = getSRegread().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfSRegread);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

    if (sqlRtncd.isRtncdOk() || sqlRtncd.isRtncdEnd()) { // continue
    } else {
      StringField errSection = getZSQLN().refMsgInfo().refErrSection();
      errSection.setValue("QC100 SELECT");
      perform_ZZ000_SQL_ERROR();
    }
    logger.info("$$**** IN   END perform_QC100_GET_REG_READ***");
  }

  /**
   * Process all the meter configuration register reads record for one register read
   */
  protected void perform_QE000_PROC_REG_ALL_READS() {
    logger.info("$$**** IN   START perform_QE000_PROC_REG_ALL_READS***");

    // Walks every read of one register in the meter configuration window. The first read is only
    // the starting point, and each later read makes one bill segment read spanning from the
    // previous read to itself.
    NumberField regReadCnt = getWWork().refRegReadCnt();
    regReadCnt.setValue(0L);
    WFlags.SMcfgrrStatusFlgStringField sMcfgrrStatusFlg = getWFlags().refSMcfgrrStatusFlg();
    // The cursor must start in the init state so the first QE100 call opens it. A state left at
    // no-more from an earlier register would skip the loop.
    sMcfgrrStatusFlg.setSMcfgrrInit();
    SMcfgrr.SMcfgrrInData sMcfgrrInData = getSMcfgrr().refSMcfgrrInData();
    StringField mtrConfigIdOfSMcfgrr = sMcfgrrInData.refMtrConfigId();
    StringField mtrConfigIdOfSSpmhist = getSSpmhist().refSSpmhistOutData().refMtrConfigId();
    // All cursor inputs must be set before the first QE100 call, because that call opens the
    // cursor with them.
    mtrConfigIdOfSMcfgrr.setValue(mtrConfigIdOfSSpmhist);
    StringField mtrCfgStartReadDttmOfSMcfgrr = sMcfgrrInData.refMtrCfgStartReadDttm();
    StringField mtrCfgStartReadDttmOfWWork = getWWork().refMtrCfgStartReadDttm();
    mtrCfgStartReadDttmOfSMcfgrr.setValue(mtrCfgStartReadDttmOfWWork);
    SMcfgreg.SMcfgregOutData sMcfgregOutData = getSMcfgreg().refSMcfgregOutData();
    StringField mtrCfgEndReadDttmOfSMcfgrr = sMcfgrrInData.refMtrCfgEndReadDttm();
    StringField mtrCfgEndReadDttmOfWWork = getWWork().refMtrCfgEndReadDttm();
    mtrCfgEndReadDttmOfSMcfgrr.setValue(mtrCfgEndReadDttmOfWWork);
    StringField regIdOfSMcfgreg = sMcfgregOutData.refRegId();
    StringField regIdOfSMcfgrr = sMcfgrrInData.refRegId();
    regIdOfSMcfgrr.setValue(regIdOfSMcfgreg);

    perform_QE100_GET_MTR_CFG_REG_READS();
    logger.info(
        "$$**** IN   START perform_QE000_PROC_REG_ALL_READS after perform_QE100_GET_MTR_CFG_REG_READS ***");
    while (!sMcfgrrStatusFlg.isSMcfgrrNoMore()) {
      SMcfgrr.SMcfgrrOutData sMcfgrrOutData = getSMcfgrr().refSMcfgrrOutData();
      NumberField regReading = sMcfgrrOutData.refRegReading();
      StringField regReadIdOfSMcfgrr = sMcfgrrOutData.refRegReadId();
      // A negative reading is accepted only for a consumptive register whose how-to-use is
      // additive. Any other negative reading stops with an error naming the read id.
      if (regReading.lessThan(0L)) {
        FieldCICMCSF8 consumSubFlg = sMcfgregOutData.refConsumSubFlg();
        FieldCICMHTU8 howToUseFlg = sMcfgregOutData.refHowToUseFlg();
        if (consumSubFlg.isConsumSubConsumptive() && howToUseFlg.isHowToUseAdditive()) {
          // continue
        } else {
          getSubSystemMessageNumber().setCommFldLessZero();
          logAndThrowError(new ProgramMessageParameter[] {
              new FieldMessageParameter(regReadIdOfSMcfgrr)});
        }
      }
      // The count rises only after the sign check, so a rejected read is never counted.
      regReadCnt.increment();

      StringField prevRegReadDttm = getWWork().refPrevRegReadDttm();
      StringField prevRegReadId = getWWork().refPrevRegReadId();
      StringField readDttmOfSMcfgrr = sMcfgrrOutData.refReadDttm();
      if (regReadCnt.equalTo(1L)) {
        WWork.BsLatestRd bsLatestRd = getWWork().refBsLatestRd();
        StringField bsegIdOfWWork = bsLatestRd.refBsegId();
        WWork.StartReadFromFlgStringField startReadFromFlg =
            getWWork().refStartReadFromFlg();
        // When the start read comes from the service point and a latest bill segment is known, the
        // starting point is taken from that segment's read. The id is still the cursor's read id,
        // but the date and reading come from SBsread2, and they stay initialized if that select
        // finds no row.
        if (startReadFromFlg.isStartReadFromSp() && !bsegIdOfWWork.isSpaces()) {
          SBsread2.SBsread2InData sBsread2InData = getSBsread2().refSBsread2InData();
          StringField bsegIdOfSBsread2 = sBsread2InData.refBsegId();
          bsegIdOfSBsread2.setValue(bsegIdOfWWork);
          StringField spIdOfSBsread2 = sBsread2InData.refSpId();
          StringField spIdOfWWork = bsLatestRd.refSpId();
          spIdOfSBsread2.setValue(spIdOfWWork);
          StringField regReadIdOfSBsread2 = sBsread2InData.refRegReadId();
          regReadIdOfSBsread2.setValue(regReadIdOfSMcfgrr);
          perform_QE150_GET_BSEG_READ2();
          prevRegReadId.setValue(regReadIdOfSBsread2);
          StringField readDttmOfSBsread2 =
              getSBsread2().refSBsread2OutData().refReadDttm();
          prevRegReadDttm.setValue(readDttmOfSBsread2);
          // The previous reading is kept as an absolute value, so a negative first reading becomes
          // positive as the start of the next span.
          getWWork().refPrevRegReading().setValue(
              getSBsread2().refSBsread2OutData().refRegReading().abs());
        } else {
          prevRegReadId.setValue(regReadIdOfSMcfgrr);
          prevRegReadDttm.setValue(readDttmOfSMcfgrr);
          getWWork().refPrevRegReading().setValue(
              getSMcfgrr().refSMcfgrrOutData().refRegReading().abs());
        }
      } else {
        perform_QE200_PROC_ONE_REG_READ();
        FieldCICMRTF8 readTypeFlg = sMcfgrrOutData.refReadTypeFlg();
        // Only reads after the first can set the estimate switch, so a system-estimated starting
        // read alone does not mark the result as estimated.
        if (readTypeFlg.isReadTypeSysEstimate()) {
          YesNoStringField estSw = getWWork().refEstSw();
          estSw.setSwYes();
        }
        prevRegReadId.setValue(regReadIdOfSMcfgrr);
        prevRegReadDttm.setValue(readDttmOfSMcfgrr);
        getWWork().refPrevRegReading().setValue(
            getSMcfgrr().refSMcfgrrOutData().refRegReading().abs());
      }
      perform_QE100_GET_MTR_CFG_REG_READS();
    }
    // At least two reads, a start and an end, are needed to make any bill segment read. An empty
    // cursor gives a count of 0 and fails here.
    if (regReadCnt.lessThan(2L)) {
      getSubSystemMessageNumber().setBsr1RegReadsTooFew();
      logAndThrowError(new ProgramMessageParameter[] {
          new ProgramMessageParameter(regIdOfSMcfgreg),
          new ProgramMessageParameter(regReadCnt)});
    }
    logger.info("$$**** IN   END perform_QE000_PROC_REG_ALL_READS  ***");
  }

  /**
   * Open, fetch from and close the meter configuration register reads cursor
   */
  protected void perform_QE100_GET_MTR_CFG_REG_READS() {
    // Every call moves the cursor along a fixed path: init leads to open and then more, more leads
    // to a fetch, and end of data leads to no-more and an immediate close. The caller therefore
    // sees no-more only after the cursor is already closed.
    logger.info("$$**** IN   START perform_QE100_GET_MTR_CFG_REG_READS  ***");
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    StringField errSection = getZSQLN().refMsgInfo().refErrSection();
    StringField sqlNameOfSMcfgrr = getSMcfgrr().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    WFlags.SMcfgrrStatusFlgStringField sMcfgrrStatusFlg = getWFlags().refSMcfgrrStatusFlg();

    if (sMcfgrrStatusFlg.isSMcfgrrInit()) {
      sqlAction.setActionOpen();
      sqlNameOfZsqln.setValue(sqlNameOfSMcfgrr);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        sMcfgrrStatusFlg.setSMcfgrrMore();
      } else {
        errSection.setValue("QE100 OPEN");
        perform_ZZ000_SQL_ERROR();
      }
    }

    if (sMcfgrrStatusFlg.isSMcfgrrMore()) {
      SMcfgrr.SMcfgrrOutData sMcfgrrOutData = getSMcfgrr().refSMcfgrrOutData();
      // The out data is cleared before each fetch so that an end-of-data result leaves no fields
      // from the last row.
      sMcfgrrOutData.initialize();
      sqlAction.setActionFetch();
      sqlNameOfZsqln.setValue(sqlNameOfSMcfgrr);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        // continue
      } else if (sqlRtncd.isRtncdEnd()) {
        sMcfgrrStatusFlg.setSMcfgrrNoMore();
      } else {
        errSection.setValue("QE100 FETCH");
        perform_ZZ000_SQL_ERROR();
      }
    }

    if (sMcfgrrStatusFlg.isSMcfgrrNoMore()) {
      sqlAction.setActionClose();
      sqlNameOfZsqln.setValue(sqlNameOfSMcfgrr);
      perform_ZS000_EXEC_SQL();
      if (sqlRtncd.isRtncdOk()) {
        // continue
      } else {
        errSection.setValue("QE100 CLOSE");
        perform_ZZ000_SQL_ERROR();
      }
    }
    logger.info("$$**** IN   END perform_QE100_GET_MTR_CFG_REG_READS  ***");
  }

  /**
   * read 2nd bill segment register read in SQL
   */
  protected void perform_QE150_GET_BSEG_READ2() {
    // The out data is cleared before the select so a no-row result, which is accepted, gives
    // initialized values.
    SBsread2.SBsread2OutData sBsread2OutData = getSBsread2().refSBsread2OutData();
    sBsread2OutData.initialize();
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionSelect();
    StringField sqlNameOfSBsread2 = getSBsread2().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfSBsread2);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

    if (sqlRtncd.isRtncdOk() || sqlRtncd.isRtncdEnd()) { // continue
    } else {
      StringField errSection = getZSQLN().refMsgInfo().refErrSection();
      errSection.setValue("QE150 SELECT");
      perform_ZZ000_SQL_ERROR();
    }
  }

  /**
   * process one meter configuration register read record for the reg read
   */
  protected void perform_QE200_PROC_ONE_REG_READ() {
    logger.info(" In START perform_QE200_PROC_ONE_REG_READ ");
    RecordCICMCRRNFragment.InputWrk inputWrk = getMCRRN().refInputWrk();
    NumberField prevRegReading = getWWork().refPrevRegReading();
    NumberField startReading = inputWrk.refStartReading();
    // The start reading is the stored absolute previous reading, but the end reading is the
    // current reading with its sign kept.
    startReading.setValue(prevRegReading);
    SMcfgrr.SMcfgrrOutData sMcfgrrOutData = getSMcfgrr().refSMcfgrrOutData();
    NumberField endReading = inputWrk.refEndReading();
    NumberField regReading = sMcfgrrOutData.refRegReading();
    endReading.setValue(regReading);
    SMcfgreg.SMcfgregOutData sMcfgregOutData = getSMcfgreg().refSMcfgregOutData();
    FieldCICMCSF8 consumSubFlgOfMcrrn = inputWrk.refConsumSubFlg();
    FieldCICMCSF8 consumSubFlgOfSMcfgreg = sMcfgregOutData.refConsumSubFlg();
    consumSubFlgOfMcrrn.setValue(consumSubFlgOfSMcfgreg);
    NumberField nbrOfDgtsLftOfMcrrn = inputWrk.refNbrOfDgtsLft();
    NumberField nbrOfDgtsLftOfSMcfgreg = sMcfgregOutData.refNbrOfDgtsLft();
    nbrOfDgtsLftOfMcrrn.setValue(nbrOfDgtsLftOfSMcfgreg);
    NumberField installConstOfMcrrn = inputWrk.refInstallConst();
    NumberField installConstOfSSpmhist = getSSpmhist().refSSpmhistOutData().refInstallConst();
    installConstOfMcrrn.setValue(installConstOfSSpmhist);
    NumberField regConstOfMcrrn = inputWrk.refRegConst();
    NumberField regConstOfSMcfgreg = sMcfgregOutData.refRegConst();
    regConstOfMcrrn.setValue(regConstOfSMcfgreg);
    SSasp.SSaspOutData sSaspOutData = getSSasp().refSSaspOutData();
    NumberField usePctOfMcrrn = inputWrk.refUsePct();
    NumberField usePctOfSSasp = sSaspOutData.refUsePct();
    usePctOfMcrrn.setValue(usePctOfSSasp);
    NumberField rollovrThrshFactOfMcrrn =
        getMCRRN().refInputOutputWrk().refRollovrThrshFact();
    NumberField rollovrThrshFactOfSInstall =
        getSInstall().refSInstallOutData().refRollovrThrshFact();
    rollovrThrshFactOfMcrrn.setValue(rollovrThrshFactOfSInstall);
    StringField readDttmOfMcrrn = inputWrk.refReadDttm();
    StringField readDttmOfSMcfgrr = sMcfgrrOutData.refReadDttm();
    readDttmOfMcrrn.setValue(readDttmOfSMcfgrr);
    
    perform_XA100_CAL_REG_READ_QTYS();
    logger.info(" In START perform_QE200_PROC_ONE_REG_READ  after perform_XA100_CAL_REG_READ_QTYS");
    RecordCICMCRRNFragment.OutputWrk outputWrk = getMCRRN().refOutputWrk();
    FieldCICMHTU8 howToUseFlg = sMcfgregOutData.refHowToUseFlg();
    YesNoStringField diffExceedsThrshSw = outputWrk.refDiffExceedsThrshSw();
    // Exceeding the rollover threshold is fatal unless the register's how-to-use flag is check.
    if (diffExceedsThrshSw.isSwYes() && !howToUseFlg.isHowToUseCheck()) {
      getSubSystemMessageNumber().setBsr1ReadExceedsThrsh();
      StringField regId = sMcfgregOutData.refRegId();
      logAndThrowError(new ProgramMessageParameter[] {
          new ProgramMessageParameter(regId)});
    }
    perform_QZ000_CHECK_READ_COLL_LIMIT();
    logger.info(" In START perform_QE200_PROC_ONE_REG_READ  after perform_QZ000_CHECK_READ_COLL_LIMIT");
    NumberField billSegmentReadCnt = getBSRDC().refBillSegmentReadCnt();
    // The count is raised before it is used as the index, so the new entry's position and its
    // sequence number are the same. For example, with 2 existing entries the new one is entry 3
    // with seqno 3.
    billSegmentReadCnt.increment();
    ArrayField<RecordCICBSRDCFragment.BillSegmentRead> billSegmentRead = getBSRDC().refBillSegmentRead();
    billSegmentRead.get(billSegmentReadCnt).initialize();
    StringField spId = sSaspOutData.refSpId();
    billSegmentRead.get(billSegmentReadCnt).refSpId().setValue(spId);
    billSegmentRead.get(billSegmentReadCnt).refSeqno().setValue(billSegmentReadCnt);
    // The combined constant is install constant × register constant, rounded to the field. For
    // example, 2 × 1.5 gives 3. When the install constant is 0, the entry keeps its initialized
    // value.
    if (!installConstOfSSpmhist.equalTo(0L)) {
      billSegmentRead.get(billSegmentReadCnt).refRegConst().setValueRounded(
          installConstOfSSpmhist.multiply(regConstOfSMcfgreg));
    }
    StringField usageFlg = sSaspOutData.refUsageFlg();
    billSegmentRead.get(billSegmentReadCnt).refUsageFlg().setValue(usageFlg);
    billSegmentRead.get(billSegmentReadCnt).refUsePct().setValue(usePctOfSSasp);
    billSegmentRead.get(billSegmentReadCnt).refHowToUseFlg().setValue(howToUseFlg);
    YesNoStringField msrPeakQtySw = sMcfgregOutData.refMsrPeakQtySw();
    billSegmentRead.get(billSegmentReadCnt).refMsrPeakQtySw().setValue(msrPeakQtySw);
    StringField uomCd = sMcfgregOutData.refUomCd();
    billSegmentRead.get(billSegmentReadCnt).refUomCd().setValue(uomCd);
    StringField touCd = sMcfgregOutData.refTouCd();
    billSegmentRead.get(billSegmentReadCnt).refTouCd().setValue(touCd);
    StringField prevRegReadId = getWWork().refPrevRegReadId();
    // The start values come from the previous read, which is either the cursor's previous row or
    // the bill segment read chosen for the first row.
    billSegmentRead.get(billSegmentReadCnt).refStartRegReadId().setValue(prevRegReadId);
    StringField prevRegReadDttm = getWWork().refPrevRegReadDttm();
    billSegmentRead.get(billSegmentReadCnt).refStartReadDttm().setValue(prevRegReadDttm);
    billSegmentRead.get(billSegmentReadCnt).refStartRegReading().setValue(prevRegReading);
    StringField regReadId = sMcfgrrOutData.refRegReadId();
    billSegmentRead.get(billSegmentReadCnt).refEndRegReadId().setValue(regReadId);
    billSegmentRead.get(billSegmentReadCnt).refEndReadDttm().setValue(readDttmOfSMcfgrr);
    billSegmentRead.get(billSegmentReadCnt).refEndRegReading().setValue(regReading);
    NumberField diffAfterUsePct = outputWrk.refDiffAfterUsePct();
    billSegmentRead.get(billSegmentReadCnt).refMsrQty().setValue(diffAfterUsePct);
    billSegmentRead.get(billSegmentReadCnt).refFinalUomCd().setValue(uomCd);
    billSegmentRead.get(billSegmentReadCnt).refFinalTouCd().setValue(touCd);
    // The final quantity, unit of measure and TOU code start equal to the measured ones.
    billSegmentRead.get(billSegmentReadCnt).refFinalRegQty().setValue(
        billSegmentRead.get(billSegmentReadCnt).refMsrQty());

    logger.info(new StringBuilder().append(" In END perform_QE200_PROC_ONE_REG_READ   billSegmentRead " ).append( billSegmentRead).toString())  ;
  }

}
