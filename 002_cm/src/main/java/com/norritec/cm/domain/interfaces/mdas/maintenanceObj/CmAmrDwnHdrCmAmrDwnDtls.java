package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;

/**
 * A collection type for the CmAmrDwnDtls of a CmAmrDwnHdr, as returned by CmAmrDwnHdr.getCmAmrDwnDtls().
 */
public interface CmAmrDwnHdrCmAmrDwnDtls extends SimpleEntityList<CmAmrDwnDtl> {

	public CmAmrDwnHdr getOwner();

	public CmAmrDwnDtl_DTO newChildDTO();

	/**
	 * A detail id pairs a download header with a service point. This list belongs to one header,
	 * and only the service point id is passed here.
	 */
	public CmAmrDwnDtl add(CmAmrDwnDtl_DTO dtls, ServicePoint_Id srvPoint);

	public boolean add(CmAmrDwnDtl dtls);

	public boolean remove(CmAmrDwnDtl dtls);

	public boolean remove(CmAmrDwnDtl_Id dtlId);

}
