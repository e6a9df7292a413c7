/*
 * String key for the POJO form. It names the same MACHINE_TRANSAC_ID field, field size and entity
 * name as CmCmriMachineMaster_Id, and points back to that class by its simple name.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmCmriMachineMaster_POJO_Id extends HibernatePOJOStringId
{
  public static final int FIELD_SIZE = 10;
  
  public String getFieldName()
  {
    return "MACHINE_TRANSAC_ID";
  }
  
  public int fieldSize()
  {
    return FIELD_SIZE;
  }
  
  public String getEntityName()
  {
    return "cmCmriMachineMaster";
  }
  
  public String getSimpleIdClassName()
  {
    return "CmCmriMachineMaster_Id";
  }
  
  public CmCmriMachineMaster_POJO_Id(String id)
  {
    super(id);
  }
}
