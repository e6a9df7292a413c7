/*
 * Abstract base for the auto-transition algorithm; it has no soft parameters, so its validation
 * does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAddSaChar_Gen extends AbstractAlgorithmComponent implements CmAddSaChar {

  protected final void validateParameterTypes() {
  }
}
