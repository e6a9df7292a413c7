/*
 * Reads four required string soft parameters by position, 0 to 3. Each getter reports a missing
 * value by name and position, then returns the value unchanged.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

@SuppressWarnings("all")
public abstract class CmSndCaseStatWeExcel_Gen extends AbstractAlgorithmComponent implements CmSndCaseStatWeExcel {
  public CmSndCaseStatWeExcel_Gen() {}
  

  /**
   * Calling every getter checks all four positions during parameter validation.
   */
  protected final void validateParameterTypes() {
    getOutMessagBO();
    getOutMessageType();
    getExternalSystem();
    getIsRealtime();
  }
  
  public final String getOutMessagBO() {
    String field = getSoftParameter(0);
    
    if (field == null)
      reportRequiredParameter("OutMessagBO", 0);
    return field;
  }
  
  public final String getOutMessageType() {
    String field = getSoftParameter(1);
    
    if (field == null)
      reportRequiredParameter("OutMessageType", 1);
    return field;
  }
  
  public final String getExternalSystem() {
    String field = getSoftParameter(2);
    
    if (field == null)
      reportRequiredParameter("ExternalSystem", 2);
    return field;
  }
  
  public final String getIsRealtime() {
    String field = getSoftParameter(3);
    
    if (field == null)
      reportRequiredParameter("isRealtime", 3);
    return field;
  }
}
