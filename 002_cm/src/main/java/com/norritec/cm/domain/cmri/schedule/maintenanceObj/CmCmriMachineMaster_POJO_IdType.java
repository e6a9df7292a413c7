/*
 * Hibernate type for the POJO key: it declares CmCmriMachineMaster_POJO_Id as its returned class
 * and wraps each raw string in that key.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmCmriMachineMaster_POJO_IdType extends HibernatePOJOStringIdType {
  
  @Override
  public Class returnedClass() {
    return CmCmriMachineMaster_POJO_Id.class;
  }
  
  @Override
  protected HibernatePOJOStringId getId(String id) {
    return new CmCmriMachineMaster_POJO_Id(id);
  }
}
