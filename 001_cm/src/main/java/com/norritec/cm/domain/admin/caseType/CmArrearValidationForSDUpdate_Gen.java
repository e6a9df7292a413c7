/*
 * Abstract base for the arrear check; with no parameters, parameter-type validation does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmArrearValidationForSDUpdate_Gen extends AbstractAlgorithmComponent implements CmArrearValidationForSDUpdate  {

protected final void validateParameterTypes ( ) {
}

}
