/*
 * Defines the string key for CmSbmHdr records, naming its column, its entity and StringIdType as
 * the Hibernate user type that maps it.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

@SuppressWarnings({"unused", "serial"})
public class CmSbmHdr_Id extends StringId<CmSbmHdr> {
  public static final int FIELD_SIZE = 20;

  public static final CmSbmHdr_Id NULL = new CmSbmHdr_Id("");

  public CmSbmHdr_Id(java.lang.String sbmBillID) {
    super(sbmBillID);
  }

  public CmSbmHdr_Id(Map m) {
    super(m);
  }

  public String getFieldName() {
    return "SBM_BILL_ID";
  }

  public String getEntityName() {
    return "cmSbmHdr";
  }

  // Returns the literal 20 rather than FIELD_SIZE, so a change to one must also be made to the
  // other.
  public int fieldSize() {
    return 20;
  }

  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public Class<CmSbmHdr> getEntityInterface() {
    return CmSbmHdr.class;
  }
}
