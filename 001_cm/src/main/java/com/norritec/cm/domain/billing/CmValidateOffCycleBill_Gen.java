/*
 * Abstract base joining the algorithm component base to the off-cycle bill validation interface;
 * its parameter type check does nothing.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmValidateOffCycleBill_Gen extends AbstractAlgorithmComponent implements CmValidateOffCycleBill {

  protected final void validateParameterTypes() {
  }
}
