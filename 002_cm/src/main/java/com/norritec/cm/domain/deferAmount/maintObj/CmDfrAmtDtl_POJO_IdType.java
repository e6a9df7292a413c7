/*
 * Hibernate type that turns a stored string into the plain bean's key object.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmDfrAmtDtl_POJO_IdType extends HibernatePOJOStringIdType {
  public Class returnedClass() {
    return CmDfrAmtDtl_POJO_Id.class;
  }

  /**
   * Each value read from the database becomes a new key object wrapping that string.
   */
  protected HibernatePOJOStringId getId(String value) {
    return new CmDfrAmtDtl_POJO_Id(value);
  }
}
