/*
 * Moves a bill revision's rebate detail to flag R when the revision's status is 50 and the revised
 * bill's due date is after the revision's approval date. updateStatus loads the bill revision by
 * id and reads its revised bill id, status and approval date. It then loads that bill for its due
 * date, queries rebate details for the bill with pay status flag I, and rewrites the first match's
 * flag through its DTO.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevision_Id;
import com.norritec.cm.domain.payment.rebatedtl.Rebatedtl;
import com.norritec.cm.domain.payment.rebatedtl.Rebatedtl_DTO;
import com.norritec.cm.domain.payment.rebatedtl.Rebatedtl_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmBillRevisionRebateStatusUpdate_Impl extends GenericBusinessComponent implements CmBillRevisionRebateStatusUpdate {
	
private static final Logger logger = LoggerFactory.getLogger(CmBillRevisionRebateStatusUpdate_Impl.class);
	
	public void updateStatus(String billrevisionid) {
		
		BillRevision_Id billrevisionId = new BillRevision_Id(billrevisionid);
		BillRevision billRevision = billrevisionId.getEntity();

		String billId = billRevision.getRevisedBillId().trim();
		String brstatus = billRevision.getBrStatus().value().trim();
		Date apprvdate = billRevision.getApprovedDateTime().getDate();
		Bill_Id bill_id = new Bill_Id(billId);
		Bill bill = bill_id.getEntity();
		Date duedate = bill.getDueDate();
		
		
		// Both conditions must hold: the trimmed status is compared ignoring case, and isAfter is
		// strict, so a due date equal to the approval date leaves the rebate untouched.
		if(brstatus.equalsIgnoreCase("50")&& duedate.isAfter(apprvdate)){
				

		Query<Rebatedtl> rebateQuery = createQuery("from Rebatedtl reb where reb.billId=:billid and reb.payStatusFlag='I'");
			
			rebateQuery.bindId("billid", (StringId) bill_id);

			// Only the first matching row is changed; any further I-flagged rebates for the same
			// bill keep their flag.
			Rebatedtl rebate_dtl = rebateQuery.firstRow();
		
		  // firstRow yields nothing when the bill has no I-flagged rebate, and the bill id check
		  // repeats the query's own filter, ignoring case.
		  if(notNull(rebate_dtl)&& rebate_dtl.getBillId().equalsIgnoreCase(billId)){
			  
			Rebatedtl_Id rebid = rebate_dtl.getId();
			Rebatedtl rebate =  rebid.getEntity();
			Rebatedtl_DTO rebatedto =	rebate.getDTO();
			rebatedto.setPayStatusFlag("R");
			rebate.setDTO(rebatedto);
		
		logger.info("The staus is updated to R in CM_PAY_REBATE_DTL table *************");
		}
		}

	}
}
