/*
 * String key used by the plain bean, with the same column name, entity name and width of 12 as the
 * entity-side id.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmDfrAmtDtl_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 12;

  public CmDfrAmtDtl_POJO_Id(String dtlId) {
    super(dtlId);
  }

  public String getFieldName() {
    return "DTL_ID";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "cmDfrAmtDtl";
  }

  /**
   * Gives the simple name of the matching entity-side id class.
   */
  public String getSimpleIdClassName() {
    return "CmDfrAmtDtl_Id";
  }
}
