/*
 * Concrete subclass of CmAmrMeterInfo_Gen that adds no members and so inherits its throwing
 * methods.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

public class CmAmrMeterInfo_Impl extends CmAmrMeterInfo_Gen {
}
