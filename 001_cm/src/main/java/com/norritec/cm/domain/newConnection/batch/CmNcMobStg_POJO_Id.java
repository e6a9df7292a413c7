/*
 * String key of the POJO for column APP_ID with size 20; getSimpleIdClassName names CmNcMobStg_Id,
 * the domain id type for the same column.
 */
package com.norritec.cm.domain.newConnection.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmNcMobStg_POJO_Id
  extends HibernatePOJOStringId {

  public static final int FIELD_SIZE = 20;

  public CmNcMobStg_POJO_Id(String appId) {
    super(appId);
  }

  public String getFieldName() {
    return "APP_ID";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "cmNcMobStg";
  }

  public String getSimpleIdClassName() {
    return "CmNcMobStg_Id";
  }

}
