/*
 * Hibernate user type that turns a stored string column into a CmMrAudit_POJO_Id, which
 * returnedClass names as its mapped class.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmMrAudit_POJO_IdType extends HibernatePOJOStringIdType
{
  public Class returnedClass()
  {
    return CmMrAudit_POJO_Id.class;
  }

  protected HibernatePOJOStringId getId(String value)
  {
    return new CmMrAudit_POJO_Id(value);
  }
}
