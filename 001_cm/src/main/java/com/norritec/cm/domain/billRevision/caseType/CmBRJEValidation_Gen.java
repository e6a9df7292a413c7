/*
 * Base for the JE validation algorithm; it declares no soft parameters, so this validation does
 * nothing.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base class for the CmBRJEValidation Algorithm.
 *
 */
public abstract class CmBRJEValidation_Gen extends AbstractAlgorithmComponent implements CmBRJEValidation {

	protected final void validateParameterTypes()
	{
	}
}
