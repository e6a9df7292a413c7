package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPerformAttrCorr_Gen extends AbstractAlgorithmComponent implements CmPerformAttrCorr {

	/**
	 * Make sure all parameter types are valid for any related references.
	 */
	protected final void validateParameterTypes(){

	}
}
