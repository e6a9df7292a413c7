/*
 * Stand-in for the host framework: BillSegmentItemData, a holder of values handed between the code and the
 * host (made by BillSegmentItemData.Factory.newInstance() or new BillSegmentItemData_Impl()).
 */
package com.norritec.ccb.domain.billing.data;

public interface BillSegmentItemData {



	public static class Factory {

		public static BillSegmentItemData newInstance() {
			return new BillSegmentItemData_Impl();
		}
	}
}
