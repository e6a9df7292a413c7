/*
 * Reads this algorithm's three soft parameters by position. Position 0 is resolved to a case type
 * entity and checked for existence. Positions 1 and 2 are returned as strings, and
 * reportRequiredParameter is called when either is null. validateParameterTypes calls all three
 * getters so these checks run together.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

public abstract class CmSendSmsForDisconn_Gen extends
AbstractAlgorithmComponent implements CmSendSmsForDisconn {

  @SuppressWarnings("all")
  public final CaseType getCaseType() {

    String idValue = getSoftParameter(BATCH_PROCESS_ID);
    CaseType_Id id = new CaseType_Id(idValue);
    CaseType caseType = id.getEntity();

    validateSoftEntityExists("caseType", BATCH_PROCESS_ID, id, caseType);

    return caseType;

  }

  @SuppressWarnings("all")
  public final String getMessageNumber() {
    String result = getSoftParameter(CASE_OBJECT);
    if (result == null) 
      reportRequiredParameter("messageNumber", CASE_OBJECT);

    return result;

  }

  @SuppressWarnings("all")
  public final String getCutomerContactType() {
    String result = getSoftParameter(CODE_CAT);
    if (result == null) 
      reportRequiredParameter("cutomerContactType", CODE_CAT);

    return result;

  }
  
  /**
   * Calls each getter once only to trigger its lookup and checks; the returned values are
   * discarded.
   */
  protected final void validateParameterTypes() {
getCaseType();
getMessageNumber();
getCutomerContactType();
}
  // Base attributes for the implementation classes.
  protected static final int BATCH_PROCESS_ID = 0;
  protected static final int CASE_OBJECT = 1;
  protected static final int CODE_CAT = 2;
}
