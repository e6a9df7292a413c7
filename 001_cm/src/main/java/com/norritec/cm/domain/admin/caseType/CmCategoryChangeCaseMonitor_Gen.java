package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated parameter accessors. The _Impl subclass compares the four flag parameters to YES,
 * ignoring case and surrounding spaces.
 */
public abstract class CmCategoryChangeCaseMonitor_Gen extends
	AbstractAlgorithmComponent implements CmCategoryChangeCaseMonitor {

	/**
	 * Constructor
	 */
	public CmCategoryChangeCaseMonitor_Gen() {
		// Nothing to do
	}

	/**
	 * Parameter: Meter Replacement Char Type. Parameter Type: Soft
	 * 
	 */
	public final CharacteristicType getMeterReplacementCharType() {
		CharacteristicType result;
		String value = getSoftParameter(0);

		// This parameter is optional, so a missing value returns null without validation. invoke
		// reads it only when both meter flags are YES.
		if (value == null) {
			// This is an optional parameter and wasn't set, so return null
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(value);
		// This looks a little strange. We are getting an entity
		// based on an id, then we are passing the entity into
		// the method so that the routine can check to see if the
		// id weve supplied is valid. The entity and id are passed
		// in for parameters reporting. It's ok for the entity
		// to be null.
		result = (CharacteristicType) id.getEntity();

		// Could be NULL entity if its not known at this time
		validateSoftEntityExists("MeterReplacementCharType", 0, (EntityId) id, result);
		return result;
	}

	/**
	 * Parameter: Meter Monitoring. Parameter Type: Soft
	 * 
	 */
	public final String getMeterMonitorYesOrNO() {
		// Positions 1 to 4 hold YES/NO flags. They are returned as stored and may be null.
		String result = getSoftParameter(1);
		return result;
	}

	/**
	 * Parameter: Meter Replacement. Parameter Type: Soft
	 * 
	 */
	public final String getMeterReplacementYesOrNO() {
		String result = getSoftParameter(2);
		return result;
	}

	/**
	 * Parameter: Processing Fee. Parameter Type: Soft
	 * 
	 */
	public final String getProcessingFeeYesOrNo() {
		String result = getSoftParameter(3);
		return result;
	}

	/**
	 * Parameter: Estimation Fee. Parameter Type: Soft
	 * 
	 */
	public final String getEstimationFeeYesOrNO() {
		String result = getSoftParameter(4);
		return result;
	}

	/**
	 * Validate Parameters
	 */
	protected final void validateParameterTypes() {
		// Only the characteristic type parameter gets an existence check. The flag getters only
		// read their values.
		getMeterReplacementCharType();

		getMeterMonitorYesOrNO();

		getMeterReplacementYesOrNO();

		getProcessingFeeYesOrNo();

		getEstimationFeeYesOrNO();

	}

}
