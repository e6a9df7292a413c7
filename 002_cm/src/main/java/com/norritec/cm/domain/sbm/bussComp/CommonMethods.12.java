package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.billCycle.BillCycle_Id;
import com.norritec.ccb.domain.admin.meterReadSource.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure_Id;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.meterread.meter.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.MeterReadRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.MeterReadRemarkUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.MeterReadUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.MeterReadUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.MeterReadUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.ReaderRemarkUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.ReaderRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.ReaderRemarkUpload_Id;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.math.BigInteger;
import java.util.Iterator;

/**
 * Stages SBM meter reads into the meter read upload tables and keeps the status columns of the SBM
 * staging tables up to date.
 */
public class CommonMethods extends GenericBusinessComponent {
    private static Logger logger = LoggerFactory
            .getLogger(CommonMethods.class);

    /**
     * Creates at most one meter read upload per meter header, with one register read per valid
     * detail row. It then writes one pre-audit row for the last upload created. The returned flag
     * reflects only the last detail row validated, or FALSE after any exception.
     */
    public Boolean uploadMeterReadStaging(CmSbmHdr cmSbmHdr) {

        logger.info(new StringBuilder("uploadMeterReadStaging(").append(cmSbmHdr).append(")").toString());
        String uom = "";
        BigInteger seqNo = null;
        Boolean validateFlag = Boolean.TRUE;
        MeterReadSource_Id mtrSrcId = new MeterReadSource_Id(
                "SBM");
        MeterReadUpload_Id meterReadUpload_Id = null;
        new CommonMethods();
        CmSbmMtrHdr_Id cmSbmMtrHdr_Id = null;

        try {

            logger.info("**** uploading Meter Reads in Meter Read Staging Started");

            Iterator<CmSbmMtrHdr> cmSbmMtrHdrItr = cmSbmHdr.getCmSbmMtrHdrs()
                    .iterator();

            while (cmSbmMtrHdrItr.hasNext()) {

                CmSbmMtrHdr cmSbmMtrHdr = cmSbmMtrHdrItr.next();
                cmSbmMtrHdr_Id = cmSbmMtrHdr.getId();
                // Meter Read Upload
                String badgeNumber = cmSbmMtrHdr.getId().getMtrBdgNo()
                        .trim();
                DateTime readDateTime = cmSbmMtrHdr.getMtrReadDttm();
                String mrReadRemark = cmSbmMtrHdr.getCurrMrRemark().trim();

                // Details come from the bill header, not the meter header, so every meter header
                // walks the same full detail list.
                Iterator<CmSbmMtrDtl> cmSbmMtrDtlItr = cmSbmHdr
                        .getCmSbmMtrDtls().iterator();

                int regReadCount = 0;
                while (cmSbmMtrDtlItr.hasNext()) {
                    CmSbmMtrDtl cmSbmMtrDtl = cmSbmMtrDtlItr.next();

                    // Validating SBM Meter Details data
                    validateFlag = validateMeterDetailsSbmData(cmSbmHdr,
                            cmSbmMtrHdr, cmSbmMtrDtl);

                    if (validateFlag) {
                        // The upload and its remark are created on the first valid row only, so a
                        // meter header with no valid rows gets no upload at all.
                        if (regReadCount == 0) {
                            MeterReadUpload_DTO meterReadUpload_DTO = new MeterReadUpload_DTO();
                            meterReadUpload_DTO.setBadgeNumber(badgeNumber);
                            meterReadUpload_DTO.setCanUseOnBill(Bool.TRUE);
                            meterReadUpload_DTO
                                    .setMeterReadSourceId(mtrSrcId);
                            meterReadUpload_DTO
                                    .setMeterConfigurationId(new MeterConfiguration_Id(
                                            cmSbmMtrHdr
                                                    .getMeterConfigurationId()));
                            meterReadUpload_DTO
                                    .setMeterReadUploadStatus(MeterReadUploadStatusLookup.constants.PENDING);
                            meterReadUpload_DTO.setReadDateTime(readDateTime);
                            MeterReadUpload meterReadUpload = meterReadUpload_DTO
                                    .newEntity();
                            meterReadUpload_Id = meterReadUpload.getId();
                            logger.info(new StringBuilder("Meter Read Upload Id : ")
                                    .append(meterReadUpload_Id).toString());
                            // The remark is keyed by the reader remark code plus a fresh id
                            // rebuilt from the new upload's id value.
                            MeterReadRemarkUpload_Id meterReadRemarkUpload_Id = new MeterReadRemarkUpload_Id(
                                    new MeterReaderRemark_Id(mrReadRemark),
                                    new MeterReadUpload_Id(new BigInteger(
                                            meterReadUpload_Id.getIdValue().toString().trim())));
                            MeterReadRemarkUpload_DTO meterReadRemarkUpload_DTO = new MeterReadRemarkUpload_DTO();
                            meterReadRemarkUpload_DTO
                                    .setId((EntityId) meterReadRemarkUpload_Id);
                            meterReadRemarkUpload_DTO.newEntity();
                        }

                        // Register Read Upload
                        BigDecimal registerReading = cmSbmMtrDtl.getCurMr();
                        seqNo = cmSbmMtrDtl.getId().getSeqNo();
                        uom = cmSbmMtrDtl.getUom().trim();

                        ReaderRemarkUpload readerRemarkUpload = null;
                        ReaderRemarkUpload_DTO readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();
                        // Each register read is keyed by the current upload and the detail
                        // sequence number, so two valid rows with the same sequence number map to
                        // the same key.
                        readerRemarkUpload_DTO
                                .setId((EntityId) new ReaderRemarkUpload_Id(
                                        (MeterReadUpload) meterReadUpload_Id.getEntity(), seqNo));
                        readerRemarkUpload_DTO
                                .setIsHighLowReviewed(Bool.TRUE);
                        readerRemarkUpload_DTO
                                .setReadType(ReadTypeLookup.constants.REGULAR);
                        readerRemarkUpload_DTO
                                .setRegisterReading(registerReading);
                        readerRemarkUpload_DTO
                                .setUnitOfMeasureId(new UnitOfMeasure_Id(uom));
                        readerRemarkUpload = readerRemarkUpload_DTO.newEntity();
                        logger.info(new StringBuilder("Register Read Upload :")
                                .append(readerRemarkUpload).toString());
                        // This counter drives both the one-time upload creation above and the
                        // IN_PROGRESS update below.
                        regReadCount++;
                    }
                }

                // The ERROR update below runs after this, so a failed last row overrides
                // IN_PROGRESS.
                if (regReadCount > 0) {
                    updateStatusMtrHdr(
                            StatusSbmFlgLookup.constants.IN_PROGRESS,
                            cmSbmMtrHdr.getId());
                    logger.info(cmSbmMtrHdr.getId() + " Meter Header Status Completed");
                }

                logger.info(new StringBuilder("regReadCount :").append(regReadCount).toString());

                // This depends only on the last detail row's result, so earlier invalid rows do
                // not set ERROR here.
                if (!validateFlag) {
                    updateStatusMtrHdr(StatusSbmFlgLookup.constants.ERROR,
                            cmSbmMtrHdr.getId());
                    logger.error(cmSbmMtrHdr.getId() + " Meter Header Status Error");
                }
            }

            // This holds the upload id from the last meter header that produced one. A later
            // header with no valid rows leaves the earlier id in place, and only one pre-audit row
            // is written per call.
            if (notNull(meterReadUpload_Id)) {
                Account_Id account_Id = new Account_Id(
                        cmSbmHdr.getAccountId());
                // Inserting Read details for Read Audit Entity cm_chk_pradt_rd
                CmChkPradtRd_Id chkPradtRd_Id = new CmChkPradtRd_Id(
                        new Cmchkpradt_Id(cmSbmHdr.getPreChkID()), meterReadUpload_Id
                        .getIdValue().toString().trim());
                CmChkPradtRd_DTO cmChkPradtRd_DTO = new CmChkPradtRd_DTO();
                cmChkPradtRd_DTO.setBillCycleId(new BillCycle_Id(cmSbmHdr
                        .getBillCycle()));
                cmChkPradtRd_DTO.setMeterReadId(meterReadUpload_Id
                        .getIdValue().toString());
                cmChkPradtRd_DTO.setAccountId(account_Id);
                // The service point is looked up from the account's mailing premise, not from the
                // meter.
                cmChkPradtRd_DTO.setServicePointId(getServicePoint(
                        ((Account) account_Id.getEntity()).getMailingPremiseId()).getId());
                cmChkPradtRd_DTO.setMeterConfigurationId(((MeterReadUpload) meterReadUpload_Id.getEntity()).getMeterConfigurationId());
                // The row is written as already PASSED with bill status PEND. It is created only
                // when at least one upload exists.
                cmChkPradtRd_DTO.setPreAuditStatus(PreAuditStatusLookup.constants.PASSED);
                cmChkPradtRd_DTO.setBillStatus("PEND");
                cmChkPradtRd_DTO
                        .setCreationDateTime(DateTime.getSystemDateTime());
                cmChkPradtRd_DTO.setId(chkPradtRd_Id);
                CmChkPradtRd cmChkPradtRd = cmChkPradtRd_DTO
                        .newEntity();
                logger.info(new StringBuilder("CmChkPradtRd_Id is: ")
                        .append(cmChkPradtRd.getId()).toString());
            }

            return validateFlag;

        } catch (Exception e) {
            logger.error(new StringBuilder("Error from uploadMeterReadStaging Function while Inserting read into cm_chk_pradt_rd table ")
                    .append(e.getLocalizedMessage()).toString());
            validateFlag = Boolean.FALSE;
            // The id belongs to the last meter header reached. If the failure came before the
            // first header, it is null, and the update method catches and logs the resulting
            // exception.
            updateStatusMtrHdr(StatusSbmFlgLookup.constants.ERROR,
                    cmSbmMtrHdr_Id);
            addError(MessageRepository
                    .customMessage(
                            new StringBuilder("Error in Uploading Record into cm_chk_pradt_rd ")
                                    .append(e.getLocalizedMessage()).toString(), " ", " ", " ", " "));
        }

        return validateFlag;
    }

