/*
 * Adds nothing between the generated base and the persistent class, so the stubs of
 * CmNonAmrConsuMtrInfo_Gen reach CmNonAmrConsuMtrInfo_Per unchanged.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

public class CmNonAmrConsuMtrInfo_Impl extends CmNonAmrConsuMtrInfo_Gen {

}
