/*
 * Base class that exposes one required soft parameter, a character-type list at index 0, through
 * getCharType. validateParameterTypes calls getCharType, so an absent value is reported as the
 * required parameter charType during validation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDeleteCaseCharGenericEneterProcessingAlgoComp_Gen
	extends AbstractAlgorithmComponent
	implements CmDeleteCaseCharGenericEneterProcessingAlgoComp {
	
	public CmDeleteCaseCharGenericEneterProcessingAlgoComp_Gen()
	{
	}
	
	public final String getCharType()
	{
	String result = getSoftParameter(0);
	if (result == null)
	{
	reportRequiredParameter("charType", 0);
	}
	return result;
	}
	
	/**
	 * The getter is called only for its check; the value it returns is discarded.
	 */
	protected final void validateParameterTypes()
	{
	String testCharType = getCharType();
	}
}
