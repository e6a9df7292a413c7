/*
 * Reads and checks the algorithm's soft parameters by position. Position 0 is a required
 * next-status string, position 1 is a required adjustment type, and positions 2 to 5 are optional
 * adjustment types. Each adjustment getter turns the stored text into an AdjustmentType_Id, loads
 * the entity, and passes both to validateSoftEntityExists with that parameter's label and
 * position. validateParameterTypes calls every getter in position order, from 0 to 5, so each
 * problem is reported against its own position. The class stays abstract and leaves the
 * CmValidAdjustmentAuto methods to a subclass.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmValidAdjustmentAuto_Gen extends AbstractAlgorithmComponent implements CmValidAdjustmentAuto{
	/**
	 * Required next status parameter.
	 */
	public final String getNextStatus() {
		String value = getSoftParameter(0);
		if (value == null) {
			reportRequiredParameter("nextStatus", 0);
		}
		return value;
	}
	
	/**
	 * Adjustment 1 (required)
	 */
	public final AdjustmentType getADJ_TYPE1() {
		final String searchId = getSoftParameter(1);
		if (searchId == null) {
			reportRequiredParameter("ADJ_TYPE1", 1);
		}
		AdjustmentType_Id id = new AdjustmentType_Id(searchId);
		AdjustmentType entity = id.getEntity();
		validateSoftEntityExists("ADJ_TYPE1", 1, id, entity);
		return entity;
	}
	/**
	 * Adjustment 2
	 */
	public final AdjustmentType getADJ_TYPE2() {
		final String searchId = getSoftParameter(2);
		if (searchId == null) {
			// An unset optional slot returns null without any lookup, so callers of positions 2 to
			// 5 must handle null.
			return null;
		}
		AdjustmentType_Id id = new AdjustmentType_Id(searchId);
		AdjustmentType entity = id.getEntity();
		validateSoftEntityExists("ADJ_TYPE2", 2, id, entity);
		return entity;
	}
	/**
	 * Adjustment 3
	 */
	public final AdjustmentType getADJ_TYPE3() {
		final String searchId = getSoftParameter(3);
		if (searchId == null) {
			return null;
		}
		AdjustmentType_Id id = new AdjustmentType_Id(searchId);
		AdjustmentType entity = id.getEntity();
		validateSoftEntityExists("ADJ_TYPE3", 3, id, entity);
		return entity;
	}
	/**
	 * Adjustment 4
	 */
	public final AdjustmentType getADJ_TYPE4() {
		final String searchId = getSoftParameter(4);
		if (searchId == null) {
			return null;
		}
		AdjustmentType_Id id = new AdjustmentType_Id(searchId);
		AdjustmentType entity = id.getEntity();
		validateSoftEntityExists("ADJ_TYPE4", 4, id, entity);
		return entity;
	}
	/**
	 * Adjustment 5
	 */
	public final AdjustmentType getADJ_TYPE5() {
		final String searchId = getSoftParameter(5);
		if (searchId == null) {
			return null;
		}
		AdjustmentType_Id id = new AdjustmentType_Id(searchId);
		AdjustmentType entity = id.getEntity();
		validateSoftEntityExists("ADJ_TYPE5", 5, id, entity);
		return entity;
	}
	/**
	 * Validate Parameter Types.
	 */
	protected final void validateParameterTypes() {
		// The results are discarded; these calls are made only for the reporting and existence
		// checks done inside each getter.
		getNextStatus();
		getADJ_TYPE1();
		getADJ_TYPE2();
		getADJ_TYPE3();
		getADJ_TYPE4();
		getADJ_TYPE5();
	}
}
