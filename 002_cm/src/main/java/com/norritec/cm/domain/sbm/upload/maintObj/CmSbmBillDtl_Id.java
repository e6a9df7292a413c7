/*
 * Holds the key of one bill-detail row, which is made up only of the key of its header (CmSbmHdr).
 * The key can be built from a header entity, a header id, or a map of column values, and toMap
 * turns it back into a one-entry map under SBM_BILL_ID. Only the header id is kept for good: the
 * header entity is a transient cache, filled on first use from that id.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmSbmBillDtl_Id extends EntityCompositeId<CmSbmBillDtl> {

  /**
   * Shared empty key, built from the header's own NULL id, so its toMap carries the header's empty
   * SBM_BILL_ID value.
   */
  public static final com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl_Id NULL = new com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl_Id(
      com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id.NULL);

  /**
   * Static and shared by every instance; the static block fills it once with the single key
   * column, and getConstructorFields hands back this same collection.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("SBM_BILL_ID");
  }

  /**
   * Filled either by the entity constructor or lazily by getSbmBillID; being transient, it is left
   * out of Java serialization while the id field is kept.
   */
  private transient com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr _sbmBillID;

  private com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id _sbmBillIDId;

  /**
   * Create a new id.
   */
  public CmSbmBillDtl_Id(com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr sbmBillID) {
    setSbmBillID(sbmBillID);
  }

  public CmSbmBillDtl_Id(com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id sbmBillIDId) {
    setSbmBillIDId(sbmBillIDId);
  }

  /**
   * Create an id from a map of column name-values.
   */
  public CmSbmBillDtl_Id(Map<String, Object> valuePairs) {
    // The whole map goes to the superclass, but the header id gets a sub-map holding only
    // SBM_BILL_ID; for example {SBM_BILL_ID: x, OTHER: y} builds the header id from {SBM_BILL_ID:
    // x}. A missing key still puts SBM_BILL_ID into the sub-map, with a null value.
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("SBM_BILL_ID", valuePairs.get("SBM_BILL_ID"));
    setSbmBillIDId(new com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id(subMap));
  }

  private CmSbmBillDtl_Id() {
  }

  /**
   * Get the id as a map of name-values used by the system for querying.
   */
  public Map<String, Object> toMap() {
    Map<String, Object> map = new HashMap<String, Object>();
    Map<String, Object> subMap;
    // With no header id, the header's NULL id supplies the value, so the returned map holds the
    // SBM_BILL_ID key in both cases.
    if (_sbmBillIDId != null) {
      subMap = _sbmBillIDId.toMap();
    } else {
      subMap = com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id.NULL.toMap();
    }
    map.put("SBM_BILL_ID", subMap.get("SBM_BILL_ID"));

    return map;
  }

  public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr getSbmBillID() {
    if (_sbmBillID == null) {
      // Needs the header id to be set; if it is null this line throws NullPointerException. Once
      // loaded, the entity is reused on later calls.
      _sbmBillID = (com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr) _sbmBillIDId.getEntity();
    }
    return _sbmBillID;
  }

  private void setSbmBillID(com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr aValue) {
    _sbmBillID = aValue;
    // A null header clears the id as well, so entity and id never disagree.
    if (aValue == null) {
      _sbmBillIDId = null;
    } else {
      _sbmBillIDId = aValue.getId();
    }
  }

  private void setSbmBillIDId(com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id anId) {
    _sbmBillIDId = anId;
  }

  public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id getSbmBillIDId() {
    return _sbmBillIDId;
  }

  public String getEntityName() {
    return "cmSbmBillDtl";
  }

  /**
   * Matches the getter name getSbmBillIDId, the single many-to-one part of this key.
   */
  public String[] getManyToOneProperties() {
    return new String[] { "sbmBillIDId" };
  }

  /**
   * Empty because the key has no plain columns of its own.
   */
  public String[] getSimpleProperties() {
    return new String[] {};
  }

  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * A new empty list on each call, so none of the key's properties may be null.
   */
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();
    return props;
  }

  public Class<CmSbmBillDtl> getEntityInterface() {
    return CmSbmBillDtl.class;
  }
}
