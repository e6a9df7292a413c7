/*
 * Reads the algorithm's first soft parameter as a raw string, which the subclass splits on commas,
 * and reads it once during parameter validation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAddSAChars_Gen extends AbstractAlgorithmComponent implements CmAddSAChars {

  /**
   * Purpose: Character Type List  
   */

  public final String getCharTypeList() {
    String result = getSoftParameter(0);
    return result;
  }

  protected final void validateParameterTypes() {
    getCharTypeList();
  }

}
