/*
 * Typed string key for the download header, naming the DWNLD_ID column with a size of 12 and the
 * varchar storage of its base class.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmMrDwnHdr_Id extends StringId<CmMrDwnHdr> {

  public static final int FIELD_SIZE = 12;
  /**
   * Shared empty-key sentinel; the persistent class passes it to validateIdOnAdd when a DTO
   * carries no id.
   */
  public static final CmMrDwnHdr_Id NULL = new CmMrDwnHdr_Id("");

  public CmMrDwnHdr_Id(String dwnldId) {
    super(dwnldId);
  }

  public CmMrDwnHdr_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "DWNLD_ID";
  }

  public String getEntityName() {
    return "cmMrDwnHdr";
  }

  /**
   * Returns the same 12 as FIELD_SIZE; change both together.
   */
  public int fieldSize() {
    return 12;
  }

  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  protected boolean isVarChar() {
    return true;
  }

  public Class<CmMrDwnHdr> getEntityInterface() {
    return CmMrDwnHdr.class;
  }
}
