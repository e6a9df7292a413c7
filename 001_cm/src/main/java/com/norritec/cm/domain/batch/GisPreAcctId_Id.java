/*
 * Typed string key for the gisPreAcctId entity: it reports column ACCT_ID, entity name
 * gisPreAcctId, a field size of 10 and StringIdType as its Hibernate user type to the StringId
 * base.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class GisPreAcctId_Id extends StringId<GisPreAcctId> {
  public static final int FIELD_SIZE = 10;

  /**
   * Shared instance wrapping the empty string, kept as the empty key for this entity.
   */
  public static final GisPreAcctId_Id NULL = new GisPreAcctId_Id("");

  public GisPreAcctId_Id(String accountId) {
    super(accountId);
  }

  /**
   * The map of value pairs is handed unchanged to the StringId constructor.
   */
  public GisPreAcctId_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "ACCT_ID";
  }

  public String getEntityName() {
    return "gisPreAcctId";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public Class<GisPreAcctId> getEntityInterface() {
    return GisPreAcctId.class;
  }
}
