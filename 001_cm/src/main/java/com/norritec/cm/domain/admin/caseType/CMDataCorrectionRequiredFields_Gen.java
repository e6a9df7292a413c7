package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This business component is customized in order to check the required fields for different Change Types in Change case
 * 
 *
 */

abstract public class CMDataCorrectionRequiredFields_Gen extends AbstractAlgorithmComponent
    implements CMDataCorrectionRequiredFields {

  /**
   * No soft parameters are defined, so there is nothing to validate.
   */
  protected final void validateParameterTypes() {
  }
}
