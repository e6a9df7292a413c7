/*
 * Concrete page maintenance that adds no behaviour to its generated base.
 */
package com.norritec.cm.domain.spotBillingMachine.extract.param;

public class CmSbmExtrPrmMaintenance extends CmSbmExtrPrmMaintenance_Gen {
}
