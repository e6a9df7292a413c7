/*
 * String key for the plain cmUnMeterToMeter holder, using the same APP_ID column, 20-character
 * size and entity name as CmUnMeterToMeter_Id, which getSimpleIdClassName names.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmUnMeterToMeter_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 20;

  public CmUnMeterToMeter_POJO_Id(String appId) {
    super(appId);
  }

  public String getFieldName() {
    return "APP_ID";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "cmUnMeterToMeter";
  }

  public String getSimpleIdClassName() {
    return "CmUnMeterToMeter_Id";
  }
}
