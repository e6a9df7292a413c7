/*
 * Empty subclass of CmSbmBatchLog_Gen that CmSbmBatchLog_Per extends.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

public class CmSbmBatchLog_Impl extends CmSbmBatchLog_Gen {
}
