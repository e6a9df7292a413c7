/*
 * POJO-side id for the same AMC_ID column, with the same size of 10 and the same entity name.
 * getSimpleIdClassName links it to CmAnnualMinCharge_Id.
 */
package com.norritec.cm.domain.billing.amc.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmAnnualMinCharge_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 10;

	public CmAnnualMinCharge_POJO_Id(String amcId) {
		super(amcId);
	}

	@Override
	public String getFieldName() {
		return "AMC_ID";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	public String getEntityName() {
		return "cmAnnualMinCharge";
	}

	@Override
	public String getSimpleIdClassName() {
		return "CmAnnualMinCharge_Id";
	}
}
