/*
 * After a bill is completed, copies a bill revision's due date onto the bill when the bill has a
 * credit-note-from bill id set. It finds the BillRevision whose revisionBillId equals the bill's
 * id and takes its bill due date. That date becomes the bill's due date, and the day after it
 * becomes the late payment charge date.
 */
package com.norritec.cm.domain.billRevision.billSegment;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmBillRevisionPaymentDueDateAlgComp_Impl
		extends
			CmBillRevisionPaymentDueDateAlgComp_Gen
		implements
			CustomerClassPostBillCompletionAlgorithmSpot {

	Bill bill;
	Bill_Id bill_Id;
	Date billDueDate;
	Date date;
	private static final Logger logger = LoggerFactory.getLogger(CmBillRevisionPaymentDueDateAlgComp_Impl.class);

	@Override
	public void setBill(Bill bill) {

		this.bill = bill;
	}

	@Override
	public void invoke() {

		bill_Id = this.bill.getId();
		// Only bills with both an id and a credit-note-from bill id are handled; any other bill is
		// left unchanged.
		if (notNull(bill_Id) && notNull(this.bill.getCrNoteFromBillId())) {

			Query<BillRevision> billRevQuery = createQuery
					(" from BillRevision billRev where billRev.revisionBillId=:billId ");

			billRevQuery.bindStringProperty("billId",
					BillRevision.properties.revisionBillId, bill_Id
							.getIdValue().trim());
			// Only the first matching revision is used if several share the same revision bill id.
			BillRevision billRevision = billRevQuery.firstRow();
			if (notNull(billRevision)) {
				billDueDate = billRevision.getBillDueDate();
			}

			if (notNull(billDueDate)) {
				// the replacement bill takes over the revision's due date
				Bill_DTO bill_DTO = bill_Id.getEntity().getDTO();

				bill_DTO.setDueDate(billDueDate);
				// The late payment charge date is one day after the due date; for a revision due
				// date of the 10th the charge date becomes the 11th.
				bill_DTO.setLatePaymentChargeDate(billDueDate.addDays(1));
				// Writing the DTO back through the entity is what stores the new dates; changing
				// bill_DTO alone would not update the bill.
				this.bill.setDTO(bill_DTO);

			}

		}

	}

}
