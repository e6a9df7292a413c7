/*
 * Stand-in for the host framework: the characteristics of an account (rows of CI_ACCT_CHAR with
 * its key).
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public interface AccountCharacteristics extends SimpleEntityList<AccountCharacteristic> {

	public Account getOwner();

	public AccountCharacteristic_DTO newChildDTO();

	/** Inserts the child of this account and characteristic type, effective date from the DTO values. */
	public default AccountCharacteristic add(AccountCharacteristic_DTO child, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		child.setId(new AccountCharacteristic_Id(characteristicTypeId, getOwner().getId(), effectiveDate));
		AccountCharacteristic added = child.newEntity();
		add(added);
		return added;
	}
}
