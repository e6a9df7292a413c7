package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 *
 * Generated base with the soft parameters of the post bill completion algorithm
 *
 */
public abstract class CmCustomerPostBilComlPrint_Gen
		extends
			AbstractAlgorithmComponent
		implements
			CmCustomerPostBilComlPrint {

	/** Softcoded parameters */
	/**
	 * Bill Basic Char Type
	 * 
	 * @return The CharacteristicType
	 */
	public final CharacteristicType getBilBasicCharType() {
		// Reads the characteristic type code from soft parameter 0 and reports an error if no such
		// characteristic type exists.
		String idValue = this.getSoftParameter(CmCustomerPostBilComlPrint_Gen.bilBasicCharType);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType BilBasicCharType = id.getEntity();
		validateSoftEntityExists("BilBasicCharType", CmCustomerPostBilComlPrint_Gen.bilBasicCharType,
				(EntityId) id, BilBasicCharType);
		return BilBasicCharType;
	} 

	/**
	 * Resolves each soft parameter once so bad configuration is reported early.
	 */
	protected final void validateParameterTypes() {
		getBilBasicCharType(); 
	}

	// Soft Parameter field references
	private final static int bilBasicCharType = 0; 
}
