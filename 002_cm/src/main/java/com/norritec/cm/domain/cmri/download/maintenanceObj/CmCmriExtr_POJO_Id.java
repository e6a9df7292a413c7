/*
 * String key for the mapping bean, matching CmCmriExtr_Id in column name, 16-character size and
 * entity name; getSimpleIdClassName links it to that domain id by class name.
 */
package com.norritec.cm.domain.cmri.download.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmCmriExtr_POJO_Id
  extends HibernatePOJOStringId
{
  public static final int FIELD_SIZE = 16;
  
  public CmCmriExtr_POJO_Id(String value)
  {
    super(value);
  }
  
  public String getFieldName()
  {
    return "CMRI_EXTR_ID";
  }
  
  public int fieldSize()
  {
    return FIELD_SIZE;
  }
  
  public String getEntityName()
  {
    return "cmCmriExtr";
  }
  
  public String getSimpleIdClassName()
  {
    return "CmCmriExtr_Id";
  }
}
