/*
 * Batch job that deletes pending bills that are not credit notes, along with their bill segments
 * and the uncovered LPC, LPCCY and LPCPY adjustments on the account's LPSC service agreement.
 * getJobWork selects the bills and turns them into work units, one bill per unit. For each unit
 * the Worker reads the bill's account, deletes the segments and then the bill, and then deletes
 * the matching adjustments. The Worker also keeps the account of the unit it last executed in a
 * field, which createToDoProperties reads for the To Do drill key.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmDeletePendingBill extends CmDeletePendingBill_Gen {

    private final static Logger logger = LoggerFactory.getLogger(CmDeletePendingBill.class);

    public static class Worker extends CmDeletePendingBill_Gen.CmDeletePendingBillWorker_Gen {

        @Override
        public ThreadExecutionStrategy createExecutionStrategy() {
            // Units of this worker run under a CommitEveryUnitStrategy built around the worker
            // itself, so each bill's deletions are handled as their own unit.
            return new CommitEveryUnitStrategy(this);
        }

        /**
         * Set at the start of every executed unit and read by createToDoProperties. It holds the
         * account of the most recent unit run on this worker and stays null until one has run.
         */
        Account account = null;
        ServiceAgreement serviceAgreement = null;
        BillSegment billSegment = null;

        /**
         * The account is captured before deletePendingBillSegmentAndBill runs, because the bill
         * entity is gone afterwards and the adjustment cleanup still needs the account. Passing
         * Bool.FALSE leaves out the staging-upload filter, so uncovered adjustments of the three
         * types are removed whatever their staging status. The value returned is whatever the
         * superclass returns for the same unit.
         */
        @Override
        public WorkUnitResult executeWorkUnitDetailedResult (ThreadWorkUnit unit)
                throws ThreadAbortedException, RunAbortedException {

            /* Retrieving the bill from the work unit */
            Bill_Id billId = (Bill_Id) unit.getPrimaryId();

            /* Get the account from the bill */
            account = billId.getEntity().getAccount();

            /* deletes the bill segments and the pending bill */
            deletePendingBillSegmentAndBill(billId);

            /* deleting the uncovered LPC, LPCCY, LPCPY adjustments */
            deleteLpscAdjustments(account, Bool.FALSE);

            /**
             * Returning the work unit result of the super method back to the batch engine
             */
            return super.executeWorkUnitDetailedResult(unit);
        }

        /**
         * Deletes all bill segments of the bill and then the bill itself.
         * @param billId
         */
        private void deletePendingBillSegmentAndBill(Bill_Id billId) {
            // Segments are found by bill id and each is deleted with Bool.TRUE before the bill
            // itself is removed.
            Query<BillSegment> BsegQuery = createQuery(
            " from BillSegment bseg where bseg.billId=:bId ");
            BsegQuery.bindId("bId", billId);
            List<BillSegment> BsegList = BsegQuery.list();
            for (BillSegment bs: BsegList) {
                logger.info("**Bill Segment ID: " + bs.getId().getIdValue() + " before deletion.");
                bs.delete(Bool.TRUE);
            }

            // delete bill
            logger.info("**Bill ID :" + billId.getIdValue() + " before deletion.");
            // Runs only after the loop has deleted every segment the query returned.
            billId.getEntity().delete();
        }

        /**
         * This methods deletes the uncovered LPC, LPCCY and LPCPY adjustments.
         * @param account
         * @param adjStagingCheck
         */
        public void deleteLpscAdjustments(Account account, Bool adjStagingCheck) {

            ServiceAgreement lpscSa = null;

            /* Retrieves the service agreement */
            Query<ServiceAgreement> saQuery = createQuery(
                        " from ServiceAgreement sa where sa.account=:acct ");
            saQuery.bindEntity("acct", account);
            List<ServiceAgreement> saList = saQuery.list();
            for (ServiceAgreement agreement: saList) {
                // Picks the first agreement whose service type trims to M and whose SA type is
                // DV-LPSC, MV-LPSC, PU-LPSC or PV-LPSC, ignoring case. Because of the break, an
                // account whose agreements come back as MV-LPSC then PV-LPSC uses MV-LPSC.
                if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim()
                            .equalsIgnoreCase("M") &&
                        (agreement.getServiceAgreementType().getId().getSaType().trim()
                             .equalsIgnoreCase("DV-LPSC") ||
                         agreement.getServiceAgreementType().getId().getSaType().trim()
                             .equalsIgnoreCase("MV-LPSC") ||
                         agreement.getServiceAgreementType().getId().getSaType().trim()
                             .equalsIgnoreCase("PU-LPSC") ||
                         agreement.getServiceAgreementType().getId().getSaType().trim()
                             .equalsIgnoreCase("PV-LPSC"))) {
                    lpscSa = agreement;
                    break;
                }
            }

            // When no agreement matches, an error carrying the account id is registered through
            // addError.
            if (isNull(lpscSa)) {
                addError(MessageRepository.serviceAgreementRequired(account.getId().getIdValue()));
            }

            // Stays empty unless adjStagingCheck is TRUE. In that case a NOT EXISTS clause is
            // appended that drops adjustments having a ci_adj_stg_up row with status flag C.
            String appendStageQuery = "";

            if (adjStagingCheck.equals(Bool.TRUE)) {
                appendStageQuery = " and not exists (select 1 from ci_adj_stg_up stgup " +
                                   "                 where stgup.adj_id=ci_adj.adj_id " +
                                   " \t\t\t\t and stgup.adj_stg_up_status_flg='C' " +
                                   "               ) ";
            }

            // Selects adjustments of the three types on the chosen agreement that have a ci_ft row
            // on the same agreement whose sibling_id equals the adjustment id and whose bill_id
            // trims to null. The optional staging clause is concatenated after that exists
            // subquery.
            PreparedStatement deleteAdjStmt = createPreparedStatement(
                                          "select * from ci_adj " +
                                          " where sa_id =:saId " +
                                          " and adj_type_cd in (:adjType1, :adjType2, :adjType3) " +
                                          " and exists (select 1 from ci_ft " +
                                          "            where ci_ft.sibling_id = ci_adj.adj_id " +
                                          "            and trim(ci_ft.bill_id) IS NULL " +
                                          "            and ci_ft.SA_ID =:saId)"
                                          + appendStageQuery

                                         );

            // :saId occurs twice, in the outer filter and in the ci_ft subquery, and this single
            // binding fills both.
            deleteAdjStmt.bindId("saId", lpscSa.getId());

            deleteAdjStmt.bindId("adjType1", new AdjustmentType_Id("LPC"));

            deleteAdjStmt.bindId("adjType2", new AdjustmentType_Id("LPCCY"));

            deleteAdjStmt.bindId("adjType3", new AdjustmentType_Id("LPCPY"));

            List<SQLResultRow> deleteAdjList = deleteAdjStmt.list();

            for (SQLResultRow deleteAdjRow: deleteAdjList) {
                // ADJ_ID is read by column name from the select * row and turned back into an
                // Adjustment entity, so the delete goes through deleteThis rather than through
                // SQL.
                String adjId_ = deleteAdjRow.getString("ADJ_ID") ;
                logger.info("LPSC Adjustment ID:"+adjId_);
                Adjustment_Id adjId = new Adjustment_Id(adjId_);
                Adjustment adj = adjId.getEntity();
                logger.info("* going to delete the adjustment: " + adj.getInfo());
                adj.deleteThis();
            }
        }

        @Override
        public ToDoProperties createToDoProperties(ThreadWorkUnit unit) {
            Bill_Id bill_Id = (Bill_Id) unit.getPrimaryId();
            ToDoProperties toDoProperties = new ToDoProperties(account.getId());
            toDoProperties.setACCT_ID(bill_Id.getEntity().getAccount().getId().getIdValue());
            toDoProperties.setACCT_NAME(bill_Id.getEntity().getAccount().entityName());
            toDoProperties.setBATCH_NBR(this.getBatchNumber().toString());
            return toDoProperties;

        }

    }



    // Create the Job Work from all pending bills that are not credit notes.
    public JobWork getJobWork() {
        logger.info("***Inside getJobWork");

        // Selects bills with PENDING status whose crNoteFromBillId trims to null.
        // createJobWorkForEntityQuery makes one unit per bill, and the worker casts that unit's
        // primary id to Bill_Id.
        Query<BillSegment> query = createQuery(
                                  "from  Bill bill " +
                                  " where bill.billStatus=:bsts " +
                                  " and trim(bill.crNoteFromBillId) is null "
                                );


        query.bindLookup("bsts", BillStatusLookup.constants.PENDING);

        // The count is used only for logging, and the message is written only when it is zero or
        // below. Job work is created from the query either way.
        long listSize = query.listSize();
        if (listSize <= 0) {
            logger.info("***pending bills found in system: " + listSize);
        }

        return createJobWorkForEntityQuery(query);
    }

    // Setting the thread worker class for this batch.
    public Class<Worker> getThreadWorkerClass() {
        // Names Worker as the thread worker this job's units are executed by.
        return Worker.class;
    }

}
