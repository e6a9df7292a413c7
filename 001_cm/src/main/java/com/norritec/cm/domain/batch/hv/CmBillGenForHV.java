/*
 * Generates and freezes one bill per pending CmHvAcctBill row. getJobWork selects rows with
 * PENDING upload status whose billId equals the space-filled literal and whose id matches a
 * CmHvMtr badge number, and makes each one a work unit. For each unit, the worker loads the row's
 * account and looks for a still-open window of the account's bill cycle. It then calls
 * generateAndFreezeBill, passing either that window or the current date as the cutoff. The To Do
 * properties key each unit on its account. The new bill id is not written back to the row here.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.HvBillUploadStatusLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmBillGenForHV extends CmBillGenForHV_Gen {

  @Override
  public JobWork getJobWork() {

    logger.info("creating units...");
    Date billDate = null;
    DateTime processingDateFrom = null;
    DateTime processingDateTo = null;

    // Only getJobWork reads the process date; the worker's bill date below is always the system
    // date.
    if (isNull(getParameters().getProcessDate())) {
      billDate = this.getSystemDateTime().getDate();
    } else {
      billDate = getParameters().getProcessDate();
    }

    processingDateFrom = new DateTime(billDate, new Time(0, 0, 0));
    processingDateTo = new DateTime(billDate, new Time(23, 59, 59));

    // The exists clause pairs each row with meters whose badge number equals the row's id.
    Query<CmHvAcctBill> hvAcctquery =
        createQuery(
            " from CmHvAcctBill hvAcct  where exists (select hvMtr.id.badgeNumber from CmHvMtr hvMtr where hvAcct.id=hvMtr.id.badgeNumber )  and hvAcct.billId='            ' and hvAcct.hvBillUploadStatus=:billStatus   ");

    hvAcctquery.bindLookup("billStatus", HvBillUploadStatusLookup.constants.PENDING);

    // Each matching row's CmHvAcctBill_Id becomes one work unit, cast back in both worker methods
    // below.
    return createJobWorkForEntityQuery(hvAcctquery);
  }

  /** Returns the class of the thread worker for the batch job. */
  @Override
  public Class<Worker> getThreadWorkerClass() {
    return Worker.class;
  }

  /** Logger object */
  private static final Logger logger = LoggerFactory.getLogger(CmBillGenForHV.class);

  public static class Worker extends CmBillGenForHV_Gen.CmBillGenForHVWorker_Gen {

    @Override
    public ToDoProperties createToDoProperties(ThreadWorkUnit unit) {
      CmHvAcctBill_Id hcAcctBillId = (CmHvAcctBill_Id) unit.getPrimaryId();
      CmHvAcctBill hvAcctBill = hcAcctBillId.getEntity();

      // The account becomes the To Do drill key; sort key 0 holds its id and sort key 1 holds its
      // entity name.
      Account_Id unitAccountId = new Account_Id(hvAcctBill.getAccountId());
      ToDoProperties todo = new ToDoProperties(unitAccountId);
      todo.setACCT_ID(unitAccountId.getIdValue());
      todo.setACCT_NAME(unitAccountId.getEntityName());

      return todo;
    }

    @Override
    public ThreadExecutionStrategy createExecutionStrategy() {
      return new CommitEveryUnitStrategy(this);
    }

    @Override
    public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
        throws ThreadAbortedException, RunAbortedException {
      logger.info("**Inside Worker Class...");

      CmHvAcctBill_Id hcAcctBdgId = (CmHvAcctBill_Id) unit.getPrimaryId();
      CmHvAcctBill hvAcctBdg = hcAcctBdgId.getEntity();
      Account account = (new Account_Id(hvAcctBdg.getAccountId())).getEntity();

      // check bill Cycle expiry, if expired then Set Cutoff date as current date
      Date bILLCycleEndDt = null;
      Date bILLCycleStartDt = null;
      // Only schedules of the account's bill cycle whose window end is after the database sysdate
      // qualify; firstRow takes the first in the order set on the end date.
      Query<QueryResultRow> billCycleQuery =
          createQuery(
              " from BillCycleSchedule bcs  where bcs.id.billCycle.id=:billCycleCode and bcs.windowEndDate>sysdate ");
      billCycleQuery.bindId("billCycleCode", account.fetchBillCycle().getId());
      billCycleQuery.addResult("billEndDate", "bcs.windowEndDate");
      billCycleQuery.addResult("billstartDate", "bcs.id.windowStartDate");
      billCycleQuery.orderBy("billEndDate", 1);
      QueryResultRow billCycleSch = billCycleQuery.firstRow();
      // With no qualifying schedule, both dates stay null and the cutoff branch below is taken.
      if (notNull(billCycleSch)) {
        bILLCycleEndDt = billCycleSch.getDate("billEndDate");
        bILLCycleStartDt = billCycleSch.getDate("billstartDate");
      }

      // The system date is used whatever process date was submitted, and it becomes both the
      // accounting date and any cutoff.
      Date billDate = this.getSystemDateTime().getDate();

      logger.info(
          new StringBuilder("decided Bill Date: ").append(billDate.toString()).toString());

      BillGenerationData billGenData = new BillGenerationData_Impl();
      // Following dates are set as Bill date
      billGenData.setAccountingDate(billDate);
      billGenData.setAreEstimatesAllowed(Bool.FALSE);

      // check if selected Bill Cycle has any window,
      // in case no window then Cut Off date come as billDate
      // else the window start and end dates are used
      BillCycleSchedule_Id billCycleSchedule =
          isNull(bILLCycleStartDt)
              ? null
              : new BillCycleSchedule_Id(account.getBillCycleId(), bILLCycleStartDt);
      if (isNull(billCycleSchedule) || isNull(billCycleSchedule.getEntity())) {
        billGenData.setCutoffDate(billDate);
      } else {
        billGenData.setWindowStartDate(bILLCycleStartDt);
        billGenData.setWindowEndDate(bILLCycleEndDt);
      }

      billGenData.setHasBillingOption(Bool.FALSE);

      // Generate and freeze a bill out of a single account
      Bill bill = account.generateAndFreezeBill(billGenData);

      logger.info(new StringBuilder("Generated Bill is : ").append(bill.getId()).toString());

      // The unit result comes from the superclass default, not from the generated bill.
      return super.executeWorkUnitDetailedResult(unit);
    }
  }
}
