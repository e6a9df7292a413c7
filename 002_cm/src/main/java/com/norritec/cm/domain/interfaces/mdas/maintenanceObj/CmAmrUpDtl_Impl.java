/*
 * Subclass of CmAmrUpDtl_Gen that adds no members and inherits everything.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

public class CmAmrUpDtl_Impl extends CmAmrUpDtl_Gen {

}
