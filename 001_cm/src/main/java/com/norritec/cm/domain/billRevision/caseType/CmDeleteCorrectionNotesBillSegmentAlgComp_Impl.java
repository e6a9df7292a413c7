/*
 * When a to-do case enters a status, undoes a bill correction if that status is one of the reject,
 * expired or refer-back statuses. The framework passes the case in through setCase before invoke
 * runs. invoke reads the bill revision id from the BRID characteristic and the new bill id from
 * REBL_ID. If both bills exist and the new bill has a segment, it restores each pending-cancel
 * segment of the revised bill, deletes the new bill and saves. The transition getters all return
 * null.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevision_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmDeleteCorrectionNotesBillSegmentAlgComp_Impl
		extends
		CmDeleteCorrectionNotesBillSegmentAlgComp_Gen
		implements EnterStatusAlgorithmSpot {
	public final static Logger logger = LoggerFactory
			.getLogger(CmDeleteCorrectionNotesBillSegmentAlgComp_Impl.class);
	/**
	 * Set by setCase and read by invoke, so setCase has to run first.
	 */
	ToDoCase toDoCase;
	// variable of CaseType
	CaseType caseType;
	CaseCharacteristic cc;

	public CmDeleteCorrectionNotesBillSegmentAlgComp_Impl() {
	}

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
	public void setCase(ToDoCase aCase) {
		toDoCase = aCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
	}

	@Override
	public void invoke() {
		// Stays null when the case has no BRID characteristic. Statuses are compared ignoring case
		// and surrounding spaces, so " expired " matches EXPIRED; any other status returns with
		// the bills untouched.
		String billRev_Id = null;
		// getting the status
		String caseStatus = toDoCase.getCaseStatus().getId().getStatus()
				.trim();
		// checking for the status with case
		if (caseStatus.trim().equalsIgnoreCase("REJECT-ONE")
				|| caseStatus.trim().equalsIgnoreCase("REJECT-TWO")
				|| caseStatus.trim().equalsIgnoreCase("REJECT-THREE")
				|| caseStatus.trim().equalsIgnoreCase("EXPIRED")
				|| caseStatus.trim().equalsIgnoreCase("REFERBACK")
				|| caseStatus.trim().equalsIgnoreCase("REFER-BACK")
				|| caseStatus.trim().equalsIgnoreCase("REFER_BACK")) {

			// Takes the value of the first BRID characteristic and ignores any later ones.
			for (CaseCharacteristic caseCharacteristic : toDoCase
					.getCharacteristics()) {
				if (caseCharacteristic.fetchIdCharacteristicType().getId()
						.getIdValue().trim().equalsIgnoreCase("BRID")) {
					billRev_Id = caseCharacteristic.getAdhocCharacteristicValue()
							.trim();
					break;
				}
			}

			BillRevision_Id billRevision_Id = new BillRevision_Id(billRev_Id);
			// checking for the null value and fetching the entity
			String newBillId = "";
			// Nothing changes when no bill revision exists for that id.
			if (notNull(billRevision_Id.getEntity())) {
				BillRevision billRevision = billRevision_Id
						.getEntity();
				// fetching character type value for new bill id
				for (CaseCharacteristic caseCharacteristic : toDoCase
						.getCharacteristics()) {
					// REBL_ID names the new bill, and the revision's revised bill id names the old
					// one. newBillId stays empty when REBL_ID is absent, which ends the method.
					if (caseCharacteristic.fetchIdCharacteristicType().getId()
							.getIdValue().trim()
							.equalsIgnoreCase("REBL_ID")) {
						newBillId = caseCharacteristic
								.getAdhocCharacteristicValue().trim();
						break;
					}
				}
				// checking for an empty value
				if (!newBillId.equals("")) {
					// object of id
					Bill_Id newBill_Id = new Bill_Id(newBillId);
					// fetching old bill id
					Bill_Id oldBill_Id = new Bill_Id(billRevision
							.getRevisedBillId().trim());
					// checking for the bill id
					if (notNull(newBill_Id.getEntity())
							&& notNull(oldBill_Id.getEntity())) {
						// query to the BillSegment entity
						Query<BillSegment> bsegQuery = createQuery(" from BillSegment bseg where bseg.billId=:billId ");
						// This only checks that the new bill has at least one segment; the segment
						// itself is not used afterwards.
						bsegQuery.bindId("billId", newBill_Id);
						BillSegment billSegment = bsegQuery
								.firstRow();
						if (notNull(billSegment)) {
							Query<BillSegment> oldBsegQuery = createQuery(" from BillSegment bseg where bseg.billId=:oldBillId ");
							oldBsegQuery.bindId("oldBillId", oldBill_Id);
							List<BillSegment> oldBsegList = (List<BillSegment>) oldBsegQuery
									.list();
							// Each old segment still pending cancel has its cancellation undone;
							// segments in any other status are left as they are.
							for (BillSegment oldBseg : oldBsegList) {
								if (oldBseg.getBillSegmentStatus()
										.isPendingCancel()) {
									oldBseg.undoCancel();
									// deleting the correction notes bill
									Query<Bill> billQuery = createQuery(" from Bill bill where bill.id=:billId ");
									// The delete runs inside the loop, once per pending-cancel
									// segment, so it is never issued when the old bill has no
									// pending-cancel segment.
									billQuery.bindId("billId", newBill_Id);
									// delete returns the number of rows removed, which is logged
									// with the bill id.
									int noOfBillDeleted = billQuery.delete();
									logger.info(noOfBillDeleted
											+ " Bill deleted with bill id "
											+ newBill_Id);
								}
							}
						} else {
							return;
						}
						// Persists the undo-cancel and delete steps; it is reached only when the
						// new bill has at least one segment.
						saveChanges();
					} else {
						return;
					}
				} else {
					return;
				}
			} else {
				return;
			}
		} else {
			return;
		}

	}
}
