/*
 * Hibernate user type that turns each stored key string into a GisPreKno_POJO_Id; returnedClass
 * and getId must name the same class.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 *  POJO ID Hibernate Type for entity: GisPreKno
 */
public class GisPreKno_POJO_IdType extends HibernatePOJOStringIdType {

  public Class returnedClass() {
    return GisPreKno_POJO_Id.class;
  }

  protected HibernatePOJOStringId getId(String value) {
    return new GisPreKno_POJO_Id(value);
  }

}
