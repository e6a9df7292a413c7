/*
 * Stand-in for the host framework: key of a valid service provider: CIS_DIVISION, SA_TYPE_CD,
 * SA_REL_TYPE_CD, SPR_CD.
 */
package com.norritec.ccb.domain.admin.saTypeSaRelationshipType;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider_Id;

public class ValidServiceProvider_Id extends EntityCompositeId<ValidServiceProvider> {

	private static final long serialVersionUID = 1L;

	public static final ValidServiceProvider_Id NULL = new ValidServiceProvider_Id(SaTypeSaRelationshipType_Id.NULL, ServiceProvider_Id.NULL);

	private final SaTypeSaRelationshipType_Id saTypeSaRelationshipTypeId;
	private final ServiceProvider_Id serviceProviderId;

	public ValidServiceProvider_Id(SaTypeSaRelationshipType_Id saTypeSaRelationshipTypeId, ServiceProvider_Id serviceProviderId) {
		this.saTypeSaRelationshipTypeId = saTypeSaRelationshipTypeId;
		this.serviceProviderId = serviceProviderId;
	}

	public ValidServiceProvider_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.saTypeSaRelationshipTypeId = new SaTypeSaRelationshipType_Id(valuePairs);
		this.serviceProviderId = new ServiceProvider_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.putAll((saTypeSaRelationshipTypeId == null ? SaTypeSaRelationshipType_Id.NULL : saTypeSaRelationshipTypeId).toMap());
		map.put("SPR_CD", serviceProviderId == null ? null : serviceProviderId.getIdValue());
		return map;
	}

	public SaTypeSaRelationshipType_Id getSaTypeSaRelationshipTypeId() {
		return saTypeSaRelationshipTypeId;
	}

	public ServiceProvider_Id getServiceProviderId() {
		return serviceProviderId;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "saTypeSaRelationshipType", "serviceProvider" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<ValidServiceProvider> getEntityInterface() {
		return ValidServiceProvider.class;
	}
}
