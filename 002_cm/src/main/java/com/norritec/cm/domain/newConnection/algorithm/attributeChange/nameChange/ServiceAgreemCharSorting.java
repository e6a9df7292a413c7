package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;

import java.util.Comparator;

/**
 * Class to sort the Service Agreement characteristic based on effective date (latest first)
 *
 */

class ServiceAgreemCharSorting implements Comparator {

	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object arg1, Object arg2) {
		// Both arguments must be ServiceAgreementCharacteristic, or the cast throws
		// ClassCastException.
		ServiceAgreementCharacteristic serChar = (ServiceAgreementCharacteristic)arg1;
		ServiceAgreementCharacteristic serChar1 = (ServiceAgreementCharacteristic)arg2;
		Date date1 = serChar.getId().getEffectiveDate();
		Date date2 = serChar1.getId().getEffectiveDate();
		// Arguments are compared in reverse (second against first), so later effective dates sort
		// first. Swapping them would give earliest-first order.
		return (date2.compareTo(date1));
	}

}
