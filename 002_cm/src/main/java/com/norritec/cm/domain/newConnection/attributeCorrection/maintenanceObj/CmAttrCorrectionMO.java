/*
 * Concrete page-maintenance class for attribute corrections, adding nothing to its base.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj;

public class CmAttrCorrectionMO extends CmAttrCorrectionMO_Gen {
}
