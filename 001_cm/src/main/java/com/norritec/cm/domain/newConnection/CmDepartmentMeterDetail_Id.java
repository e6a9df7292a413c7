/*
 * Typed string key for this entity, naming column APP_ID with a size of 20 and stored as varchar
 * through StringIdType.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmDepartmentMeterDetail_Id extends StringId<CmDepartmentMeterDetail>
{

    public static final int FIELD_SIZE = 20;
     /**
      * Shared id built from an empty string, for callers that need a key constant without a real
      * value.
      */
     public static final CmDepartmentMeterDetail_Id NULL    = new CmDepartmentMeterDetail_Id("");

  public CmDepartmentMeterDetail_Id(String appId) {
    super(appId);
  }
  
  /**
   * Builds the key from a map of values, which is passed unchanged to StringId.
   */
  public CmDepartmentMeterDetail_Id(Map valuePairs) {
    super(valuePairs);
  }
  
  @Override
  public String getFieldName() {
    return "APP_ID";
  }
  
  @Override
  public String getEntityName() {
    return "cmDepartmentMeterDetail";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }
  
  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }
  
  @Override
  protected boolean isVarChar() {
    return true;
  }
    
    public Class<CmDepartmentMeterDetail> getEntityInterface() {
      return CmDepartmentMeterDetail.class;
    }


}
