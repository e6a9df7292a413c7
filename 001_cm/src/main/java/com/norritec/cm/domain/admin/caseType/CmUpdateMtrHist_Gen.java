/*
 * Algorithm base class whose validateParameterTypes checks nothing, since no soft parameters are
 * read.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdateMtrHist_Gen extends AbstractAlgorithmComponent implements CmUpdateMtrHist {

	protected final void validateParameterTypes() {

	}
}
