/*
 * Hibernate type for CmLpsc_POJO_Id that declares that class as its returned type and builds a new
 * CmLpsc_POJO_Id whenever the base type asks for one from a string.
 */
package com.norritec.cm.domain.billing.lpc;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmLpsc_POJO_IdType extends HibernatePOJOStringIdType {

  @Override
  public Class returnedClass() {
    return CmLpsc_POJO_Id.class;
  }

  @Override
  protected HibernatePOJOStringId getId(String value) {
    return new CmLpsc_POJO_Id(value);
  }
}
