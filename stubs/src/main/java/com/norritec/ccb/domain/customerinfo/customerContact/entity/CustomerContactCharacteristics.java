/*
 * Stand-in for the host framework: the characteristics of a customer contact (rows of CI_CC_CHAR
 * with its key).
 */
package com.norritec.ccb.domain.customerinfo.customerContact.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface CustomerContactCharacteristics extends SimpleEntityList<CustomerContactCharacteristic> {

	public CustomerContact getOwner();

	public CustomerContactCharacteristic_DTO newChildDTO();

	/** Inserts the child of this customer contact and characteristic type from the DTO values. */
	public default CustomerContactCharacteristic add(CustomerContactCharacteristic_DTO child, CharacteristicType_Id characteristicTypeId) {
		child.setId(new CustomerContactCharacteristic_Id(characteristicTypeId, getOwner().getId()));
		CustomerContactCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
