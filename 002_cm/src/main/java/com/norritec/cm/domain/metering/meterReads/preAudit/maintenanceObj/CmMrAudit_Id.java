/*
 * String key for the audit entity: a meter read id in column MR_ID, up to 12 characters.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmMrAudit_Id extends StringId<CmMrAudit>
{
  public static final int FIELD_SIZE = 12;
  /**
   * NULL wraps an empty string, and CmMrAudit_Per passes it to id validation when an added DTO
   * carries no id.
   */
  public static final CmMrAudit_Id NULL = new CmMrAudit_Id("");

  public CmMrAudit_Id(String meterReadId)
  {
    super(meterReadId);
  }

  public CmMrAudit_Id(Map valuePairs)
  {
    super(valuePairs);
  }

  public String getFieldName()
  {
    return "MR_ID";
  }

  public String getEntityName()
  {
    return "cmMrAudit";
  }

  public int fieldSize()
  {
    return 12;
  }

  protected Class getUserTypeClass()
  {
    return StringIdType.class;
  }
		
  public Class<CmMrAudit> getEntityInterface()
  {
    return CmMrAudit.class;
  }
}
