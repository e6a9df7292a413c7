package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * Soft parameter access for the effective date validation algorithm.
 */
public abstract class CmCACValidForCRTDCO_EffectiveDt_Gen extends
		AbstractAlgorithmComponent implements
		CmCACValidForCRTDCO_EffectiveDt {
	/**
	 * Soft Parameter Name: "charTypeCRTDCORsn", Sequence 0 - required. Reason Characteristic Type
	 */
	public final CharacteristicType getCharTypeCRTDCORsn(){
		// Sequence 0 holds the characteristic type code. The entity is looked up from it, and
		// validateSoftEntityExists reports the parameter when the code does not resolve.
		String id = getSoftParameter(0);

		EntityId charTypeCRTDCORsnEntityId = new CharacteristicType_Id(id);
		CharacteristicType charTypeCRTDCORsn = (CharacteristicType)charTypeCRTDCORsnEntityId.getEntity();
		validateSoftEntityExists("charTypeCRTDCORsn", 0,charTypeCRTDCORsnEntityId,charTypeCRTDCORsn);
		return charTypeCRTDCORsn;
	}

	/**
	 * Soft Parameter Name: "charValCRTDCORsn", Sequence 1 - required. Reason Characteristic Value
	 */
	public final String getCharValCRTDCORsn(){
		String charValCRTDCORsn = getSoftParameter(1);
		// A missing value is reported as a required parameter.
		if (charValCRTDCORsn == null) reportRequiredParameter("charValCRTDCORsn",1);
		return charValCRTDCORsn;
	}

	/**
	 * Soft Parameter Name: "charTypeCRTDCOEffDate", Sequence 2 - required. Effective Date Characteristic Type
	 */
	public final CharacteristicType getCharTypeCRTDCOEffDate(){
		String id = getSoftParameter(2);

		EntityId charTypeCRTDCOEffDateEntityId = new CharacteristicType_Id(id);
		CharacteristicType charTypeCRTDCOEffDate = (CharacteristicType)charTypeCRTDCOEffDateEntityId.getEntity();
		validateSoftEntityExists("charTypeCRTDCOEffDate", 2,charTypeCRTDCOEffDateEntityId,charTypeCRTDCOEffDate);
		return charTypeCRTDCOEffDate;
	}

	/**
	 * Soft Parameter Name: "numberOfDays", Sequence 3 - required. Number of Days
	 */
	public final BigInteger getNumberOfDays(){
		// Read as an integer parameter, so it arrives as a BigInteger. Callers narrow it with
		// intValue().
		BigInteger numberOfDays = getIntegerSoftParameter(3);
		if (numberOfDays == null) reportRequiredParameter("numberOfDays",3);
		return numberOfDays;
	}

	/**
	 * Calling every getter here makes each missing or unresolvable required parameter get
	 * reported, in sequence order.
	 */
	@Override
	protected final void validateParameterTypes(){
		getCharTypeCRTDCORsn();
		getCharValCRTDCORsn();
		getCharTypeCRTDCOEffDate();
		getNumberOfDays();
	}
}
