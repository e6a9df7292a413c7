/*
 * Hibernate user type that turns a stored column string into a CmMtrRpl_POJO_Id and reports that
 * class as the mapped type.
 */
package com.norritec.cm.domain.metering.meterReplacement.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmMtrRpl_POJO_IdType extends HibernatePOJOStringIdType {

  @SuppressWarnings({"rawtypes", "hiding"})
  public Class returnedClass() {
    return CmMtrRpl_POJO_Id.class;
  }

  @Override
  protected HibernatePOJOStringId getId(String value) {
    return new CmMtrRpl_POJO_Id(value);
  }

}
