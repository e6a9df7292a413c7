/*
 * Type mapping that turns a stored string into a CmPayStagHdr_POJO_Id, so returnedClass and getId
 * must name the same class.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmPayStagHdr_POJO_IdType extends HibernatePOJOStringIdType {
  public Class returnedClass() {
    return CmPayStagHdr_POJO_Id.class;
  }

  /**
   * {@inheritDoc}
   */
  protected HibernatePOJOStringId getId(String idValue) {
    return new CmPayStagHdr_POJO_Id(idValue);
  }
  
}
