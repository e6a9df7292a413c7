/*
 * Stand-in for the host framework: the characteristics of a service agreement (rows of CI_SA_CHAR
 * with its key).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface ServiceAgreementCharacteristics extends SimpleEntityList<ServiceAgreementCharacteristic> {

	public ServiceAgreement getOwner();

	public ServiceAgreementCharacteristic_DTO newChildDTO();

	/** Inserts the child of this service agreement and characteristic type, effective date from the DTO values. */
	public default ServiceAgreementCharacteristic add(ServiceAgreementCharacteristic_DTO child, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		child.setId(new ServiceAgreementCharacteristic_Id(getOwner().getId(), characteristicTypeId, effectiveDate));
		ServiceAgreementCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
