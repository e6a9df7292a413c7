/*
 * Turns meter reads staged in the AMR upload tables into meter read uploads, one batch work unit
 * per staged account row. getJobWork lists the staged accounts through the CM_APP_SERVICE table
 * function in 'GETACCTS' mode and carries each row's values as supplemental data. It then moves
 * pending detail and header rows from status P to I. Each worker unit reads its register rows in
 * 'GETDTLS' mode and either creates the upload entities and marks the detail C, or marks it E with
 * a message. finalizeThreadWork then settles the header status to C or E from the states of its
 * details.
 */
package com.norritec.cm.domain.interfaces.mdas.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates a meter read upload, its register readings and its meter read remark
 * for each account staged in the AMR upload tables.
 */
public class CmMdasMtrReadConsumingRevised extends CmMdasMtrReadConsumingRevised_Gen {
    public final static Logger logger = LoggerFactory.getLogger(CmMdasMtrReadConsumingRevised.class);

    /**
     * Builds the work list before any worker runs, so the P-to-I updates below happen before any
     * unit is processed. Only rows whose INFO value trims to ACCTDTLS become units, and the
     * account id is the primary id.
     */
    public JobWork getJobWork() {
        PreparedStatement ps = null;
        List<SQLResultRow> stgMR = null;
        StringBuffer stgUpdate = new StringBuffer();
        List<ThreadWorkUnit> workUnitList = new ArrayList<ThreadWorkUnit>();

        // The two empty string arguments stand in the upload and account positions that the
        // 'GETDTLS' call in executeWorkUnit fills with bound values.
        stgUpdate.append(" SELECT INFO, UPLD_ID, ACCT_ID, BADGE_NBR, READ_DTTM, READER_REM_CD, MR_SOURCE_CD, MTR_CONFIG_ID"
                + " FROM TABLE(CISADM.CM_APP_SERVICE.CM_AMR_UPLD_DTL('GETACCTS','','')) ");
        logger.info("Query: " + stgUpdate.toString());
        try {
            ps = null;
            ps = createPreparedStatement(stgUpdate.toString());
            stgMR = ps.list();
            for (SQLResultRow sqlResultRow : stgMR) {
                if (sqlResultRow.get("INFO").toString().trim().equals("ACCTDTLS")) {
                    Account_Id acctId = new Account_Id((String) sqlResultRow.get("ACCT_ID"));
                    ThreadWorkUnit cmMdasMtrReadConsumingrevised = new ThreadWorkUnit();
                    cmMdasMtrReadConsumingrevised.setPrimaryId(acctId);
                    workUnitList.add(cmMdasMtrReadConsumingrevised);
                    // Each value travels to executeWorkUnit under the same key, and the worker
                    // casts it back. All of them except READ_DTTM are read as String, and
                    // READ_DTTM is stored as a DateTime.
                    cmMdasMtrReadConsumingrevised.addSupplementalData("UPLD_ID", (Serializable) sqlResultRow.get("UPLD_ID"));
                    cmMdasMtrReadConsumingrevised.addSupplementalData("BADGE_NBR", (Serializable) sqlResultRow.get("BADGE_NBR"));
                    cmMdasMtrReadConsumingrevised.addSupplementalData("READ_DTTM",
                            sqlResultRow.getDateTime("READ_DTTM"));
                    cmMdasMtrReadConsumingrevised.addSupplementalData("READER_REM_CD",
                            (Serializable) sqlResultRow.get("READER_REM_CD"));
                    cmMdasMtrReadConsumingrevised.addSupplementalData("MR_SOURCE_CD", (Serializable) sqlResultRow.get("MR_SOURCE_CD"));
                    cmMdasMtrReadConsumingrevised.addSupplementalData("MTR_CONFIG_ID", (Serializable) sqlResultRow.get("MTR_CONFIG_ID"));
                }
            }

            // Update Dtl
            stgUpdate.delete(0, stgUpdate.toString().length());
            ps = null;
            stgUpdate.append(
                    " update cisadm.cm_amrup_dtl dtl set upd_status='I' where upd_status='P' " + " and exists" +
                            " (Select 1 from cisadm.cm_amrup_hdr hdr where hdr.upld_id=dtl.upld_id and dtl.upd_status='P') "
            );
            logger.info("Dtl update query " + stgUpdate.toString());
            ps = createPreparedStatement(stgUpdate.toString());
            ps.executeUpdate();

            // Update Header
            stgUpdate.delete(0, stgUpdate.toString().length());
            ps = null;
            stgUpdate.append(
                    " update cisadm.cm_amrup_hdr hdr set upd_status='I', totamr_rec_up= " +
                            " (Select count(1) from cisadm.cm_amrup_dtl dtl where dtl.upld_id=hdr.upld_id ) where upd_status='P' "
            );
            logger.info(" Header update query " + stgUpdate.toString());
            ps = createPreparedStatement(stgUpdate.toString());
            ps.executeUpdate();


        } catch (Exception e) {
            // An exception is recorded as an error, but the method still returns the units
            // gathered before the failure. If the select itself fails, the list is empty.
            addError(MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
        } finally {
            if (notNull(ps)) {
                ps.close();
            }
        }

        return createJobWorkForThreadWorkUnitList(workUnitList);
    }

    public Class<CmMdasMtrReadConsumingRevisedWorker> getThreadWorkerClass() {
        return CmMdasMtrReadConsumingRevisedWorker.class;
    }

    public static class CmMdasMtrReadConsumingRevisedWorker extends CmMdasMtrReadConsumingRevisedWorker_Gen {
        /**
         * Each unit commits on its own, so the C or E status written for one account persists even
         * if a later unit fails.
         */
        public ThreadExecutionStrategy createExecutionStrategy() {
            // Use 'Commit after Each Unit'
            return new CommitEveryUnitStrategy(this);
        }

        /**
         * Processes one staged account. The first row returned by 'GETDTLS' decides the outcome.
         * If its EXCP_FLG is Y, or if any step throws, the detail row is marked E. Otherwise an
         * upload, one register reading per returned row and a remark are created, and the detail
         * row is marked C.
         */
        public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
            // Read Primary key
            Account_Id acctId = (Account_Id) unit.getPrimaryId();
            String strAcctId = acctId.getIdValue();
            String stgUploadId = (String) unit.getSupplementallData("UPLD_ID");
            String strBadgeNbr = (String) unit.getSupplementallData("BADGE_NBR");
            String strMeterSource = (String) unit.getSupplementallData("MR_SOURCE_CD");
            String strReadRemark = (String) unit.getSupplementallData("READER_REM_CD");
            DateTime strReadDttm = (DateTime) unit.getSupplementallData("READ_DTTM");
            String strMtrConfig = (String) unit.getSupplementallData("MTR_CONFIG_ID");

            // Set by both failure paths, the Y flag and a caught exception, so that the single E
            // update after the try block serves both.
            Boolean isException = false;
            String excpMsg = null;

            logger.info("Upload Id " + stgUploadId);
            logger.info("Badge Nbr " + strBadgeNbr);
            logger.info("Meter Read Source " + strMeterSource);
            logger.info("Meter Reader Remark " + strReadRemark);
            logger.info("Read Dttm " + strReadDttm);
            logger.info("Mtr Config Id " + strMtrConfig);

            //************************ Validation Process Started*************************
            StringBuffer finBuffer = new StringBuffer();
            List<SQLResultRow> listresPR = null;
            PreparedStatement preparedStatement = null;
            SQLResultRow sqlResultRow = null;

            finBuffer.append("SELECT EXCP_FLG, EXCP_MSG, READ_SEQ, UOM_CD, TOU_CD, REG_READING " +
                    "FROM TABLE(CISADM.CM_APP_SERVICE.CM_AMR_UPLD_DTL('GETDTLS', :uploadId, :acctId))");
            logger.info(finBuffer.toString());


            try {
                preparedStatement = createPreparedStatement(finBuffer.toString());
                // The upload id is trimmed for this lookup only. The later updates bind it as it
                // was stored.
                preparedStatement.bindString("uploadId", stgUploadId.trim(), "UPLD_ID");
                preparedStatement.bindString("acctId", strAcctId, "ACCT_ID");
                listresPR = preparedStatement.list();
                // Only the first row is checked for the exception flag. An empty result throws
                // here, and the catch turns that into an E status.
                sqlResultRow = listresPR.get(0);
                if (!sqlResultRow.getString("EXCP_FLG").equals("Y")) {

                    //Create ReaderRemarkUpload DTO
                    ReaderRemarkUpload_DTO readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();

                    logger.info("Before For Loop ");

                    MeterReadUpload_DTO readerUploadDto = new MeterReadUpload_DTO();
                    readerUploadDto.setBadgeNumber(strBadgeNbr.trim());
                    readerUploadDto.setReadDateTime(strReadDttm);
                    // New uploads start as PENDING and usable on bill. The meter configuration and
                    // source come from the staged account row.
                    readerUploadDto.setMeterReadUploadStatus(MeterReadUploadStatusLookup.constants.PENDING);
                    readerUploadDto.setMeterConfigurationId(new MeterConfiguration_Id(strMtrConfig));
                    readerUploadDto.setMeterReadSourceId(new MeterReadSource_Id(strMeterSource));
                    readerUploadDto.setCanUseOnBill(Bool.valueOf(true));


                    MeterReadUpload meterReadUpload_Ent = null;
                    MeterReadUpload_Id mrTusPk = null;

                    // The upload must exist before the loop, because its id is the parent key of
                    // every register reading and of the remark.
                    meterReadUpload_Ent = readerUploadDto.newEntity();
                    mrTusPk = meterReadUpload_Ent.getId();

                    logger.info("Meter Read Upload Id " + mrTusPk);

                    // One DTO is reused for every row. Each pass overwrites its id and values and
                    // creates a new entity keyed by the upload and READ_SEQ, so two rows with the
                    // same READ_SEQ would collide.
                    for (SQLResultRow sqlResult : listresPR) {
                        String touCd = sqlResult.getString("TOU_CD");
                        String uomCd = (String) sqlResult.get("UOM_CD");
                        logger.info("Tou Cd: " + touCd);
                        logger.info("Uom Cd: " + uomCd);

                        ReaderRemarkUpload_Id readerRemarkUpload_id =
                                new ReaderRemarkUpload_Id(mrTusPk.getEntity(),
                                        sqlResult.getInteger("READ_SEQ"));
                        readerRemarkUpload_DTO.setId((EntityId) readerRemarkUpload_id);
                        readerRemarkUpload_DTO.setIsHighLowReviewed(Bool.TRUE);
                        readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.REGULAR);
                        // The time-of-use code is trimmed only when present. A null code is passed
                        // through to the id unchanged.
                        if (!isNull(touCd)) {
                            readerRemarkUpload_DTO.setTimeOfUseId(new TimeOfUse_Id(touCd.trim()));
                        } else {
                            readerRemarkUpload_DTO.setTimeOfUseId(new TimeOfUse_Id(touCd));
                        }
                        readerRemarkUpload_DTO.setUnitOfMeasureId(new UnitOfMeasure_Id(uomCd));
                        readerRemarkUpload_DTO.setVersion(1L);
                        readerRemarkUpload_DTO.setRegisterReading(sqlResult.getBigDecimal("REG_READING"));
                        readerRemarkUpload_DTO.newEntity();

                    }


                    logger.info("Before Meter  Read Remark");
                    MeterReadRemarkUpload_DTO meterReadRemarkUpload_DTO = new MeterReadRemarkUpload_DTO();

                    // The remark is keyed by the reader remark code and the new upload id, so
                    // exactly one remark is created per upload.
                    MeterReaderRemark_Id remarkId = new MeterReaderRemark_Id(strReadRemark);
                    MeterReadRemarkUpload_Id meterReadRemarkUpload_id = new
                            MeterReadRemarkUpload_Id(remarkId, mrTusPk);
                    meterReadRemarkUpload_DTO.setId((EntityId) meterReadRemarkUpload_id);
                    meterReadRemarkUpload_DTO.newEntity();
                    logger.info("Created meterReadRemark");

                    logger.info("Before update cmAmrUpDtl");

                    finBuffer.delete(0, finBuffer.toString().length());
                    // The select statement is closed here before the variable is reused, because
                    // the finally block closes only the statement that is current at its end.
                    preparedStatement.close();
                    preparedStatement = null;
                    // Records the created upload id on the staged detail row and marks it C. Every
                    // detail row with this upload id and account is updated.
                    finBuffer.append(
                            "update cisadm.CM_AMRUP_DTL set MR_STAGE_UP_ID=:mrStageUpId" +
                                    ", upd_status='C' where upld_id=:uploadId and acct_id=:acctId"
                    );
                    logger.info("Cm Amr Up Dtl Query " + finBuffer.toString());
                    preparedStatement = createPreparedStatement(finBuffer.toString());
                    preparedStatement.bindString("mrStageUpId", mrTusPk.getIdValue().toString(), "MR_STAGE_UP_ID");
                    preparedStatement.bindString("uploadId", stgUploadId, "UPLD_ID");
                    preparedStatement.bindString("acctId", strAcctId, "ACCT_ID");
                    preparedStatement.executeUpdate();

                    logger.info("Updated cmAmrUpDtl");
                } else {
                    isException = true;
                    excpMsg = sqlResultRow.getString("EXCP_MSG");
                    logger.info("Exception is "+excpMsg);
                }
            } catch (Exception e) {
                isException = true;
                // A null or blank message becomes an empty string, and every colon becomes the
                // letter A. For example, "X: bad" is stored as "XA bad".
                excpMsg = ((String) CheckNullInsert(e.getLocalizedMessage())).replace(":", "A");
                logger.error("Exception from Main Block " + e.getLocalizedMessage() + " for acct_id = " + strAcctId + " and upld_id = " + stgUploadId);
            } finally {
                if (notNull(preparedStatement)) {
                    preparedStatement.close();
                }
            }

            // Runs after the main statement has been closed, and opens its own statement for the E
            // update.
            if (isException) {
                try {
                    finBuffer.delete(0, finBuffer.toString().length());
                    preparedStatement = null;
                    finBuffer.append(
                            "update cisadm.CM_AMRUP_DTL set upd_status='E', excp_msg=:excpMsg" +
                                    " where upld_id=:uploadId" +
                                    " and acct_id=:acctId"
                    );
                    logger.info("Cm Amr Up Dtl Error E Query " + finBuffer.toString());
                    preparedStatement = createPreparedStatement(finBuffer.toString());
                    preparedStatement.bindString("excpMsg", excpMsg, "EXCP_MSG");
                    preparedStatement.bindString("uploadId", stgUploadId, "UPLD_ID");
                    preparedStatement.bindString("acctId", strAcctId, "ACCT_ID");
                    preparedStatement.executeUpdate();

                    logger.info("Updated cmAmrUpDtl Status E");
                } catch (Exception e) {
                    logger.error("Exception from Update Block " + e.getLocalizedMessage() + " for acct_id = " + strAcctId + " and upld_id = " + stgUploadId);
                } finally {
                    if (notNull(preparedStatement)) {
                        preparedStatement.close();
                    }
                }
                // The outcome is reported as a warning, not an error.
                addWarning(MessageRepository.customMessage(excpMsg, " ", " ", " ", " "));
            }
            logger.info("*** End TimeStamp- executeWorkUnit() ***" + new Timestamp(System.currentTimeMillis()));
            // The unit always reports success, so failed accounts appear only as E rows and
            // warnings.
            return true;
        }


