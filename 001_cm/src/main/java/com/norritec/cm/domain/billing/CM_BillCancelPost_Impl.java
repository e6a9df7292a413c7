/*
 * Bill segment freeze-or-cancel check that adds errors unless the bill belongs to the current
 * month and matches the account's most recent bill date. invoke reads the bill's BILLTYPE
 * characteristic and its bill date through SQL. PROV bills skip both checks. Otherwise the bill
 * date is compared first with the system year and month, then with the latest creation date of any
 * bill on the account, and each mismatch adds its own error. setBillSegment must be called before
 * invoke, since every step starts from the stored segment.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billSegment.CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.cm.domain.MessageRepository;

public class CM_BillCancelPost_Impl extends CM_BillCancelPost_Gen
		implements CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot {
	private BillSegment billSegment;
	private String accountId;
	/**
	 * Filled during invoke from the bill entity's date as text; the year, month and day are cut
	 * from it at fixed character positions.
	 */
	public String billDate;
	String offCycle = "";
	/**
	 * Latest bill creation date on the account, as yyyy-mm-dd text produced by the SQL to_char.
	 */
	String detail = "";
	/**
	 * Bill date from ci_bill as yyyy-mm-dd text; invoke runs the checks only when notNull accepts
	 * it.
	 */
	String detail1 = "";
	String billID ="";

	public CM_BillCancelPost_Impl() {
		super();
	}

	@Override
	public void setAccountingDate(Date arg0) {

	}

	@Override
	public void setBillSegment(BillSegment arg0) {
		this.billSegment = arg0;

	}

	@Override
	public void invoke() {
		
		// Trimmed because the ID is placed between quotes in the SQL text of both bill queries
		// below.
		this.billID = this.billSegment.getBillId().getIdValue().trim();
		String charVal="";

		PreparedStatement charValStatement = null;
		charValStatement = this.createPreparedStatement(new StringBuilder(
				"select char_val from ci_bill_char where char_type_cd='BILLTYPE' and bill_id='")
						.append(this.billID).append("'").toString());
		// Only the first row is read; with no BILLTYPE characteristic, charVal stays empty, which
		// is not PROV, so the checks still run.
		SQLResultRow charValRow = charValStatement.firstRow();
		if (notNull(charValRow)) {
			charVal = charValRow.getString("CHAR_VAL").trim();
		}
		
		PreparedStatement billDateStatement = null;
		billDateStatement = this.createPreparedStatement(new StringBuilder(
				"select to_char(b.bill_dt,'yyyy-mm-dd') BILL_DT from ci_bill b where b.bill_id='")
						.append(this.billID).append("'").toString());
		SQLResultRow billDateRow = billDateStatement.firstRow();
		if (notNull(billDateRow)) {
			detail1 = billDateRow.getString("BILL_DT");
		}

		// PROV is matched ignoring case, so prov or Prov bills also skip both checks.
		if (notNull(detail1) && !charVal.equalsIgnoreCase("PROV")) {

			// The date compared is taken from the bill entity, not from detail1, and is parsed
			// assuming yyyy-mm-dd: substring(0,4) gives the year, (5,7) the month and (8,10) the
			// day.
			this.billDate = this.billSegment.getBillId().getEntity().getBillDate().toString();
			int billDateYear = Integer.parseInt(billDate.substring(0, 4));
			int billDateMon = Integer.parseInt(billDate.substring(5, 7));
			int billDateDay = Integer.parseInt(billDate.substring(8, 10));
			int month=this.getSystemDateTime().getDate().getMonth();
			int year=this.getSystemDateTime().getDate().getYear();
			int day =this.getSystemDateTime().getDate().getDay();
			// The error is added when either the year or the month differs from the system
			// date.
			if ((billDateYear!=year) || (month!=billDateMon)) {
				this.addError(MessageRepository.wrongMonth());
			}
			this.accountId = this.billSegment.getBillId().getEntity().getAccount().getId().getIdValue();
			PreparedStatement latestBillStatement = null;
			// to_char keeps only the date part of the newest cre_dttm, so the check below works
			// per day and compares this bill's bill date, not its own creation time, with that
			// day.
			latestBillStatement = this.createPreparedStatement(new StringBuilder(
					"select to_char(MAX(a.cre_dttm),'yyyy-mm-dd') CRE_DTTM from ci_bill a where a.acct_id='")
							.append(this.accountId).append("'").toString());
			SQLResultRow latestBillRow = latestBillStatement.firstRow();
			if (notNull(latestBillRow)) {
				detail = latestBillRow.getString("CRE_DTTM");
			}

			// detail keeps its earlier text when no row comes back; the parse expects the same
			// yyyy-mm-dd layout as the bill date.
			int billDateYearLatest = Integer.parseInt(detail.substring(0, 4));
			int billDateMonLatest = Integer.parseInt(detail.substring(5, 7));
			int billDateDayLatest = Integer.parseInt(detail.substring(8, 10));
			// The error is raised when the year, month or day differs from the latest
			// creation date.
			if ((billDateYear!=billDateYearLatest) || (billDateMon!=billDateMonLatest) || (billDateDay!=billDateDayLatest)) {
				this.addError(MessageRepository.notLatestBill());
			}
		}

	}

}
