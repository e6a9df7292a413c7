/*
 * Abstract base for CM_ActivateUtilityServiceAgreement implementations. It exposes one required
 * soft parameter, the utility service type at position 0, and validateParameterTypes calls its
 * getter so a missing value is reported.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CM_ActivateUtilityServiceAgreement_Gen
  extends AbstractAlgorithmComponent
  implements CM_ActivateUtilityServiceAgreement {
  public CM_ActivateUtilityServiceAgreement_Gen() {
  }

  protected final void validateParameterTypes() {
    getUtilitySAServiceType();
  }

  public final String getUtilitySAServiceType() {
    String text = getSoftParameter(0);

    if (text == null) {
      reportRequiredParameter("UtilitySAServiceType", 0);
    }

    return (String) text;
  }
}
