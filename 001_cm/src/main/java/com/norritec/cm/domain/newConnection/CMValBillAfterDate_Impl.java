/*
 * Blocks entry into a case status when the account behind the to-do case has a bill-after date on
 * or after today. invoke follows the case given to setCase to its account, compares that date with
 * the system date and adds an error when it is not yet past. The three outcome getters return
 * null, and the original status is ignored.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Validate the bill after date of an account.
 */
public class CMValBillAfterDate_Impl extends CMValBillAfterDate_Gen implements
		EnterStatusAlgorithmSpot {
	private final static Logger logger = LoggerFactory
			.getLogger(CMValBillAfterDate_Impl.class);
	Account account = null;
	ToDoCase toDoCase = null;

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	@Override
	public void invoke() {
		logger.info("***--- Into Invoke Method ---***");
		Date billAfterDate = toDoCase.getAccountId().getEntity().getBillAfter();
		Date currentdate = getSystemDateTime().getDate();
		// A bill-after date equal to today also raises the error, a date of yesterday passes, and
		// an account with no date passes.
		if (!isNull(billAfterDate) && billAfterDate.isSameOrAfter(currentdate)) {

			addError(MessageRepository.billAfterDateGreaterThanCurrentDate());

		}

	}
}
