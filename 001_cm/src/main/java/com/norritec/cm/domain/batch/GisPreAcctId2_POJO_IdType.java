/*
 * Hibernate user type that declares GisPreAcctId2_POJO_Id as its returned class and wraps each
 * column string in one through getId.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class GisPreAcctId2_POJO_IdType extends HibernatePOJOStringIdType {
  public Class returnedClass() {
    return GisPreAcctId2_POJO_Id.class;
  }

  protected HibernatePOJOStringId getId(String value) {
    return (new GisPreAcctId2_POJO_Id(value));
  }
}
