/*
 * Supplies two required string parameters, the case type from slot 0 and the division from slot 1,
 * as raw strings. validateParameterTypes reads both, so a missing one is reported during parameter
 * validation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMUpdateSdoCode_Gen extends AbstractAlgorithmComponent implements CMUpdateSdoCode {

  // Parameter 1 Case Type
  public final String getCaseType () {
    String result = getSoftParameter(0);
    if (result == null)
      reportRequiredParameter("CaseType", 0);
    return result;
  }

  // Parameter 2 Division
  public final String getDivision () {
    String result = getSoftParameter(1);
    if (result == null)
      reportRequiredParameter("Division", 1);
    return result;
  }


  protected final void validateParameterTypes () {
    getCaseType();
    getDivision();
  }
}
