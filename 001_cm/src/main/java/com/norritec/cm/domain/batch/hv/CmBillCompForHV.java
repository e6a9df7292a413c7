/*
 * Completes the pending bills of accounts that have rows in CmHvAcctBill, then stamps those rows
 * with the completed bill. getJobWork selects Bill entities whose account id appears in
 * CmHvAcctBill and whose status matches the PENDING upload lookup, and turns that query into work
 * units. Each Worker unit completes one bill using the account's bill cycle and the process date.
 * Unless the output flags the bill as in error or skipped, it then writes the bill id and
 * COMPLETED status into every CmHvAcctBill row of that account.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillCompletionOutputData;
import com.norritec.cm.api.lookup.HvBillUploadStatusLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmBillCompForHV extends CmBillCompForHV_Gen {

  @Override
  public JobWork getJobWork() {

    Date billDate = null;
    DateTime processingDateFrom = null;
    DateTime processingDateTo = null;

    // This choice matches the one the worker repeats per unit, so both use one date, for example
    // the system date when no process date is submitted.
    if (isNull(getParameters().getProcessDate())) {
      billDate = this.getSystemDateTime().getDate();
    } else {
      billDate = getParameters().getProcessDate();
    }

    // For a bill date D the pair spans D 00:00:00 through D 23:59:59.
    processingDateFrom = new DateTime(billDate, new Time(0, 0, 0));
    processingDateTo = new DateTime(billDate, new Time(23, 59, 59));

    // The exists subquery keeps a bill once, even when its account has several CmHvAcctBill rows,
    // because the outer selection is over Bill.
    Query<CmHvAcctBill> hvAcctquery =
        createQuery(
            " from Bill bill where exists (select cmHvAcctBill.billId from CmHvAcctBill cmHvAcctBill where cmHvAcctBill.accountId=bill.account.id )  and bill.billStatus=:billStatus    ");

    hvAcctquery.bindLookup("billStatus", HvBillUploadStatusLookup.constants.PENDING);

    // listSize runs the selection an extra time only to report the count.
    logger.info(
        new StringBuilder(" Pending Bills Size to be completed=: ").append(hvAcctquery.listSize())
            .toString());
    // Each selected bill becomes one work unit whose primary id the worker casts back to Bill_Id.
    return createJobWorkForEntityQuery(hvAcctquery);
  }

  /** Returns the class of the thread worker for the batch job. */
  @Override
  public Class<Worker> getThreadWorkerClass() {
    return Worker.class;
  }
  /** Logger object */
  private static final Logger logger = LoggerFactory.getLogger(CmBillCompForHV.class);

  public static class Worker extends CmBillCompForHV_Gen.CmBillCompForHVWorker_Gen {

    /**
     * Holds the account of the unit being processed, so the row query below can filter on it.
     */
    String acctId = "";

    @Override
    public ThreadExecutionStrategy createExecutionStrategy() {
      return new CommitEveryUnitStrategy(this);
    }

    @Override
    public ToDoProperties createToDoProperties(ThreadWorkUnit unit) {
      return null;
    }

    @Override
    public boolean executeWorkUnit(ThreadWorkUnit unit)
        throws ThreadAbortedException, RunAbortedException {

      // Cleared first so an account from an earlier unit of this worker is not reused if loading
      // the bill fails.
      this.acctId = "";

      // The cast depends on getJobWork building its units from a Bill query.
      Bill_Id billId = (Bill_Id) unit.getPrimaryId();

      Bill bill = billId.getEntity();

      this.acctId = bill.getAccount().getId().getIdValue();

      logger.info(
          new StringBuilder("Start freezing Bill of Bill Id : ").append(bill.getId()).toString());

      Date billDate = null;

      // Bills are completed on the process date, or on the current date if none is given

      if (isNull(getParameters().getProcessDate())) {
        billDate = this.getSystemDateTime().getDate();
      } else {
        billDate = getParameters().getProcessDate();
      }

      BillCompletionInputData billComInputData = new BillCompletionInputData_Impl();
      // The bill cycle is taken from the bill's account, not from the bill itself.
      billComInputData.setBillCycle(bill.getAccount().getBillCycleId().getEntity());
      billComInputData.setBillDate(billDate);

      // Complete the pending bill of the account
      BillCompletionOutputData billCompletionOutputData = bill.complete(billComInputData);

      // Of the three flags logged, only in-error and skip affect the row update below; complete is
      // logged only.
      logger.info(
          new StringBuilder("getIsBillComplete: ").append((billCompletionOutputData.getIsBillComplete())).toString());
      logger.info(new StringBuilder("getIsBillInError: ").append(
          (billCompletionOutputData.getIsBillInError())).toString());
      logger.info(new StringBuilder("getSkipBill: ").append((billCompletionOutputData.getSkipBill()))
          .toString());
      
      logger.info("created Frozen Bill.");

      // Selects every CmHvAcctBill row for the account captured above.
      Query<CmHvAcctBill> hvAcctBillQ =
          createQuery(
              new StringBuilder(
                      " from CmHvAcctBill cmHvAcBil where  cmHvAcBil.accountId='")
                  .append(this.acctId)
                  .append("'  ")
                  .toString());

      // An account with no rows, or whose bill is in error or skipped, is left untouched. Otherwise
      // every row of the account gets this bill id and COMPLETED, whatever its previous status.
      if (notNull(hvAcctBillQ.firstRow())
          && !billCompletionOutputData.getIsBillInError().isTrue()
          && !billCompletionOutputData.getSkipBill().isTrue()) {
        // firstRow above only checks that at least one row exists; the full list is loaded here.
        List<CmHvAcctBill> resultList = hvAcctBillQ.list();
        for (CmHvAcctBill hvAcctList : resultList) {

          CmHvAcctBill_Id hcAcctBillId = hvAcctList.getId();
          // Each row is reloaded by id and changed through a DTO copy; setDTO writes the new bill
          // id and status back.
          CmHvAcctBill acctBillEntity = hcAcctBillId.getEntity();
          CmHvAcctBill_DTO acctBillDto = acctBillEntity.getDTO();
          // The stored id is the completed bill's id taken from the work unit.
          acctBillDto.setBillId(billId.getIdValue());
          acctBillDto.setHvBillUploadStatus(HvBillUploadStatusLookup.constants.COMPLETED);
          acctBillEntity.setDTO(acctBillDto);

          logger.info(
              "Bill Id Completed and Updated in Table CmHvAcctBill");
        }
      }

      // Returns true even when the output reports the bill in error or skipped; those flags only
      // keep the account rows from being updated.
      return true;
    }
  }
}
