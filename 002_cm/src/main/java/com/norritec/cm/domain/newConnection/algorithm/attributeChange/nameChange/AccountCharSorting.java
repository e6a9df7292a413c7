/*
 * Sorts account characteristics by the effective date held in each one's id, newest first.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;

import java.util.Comparator;

/**
 * Orders account characteristics by effective date, latest first.
 */

class AccountCharSorting implements Comparator {

	@Override
    
	public int compare(Object arg0, Object arg1) {
		
		// Both arguments must be AccountCharacteristic; any other object makes this cast throw
		// ClassCastException.
		AccountCharacteristic acctChar = (AccountCharacteristic) arg0;
		AccountCharacteristic acctChar1 = (AccountCharacteristic) arg1;
        Date date1 = acctChar.getId().getEffectiveDate();
        Date date2 = acctChar1.getId().getEffectiveDate();

       // Comparing the second date to the first reverses the natural order: if arg0 is earlier
       // than arg1 the result is positive, so arg0 is placed after arg1.
       return date2.compareTo(date1);
        
	}
	
}
