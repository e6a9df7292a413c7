/*
 * Typed list of the detail rows owned by one upload header, with the operations to create, add and
 * remove those rows and to start a new detail DTO.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;

public interface CmAmrUpHdrCmAmrUpDtls extends SimpleEntityList<CmAmrUpDtl>
{
  public abstract CmAmrUpHdr getOwner();

  public abstract CmAmrUpDtl_DTO newChildDTO();

  /**
   * The child key is built from the owner's id plus the service point id and the request id given
   * here.
   */
  public abstract CmAmrUpDtl add(CmAmrUpDtl_DTO childDTO, ServicePoint_Id servicePointId, String amrReqId);

  public abstract boolean add(CmAmrUpDtl child);

  public abstract boolean remove(CmAmrUpDtl child);

  public abstract boolean remove(CmAmrUpDtl_Id childId);
}
