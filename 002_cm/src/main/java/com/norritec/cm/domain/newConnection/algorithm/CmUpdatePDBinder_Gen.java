/*
 * Generated base exposing two required string soft parameters: PDStatusNotFound at position 0 and
 * PDStatus at position 1.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdatePDBinder_Gen extends AbstractAlgorithmComponent
  implements CmUpdatePDBinder
{
  /**
   * A null value is reported as a missing required parameter.
   */
  public final String getPDStatusNotFound()
  {
    String result = getSoftParameter(0);

    if (result == null) {
      reportRequiredParameter("PDStatusNotFound", 0);
    }

    return result;
  }

  public final String getPDStatus()
  {
    String result = getSoftParameter(1);

    if (result == null) {
      reportRequiredParameter("PDStatus", 1);
    }

    return result;
  }

  /**
   * Calling both getters reports any unset parameter during validation.
   */
  protected final void validateParameterTypes()
  {
    getPDStatusNotFound();

    getPDStatus();
  }
}
