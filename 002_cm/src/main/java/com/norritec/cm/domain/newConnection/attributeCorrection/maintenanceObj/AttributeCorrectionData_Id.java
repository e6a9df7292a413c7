/*
 * Typed string key for the attribute-correction entity. It passes the case id to the StringId base
 * and tells that base its entity class, entity name, CASE_ID column, field width and Hibernate
 * type (StringIdType).
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class AttributeCorrectionData_Id extends StringId<AttributeCorrectionData> {
  public static final int FIELD_SIZE = 10;

  /**
   * Shared empty-string id; when an incoming DTO carries no id, the persistent class passes this
   * to validateIdOnAdd instead of null.
   */
  public static final AttributeCorrectionData_Id NULL = new AttributeCorrectionData_Id("");

  public AttributeCorrectionData_Id(String toDoCaseId) {
    super(toDoCaseId);
  }

  public AttributeCorrectionData_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public Class<AttributeCorrectionData> getEntityInterface() {
    return AttributeCorrectionData.class;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  public String getFieldName() {
    return "CASE_ID";
  }

  @Override
  public String getEntityName() {
    return "attributeCorrectionData";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }
}
