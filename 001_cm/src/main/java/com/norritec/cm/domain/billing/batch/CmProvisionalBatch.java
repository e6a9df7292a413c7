/*
 * Selects the accounts for a provisional billing run and processes each one in a worker thread.
 * getJobWork builds a single SELECT from the batchMode and filterMode parameters and turns each
 * returned ACCT_ID into a thread work unit. The worker asks a database table function to validate
 * the account. In the bill-generating modes it then calls the CM_BILL_GEN service script and
 * copies the cycle code onto the new bill. Each account's outcome is written to
 * CM_PROVISIONAL_BILLING: as a new row in the populate modes, or as an update of an existing row
 * in GENERATEBILL.
 */
package com.norritec.cm.domain.billing.batch;

import com.ibm.icu.text.SimpleDateFormat;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;

/**
 * This class is used for extracting the accounts to be billed in a separate
 * table and to generate bill
 */

public class CmProvisionalBatch extends CmProvisionalBatch_Gen {
    /**
     * A single static logger serves both the job and the nested worker class.
     */
    private static Logger logger = LoggerFactory
            .getLogger(CmProvisionalBatch.class);

    /**
     * Runs the chosen SELECT once and wraps every returned row as one unit. Duplicate ACCT_IDs in
     * the result become duplicate units, because nothing here removes them.
     */
    public JobWork getJobWork() {

        ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
        ThreadWorkUnit threadworkunit = null;
        PreparedStatement preparedStatement = null;
        QueryIterator<SQLResultRow> iterator = null;
        StringBuffer query = new StringBuffer();
        String batchMode = getParameters().getBatchMode().trim();
        String filterMode = getParameters().getFilterMode().trim();
        // filterValue and bindFilterValue are always set together. CUSTOM leaves the flag false
        // because its query has no FILTER_VALUE marker.
        String filterValue = null;
        boolean bindFilterValue = false;

        logger.info("Revised Regex");
        logger.info("FilterMode " + filterMode);
        logger.info("Batch Mode " + batchMode);

        // filterMode is tested against distinct names, so at most one SELECT is appended. If no
        // branch matches, the query stays an empty string and that empty string is what gets
        // prepared.
        if (batchMode.equalsIgnoreCase("POPULATEDATA")
                || batchMode
                        .equalsIgnoreCase("POPULATEDATAANDGENERATEBILL")) {

            if (filterMode.equalsIgnoreCase("ZONE")) {
                // substring(3,5) takes the two characters at Java indexes 3 and 4, which are SQL
                // positions 4 and 5. This matches SUBSTR(SDO_CODE,4,2). A zone value shorter than
                // 5 characters throws StringIndexOutOfBoundsException here, before the try block.
                filterValue = getParameters().getZone().substring(3, 5);
                bindFilterValue = true;
                query.append(" SELECT /*+ PARALLEL(40)*/  ACCT_ID "
                        + " from CISADM.CM_ACCT_MASTER MAS WHERE SUBSTR(SDO_CODE,4,2)= :FILTER_VALUE");
            }
            if (filterMode.equalsIgnoreCase("CIRCLE")) {
                // substring(3,8) yields five characters to match SUBSTR(SDO_CODE,4,5). The circle
                // parameter must be at least 8 characters long.
                filterValue = getParameters().getCircle().substring(3, 8);
                bindFilterValue = true;
                query.append(" SELECT /*+ PARALLEL(40)*/ ACCT_ID  "
                        + "from CISADM.CM_ACCT_MASTER MAS WHERE SUBSTR(SDO_CODE,4,5)= :FILTER_VALUE");

            }
            if (filterMode.equalsIgnoreCase("DIVISION")) {
                // substring(3,9) yields six characters to match SUBSTR(SDO_CODE,4,6). The division
                // parameter must be at least 9 characters long.
                filterValue = getParameters().getDivision().substring(3, 9);
                bindFilterValue = true;
                query.append(" SELECT /*+ PARALLEL(40)*/ ACCT_ID "
                        + " from CISADM.CM_ACCT_MASTER MAS WHERE SUBSTR(SDO_CODE,4,6)= :FILTER_VALUE");
            }
            if (filterMode.equalsIgnoreCase("SDO")) {
                // Unlike the three modes above, SDO compares the whole trimmed value against the
                // full SDO_CODE.
                filterValue = getParameters().getSdo().trim();
                bindFilterValue = true;
                query.append(" SELECT /*+ PARALLEL(40)*/ ACCT_ID  from "
                        + "CISADM.CM_ACCT_MASTER MAS WHERE SDO_CODE = :FILTER_VALUE");
            }

            if (filterMode.equalsIgnoreCase("BILLCYCCD")) {

                // BILLCYCCD filters on the cycle code stored in CI_ACCT by joining it to the
                // master table. MASBILLCYCCD below reads the same parameter but compares it to the
                // master table's own BILL_CYC_CD column.
                filterValue = getParameters().getBillCycCd().trim();
                bindFilterValue = true;
                query.append(" SELECT  /*+ PARALLEL(40)*/ A.ACCT_ID "
                        + "from CISADM.CM_ACCT_MASTER MAS, CISADM.CI_ACCT A "
                        + " WHERE A.ACCT_ID=MAS.ACCT_ID AND A.BILL_CYC_CD= :FILTER_VALUE");
            }

            if (filterMode.equalsIgnoreCase("MASBILLCYCCD")) {

                filterValue = getParameters().getBillCycCd().trim();
                bindFilterValue = true;
                query.append(" SELECT  /*+ PARALLEL(40)*/ ACCT_ID "
                        + "from CISADM.CM_ACCT_MASTER MAS WHERE MAS.BILL_CYC_CD= :FILTER_VALUE");
            }

            if (filterMode.equalsIgnoreCase("CISDIVISION")) {
                filterValue = getParameters().getCisDivision().trim();
                bindFilterValue = true;
                query.append(" SELECT  /*+ PARALLEL(40)*/ ACCT_ID "
                        + "from CISADM.CM_ACCT_MASTER MAS WHERE MAS.DISCOM= :FILTER_VALUE");
            }

            if (filterMode.equalsIgnoreCase("CUSTOM")) {
                query.append(" SELECT  /*+ PARALLEL(10)*/ ACCT_ID "
                        + "from TABLE(CISADM.CM_APP_SERVICE.CM_FETCH_BILLING_DATA('CUSTOM',NULL))");
            }
        }

        // GENERATEBILL reads back rows written by an earlier populate run, chosen by STAT_FLG
        // alone. Unlike the other parameters, statFlag is not trimmed here.
        if (batchMode.equalsIgnoreCase("GENERATEBILL")) {
            filterValue = getParameters().getStatFlag();
            bindFilterValue = true;
            query.append("SELECT /*+ PARALLEL(40)*/ ACCT_ID FROM CISADM.CM_PROVISIONAL_BILLING "
                    + "WHERE STAT_FLG= :FILTER_VALUE");
        }

        logger.info("Query " + query.toString());

        // Any failure while querying or reading rows is logged and ends getJobWork with an
        // exception.
        try {
            preparedStatement = null;
            preparedStatement = createPreparedStatement(query.toString());
            // A value is bound only when the chosen query contains the FILTER_VALUE marker. CUSTOM
            // and the empty query get no bind.
            if (bindFilterValue) {
                preparedStatement.bindString("FILTER_VALUE", filterValue, null);
            }
            iterator = preparedStatement.iterate();

            while (iterator.hasNext()) {

                SQLResultRow row = iterator.next();
                threadworkunit = new ThreadWorkUnit();
                // A null ACCT_ID column would throw on toString. That exception is caught below
                // and rethrown.
                threadworkunit.setPrimaryId(new Account_Id(row.get("ACCT_ID")
                        .toString()));
                threadWorkUnitList.add(threadworkunit);
            }

        } catch (Exception e) {
            logger.error("Exception from getJobWork - POPULATEDATA - POPULATEDATAANDGENERATEBILL "
                    + e.getMessage());
            // Runtime exceptions pass through unchanged and checked ones are wrapped, so callers
            // only ever receive unchecked exceptions.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e);
        } finally {
            // The iterator is closed before the statement that produced it.
            if (notNull(iterator)) {
                iterator.close();
            }

            if (notNull(preparedStatement)) {
                preparedStatement.close();
            }
        }

        return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
    }

