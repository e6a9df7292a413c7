/*
 * String key class for the Hibernate-mapped bean, naming the GIS_ERROR_ID column, a width of 10
 * and CmGisUpdErrors_Id as its simple id class.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmGisUpdErrors_POJO_Id extends HibernatePOJOStringId
{
  public static final int FIELD_SIZE = 10;

  public CmGisUpdErrors_POJO_Id(String value)
  {
    super(value);
  }

  public String getFieldName()
  {
    return "GIS_ERROR_ID";
  }

  /**
   * Must match CmGisUpdErrors_Id.
   */
  public int fieldSize()
  {
    return FIELD_SIZE;
  }

  public String getEntityName()
  {
    return "cmGisUpdErrors";
  }

  public String getSimpleIdClassName()
  {
    return "CmGisUpdErrors_Id";
  }
}
