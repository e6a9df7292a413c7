/*
 * Lets the framework's string-id type produce GisPreAcctId_POJO_Id values: returnedClass names
 * that class, and getId wraps each raw string in a new instance.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class GisPreAcctId_POJO_IdType
  extends HibernatePOJOStringIdType
{
  public Class<?> returnedClass()
  {
    return GisPreAcctId_POJO_Id.class;
  }
  
  protected HibernatePOJOStringId getId(String id)
  {
    return new GisPreAcctId_POJO_Id(id);
  }
}
