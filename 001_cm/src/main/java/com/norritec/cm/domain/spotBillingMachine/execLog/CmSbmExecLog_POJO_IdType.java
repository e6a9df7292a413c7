/*
 * Hibernate type for the exec log key column that wraps each string value in a
 * CmSbmExecLog_POJO_Id.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmSbmExecLog_POJO_IdType extends HibernatePOJOStringIdType {

  public Class returnedClass() {
    return CmSbmExecLog_POJO_Id.class;
  }

  protected HibernatePOJOStringId getId(String value) {
    return new CmSbmExecLog_POJO_Id(value);
  }
}
