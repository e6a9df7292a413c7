/*
 * Bean-side key for an exec log, using the same SBM_LOG_ID string of width 10 as CmSbmExecLog_Id,
 * which getSimpleIdClassName names as its domain counterpart.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmSbmExecLog_POJO_Id extends HibernatePOJOStringId {

  public static final int FIELD_SIZE = 10;

  public CmSbmExecLog_POJO_Id(String sbmExecLogId) {
    super(sbmExecLogId);
  }

  public String getFieldName() {
    return "SBM_LOG_ID";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "cmSbmExecLog";
  }

  public String getSimpleIdClassName() {
    return "CmSbmExecLog_Id";
  }
}
