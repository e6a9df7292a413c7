/*
 * Typed string key of the detail entity, with the column name, entity name, field width of 12 and
 * Hibernate user type the persistence layer uses to map it.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmDfrAmtDtl_Id extends StringId<CmDfrAmtDtl> {
  public static final int FIELD_SIZE = 12;

  public static final CmDfrAmtDtl_Id NULL = new CmDfrAmtDtl_Id("");

  public CmDfrAmtDtl_Id(String dtlId) {
    super(dtlId);
  }

  /**
   * Builds the id from a map of key values rather than a single string.
   */
  public CmDfrAmtDtl_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "DTL_ID";
  }

  public String getEntityName() {
    return "cmDfrAmtDtl";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  /**
   * Tells the persistence layer to map this key through the library's string id type.
   */
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public Class<CmDfrAmtDtl> getEntityInterface() {
    return CmDfrAmtDtl.class;
  }
}
