/*
 * Stand-in for the host framework: the plain holder behind BillData.
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;

public class BillData_Impl implements BillData {

	private Bill_DTO billDTO;

	public Bill_DTO getBillDTO() {
		return billDTO;
	}

	public void setBillDTO(Bill_DTO value) {
		this.billDTO = value;
	}
}
