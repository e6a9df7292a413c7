/*
 * Stand-in for the host framework: BillData, a holder of values handed between the code and the
 * host (made by BillData.Factory.newInstance() or new BillData_Impl()).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;

public interface BillData {

	public Bill_DTO getBillDTO();

	public void setBillDTO(Bill_DTO value);

	public static class Factory {

		public static BillData newInstance() {
			return new BillData_Impl();
		}
	}
}
