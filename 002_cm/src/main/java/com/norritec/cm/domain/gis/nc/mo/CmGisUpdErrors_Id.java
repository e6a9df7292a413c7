/*
 * Typed string key for cmGisUpdErrors rows, tying the value to the GIS_ERROR_ID column, a width of
 * 10 and StringIdType for Hibernate mapping.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmGisUpdErrors_Id extends StringId<CmGisUpdErrors>
{
  public static final int FIELD_SIZE = 10;
  /**
   * Placeholder id for an absent key; CmGisUpdErrors_Per passes it to validateIdOnAdd when a new
   * DTO carries a null id.
   */
  public static final CmGisUpdErrors_Id NULL = new CmGisUpdErrors_Id("");

  public CmGisUpdErrors_Id(String errorID)
  {
    super(errorID);
  }

  public CmGisUpdErrors_Id(Map valuePairs)
  {
    super(valuePairs);
  }

  public String getFieldName()
  {
    return "GIS_ERROR_ID";
  }

  public String getEntityName()
  {
    return "cmGisUpdErrors";
  }

  /**
   * Must match the POJO id size.
   */
  public int fieldSize()
  {
    return FIELD_SIZE;
  }

  protected Class getUserTypeClass()
  {
    return StringIdType.class;
  }

  public Class<CmGisUpdErrors> getEntityInterface()
  {
    return CmGisUpdErrors.class;
  }
}
