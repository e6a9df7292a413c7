/*
 * Stand-in for the host framework: the characteristics of a service agreement type (rows of
 * CI_SA_TYPE_CHAR with its key).
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface ServiceAgreementTypeCharacteristics extends SimpleEntityList<ServiceAgreementTypeCharacteristic> {

	public ServiceAgreementType getOwner();

	public ServiceAgreementTypeCharacteristic_DTO newChildDTO();

	/** Inserts the child of this service agreement type and characteristic type, sequence from the DTO values. */
	public default ServiceAgreementTypeCharacteristic add(ServiceAgreementTypeCharacteristic_DTO child, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		child.setId(new ServiceAgreementTypeCharacteristic_Id(getOwner().getId(), characteristicTypeId, sequence));
		ServiceAgreementTypeCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
