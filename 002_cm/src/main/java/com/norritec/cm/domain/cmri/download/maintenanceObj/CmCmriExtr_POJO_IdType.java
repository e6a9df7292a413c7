/*
 * Mapping type that reports CmCmriExtr_POJO_Id as its returned class, and in getId builds one from
 * a raw string value unchanged.
 */
package com.norritec.cm.domain.cmri.download.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmCmriExtr_POJO_IdType
  extends HibernatePOJOStringIdType
{
  public Class returnedClass()
  {
    return CmCmriExtr_POJO_Id.class;
  }
  
  protected HibernatePOJOStringId getId(String value)
  {
    return new CmCmriExtr_POJO_Id(value);
  }
}
