/*
 * String key for CmLpsc_POJO that reports the same column, field size and entity name as CmLpsc_Id
 * and names CmLpsc_Id as its simple id class.
 */
package com.norritec.cm.domain.billing.lpc;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmLpsc_POJO_Id extends HibernatePOJOStringId {

  public static final int FIELD_SIZE = 10;

  public CmLpsc_POJO_Id(String lpcId) {
    super(lpcId);
  }

  public String getFieldName() {
    return "LPC_ID";
  }
  
  public int fieldSize() {
    return FIELD_SIZE;
  }
  
  public String getEntityName() {
    return "cmLpsc";
  }

  public String getSimpleIdClassName() {
    return "CmLpsc_Id";
  }

}
