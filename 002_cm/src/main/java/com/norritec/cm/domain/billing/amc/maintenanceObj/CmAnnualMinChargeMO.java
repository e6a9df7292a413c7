/*
 * Adds nothing to CmAnnualMinChargeMO_Gen, so every maintenance hook keeps its default.
 */
package com.norritec.cm.domain.billing.amc.maintenanceObj;

public class CmAnnualMinChargeMO extends CmAnnualMinChargeMO_Gen {

}
