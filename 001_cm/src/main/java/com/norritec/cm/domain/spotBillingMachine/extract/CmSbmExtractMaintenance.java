/*
 * Adds nothing of its own, so every maintenance hook keeps its inherited default.
 */
package com.norritec.cm.domain.spotBillingMachine.extract;

public class CmSbmExtractMaintenance extends CmSbmExtractMaintenance_Gen {
	
}
