/*
 * Stand-in for the host framework: the characteristics of a premise (rows of CI_PREM_CHAR with its
 * key).
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface PremiseCharacteristics extends SimpleEntityList<PremiseCharacteristic> {

	public Premise getOwner();

	public PremiseCharacteristic_DTO newChildDTO();

	/** Inserts the child of this premise and characteristic type, effective date from the DTO values. */
	public default PremiseCharacteristic add(PremiseCharacteristic_DTO child, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		child.setId(new PremiseCharacteristic_Id(getOwner().getId(), characteristicTypeId, effectiveDate));
		PremiseCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
