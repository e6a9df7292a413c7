package com.norritec.cm.domain.spotBillingMachine.execLog;

/**
 * Defines Spot Billing Exec Log Table
 *
 */
public class CmSbmExecLog_Impl extends CmSbmExecLog_Gen {

}
