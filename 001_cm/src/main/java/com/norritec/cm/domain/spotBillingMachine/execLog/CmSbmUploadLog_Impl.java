package com.norritec.cm.domain.spotBillingMachine.execLog;

/**
 * Entity for CM_SBM_UPL_LOG.
 * 
 */

public class CmSbmUploadLog_Impl extends CmSbmUploadLog_Gen {
}
