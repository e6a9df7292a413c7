/*
 * Supplies the errorFlag soft parameter at position 0 and makes it required, so validation checks
 * it.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSyncpaymentCancelBal_Gen
  extends AbstractAlgorithmComponent
  implements CmSyncpaymentCancelBal
{
  public final String getErrorFlag()
  {
    String _errorFlag = getSoftParameter(0);
    
    // A missing value is reported, but the getter still returns null afterwards.
    if (_errorFlag == null) {
      reportRequiredParameter("errorFlag", 0);
    }
    return _errorFlag;
  }
  

  protected final void validateParameterTypes()
  {
    getErrorFlag();
  }
}
