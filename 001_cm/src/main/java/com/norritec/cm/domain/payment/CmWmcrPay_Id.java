/*
 * Defines the entity's key as a string id holding the WMCR_PAY_ID value, 12 characters in size,
 * and handled by the StringIdType user type.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmWmcrPay_Id extends StringId<CmWmcrPay>
{
  /**
   * Must stay equal to the literal that fieldSize returns.
   */
  public static final int FIELD_SIZE = 12;
  /**
   * Shared id whose value is the empty string.
   */
  public static final CmWmcrPay_Id NULL = new CmWmcrPay_Id("");

  public CmWmcrPay_Id(String value)
  {
    super(value);
  }

  public CmWmcrPay_Id(Map valuePairs)
  {
    super(valuePairs);
  }

  public String getFieldName()
  {
    return "WMCR_PAY_ID";
  }

  public String getEntityName()
  {
    return "cmWmcrPay";
  }

  public int fieldSize()
  {
    return 12;
  }

  protected Class getUserTypeClass()
  {
    return StringIdType.class;
  }

  public Class<CmWmcrPay> getEntityInterface()
  {
    return CmWmcrPay.class;
  }
}
