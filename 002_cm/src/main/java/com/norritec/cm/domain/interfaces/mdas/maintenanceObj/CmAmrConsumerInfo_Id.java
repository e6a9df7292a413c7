package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * This class represents the Primary Key for the CmAmrConsumerInfo business object.
 * Please avoid changing this file where possible. Put your extension code in the CmAmrConsumerInfo class.
 */

public class CmAmrConsumerInfo_Id extends StringId<CmAmrConsumerInfo>
{
  /**
   * The key width 12 is returned by fieldSize. CmAmrConsumerInfo_POJO_Id declares the same 12 and
   * the same CONS_CHANGE_ID field name, so change both together.
   */
  public static final int FIELD_SIZE = 12;
  /**
  * This is a constant representing a null, undefined or unknown reference.
  */
  public static final CmAmrConsumerInfo_Id NULL = new CmAmrConsumerInfo_Id("");

  /**
  * This constructor creates a Primary Key from a string.
  */
  public CmAmrConsumerInfo_Id(String consuOnchangeId )
  {
    super(consuOnchangeId );
  }

  /**
  * This constructor creates a Primary Key from a map of value pairs.
  */
  public CmAmrConsumerInfo_Id(Map valuePairs)
  {
    super(valuePairs);
  }

  /**
  * This method returns the primary key field name.
  */
  public String getFieldName()
  {
    // The same name is returned by CmAmrConsumerInfo_POJO_Id.getFieldName.
    return "CONS_CHANGE_ID";
  }

  /**
  * This method returns the entity name.
  */
  public String getEntityName()
  {
    return "cmAmrConsumerInfo";
  }

  /**
   * This method returns the field size of the key
   * It is used for VarChar key to ensure keys are built up to the correct size.
   */
  public int fieldSize()
  {
    return FIELD_SIZE;
  }

  /**
  * This method returns the user type class.
  */
  protected Class getUserTypeClass()
  {
    return StringIdType.class;
  }

  protected boolean isVarChar()
  {
    // With this set to true, fieldSize is used to build keys up to 12 characters, as its own
    // comment states.
    return true;
  }

  /**
  * This method returns the entity interface for the primary key.
  */
  public Class<CmAmrConsumerInfo> getEntityInterface()
  {
    return CmAmrConsumerInfo.class;
  }
}
