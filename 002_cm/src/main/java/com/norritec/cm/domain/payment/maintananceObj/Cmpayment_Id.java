/*
 * Single-string key of a payment record, tied to column CMPAY_ID, with a field size of 10 and
 * mapped through StringIdType.
 */
package com.norritec.cm.domain.payment.maintananceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class Cmpayment_Id extends StringId<Cmpayment> {
  public static final int FIELD_SIZE = 10;

  public static final Cmpayment_Id NULL = new Cmpayment_Id("");

  public Cmpayment_Id(String cmpayId) {
    super(cmpayId);
  }

  public Cmpayment_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "CMPAY_ID";
  }

  public String getEntityName() {
    return "cmpayment";
  }

  /**
   * Returns the literal 10 rather than FIELD_SIZE, so the two must be changed together.
   */
  public int fieldSize() {
    return 10;
  }

  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public Class<Cmpayment> getEntityInterface() {
    return Cmpayment.class;
  }
}
