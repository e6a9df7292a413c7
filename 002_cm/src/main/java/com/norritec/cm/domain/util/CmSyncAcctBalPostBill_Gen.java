package com.norritec.cm.domain.util;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSyncAcctBalPostBill_Gen
  extends AbstractAlgorithmComponent
  implements CmSyncAcctBalPostBill
{
  /**
   * <p>
   * Returns the required errorFlag soft parameter.
   * </p>
   */
  public final String getErrorFlag()
  {
    String result = getSoftParameter(0);

    if (result == null) {
      reportRequiredParameter("errorFlag", 0);
    }
    return result;
  }

  /**
   * <p>
   * Validate that the parameters on this algorithm are of the appropriate types.
   */
  @Override
  protected final void validateParameterTypes(){
    // Validation only reads the parameter, which checks that it is present.
    getErrorFlag();
  }
}