    /**
     * This method is for updating Status in CM_SBM_HDR table
     *
     * @param statusSbmFlgLookup
     * @param cmSbmHdr_Id
     */
    public void updateStatusSbmHdr(StatusSbmFlgLookup statusSbmFlgLookup,
                                   CmSbmHdr_Id cmSbmHdr_Id) {
        logger.info(new StringBuilder("updateStatusSbmHdr(").append(statusSbmFlgLookup).append(",").append(cmSbmHdr_Id)
                .append(")").toString());
        PreparedStatement updateStatement = null;
        try {
            String updateTable = "update cisadm.cm_sbm_hdr hdr set status_sbm_flg= :status where sbm_bill_id = :sbmBillid  ";
            updateStatement = createPreparedStatement(updateTable);
            updateStatement.bindLookup("status", statusSbmFlgLookup);
            updateStatement.bindId("sbmBillid", cmSbmHdr_Id);
            updateStatement.executeUpdate();
        } catch (Exception e) {
            logger.error(new StringBuilder("Error from updateStatusSbmHdr for sbm_bill_id: ")
                    .append(cmSbmHdr_Id).append(" Error is: ").append(e.getMessage()).toString());
        } finally {
            // The statement is closed on both the success and failure paths. It stays null if
            // preparation itself failed.
            if (notNull(updateStatement))
                updateStatement.close();
        }
    }

