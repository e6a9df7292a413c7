/*
 * Hibernate POJO id type that reports GisData_POJO_Id as its class. getId wraps each raw string
 * value from the base type in a new GisData_POJO_Id.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class GisData_POJO_IdType extends HibernatePOJOStringIdType {

  public Class returnedClass() {
    return GisData_POJO_Id.class;
  }

  protected HibernatePOJOStringId getId(String value) {
    return new GisData_POJO_Id(value);
  }

}