    /**
     * Names the class the framework instantiates to run each work unit.
     */
    public Class<CmProvisionalBatch.CmProvisionalBatchWorker> getThreadWorkerClass() {
        return CmProvisionalBatch.CmProvisionalBatchWorker.class;
    }

    public static class CmProvisionalBatchWorker extends
            CmProvisionalBatchWorker_Gen {

        /**
         * Hands this worker to a StandardCommitStrategy, which the framework uses to run its
         * units.
         */
        public ThreadExecutionStrategy createExecutionStrategy() {
            return new StandardCommitStrategy(this);
        }

        /**
         * Stamps a new bill, and every CI_BSEG row with the same BILL_ID, with the cycle code and
         * window start found during validation. winStartDt enters the SQL through its toString
         * form.
         */
        public void updateBillCycle(String billId, String billCycCd,
                Date winStartDt) {
            PreparedStatement preparedStatement = null;
            StringBuffer query = new StringBuffer();
            try {
                query.append("UPDATE CISADM.CI_BILL SET BILL_CYC_CD = '"
                        + billCycCd + "', WIN_START_DT = '" + winStartDt
                        + "' WHERE BILL_ID='" + billId + "'");

                preparedStatement = createPreparedStatement(query.toString());
                preparedStatement.executeUpdate();

                // The first statement is closed before the variable is reused, so the finally
                // block only has to close the second one.
                if (notNull(preparedStatement)) {
                    preparedStatement.close();
                }

                logger.info(query);

                preparedStatement = null;
                // The buffer is cleared so the CI_BSEG statement does not get appended to the
                // CI_BILL text.
                query.delete(0, query.toString().length());

                query.append("UPDATE CISADM.CI_BSEG SET BILL_CYC_CD = '"
                        + billCycCd + "', WIN_START_DT = '" + winStartDt
                        + "' WHERE BILL_ID='" + billId + "'");

                preparedStatement = createPreparedStatement(query.toString());
                preparedStatement.executeUpdate();
                logger.info(query);

            } catch (RuntimeException e) {
                e.printStackTrace();
                logger.error("Exception while updating bill_cyc_cd "
                        + e.getLocalizedMessage());
            } finally {
                if (notNull(preparedStatement)) {
                    preparedStatement.close();
                }
            }
        }

        /**
         * The outcome is kept in statFlag. P: validation passed and the mode does not generate
         * bills. C: a bill id came back. E with C-00: the bill id is blank. B: validation failed
         * with BYPASS_SWITCH Y. E with the row's code: validation failed otherwise. E with A-00:
         * any exception in the first block. The method returns false when the write fails.
         */
        public boolean executeWorkUnit(ThreadWorkUnit unit)
                throws ThreadAbortedException, RunAbortedException {

            logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
            logger.info("Revised Regex");

            // The primary id is the Account_Id that getJobWork created from ACCT_ID.
            Account_Id account_Id = (Account_Id) unit.getPrimaryId();

            Account account = null;
            String acctId = account_Id.getIdValue().trim();
            String billCycCd = null;
            Date winStartDt = null;
            Date winEndDt = null;
            Date estDt = null;
            Date accountingDt = null;
            // statFlag stays P when validation passes in POPULATEDATA, because no bill is
            // attempted in that mode.
            String statFlag = "P";
            String errorMsg = null;
            String billId = null;
            String bypassSwitch = null;
            String errorCode = null;
            java.util.Date date = new java.util.Date();
            SimpleDateFormat formatter = new SimpleDateFormat("MMM-yyyy");
            // billMonth is the current month as an upper-cased month abbreviation, a hyphen and a
            // four-digit year, using the default locale. The GENERATEBILL update matches rows on
            // this value.
            String billMonth = formatter.format(date).toUpperCase();
            SimpleDateFormat formatterDate = new SimpleDateFormat("yyyy-MM-dd");
            PreparedStatement preparedStatement = null;
            StringBuffer query = new StringBuffer();
            SQLResultRow row = null;
            String batchMode = getParameters().getBatchMode();

            logger.info("Account Id " + acctId);
            try {
                // acctId is placed inside the VALIDATEACCT call as a quoted literal, and the
                // function's result is read as a table.
                query.append(" SELECT ERROR_FLG, ERROR_MSG, ERROR_CODE, BYPASS_SWITCH, BILL_CYC_CD, WIN_START_DT,"
                        + " WIN_END_DT, EST_DT, ACCOUNTING_DT FROM TABLE("
                        + "CISADM.CM_APP_SERVICE.CM_FETCH_BILLING_DATA('VALIDATEACCT','"
                        + acctId + "')) ");

                logger.info(query.toString());

                preparedStatement = createPreparedStatement(query.toString());

                // Only the first row of the validation result is used.
                row = preparedStatement.firstRow();

                // The test is case-sensitive and exact, so only "N" counts as a pass. Any other
                // value takes the error branch.
                if (row.get("ERROR_FLG").toString().equals("N")) {

                    winStartDt = row.getDate("WIN_START_DT");
                    winEndDt = row.getDate("WIN_END_DT");
                    estDt = row.getDate("EST_DT");
                    accountingDt = row.getDate("ACCOUNTING_DT");
                    billCycCd = row.getString("BILL_CYC_CD");

                    // If any of the four dates is null, toString throws here. The unit then ends
                    // in the catch block with E and A-00, and no bill is attempted.
                    logger.info("WindowStartDt " + winStartDt.toString());
                    logger.info("WinEndDt " + winEndDt.toString());
                    logger.info("EstimationDt " + estDt.toString());
                    logger.info("AccountingDt " + accountingDt.toString());

                    // Each date is parsed and re-formatted as yyyy-MM-dd. Text that does not parse
                    // throws ParseException, which also leads to A-00.
                    logger.info("Formatted EstDt: "
                            + formatterDate.format(formatterDate.parse(estDt
                                    .toString())));

                    // Bills are generated only in these two modes.
                    if (batchMode.equalsIgnoreCase("POPULATEDATAANDGENERATEBILL")
                            || batchMode.equalsIgnoreCase("GENERATEBILL")) {

                        ServiceScriptInstance srInstance = null;
                        ServiceScriptDispatcher srDispatcher = null;

                        // cutOffDt and billDt are both filled from the estimation date. acctId is
                        // trimmed again from the unit's id.
                        srInstance = ServiceScriptInstance
                                .create("CM_BILL_GEN");
                        srInstance.getFieldAndMDForPath("acctId").setValue(
                                account_Id.getIdValue().trim());
                        srInstance.getFieldAndMDForPath("cutOffDt").setValue(
                                formatterDate.format(formatterDate.parse(estDt
                                        .toString())));
                        srInstance.getFieldAndMDForPath("accountingDt").setValue(
                                formatterDate.format(formatterDate
                                        .parse(accountingDt.toString())));
                        srInstance.getFieldAndMDForPath("billDt").setValue(
                                formatterDate.format(formatterDate.parse(estDt
                                        .toString())));
                        srInstance.getFieldAndMDForPath("billCycCd").setValue(
                                billCycCd);
                        srInstance.getFieldAndMDForPath("winStartDt").setValue(
                                formatterDate.format(formatterDate
                                        .parse(winStartDt.toString())));

                        // The dispatcher runs the script on this instance, and billId is then read
                        // back from the same instance.
                        ServiceScriptDispatcher.invoke(srInstance);

                        billId = srInstance.getFieldAndMDForPath("billId")
                                .getValue().toString();
                        
                        // A billId that is empty or only whitespace counts as not generated.
                        if (notNull(billId) && notBlank(billId)) {
                            statFlag = "C";
                            updateBillCycle(billId, billCycCd, winStartDt);
                            logger.info("WinStartDt and BillCycCd Updated");

                        } else {
                            statFlag = "E";
                            errorMsg = "BillId not generated";
                            errorCode = "C-00";
                            logger.info("BillId is Null");
                        }
                        logger.info("BillId " + billId);
                    }
                } else {

                    // In this branch the dates, billCycCd and billId stay null, so the later
                    // INSERT writes null for those columns.
                    errorMsg = row.get("ERROR_MSG").toString();
                    errorCode = row.get("ERROR_CODE").toString();

                    // Unlike ERROR_FLG, BYPASS_SWITCH is compared case-insensitively.
                    if (row.get("BYPASS_SWITCH").toString()
                            .equalsIgnoreCase("Y")) {
                        statFlag = "B";
                        logger.info("Bypass Switch is Y");
                    } else {
                        statFlag = "E";
                        logger.info("Error switch is Y" + errorMsg);
                    }
                }
                logger.info(statFlag);
            } catch (Exception e) {
                logger.error("Exception from thread "
                        + e.getLocalizedMessage() + "for acct_id: " + acctId);
                statFlag = "E";
                errorMsg = e.getLocalizedMessage();
                errorCode = "A-00";
            } finally {
                if (notNull(preparedStatement)) {
                    preparedStatement.close();
                }
            }

            // Removes every colon, semicolon, single quote and hash sign from the message. For
            // example, a:b;c'd#e becomes abcde.
            if (notNull(errorMsg)) {
                errorMsg = errorMsg.replaceAll(":", "");
                errorMsg = errorMsg.replaceAll(";", "");
                errorMsg = errorMsg.replaceAll("'", "");
                errorMsg = errorMsg.replaceAll("#", "");
            }

            logger.info(errorMsg);
            try {

                // Both populate modes insert one new row per account, whatever the outcome.
                if (batchMode.equalsIgnoreCase("POPULATEDATAANDGENERATEBILL")
                        || batchMode.equalsIgnoreCase("POPULATEDATA")) {

                    query.delete(0, query.toString().length());
                    // The 19 columns are filled by position. Every branch below appends exactly
                    // one value or null so the VALUES list stays aligned with this list.
                    query.append(" INSERT INTO CISADM.CM_PROVISIONAL_BILLING("
                            + "BILL_MONTH, ACCT_ID, BATCH_CD, BATCH_NBR, BATCH_THREAD_NBR, BILL_CYC_CD, WIN_START_DT,"
                            + " WIN_END_DT, ZONE, CIRCLE, DIVISION, SUB_DIVISION, CRE_DTTM, STAT_FLG, BILL_ID, ");

                    // The run's month, account id, batch code, batch number and thread number are
                    // written as quoted literals.
                    query.append(" BATCH_MODE, FILTER_MODE,EXCP_MSG, ERROR_CODE) VALUES ('"
                            + billMonth
                            + "', '"
                            + acctId
                            + "','"
                            + getBatchControlId().getIdValue().trim()
                            + "','"
                            + getBatchNumber()
                            + "', '"
                            + getBatchThreadNumber().toString()
                            + "',  ");

                    if (notNull(billCycCd)) {
                        query.append("'" + billCycCd + "', ");
                    } else {
                        query.append(" null, ");
                    }

                    if (notNull(winStartDt)) {
                        query.append("'" + winStartDt + "', ");
                    } else {
                        query.append(" null, ");
                    }

                    if (notNull(winEndDt)) {
                        query.append("'" + winEndDt + "', ");
                    } else {
                        query.append(" null, ");
                    }

                    // Each marker is added under the same notNull test as its bind further down,
                    // so the two must change together. The full parameter value is stored, not the
                    // substring used for filtering.
                    if (notNull(getParameters().getZone())) {
                        query.append(":ZONE, ");
                    } else {
                        query.append(" null, ");
                    }

                    if (notNull(getParameters().getCircle())) {
                        query.append(":CIRCLE, ");
                    } else {
                        query.append(" null, ");
                    }

                    if (notNull(getParameters().getDivision())) {
                        query.append(":DIVISION, ");
                    } else {
                        query.append(" null, ");
                    }

                    if (notNull(getParameters().getSdo())) {
                        query.append(":SUB_DIVISION, ");
                    } else {
                        query.append(" null, ");
                    }

                    // CRE_DTTM takes the database's current_timestamp.
                    query.append(" current_timestamp,'" + statFlag + "', ");

                    if (notNull(billId)) {
                        query.append("'" + billId + "', ");
                    } else {
                        query.append(" null, ");
                    }

                    query.append(":BATCH_MODE, :FILTER_MODE, ");

                    // If errorMsg is null, both EXCP_MSG and ERROR_CODE are null even when
                    // errorCode is set. This happens, for example, when an exception has a null
                    // message, which leaves A-00 unwritten.
                    if (notNull(errorMsg)) {
                        query.append(" :EXCP_MSG" + ", :ERROR_CODE ) ");
                    } else {
                        query.append(" null, null) ");
                    }

                    logger.info(query.toString());

                    preparedStatement = null;
                    preparedStatement = createPreparedStatement(query
                            .toString());
                    // Names are bound only where the matching marker was emitted above. BATCH_MODE
                    // and FILTER_MODE always have markers, so they are always bound.
                    if (notNull(getParameters().getZone())) {
                        preparedStatement.bindString("ZONE",
                                getParameters().getZone(), null);
                    }
                    if (notNull(getParameters().getCircle())) {
                        preparedStatement.bindString("CIRCLE",
                                getParameters().getCircle(), null);
                    }
                    if (notNull(getParameters().getDivision())) {
                        preparedStatement.bindString("DIVISION",
                                getParameters().getDivision(), null);
                    }
                    if (notNull(getParameters().getSdo())) {
                        preparedStatement.bindString("SUB_DIVISION",
                                getParameters().getSdo(), null);
                    }
                    preparedStatement.bindString("BATCH_MODE",
                            getParameters().getBatchMode(), null);
                    preparedStatement.bindString("FILTER_MODE",
                            getParameters().getFilterMode(), null);
                    if (notNull(errorMsg)) {
                        preparedStatement
                                .bindString("EXCP_MSG", errorMsg, "EXCP_MSG");
                        preparedStatement.bindString("ERROR_CODE", errorCode,
                                "ERROR_CODE");
                    }
                    // If the insert fails, control passes to the catch block and the unit reports
                    // false.
                    preparedStatement.executeUpdate();

                    logger.info("Insertion Successful");

                }

                // GENERATEBILL updates the row found by getJobWork instead of inserting a new one.
                if (batchMode.equalsIgnoreCase("GENERATEBILL")) {

                    query.delete(0, query.toString().length());
                    
                    // The row is re-stamped with this run's batch number and thread number, along
                    // with the new flag and bill id.
                    query.append("UPDATE CISADM.CM_PROVISIONAL_BILLING SET BATCH_NBR='"
                            + getBatchNumber()
                            + "', BATCH_THREAD_NBR = '"
                            + getBatchThreadNumber()
                            + "',   STAT_FLG='"
                            + statFlag
                            + "', bill_id=");

                    if (notNull(billId)) {
                        query.append("'" + billId + "', ");
                    } else {
                        query.append(" null, ");
                    }

                    // ERROR_CODE is set only when there is a message. Otherwise EXCP_MSG is
                    // cleared and the row keeps its previous ERROR_CODE.
                    query.append(" EXCP_MSG=");

                    if (notNull(errorMsg)) {
                        query.append(" :EXCP_MSG"
                                + ", ERROR_CODE = :ERROR_CODE  ");
                    } else {
                        query.append(" null ");
                    }

                    // The row must still carry the flag parameter and belong to the current
                    // billMonth. A row populated in an earlier month does not match, even though
                    // getJobWork selected it by flag alone.
                    query.append(" where stat_flg=:STAT_FLAG"
                            + " and acct_id='" + acctId
                            + "' and bill_month='" + billMonth + "' ");

                    logger.info("Query: " + query.toString());

                    preparedStatement = createPreparedStatement(query
                            .toString());
                    preparedStatement.bindString("STAT_FLAG",
                            getParameters().getStatFlag(), null);
                    if (notNull(errorMsg)) {
                        preparedStatement
                                .bindString("EXCP_MSG", errorMsg, "EXCP_MSG");
                        preparedStatement.bindString("ERROR_CODE", errorCode,
                                "ERROR_CODE");
                    }

                    preparedStatement.executeUpdate();

                    logger.info("Update Successful");

                }
            } catch (Exception e) {
                // Write failures are logged, and the unit reports failure.
                logger.error("Exception from insertion and updation block "
                        + e.getLocalizedMessage() + " for acct_id: " + acctId);
                return false;
            } finally {
                if (notNull(preparedStatement)) {
                    preparedStatement.close();
                }
            }
            // The method also returns true when the first block recorded E or B, because those
            // outcomes are kept in the table row and not reported to the framework.
            return true;
        }

    }

}
