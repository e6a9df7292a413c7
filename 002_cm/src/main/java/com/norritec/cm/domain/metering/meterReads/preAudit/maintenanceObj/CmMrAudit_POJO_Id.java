package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

// ----------------------------------------------------------------------
//
//         +-------------------------------------------+
//         |  P O J O   P R I M A R Y   K E Y   C L A S S
//         +-------------------------------------------+
//
// This class is the primary key class for the CmMrAudit POJO
// persistence class.
//
// ----------------------------------------------------------------------
public class CmMrAudit_POJO_Id extends HibernatePOJOStringId
{
  /**
   * Must match CmMrAudit_Id: the same size 12, the MR_ID column and the cmMrAudit entity name.
   */
  public static final int FIELD_SIZE = 12;

  public CmMrAudit_POJO_Id(String meterReadId)
  {
    super(meterReadId);
  }

  public String getFieldName()
  {
    return "MR_ID";
  }

  public int fieldSize()
  {
    return FIELD_SIZE;
  }

  public String getEntityName()
  {
    return "cmMrAudit";
  }

  public String getSimpleIdClassName()
  {
    // The class is named here as a string, so renaming CmMrAudit_Id also needs this literal
    // changed.
    return "CmMrAudit_Id";
  }
}
