/*
 * Typed string id for a bill revision, naming the BR_ID field, a size of 12, the billRevision
 * entity and StringIdType as its Hibernate type.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class BillRevision_Id extends StringId<BillRevision> {
  public static final int FIELD_SIZE = 12;

  /**
   * Shared instance built once from an empty string and reused wherever this constant is
   * referenced.
   */
  public static final BillRevision_Id NULL = new BillRevision_Id("");

  public BillRevision_Id(String billRevision_Id) {
    super(billRevision_Id);
  }

  public BillRevision_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "BR_ID";
  }

  public String getEntityName() {
    return "billRevision";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public Class<BillRevision> getEntityInterface() {
    return BillRevision.class;
  }
}
