/*
 * Reads one required soft parameter, EstablishmentSAType at position 0, as a plain string,
 * reporting it as missing when null. validateParameterTypes runs that same check.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmRemoveCharsForReCreationOfDemand_Gen extends AbstractAlgorithmComponent implements CmRemoveCharsForReCreationOfDemand {
  public final String getEstablishmentSAType() {
    String result = getSoftParameter(0);
    if (result == null)
      reportRequiredParameter("EstablishmentSAType", 0);
    return result;
  }
  
  protected final void validateParameterTypes() {
    getEstablishmentSAType();
  }
}
