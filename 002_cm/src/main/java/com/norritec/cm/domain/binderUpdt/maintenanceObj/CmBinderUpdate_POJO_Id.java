/*
 * Key type for the holder form: it wraps a BigInteger request id and reports field REQUEST_ID,
 * size 10, entity cmBinderUpdate, and the simple id class CmBinderUpdate_Id.
 */
package com.norritec.cm.domain.binderUpdt.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOIntegerId;

public class CmBinderUpdate_POJO_Id extends HibernatePOJOIntegerId {

  public static final int FIELD_SIZE = 10;

  public CmBinderUpdate_POJO_Id( java.math.BigInteger id ) {
    super(id);
  }

  public String getFieldName() {
    return "REQUEST_ID";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "cmBinderUpdate";
  }

  public String getSimpleIdClassName() {
    return "CmBinderUpdate_Id";
  }

}
