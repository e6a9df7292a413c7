/*
 * Empty layer between CmSbmDwnLog_Gen and CmSbmDwnLog_Per that adds no behaviour.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

public class CmSbmDwnLog_Impl extends
		CmSbmDwnLog_Gen {
}
