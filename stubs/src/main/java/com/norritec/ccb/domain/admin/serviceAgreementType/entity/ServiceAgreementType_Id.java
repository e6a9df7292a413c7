/*
 * Stand-in for the host framework: key of a service agreement type: CIS_DIVISION, SA_TYPE_CD.
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;

public class ServiceAgreementType_Id extends EntityCompositeId<ServiceAgreementType> {

	private static final long serialVersionUID = 1L;

	public static final ServiceAgreementType_Id NULL = new ServiceAgreementType_Id(CisDivision_Id.NULL, (String) null);

	private final CisDivision_Id divisionId;
	private final String saType;

	public ServiceAgreementType_Id(CisDivision_Id divisionId, String saType) {
		this.divisionId = divisionId;
		this.saType = saType;
	}

	public ServiceAgreementType_Id(CisDivision division, String saType) {
		this(division == null ? null : division.getId(), saType);
	}

	public ServiceAgreementType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.divisionId = new CisDivision_Id(valuePairs);
		this.saType = valuePairs.get("SA_TYPE_CD") == null ? null : valuePairs.get("SA_TYPE_CD").toString();
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CIS_DIVISION", divisionId == null ? null : divisionId.getIdValue());
		map.put("SA_TYPE_CD", saType == null || saType.isEmpty() ? " " : saType);
		return map;
	}

	public CisDivision_Id getDivisionId() {
		return divisionId;
	}

	public CisDivision getDivision() {
		return divisionId == null ? null : divisionId.getEntity();
	}

	public String getSaType() {
		return saType;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "division" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "saType" };
	}

	public Class<ServiceAgreementType> getEntityInterface() {
		return ServiceAgreementType.class;
	}
}
