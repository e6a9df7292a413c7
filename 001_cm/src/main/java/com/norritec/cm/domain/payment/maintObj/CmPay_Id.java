/*
 * Key type for cmPay: a single string value stored in the variable-length MATCH_VAL column, with
 * field size 30, mapped through StringIdType.
 */
package com.norritec.cm.domain.payment.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmPay_Id extends StringId<CmPay> {

  public static final int FIELD_SIZE = 30;

  public static final CmPay_Id NULL = new CmPay_Id("");

  public CmPay_Id(String matchValue) {
    super(matchValue);
  }

  /**
   * Builds the id from a map of field values instead of a single string.
   */
  public CmPay_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "MATCH_VAL";
  }

  public String getEntityName() {
    return "cmPay";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  protected boolean isVarChar() {
    return true;
  }

  public Class<CmPay> getEntityInterface() {
    return CmPay.class;
  }
}
