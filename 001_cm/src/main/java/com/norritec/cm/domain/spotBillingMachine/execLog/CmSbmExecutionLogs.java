/*
 * Concrete class adding nothing to CmSbmExecutionLogs_Gen.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

public class CmSbmExecutionLogs extends CmSbmExecutionLogs_Gen {

}
