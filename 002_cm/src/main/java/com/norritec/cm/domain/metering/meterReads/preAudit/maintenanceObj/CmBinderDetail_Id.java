package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The key has a single component, the bill cycle, carried under the name BILL_CYC_CD in maps.
 */
public class CmBinderDetail_Id extends com.norritec.base.api.datatypes.EntityCompositeId<CmBinderDetail> {

  /**
   * The static version of a null Entity Id.
   **/
  public final static CmBinderDetail_Id NULL = new CmBinderDetail_Id(BillCycle_Id.NULL);

  /**
   * Transient, so it is not serialized. After deserialization it is null and getBillCycle fetches
   * it again from _billCycleId.
   */
  private transient com.norritec.ccb.domain.admin.billCycle.entity.BillCycle _billCycle;
  private com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id _billCycleId;

  private static Collection<String> constructorFields;

  static {
    constructorFields = new java.util.ArrayList<String>();
    // Must match the key that toMap writes and the map constructor reads.
    constructorFields.add("BILL_CYC_CD");
  }

  /**
   * This constructor takes the given BillCycle as part of the
   * Id.
   */
  public CmBinderDetail_Id(final com.norritec.ccb.domain.admin.billCycle.entity.BillCycle billCycle) {
    this.setBillCycle(billCycle);
  }

  /**
   * This constructor takes the given BillCycle_Id as a part of the
   * Id.
   */
  public CmBinderDetail_Id(final com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id billCycleId) {
    this.setBillCycleId(billCycleId);
  }

  @SuppressWarnings("unchecked")
  public CmBinderDetail_Id(final Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;

    subMap = new HashMap<String, Object>();
    subMap.put("BILL_CYC_CD", valuePairs.get("BILL_CYC_CD"));
    // Only BILL_CYC_CD is copied into the submap. A missing entry puts null there, and other
    // entries reach only the superclass.
    this.setBillCycleId(new com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id(subMap));
  }

  private CmBinderDetail_Id() {
  }

  /**
   * This method returns the most primitive map of values
   * that make up this entity's ID. It is subclass responsibility to ensure that this
   * method returns the most primitive form of the ID, and does not rely on any
   * nested entity id.toMap() implementation.
   */
  @SuppressWarnings("unchecked")
  public Map<String, Object> toMap() {
    final java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();
    Map<String, Object> subMap;

    // With no bill cycle Id, the value comes from BillCycle_Id.NULL, so the BILL_CYC_CD key is
    // always present in the result.
    if (this._billCycleId != null)
      subMap = this._billCycleId.toMap();
    else
      subMap = com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id.NULL
          .toMap();
    map.put("BILL_CYC_CD", subMap.get("BILL_CYC_CD"));
    return map;
  }

  /**
   * Returns the Entity represented by the BillCycle field.
   */
  public com.norritec.ccb.domain.admin.billCycle.entity.BillCycle getBillCycle() {
    // Looked up once from the stored Id and cached in the transient field.
    if (this._billCycle == null)
      this._billCycle = (com.norritec.ccb.domain.admin.billCycle.entity.BillCycle) this._billCycleId
          .getEntity();
    return this._billCycle;
  }

  private void setBillCycle(
      final com.norritec.ccb.domain.admin.billCycle.entity.BillCycle aValue) {
    this._billCycle = aValue;
    if (aValue == null)
      this._billCycleId = null;
    else
      this._billCycleId = aValue.getId();
  }

  private void setBillCycleId(
      final com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id anId) {
    // Leaves _billCycle untouched. It is called only from constructors, where that field is still
    // null.
    this._billCycleId = anId;
  }

  /**
   * Returns the Id of the Entity represented by the BillCycle field.
   */
  public com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id getBillCycleId() {
    return this._billCycleId;
  }

  public String getEntityName() {
    return "cmBinderDetail";
  }

  public String[] getManyToOneProperties() {
    // Must match the property name billCycleId in CmBinderDetail.EntityProperties.
    return new String[] { "billCycleId" };
  }

  public String[] getSimpleProperties() {
    return new String[] {};
  }

  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();

    return props;
  }

  public Class<CmBinderDetail> getEntityInterface() {
    return CmBinderDetail.class;
  }
}
