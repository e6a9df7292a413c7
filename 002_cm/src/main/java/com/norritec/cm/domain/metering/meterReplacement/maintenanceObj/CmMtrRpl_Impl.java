/*
 * Empty layer inherited by the persistent class; adds no behavior.
 */
package com.norritec.cm.domain.metering.meterReplacement.maintenanceObj;

public class CmMtrRpl_Impl extends CmMtrRpl_Gen {

}
