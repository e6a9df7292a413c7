/*
 * A query page service that takes a bill id from the input header and returns the id of the bill
 * whose crNoteFromBillId points to it, which is the link CMAddBillCharsBr_Impl sets. read rebuilds
 * rootElement on every call and fills one output field, CORRECTION_NOTE_BILL_ID.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CMCorrectionNote extends CMCorrectionNote_Gen {
	
	public static Logger logger = LoggerFactory.getLogger(CMCorrectionNote.class);
	
	/**
	 * These fields are reassigned on each read call; they hold per-request values in instance
	 * state.
	 */
	String billId = null;
	Bill_Id bill_Id = null;
	String corrNote = null;	
	DataElement rootElement;
	
	@Override
	 protected DataElement read(PageHeader header) throws ApplicationError {
		
		rootElement = new DataElement();
		
		billId = getInputHeader().get(CMCorrectionNote_Gen.STRUCTURE.HEADER.BILL_ID);
		Bill bill = new Bill_Id(billId).getEntity();
		
		Bill crBill = null;
		BillSegment bs = null;
		

		// firstRow returns a single bill, even if several bills reference the same previous bill.
		Query<Bill> billQuery = createQuery(" from Bill bill where bill.crNoteFromBillId=:crNoteForBillId ");
		billQuery.bindId("crNoteForBillId", new Bill_Id(billId));

			if (notNull(billQuery)) {
				crBill = billQuery.firstRow();
				if( crBill == null )
				{
					// An empty result is reported as correctionNoteNotFound through addError.
					addError(MessageRepository.correctionNoteNotFound());
				}
				corrNote = crBill.getId().getIdValue();
			}

			System.out.println(new StringBuilder("Correction Note Id::::::").append(corrNote).toString());
			// The result is sent back under the output field CORRECTION_NOTE_BILL_ID, which is
			// declared in CMCorrectionNote_Gen.
			rootElement.put(CMCorrectionNote_Gen.STRUCTURE.CORRECTION_NOTE_BILL_ID, corrNote);
	
		return rootElement;
		
	}
	
	
}
