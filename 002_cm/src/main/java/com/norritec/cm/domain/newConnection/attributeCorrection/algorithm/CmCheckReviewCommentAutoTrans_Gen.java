package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckReviewCommentAutoTrans_Gen extends AbstractAlgorithmComponent implements CmCheckReviewCommentAutoTrans 
{

	/**
	 * Auto transitions to this case status. 
	 */
	public final String getNextState()
	{
		// Parameter 0 is required; a null value is reported rather than returned silently.
		String result;
		result = getSoftParameter(0);
		if (result == null)
			reportRequiredParameter ("nextState" , 0);
		return result;
	}

	/**
	 * Check the Review Comments from characteristics. Depending on the response autotransition to the next State. 
	 */
	public final CharacteristicType getReviewComments()
	{

		// A value that names no characteristic type is reported by validateSoftEntityExists.
		String idValue;
		CharacteristicType result;
		idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		result = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("reviewComments", 1, (EntityId) id, result);
		return result;
	}

	/**
	 * If the value of characteristic "Review Comments" = "NOTOK" then autotransition to this State. 
	 */
	public final String getNextStatusNotOk()
	{
		String result;
		result = getSoftParameter(2);
		if (result == null)
			reportRequiredParameter ("nextStatusNotOk" , 2);
		return result;
	}

	/**
	 * Characteristic type used to record the rejection reason on the case.
	 */
	public final CharacteristicType getRejectReason()
	{
		String idValue;
		CharacteristicType result;
		idValue = getSoftParameter(3);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		result = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("rejectReason", 3, (EntityId) id, result);
		return result;
	}

	/**
	 * Make sure all parameter types are valid for any related references.
	 */
	protected final void validateParameterTypes()
	{
		// Each getter is called so a missing or unknown parameter is reported at configuration
		// time, in parameter order 0 to 3.
		getNextState();
		getReviewComments();
		getNextStatusNotOk();
		getRejectReason();
	}
}
