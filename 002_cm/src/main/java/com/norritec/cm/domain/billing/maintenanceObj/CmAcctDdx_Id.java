/*
 * String key for CmAcctDdx. It reports the column ACCT_DDX_ID and a field size of 12, and names
 * StringIdType as the Hibernate user type that maps it.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmAcctDdx_Id extends StringId<CmAcctDdx> {

  public static final int FIELD_SIZE = 12;

  public static final CmAcctDdx_Id NULL = new CmAcctDdx_Id("");

  public CmAcctDdx_Id(String acctDdxId) {
    super(acctDdxId);
  }

  /**
   * Builds the id from name-value pairs instead of from a single string.
   */
  public CmAcctDdx_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "ACCT_DDX_ID";
  }

  public String getEntityName() {
    return "cmAcctDdx";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public Class<CmAcctDdx> getEntityInterface() {
    return CmAcctDdx.class;
  }

}
