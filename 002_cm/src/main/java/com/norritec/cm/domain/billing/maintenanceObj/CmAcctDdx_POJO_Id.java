/*
 * POJO counterpart of CmAcctDdx_Id, with the same field name, field size and entity name.
 * getSimpleIdClassName names that domain id class.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmAcctDdx_POJO_Id extends HibernatePOJOStringId {

  public static final int FIELD_SIZE = 12;

  public CmAcctDdx_POJO_Id(String acctDdxId) {
    super(acctDdxId);
  }

  public String getFieldName() {
    return "ACCT_DDX_ID";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "cmAcctDdx";
  }

  public String getSimpleIdClassName() {
    return "CmAcctDdx_Id";
  }

}
