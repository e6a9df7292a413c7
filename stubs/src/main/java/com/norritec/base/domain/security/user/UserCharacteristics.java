/*
 * Stand-in for the host framework: the characteristics of an user (rows of SC_USER_CHAR with its
 * key).
 */
package com.norritec.base.domain.security.user;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface UserCharacteristics extends SimpleEntityList<UserCharacteristic> {

	public User getOwner();

	public UserCharacteristic_DTO newChildDTO();

	/** Inserts the child of this user and characteristic type, sequence from the DTO values. */
	public default UserCharacteristic add(UserCharacteristic_DTO child, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		child.setId(new UserCharacteristic_Id(getOwner().getId(), characteristicTypeId, sequence));
		UserCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
