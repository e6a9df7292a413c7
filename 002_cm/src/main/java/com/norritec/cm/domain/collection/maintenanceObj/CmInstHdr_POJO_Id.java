/*
 * String key for the POJO mapping, tied to the INST_ID field with size 12, and naming CmInstHdr_Id
 * as its simple id class.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmInstHdr_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 12;

  public CmInstHdr_POJO_Id(String instId) {
    super(instId);
  }

  public String getFieldName() {
    return "INST_ID";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "cmInstHdr";
  }

  public String getSimpleIdClassName() {
    return "CmInstHdr_Id";
  }
}
