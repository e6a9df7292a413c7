/*
 * Typed string key for the machine master. It is stored in the MACHINE_TRANSAC_ID field, declares
 * a field size of 10 and is mapped through StringIdType.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmCmriMachineMaster_Id extends StringId<CmCmriMachineMaster> {
  
  public static final CmCmriMachineMaster_Id NULL = new CmCmriMachineMaster_Id("");
  public static final int FIELD_SIZE = 10;
  
  public String getEntityName() {
    return "cmCmriMachineMaster";
  }
  
  public Class<CmCmriMachineMaster> getEntityInterface() {
    return CmCmriMachineMaster.class;
  }
  
  public String getFieldName() {
    return "MACHINE_TRANSAC_ID";
  }
  
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }
  
  public CmCmriMachineMaster_Id(String machineTransacId) {
    super(machineTransacId);
  }
  
  /**
   * The second constructor takes the values as a map and leaves extracting the key to StringId.
   */
  public CmCmriMachineMaster_Id(Map valuePairs) {
    super(valuePairs);
  }
  
  public int fieldSize() {
    return FIELD_SIZE;
  }
}
