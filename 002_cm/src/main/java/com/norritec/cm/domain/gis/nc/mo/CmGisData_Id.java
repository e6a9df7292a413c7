/*
 * String-valued primary key for cmGisData. The value is held in a varchar field named GISID, with
 * a size of 256, and is mapped through StringIdType. The same field name, size and entity name are
 * repeated in CmGisData_POJO_Id. The second constructor hands a map of field values straight to
 * StringId.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmGisData_Id
    extends
      StringId<CmGisData>{
  public static final int FIELD_SIZE = 256;

  public static final CmGisData_Id NULL = new CmGisData_Id("");

  public CmGisData_Id(final String gisId){
    super(gisId);
  }

  public CmGisData_Id(Map valuePairs){
    super(valuePairs);
  }

  public String getFieldName(){
    return "GISID";
  }

  public String getEntityName(){
    return "cmGisData";
  }

  /**
   * Must equal CmGisData_POJO_Id.FIELD_SIZE.
   */
  public int fieldSize(){
    return FIELD_SIZE;
  }

  protected java.lang.Class getUserTypeClass(){
    return StringIdType.class;
  }

  protected boolean isVarChar(){
    return true;
  }

  public Class<CmGisData> getEntityInterface(){
    return CmGisData.class;
  }
}
