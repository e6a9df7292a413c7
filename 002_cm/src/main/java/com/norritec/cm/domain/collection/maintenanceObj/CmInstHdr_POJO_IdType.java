/*
 * Hibernate user type that reports CmInstHdr_POJO_Id as its class and wraps each string value in
 * one through getId.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmInstHdr_POJO_IdType extends HibernatePOJOStringIdType {
  public Class returnedClass() {
    return CmInstHdr_POJO_Id.class;
  }

  protected HibernatePOJOStringId getId(String value) {
    return new CmInstHdr_POJO_Id(value);
  }
}