        /**
         * Returns an empty string for null. When the class name contains String, it returns an
         * empty string for blank input and the trimmed text otherwise. Any other object is
         * returned unchanged.
         */
        public Object CheckNullInsert(Object strChk) {
            if (notNull(strChk)) {
                if (strChk.getClass().getName().contains("String")) {
                    if (notBlank((String) strChk)) {
                        return ((String) strChk).trim();
                    } else {
                        return "";
                    }
                } else {
                    return strChk;
                }
            } else {
                return "";
            }
        }

        @Override
        public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
            StringBuffer stgUpdate = new StringBuffer();
            PreparedStatement ps = null;

            logger.info("Entered into  finalizeThreadWork " + getBatchThreadNumber());

            // Update Complete in Header
            stgUpdate.append(
                    " update cisadm.cm_amrup_hdr hdr set upd_status='C' where upd_status='I' " +
                            " and not exists" +
                            " (Select 1  from cisadm.cm_amrup_dtl dtl where dtl.upld_id=hdr.upld_id and dtl.upd_status in ('I','E', 'P') )");
            ps = createPreparedStatement(stgUpdate.toString());
            ps.executeUpdate();

            // Update Error in Header
            stgUpdate.delete(0, stgUpdate.toString().length());
            stgUpdate.append(" update cisadm.cm_amrup_hdr hdr set upd_status='E' where upd_status='I' " +
                    " and exists" +
                    " (Select 1  from cisadm.cm_amrup_dtl dtl where dtl.upld_id=hdr.upld_id and dtl.upd_status in ('E') )");
            ps = createPreparedStatement(stgUpdate.toString());
            ps.executeUpdate();

            logger.info("Exiting from  finalizeThreadWork " + getBatchThreadNumber());
            // The superclass step runs only after both header updates have succeeded. An exception
            // from either update skips it.
            super.finalizeThreadWork();
        }

    }
}
