/*
 * Concrete page maintenance for cmInstDtl, adding nothing to CmInstDtlMaintenance_Gen.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

public class CmInstDtlMaintenance extends CmInstDtlMaintenance_Gen {
}
