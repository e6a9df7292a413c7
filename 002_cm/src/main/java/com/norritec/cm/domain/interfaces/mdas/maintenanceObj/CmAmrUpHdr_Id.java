/*
 * String key of an upload header, stored in column UPLD_ID with a 12-character size and mapped
 * through StringIdType. NULL is one shared instance built from an empty key.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmAmrUpHdr_Id extends StringId<CmAmrUpHdr>
{
  public static final int FIELD_SIZE = 12;
  public static final CmAmrUpHdr_Id NULL = new CmAmrUpHdr_Id("");

  public CmAmrUpHdr_Id(String amrUploadId)
  {
    super(amrUploadId);
  }

  /**
   * Builds the key from a map of value pairs, which StringId interprets.
   */
  public CmAmrUpHdr_Id(Map valuePairs) {
    super(valuePairs);
  }

  public String getFieldName()
  {
    return "UPLD_ID";
  }

  public String getEntityName()
  {
    return "cmAmrUpHdr";
  }

  public int fieldSize()
  {
    return FIELD_SIZE;
  }

  protected Class getUserTypeClass()
  {
    return StringIdType.class;
  }

  protected boolean isVarChar()
  {
    return true;
  }

  public Class<CmAmrUpHdr> getEntityInterface()
  {
    return CmAmrUpHdr.class;
  }
}
