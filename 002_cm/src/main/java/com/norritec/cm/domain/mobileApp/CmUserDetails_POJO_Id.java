package com.norritec.cm.domain.mobileApp;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Entity Id implementation for use with POJO persistence. <code>getSimpleIdClassName()</code>
 * names the matching entity Id class.
 */
public class CmUserDetails_POJO_Id extends HibernatePOJOStringId {
  public CmUserDetails_POJO_Id(String user) {
    super(user);
  }

  /**
   * Same as CmUserDetails_Id.FIELD_SIZE.
   */
  public static final int FIELD_SIZE = 8;

  public String getFieldName() {
    return "USER_ID";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "cmUserDetails";
  }

  /**
   * Must equal the simple name of CmUserDetails_Id; a rename there needs this string changed.
   */
  @Override
  public String getSimpleIdClassName() {
   return "CmUserDetails_Id";
  }
}
