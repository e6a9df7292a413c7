/*
 * Composite identifier for a bill revision units record, formed from a bill revision id and a
 * register id. Each part can come from a loaded entity (its id is read from it), from an id
 * object, or from a map keyed "BR_ID" and "REG_ID". toMap rebuilds that map, so it and the map
 * constructor use the same keys. The entities themselves sit in transient fields, so Java
 * serialization skips them, and the getters load them from the ids on first use.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillRevisionUnits_Id extends EntityCompositeId<BillRevisionUnits> {
  /**
   * Pairs the NULL ids of both parts; BillRevisionUnits_Per passes it as the null id when a record
   * is being added.
   */
  public static final BillRevisionUnits_Id NULL = new BillRevisionUnits_Id(BillRevision_Id.NULL,Register_Id.NULL);

  /**
   * Key names for the map form, filled once by the static block and handed out through
   * getConstructorFields.
   */
  private static Collection<String> constructorFields = new ArrayList<>();
  static {
    constructorFields.add("BR_ID");
    constructorFields.add("REG_ID");
  }
  
  /**
   * Cached entity, set by the entity constructor or by the first getBillRevision_ call.
   */
  private transient BillRevision _billRevision_;
  private BillRevision_Id _billRevision_Id;
  private transient Register _register;
  private Register_Id _registerId;

  /**
   * The ids are taken from the entities; a null entity leaves its id null.
   */
  public BillRevisionUnits_Id(BillRevision billRevision_, Register register) {
    this.setBillRevision_(billRevision_);
    this.setRegister(register);
  }
  /**
   *     Creates a Compound identifier from its parts.
   */
  public BillRevisionUnits_Id(BillRevision_Id anId1, Register_Id anId2) {
    this.setBillRevision_Id(anId1);
    this.setRegisterId(anId2);
  }

  /**
   *     Creates a Compound Identifier from a Map of Id values.
   */
  public BillRevisionUnits_Id(Map<String, Object> valuePairs) {
    // Each part's id is built from a one-entry map with just its own key. For example, {BR_ID=x,
    // REG_ID=y} gives BillRevision_Id from {BR_ID=x}. A missing key puts null into that sub-map.
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<>();
    subMap.put("BR_ID", valuePairs.get("BR_ID"));
    setBillRevision_Id(new BillRevision_Id(subMap));
    
    subMap = new HashMap<>();
    subMap.put("REG_ID", valuePairs.get("REG_ID"));
    setRegisterId(new Register_Id(subMap));
    
  }

  
  /**
   * Leaves both ids and entities null.
   */
  private BillRevisionUnits_Id() {
  }

  /**
   * Returns a Map of the identifier of this instance as strings, the keys being the names of the single keys that comprise
   * this instance.
   */
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps BR_ID ahead of REG_ID. A null part falls back to that type's NULL id, so
    // both keys are always present.
    Map<String, Object> map = new LinkedHashMap<>();
    Map<String, Object> subMap;
    if(_billRevision_Id != null) {
      subMap = _billRevision_Id.toMap();
    } else {
      subMap = BillRevision_Id.NULL.toMap();
    }
    map.put("BR_ID", subMap.get("BR_ID"));
    if(_registerId != null) {
      subMap = _registerId.toMap();
    } else {
      subMap = Register_Id.NULL.toMap();
    }
    map.put("REG_ID", subMap.get("REG_ID"));
    return map;
  }

  /**
   * Returns the entity 'BillRevision_'.
   */
  public BillRevision getBillRevision_() {
    // When nothing is cached, this needs a non-null _billRevision_Id to load the entity; later
    // calls return the cached one.
    if (_billRevision_ == null) {
      _billRevision_ = _billRevision_Id.getEntity();
    }
    return _billRevision_;
  }
  
  /**
   * Keeps the cached entity and its id in step; null clears both.
   */
  private void setBillRevision_(BillRevision aValue) {
    this._billRevision_ = aValue;
    if (aValue == null) {
      this._billRevision_Id = null;
    } else {
      _billRevision_Id = aValue.getId();
    }
  }

  private void setBillRevision_Id(BillRevision_Id anId) {
    _billRevision_Id = anId;
  }
  
  /**
   * Returns the Id object for the entity 'BillRevision_'.
   */
  public BillRevision_Id getBillRevision_Id() {
    return _billRevision_Id;
  }

  /**
   * Returns the entity 'Register'.
   */
  public Register getRegister() {
    // When nothing is cached, this needs a non-null _registerId; later calls return the cached
    // entity.
    if (_register == null) {
      _register = _registerId.getEntity();
    }
    return _register;
  }
  
  private void setRegister(Register aValue) {
    this._register = aValue;
    if (aValue == null) {
      this._registerId = null;
    } else {
      _registerId = aValue.getId();
    }
  }

  private void setRegisterId(Register_Id anId) {
    _registerId = anId;
  }
  
  /**
   * Returns the Id object for the entity 'Register'.
   */
  public Register_Id getRegisterId() {
    return _registerId;
  }

  @Override
  public String getEntityName() {
      return "billRevisionUnits";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These names match the getters getBillRevision_Id and getRegisterId.
    return new String[] {"billRevision_Id", "registerId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {};
  }

  @Override
  protected Collection<String> getConstructorFields() {
          return constructorFields;
  }

  @Override
  /**
   *  No properties are allowed to be null, so the result is empty.
   */
  public List<String> getAllowedNullProperties() {
          // Returns a new empty list on each call.
          List<String> props = new ArrayList<>();
          return props;
  }
  
  @Override
  public Class<BillRevisionUnits> getEntityInterface() {
      return BillRevisionUnits.class;
  }
}
