/*
 * Typed string key for CM_CMRI_EXTR rows, giving its CMRI_EXTR_ID column, 16-character size,
 * entity and mapping type. NULL wraps the empty string and serves as the no-id value, for example
 * when CmCmriExtr_Per validates an add without a proposed id.
 */
package com.norritec.cm.domain.cmri.download.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmCmriExtr_Id
  extends StringId<CmCmriExtr>
{
  public static final int FIELD_SIZE = 16;
  public static final CmCmriExtr_Id NULL = new CmCmriExtr_Id("");
  
  public CmCmriExtr_Id(String cmriExtrId)
  {
    super(cmriExtrId);
  }
  
  public CmCmriExtr_Id(Map valuePairs)
  {
    super(valuePairs);
  }
  
  public String getFieldName()
  {
    return "CMRI_EXTR_ID";
  }
  
  public String getEntityName()
  {
    return "cmCmriExtr";
  }
  
  public int fieldSize()
  {
    return FIELD_SIZE;
  }
  
  protected Class getUserTypeClass()
  {
    return StringIdType.class;
  }
  
  public Class<CmCmriExtr> getEntityInterface()
  {
    return CmCmriExtr.class;
  }
}
