/*
 * Reads the algorithm's three soft parameters by position. Parameter 0 is a characteristic type id
 * that is resolved to its entity and checked to exist, while parameters 1 and 2 are plain strings
 * reported as required when absent. validateParameterTypes calls all three getters, so a missing
 * or unknown value is reported when the parameters are validated rather than first inside invoke.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostCharValToAcct_Gen extends AbstractAlgorithmComponent implements CmPostCharValToAcct
{
	public final CharacteristicType getOldLoad()
	{
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType OldLoad = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("OldLoad", 0, id, OldLoad);
		return OldLoad;
	}

	public final String getSanctionedLoadBillFactor()
	{
		String result = getSoftParameter(1);
		if (result == null)
		{
			reportRequiredParameter("SanctionedLoadBillFactor", 1);
		}
		return result;
	}

	public final String getJECODE()
	{
		String result = getSoftParameter(2);
		if (result == null)
		{
			reportRequiredParameter("JECODE", 2);
		}
		return result;
	}

	@Override
	protected final void validateParameterTypes()
	{
		getOldLoad();
		getSanctionedLoadBillFactor();
		getJECODE();
	}
}
