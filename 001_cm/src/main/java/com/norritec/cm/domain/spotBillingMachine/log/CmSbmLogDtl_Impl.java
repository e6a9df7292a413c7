/*
 * Empty layer between CmSbmLogDtl_Gen and CmSbmLogDtl_Per that adds nothing of its own.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

public class CmSbmLogDtl_Impl extends CmSbmLogDtl_Gen {
}
