/*
 * Maps the algorithm's four soft parameters, at positions 0 to 3, to four SMS content getters.
 * Validation reads each of them once. The implementing subclass builds its message text from the
 * first three.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmEmailSMSSendForBRNewInstSchemeAlgoComp_Gen 
  extends AbstractAlgorithmComponent implements
  com.norritec.cm.domain.interfaces.CmEmailSMSSendForBRNewInstSchemeAlgoComp {
  
  /**
   * Calling every getter here makes validation read each configured parameter position, 0 through
   * 3.
   */
  protected final void validateParameterTypes() {
    getSmsContent1();
    getSmsContent2();
    getSmsContent3();
    getSmsContent4();
  }
  
  public final String getSmsContent1() {
    final String result = getSoftParameter(0);
    return result;
  }
  
  public final String getSmsContent2() {
    final String result = getSoftParameter(1);
    return result;
  }
  
  public final String getSmsContent3() {
    final String result = getSoftParameter(2);
    return result;
  }
  
  public final String getSmsContent4() {
    final String result = getSoftParameter(3);
    return result;
  }
}
