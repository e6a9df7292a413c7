/*
 * Wraps a string key as the typed id of the CmUserDetails entity. It reports the column name
 * USER_ID, the entity name and a width of 8, and names StringIdType as the Hibernate user type
 * that maps it.
 */
package com.norritec.cm.domain.mobileApp;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String based Id of the CmUserDetails entity (USER_ID).
 */
public class CmUserDetails_Id extends StringId<CmUserDetails>  {

  public CmUserDetails_Id(String user) {
    super(user);
  } 
  
  public CmUserDetails_Id(Map valuePairs) {
    super(valuePairs);
  }
  
  public static final CmUserDetails_Id NULL = new CmUserDetails_Id("");
  
  /**
   * The width 8 is returned by fieldSize() and is the same as FIELD_SIZE in CmUserDetails_POJO_Id.
   */
  public static final int FIELD_SIZE = 8;

  public String getFieldName() {
    return "USER_ID";
  }

  @Override
  public String getEntityName() {
    return "cmUserDetails";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public Class<CmUserDetails> getEntityInterface() {
    return CmUserDetails.class;
  }
  
}
