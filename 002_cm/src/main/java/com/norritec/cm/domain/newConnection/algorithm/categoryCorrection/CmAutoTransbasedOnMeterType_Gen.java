/*
 * Reads the three soft parameters of the meter-type auto-transition algorithm: a characteristic
 * type at position 0 and two status codes at positions 1 and 2.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAutoTransbasedOnMeterType_Gen extends AbstractAlgorithmComponent implements CmAutoTransbasedOnMeterType {

	/**
	 * Provides the algorithm's soft parameter values and their validation.
	 */
	
	public CmAutoTransbasedOnMeterType_Gen() {
		super();
	}

	/**
	 * Calls each getter only for its checks, and only position 0 is looked up and checked to
	 * exist.
	 */
	protected final void validateParameterTypes() {
		getPropSAType();
		getNextStatusIfNotReqd();
		getNextStatusIfReplcReqd();
	}

	public final CharacteristicType getPropSAType()
	{

		String idValue = (String)  getSoftParameter(0);

		// An unset position 0 yields null rather than an error.
		if(idValue == null) return null;

		CharacteristicType_Id propSAType_Id = new CharacteristicType_Id(idValue);

		CharacteristicType propSAType = (CharacteristicType)  propSAType_Id.getEntity();

		validateSoftEntityExists("propSAType", 0, propSAType_Id , propSAType);

		return propSAType;
	}
	
	public final String getNextStatusIfNotReqd()
	{

		// Returned as configured and untrimmed; goToNextState in the subclass trims it before use.
		String result =  (String)  getSoftParameter(1);
		return result;
	}
	
	public final String getNextStatusIfReplcReqd()
	{

		String result =  (String)  getSoftParameter(2);
		return result;
	}
	
}
