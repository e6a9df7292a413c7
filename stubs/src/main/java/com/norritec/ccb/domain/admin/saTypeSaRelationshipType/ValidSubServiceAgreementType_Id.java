/*
 * Stand-in for the host framework: key of a valid sub service agreement type: CIS_DIVISION, SA_TYPE_CD, SA_REL_TYPE_CD, SPR_CD.
 */
package com.norritec.ccb.domain.admin.saTypeSaRelationshipType;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider_Id;

public class ValidSubServiceAgreementType_Id extends EntityCompositeId<ValidSubServiceAgreementType> {

	private static final long serialVersionUID = 1L;

	public static final ValidSubServiceAgreementType_Id NULL = new ValidSubServiceAgreementType_Id(ServiceAgreementType_Id.NULL, ServiceAgreementRelationshipType_Id.NULL, ServiceProvider_Id.NULL);

	private final ServiceAgreementType_Id serviceAgreementTypeId;
	private final ServiceAgreementRelationshipType_Id saRelationshipTypeId;
	private final ServiceProvider_Id serviceProviderId;

	public ValidSubServiceAgreementType_Id(ServiceAgreementType_Id serviceAgreementTypeId, ServiceAgreementRelationshipType_Id saRelationshipTypeId, ServiceProvider_Id serviceProviderId) {
		this.serviceAgreementTypeId = serviceAgreementTypeId;
		this.saRelationshipTypeId = saRelationshipTypeId;
		this.serviceProviderId = serviceProviderId;
	}

	public ValidSubServiceAgreementType_Id(ServiceAgreementType serviceAgreementType, ServiceAgreementRelationshipType_Id saRelationshipTypeId, ServiceProvider_Id serviceProviderId) {
		this(serviceAgreementType == null ? null : serviceAgreementType.getId(), saRelationshipTypeId, serviceProviderId);
	}

	public ValidSubServiceAgreementType_Id(ServiceAgreementType_Id serviceAgreementTypeId, ServiceAgreementRelationshipType saRelationshipType, ServiceProvider_Id serviceProviderId) {
		this(serviceAgreementTypeId, saRelationshipType == null ? null : saRelationshipType.getId(), serviceProviderId);
	}

	public ValidSubServiceAgreementType_Id(ServiceAgreementType serviceAgreementType, ServiceAgreementRelationshipType saRelationshipType, ServiceProvider_Id serviceProviderId) {
		this(serviceAgreementType == null ? null : serviceAgreementType.getId(), saRelationshipType == null ? null : saRelationshipType.getId(), serviceProviderId);
	}

	public ValidSubServiceAgreementType_Id(ServiceAgreementType_Id serviceAgreementTypeId, ServiceAgreementRelationshipType_Id saRelationshipTypeId, ServiceProvider serviceProvider) {
		this(serviceAgreementTypeId, saRelationshipTypeId, serviceProvider == null ? null : serviceProvider.getId());
	}

	public ValidSubServiceAgreementType_Id(ServiceAgreementType serviceAgreementType, ServiceAgreementRelationshipType_Id saRelationshipTypeId, ServiceProvider serviceProvider) {
		this(serviceAgreementType == null ? null : serviceAgreementType.getId(), saRelationshipTypeId, serviceProvider == null ? null : serviceProvider.getId());
	}

	public ValidSubServiceAgreementType_Id(ServiceAgreementType_Id serviceAgreementTypeId, ServiceAgreementRelationshipType saRelationshipType, ServiceProvider serviceProvider) {
		this(serviceAgreementTypeId, saRelationshipType == null ? null : saRelationshipType.getId(), serviceProvider == null ? null : serviceProvider.getId());
	}

	public ValidSubServiceAgreementType_Id(ServiceAgreementType serviceAgreementType, ServiceAgreementRelationshipType saRelationshipType, ServiceProvider serviceProvider) {
		this(serviceAgreementType == null ? null : serviceAgreementType.getId(), saRelationshipType == null ? null : saRelationshipType.getId(), serviceProvider == null ? null : serviceProvider.getId());
	}

	public ValidSubServiceAgreementType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.serviceAgreementTypeId = new ServiceAgreementType_Id(valuePairs);
		this.saRelationshipTypeId = new ServiceAgreementRelationshipType_Id(valuePairs);
		this.serviceProviderId = new ServiceProvider_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (serviceAgreementTypeId != null) {
			map.putAll(serviceAgreementTypeId.toMap());
		} else {
			map.put("CIS_DIVISION", null);
			map.put("SA_TYPE_CD", null);
		}
		map.put("SA_REL_TYPE_CD", saRelationshipTypeId == null ? null : saRelationshipTypeId.getIdValue());
		map.put("SPR_CD", serviceProviderId == null ? null : serviceProviderId.getIdValue());
		return map;
	}

	public ServiceAgreementType_Id getServiceAgreementTypeId() {
		return serviceAgreementTypeId;
	}

	public ServiceAgreementType getServiceAgreementType() {
		return serviceAgreementTypeId == null ? null : serviceAgreementTypeId.getEntity();
	}

	public ServiceAgreementRelationshipType_Id getSaRelationshipTypeId() {
		return saRelationshipTypeId;
	}

	public ServiceAgreementRelationshipType getSaRelationshipType() {
		return saRelationshipTypeId == null ? null : saRelationshipTypeId.getEntity();
	}

	public ServiceProvider_Id getServiceProviderId() {
		return serviceProviderId;
	}

	public ServiceProvider getServiceProvider() {
		return serviceProviderId == null ? null : serviceProviderId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "serviceAgreementType", "saRelationshipType", "serviceProvider" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<ValidSubServiceAgreementType> getEntityInterface() {
		return ValidSubServiceAgreementType.class;
	}
}
