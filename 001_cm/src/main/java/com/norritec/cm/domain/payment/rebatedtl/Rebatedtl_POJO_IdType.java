/*
 * Hibernate type for rebatedtl keys: it reports Rebatedtl_POJO_Id as the mapped class and wraps
 * each raw string column value in one.
 */
package com.norritec.cm.domain.payment.rebatedtl;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class Rebatedtl_POJO_IdType extends HibernatePOJOStringIdType {

  public Class returnedClass() {

    return Rebatedtl_POJO_Id.class;
  }

  @SuppressWarnings("rawtypes")
  protected HibernatePOJOStringId getId(String realId) {

    return new Rebatedtl_POJO_Id(realId);
  }
}
