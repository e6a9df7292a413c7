/*
 * Comparator for PersonCharacteristic objects, keyed on the effective date held in each id. Both
 * arguments must be PersonCharacteristic, or the cast throws ClassCastException.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;

import java.util.Comparator;

class PersonCharSorting  implements Comparator {
	// Orders person characteristics by effective date, latest first
	public int compare(Object o1, Object o2) {
		PersonCharacteristic person1 = (PersonCharacteristic)o1;
		PersonCharacteristic person2 = (PersonCharacteristic)o2;
		Date pk1 = person1.getId().getEffectiveDate();
		Date pk2 = person2.getId().getEffectiveDate();
		// Swapping the operands reverses natural date order, so compare(earlier, later) is
		// positive and the later one sorts ahead; equal dates give 0.
		return pk2.compareTo(pk1);
	}
}
