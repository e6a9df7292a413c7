/*
 * Abstract base that ties that interface to the algorithm component superclass, with no parameter
 * type checks.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreateInoperativeSA_Gen  extends AbstractAlgorithmComponent implements CmCreateInoperativeSA {

	protected final void validateParameterTypes() {

	}

	
}
