/*
 * Orders service agreement characteristics by effective date, newest first. Objects of any other
 * type cause a ClassCastException from the casts.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;

import java.util.Comparator;

class ServiceAgreemCharSorting implements Comparator{
	public int compare(Object arg0, Object arg1) {
		ServiceAgreementCharacteristic serChar = (ServiceAgreementCharacteristic)arg0;
        ServiceAgreementCharacteristic serChar1 = (ServiceAgreementCharacteristic)arg1;
        Date date1 = serChar.getId().getEffectiveDate();
        Date date2 = serChar1.getId().getEffectiveDate();
        // The arguments are reversed, so a later date sorts ahead of an earlier one.
        return date2.compareTo(date1);

	}
}
