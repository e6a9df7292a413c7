/*
 * Primary key for the consumer-info bean: a 12-character string stored under field name
 * CONS_CHANGE_ID of entity cmAmrConsumerInfo.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmAmrConsumerInfo_POJO_Id extends HibernatePOJOStringId
{
  public static final int FIELD_SIZE = 12;

  public CmAmrConsumerInfo_POJO_Id(String consuOnchangeId )
  {
    super(consuOnchangeId);
  }

  public String getFieldName()
  {
    return "CONS_CHANGE_ID";
  }

  public int fieldSize()
  {
    return FIELD_SIZE;
  }

  public String getEntityName()
  {
    return "cmAmrConsumerInfo";
  }

  /**
   * Names the matching non-bean key class, CmAmrConsumerInfo_Id, which uses the same field name
   * and size.
   */
  public String getSimpleIdClassName()
  {
    return "CmAmrConsumerInfo_Id";
  }
}
