/*
 * Completes the revised bill named on the case, then moves the case on in every case. invoke reads
 * the bill id from the REBL_ID characteristic. When that bill exists and is pending, invoke
 * freezes it and completes it with all its segments, using the system date for both the bill date
 * and the accounting date. Whatever happened to the bill, it then sets the NextStatus soft
 * parameter as the next status and turns on auto-transition.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillSegmentData_Impl;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.ArrayList;
import java.util.List;

public class CmBRCaseAutoMoveToCompleteState_Impl extends CmBRCaseAutoMoveToCompleteState_Gen implements AutoTransitionAlgorithmSpot{
	
	ToDoCase toDoCase = null;
	CaseStatus caseStatus = null;
	Bool shouldAutoTransition = Bool.FALSE;
			
	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return shouldAutoTransition;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void invoke() {
		String revisiedBillID = null;
		Bill bill = null;
		Bill_DTO bill_Dto = null;
		
		// The first REBL_ID characteristic, matched ignoring case and spaces, wins; without one no
		// bill is touched.
		for(CaseCharacteristic caseCharacteristic : toDoCase.getCharacteristics()){
			if(caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("REBL_ID")){
				revisiedBillID = caseCharacteristic.getAdhocCharacteristicValue().trim();
				break;
			}
		}

		// The checks run left to right, so getBillStatus is reached only for a bill that exists;
		// each Bill_Id lookup fetches the entity again.
		if(notNull(revisiedBillID) && notNull((new Bill_Id(revisiedBillID)).getEntity()) && 
				((new Bill_Id(revisiedBillID)).getEntity()).getBillStatus().isPending()){
			bill = new Bill_Id(revisiedBillID).getEntity();
			// The bill is frozen before complete is called with the completion data built below.
			bill.freeze(getSystemDateTime().getDate());
			BillCompletionInputData bcId = new BillCompletionInputData_Impl();
			bcId.setBillDate(getSystemDateTime().getDate());
			bcId.setAccountingDate(getSystemDateTime().getDate());
			List bsdList = new ArrayList();
			Query<BillSegment> query = createQuery(" from BillSegment bsg where bsg.billId=:billId");
			query.bindId("billId", (StringId) bill.getId());
			// A bill with no segments is completed with an empty segment list.
			if(query.listSize() > 0){
				for(BillSegment bs : query.list()){
					// one segment data entry per bill segment
					BillSegmentData_Impl impl = new BillSegmentData_Impl();
					impl.setBillSegment(bs);
					bsdList.add(impl);
				}
			}
			bcId.setBillSegments(bsdList);
			bill.complete(bcId);
		}
		// Runs whether or not a bill was completed; the trimmed status code is resolved within the
		// case type of the case's current status.
		caseStatus = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(),
				getNextStatus().trim()).getEntity();
		shouldAutoTransition = Bool.TRUE;
	}

}
