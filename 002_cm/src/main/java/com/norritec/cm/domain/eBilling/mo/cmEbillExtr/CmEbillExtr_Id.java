/*
 * Typed string key for cmEbillExtr records, stored in the DWNLD_ID column as a varchar of field
 * size 12 and mapped through the StringIdType user type. getEntityInterface ties the key back to
 * CmEbillExtr.
 */
package com.norritec.cm.domain.eBilling.mo.cmEbillExtr;

import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmEbillExtr_Id extends com.norritec.base.api.datatypes.StringId<CmEbillExtr> {
  public static final int FIELD_SIZE = 12;
  public static final com.norritec.cm.domain.eBilling.mo.cmEbillExtr.CmEbillExtr_Id NULL = new com.norritec.cm.domain.eBilling.mo.cmEbillExtr.CmEbillExtr_Id("");

  public CmEbillExtr_Id( String dwnldId) {
    super(dwnldId);
  }

  /**
   * Builds the id from a raw map of column values, passed unchanged to StringId.
   */
  public CmEbillExtr_Id( Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "DWNLD_ID";
  }

  public String getEntityName() {
    return "cmEbillExtr";
  }

  public int fieldSize() {
    // This must equal the size declared in CmEbillExtr_POJO_Id.
    return FIELD_SIZE;
  }

  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  protected boolean isVarChar() {
    return true;
  }

  public Class<CmEbillExtr> getEntityInterface() {
    return CmEbillExtr.class;
  }

}
