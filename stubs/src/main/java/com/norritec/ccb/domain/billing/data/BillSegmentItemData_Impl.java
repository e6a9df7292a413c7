/*
 * Stand-in for the host framework: the plain holder behind BillSegmentItemData.
 */
package com.norritec.ccb.domain.billing.data;

public class BillSegmentItemData_Impl implements BillSegmentItemData {




}
