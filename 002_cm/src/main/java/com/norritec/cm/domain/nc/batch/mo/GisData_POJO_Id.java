/*
 * String key for the POJO form of gisData. It uses the same column name, GISUPD_ID, and the same
 * field size, 10, as GisData_Id. getSimpleIdClassName names GisData_Id as its counterpart.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class GisData_POJO_Id extends HibernatePOJOStringId {

  public GisData_POJO_Id(String gisUploadId) {
    super(gisUploadId);
  }

  /**
   * Matches GisData_Id.FIELD_SIZE, and the two should change together.
   */
  public static final int FIELD_SIZE = 10;

  public String getFieldName() {
    return "GISUPD_ID";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "gisData";
  }

  public String getSimpleIdClassName() {
    return "GisData_Id";
  }

}
