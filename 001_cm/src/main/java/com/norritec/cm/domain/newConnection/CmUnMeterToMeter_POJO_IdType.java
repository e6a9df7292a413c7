/*
 * Hibernate column type that turns a stored string into a CmUnMeterToMeter_POJO_Id through getId
 * and reports that class from returnedClass.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmUnMeterToMeter_POJO_IdType extends HibernatePOJOStringIdType {

  public Class returnedClass() {
    return CmUnMeterToMeter_POJO_Id.class;
  }

  @Override
  protected HibernatePOJOStringId getId(String value) {
    return new CmUnMeterToMeter_POJO_Id(value);
  }
}
