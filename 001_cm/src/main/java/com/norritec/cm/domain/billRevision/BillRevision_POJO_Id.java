/*
 * String id for BillRevision_POJO with the same BR_ID field and size 12 as BillRevision_Id, and
 * getSimpleIdClassName names that class by its simple name.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class BillRevision_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 12;

  public BillRevision_POJO_Id(String billRevision_Id) {
    super(billRevision_Id);
  }

  public String getFieldName() {
    return "BR_ID";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "billRevision";
  }

  public String getSimpleIdClassName() {
    return "BillRevision_Id";
  }
}
