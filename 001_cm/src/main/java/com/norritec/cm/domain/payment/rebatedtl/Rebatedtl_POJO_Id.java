/*
 * Wraps a rebatedtl string key for Hibernate, naming its column REB_ID, its width of 12, the
 * entity rebatedtl and the simple id class Rebatedtl_Id.
 */
package com.norritec.cm.domain.payment.rebatedtl;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class Rebatedtl_POJO_Id extends HibernatePOJOStringId {

  public static final int FIELD_SIZE = 12;

  public Rebatedtl_POJO_Id(String rebateId) {

    super(rebateId);
  }

  public String getFieldName() {

    return "REB_ID";
  }

  public int fieldSize() {

    return FIELD_SIZE;
  }

  public String getEntityName() {

    return "rebatedtl";
  }

  public String getSimpleIdClassName() {

    return "Rebatedtl_Id";
  }
}
