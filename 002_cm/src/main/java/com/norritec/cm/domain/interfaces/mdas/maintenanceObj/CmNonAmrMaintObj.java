/*
 * Adds nothing to CmNonAmrMaintObj_Gen, so all of its behavior is inherited from that class.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

public class CmNonAmrMaintObj extends CmNonAmrMaintObj_Gen {

}
