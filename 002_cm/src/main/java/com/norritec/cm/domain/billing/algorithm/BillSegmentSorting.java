package com.norritec.cm.domain.billing.algorithm;

import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;

import java.util.Comparator;

/**
 * Raw Comparator: both arguments must be BillSegment instances, or the cast throws
 * ClassCastException.
 */
class BillSegmentSorting implements Comparator {
/*
	 * @param object0 First BillSegment.
	 * 
	 * @param object1 Second BillSegment.
	 * 
	 * @return 1 if second Bill Segment is greater. 0 if both are equal. -1 if
	 * first Bill Segment is greater.
	 */

// Sorts by start date descending so the latest bill segment comes first
	public int compare(Object object0, Object object1) {

		BillSegment billSegment0 = null;
		BillSegment billSegment1 = null;

		billSegment0 = (BillSegment) object0;
		billSegment1 = (BillSegment) object1;
	
		// The arguments are swapped in compareTo to give descending order.
		return (int) billSegment1.getStartDate().compareTo(billSegment0.getStartDate());
	}
}