    /**
     * This method is for updating Status in CM_SBM_PAY_DTL table
     *
     * @param statusSbmFlgLookup
     * @param cmSbmPayDtl_Id
     */
    public void updateStatusPayDtl(StatusSbmFlgLookup statusSbmFlgLookup,
                                   CmSbmPayDtl_Id cmSbmPayDtl_Id) {
        logger.info(new StringBuilder("updateStatusPayDtl(").append(statusSbmFlgLookup).append(",").append(cmSbmPayDtl_Id)
                .append(")").toString());
        PreparedStatement updateStatement = null;
        try {
            String updateTable = "update cisadm.cm_sbm_pay_dtl hdr set status_sbm_flg= :status where sbm_bill_id = :sbmBillid";
            updateStatement = createPreparedStatement(updateTable);
            updateStatement.bindLookup("status", statusSbmFlgLookup);
            updateStatement.bindId("sbmBillid", cmSbmPayDtl_Id.getSbmBillIDId());
            updateStatement.executeUpdate();
        } catch (Exception e) {
            logger.error(new StringBuilder("Error from updateStatusPayDtl for sbm_bill_id: ")
                    .append(cmSbmPayDtl_Id).append(" Error is: ").append(e.getMessage()).toString());
        } finally {
            if (notNull(updateStatement))
                updateStatement.close();
        }
    }

