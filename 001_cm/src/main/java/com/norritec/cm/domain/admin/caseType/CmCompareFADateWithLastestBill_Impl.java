/*
 * Checks, on leaving a status, that the account's latest electric bill segment is a closing
 * segment ending on the meter read date stored on the case. invoke lists bill segments with bill
 * status C, a blank cancel reason and a blank off-cycle generator, and keeps the first one of
 * service type E. getCaseCharData then copies the value of the characteristic chosen by the
 * MeterReadDateCharType parameter into faCompleteDate. If that value exists, it must parse as
 * yyyy-MM-dd and equal the segment's end date, and the segment must be flagged as closing. Each
 * failure adds the createClosingBill error.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.List;

/**
 * Exit status algorithm requiring a closing bill whose latest electric bill segment
 * ends on the FA meter read completed date held in the case characteristic.
 */
public class CmCompareFADateWithLastestBill_Impl extends CmCompareFADateWithLastestBill_Gen  implements ExitStatusAlgorithmSpot{
	ToDoCase toDoCase = null;
	/**
	 * Filled by getCaseCharData with the trimmed adhoc value and read by invoke.
	 */
	String faCompleteDate = null;
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase=paramToDoCase;
		
	}

	@Override
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {
		
		
	}
	BillSegment latestBillSeg = null;
	Date latestBillDate = null;
	
	@Override
	public void invoke() {
		
		Account_Id account_Id = toDoCase.getAccountId();
		Date faDate = null;
		Query<QueryResultRow> caseQuery = createQuery(
				" from BillSegment bseg , Bill bill where bseg.billId=bill.id and bseg.cancelReasonId=' '  and bill.account=:acctId and bill.offCycleBillGeneratorId=' ' and bill.billStatus='C' ");
		caseQuery.bindId("acctId", account_Id);
		caseQuery.addResult("endDate", "bseg.endDate");
		caseQuery.addResult("billSeg", "bseg");
		// newest end date first
		caseQuery.orderBy("endDate", -1);
		
		List<QueryResultRow> bsegIdResultRows = caseQuery.list();

		if (notNull(bsegIdResultRows)) {
			for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
				// Assigned for every row scanned. If no row is of type E, this field holds the
				// last segment seen, and latestBillDate is not assigned.
				latestBillSeg = (BillSegment) bsegIdResultRow.get("billSeg");
				ServiceAgreement sa = latestBillSeg.getServiceAgreement();
				ServiceAgreementType satype = sa.getServiceAgreementType();
				// Segments of other service types are skipped, so the first E segment in
				// newest-first order is kept.
				if (satype.getServiceType().getId().getIdValue().trim()
						.equals("E")) {
					latestBillDate = (Date) bsegIdResultRow.get("endDate");
					break;
				}
			}
		}
		
		getCaseCharData();
		
		
		
		// Without the characteristic, none of the date or closing checks run.
		if(notNull(faCompleteDate)){
			try {
				// A value in any other layout, for example one with slashes, adds the closing bill
				// error here.
				faDate = Date.fromString(faCompleteDate, new DateFormat("yyyy-MM-dd"));
			} catch (DateFormatParseException e) {
			
				e.printStackTrace();
				addError(MessageRepository.createClosingBill());
			}
			// Fails when no electric segment date was found or when that date differs from the
			// parsed meter read date.
			if (latestBillDate == null || !latestBillDate.equals(faDate)) {
				addError(MessageRepository.createClosingBill());
			
		}
			// Also requires the kept segment to be marked as a closing bill segment.
			if (latestBillSeg == null || latestBillSeg.getIsClosingBillSegment()!=Bool.TRUE) {
				addError(MessageRepository.createClosingBill());
			}
		}
	}
	/**
	 * Takes the adhoc value of the first case characteristic whose type id matches the parameter's
	 * type id, with both trimmed and case ignored. The parameter is resolved again for each
	 * characteristic checked.
	 */
	private void getCaseCharData() {
		for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
			
			if (caseChar.getId().getCharacteristicType().getId().getIdValue()
					.trim()
					.equalsIgnoreCase(getMeterReadDateCharType().getId().getIdValue().trim())) {
				faCompleteDate = caseChar.getAdhocCharacteristicValue().trim();
				break;
			}
		}

	}

}
