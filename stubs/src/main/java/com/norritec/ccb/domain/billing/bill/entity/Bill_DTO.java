/*
 * Stand-in for the host framework: the values of a bill (CI_BILL), kept by property name.
 */
package com.norritec.ccb.domain.billing.bill.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

public class Bill_DTO extends AbstractDataTransferObject<Bill> {

	public Bill_Id getId() {
		return (Bill_Id) getAbstractId();
	}

	public Account_Id getAccountId() {
		return (Account_Id) get("account");
	}

	public void setAccountId(Account_Id value) {
		set("account", value);
	}

	public Account fetchAccount() {
		Account_Id id = getAccountId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Date getBillDate() {
		return (Date) get("billDate");
	}

	public void setBillDate(Date value) {
		set("billDate", value);
	}

	public BillStatusLookup getBillStatus() {
		return (BillStatusLookup) get("billStatus");
	}

	public void setBillStatus(BillStatusLookup value) {
		set("billStatus", value);
	}

	public String getOffCycleBillGeneratorId() {
		return (String) get("offCycleBillGeneratorId");
	}

	public void setOffCycleBillGeneratorId(String value) {
		set("offCycleBillGeneratorId", value);
	}

	public Date getDueDate() {
		return (Date) get("dueDate");
	}

	public void setDueDate(Date value) {
		set("dueDate", value);
	}

	public Date getLatePaymentChargeDate() {
		return (Date) get("latePaymentChargeDate");
	}

	public void setLatePaymentChargeDate(Date value) {
		set("latePaymentChargeDate", value);
	}

	public Bool getIsLatePaymentCharge() {
		return (Bool) get("isLatePaymentCharge");
	}

	public void setIsLatePaymentCharge(Bool value) {
		set("isLatePaymentCharge", value);
	}

	public Bill_Id getCrNoteFromBillId() {
		return (Bill_Id) get("crNoteFromBillId");
	}

	public void setCrNoteFromBillId(Bill_Id value) {
		set("crNoteFromBillId", value);
	}

	public Bill fetchCrNoteFromBill() {
		Bill_Id id = getCrNoteFromBillId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DateTime getCompletedDatetime() {
		return (DateTime) get("completedDatetime");
	}

	public void setCompletedDatetime(DateTime value) {
		set("completedDatetime", value);
	}

	public DateTime getCreationDateTime() {
		return (DateTime) get("creationDateTime");
	}

	public void setCreationDateTime(DateTime value) {
		set("creationDateTime", value);
	}

	public BillCycleSchedule_Id getBillCycleScheduleId() {
		return (BillCycleSchedule_Id) get("billCycleScheduleId");
	}

	public void setBillCycleScheduleId(BillCycleSchedule_Id value) {
		set("billCycleScheduleId", value);
	}

	public BillCycleSchedule fetchBillCycleSchedule() {
		BillCycleSchedule_Id id = getBillCycleScheduleId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public String getDocumentId() {
		return (String) get("documentId");
	}

	public void setDocumentId(String value) {
		set("documentId", value);
	}
}
