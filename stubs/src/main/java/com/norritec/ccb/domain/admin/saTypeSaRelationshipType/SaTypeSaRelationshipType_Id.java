/*
 * Stand-in for the host framework: key of an SA relationship type valid for an SA type:
 * CIS_DIVISION, SA_TYPE_CD, SA_REL_TYPE_CD.
 */
package com.norritec.ccb.domain.admin.saTypeSaRelationshipType;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;

public class SaTypeSaRelationshipType_Id extends EntityCompositeId<SaTypeSaRelationshipType> {

	private static final long serialVersionUID = 1L;

	public static final SaTypeSaRelationshipType_Id NULL = new SaTypeSaRelationshipType_Id(ServiceAgreementType_Id.NULL, ServiceAgreementRelationshipType_Id.NULL);

	private final ServiceAgreementType_Id serviceAgreementTypeId;
	private final ServiceAgreementRelationshipType_Id saRelationshipTypeId;

	public SaTypeSaRelationshipType_Id(ServiceAgreementType_Id serviceAgreementTypeId, ServiceAgreementRelationshipType_Id saRelationshipTypeId) {
		this.serviceAgreementTypeId = serviceAgreementTypeId;
		this.saRelationshipTypeId = saRelationshipTypeId;
	}

	public SaTypeSaRelationshipType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.serviceAgreementTypeId = new ServiceAgreementType_Id(valuePairs);
		this.saRelationshipTypeId = new ServiceAgreementRelationshipType_Id(valuePairs);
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
		return map;
	}

	public ServiceAgreementType_Id getServiceAgreementTypeId() {
		return serviceAgreementTypeId;
	}

	public ServiceAgreementRelationshipType_Id getSaRelationshipTypeId() {
		return saRelationshipTypeId;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "serviceAgreementType", "saRelationshipType" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<SaTypeSaRelationshipType> getEntityInterface() {
		return SaTypeSaRelationshipType.class;
	}
}
