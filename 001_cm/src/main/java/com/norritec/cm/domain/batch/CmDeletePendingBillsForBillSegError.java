/*
 * Batch job that deletes pending bills having a bill segment exception with message category 6 and
 * message number 14623, together with their segments and the uncovered LPC, LPCCY and LPCPY
 * adjustments on the account's LPSC agreement. getJobWork builds an entity query over those bills,
 * and the worker handles one bill per unit: segments first, then adjustments, then the bill.
 * Compared with CmDeletePendingBill, a missing agreement is skipped without an error, the last
 * matching agreement is used, and a failed adjustment delete is logged while the rest continue.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class CmDeletePendingBillsForBillSegError extends CmDeletePendingBillsForBillSegError_Gen {

    private final static Logger logger = LoggerFactory.getLogger(CmDeletePendingBillsForBillSegError.class);

    static QueryResultRow queryResultRow = null;

    public CmDeletePendingBillsForBillSegError() {
    }

    // Create the appropriate Job Work based on the pending bills with the Bill Segment Error.
    public JobWork getJobWork() {
        logger.info("***Inside getJobWork");
        // The subquery finds segments that have an exception with the bound message number and
        // category. Its status test refers to the outer bill, so only pending bills qualify. A
        // bill with several such segments is still listed once, since bills are selected by id
        // membership.
        Query<BillSegment> query = createQuery(
                            "from  Bill bill " +
                            "where bill.id in " +
                              " (select bs.billId " +
                              "\tfrom BillSegment bs, BillSegmentException bsegExcp " +
                              " \twhere bsegExcp.messageId.messageNumber=:msgNum " +
                              "\tand bsegExcp.messageId.messageCategoryId=:msdCat " +
                              "\tand bsegExcp.id.billSegment=bs.id " +
                              "\tand bill.billStatus=:bsts)");


        query.bindLookup("bsts", BillStatusLookup.constants.PENDING);

        query.bindBigInteger("msgNum", new BigInteger("14623"));

        query.bindId("msdCat", new MessageCategory_Id(new BigInteger("6")));


        // A match count of zero does not stop the job. The count only feeds the log message, and
        // query.listSize is called a second time inside it.
        if (query.listSize() <= 0) {
            logger.info("***records found were ZERO"+query.listSize());
        }

        return createJobWorkForEntityQuery(query);
    }


    // Setting the thread worker class for this batch.
    public Class<CmDeletePendingBillsForBillSegErrorWorker> getThreadWorkerClass() {
        return CmDeletePendingBillsForBillSegErrorWorker.class;
    }



    public static class CmDeletePendingBillsForBillSegErrorWorker  extends CmDeletePendingBillsForBillSegError_Gen.CmDeletePendingBillsForBillSegErrorWorker_Gen {

        @Override
        public ThreadExecutionStrategy createExecutionStrategy() {
            // Each bill's unit runs under a CommitEveryUnitStrategy created for this worker.
            return new CommitEveryUnitStrategy(this);
        }


        // Overriding executeWorkUnit()
        @Override
        public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

            System.out.println();

            // Retrieving the bill from the work unit
            Bill_Id bill_Id = (Bill_Id) unit.getPrimaryId();

            // Segments are deleted one by one with bs.delete. The id is logged afterwards from the
            // entity object still held in the loop.
            Query<BillSegment> BsegQuery = createQuery(
                    " from BillSegment bseg where bseg.billId=:bId ");
            BsegQuery.bindId("bId", bill_Id);
            List<BillSegment> BsegList = BsegQuery.list();
            for (BillSegment bs: BsegList) {
                bs.delete();
                logger.info("**Bill Segment ID: " + bs.getId().getIdValue());
            }


            // Must run while the bill still exists, because deleteLpscAdjustments reads the bill's
            // id and account from the Bill entity. Moving it after the bill delete would make it
            // read a deleted entity.
            deleteLpscAdjustments(bill_Id.getEntity());

            bill_Id.getEntity().delete();
            logger.info("**Bill ID :" + bill_Id.getIdValue());

            // Returns true however many segments or adjustments were found. Exceptions from
            // segment or bill deletion are not caught here and leave the unit.
            return true;
        }



        /*
         * This methods deletes the uncovered LPC, LPCCY and LPCPY adjustments.
         */
        public void deleteLpscAdjustments(Bill bill) {

            logger.info("Bill ID:"+bill.getId().getIdValue());
            logger.info("Account ID:"+bill.getAccount().getId().getIdValue());

            ServiceAgreement lpscSa = null;

            // Retrieves the service agreement
            Query<ServiceAgreement> saQuery = createQuery(
                    " from ServiceAgreement sa where sa.account=:acct ");

            saQuery.bindEntity("acct", bill.getAccount());
            List<ServiceAgreement> saList = saQuery.list();
            for (ServiceAgreement agreement: saList) {
                  // The loop has no break, so the last match in query order wins. For example,
                  // agreements DV-LPSC then PU-LPSC, both of service type M, leave PU-LPSC
                  // selected.
                  if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("M") &&
                          (agreement.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-LPSC") ||
                          agreement.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-LPSC") ||
                          agreement.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-LPSC") ||
                          agreement.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-LPSC"))
                  ) {
                    lpscSa = agreement;
                  }
            }

            // An account with no matching agreement keeps its adjustments, no error is raised, and
            // the caller still deletes the bill.
            if (lpscSa == null) {
                return;
            }

            // Queries in an SQL statement to query all the LPC, LPCPY and LPCCY adjustments.
            PreparedStatement deleteAdjStmt = createPreparedStatement(
                      "select * from ci_adj " +
                      " where sa_id =:saId " +
                      " and adj_type_cd in (:adjType1, :adjType2, :adjType3) " +
                      " and exists (select 1 from ci_ft " +
                      "            where ci_ft.sibling_id = ci_adj.adj_id " +
                      "            and trim(ci_ft.bill_id) IS NULL " +
                      "            and ci_ft.SA_ID =:saId)");

            // :saId fills both the outer filter and the ci_ft subquery. This query has no
            // staging-upload condition, so it matches the other job's version when that check is
            // off.
            deleteAdjStmt.bindId("saId", (StringId) lpscSa.getId());

            // The three type codes fill the IN list. Each id is cast to StringId for bindId, like
            // the agreement id.
            deleteAdjStmt.bindId("adjType1", (StringId) new AdjustmentType_Id("LPC"));

            deleteAdjStmt.bindId("adjType2", (StringId) new AdjustmentType_Id("LPCCY"));

            deleteAdjStmt.bindId("adjType3", (StringId) new AdjustmentType_Id("LPCPY"));

            List<SQLResultRow> deleteAdjList = deleteAdjStmt.list();

            for (SQLResultRow deleteAdjRow: deleteAdjList) {
                String adjId_ = deleteAdjRow.getString("ADJ_ID") ;
                logger.info("LPSC Adjustment ID:"+adjId_);
                Adjustment_Id adjId = new Adjustment_Id(adjId_);
                // getEntity runs outside the try, while the log and the delete run inside it. An
                // exception from one adjustment's getInfo or deleteThis is logged and printed, and
                // the loop goes on to the next row.
                Adjustment adj = adjId.getEntity();

                try {
                    logger.info("* going to delete the adjustment: " + adj.getInfo());
                    adj.deleteThis();
                } catch (Exception e) {
                    logger.info(e);
                    e.printStackTrace();
                }

            }

        }
    }

}
