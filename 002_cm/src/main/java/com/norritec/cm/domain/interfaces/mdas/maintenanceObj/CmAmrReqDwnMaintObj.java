/*
 * Concrete maintenance class that inherits every hook unchanged from CmAmrReqDwnMaintObj_Gen.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

public class CmAmrReqDwnMaintObj extends CmAmrReqDwnMaintObj_Gen {
}
