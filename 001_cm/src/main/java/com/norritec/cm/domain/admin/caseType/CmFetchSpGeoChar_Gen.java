/*
 * Abstract base that joins the geographic-characteristic interface to the framework's algorithm
 * component, with no parameter types to validate.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmFetchSpGeoChar_Gen extends AbstractAlgorithmComponent implements CmFetchSpGeoChar {
	public CmFetchSpGeoChar_Gen() {
		super();
	}
	protected final void validateParameterTypes() {
		
	}
}
