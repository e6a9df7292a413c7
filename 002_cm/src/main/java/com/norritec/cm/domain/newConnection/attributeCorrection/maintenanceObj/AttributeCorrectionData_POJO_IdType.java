/*
 * Hibernate user type for the POJO key: returnedClass names the mapped Java class, and getId wraps
 * a string value in that key for the base type.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class AttributeCorrectionData_POJO_IdType extends HibernatePOJOStringIdType {
  @Override
  public Class returnedClass() {
    return AttributeCorrectionData_POJO_Id.class;
  }

  @Override
  protected HibernatePOJOStringId getId(String value) {
    return new AttributeCorrectionData_POJO_Id(value);
  }

}