    /**
     * This method is for updating Status in CM_SBM_MTR_HDR table
     *
     * @param statusSbmFlgLookup
     * @param cmSbmMtrHdr_Id
     */
    public void updateStatusMtrHdr(StatusSbmFlgLookup statusSbmFlgLookup,
                                   CmSbmMtrHdr_Id cmSbmMtrHdr_Id) {

        logger.info(new StringBuilder("updateStatusMtrHdr(").append(statusSbmFlgLookup).append(",").append(cmSbmMtrHdr_Id)
                .append(")").toString());

        PreparedStatement updateStatement = null;
        try {
            String updateTable = "update cisadm.cm_sbm_mtr_hdr  hdr set status_sbm_flg= :status" +
                    " where sbm_bill_id = :sbmBillid";
            updateStatement = createPreparedStatement(updateTable);
            updateStatement.bindLookup("status", statusSbmFlgLookup);
            // A null id throws here, inside the try, so the exception is logged rather than
            // propagated.
            updateStatement.bindId("sbmBillid", cmSbmMtrHdr_Id.getSbmBillIDId());
            updateStatement.executeUpdate();
        } catch (Exception e) {
            logger.error(new StringBuilder("Error from updateStatusMtrHdr for sbm_bill_id: ")
                    .append(cmSbmMtrHdr_Id).append(" Error is: ").append(e.getMessage()).toString());
        } finally {
            if (notNull(updateStatement))
                updateStatement.close();
        }
    }

    /**
     * This method is to get Meter Configuration Id based on Meter Badge number
     *
     * @param badgeNumber
     * @return
     */
    public MeterConfiguration_Id getMeterConfiguration(String badgeNumber) {
        logger.info(new StringBuilder("getMeterConfiguration(").append(badgeNumber).append(")").toString());
        StringBuffer query = new StringBuffer();
        // The always-true 1=1 lets every further condition start with " and".
        query.append("From Meter mtr, MeterConfiguration con where 1=1 ");
        query.append(" and con.meter = mtr.id");
        // Only the stored badge is upper-cased, so the caller must pass an upper-case badge number
        // for a match.
        query.append(" and UPPER(mtr.badgeNumber)= :badgeNumber");

        try {
            Query<MeterConfiguration_Id> extractRow = this.createQuery(query
                    .toString());
            extractRow.bindStringProperty("badgeNumber", Meter.properties.badgeNumber, badgeNumber);
            extractRow.addResult("meterConfigurationId", "con.id");
            return (MeterConfiguration_Id) extractRow.firstRow();
        } catch (Exception e) {
            logger.error(new StringBuilder("Error from getMeterConfiguration Method for badgeNumber:  ")
                    .append(badgeNumber).append(" exception is: ").append(e.getLocalizedMessage()).toString());
        }
        return null;
    }
}
