/*
 * Extracts offline billing data for every account in one bill cycle. getJobWork first reads
 * cycle-wide attributes (SDO, pre-check id, window start date, group code) from the CM_OFFLINE_DWN
 * table function. It then builds one work unit per account of the cycle and copies those
 * attributes onto each unit as supplemental data. Each worker calls CM_OFFLINE_EXTR for its
 * account and appends estimated KWH and KVAH units to the returned row. It then inserts one
 * CM_OFFLINE_EXTR row, flagged 'P' on success or 'E' with the error code and message. Workers read
 * their attributes only from the supplemental keys that getJobWork writes.
 */
package com.norritec.cm.domain.offlineBilling.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.bussComp.CommonMethods;
import com.norritec.cm.domain.sbm.bussComp.SbmConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CmOfflineExtrDownload extends CmOfflineExtrDownload_Gen {
    private static Logger logger              =
              LoggerFactory.getLogger(CmOfflineExtrDownload.class);

    @Override
    public JobWork getJobWork(){
        // Collects one unit per account. The list is handed to the framework only after every
        // account has been added.
        List<ThreadWorkUnit> threadWorkUnitList = new ArrayList();
        ThreadWorkUnit threadworkunit = null;
        CommonMethods commonmethods = new CommonMethods();
        logger.info("Revised Code");
        logger.info("BillCycle Code is " + this.getParameters().getBillCycCd());
        logger.info("Batch Control id is " + this.getBatchControlId().getIdValue());
        logger.info("Batch Number is " + this.getBatchNumber());
        logger.info("Batch Re run Number is " + this.getBatchRerunNumber());
        PreparedStatement preparedStatement = null;

        StringBuffer query = new StringBuffer();
        // Holds the cycle-wide attributes copied onto every unit. It stays empty when the function
        // reports an exception or the query fails, so units then carry no supplemental data and
        // workers read null for each key.
        Map<String, String> commonParametersMap = new WeakHashMap<String,String>();

        // The bill cycle code is taken from the resolved BillCycle entity's id and is passed as
        // the second argument of the table function.
        String billCycCd = this.getParameters().getBillCycCd().getId().getIdValue();


        query.append(" Select WIN_START_DT, PRE_CHK_ID, BILL_CYC_CD, SDO_ID, GRP_CD,  EXCP_FLG, EXCP_MSG ");
        query.append(" from table(CISADM.CM_OFFLINE_ENGINE.CM_OFFLINE_DWN('FETCHCOMMOMCHAR','"+ billCycCd +"')) ");

        logger.info("Common Char query " + query.toString());

        try {
            preparedStatement = null;
            preparedStatement = createPreparedStatement(query.toString());
            // Only the first returned row is read, so the function is expected to give one row of
            // cycle attributes.
            SQLResultRow row = preparedStatement.firstRow();
            // EXCP_FLG 'N' marks a usable row. Any other value turns EXCP_MSG into an error and
            // leaves the map empty.
            if(row.get("EXCP_FLG").toString().equals("N")){
                commonParametersMap.put("sdoCode",row.get("SDO_ID").toString().trim());
                commonParametersMap.put("billCycCd",billCycCd);
                commonParametersMap.put("preChkId", row.get("PRE_CHK_ID").toString().trim());
                // The window start date is stored as its string form, because supplemental data
                // here is passed as strings.
                commonParametersMap.put("winStartDt", row.getDate("WIN_START_DT").toString().trim());
                commonParametersMap.put("grpCd", row.get("GRP_CD").toString().trim());
            }else{
                addError(MessageRepository.customMessage(row.get("EXCP_MSG").toString(), " ", " ", " ", " ")) ;
            }
        } catch (Exception e) {
            // A failed query is recorded as an error rather than thrown, so the code below still
            // runs and builds units.
            addError(MessageRepository.customMessage(e.getMessage(), "", "", "", "")) ;
        }
        finally {
            if (notNull(preparedStatement)) {
                preparedStatement.close();
            }
        }


        // A failure here is logged and fails the job, so no partial unit list is returned.
        try{

            // Asks CommonMethods for the accounts belonging to the bill cycle id. Each id becomes
            // the primary id of one unit.
            List<Account_Id> accountidList = commonmethods.getAccountIds(this.getParameters().getBillCycCd().getId());

            for(Account_Id account : accountidList){
                threadworkunit = new ThreadWorkUnit();
                // Set the primary id
                threadworkunit.setPrimaryId(account);
                // Every unit gets the same key/value pairs. The keys must match those read by
                // executeWorkUnit.
                for(Map.Entry<String, String> entity : commonParametersMap.entrySet()){
                    threadworkunit.addSupplementalData(entity.getKey(), entity.getValue());
                }
                threadWorkUnitList.add(threadworkunit);
            }
            logger.info("Thread Work Unit List Size is " + threadWorkUnitList.size());

            // ProcessId is an optional parameter and resolves to null when it is not submitted, so
            // the batch number is recorded against the process only when one is given.
            if(notNull(this.getParameters().getProcessId())){
                commonmethods.updBatchNumCmInitBinder(this.getParameters().getProcessId().getId(),this.getBatchNumber());
            }
        }catch(Exception e){
            logger.error("Exception from getjobwork" + e.getLocalizedMessage());
            throw e;
        }

        return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
    }
    @Override
    public Class<CmOfflineExtrDownloadWorker> getThreadWorkerClass() {
        return CmOfflineExtrDownloadWorker.class;
    }
    public static class CmOfflineExtrDownloadWorker
            extends
                CmOfflineExtrDownloadWorker_Gen {
        public CmOfflineExtrDownloadWorker() {
        }

        /**
         * Each worker commits through the framework's standard commit strategy.
         */
        @Override
        public ThreadExecutionStrategy createExecutionStrategy() {
            return new StandardCommitStrategy(this);
        }

        /**
         * Handles one account. The result is always true, including when the extract or the insert
         * fails and the error is only recorded with addError.
         */
        public boolean executeWorkUnit(ThreadWorkUnit unit)
                throws ThreadAbortedException, RunAbortedException {
            logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
            logger.info("Revised Latest");
            // The primary id is the Account_Id set in getJobWork.
            Account_Id account_Id = (Account_Id) unit.getPrimaryId();
            String acctId = account_Id.getIdValue();
            Map<String,Object> unitdetails = new WeakHashMap<String,Object>();
            String errorFlg = "N";
            String excpMsg = null;
            // These values come from the unit's supplemental data and are null when the cycle
            // attribute query in getJobWork did not succeed.
            String sdoCode = (String) unit.getSupplementallData("sdoCode");
            String billCycCd = (String) unit.getSupplementallData("billCycCd");
            String winStartDt = (String) unit.getSupplementallData("winStartDt");
            String preChkId = (String) unit.getSupplementallData("preChkId");
            String grpCd = (String) unit.getSupplementallData("grpCd");
            String extrRow = "";

            logger.info("sdoCode: " + sdoCode);
            logger.info("billCycCd: " + billCycCd);
            logger.info("winStartDt: " + winStartDt);
            logger.info("preChkId: " + preChkId);
            logger.info("grpCd: " + grpCd);

            String errorCode = null;
            CommonMethods commonMethods = new CommonMethods();
            // Input map for fetchHiLowConsumption, keyed by SbmConstants names plus "sp_id" and
            // "unit_of_measure".
            WeakHashMap<String, Object> highLowConsumptionMap = new WeakHashMap<String, Object>();
            PreparedStatement preparedStatement = null;

            StringBuffer query = new StringBuffer();

            // Runs the per-account extract function and reads only its first row.
            query.append(" SELECT * FROM TABLE(CISADM.CM_OFFLINE_ENGINE.CM_OFFLINE_EXTRACT('"+ acctId +"')) ");
            logger.info("Query " + query.toString());

            try {
                preparedStatement = null;
                preparedStatement = createPreparedStatement(query.toString());
                SQLResultRow row = preparedStatement.firstRow();
                if(row.get("EXCP_FLG").toString().equals("N")){
                    // The account id written to the table is the one returned by the function, not
                    // the unit's primary id.
                    acctId = row.get("ACCT_ID").toString();
                    extrRow = row.get("EXTR_ROW").toString().trim();
                    errorFlg = "N";

                    String saId = null;
                    String spId = null;
                    String uomCd = null;
                    String registerIdKWH = null;
                    String registerIdKVAH = null;
                    String estimatedUnitsKWH = null;
                    String estimatedUnitsKVAH = null;

                    saId = row.get("SA_ID").toString();
                    spId = row.get("SP_ID").toString();
                    uomCd = row.get("UOM_CD").toString();

                    // A KWH account passes its KWH register, a KVAH account both its registers. Any
                    // other UOM code passes neither register.
                    if(uomCd.equalsIgnoreCase("KWH")){
                        registerIdKWH = row.get("REG_ID_KWH").toString();
                        highLowConsumptionMap.put(SbmConstants.KWHRegId, new Register_Id(registerIdKWH));
                    }
                    if(uomCd.equalsIgnoreCase("KVAH")){
                        registerIdKVAH = row.get("REG_ID_KVAH").toString();
                        highLowConsumptionMap.put(SbmConstants.KVAHRegId,  new Register_Id(registerIdKVAH));
                        highLowConsumptionMap.put(SbmConstants.KWHRegId, new Register_Id(row.get("REG_ID_KWH").toString()));
                    }
                    // The master SA, service point and UOM code are passed for every UOM, whatever
                    // registers were added.
                    highLowConsumptionMap.put(SbmConstants.MasterServiceAgreementId,new ServiceAgreement_Id(saId));
                    highLowConsumptionMap.put("sp_id", new ServicePoint_Id(spId));
                    highLowConsumptionMap.put("unit_of_measure",uomCd);
                    logger.info("Before logss");
                    // The returned values are merged into unitdetails, and the estimates are read
                    // from it by key.
                    unitdetails.putAll(commonMethods.fetchHiLowConsumption(highLowConsumptionMap));
                    estimatedUnitsKWH = "0";
                    estimatedUnitsKVAH = "0";

                    // If a key is absent the estimate becomes null, overwriting the "0" default,
                    // and is appended as the text "null".
                    estimatedUnitsKWH = (String) unitdetails.get("KWHEstimatedUnits");

                    try{
                        estimatedUnitsKWH = (String) unitdetails.get("KWHEstimatedUnits");
                    }catch(Exception e){
                        logger.info("Exeption estimatedUnitsKWH " + e.getMessage());
                    }
                    try{
                        estimatedUnitsKVAH = (String) unitdetails.get("KVAHEstimatedUntis");
                    }catch(Exception e){
                        logger.info("Exeption estimatedUnitsKVAH " + e.getMessage());
                    }
                    logger.info("After logs");

                    // Two estimates are appended as extra comma-separated fields. For example,
                    // "A,B" with KWH "120" and no KVAH value gives "A,B,120,null".
                    extrRow = extrRow + "," + estimatedUnitsKWH + "," + estimatedUnitsKVAH;
                    logger.info("Extract Row: " + extrRow);


                }else{
                    // On the exception path extrRow stays empty and no consumption lookup runs.
                    // Only the message and error code from the function are kept.
                    errorFlg = "Y";
                    excpMsg = row.get("EXCP_MSG").toString();
                    errorCode = row.get("ERROR_CODE").toString();
                    logger.info(excpMsg);
                }

                // The same buffer is reused for the insert, so it is emptied first. The select
                // statement is closed and the variable cleared so that the finally block closes
                // only the insert statement.
                query.delete(0, query.toString().length());
                preparedStatement.close();
                preparedStatement = null;
                // The 'E' insert includes the EXCP_MSG column and the 'P' insert leaves it out, so
                // the two statements differ in their placeholders.
                if(errorFlg.equalsIgnoreCase("Y")){
                    logger.info("Excp Flg is Y");
                    query.append(" INSERT INTO CISADM.CM_OFFLINE_EXTR(ACCT_ID, EXTR_ROW, EXTR_DT, OFFLINE_EXTR_FLG, ERROR_CODE, EXCP_MSG, PRE_CHK_ID, BILL_CYC_CD, GRP_CD, SDO_ID) VALUES ");
                    query.append(" (:acctId, " +
                            ":extrRow, current_timestamp, " +
                            "'E', " +
                            ":errorCode, " +
                            ":excpMsg, " +
                            ":preChkId,   " +
                            ":billCycCd, " +
                            ":grpCd, " +
                            ":sdoCode )"
                    );

                    logger.info(query.toString());
                }else{
                    logger.info("Excp Flg is N");

                    query.append(" INSERT INTO CISADM.CM_OFFLINE_EXTR(ACCT_ID, EXTR_ROW, EXTR_DT, OFFLINE_EXTR_FLG, ERROR_CODE,  PRE_CHK_ID, BILL_CYC_CD, GRP_CD, SDO_ID) VALUES ");

                    query.append(" (:acctId, " +
                            ":extrRow, current_timestamp, " +
                            "'P', " +
                            ":errorCode,  " +
                            ":preChkId,   " +
                            ":billCycCd, " +
                            ":grpCd, " +
                            ":sdoCode )"
                    );
                    logger.info(query.toString());
                }

                preparedStatement = createPreparedStatement(query.toString());
                // Missing values are stored as the text "null", as before binding was used
                preparedStatement.bindString("acctId", String.valueOf(acctId), null);
                preparedStatement.bindString("extrRow", String.valueOf(extrRow), null);
                preparedStatement.bindString("errorCode", String.valueOf(errorCode), null);
                // Only the error statement has an :excpMsg placeholder, so the message is bound
                // only on that path.
                if(errorFlg.equalsIgnoreCase("Y")){
                    preparedStatement.bindString("excpMsg", String.valueOf(excpMsg), null);
                }
                preparedStatement.bindString("preChkId", String.valueOf(preChkId), null);
                preparedStatement.bindString("billCycCd", String.valueOf(billCycCd), null);
                preparedStatement.bindString("grpCd", String.valueOf(grpCd), null);
                preparedStatement.bindString("sdoCode", String.valueOf(sdoCode), null);
                preparedStatement.execute();
                logger.info("Data inserted successfully");
            } catch (Exception e) {
                logger.error("Exception " + e.getMessage());
                addError(MessageRepository.customMessage(e.getMessage(), "", "", "", "")) ;
                return true;
            }
            finally {
                // Closes whichever statement is still open: the insert, or the select if the
                // failure came before it was closed.
                if (notNull(preparedStatement)) {
                    preparedStatement.close();
                }
            }

            return true;
        }
    }
}
