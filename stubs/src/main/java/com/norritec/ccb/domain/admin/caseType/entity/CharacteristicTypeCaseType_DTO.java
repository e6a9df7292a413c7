/*
 * Stand-in for the host framework: the values of a characteristic type case type, kept by property name.
 */
package com.norritec.ccb.domain.admin.caseType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CharacteristicTypeCaseType_DTO extends AbstractDataTransferObject<CharacteristicTypeCaseType> {

	public CharacteristicTypeCaseType_Id getId() {
		return (CharacteristicTypeCaseType_Id) getAbstractId();
	}
}
