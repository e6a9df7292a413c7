/*
 * Base linking CmRcDcOutBound to AbstractAlgorithmComponent; validateParameterTypes is final and
 * empty.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmRcDcOutBound_Gen extends AbstractAlgorithmComponent implements CmRcDcOutBound {
  protected final void validateParameterTypes() {
  }
}
