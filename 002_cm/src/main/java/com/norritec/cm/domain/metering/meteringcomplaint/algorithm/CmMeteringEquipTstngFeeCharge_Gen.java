package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Transfers high tension/extra high tension (HT/EHT), LT/CT SIN and HTCT SIN charge code values from case
 * characteristics to premise characteristics.
 */
public abstract class CmMeteringEquipTstngFeeCharge_Gen extends AbstractAlgorithmComponent implements CmMeteringEquipTstngFeeCharge {
	/**
	 * High tension charges in premise characteristic.
	 */
	public final CharacteristicType getHT_EHT() {
		// The parameter is optional. An unset value returns null here, so callers must check for
		// null before using the result.
		String idValue = (String) getSoftParameter(SoftParameter.HT_EHT);

		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();
		// A set id is checked against an existing characteristic type before it is returned. Only
		// an unset parameter gives null.
		validateSoftEntityExists("HT_EHT", SoftParameter.HT_EHT, id, entity);

		return entity;
	}

	/**
	 * Low tension(LT)/ Current Transformer(CT) charges in premise characteristics.
	 */
	public final CharacteristicType getLTCT_SIN() {
		String idValue = (String) getSoftParameter(SoftParameter.LTCT_SIN);

		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("LTCT_SIN", SoftParameter.LTCT_SIN, id, entity);

		return entity;
	}

	/**
	 * High Tension/Current Transformer(HTCT) SIN in Premise Characteristics.
	 */
	public final CharacteristicType getHTCT_SIN() {
		String idValue = (String) getSoftParameter(SoftParameter.HTCT_SIN);

		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("HTCT_SIN", SoftParameter.HTCT_SIN, id, entity);

		return entity;
	}

	/**
	 * Resolves all three parameters so each configured id gets checked. Unset parameters pass
	 * because their getters return null before validation.
	 */
	protected final void validateParameterTypes() {
		getHT_EHT();
		getLTCT_SIN();
		getHTCT_SIN();
	}

	/**
	 * Positions passed to getSoftParameter. Each getter's index must stay paired with the label it
	 * passes to validateSoftEntityExists.
	 */
	protected static interface SoftParameter {
		public static final int HT_EHT = 0;
		public static final int LTCT_SIN = 1;
		public static final int HTCT_SIN = 2;
	}
}
