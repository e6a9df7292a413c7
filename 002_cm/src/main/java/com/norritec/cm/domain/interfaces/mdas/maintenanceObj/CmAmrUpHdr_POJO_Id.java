/*
 * Key type for the POJO mapping, with the same UPLD_ID column and 12-character size as
 * CmAmrUpHdr_Id; getSimpleIdClassName names that entity key class.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmAmrUpHdr_POJO_Id extends HibernatePOJOStringId
{
  public static final int FIELD_SIZE = 12;

  public CmAmrUpHdr_POJO_Id(String amrUploadId)
  {
    super(amrUploadId);
  }

  public String getFieldName()
  {
    return "UPLD_ID";
  }

  public int fieldSize()
  {
    return FIELD_SIZE;
  }

  public String getEntityName()
  {
    return "cmAmrUpHdr";
  }

  public String getSimpleIdClassName()
  {
    return "CmAmrUpHdr_Id";
  }
}
