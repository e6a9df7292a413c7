package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This is a auto transtion algorithm and should be mapped with CASE Status spot.
 * @Paramters :- 1. Character Type for which check need to be done., 2. Current Status to be moved if Character value is "Y", 3. Next Status to be moved for any other Character value
 *
 */

public abstract class CmCharCheckAutoTrans_Gen extends AbstractAlgorithmComponent implements CmCharCheckAutoTrans {

	/**
	 * Parameter 0 is a characteristic type id. It must refer to an existing type, otherwise the
	 * error is reported against index 0.
	 */
	public final CharacteristicType getAugmentationRequired() {
		String idValue = this.getSoftParameter(CmCharCheckAutoTrans_Gen.Parameters.AUGMENTATION_REQUIRED);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);

		CharacteristicType augmentationRequired = (CharacteristicType) id.getEntity();
		this.validateSoftEntityExists("augmentationRequired", 0,
				(EntityId) id, augmentationRequired);
		return augmentationRequired;
	}

	/**
	 * Parameters 1 and 2 are required. A missing one is reported with its name and index.
	 */
	public final String getCurrentState() {
		String result = getSoftParameter(CmCharCheckAutoTrans_Gen.Parameters.CURRENT_STATE);
		if (result == null) {
			this.reportRequiredParameter("currentState", 1);
		}
		return result;
	}

	public final String getNextState() {
		String result = getSoftParameter(CmCharCheckAutoTrans_Gen.Parameters.NEXT_STATE);
		if (result == null) {
			this.reportRequiredParameter("nextState", 2);
		}
		return result;
	}

	/**
	 * Reads every parameter, so that missing or unknown values are reported when the algorithm is
	 * validated.
	 */
	protected final void validateParameterTypes() {
		getAugmentationRequired();
		getCurrentState();
		getNextState();
	}

	
	/**
	 * Soft parameter indexes. They match the indexes used in the validation reports.
	 */
	public static class Parameters {

		public static final int AUGMENTATION_REQUIRED = 0;

		public static final int CURRENT_STATE = 1;

		public static final int NEXT_STATE = 2;

	}

}
