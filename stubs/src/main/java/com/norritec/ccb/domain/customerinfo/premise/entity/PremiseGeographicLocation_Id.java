/*
 * Stand-in for the host framework: key of a premise geographic location: PREM_ID, GEO_TYPE_CD.
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.geographicType.GeographicType;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;

public class PremiseGeographicLocation_Id extends EntityCompositeId<PremiseGeographicLocation> {

	private static final long serialVersionUID = 1L;

	public static final PremiseGeographicLocation_Id NULL = new PremiseGeographicLocation_Id(Premise_Id.NULL, GeographicType_Id.NULL);

	private final Premise_Id premiseId;
	private final GeographicType_Id geographicTypeId;

	public PremiseGeographicLocation_Id(Premise_Id premiseId, GeographicType_Id geographicTypeId) {
		this.premiseId = premiseId;
		this.geographicTypeId = geographicTypeId;
	}

	public PremiseGeographicLocation_Id(Premise premise, GeographicType_Id geographicTypeId) {
		this(premise == null ? null : premise.getId(), geographicTypeId);
	}

	public PremiseGeographicLocation_Id(Premise_Id premiseId, GeographicType geographicType) {
		this(premiseId, geographicType == null ? null : geographicType.getId());
	}

	public PremiseGeographicLocation_Id(Premise premise, GeographicType geographicType) {
		this(premise == null ? null : premise.getId(), geographicType == null ? null : geographicType.getId());
	}

	public PremiseGeographicLocation_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.premiseId = new Premise_Id(valuePairs);
		this.geographicTypeId = new GeographicType_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("PREM_ID", premiseId == null ? null : premiseId.getIdValue());
		map.put("GEO_TYPE_CD", geographicTypeId == null ? null : geographicTypeId.getIdValue());
		return map;
	}

	public Premise_Id getPremiseId() {
		return premiseId;
	}

	public Premise getPremise() {
		return premiseId == null ? null : premiseId.getEntity();
	}

	public GeographicType_Id getGeographicTypeId() {
		return geographicTypeId;
	}

	public GeographicType getGeographicType() {
		return geographicTypeId == null ? null : geographicTypeId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "premise", "geographicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<PremiseGeographicLocation> getEntityInterface() {
		return PremiseGeographicLocation.class;
	}
}
