/*
 * Stand-in for the host framework: key of a service agreement type sp type: CIS_DIVISION, SA_TYPE_CD, SP_TYPE_CD.
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;

public class ServiceAgreementTypeSpType_Id extends EntityCompositeId<ServiceAgreementTypeSpType> {

	private static final long serialVersionUID = 1L;

	public static final ServiceAgreementTypeSpType_Id NULL = new ServiceAgreementTypeSpType_Id(ServiceAgreementType_Id.NULL, ServicePointType_Id.NULL);

	private final ServiceAgreementType_Id serviceAgreementTypeId;
	private final ServicePointType_Id spTypeId;

	public ServiceAgreementTypeSpType_Id(ServiceAgreementType_Id serviceAgreementTypeId, ServicePointType_Id spTypeId) {
		this.serviceAgreementTypeId = serviceAgreementTypeId;
		this.spTypeId = spTypeId;
	}

	public ServiceAgreementTypeSpType_Id(ServiceAgreementType serviceAgreementType, ServicePointType_Id spTypeId) {
		this(serviceAgreementType == null ? null : serviceAgreementType.getId(), spTypeId);
	}

	public ServiceAgreementTypeSpType_Id(ServiceAgreementType_Id serviceAgreementTypeId, ServicePointType spType) {
		this(serviceAgreementTypeId, spType == null ? null : spType.getId());
	}

	public ServiceAgreementTypeSpType_Id(ServiceAgreementType serviceAgreementType, ServicePointType spType) {
		this(serviceAgreementType == null ? null : serviceAgreementType.getId(), spType == null ? null : spType.getId());
	}

	public ServiceAgreementTypeSpType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.serviceAgreementTypeId = new ServiceAgreementType_Id(valuePairs);
		this.spTypeId = new ServicePointType_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (serviceAgreementTypeId != null) {
			map.putAll(serviceAgreementTypeId.toMap());
		} else {
			map.put("CIS_DIVISION", null);
			map.put("SA_TYPE_CD", null);
		}
		map.put("SP_TYPE_CD", spTypeId == null ? null : spTypeId.getIdValue());
		return map;
	}

	public ServiceAgreementType_Id getServiceAgreementTypeId() {
		return serviceAgreementTypeId;
	}

	public ServiceAgreementType getServiceAgreementType() {
		return serviceAgreementTypeId == null ? null : serviceAgreementTypeId.getEntity();
	}

	public ServicePointType_Id getSpTypeId() {
		return spTypeId;
	}

	public ServicePointType getSpType() {
		return spTypeId == null ? null : spTypeId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "serviceAgreementType", "spType" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<ServiceAgreementTypeSpType> getEntityInterface() {
		return ServiceAgreementTypeSpType.class;
	}
}
