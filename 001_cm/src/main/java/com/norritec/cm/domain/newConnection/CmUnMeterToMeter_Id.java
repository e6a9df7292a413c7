/*
 * Typed string key for the cmUnMeterToMeter entity. It maps to the APP_ID column as a varchar of
 * at most 20 characters through StringIdType, and getEntityInterface ties the key back to
 * CmUnMeterToMeter.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmUnMeterToMeter_Id extends StringId<CmUnMeterToMeter> {

  public static final int FIELD_SIZE = 20;
  
  /**
   * Shared empty-key constant, which CmUnMeterToMeter_Per passes to the framework's middle step
   * whenever it applies a DTO.
   */
  public static final CmUnMeterToMeter_Id NULL = new CmUnMeterToMeter_Id("");

  public CmUnMeterToMeter_Id(String appId) {
    super(appId);
  }

  public CmUnMeterToMeter_Id(Map valuePairs) { 
    super(valuePairs); 
  }

  public String getFieldName() {
    return "APP_ID";
  }
  
  public String getEntityName() {
    return "cmUnMeterToMeter";
  }
  
  public int fieldSize() {
    return FIELD_SIZE;
  }
  
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }
  
  protected boolean isVarChar() {
    return true;
  }
  
  public Class<CmUnMeterToMeter> getEntityInterface() {
    return CmUnMeterToMeter.class;
  }  
}
