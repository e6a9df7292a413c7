/*
 * Typed string key for the gisPreAcctId2 entity: it reports column ACCT_ID, entity name
 * gisPreAcctId2, a field size of 10 and StringIdType as its Hibernate user type to the StringId
 * base.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class GisPreAcctId2_Id extends StringId<GisPreAcctId2> {
  public static final int FIELD_SIZE = 10;

  /**
   * Shared empty key; GisPreAcctId2_Per.setAbstractDTOValues passes it to the base middle step as
   * the null-key marker.
   */
  public static final GisPreAcctId2_Id NULL = new GisPreAcctId2_Id("");

  public GisPreAcctId2_Id(String accountId) {
    super(accountId);
  }

  public GisPreAcctId2_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "ACCT_ID";
  }

  public String getEntityName() {
    return "gisPreAcctId2";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public Class<GisPreAcctId2> getEntityInterface() {
    return GisPreAcctId2.class;
  }
}
