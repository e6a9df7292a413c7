/*
 * Hibernate id type that yields CmInitialBindersProcess_POJO_Id values, building each one from a
 * raw string.
 */
package com.norritec.cm.domain.cmInitialBindersProcess.mo;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * A hibernate type for an id.
 * 
  */
public class CmInitialBindersProcess_POJO_IdType extends HibernatePOJOStringIdType {

  /**
   * Must name the same class that getId below creates, because Hibernate treats it as the mapped
   * Java type.
   */
  public Class returnedClass() {
    return CmInitialBindersProcess_POJO_Id.class;
  }

  /**
   * @see com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType#getId(String)
   */
  protected HibernatePOJOStringId getId(String value) {
    // The string is passed to the id constructor unchanged.
    return new CmInitialBindersProcess_POJO_Id(value);
  }
}
