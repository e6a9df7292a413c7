/*
 * Stand-in for the host framework: key of a collection class control: COLL_CL_CD, CIS_DIVISION.
 */
package com.norritec.ccb.domain.admin.collectionClassControl.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.collectionClass.entity.CollectionClass;
import com.norritec.ccb.domain.admin.collectionClass.entity.CollectionClass_Id;

public class CollectionClassControl_Id extends EntityCompositeId<CollectionClassControl> {

	private static final long serialVersionUID = 1L;

	public static final CollectionClassControl_Id NULL = new CollectionClassControl_Id(CollectionClass_Id.NULL, CisDivision_Id.NULL);

	private final CollectionClass_Id collectionClassId;
	private final CisDivision_Id divisionId;

	public CollectionClassControl_Id(CollectionClass_Id collectionClassId, CisDivision_Id divisionId) {
		this.collectionClassId = collectionClassId;
		this.divisionId = divisionId;
	}

	public CollectionClassControl_Id(CollectionClass collectionClass, CisDivision_Id divisionId) {
		this(collectionClass == null ? null : collectionClass.getId(), divisionId);
	}

	public CollectionClassControl_Id(CollectionClass_Id collectionClassId, CisDivision division) {
		this(collectionClassId, division == null ? null : division.getId());
	}

	public CollectionClassControl_Id(CollectionClass collectionClass, CisDivision division) {
		this(collectionClass == null ? null : collectionClass.getId(), division == null ? null : division.getId());
	}

	public CollectionClassControl_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.collectionClassId = new CollectionClass_Id(valuePairs);
		this.divisionId = new CisDivision_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("COLL_CL_CD", collectionClassId == null ? null : collectionClassId.getIdValue());
		map.put("CIS_DIVISION", divisionId == null ? null : divisionId.getIdValue());
		return map;
	}

	public CollectionClass_Id getCollectionClassId() {
		return collectionClassId;
	}

	public CollectionClass getCollectionClass() {
		return collectionClassId == null ? null : collectionClassId.getEntity();
	}

	public CisDivision_Id getDivisionId() {
		return divisionId;
	}

	public CisDivision getDivision() {
		return divisionId == null ? null : divisionId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "collectionClass", "division" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<CollectionClassControl> getEntityInterface() {
		return CollectionClassControl.class;
	}
}
