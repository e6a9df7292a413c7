/*
 * Holds the two-part key of a cmAmrDwnDtl POJO as the header and service point POJOs plus their
 * POJO ids. It reports the same entity name and many-to-one property names as CmAmrDwnDtl_Id.
 * Unlike that class, it loads nothing: each getter returns exactly what a setter stored.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_POJO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_POJO_Id;

/**
 * Hibernate ORM POJO ID for the cmAmrDwnDtl entity.
 */
public class CmAmrDwnDtl_POJO_Id extends HibernatePOJOCompositeId {
  
  private CmAmrDwnHdr_POJO _dwnld;
  private CmAmrDwnHdr_POJO_Id _dwnldId;
  private ServicePoint_POJO _servicePoint;
  private ServicePoint_POJO_Id _servicePointId;
  
  public CmAmrDwnHdr_POJO getDwnld() {
    return _dwnld;
  }
  
  /**
   * Keeps the id in step with the POJO and clears it when the POJO is null. Calling setDwnldId
   * alone leaves _dwnld untouched, so the two may differ.
   */
  protected void setDwnld(CmAmrDwnHdr_POJO aValue) {
    _dwnld = aValue;
    if (aValue == null) {
      _dwnldId = null;
    } else {
      _dwnldId = aValue.getId();
    }
  }
  
  protected void setDwnldId(CmAmrDwnHdr_POJO_Id anId) {
    _dwnldId = anId;
  }
  
  public CmAmrDwnHdr_POJO_Id getDwnldId() {
    return _dwnldId;
  }
  
  public ServicePoint_POJO getServicePoint() {
    return _servicePoint;
  }
  
  /**
   * Mirrors setDwnld: the id follows the POJO, and it is null when the POJO is null.
   */
  protected void setServicePoint(ServicePoint_POJO aValue) {
    _servicePoint = aValue;
    if (aValue == null) {
      _servicePointId = null;
    } else {
      _servicePointId = aValue.getId();
    }
  }
  
  protected void setServicePointId(ServicePoint_POJO_Id anId) {
    _servicePointId = anId;
  }
  
  public ServicePoint_POJO_Id getServicePointId() {
    return _servicePointId;
  }
  
  public String getEntityName() {
    return "cmAmrDwnDtl";
  }
  
  public String[] getManyToOneProperties() {
    return new String[] { "dwnldId", "servicePointId" };
  }
  
  /**
   * Returns an empty array: the key has no plain columns beyond the two references.
   */
  public String[] getSimpleProperties() {
    return new String[] {  };
  }
}
