/*
 * Stand-in for the host framework: BillSegmentGeneratorData, a holder of values handed between the code and the
 * host (made by BillSegmentGeneratorData.Factory.newInstance() or new BillSegmentGeneratorData_Impl()).
 */
package com.norritec.ccb.domain.billing.billSegment;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface BillSegmentGeneratorData {

	public Date getAccountingDate();

	public void setAccountingDate(Date value);

	public Bool getIsRebill();

	public void setIsRebill(Bool value);

	public Account getAccount();

	public void setAccount(Account value);

	public Bill getBill();

	public void setBill(Bill value);

	public BillSegment getBillSegment();

	public void setBillSegment(BillSegment value);

	public BillSegment getCancelBillSegmentId();

	public void setCancelBillSegmentId(BillSegment value);

	public BillSegment getMasterBillSegment();

	public void setMasterBillSegment(BillSegment value);

	public ServiceAgreement getMasterServiceAgreement();

	public void setMasterServiceAgreement(ServiceAgreement value);

	public ServiceAgreement getServiceAgreement();

	public void setServiceAgreement(ServiceAgreement value);

	public static class Factory {

		public static BillSegmentGeneratorData newInstance() {
			return new BillSegmentGeneratorData_Impl();
		}
	}
}
