/*
 * String key for a CmLpsc entity that reports column LPC_ID, a field size of 10 and entity name
 * cmLpsc, and that registers with Hibernate through StringIdType.
 */
package com.norritec.cm.domain.billing.lpc;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

// Generated from business object cmLpsc
@SuppressWarnings({"unused", "serial", "deprecation", "rawtypes"})
public class CmLpsc_Id extends StringId<CmLpsc> {

  public static final int FIELD_SIZE = 10;

  // Shared sentinel instance, which CmLpsc_Per passes to privateSetAbstractDTOValuesMiddle when it
  // applies a DTO.
  public static final CmLpsc_Id NULL = new CmLpsc_Id("");

  public CmLpsc_Id(String lpcId) {
    super(lpcId);
  }

  public CmLpsc_Id(Map valuePairs) {
    super(valuePairs);
  }

  // Used for internal type registration with Hibernate
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public String getFieldName() {
    return "LPC_ID";
  }
  
  public String getEntityName() {
    return "cmLpsc";
  }
  
  public int fieldSize() {
    return FIELD_SIZE;
  }
  
  public Class<CmLpsc> getEntityInterface() {
    return CmLpsc.class;
  }
  

}
