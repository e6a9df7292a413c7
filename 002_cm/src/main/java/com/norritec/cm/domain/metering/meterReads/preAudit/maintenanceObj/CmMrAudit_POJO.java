package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;

// ----------------------------------------------------------------------
//
//         +------------------------------------------+
//         |  P O J O   P E R S I S T E N T   C L A S S
//         +------------------------------------------+
//
// This class is the POJO Impl class corresponding to the
// domain key class, CmMrAudit.
//
// ----------------------------------------------------------------------
public class CmMrAudit_POJO
{
  /**
   * These are plain holders with no freshness checks, unlike the accessors in CmMrAudit_Per.
   */
  private CmMrAudit_POJO_Id id;
  private DateTime creationDateTime;
  private String optVal;
  private String user;

  // ------------------------------------------------
  // + F I E L D   G E T   A N D   S E T   M E T H O D S
  // ------------------------------------------------

  // Returns the id field.
  public CmMrAudit_POJO_Id getId()
  {
    // Returns null until setId is called.
    return this.id;
  }

  // Set the id field to newId
  public void setId(CmMrAudit_POJO_Id newId) {
    this.id = newId;
  }

  // Returns the creationDateTime field.
  public DateTime getCreationDateTime()
  {
    return this.creationDateTime;
  }

  // Sets the creationDateTime field to the DateTime value passed as a parameter.
  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }

  // Returns the optVal field.
  public String getOptVal()
  {
    return this.optVal;
  }

  // Sets the optVal field to the String value passed as a parameter.
  public void setOptVal(String value) {
    this.optVal = value;
  }

  // Returns the user field.
  public String getUser()
  {
    return this.user;
  }

  // Sets the user field to the String value passed as a parameter.
  public void setUser(String value) {
    this.user = value;
  }
  /** 
   * +-----------------------+
   * |   toString Method     |
   * +-----------------------+
   * This method prints out the entity's identifier.
   **/
  public String toString()
  {
    // Throws NullPointerException when id has not been set, so call it only after setId.
    return new StringBuilder("Entity: ").append(id.toString()).toString();
  }
}
