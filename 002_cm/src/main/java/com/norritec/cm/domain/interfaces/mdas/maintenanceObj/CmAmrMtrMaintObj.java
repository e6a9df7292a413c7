/*
 * Concrete page maintenance for meter info, using CmAmrMtrMaintObj_Gen unchanged.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

public class CmAmrMtrMaintObj extends CmAmrMtrMaintObj_Gen {
}
