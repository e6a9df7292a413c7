/*
 * Converts raw string values into CmAmrConsumerInfo_POJO_Id keys for the bean's id field.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmAmrConsumerInfo_POJO_IdType extends HibernatePOJOStringIdType
{
  public Class returnedClass()
  {
    return CmAmrConsumerInfo_POJO_Id.class;
  }

  /**
   * Wraps each raw string in a new key object as is, with no trimming or length check.
   */
  protected HibernatePOJOStringId getId(String value)
  {
    return new CmAmrConsumerInfo_POJO_Id(value);
  }
}
