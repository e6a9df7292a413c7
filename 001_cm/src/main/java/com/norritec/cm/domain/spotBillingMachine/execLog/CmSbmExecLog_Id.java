/*
 * Identifies an exec log by one string value in column SBM_LOG_ID of width 10, built from that
 * string or from a map of values, and mapped to the database through StringIdType.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Spot Billing Execution Log Id
 */
public class CmSbmExecLog_Id extends StringId<CmSbmExecLog> {

  public static final int  FIELD_SIZE = 10;
  public static final CmSbmExecLog_Id  NULL = new CmSbmExecLog_Id("");

  public CmSbmExecLog_Id(String sbmExecLogId) {
    super(sbmExecLogId);
  }

  /**
   * Builds the id from a map of column values, as StringId handles them.
   */
  public CmSbmExecLog_Id(Map valuePairs) {
    super(valuePairs);
  }
  
  public String getFieldName() {
    return "SBM_LOG_ID";
  }

  public String getEntityName() {
    return "cmSbmExecLog";
  }
  
  public int fieldSize() {
    return FIELD_SIZE;
  }

  protected Class<?> getUserTypeClass() {
    return StringIdType.class;
  }

  public Class<CmSbmExecLog> getEntityInterface() {
    return CmSbmExecLog.class;
  }
}
