/*
 * Hibernate user type that builds each raw string key read from the database into a
 * CmAmrUpHdr_POJO_Id.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmAmrUpHdr_POJO_IdType extends HibernatePOJOStringIdType
{
  public Class returnedClass()
  {
    // Tells Hibernate which Java class this type produces.
    return CmAmrUpHdr_POJO_Id.class;
  }

  protected HibernatePOJOStringId getId(String id) {
    return new CmAmrUpHdr_POJO_Id(id);
  }
}
