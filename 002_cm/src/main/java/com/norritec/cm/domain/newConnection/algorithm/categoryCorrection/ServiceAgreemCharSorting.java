package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;

import java.util.Comparator;

/**
 * This class is used for sorting SA characteristics by effective date in descending order.
 *
 */
class ServiceAgreemCharSorting implements Comparator {
	public int compare(Object o1, Object o2) {
		
		ServiceAgreementCharacteristic serChar  = (ServiceAgreementCharacteristic) o1;
		ServiceAgreementCharacteristic serChar1 = (ServiceAgreementCharacteristic) o2;
		
		Date date1 = serChar.getId().getEffectiveDate();
		Date date2 = serChar1.getId().getEffectiveDate();
        // The arguments are compared in reverse, so later effective dates sort first. Equal dates
        // compare as 0, and non-characteristic arguments fail the cast.
        return date2.compareTo(date1);
	}

}
