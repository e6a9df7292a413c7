/*
 * Sets display flags for the bill named in the BILL_ID header, using the newest bill revision of
 * the bill's account. read loads the bill and its account and gets that revision from
 * getLatestBrForAccountForCurrMonth. It then branches on whether the bill is the revision's
 * revised bill or its revision bill, and on the revision's numeric status. The flags live in
 * fields that start at their declared defaults and change only in the branches that apply. read
 * writes all three flags as trimmed strings into the returned DataElement.
 */
package com.norritec.cm.domain.billRevision.billSegment;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevisionMeterRead;
import com.norritec.cm.domain.billRevision.BillRevision_Id;
import com.norritec.shared.common.ApplicationError;

public class CmBillRevisionBillSegmentBusinessService extends
		CmBillRevisionBillSegmentBusinessService_Gen {

	DataElement dataElement;
	Bill_Id bill_Id;
	Bill bill;
	Account account;
	ServiceAgreement serviceAgreement;
	Date saBsEndDate;
	Date billBsEndDate;
	/**
	 * Defaults that read returns whenever no branch assigns a flag: RETURN_STATUS FALSE,
	 * RETURN_FZ_BTN TRUE and RETURN_CR_NOTE FALSE. read never assigns the credit note flag.
	 */
	Bool returnStatus= Bool.FALSE;
	Bool returnCrNoteStatus = Bool.FALSE;
	/* This status determines whether to show the button or not. */
	Bool returnFzBtnStatus = Bool.TRUE;
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		dataElement=new DataElement();
		// If the header id matches no bill, every branch below is skipped and only the defaults
		// are returned.
		bill_Id = new Bill_Id(getInputHeader().get(STRUCTURE.HEADER.BILL_ID));
		if (notNull(bill_Id.getEntity())) {
			bill = bill_Id.getEntity();
			account=bill.getAccount();
			// Null when the account has no revision or its newest one is not from the current
			// month, and then the flags keep their defaults.
			BillRevision latestBR=getLatestBrForAccountForCurrMonth(account);
			if(!isNull(latestBR)){
				// The status lookup's id value is trimmed and parsed as an int, so " 50" becomes
				// 50. A value that is not an integer makes the Integer constructor throw
				// NumberFormatException.
				int status = new Integer(latestBR.getBrStatus().getLookupValue().fetchIdFieldValue().trim()).intValue();
				System.out.println("BR Status is:" + status);
				if (!isNull(latestBR)) {
					// Ids are compared after trimming, ignoring case. The revised-bill test runs
					// first, so a bill matching both ids takes only this branch.
					if(latestBR.getRevisedBillId().trim().equalsIgnoreCase(bill.getId().getIdValue().trim())){
						switch (status) {
							// Only the first meter read is used, when the revision has one.
							case 10: {
								BillRevisionMeterRead mr = null;
								if (latestBR.getMeterReads().iterator().hasNext())
									mr = latestBR.getMeterReads().iterator().next();
								String meterReadId = isNull(mr) ? null : mr.getMeterReadId();
								
								String arrAdj = latestBR.getArrearAdj_Id();
								String miscAdj = latestBR.getMiscAdj_Id();
								String lpscAdj = latestBR.getLpscAdj_Id();
									
									// RETURN_STATUS becomes TRUE as soon as any one of the four
									// ids is non-blank. For example, no meter read and only a misc
									// adjustment id gives TRUE, while four blank ids give FALSE.
									if (isBlankOrNull(meterReadId) && isBlankOrNull(arrAdj) && isBlankOrNull(miscAdj) && isBlankOrNull(lpscAdj)) {
										returnStatus = Bool.FALSE;
									} else {
										returnStatus = Bool.TRUE;
									}
								returnFzBtnStatus=Bool.FALSE;
								break;
							}
							case 20: {
								//This status is related to discarded cases.
								returnStatus = Bool.FALSE;
								returnFzBtnStatus=Bool.FALSE;
								break;
							}
							case 30: {
								//This status is related to Pending for Approval cases.
								returnStatus = Bool.FALSE;
								returnFzBtnStatus=Bool.FALSE;
								break;
							}
							case 40: {
								//This status is related to Failed cases.
								returnStatus = Bool.FALSE;
								returnFzBtnStatus=Bool.FALSE;
								break;
							}						
							case 50: {
								//This status is related to Approved cases
								returnStatus = Bool.FALSE;
								// Only this case sets the button flag to TRUE. The same status on
								// the revision-bill branch sets it to FALSE.
								returnFzBtnStatus=Bool.TRUE;
								break;
							}
							case 60: {
								//This status is related to completed cases
								returnStatus = Bool.FALSE;
								returnFzBtnStatus=Bool.FALSE;
								break;
							}
							// An unlisted status changes neither flag.
							default: {
								System.out.println("invalid status");
								break;
							}
							}
					}else if(latestBR.getRevisionBillId().trim().equalsIgnoreCase(bill.getId().getIdValue().trim())){
						// BR revision bill 
						switch (status) {
							// Same rules as the revised-bill branch, except that status 50 here
							// hides the button as well.
							case 10: {
								BillRevisionMeterRead mr = null;
								if (latestBR.getMeterReads().iterator().hasNext())
									mr = latestBR.getMeterReads().iterator().next();
								String meterReadId = isNull(mr) ? null : mr.getMeterReadId();
								
								String arrAdj = latestBR.getArrearAdj_Id();
								String miscAdj = latestBR.getMiscAdj_Id();
								String lpscAdj = latestBR.getLpscAdj_Id();
									
									if (isBlankOrNull(meterReadId) && isBlankOrNull(arrAdj) && isBlankOrNull(miscAdj) && isBlankOrNull(lpscAdj)) {
										returnStatus = Bool.FALSE;
									} else {
										returnStatus = Bool.TRUE;
									}
								returnFzBtnStatus=Bool.FALSE;
								break;
							}
							case 20: {
								//This status is related to discarded cases.
								returnStatus = Bool.FALSE;
								returnFzBtnStatus=Bool.FALSE;
								break;
							}
							case 30: {
								//This status is related to Pending for Approval cases.
								returnStatus = Bool.FALSE;
								returnFzBtnStatus=Bool.FALSE;
								break;
							}
							case 40: {
								//This status is related to Failed cases.
								returnStatus = Bool.FALSE;
								returnFzBtnStatus=Bool.FALSE;
								break;
							}						
							case 50: {
								//This status is related to Approved cases
								returnStatus = Bool.FALSE;
								returnFzBtnStatus=Bool.FALSE;
								break;
							}
							case 60: {
								//This status is related to completed cases
								returnStatus = Bool.FALSE;
								returnFzBtnStatus=Bool.FALSE;
								break;
							}
							default: {
								System.out.println("invalid status");
								break;
							}
							}
					
					}else if(!isNull(bill.getCrNoteFromBillId())){
						returnStatus = Bool.FALSE;
						returnFzBtnStatus=Bool.FALSE;
					}
					else{
						System.out.println("in else");
					}
				}
			}
		}
		// Each Bool goes out through toString and trim, so the output fields hold strings.
		dataElement.put(STRUCTURE.RETURN_STATUS, returnStatus.toString().trim());
		dataElement.put(STRUCTURE.RETURN_FZ_BTN, returnFzBtnStatus.toString().trim());
		dataElement.put(STRUCTURE.RETURN_CR_NOTE, returnCrNoteStatus.toString().trim());
		return dataElement;
	}
	/**
	 * Checks only the single newest revision for the account: the query sorts by creation time,
	 * newest first, and reads the first row. That revision is returned only when its creation year
	 * and month equal the system date's. If the newest one is from an earlier month, the result is
	 * null.
	 */
	public BillRevision getLatestBrForAccountForCurrMonth(Account acc) {
		BillRevision latestBR = null;
		Query<QueryResultRow> billRevQuery = createQuery(" from BillRevision billRev "
				+ " where billRev.account=:accountId ");
		billRevQuery.bindEntity("accountId", acc);
		billRevQuery.addResult("billRevCreationDateTime","billRev.creDateTime");
		billRevQuery.addResult("BillRevisionId", "billRev.id");
		// -1 sorts descending, newest first
		billRevQuery.orderBy("billRevCreationDateTime", -1);
		if(notNull(billRevQuery.firstRow())){
		QueryResultRow resultRow = billRevQuery.firstRow();
		BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow.get("BillRevisionId");
		BillRevision billRevision = billRevision_Id.getEntity();
		// Year and month must both match, so a revision from March of last year does not count
		// when the system date is in March.
		if (billRevision.getCreDateTime().getYear() == getSystemDateTime()
				.getYear() && billRevision.getCreDateTime().getMonth() == getSystemDateTime()
						.getMonth())
			latestBR = billRevision;
		}
		return latestBR;
	}
}
