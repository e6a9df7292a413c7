/*
 * Hibernate type mapping a string column value to and from the POJO header key.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmMrDwnHdr_POJO_IdType extends HibernatePOJOStringIdType {

  public Class returnedClass() {
    return CmMrDwnHdr_POJO_Id.class;
  }

  /**
   * Wraps each raw column value in a new CmMrDwnHdr_POJO_Id.
   */
  protected HibernatePOJOStringId getId(String value) {
    return new CmMrDwnHdr_POJO_Id(value);
  }
}
