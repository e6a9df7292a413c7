/*
 * Comparator that casts both arguments to DateTime and delegates to DateTime.compareTo; any other
 * argument type throws ClassCastException.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.common;

import com.norritec.base.api.datatypes.DateTime;

import java.util.Comparator;

//Orders DateTime values chronologically

class CustomSorting implements Comparator {

	public int compare(Object obj1, Object obj2) {
		DateTime date1 = (DateTime) obj1;
		DateTime date2 = (DateTime) obj2;
		return date1.compareTo(date2);
	}

}
