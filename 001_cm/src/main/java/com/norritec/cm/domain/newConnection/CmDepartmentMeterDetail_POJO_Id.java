/*
 * Persistence-side string key naming column APP_ID with size 20, linked back through
 * getSimpleIdClassName to CmDepartmentMeterDetail_Id, whose size and field name it matches.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmDepartmentMeterDetail_POJO_Id
	extends HibernatePOJOStringId
{

    public static final int FIELD_SIZE = 20;
    
  public CmDepartmentMeterDetail_POJO_Id(String appId) {
    super(appId);
  }
  
  public String getFieldName() {
    return "APP_ID";
  }
  
  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }
  
    @Override
  public String getEntityName() {
    return "cmDepartmentMeterDetail";
  }
  
  @Override
  public String getSimpleIdClassName() {
    return "CmDepartmentMeterDetail_Id";
  }

}
