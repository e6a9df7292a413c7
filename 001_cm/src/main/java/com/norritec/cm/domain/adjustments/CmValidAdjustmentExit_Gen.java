/*
 * Reads the five adjustment-type soft parameters at positions 0 to 4 and resolves each code into
 * an AdjustmentType entity, which callers use through getId. Only the first is required; the
 * others resolve to null when absent.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmValidAdjustmentExit_Gen extends AbstractAlgorithmComponent
	implements CmValidAdjustmentExit {

	public CmValidAdjustmentExit_Gen () {

	}

	public final AdjustmentType getADJ_TYPE1 () {
		String parmValue = getSoftParameter(0);
		// A missing required value is reported to the framework under its name and position.
		if(parmValue == null)
			reportRequiredParameter("ADJ_TYPE1", 0);
		AdjustmentType_Id id = new AdjustmentType_Id(parmValue);
		AdjustmentType ret = id.getEntity();
		// A code that names no existing adjustment type is reported against this parameter.
		validateSoftEntityExists("ADJ_TYPE1", 0, id, ret);
		return ret;
	}

	public final AdjustmentType getADJ_TYPE2 () {
		String parmValue = getSoftParameter(1);
		// An absent optional type returns null, so callers must check for null before calling
		// getId.
		if(parmValue == null)
			return null;
		AdjustmentType_Id id = new AdjustmentType_Id(parmValue);
		AdjustmentType ret = id.getEntity();
		validateSoftEntityExists("ADJ_TYPE2", 1, id, ret);
		return ret;
	}

	public final AdjustmentType getADJ_TYPE3 () {
		String parmValue = getSoftParameter(2);
		if(parmValue == null)
			return null;
		AdjustmentType_Id id = new AdjustmentType_Id(parmValue);
		AdjustmentType ret = id.getEntity();
		validateSoftEntityExists("ADJ_TYPE3", 2, id, ret);
		return ret;
	}

	public final AdjustmentType getADJ_TYPE4 () {
		String parmValue = getSoftParameter(3);
		if(parmValue == null)
			return null;
		AdjustmentType_Id id = new AdjustmentType_Id(parmValue);
		AdjustmentType ret = id.getEntity();
		validateSoftEntityExists("ADJ_TYPE4", 3, id, ret);
		return ret;
	}

	public final AdjustmentType getADJ_TYPE5 () {
		String parmValue = getSoftParameter(4);
		if(parmValue == null)
			return null;
		AdjustmentType_Id id = new AdjustmentType_Id(parmValue);
		AdjustmentType ret = id.getEntity();
		validateSoftEntityExists("ADJ_TYPE5", 4, id, ret);
		return ret;
	}

	/**
	 * Calling each getter here surfaces a missing first type or an unknown code during parameter
	 * validation, not only when invoke runs.
	 */
	protected final void validateParameterTypes() {
		getADJ_TYPE1();
		getADJ_TYPE2();
		getADJ_TYPE3();
		getADJ_TYPE4();
		getADJ_TYPE5();
	}

}
