/*
 * Holds the two-part key of a cmAmrDwnDtl row: a CmAmrDwnHdr_Id under column DWNLD_ID and a
 * ServicePoint_Id under SP_ID. A key can be built from the related entities, from their ids, or
 * from a column-name map, and toMap turns it back into that map. The related entities are kept in
 * transient fields, fetched from the ids on first access and then cached.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ID class corresponds to the ID columns (DWNLD_ID, SP_ID) of the main table of the cmAmrDwnDtl entity.
 */
public class CmAmrDwnDtl_Id extends EntityCompositeId<CmAmrDwnDtl> {
  
  /**
   * Static fields initialise in textual order, so NULL is constructed while constructorFields is
   * still null, before the static block adds the column names.
   */
  public static final CmAmrDwnDtl_Id NULL = new CmAmrDwnDtl_Id(CmAmrDwnHdr_Id.NULL, ServicePoint_Id.NULL);
  /**
   * Shared by every instance and returned as it is by getConstructorFields; the static block fills
   * it with DWNLD_ID, then SP_ID.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();
  private transient CmAmrDwnHdr _dwnld;
  private CmAmrDwnHdr_Id _dwnldId;
  private transient ServicePoint _servicePoint;
  private ServicePoint_Id _servicePointId;
  
  static {
    constructorFields.add("DWNLD_ID");
    constructorFields.add("SP_ID");
  }
  
  /**
   * Derives each id from the entity's getId; a null entity leaves that id null.
   */
  public CmAmrDwnDtl_Id(CmAmrDwnHdr dwnld, ServicePoint servicePoint) {
    setDwnld(dwnld);
    setServicePoint(servicePoint);
  }
  
  /**
   * Leaves both entity caches null, so the first getDwnld or getServicePoint call loads them.
   */
  public CmAmrDwnDtl_Id(CmAmrDwnHdr_Id dwnldId, ServicePoint_Id servicePointId) {
    setDwnldId(dwnldId);
    setServicePointId(servicePointId);
  }
  
  /**
   * Splits the column map into one single-entry map per part, making a fresh HashMap for SP_ID so
   * the two parts never share a map. For {DWNLD_ID: d, SP_ID: s}, the header id gets {DWNLD_ID: d}
   * and the service point id gets {SP_ID: s}. A missing key yields a map holding that key with a
   * null value.
   */
  public CmAmrDwnDtl_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("DWNLD_ID", valuePairs.get("DWNLD_ID"));
    setDwnldId(new CmAmrDwnHdr_Id(subMap));
    subMap = new HashMap<String, Object>();
    subMap.put("SP_ID", valuePairs.get("SP_ID"));
    setServicePointId(new ServicePoint_Id(subMap));
  }
  
  private CmAmrDwnDtl_Id(){
    
  }
  
  /**
   * Works as the inverse of the map constructor. A null part id is replaced by that part's NULL
   * id, so both keys are always present in the result.
   */
  public Map<String, Object> toMap() {
    Map<String, Object> map = new HashMap<String, Object>();
    Map<String, Object> subMap;
    if (_dwnldId != null) {
      subMap = _dwnldId.toMap();
    } else {
      subMap = CmAmrDwnHdr_Id.NULL.toMap();
    }
    map.put("DWNLD_ID", subMap.get("DWNLD_ID"));
    if (_servicePointId != null) {
      subMap = _servicePointId.toMap();
    } else {
      subMap = ServicePoint_Id.NULL.toMap();
    }
    map.put("SP_ID", subMap.get("SP_ID"));
    return map;
  }
  
  /**
   * Returns the related CmAmrDwnHdr entity, loading it from its ID when needed.
   */
  public CmAmrDwnHdr getDwnld() {
    // The loaded entity is cached here. With nothing cached, a null _dwnldId makes this call throw
    // NullPointerException.
    if (_dwnld == null) {
      _dwnld = (CmAmrDwnHdr) _dwnldId.getEntity();
    }
    return _dwnld;
  }
  
  private void setDwnld(CmAmrDwnHdr aValue) {
    _dwnld = aValue;
    if (aValue == null) {
      _dwnldId = null;
    } else {
      _dwnldId = aValue.getId();
    }
  }
  
  /**
   * Sets only the id. Only the constructors call it, while _dwnld is still null, so no stale
   * cached entity remains.
   */
  private void setDwnldId(CmAmrDwnHdr_Id anId) {
    _dwnldId = anId;
  }
  
  public CmAmrDwnHdr_Id getDwnldId() {
    return _dwnldId;
  }
  
  /**
   * Returns the related ServicePoint entity, loading it from its ID when needed.
   */
  public ServicePoint getServicePoint() {
    // Same caching as getDwnld; with nothing cached, a null _servicePointId makes this throw
    // NullPointerException.
    if (_servicePoint == null) {
      _servicePoint = (ServicePoint) _servicePointId.getEntity();
    }
    return _servicePoint;
  }
  
  private void setServicePoint(ServicePoint aValue) {
    _servicePoint = aValue;
    if (aValue == null) {
      _servicePointId = null;
    } else {
      _servicePointId = aValue.getId();
    }
  }
  
  private void setServicePointId(ServicePoint_Id anId) {
    _servicePointId = anId;
  }
  
  public ServicePoint_Id getServicePointId() {
    return _servicePointId;
  }
  
  public String getEntityName() {
    return "cmAmrDwnDtl";
  }
  
  /**
   * These names match getDwnldId and getServicePointId, the same pair the POJO id reports.
   */
  public String[] getManyToOneProperties() {
    return new String[] { "dwnldId", "servicePointId" };
  }
  
  /**
   * Returns an empty array: the key has no plain columns beyond the two references.
   */
  public String[] getSimpleProperties() {
    return new String[] {  };
  }
  
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }
  
  /**
   * Returns a new empty list on each call, so neither key part is listed as allowed to be null.
   */
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();
    return props;
  }
  
  public Class<CmAmrDwnDtl> getEntityInterface() {
    return CmAmrDwnDtl.class;
  }
}
