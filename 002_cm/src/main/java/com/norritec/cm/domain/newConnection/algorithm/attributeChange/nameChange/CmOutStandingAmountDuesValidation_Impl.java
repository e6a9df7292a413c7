/*
 * Validates a case's account dues when the case enters a status. It finds the account's latest
 * completed bill that no off-cycle bill generator produced, sums that bill's financial
 * transactions, and compares the sum with the account's frozen arrears. When the arrears exceed 1,
 * an error is added in two cases: the bill covers them and its due date has passed, or, after the
 * amounts of four configured SA types are subtracted, the arrears still exceed the bill or fall
 * within it past the due date. setCase must be called before invoke, because invoke reads the
 * account from the stored case.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmOutStandingAmountDuesValidation_Impl extends CmOutStandingAmountDuesValidation_Gen implements EnterStatusValidationAlgorithmSpot {
	 private static final Logger logger = LoggerFactory.getLogger(CmOutStandingAmountDuesValidation_Impl.class); 
	 /**
	  * Case supplied by setCase. invoke dereferences it, so it is null until setCase runs.
	  */
	 ToDoCase todocase;
	 BigDecimal outStandAmt = new BigDecimal(0);
	/**
	 * Set the case on which this algorithm is being run
	 */
	public void setCase(ToDoCase toDoCase) {
		this.todocase =  toDoCase;
	}

	/**
	 * Set the originating case status
	 */
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {

	}

	/**
	 * Validates the outstanding dues of the case's account.
	 */
	public void invoke() {
		Account_Id acctId = todocase.getAccountId();
        getOutStandingAmount(acctId);
		}		

	/**
	 * Reports through addError and returns no value. With no qualifying bill it runs only the bill
	 * query and adds nothing.
	 */
	public void getOutStandingAmount(Account_Id acctId){
		BigDecimal currentBillAmount = new BigDecimal(0);
		BigDecimal totalAccountAmount = new BigDecimal(0);
		BigDecimal nonEnergySAAmount = new BigDecimal(0);
		Date dueDate = null;
		Bill_Id billId = null;
		String offCycleBillGenId = null;
		Query queryFinTrans = null;
		// Joins the four SA type codes with "','" so that the native query's in('...') wraps them
		// into a quoted list: codes A, B, C, D give A','B','C','D, which is read as
		// in('A','B','C','D').
		String saType = getSaTypeCode1().trim() + "','" + getSaTypeCode2().trim() + "','"
				+ getSaTypeCode3().trim() + "','" + getSaTypeCode4().trim();
		PreparedStatement pstFinQuery = null;
		// Only completed bills of the account are read.
		Query queryBill = createQuery(" from Bill bill where bill.account=:accountId and bill.billStatus=:billStatusFlag  ");
		queryBill.bindId("accountId", (StringId) acctId);
		queryBill.bindLookup("billStatusFlag", BillStatusLookup.constants.COMPLETE);
		queryBill.addResult("offcycle_bill_gen_id", "bill.offCycleBillGeneratorId");
		queryBill.addResult("bill_id", "bill.id");
		queryBill.addResult("bill_date", "bill.billDate");
		queryBill.addResult("due_date", "bill.dueDate");
		// Sorting by bill date descending makes the loop below stop at the newest bill without an
		// off-cycle generator id, passing over any newer off-cycle bills.
		queryBill.orderBy("bill_date", -1);
		// Take the latest completed bill that was not produced by an off-cycle bill generator
		if (queryBill.listSize() > 0) {
			List<QueryResultRow> rows = (List<QueryResultRow>) queryBill.list();
			for (QueryResultRow row : rows) {
				offCycleBillGenId = (String) row.get("offcycle_bill_gen_id");
				if (isBlankOrNull(offCycleBillGenId)) {
					dueDate = (Date) row.get("due_date");
					billId = (Bill_Id) row.get("bill_id");
					break;
				}
			}
		}
		if (billId != null) {
			queryFinTrans = createQuery(" from FinancialTransaction ft where ft.billId=:billId");
			queryFinTrans.bindId("billId", (StringId) billId);
			queryFinTrans.addResult("totalAmt", "sum(ft.currentAmount)");
			// Sum of the current amounts of every financial transaction on the chosen bill.
			Money money = (Money) queryFinTrans.firstRow();
			currentBillAmount = money.getAmount();
			
			queryFinTrans = null;

			// Arrears across the whole account: frozen transactions with an arrears date on any
			// service agreement of the account, not only those on the bill.
			queryFinTrans = createQuery(
					" from FinancialTransaction ft where ft.isFrozen= :isFrozen and ft.arrearsDate is not null and ft.serviceAgreement in(select sa.id from ServiceAgreement sa where sa.account=:acctid) ");
			queryFinTrans.bindId("acctid", (StringId) acctId);
			queryFinTrans.bindBoolean("isFrozen", Bool.TRUE);
			queryFinTrans.addResult("totalAmt", "sum(ft.currentAmount)");
			money = (Money) queryFinTrans.firstRow();
			totalAccountAmount = money.getAmount();

			// Arrears of 1 or less, for example 0.80, are treated as settled and raise no error.
			if (totalAccountAmount.doubleValue() > 1) {
				// Example: arrears 300, bill 400, due date yesterday. The bill covers all the
				// arrears and is overdue, so the error is added.
				if (totalAccountAmount.doubleValue() <= currentBillAmount.doubleValue()
						&& dueDate.isBefore(this.getSystemDateTime().getDate())) {
					addError(MessageRepository.reconAccountDueCaseMonitor(todocase.getAccountId().getIdValue()));
				} else if (totalAccountAmount.doubleValue() > currentBillAmount.doubleValue()) {
					// The arrears exceed the bill, so the amount owed on the four configured SA
					// types is summed and taken out of the comparison.
					pstFinQuery = createPreparedStatement(
							new StringBuilder().append("select SUM(CUR_AMT) as amount from ci_ft ft ").append(
									"where ft.sa_id in(select sa.sa_id from ci_sa sa  where sa.acct_id=:acctid and sa.sa_type_cd in('")
									.append(saType).append("') ) ").toString());
					pstFinQuery.bindId("acctid", (StringId) acctId);
					SQLResultRow key;
					// With no row, or no amount (no transaction of those types), the deduction
					// stays 0, so the full arrears are compared to the bill.
					if (pstFinQuery.firstRow() != null) {
						key = pstFinQuery.firstRow();
						money = (Money) key.getMoney("AMOUNT");
						if (money != null) {
							nonEnergySAAmount = money.getAmount();
						}
					}
					// Example: arrears 500, configured-type amount 250, bill 300. The net 250 is
					// within the bill, so the error is added only if the due date has passed.
					if (totalAccountAmount.doubleValue() - nonEnergySAAmount.doubleValue() <= currentBillAmount
							.doubleValue() && dueDate.isBefore(getSystemDateTime().getDate())) {
						addError(MessageRepository.reconAccountDueCaseMonitor(todocase.getAccountId()
								.getIdValue()));
					}
				    // Net arrears still above the bill add the same error whatever the due date.
				    // For example, arrears 500, configured-type amount 100 and bill 300 give a net
				    // of 400.
				    if(totalAccountAmount.doubleValue() - nonEnergySAAmount.doubleValue() > currentBillAmount.doubleValue()){
						addError(MessageRepository.reconAccountDueCaseMonitor(todocase.getAccountId()
								.getIdValue()));
					}
				}
			}
		}
	} 
}
