/*
 * Sorts bill segments by start date with the latest first, by comparing the second argument's
 * start date against the first's.
 */
package com.norritec.cm.domain.billing;

import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;

import java.util.Comparator;

class BSegSort implements Comparator {
	public int compare(Object o1, Object o2) {
		BillSegment bp1 = null;
		BillSegment bp2 = null;
		bp1 = (BillSegment) o1;
		bp2 = (BillSegment) o2;
		
		return bp2.getStartDate().compareTo(bp1.getStartDate());
	}
}
