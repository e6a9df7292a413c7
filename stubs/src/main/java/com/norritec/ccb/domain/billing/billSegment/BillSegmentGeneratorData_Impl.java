/*
 * Stand-in for the host framework: the plain holder behind BillSegmentGeneratorData.
 */
package com.norritec.ccb.domain.billing.billSegment;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public class BillSegmentGeneratorData_Impl implements BillSegmentGeneratorData {

	private Date accountingDate;
	private Bool isRebill;
	private Account account;
	private Bill bill;
	private BillSegment billSegment;
	private BillSegment cancelBillSegmentId;
	private BillSegment masterBillSegment;
	private ServiceAgreement masterServiceAgreement;
	private ServiceAgreement serviceAgreement;

	public Date getAccountingDate() {
		return accountingDate;
	}

	public void setAccountingDate(Date value) {
		this.accountingDate = value;
	}

	public Bool getIsRebill() {
		return isRebill;
	}

	public void setIsRebill(Bool value) {
		this.isRebill = value;
	}

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account value) {
		this.account = value;
	}

	public Bill getBill() {
		return bill;
	}

	public void setBill(Bill value) {
		this.bill = value;
	}

	public BillSegment getBillSegment() {
		return billSegment;
	}

	public void setBillSegment(BillSegment value) {
		this.billSegment = value;
	}

	public BillSegment getCancelBillSegmentId() {
		return cancelBillSegmentId;
	}

	public void setCancelBillSegmentId(BillSegment value) {
		this.cancelBillSegmentId = value;
	}

	public BillSegment getMasterBillSegment() {
		return masterBillSegment;
	}

	public void setMasterBillSegment(BillSegment value) {
		this.masterBillSegment = value;
	}

	public ServiceAgreement getMasterServiceAgreement() {
		return masterServiceAgreement;
	}

	public void setMasterServiceAgreement(ServiceAgreement value) {
		this.masterServiceAgreement = value;
	}

	public ServiceAgreement getServiceAgreement() {
		return serviceAgreement;
	}

	public void setServiceAgreement(ServiceAgreement value) {
		this.serviceAgreement = value;
	}
}
