/*
 * Stand-in for the host framework: the values of a field activity type characteristic type, kept by property name.
 */
package com.norritec.ccb.domain.admin.fieldActivityType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FieldActivityTypeCharacteristicType_DTO extends AbstractDataTransferObject<FieldActivityTypeCharacteristicType> {

	public FieldActivityTypeCharacteristicType_Id getId() {
		return (FieldActivityTypeCharacteristicType_Id) getAbstractId();
	}
}
