package com.norritec.cm.domain.mobileApp;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * Corresponding hibernate Usertype for the generated Id. It returns the Id class from
 * <code>returnedClass()</code> and builds Id instances in <code>getId(String)</code>.
 */
public class CmUserDetails_POJO_IdType extends HibernatePOJOStringIdType {
  public Class returnedClass() {
    return CmUserDetails_POJO_Id.class;
  }

  /**
   * Must build the same class that returnedClass reports, or mapped values would not match the
   * declared type.
   */
  @Override
  protected HibernatePOJOStringId getId(String value) {
    return new CmUserDetails_POJO_Id(value);
  }
}
