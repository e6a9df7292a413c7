/*
 * Wraps an account identifier string for the framework's string-id base class, reporting column
 * ACCT_ID, field size 10 and entity name gisPreAcctId.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class GisPreAcctId_POJO_Id
  extends HibernatePOJOStringId
{
  public static final int FIELD_SIZE = 10;
  
  public GisPreAcctId_POJO_Id(String accountId)
  {
    super(accountId);
  }
  
  public String getFieldName()
  {
    return "ACCT_ID";
  }
  
  public int fieldSize()
  {
    return FIELD_SIZE;
  }
  
  public String getEntityName()
  {
    return "gisPreAcctId";
  }
  
  public String getSimpleIdClassName()
  {
    return "GisPreAcctId_Id";
  }
}
