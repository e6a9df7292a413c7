/*
 * Entity-side identifier for the annual minimum charge: a string id on column AMC_ID, sized 10,
 * named "cmAnnualMinCharge", and persisted through StringIdType.
 */
package com.norritec.cm.domain.billing.amc.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmAnnualMinCharge_Id extends StringId<CmAnnualMinCharge> {

	/**
	 * Returned by fieldSize. It matches CmAnnualMinCharge_POJO_Id.FIELD_SIZE, so the entity and
	 * POJO ids agree on width.
	 */
	public static final int FIELD_SIZE = 10;
	public static final CmAnnualMinCharge_Id NULL = new CmAnnualMinCharge_Id("");

	public CmAnnualMinCharge_Id(String amcId) {
		super(amcId);
	}

	@SuppressWarnings("rawtypes")
	public CmAnnualMinCharge_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "AMC_ID";
	}

	@Override
	public String getEntityName() {
		return "cmAnnualMinCharge";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	@SuppressWarnings("rawtypes")
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	public Class<CmAnnualMinCharge> getEntityInterface() {
		return CmAnnualMinCharge.class;
	}
}
