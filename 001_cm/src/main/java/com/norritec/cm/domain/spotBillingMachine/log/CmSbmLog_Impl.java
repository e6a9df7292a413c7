/*
 * Adds nothing to CmSbmLog_Gen; CmSbmLog_Per extends it to build the persistent entity.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

public class CmSbmLog_Impl extends CmSbmLog_Gen
{}
