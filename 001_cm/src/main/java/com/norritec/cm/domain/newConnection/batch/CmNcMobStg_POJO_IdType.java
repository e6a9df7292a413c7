/*
 * Turns an APP_ID column string into a CmNcMobStg_POJO_Id through getId, and reports that class
 * from returnedClass.
 */
package com.norritec.cm.domain.newConnection.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * The custom ID type for CmNcMobStg POJOs.
 */
public class CmNcMobStg_POJO_IdType
  extends HibernatePOJOStringIdType {

  public Class returnedClass() {
    return CmNcMobStg_POJO_Id.class;
  }

  protected HibernatePOJOStringId getId(String value) {
    return new CmNcMobStg_POJO_Id(value);
  }

}
