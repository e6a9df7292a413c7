/*
 * Hibernate POJO key for attribute-correction rows. It wraps a case id string and reports the same
 * CASE_ID column, width 10 and entity name as the domain id, plus that domain id's simple class
 * name.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class AttributeCorrectionData_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 10;

  public AttributeCorrectionData_POJO_Id(String toDoCaseId) {
    super(toDoCaseId);
  }

  @Override
  public String getFieldName() {
    return "CASE_ID";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  public String getEntityName() {
    return "attributeCorrectionData";
  }

  @Override
  public String getSimpleIdClassName() {
    return "AttributeCorrectionData_Id";
  }

}
