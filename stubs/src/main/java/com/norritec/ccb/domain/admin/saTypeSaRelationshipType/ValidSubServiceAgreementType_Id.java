/*
 * Stand-in for the host framework: key of a valid sub service agreement type: the sub SA type (CIS_DIVISION,
 * SUBSA_SA_TYPE_CD), SA_REL_TYPE_CD, SPR_CD; the main SA type (SA_TYPE_CD) is in its valid service provider.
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

	/** From a row: the key's SA type is the sub SA's type (SUBSA_SA_TYPE_CD) of the division. */
	public ValidSubServiceAgreementType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subServiceAgreementType = new LinkedHashMap<String, Object>(valuePairs);
		if (valuePairs.containsKey("SUBSA_SA_TYPE_CD")) {
			subServiceAgreementType.put("SA_TYPE_CD", valuePairs.get("SUBSA_SA_TYPE_CD"));
		}
		this.serviceAgreementTypeId = new ServiceAgreementType_Id(subServiceAgreementType);
		this.saRelationshipTypeId = new ServiceAgreementRelationshipType_Id(valuePairs);
		this.serviceProviderId = new ServiceProvider_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subServiceAgreementType = serviceAgreementTypeId == null ? null : serviceAgreementTypeId.toMap();
		map.put("CIS_DIVISION", subServiceAgreementType == null ? null : subServiceAgreementType.get("CIS_DIVISION"));
		map.put("SUBSA_SA_TYPE_CD", subServiceAgreementType == null ? null : subServiceAgreementType.get("SA_TYPE_CD"));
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
