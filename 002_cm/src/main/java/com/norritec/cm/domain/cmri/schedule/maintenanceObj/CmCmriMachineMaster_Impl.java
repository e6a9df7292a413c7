/*
 * Concrete entity class that adds nothing to CmCmriMachineMaster_Gen, whose methods all throw.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

public class CmCmriMachineMaster_Impl extends CmCmriMachineMaster_Gen {
  
  public CmCmriMachineMaster_Impl()
  { 
    super();
  }
  
}
