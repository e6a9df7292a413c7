/*
 * String key for the POJO form of gisPreAcctId2: it gives the HibernatePOJOStringId base column
 * ACCT_ID, size 10, and GisPreAcctId2_Id as the simple id class name.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class GisPreAcctId2_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 10;

  public GisPreAcctId2_POJO_Id(String accountId) {
    super(accountId);
  }

  public String getFieldName() {
    return "ACCT_ID";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "gisPreAcctId2";
  }

  public String getSimpleIdClassName() {
    return "GisPreAcctId2_Id";
  }
}
