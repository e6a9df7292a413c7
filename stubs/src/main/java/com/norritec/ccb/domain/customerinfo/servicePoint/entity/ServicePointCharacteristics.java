/*
 * Stand-in for the host framework: the characteristics of a service point (rows of CI_SP_CHAR with
 * its key).
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface ServicePointCharacteristics extends SimpleEntityList<ServicePointCharacteristic> {

	public ServicePoint getOwner();

	public ServicePointCharacteristic_DTO newChildDTO();

	/** Inserts the child of this service point and characteristic type, effective date from the DTO values. */
	public default ServicePointCharacteristic add(ServicePointCharacteristic_DTO child, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		child.setId(new ServicePointCharacteristic_Id(getOwner().getId(), characteristicTypeId, effectiveDate));
		ServicePointCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
