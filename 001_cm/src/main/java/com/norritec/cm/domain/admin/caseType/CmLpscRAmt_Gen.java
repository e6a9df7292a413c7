/*
 * Abstract base for CmLpscRAmt with no soft parameters, so validation checks nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmLpscRAmt_Gen extends AbstractAlgorithmComponent implements CmLpscRAmt {
protected final void validateParameterTypes() {

}

public CmLpscRAmt_Gen() {
}
}
