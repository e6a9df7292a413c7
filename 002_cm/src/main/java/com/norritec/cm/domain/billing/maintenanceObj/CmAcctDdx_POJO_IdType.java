/*
 * Hibernate type for CmAcctDdx_POJO_Id keys: it reports that class as the mapped Java type and
 * wraps each raw string value in a new CmAcctDdx_POJO_Id.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmAcctDdx_POJO_IdType
  extends HibernatePOJOStringIdType
{
  public Class returnedClass()
  {
    return CmAcctDdx_POJO_Id.class;
  }
  
  protected HibernatePOJOStringId getId(String value)
  {
    return new CmAcctDdx_POJO_Id(value);
  }
}
