/*
 * String key type for gisData rows. It maps to column GISUPD_ID with a field size of 10, and it
 * uses StringIdType as its Hibernate user type.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class GisData_Id extends StringId<GisData> {

  public static final int   FIELD_SIZE = 10;

  /**
   * GisData_Per.setAbstractDTOValues passes this value to validateIdOnAdd when a DTO being added
   * carries no id.
   */
  public static final GisData_Id NULL       = new GisData_Id("");

  public GisData_Id(String gisUploadId) {
    super(gisUploadId);
  }

  /**
   * Builds the id from a map of values through the StringId constructor.
   */
  public GisData_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName() {
    return "GISUPD_ID";
  }

  public String getEntityName() {
    return "gisData";
  }

  public int fieldSize() {
    return FIELD_SIZE;
  }

  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  public Class<GisData> getEntityInterface() {
    return GisData.class;
  }
  
    
}
