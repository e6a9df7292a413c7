/*
 * Abstract algorithm base for CmMultiplyFactrUpd; its final validateParameterTypes has an empty
 * body, so no parameter types are checked.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMultiplyFactrUpd_Gen extends AbstractAlgorithmComponent implements CmMultiplyFactrUpd {

  protected final void validateParameterTypes() {
  	
}
}
