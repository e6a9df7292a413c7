/*
 * Stand-in for the host framework: key of a service agreement characteristic: SA_ID, CHAR_TYPE_CD, EFFDT.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class ServiceAgreementCharacteristic_Id extends EntityCompositeId<ServiceAgreementCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final ServiceAgreementCharacteristic_Id NULL = new ServiceAgreementCharacteristic_Id(ServiceAgreement_Id.NULL, CharacteristicType_Id.NULL, (Date) null);

	private final ServiceAgreement_Id serviceAgreementId;
	private final CharacteristicType_Id characteristicTypeId;
	private final Date effectiveDate;

	public ServiceAgreementCharacteristic_Id(ServiceAgreement_Id serviceAgreementId, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		this.serviceAgreementId = serviceAgreementId;
		this.characteristicTypeId = characteristicTypeId;
		this.effectiveDate = effectiveDate;
	}

	public ServiceAgreementCharacteristic_Id(ServiceAgreement serviceAgreement, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		this(serviceAgreement == null ? null : serviceAgreement.getId(), characteristicTypeId, effectiveDate);
	}

	public ServiceAgreementCharacteristic_Id(ServiceAgreement_Id serviceAgreementId, CharacteristicType characteristicType, Date effectiveDate) {
		this(serviceAgreementId, characteristicType == null ? null : characteristicType.getId(), effectiveDate);
	}

	public ServiceAgreementCharacteristic_Id(ServiceAgreement serviceAgreement, CharacteristicType characteristicType, Date effectiveDate) {
		this(serviceAgreement == null ? null : serviceAgreement.getId(), characteristicType == null ? null : characteristicType.getId(), effectiveDate);
	}

	public ServiceAgreementCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.serviceAgreementId = new ServiceAgreement_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.effectiveDate = (Date) valuePairs.get("EFFDT");
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SA_ID", serviceAgreementId == null ? null : serviceAgreementId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("EFFDT", effectiveDate);
		return map;
	}

	public ServiceAgreement_Id getServiceAgreementId() {
		return serviceAgreementId;
	}

	public ServiceAgreement getServiceAgreement() {
		return serviceAgreementId == null ? null : serviceAgreementId.getEntity();
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "serviceAgreement", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "effectiveDate" };
	}

	public Class<ServiceAgreementCharacteristic> getEntityInterface() {
		return ServiceAgreementCharacteristic.class;
	}
}
