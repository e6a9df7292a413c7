/*
 * Calculates TDS on deposit interest as a batch job that splits the work by bill cycle. getJobWork
 * chooses the bill cycles and makes one thread work unit per cycle id. Each CmCalculateTDSWorker
 * then loads that cycle's CmDepIntTds records with status flag 'P' and computes TDS for those
 * whose sign-flipped total interest exceeds the amount parameter. It writes the TDS amount back
 * and moves the record to status 'T'. Parameters come from the CmCalculateTDS_Gen wrappers, and
 * each work unit is committed on its own.
 */
package com.norritec.cm.domain.depositeInterest.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds.CmDepIntTds;
import com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds.CmDepIntTds_DTO;
import com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds.CmDepIntTds_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom java batch job to calculate TDS on deposit interest
 */
public class CmCalculateTDS extends CmCalculateTDS_Gen {

    private static final Logger logger = LoggerFactory.getLogger(CmCalculateTDS.class);
    /**
     * Set by getJobWork from the job parameters and read only there.
     */
    BillCycle binder;
    String sdo;

    public JobWork getJobWork() {
        binder = getParameters().getBillCycle();
        sdo = getParameters().getSdo();
        logger.info("CmCalculateTDS for " + binder + " or " + sdo);

        List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
        // A given billCycle takes priority; sdo is tried only when billCycle is null, and every
        // binder detail row is used only when both are null.
        if (!isNull(binder)) {
            logger.info("CmCalculateTDS Through binder");
            ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
            // With a single bill cycle the job has exactly one work unit, keyed by that cycle's
            // id.
            threadWorkUnit.setPrimaryId(binder.getId());
            threadWorkUnitList.add(threadWorkUnit);
            return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
        }
        else if (!isNull(sdo)) {
            logger.info("CmCalculateTDS Through sdo");
            // Each bill cycle id returned for this sdo becomes one work unit.
            List<BillCycle_Id> binderList = getBinderList(sdo);
            for (BillCycle_Id billcyc : binderList) {
                ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
                threadWorkUnit.setPrimaryId(billcyc);
                threadWorkUnitList.add(threadWorkUnit);
            }
            return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
        }
        else {
            logger.info("CmCalculateTDS Through default");
            List<BillCycle_Id> AllBinderList = getAllBinderList();
            for (BillCycle_Id billcyc : AllBinderList) {
                ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
                threadWorkUnit.setPrimaryId(billcyc);
                threadWorkUnitList.add(threadWorkUnit);
            }
            return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
        }
    }

    /**
     * Lists the bill cycle id of each CmBinderDetail row whose sdoID matches. The sdo string is
     * bound as a ServicePoint_Id because that is the id type the query compares against.
     */
    public List<BillCycle_Id> getBinderList(String sdo) {
        StringBuilder getAccId = new StringBuilder();
        getAccId.append(" FROM CmBinderDetail bd");
        getAccId.append(" WHERE");
        getAccId.append(" bd.sdoID = :sdoID");
        Query<BillCycle_Id> binderQuery = createQuery(getAccId.toString());
        binderQuery.bindId("sdoID", new ServicePoint_Id(sdo));
        binderQuery.addResult("binder", "bd.id.billCycle.id");
        List<BillCycle_Id> binderList = binderQuery.list();
        logger.info("binderList  size " + binderList.size());

        return binderList;
    }

    /**
     * Same projection as getBinderList but with no filter, so it returns a bill cycle id for every
     * binder detail row.
     */
    public List<BillCycle_Id> getAllBinderList() {
        StringBuilder getAccId = new StringBuilder();
        getAccId.append(" FROM CmBinderDetail bd");
        Query<BillCycle_Id> binderQuery = createQuery(getAccId.toString());
        binderQuery.addResult("binder", "bd.id.billCycle.id");
        List<BillCycle_Id> allBinderList = binderQuery.list();
        logger.info("allBinderList  size " + allBinderList.size());

        return allBinderList;
    }

    /**
     * Associate this JobWorker class with the Batch Job
     */
    public Class<CmCalculateTDSWorker> getThreadWorkerClass() {
        return CmCalculateTDSWorker.class;
    }

    /**
     * Custom worker class that implements all of the actual work on each thread.
     */
    public static class CmCalculateTDSWorker extends CmCalculateTDS_Gen.CmCalculateTDSWorker_Gen {

        /**
         * CreateExecutionStrategy - commits after every work unit.
         */
        public ThreadExecutionStrategy createExecutionStrategy() {
            // Committing per unit keeps one bill cycle's updates even if a later cycle fails.
            return new CommitEveryUnitStrategy(this);
        }

        /**
         * ExecuteWorkUnit - this is called for each work unit.
         */
        public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
            BigDecimal tdswithPAN = BigDecimal.ZERO;
            BigDecimal tdswithoutPAN = BigDecimal.ZERO;
            BigDecimal amount = BigDecimal.ZERO;
            BillCycle_Id billCycCd = (BillCycle_Id) unit.getPrimaryId();
            logger.info(" start CmCalculateTDS executeWorkUnit  for Bill cycle code " + billCycCd);
            // The adjustment type is trimmed here so no padding is stored with it in
            // populateDepIntTable.
            String tdsAdjType = getParameters().getTdsAdjType().trim();
            tdswithPAN = getParameters().getTdswithPAN();
            tdswithoutPAN = getParameters().getTdswithoutPAN();
            getParameters().getSdo();
            amount = getParameters().getAmount();

