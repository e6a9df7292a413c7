/*
 * Base class that reads the algorithm's four configured soft parameters by position, and each of
 * them is required. Positions 0 and 1 name adjustment types and position 2 names a service type;
 * each is turned into an id, looked up and checked to exist, while position 3 is returned as raw
 * text. validateParameterTypes calls all four getters, so a missing or unknown value is reported
 * when the parameters are validated, not first during invoke. Subclasses supply invoke and the
 * rest of the contract.
 */
package com.norritec.cm.domain;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;

public abstract class CMBillComRnd_Gen extends AbstractAlgorithmComponent implements CMBillComRnd {

	public CMBillComRnd_Gen() {
		super();
	}

	@Override
	protected final void validateParameterTypes() {
		getAdjTypeCodeforRoundingUp();
		getAdjTypeCodeforRoundingDown();
		getUtilityServiceType();
		getUtilitySAStatusFlag();
	}

	/**
	 * Returns the value of the configurable algorithm parameter AdjTypeCodeforRoundingUp (parameter 0).
	 */
	public final AdjustmentType getAdjTypeCodeforRoundingUp() {
		String value = getSoftParameter(0);

		if (value == null) {
			// The id construction below is reached with a null value only if this report call
			// returns.
			reportRequiredParameter("AdjTypeCodeforRoundingUp", 0);
		}

		AdjustmentType_Id id = new AdjustmentType_Id(value);
		AdjustmentType adjTypeCodeforRoundingUp = id.getEntity();
		// Fails when no entity exists for the id and ties the error to the parameter's name and
		// position.
		validateSoftEntityExists("AdjTypeCodeforRoundingUp", 0, id, adjTypeCodeforRoundingUp);
		return adjTypeCodeforRoundingUp;
	}

	/**
	 * Returns the value of the configurable algorithm parameter AdjTypeCodeforRoundingDown (parameter 1).
	 */
	public final AdjustmentType getAdjTypeCodeforRoundingDown() {
		String value = getSoftParameter(1);

		if (value == null) {
			reportRequiredParameter("AdjTypeCodeforRoundingDown", 1);
		}

		AdjustmentType_Id id = new AdjustmentType_Id(value);
		AdjustmentType adjTypeCodeforRoundingDown = id.getEntity();
		validateSoftEntityExists("AdjTypeCodeforRoundingDown", 1, id, adjTypeCodeforRoundingDown);
		return adjTypeCodeforRoundingDown;
	}

	/**
	 * Returns the value of the configurable algorithm parameter UtilityServiceType (parameter 2).
	 */
	public final ServiceType getUtilityServiceType() {
		String value = getSoftParameter(2);

		if (value == null) {
			reportRequiredParameter("UtilityServiceType", 2);
		}

		ServiceType_Id id = new ServiceType_Id(value);
		ServiceType utilityServiceType = id.getEntity();
		validateSoftEntityExists("UtilityServiceType", 2, id, utilityServiceType);
		return utilityServiceType;
	}

	/**
	 * Returns the value of the configurable algorithm parameter UtilitySAStatusFlag (parameter 3).
	 */
	public final String getUtilitySAStatusFlag() {
		String value = getSoftParameter(3);

		if (value == null) {
			reportRequiredParameter("UtilitySAStatusFlag", 3);
		}
		// Unlike positions 0 to 2, this value is not resolved to an entity, so any non-null text
		// is accepted.
		return value;
	}

	/**
	 * The value passed in is ignored.
	 */
	public void setAllowBillReopen(Bool allowBillReopen) {

	}
	
}
