package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Create Case Type Code 
 */
public abstract class CmCreateCaseTempDisc_Gen extends
		AbstractAlgorithmComponent implements
		CmCreateCaseTempDisc {

	/**
	 * Select Case Type Name
	 */
	public final String getCaseTypeName(){
		// Both parameters are optional. Nulls are returned without reporting a required parameter.
		String result = this.getSoftParameter(0);
		return result;
	}

	/**
	 * Connection type
	 */
	public final String getConnType(){
		String result = this.getSoftParameter(1);
		return result;
	}

	/**
	 * Validate the types of the algorithm parameters. 
	 */
	protected final void validateParameterTypes() {
		this.getCaseTypeName();
		this.getConnType();
	}
}
