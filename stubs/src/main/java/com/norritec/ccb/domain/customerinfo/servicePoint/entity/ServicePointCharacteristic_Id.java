/*
 * Stand-in for the host framework: key of a service point characteristic: SP_ID, CHAR_TYPE_CD, EFFDT.
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class ServicePointCharacteristic_Id extends EntityCompositeId<ServicePointCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final ServicePointCharacteristic_Id NULL = new ServicePointCharacteristic_Id(ServicePoint_Id.NULL, CharacteristicType_Id.NULL, (Date) null);

	private final ServicePoint_Id servicePointId;
	private final CharacteristicType_Id characteristicTypeId;
	private final Date effectiveDate;

	public ServicePointCharacteristic_Id(ServicePoint_Id servicePointId, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		this.servicePointId = servicePointId;
		this.characteristicTypeId = characteristicTypeId;
		this.effectiveDate = effectiveDate;
	}

	public ServicePointCharacteristic_Id(ServicePoint servicePoint, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		this(servicePoint == null ? null : servicePoint.getId(), characteristicTypeId, effectiveDate);
	}

	public ServicePointCharacteristic_Id(ServicePoint_Id servicePointId, CharacteristicType characteristicType, Date effectiveDate) {
		this(servicePointId, characteristicType == null ? null : characteristicType.getId(), effectiveDate);
	}

	public ServicePointCharacteristic_Id(ServicePoint servicePoint, CharacteristicType characteristicType, Date effectiveDate) {
		this(servicePoint == null ? null : servicePoint.getId(), characteristicType == null ? null : characteristicType.getId(), effectiveDate);
	}

	public ServicePointCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.servicePointId = new ServicePoint_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.effectiveDate = (Date) valuePairs.get("EFFDT");
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SP_ID", servicePointId == null ? null : servicePointId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("EFFDT", effectiveDate);
		return map;
	}

	public ServicePoint_Id getServicePointId() {
		return servicePointId;
	}

	public ServicePoint getServicePoint() {
		return servicePointId == null ? null : servicePointId.getEntity();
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
		return new String[] { "servicePoint", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "effectiveDate" };
	}

	public Class<ServicePointCharacteristic> getEntityInterface() {
		return ServicePointCharacteristic.class;
	}
}
