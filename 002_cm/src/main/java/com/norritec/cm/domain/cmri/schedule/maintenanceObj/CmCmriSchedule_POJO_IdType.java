/*
 * Maps stored key strings to CmCmriSchedule_POJO_Id: returnedClass names that class, and getId
 * wraps each string in a new instance.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmCmriSchedule_POJO_IdType extends HibernatePOJOStringIdType {
  public Class returnedClass() {
    return CmCmriSchedule_POJO_Id.class;
  }
  protected HibernatePOJOStringId getId(String id) {
    return new CmCmriSchedule_POJO_Id(id);
  }
}
