package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

public abstract class CmCancelFA_Gen extends AbstractAlgorithmComponent implements CmCancelFA{
	
	/**
	 * Provides the algorithm's soft parameter values and their validation.
	 */
	
	public CmCancelFA_Gen() {
		super();
	}

	/**
	 * Calling the getter makes an unknown field activity type show up as a configuration error.
	 */
	protected final void validateParameterTypes() {
		getFAType();
	}

	/**
	 * Parameter 0 returns null when unset. CmCancelFA_Impl reads its id directly, so this
	 * parameter has to be set for invoke to run.
	 */
	public final FieldActivityType getFAType()
	{

		String idValue = (String)  getSoftParameter(0);

		if(idValue == null) return null;

		FieldActivityType_Id FAType_Id = new FieldActivityType_Id(idValue);

		FieldActivityType FAType = (FieldActivityType)  FAType_Id.getEntity();

		validateSoftEntityExists("FAType", 0, FAType_Id , FAType);

		return FAType;
	}

}
