/*
 * Hibernate user type for the bean's key: returnedClass reports CmGisUpdErrors_POJO_Id, and getId
 * wraps each string value in a new instance.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmGisUpdErrors_POJO_IdType extends HibernatePOJOStringIdType
{
  public Class returnedClass()
  {
    return CmGisUpdErrors_POJO_Id.class;
  }

  protected HibernatePOJOStringId getId(String value)
  {
    return new CmGisUpdErrors_POJO_Id(value);
  }
}
