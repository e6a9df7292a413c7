/*
 * Abstract base for CmMFUpdate with no soft parameters, so validation checks nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMFUpdate_Gen extends AbstractAlgorithmComponent implements CmMFUpdate {
  protected final void validateParameterTypes() {
	
  }
  
  public CmMFUpdate_Gen() {}
}
