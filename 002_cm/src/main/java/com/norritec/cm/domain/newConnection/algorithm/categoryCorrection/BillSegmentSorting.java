/*
 * Orders bill segments by start date, latest first; as a raw Comparator it casts both arguments,
 * so anything other than a BillSegment throws ClassCastException.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;

import java.util.Comparator;

/**
 * 
 * This Class is used for sorting bill segments
 *
 */
class BillSegmentSorting implements Comparator{

	@Override
	public int compare(Object arg0, Object arg1) {
		BillSegment billSegment1 = null;
		BillSegment billSegment2 = null;
		
		billSegment1 = (BillSegment) arg0;
		billSegment2 = (BillSegment) arg1;
		
		// Comparing the second date against the first reverses the natural order, so the later
		// start date sorts ahead.
		return billSegment2.getStartDate().compareTo(billSegment1.getStartDate());
	}

}
