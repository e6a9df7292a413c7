/*
 * Base with no soft parameters, so parameter type validation has nothing to check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSpStatus_Gen extends AbstractAlgorithmComponent implements CmSpStatus {

  @Override
  protected final void validateParameterTypes() {
  }
}
