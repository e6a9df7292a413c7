package com.norritec.cm.domain.sbm.bussComp;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.DepositControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.PaymentTenderStagingStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStatusLookup;
import com.norritec.ccb.domain.admin.matchType.MatchType;
import com.norritec.ccb.domain.admin.matchType.MatchType_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.tenderType.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.payment.depositControlStaging.DepositControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.DepositControlStaging_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.TenderControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.TenderControlStaging_Id;
import com.norritec.ccb.domain.payment.paymentTenderUpload.PaymentTenderUpload;
import com.norritec.ccb.domain.payment.paymentTenderUpload.PaymentTenderUpload_DTO;
import com.norritec.ccb.domain.payment.paymentTenderUpload.PaymentTenderUpload_Id;
import com.norritec.ccb.domain.payment.paymentTenderUpload.PaymentUpload_DTO;
import com.norritec.ccb.domain.payment.paymentTenderUpload.PaymentUpload_Id;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_DTO;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_Id;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm_DTO;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shared helpers for SBM processing: final and per-register meter reads, batch number stamping,
 * staging of one uploaded payment, and checks on uploaded header and meter data.
 */
public class CommonMethods extends GenericBusinessComponent {

  private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);

  /**
   * Returns an empty map when the account has no master service agreement, when the latest one is
   * not stopped, or when any step throws; errors are logged and not rethrown.
   */
  public WeakHashMap<String, Object> fetchFinalRead(Account_Id account_Id) {

    // Local Variables
    MeterRead_Id stopMeterRead_Id = null;

    StringBuffer query = new StringBuffer();
    query.append("Select ");
    query.append("sa.sa_id, sasp.stop_dttm, sasp.stop_mr_id, sa.sa_status_flg, sa.start_dt ");
    query.append("from cisadm.ci_sa sa , cisadm.ci_sa_sp sasp, cisadm.ci_sa_char ch where ");
    query.append("1=1 ");
    query.append("and ch.char_val='Y' ");
    query.append("and ch.char_type_cd='MASTERSA' ");
    query.append("and sa.sa_id=sasp.sa_id ");
    query.append("and sa.sa_id=ch.sa_id ");
    query.append("and sa.acct_id = :accountId ");
    query.append("order by sa.start_dt desc ");

    WeakHashMap<String, Object> returnMap = new WeakHashMap<String, Object>();
    PreparedStatement preparedStatement = createPreparedStatement(query.toString());
    try {
      preparedStatement.bindId("accountId", account_Id);
      // Only the first row is read, so with the descending start date order only the most recently
      // started MASTERSA='Y' agreement decides whether a final bill applies.
      SQLResultRow extractRows = preparedStatement.firstRow();
      if (notNull(extractRows) && (extractRows.get("SA_STATUS_FLG").toString().trim())
          .equals(ServiceAgreementStatusLookup.constants.STOPPED)) {
        returnMap.put("final_bill", "Y");
        // Any exception from here on leaves final_bill already set to Y in the returned map, with
        // the read fields absent.
        stopMeterRead_Id = new MeterRead_Id(extractRows.get("STOP_MR_ID").toString().trim());
        Map<String, Object> getReadDetails = fetchReadDetails(stopMeterRead_Id);
        // fetchReadDetails returns a partial map when it fails, so a missing reading date or final
        // read type throws here and lands in the catch below.
        returnMap.put("Final_Read_Date",
            convertDate("yyyy-MM-dd", "dd/MM/yyyy",
                getReadDetails.get(SbmConstants.READINGDATE).toString()));
        returnMap.put("Final_Read_Type",
            getReadDetails.get(SbmConstants.READINGTYPEFINAL).toString());
        // The optional readings go through checkNullReturn; only the date and the read type must
        // be present.
        returnMap.put("Final_Read_Remark",
            checkNullReturn(getReadDetails.get(SbmConstants.READINGREMARKS)));
        returnMap.put("Final_KVA",
            checkNullReturn(getReadDetails.get(SbmConstants.KVAREADING)));
        returnMap.put("Final_KVAH",
            checkNullReturn(getReadDetails.get(SbmConstants.KVAHREADING)));
        returnMap.put("Final_KWH",
            checkNullReturn(getReadDetails.get(SbmConstants.KWHREADING)));
        returnMap.put("Final_KW",
            checkNullReturn(getReadDetails.get(SbmConstants.KWREADING)));

      }
    }
    catch (Exception e) {
      logger.error("Error from Fetch Final Read Function for acct_id " + account_Id
          + " exception is: " + e.getLocalizedMessage());
    }
    finally {
      // Runs on every path, including exceptions, so the statement is always closed.
      if (notNull(preparedStatement))
        preparedStatement.close();
    }
    return returnMap;

  }

  /**
   * Collects read type, reading and, for KWH and KVAH, full scale per unit of measure. The map is
   * filled step by step and a failure returns whatever was gathered so far.
   */
  public WeakHashMap<String, Object> fetchReadDetails(MeterRead_Id meterRead_Id) {

    logger.info("fetchReadDetails(" + meterRead_Id + ")");
    WeakHashMap<String, Object> returnMap = new WeakHashMap<String, Object>();

    try {
      returnMap.put(SbmConstants.READINGDATE,
          meterRead_Id.getEntity().getReadDateTime());
      // Only the first remark is used; a read with no remarks throws on next() and the map then
      // holds only the reading date.
      returnMap.put(SbmConstants.READINGREMARKS,
          meterRead_Id.getEntity().getRemarks().iterator().next()
              .fetchIdMeterReaderRemark().getId().getIdValue());
      Iterator<RegisterRead> registerReadList =
          meterRead_Id.getEntity().getRegisterReads().asSet().iterator();
      // Becomes KVAH if any register is KVAH, whatever the iteration order, and otherwise stays
      // KWH.
      String finalUom = "KWH";
      while (registerReadList.hasNext()) {
        RegisterRead registerRead = registerReadList.next();
        Register reg = registerRead.getRegister();
        String uom = reg.getUnitOfMeasure().getId().getIdValue().toString().trim();
        if (uom.equals(SbmConstants.uomKVAH)) {
          finalUom = SbmConstants.uomKVAH;
        }
        // If two registers share a unit of measure, the one iterated last overwrites the earlier
        // values.
        if (uom.equals(SbmConstants.uomKWH)) {
          returnMap.put(SbmConstants.KWHREADTYPE, registerRead.getReadType().toString());
          returnMap.put(SbmConstants.KWHREADING,
              registerRead.getRegisterReading());
          returnMap.put(SbmConstants.FULLSCALEKWH,
              registerRead.getRegister().getFullScale());
        }
        if (uom.equals(SbmConstants.uomKVAH)) {
          returnMap.put(SbmConstants.KVAHREADTYPE, registerRead.getReadType().toString());
          returnMap.put(SbmConstants.KVAHREADING,
              registerRead.getRegisterReading());
          returnMap.put(SbmConstants.FULLSCALEKVAH,
              registerRead.getRegister().getFullScale());
        }
        if (uom.equals(SbmConstants.uomKW)) {
          returnMap.put(SbmConstants.KWREADTYPE, registerRead.getReadType().toString());
          returnMap.put(SbmConstants.KWREADING,
              registerRead.getRegisterReading());
        }
        if (uom.equals(SbmConstants.uomKVA)) {
          returnMap.put(SbmConstants.KVAREADTYPE, registerRead.getReadType().toString());
          returnMap.put(SbmConstants.KVAREADING,
              registerRead.getRegisterReading());
        }
      }
      // With no KVAH register and no KWH register the final read type is stored as null.
      if (finalUom.equals(SbmConstants.uomKVAH))
        returnMap.put(SbmConstants.READINGTYPEFINAL, returnMap.get(SbmConstants.KVAHREADTYPE));
      else
        returnMap.put(SbmConstants.READINGTYPEFINAL, returnMap.get(SbmConstants.KWHREADTYPE));
      returnMap.put(SbmConstants.UOMCODE, finalUom);
    }
    catch (Exception e) {
      logger.error("Exception from fetchReadDetails: function  " + e.getLocalizedMessage()
          + " for meter Read id " + meterRead_Id.getIdValue());
    }

    return returnMap;
  }

  /**
   * This method updates Extr Prm entity with batch number.
   *
   * @param sbmExtrPrmId
   * @param batchNmbr
   */
  public void updBatchNumExtrPrm(CmSbmExtrPrm_Id sbmExtrPrmId, BigInteger batchNmbr) {
    logger.info("updBatchNumExtrPrm(" + sbmExtrPrmId + "," + batchNmbr + ")");
    // The change reaches the entity only through setDTO. This lookup sits outside the try, so an
    // id with no entity fails to the caller instead of being logged.
    CmSbmExtrPrm_DTO cmSbmExtrPrm_dto = sbmExtrPrmId.getEntity().getDTO();
    CmSbmExtrPrm cmSbmExtrPrm = sbmExtrPrmId.getEntity();
    try {
      cmSbmExtrPrm_dto.setBatchNumber(batchNmbr);
      cmSbmExtrPrm.setDTO(cmSbmExtrPrm_dto);
    }
    catch (Exception e) {
      logger.error("Exception from updBatchNumExtrPrm: " + e.getLocalizedMessage());
    }
  }

  /**
   * This method updates Initial Binders Process entity with batch number.
   *
   * @param bindersProcess_Id
   * @param batchNmbr
   */
  public void updBatchNumCmInitBinder(CmInitialBindersProcess_Id bindersProcess_Id, BigInteger batchNmbr) {
    logger.info("updBatchNumCmInitBinder(" + bindersProcess_Id + "," + batchNmbr + ")");
    CmInitialBindersProcess_DTO cmInitialBindersProcess_DTO = bindersProcess_Id.getEntity().getDTO();
    CmInitialBindersProcess cmInitialBindersProcess = bindersProcess_Id.getEntity();
    try {
      cmInitialBindersProcess_DTO.setBatchNumber(batchNmbr);
      cmInitialBindersProcess.setDTO(cmInitialBindersProcess_DTO);
    }
    catch (Exception e) {
      logger.error("Exception from updBatchNumCmInitBinder: " + e.getLocalizedMessage());
    }
  }

  /**
   * Stages one uploaded payment as deposit control, tender control, payment tender and pay staging
   * records, then marks the detail COMP. Returns false only when staging throws; no detail, a
   * skipped retry or a zero amount all return true.
   */
  public boolean postPayment(CmSbmHdr_Id cmSbmHdr_Id, BigInteger batchThreadNumber,
      BatchControl_Id batchControl_Id, String retryFlag) {

    logger.info("postPayment(" + cmSbmHdr_Id + "," + batchThreadNumber + "," + batchControl_Id
        + "," + retryFlag + ")");
    Boolean validate = true;
    CmSbmPayDtl_Id cmSbmPayDtl_Id = new CmSbmPayDtl_Id(cmSbmHdr_Id);

    Boolean skipRecord = false;
    if (notNull(cmSbmPayDtl_Id.getEntity())) {
      CmSbmPayDtl cmSbmPayDtl = cmSbmPayDtl_Id.getEntity();

      // On retry, details already COMP are skipped so the same payment is not staged twice.
      // retryFlag must not be null.
      if (retryFlag.equals("Y") && cmSbmPayDtl.getStatusSbmFlg().isComp()) {
        skipRecord = true;
      }
      if (!skipRecord) {
        DepositControlStaging_Id depCntlStId = null;
        TenderControlStaging_Id tndrtCntlStId = null;
        String extSrcId = "DUMMY";
        String extBatchId = batchControl_Id.getIdValue().toString().trim();
        try {

          // A zero amount creates no staging records and leaves the detail status unchanged.
          if (cmSbmPayDtl.getSbmPayAmt().longValue() != 0L) {
            // Set Deposit Control Staging Details
            Currency_Id CUR = new Currency_Id("INR");
            Money sbmPayAmount = new Money(cmSbmPayDtl.getSbmPayAmt().toString(), CUR);

            if (isNull(depCntlStId) && isNull(tndrtCntlStId)) {

              // Appending the thread number keeps deposit control ids of threads running in the
              // same instant apart.
              depCntlStId =
                  new DepositControlStaging_Id(extSrcId, getSystemDateTime().toString().trim()
                      + "_" + batchThreadNumber.toString().trim());
              DepositControlStaging_DTO depCntlStDto = new DepositControlStaging_DTO();
              depCntlStDto.setId(depCntlStId);
              depCntlStDto.setCurrencyId(CUR);
              depCntlStDto.setDepositControlStagingStatus(
                  DepositControlStagingStatusLookup.constants.PENDING);
              depCntlStDto.setTenderControlTotalAmount(sbmPayAmount);
              // Each call stages exactly one tender, so counts are one and the deposit, tender
              // control, tender and payment amounts are all the same sbmPayAmount.
              depCntlStDto.setTotalTenderControl(BigInteger.ONE);
              depCntlStDto.setTransmissionDateTime(getProcessDateTime());
              depCntlStDto.newEntity();

              logger
                  .info(new StringBuilder("Deposit    Contorl Staging Id : ").append(depCntlStId).toString());

              // Set Tender Control Staging Details
              logger.info("<<<upload in tender control started>>>.");

              // The batch control id becomes the external batch id of the tender control under
              // this deposit control.
              tndrtCntlStId = new TenderControlStaging_Id(depCntlStId, extBatchId);
              TenderControlStaging_DTO tndrCntlStDto = new TenderControlStaging_DTO();
              tndrCntlStDto.setTenderControlStatus(TenderControlStatusLookup.constants.PENDING);
              tndrCntlStDto.setTotalNumberOfTender(BigInteger.ONE);
              tndrCntlStDto.setTotalTendersAmount(sbmPayAmount);
              tndrCntlStDto.setId(tndrtCntlStId);
              tndrCntlStDto.newEntity();
              logger.info("Error Here");

            }
            logger.info(new StringBuilder("Tender Contorl Staging Id : ").append(tndrtCntlStId).toString());

            // Set Tender (Pay Pament Staging) Details
            logger.info("<<< Upload in  pay tender Control  started>>>>");

            // The SBM payment id is the external reference that keys the payment tender under its
            // tender control.
            String extRefId = cmSbmPayDtl.getSbmPayID().trim();
            PaymentTenderUpload_Id payTndrId = new PaymentTenderUpload_Id(tndrtCntlStId, extRefId);
            PaymentTenderUpload_DTO payTndrDto = new PaymentTenderUpload_DTO();

            payTndrDto.setId(payTndrId);
            payTndrDto.setAccountingDate(cmSbmPayDtl.getSbmPayDttm().getDate());
            payTndrDto.setCheckNumber(cmSbmPayDtl.getCheckNo().trim());
            payTndrDto.setMicrId(cmSbmPayDtl.getChqMicrID().trim());
            payTndrDto.setCustomerId(cmSbmHdr_Id.getEntity().getAccountId().trim());
            payTndrDto.setName(cmSbmPayDtl.getSbmUserID().trim());
            payTndrDto.setPaymentTenderStagingStatus(
                PaymentTenderStagingStatusLookup.constants.PENDING);
            payTndrDto.setTenderAmount(sbmPayAmount);
            payTndrDto.setTenderTypeId(new TenderType_Id("CHEK"));
            payTndrDto.newEntity();
            logger.info(new StringBuilder("Payment Tender Id : ").append(payTndrId).toString());

            // Set Pay Staging Details
            logger.info("**** Upload in  pay staging (CI_PAY_ST) started");

            MatchType matchId = new MatchType_Id("N/A").getEntity();
            // Sequence "1" because each tender carries a single payment for the header's account.
            PaymentUpload_Id payStId =
                new PaymentUpload_Id(payTndrId.getEntity(), matchId,
                    cmSbmHdr_Id.getEntity().getAccountId().trim(), "1");

            PaymentUpload_DTO payStDto = new PaymentUpload_DTO();

            payStDto.setId(payStId);
            payStDto.setPaymentAmount(sbmPayAmount);
            payStDto.newEntity();
            logger.info(new StringBuilder("Payment Staging Id : ").append(payStId).toString());
            // COMP is set only after all four records are created; records created before a
            // failure are not removed by the catch, which marks the detail ERROR.
            updateStatusPayDtl(StatusSbmFlgLookup.constants.COMP, cmSbmPayDtl.getId());
            logger.info(cmSbmPayDtl.getId() + " Payment Status Completed");

          }
        }
        catch (Exception e) {
          validate = false;
          logger.error("Exception from postPayment method "
              + e.getLocalizedMessage());
          updateStatusPayDtl(StatusSbmFlgLookup.constants.ERROR, cmSbmPayDtl.getId());

        }
      }
    }
    return validate;
  }

  /**
   * Both checks always run and each failure is logged; false is returned if either fails.
   */
  public Boolean validateBasicSbmData(CmSbmHdr cmSbmHdr) {

    logger.info("validateBasicSbmData(" + cmSbmHdr + ")");

    Boolean validateFlag = true;
    String sbmAccount_Id = cmSbmHdr.getAccountId().trim();
    String sbmSubDivision = cmSbmHdr.getSdo().toString().trim();
    Account_Id account_Id = new Account_Id(sbmAccount_Id);

    if (isNull(account_Id.getEntity())) {
      logger.error("Account Id should be valid CCB Account Id");
      validateFlag = false;
    }

    WeakHashMap<String, String> map = new WeakHashMap<String, String>();
    WeakHashMap<String, String> putMap = new WeakHashMap<String, String>();
    putMap.put("SDO", "sdo_id");
    map = fetchDataFromPremiseChar(account_Id.getEntity().getMailingPremiseId(), putMap);
    String subDivision = map.get("sdo_id");

    // The comparison trims and ignores case, and is skipped when either sub division is null, so a
    // premise without an SDO value passes.
    if (notNull(sbmSubDivision) && notNull(subDivision)
        && !(sbmSubDivision.trim()).equalsIgnoreCase(subDivision.trim())) {
      logger.error("Sub Division should be as defined in CCB ");
      validateFlag = false;
    }

    return validateFlag;

  }

  public Boolean validateMeterDetailsSbmData(CmSbmHdr cmSbmHdr, CmSbmMtrHdr cmSbmMtrHdr,
      CmSbmMtrDtl cmSbmMtrDtl) {
    logger.info("validateMeterDetailsSbmData(" + cmSbmHdr + "," + cmSbmMtrHdr + "," + cmSbmMtrDtl
        + ")");

    Boolean dataValidationPass = true;
    String sbmMeterReadRemark = cmSbmMtrHdr.getCurrMrRemark().trim();
    MeterReaderRemark_Id meterReaderRemark_Id = new MeterReaderRemark_Id(sbmMeterReadRemark);
    // The current remark, trimmed, must exist as a meter reader remark code.
    if (isNull(meterReaderRemark_Id.getEntity())) {
      logger.error("SBM Meter Read Remark should be valid MR Remark Code in CCB");
      dataValidationPass = false;
    }
    return dataValidationPass;
  }

}
