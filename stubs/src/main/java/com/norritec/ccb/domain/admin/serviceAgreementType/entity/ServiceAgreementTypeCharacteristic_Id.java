/*
 * Stand-in for the host framework: key of a service agreement type characteristic: CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class ServiceAgreementTypeCharacteristic_Id extends EntityCompositeId<ServiceAgreementTypeCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final ServiceAgreementTypeCharacteristic_Id NULL = new ServiceAgreementTypeCharacteristic_Id(ServiceAgreementType_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final ServiceAgreementType_Id serviceAgreementTypeId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public ServiceAgreementTypeCharacteristic_Id(ServiceAgreementType_Id serviceAgreementTypeId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.serviceAgreementTypeId = serviceAgreementTypeId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public ServiceAgreementTypeCharacteristic_Id(ServiceAgreementType serviceAgreementType, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this(serviceAgreementType == null ? null : serviceAgreementType.getId(), characteristicTypeId, sequence);
	}

	public ServiceAgreementTypeCharacteristic_Id(ServiceAgreementType_Id serviceAgreementTypeId, CharacteristicType characteristicType, BigInteger sequence) {
		this(serviceAgreementTypeId, characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public ServiceAgreementTypeCharacteristic_Id(ServiceAgreementType serviceAgreementType, CharacteristicType characteristicType, BigInteger sequence) {
		this(serviceAgreementType == null ? null : serviceAgreementType.getId(), characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public ServiceAgreementTypeCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.serviceAgreementTypeId = new ServiceAgreementType_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (serviceAgreementTypeId != null) {
			map.putAll(serviceAgreementTypeId.toMap());
		} else {
			map.put("CIS_DIVISION", null);
			map.put("SA_TYPE_CD", null);
		}
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public ServiceAgreementType_Id getServiceAgreementTypeId() {
		return serviceAgreementTypeId;
	}

	public ServiceAgreementType getServiceAgreementType() {
		return serviceAgreementTypeId == null ? null : serviceAgreementTypeId.getEntity();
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
		return new String[] { "serviceAgreementType", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<ServiceAgreementTypeCharacteristic> getEntityInterface() {
		return ServiceAgreementTypeCharacteristic.class;
	}
}
