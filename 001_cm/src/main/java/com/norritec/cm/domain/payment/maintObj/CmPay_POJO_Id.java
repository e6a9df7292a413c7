/*
 * String id for cmPay rows, matched on the MATCH_VAL column with a field size of 30 and reported
 * under the simple id class name CmPay_Id.
 */
package com.norritec.cm.domain.payment.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmPay_POJO_Id extends HibernatePOJOStringId
{
  public static final int FIELD_SIZE = 30;

  public CmPay_POJO_Id(String matchValue)
  {
    super(matchValue);
  }

  public String getFieldName()
  {
    return "MATCH_VAL";
  }

  public int fieldSize()
  {
    return 30;
  }

  public String getEntityName()
  {
    return "cmPay";
  }

  public String getSimpleIdClassName()
  {
    return "CmPay_Id";
  }
}
