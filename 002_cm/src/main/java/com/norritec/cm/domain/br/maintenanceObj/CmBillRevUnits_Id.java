/*
 * Composite key of one bill-revision unit row: a reference to the parent CmBillRev plus a register
 * id. It can be built from the parent entity, from the parent's id, or from a column map keyed
 * "BR_ID" and "REG_ID", and toMap turns it back into that same map shape. The parent is held both
 * as an id and as a transient entity that getBillRevision_ loads from the id on first use. Every
 * constructor path passes the register id through setRegisterId, so stored register ids are
 * formatted and upper-cased.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmBillRevUnits_Id extends EntityCompositeId<CmBillRevUnits> {
  /**
   * Shared "no key" value made of CmBillRev_Id.NULL and an empty register id; it goes through
   * setRegisterId like any other key.
   */
  public static final CmBillRevUnits_Id NULL = new CmBillRevUnits_Id(CmBillRev_Id.NULL, "");

  /**
   * Transient, so it is not serialized; after deserialization it is null and getBillRevision_
   * loads it again from _billRevision_Id.
   */
  private transient CmBillRev _billRevision_;
  private CmBillRev_Id _billRevision_Id;
  private String _registerId;

  /**
   * Column names returned by getConstructorFields; the list is static and filled once by the block
   * below, so all instances share it.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("BR_ID");
    constructorFields.add("REG_ID");
  }

  public CmBillRevUnits_Id(CmBillRev billRevision_, String registerId) {
    setBillRevision_(billRevision_);
    setRegisterId(registerId);
  }

  public CmBillRevUnits_Id(CmBillRev_Id billRevision_Id, String registerId) {
    setBillRevision_Id(billRevision_Id);
    setRegisterId(registerId);
  }

  /**
   * Only BR_ID is copied into the sub map, so CmBillRev_Id's map constructor gets just its own
   * key. REG_ID is cast to String before formatting.
   */
  public CmBillRevUnits_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("BR_ID", valuePairs.get("BR_ID"));
    setBillRevision_Id(new CmBillRev_Id(subMap));
    setRegisterId((String) valuePairs.get("REG_ID"));
  }

  private CmBillRevUnits_Id() {
  }

  public Map<String, Object> toMap() {
    Map<String, Object> map = new HashMap<String, Object>();
    Map<String, Object> subMap = null;
    // If no parent id is set, the map of CmBillRev_Id.NULL is used instead, so the result always
    // has a BR_ID key.
    if (_billRevision_Id != null) {
      subMap = _billRevision_Id.toMap();
    }
    else {
      subMap = CmBillRev_Id.NULL.toMap();
    }
    map.put("BR_ID", subMap.get("BR_ID"));
    map.put("REG_ID", _registerId);
    return map;
  }

  public CmBillRev getBillRevision_() {
    // Resolves the parent from its id only the first time, then returns the cached entity on later
    // calls.
    if (_billRevision_ == null) {
      _billRevision_ = (CmBillRev) (_billRevision_Id).getEntity();
    }
    return _billRevision_;
  }

  /**
   * Keeps the id in step with the entity: a null entity clears the id, and otherwise the id is
   * taken from the entity.
   */
  private void setBillRevision_(CmBillRev aValue) {
    _billRevision_ = aValue;
    if (aValue == null) {
      _billRevision_Id = null;
    }
    else {
      _billRevision_Id = aValue.getId();
    }
  }

  private void setBillRevision_Id(CmBillRev_Id anId) {
    _billRevision_Id = anId;
  }

  public CmBillRev_Id getBillRevision_Id() {
    return _billRevision_Id;
  }

  public String getRegisterId() {
    return _registerId;
  }

  private void setRegisterId(String value) {
    // The value is checked and formatted against a maximum length of 10, then upper-cased, so
    // "ab12" is stored as "AB12". A null result stays null.
    _registerId = validateAndFormatStringComponent("REG_ID                        ", value, 10, false);
    _registerId = _registerId == null ? null : _registerId.toUpperCase();
  }

  public String getEntityName() {
    return "cmBillRevUnits";
  }

  public String[] getManyToOneProperties() {
    return new String[] { "billRevision_Id" };
  }

  public String[] getSimpleProperties() {
    return new String[] { "registerId" };
  }

  protected Collection<String> getConstructorFields() {
    return this.constructorFields;
  }

  /**
   * Builds a new empty list on each call, so no property of this key is listed as allowed to be
   * null.
   */
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();
    return props;
  }

  public Class<CmBillRevUnits> getEntityInterface() {
    return CmBillRevUnits.class;
  }
}
