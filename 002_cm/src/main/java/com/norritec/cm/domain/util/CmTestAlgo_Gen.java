/*
 * Supplies the required charType soft parameter at position 0; validateParameterTypes reads it so
 * a missing value is reported.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmTestAlgo_Gen
  extends AbstractAlgorithmComponent
  implements CmTestAlgo
{
  public final String getCharType()
  {
    String _charType = getSoftParameter(0);
    
    if (_charType == null) {
      reportRequiredParameter("charType", 0);
    }
    return _charType;
  }
  

  protected final void validateParameterTypes()
  {
    getCharType();
  }
}
