/*
 * Key class for CmEbillExtr_POJO on column DWNLD_ID with field size 12, the same as
 * CmEbillExtr_Id; getSimpleIdClassName names that entity-side id class.
 */
package com.norritec.cm.domain.eBilling.mo.cmEbillExtr;

public class CmEbillExtr_POJO_Id extends com.norritec.base.api.datatypes.HibernatePOJOStringId {

  public static final int FIELD_SIZE = 12;

  public CmEbillExtr_POJO_Id(String dwnldId) {
    super(dwnldId);
  }

  public String getFieldName() {
    return "DWNLD_ID";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "cmEbillExtr";
  }

  public String getSimpleIdClassName() {
    return "CmEbillExtr_Id";
  }
}
