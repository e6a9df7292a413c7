/*
 * Stand-in for the host framework: key of an account characteristic: CHAR_TYPE_CD, ACCT_ID, EFFDT.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class AccountCharacteristic_Id extends EntityCompositeId<AccountCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final AccountCharacteristic_Id NULL = new AccountCharacteristic_Id(CharacteristicType_Id.NULL, Account_Id.NULL, (Date) null);

	private final CharacteristicType_Id characteristicTypeId;
	private final Account_Id accountId;
	private final Date effectiveDate;

	public AccountCharacteristic_Id(CharacteristicType_Id characteristicTypeId, Account_Id accountId, Date effectiveDate) {
		this.characteristicTypeId = characteristicTypeId;
		this.accountId = accountId;
		this.effectiveDate = effectiveDate;
	}

	public AccountCharacteristic_Id(CharacteristicType characteristicType, Account_Id accountId, Date effectiveDate) {
		this(characteristicType == null ? null : characteristicType.getId(), accountId, effectiveDate);
	}

	public AccountCharacteristic_Id(CharacteristicType_Id characteristicTypeId, Account account, Date effectiveDate) {
		this(characteristicTypeId, account == null ? null : account.getId(), effectiveDate);
	}

	public AccountCharacteristic_Id(CharacteristicType characteristicType, Account account, Date effectiveDate) {
		this(characteristicType == null ? null : characteristicType.getId(), account == null ? null : account.getId(), effectiveDate);
	}

	public AccountCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.accountId = new Account_Id(valuePairs);
		this.effectiveDate = (Date) valuePairs.get("EFFDT");
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("ACCT_ID", accountId == null ? null : accountId.getIdValue());
		map.put("EFFDT", effectiveDate);
		return map;
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public Account_Id getAccountId() {
		return accountId;
	}

	public Account getAccount() {
		return accountId == null ? null : accountId.getEntity();
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "characteristicType", "account" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "effectiveDate" };
	}

	public Class<AccountCharacteristic> getEntityInterface() {
		return AccountCharacteristic.class;
	}
}
