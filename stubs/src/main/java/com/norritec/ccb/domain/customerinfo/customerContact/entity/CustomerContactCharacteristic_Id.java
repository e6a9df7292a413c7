/*
 * Stand-in for the host framework: key of a customer contact characteristic: CHAR_TYPE_CD, CC_ID.
 */
package com.norritec.ccb.domain.customerinfo.customerContact.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class CustomerContactCharacteristic_Id extends EntityCompositeId<CustomerContactCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final CustomerContactCharacteristic_Id NULL = new CustomerContactCharacteristic_Id(CharacteristicType_Id.NULL, CustomerContact_Id.NULL);

	private final CharacteristicType_Id characteristicTypeId;
	private final CustomerContact_Id customerContactId;

	public CustomerContactCharacteristic_Id(CharacteristicType_Id characteristicTypeId, CustomerContact_Id customerContactId) {
		this.characteristicTypeId = characteristicTypeId;
		this.customerContactId = customerContactId;
	}

	public CustomerContactCharacteristic_Id(CharacteristicType characteristicType, CustomerContact_Id customerContactId) {
		this(characteristicType == null ? null : characteristicType.getId(), customerContactId);
	}

	public CustomerContactCharacteristic_Id(CharacteristicType_Id characteristicTypeId, CustomerContact customerContact) {
		this(characteristicTypeId, customerContact == null ? null : customerContact.getId());
	}

	public CustomerContactCharacteristic_Id(CharacteristicType characteristicType, CustomerContact customerContact) {
		this(characteristicType == null ? null : characteristicType.getId(), customerContact == null ? null : customerContact.getId());
	}

	public CustomerContactCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.customerContactId = new CustomerContact_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("CC_ID", customerContactId == null ? null : customerContactId.getIdValue());
		return map;
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public CustomerContact_Id getCustomerContactId() {
		return customerContactId;
	}

	public CustomerContact getCustomerContact() {
		return customerContactId == null ? null : customerContactId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "characteristicType", "customerContact" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<CustomerContactCharacteristic> getEntityInterface() {
		return CustomerContactCharacteristic.class;
	}
}
