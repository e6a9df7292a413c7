/*
 * Hibernate type for CmPay_POJO_Id: returnedClass names that class, and getId builds one from a
 * string value.
 */
package com.norritec.cm.domain.payment.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmPay_POJO_IdType extends HibernatePOJOStringIdType
{
  public Class returnedClass()
  {
    return CmPay_POJO_Id.class;
  }

  protected HibernatePOJOStringId getId(String value)
  {
    return new CmPay_POJO_Id(value);
  }
}
