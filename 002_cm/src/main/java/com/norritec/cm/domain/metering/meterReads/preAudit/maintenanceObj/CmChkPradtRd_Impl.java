package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

/**
 * Adds nothing to CmChkPradtRd_Gen, so every accessor still throws UnsupportedOperationException
 * unless it is overridden.
 */
public class CmChkPradtRd_Impl extends CmChkPradtRd_Gen
{
  
  /**
   * Creates an instance of CmChkPradtRd_Impl. 
   */
  
  public CmChkPradtRd_Impl() {
    super();
  }

}
