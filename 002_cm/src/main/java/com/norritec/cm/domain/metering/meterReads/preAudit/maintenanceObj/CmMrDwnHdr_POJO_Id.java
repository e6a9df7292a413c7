/*
 * String key used by the POJO form of the header, sized 12 for the DWNLD_ID column.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmMrDwnHdr_POJO_Id extends HibernatePOJOStringId {

  public static final int FIELD_SIZE = 12;

  public CmMrDwnHdr_POJO_Id(String dwnldId) {
    super(dwnldId);
  }

  public String getFieldName() {
    return "DWNLD_ID";
  }

  public int fieldSize() {
    return 12;
  }

  public String getEntityName() {
    return "cmMrDwnHdr";
  }

  /**
   * Names the domain id class that corresponds to this key.
   */
  public String getSimpleIdClassName() {
    return "CmMrDwnHdr_Id";
  }
}
