/*
 * When a case enters this status, reads the revised bill id from the case's "REBL_ID"
 * characteristic. If that bill exists and is pending, freezes it and completes it with today's
 * bill and accounting dates and all of its bill segments. Whether or not a bill was completed, it
 * then sets the next status from getNextStatus() and asks for auto transition. setCase must be
 * called before invoke, because invoke reads the case; the status getters return what invoke
 * stored. Elapsed milliseconds since the start of invoke are logged at each stage.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillSegmentData_Impl;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Algorithm that completes the pending revised bill referenced by the case
 * and moves the case to its next status.
 * 
 * @Spot-Driven
 * For spot: EnterStatusAlgorithmSpot
 */
public class CmBRCaseMoveToCompleteState_Impl extends CmBRCaseMoveToCompleteState_Gen implements
        EnterStatusAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmBRCaseMoveToCompleteState_Impl.class);
	/**
	 * Object for Todo Case
	 */
	ToDoCase toDoCase = null;
	/**
	 * Stays null until invoke runs, so getNextCaseStatus returns null before that.
	 */
	String caseStatus = null;
	/**
	 * Starts FALSE and becomes TRUE at the end of each invoke that returns normally.
	 */
	Bool isMoveToNextStatus = Bool.FALSE;

	String revisiedBillID = null;
	Bill bill = null;
	CCBUtils ccbUtils = null;

	/**
	 * duration is recomputed as the milliseconds since startTime before each timing log line.
	 */
	long startTime = 0;
	long duration = 0;

	@Override
	public String getNextCaseStatus() {

		return this.caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		// No transition condition is given, so only the status from getNextCaseStatus is used.
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {

		return this.isMoveToNextStatus;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {

		logger.info("invoke  method called  >>>>>>>>>> ");
		startTime = Calendar.getInstance().getTimeInMillis();
		this.ccbUtils = new CCBUtils();

		CharacteristicType_Id charTypeId = new CharacteristicType_Id("REBL_ID");
		revisiedBillID = ccbUtils.getCaseCharVal(charTypeId.getEntity(), toDoCase);

		duration = (Calendar.getInstance().getTimeInMillis() - startTime);
		logger.info(" After getting rebL_id value " + duration);

		// The && short-circuits, so the bill lookup runs only when the characteristic has a value.
		if (notNull(revisiedBillID) && notNull(new Bill_Id(revisiedBillID).getEntity())) {

			duration = (Calendar.getInstance().getTimeInMillis() - startTime);
			logger.info(" check condition revisied bill in pending state " + duration);

			if (new Bill_Id(revisiedBillID).getEntity().getBillStatus().isPending()) {
				logger.info(" Inside revisiedBillID if statement  >>>>");
				bill = new Bill_Id(revisiedBillID).getEntity();
				bill.freeze(getSystemDateTime().getDate());

				BillCompletionInputData bcId = new BillCompletionInputData_Impl();
				bcId.setBillDate(getSystemDateTime().getDate());
				bcId.setAccountingDate(getSystemDateTime().getDate());
				List bsdList = new ArrayList();
				Query<BillSegment> query = createQuery(" from BillSegment bsg where bsg.billId=:billId");
				query.bindId("billId", bill.getId());

				// With no segments the loop is skipped and completion gets an empty segment list.
				if (query.listSize() > 0) {
					for (BillSegment bs : query.list()) {
						BillSegmentData_Impl impl = new BillSegmentData_Impl();
						impl.setBillSegment(bs);
						bsdList.add(impl);
					}
				}
				bcId.setBillSegments(bsdList);

				bill.complete(bcId);
				duration = (Calendar.getInstance().getTimeInMillis() - startTime);
				logger.info(" After bill completion state >>>>>>>>>  " + duration);
			}
		}
		// Runs even when no bill was found or the bill was not pending, so the case always moves
		// on.
		this.caseStatus = getNextStatus();
		this.isMoveToNextStatus = Bool.TRUE;
		logger.info("Invoked method exit >>>>>>>>>>>> ");
	}
}
