package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

/**
 * Implementation class for the CM AMR Request Download business object.
 * 
 * @see com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrReqDwn_Gen
 */
public class CmAmrReqDwn_Impl extends CmAmrReqDwn_Gen {
	
}