            try {

                List<CmDepIntTds_Id> dwnldIdList = getDwnldIdList(billCycCd); /* get download ids with status p */
                // An empty result list still passes this check; the loop then does nothing and the
                // unit returns true.
                if (notNull(dwnldIdList)) {
                    for (CmDepIntTds_Id dwnldId : dwnldIdList) {// iterate through download id list
                        BigDecimal tdsAmnt = BigDecimal.ZERO;
                        BigDecimal totaldepint = BigDecimal.ZERO;
                        /**get the total dep int calculated for this record, sign flipped */
                        totaldepint = dwnldId.getEntity().getTotalDepIntAmt().getAmount().negate();
                        String pan = (dwnldId.getEntity().getPanCardNo()).trim();
                        // Only totals strictly above the amount get TDS. For example, with amount
                        // 10000 a total of 10000 is skipped, while 10000.01 is taxed.
                        if (totaldepint.compareTo(amount) > 0) {
                            // A PAN of 'NA' or 'INVALID', in any letter case, takes the
                            // without-PAN rate; any other value takes the with-PAN rate.
                            if (pan.equalsIgnoreCase("NA") || pan.equalsIgnoreCase("INVALID")) {
                            	// tds amount at the rate without PAN
                                tdsAmnt = gettdsAmt(totaldepint, tdswithoutPAN).negate();
                                logger.info("tdsAmnt without PAN" + tdsAmnt);
                            } else {
                            	// tds amount at the rate with PAN
                                tdsAmnt = gettdsAmt(totaldepint, tdswithPAN).negate();
                                logger.info("tdsAmnt with PAN" + tdsAmnt);
                            }
                            // update tds table
                            populateDepIntTable(dwnldId, tdsAmnt, tdsAdjType);
                        } else {
                            logger.info("totdepint is less than given amount for" + dwnldId);
                        }
                    }

                    // A unit reports success whether or not any record passed the threshold; only
                    // a caught exception makes it return false.
                    return true;
                } else {
                    logger.info("no record exist with P status for " + billCycCd);
                }
            } catch (Exception e) {
                // Any exception from the loop is logged with the bill cycle's work left partly
                // done in this unit, and the unit returns false.
                logger.error("Error in executeWorkUnit= " + e.getMessage(), e);
                return false;
            }

            return true;
        }

        /**
         * Selects the ids of CmDepIntTds records for this bill cycle that still have status flag
         * 'P', meaning no TDS has been written yet.
         */
        public List<CmDepIntTds_Id> getDwnldIdList(BillCycle_Id billCycCd) {
            StringBuilder getDwnldId = new StringBuilder();
            getDwnldId.append(" FROM CmDepIntTds dep");
            getDwnldId.append(" WHERE");
            getDwnldId.append(" dep.billCycle = :billCycCd");
            getDwnldId.append(" and dep.statusFlag ='P' ");
            Query<CmDepIntTds_Id> getDwnldIdQuery = createQuery(getDwnldId.toString());
            getDwnldIdQuery.bindId("billCycCd", billCycCd);
            getDwnldIdQuery.addResult("dwnldId", "dep.id");
            List<CmDepIntTds_Id> DwnldIdList = getDwnldIdQuery.list();
            logger.info("DwnldIdList  size " + DwnldIdList.size());

            return DwnldIdList;
        }

        /**
         * The rate is read as a percentage: total times rate divided by 100. For example, 12000 at
         * 10 gives 1200. Rounding to two places happens later, in populateDepIntTable.
         */
        private BigDecimal gettdsAmt(BigDecimal totaldepint, BigDecimal tdsrate) {
            BigDecimal tdsAmt = BigDecimal.ZERO;
            BigDecimal hundred = new BigDecimal(100);
            tdsAmt = ((totaldepint.multiply(tdsrate)).divide(hundred));
            return tdsAmt;
        }
        private void populateDepIntTable(CmDepIntTds_Id dwnldId, BigDecimal tdsAmnt, String tdsAdjType) {
            // Every TDS amount is stored in the currency with id "RS".
            Currency_Id currency_Id = new Currency_Id("RS");
            CmDepIntTds_DTO depintdto = dwnldId.getEntity().getDTO();
            // The amount is rounded half-up to two decimals, so -1200.005 is stored as -1200.01.
            depintdto.setTdsAmt(new Money(tdsAmnt.setScale(2, BigDecimal.ROUND_HALF_UP), currency_Id));
            depintdto.setTdsAdjType(tdsAdjType);
            // Uses the batch process date-time when one is set and falls back to the system
            // date-time otherwise.
            depintdto.setTdsCreDttm(isNull(getProcessDateTime()) ? getSystemDateTime() : getProcessDateTime());
            // Status 'T' takes the record out of the 'P' selection in getDwnldIdList, so a rerun
            // does not tax it again.
            depintdto.setStatusFlag("T");
            // The edited DTO has to be set back on the entity for the changes to be saved at the
            // unit's commit.
            dwnldId.getEntity().setDTO(depintdto);
            logger.info("tbl updated for dwnld id = " + dwnldId);
        }

        
    }
}
