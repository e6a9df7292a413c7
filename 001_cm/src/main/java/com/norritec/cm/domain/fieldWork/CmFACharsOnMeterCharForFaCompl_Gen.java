/*
 * Abstract base for that algorithm; it declares no soft parameter getters, so its parameter-type
 * check does nothing.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmFACharsOnMeterCharForFaCompl_Gen extends AbstractAlgorithmComponent
    implements CmFACharsOnMeterCharForFaCompl {
  protected final void validateParameterTypes() {
  }
}
