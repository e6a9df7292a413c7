package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm is used to fetch customer owned meter characteristic from premise and post the 
 * same on current case.
 */
public abstract class CmPostCharAtCase_Gen extends AbstractAlgorithmComponent implements CmPostCharAtCase {

	/**
	 * Customer owned meter characteristic type.
	 */
	public final CharacteristicType getConsumerOwnedMeterChar() {
		// Neither getter here has a null branch. The parameter value goes straight into the id, so
		// these getters never return null early as the optional ones do.
		String idValue = (String) getSoftParameter(SoftPrm.ConsumerOwnedMeterCharType);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("ConsumerOwnedMeterChar", SoftPrm.ConsumerOwnedMeterCharType, id, entity);

		return entity;
	}

	/**
	 * Old meter characteristic type on Current case.
	 */
	public final CharacteristicType getOldMeterChar() {
		String idValue = (String) getSoftParameter(SoftPrm.OldMeterCharType);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("OldMeterChar", SoftPrm.OldMeterCharType, id, entity);

		return entity;
	}

	/**
	 * Resolves and validates both characteristic types together.
	 */
	protected final void validateParameterTypes() {
		getConsumerOwnedMeterChar();
		getOldMeterChar();
	}

	protected static interface SoftPrm {
		public static final int ConsumerOwnedMeterCharType = 0;
		public static final int OldMeterCharType = 1;
	}
}
