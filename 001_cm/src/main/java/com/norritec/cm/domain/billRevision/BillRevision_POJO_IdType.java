/*
 * Hibernate type for BillRevision_POJO_Id: returnedClass reports that class, and getId wraps each
 * given string in a new BillRevision_POJO_Id.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class BillRevision_POJO_IdType extends HibernatePOJOStringIdType {
  public BillRevision_POJO_IdType() {
    super();
  }

  public Class returnedClass() {
    return BillRevision_POJO_Id.class;
  }

  protected HibernatePOJOStringId getId(String value) {
    return new BillRevision_POJO_Id(value);
  }
}
