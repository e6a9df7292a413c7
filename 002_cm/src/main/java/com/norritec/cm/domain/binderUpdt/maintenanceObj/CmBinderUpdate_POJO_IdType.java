/*
 * Type adapter for CmBinderUpdate_POJO_Id: returnedClass names that class and getId wraps each
 * BigInteger in a new instance of it, so both must change together.
 */
package com.norritec.cm.domain.binderUpdt.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOIntegerId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOIntegerIdType;

public class CmBinderUpdate_POJO_IdType extends HibernatePOJOIntegerIdType {
  
  public CmBinderUpdate_POJO_IdType() {
  }

  public Class returnedClass() {
    return CmBinderUpdate_POJO_Id.class;
  }

  protected HibernatePOJOIntegerId getId( java.math.BigInteger id ) {
    return new CmBinderUpdate_POJO_Id(id);
  }
}
