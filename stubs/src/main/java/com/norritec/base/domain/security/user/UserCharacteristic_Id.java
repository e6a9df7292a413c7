/*
 * Stand-in for the host framework: key of an user characteristic: USER_ID, CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.base.domain.security.user;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class UserCharacteristic_Id extends EntityCompositeId<UserCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final UserCharacteristic_Id NULL = new UserCharacteristic_Id(User_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final User_Id userId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public UserCharacteristic_Id(User_Id userId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.userId = userId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public UserCharacteristic_Id(User user, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this(user == null ? null : user.getId(), characteristicTypeId, sequence);
	}

	public UserCharacteristic_Id(User_Id userId, CharacteristicType characteristicType, BigInteger sequence) {
		this(userId, characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public UserCharacteristic_Id(User user, CharacteristicType characteristicType, BigInteger sequence) {
		this(user == null ? null : user.getId(), characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public UserCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.userId = new User_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("USER_ID", userId == null ? null : userId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public User_Id getUserId() {
		return userId;
	}

	public User getUser() {
		return userId == null ? null : userId.getEntity();
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "user", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<UserCharacteristic> getEntityInterface() {
		return UserCharacteristic.class;
	}
}
