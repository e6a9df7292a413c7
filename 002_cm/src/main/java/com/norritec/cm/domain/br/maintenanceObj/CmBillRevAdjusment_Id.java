/*
 * Composite key for a bill revision adjustment, made of the parent bill revision's id plus a
 * sequence number. It can be built from the parent entity, from the parent's id, or from a
 * column-keyed map, and toMap turns it back into a map keyed by BR_ID and SEQ_NO. The parent
 * entity is resolved lazily from its id and cached in a transient field, so only the ids are
 * serialized. The property name lists tell the base class which key parts are references and which
 * are plain values.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Child Business Object CM Bill Revision Adjustment
 */
@SuppressWarnings({ "unused", "javadoc" })
public class CmBillRevAdjusment_Id extends EntityCompositeId<CmBillRevAdjusment> {

  // Shared empty key built from the parent's NULL id and zero; setAbstractDTOValues passes it for
  // validation in place of a missing id.
  public final static CmBillRevAdjusment_Id NULL = new CmBillRevAdjusment_Id(CmBillRev_Id.NULL, BigInteger.ZERO);

  // Column keys used by both the map constructor and toMap; getConstructorFields hands this same
  // collection to the base class.
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("BR_ID");
    constructorFields.add("SEQ_NO");

  }

  private transient CmBillRev _billRevision_;

  private CmBillRev_Id _billRevision_Id;

  private BigInteger _seqNo;

  // Keeps the given parent entity and takes its id from it, so getBillRevision_ needs no lookup
  // afterwards.
  public CmBillRevAdjusment_Id(CmBillRev billRevision_, BigInteger seqNo) {

    setBillRevision_(billRevision_);
    setSeqNo(seqNo);
  }

  public CmBillRevAdjusment_Id(CmBillRev_Id billRevision_Id, BigInteger seqNo) {

    setBillRevision_Id(billRevision_Id);
    setSeqNo(seqNo);
  }

  // Only BR_ID is copied into the sub-map for CmBillRev_Id, and SEQ_NO must already be a
  // BigInteger or the cast throws ClassCastException; for example, {BR_ID: b, SEQ_NO: 3} gives the
  // parent id from {BR_ID: b} and seqNo 3.
  public CmBillRevAdjusment_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Set the values on this object.

    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("BR_ID", valuePairs.get("BR_ID"));

    setBillRevision_Id(new CmBillRev_Id(subMap));
    setSeqNo(((BigInteger) valuePairs.get("SEQ_NO")));
  }

  private CmBillRevAdjusment_Id() {
    super();
  }

  public Map<String, Object> toMap() {
    Map<String, Object> map = new HashMap<String, Object>();
    Map<String, Object> subMap;
    // With no parent id, the NULL parent's map still supplies a BR_ID entry, so the result always
    // has both keys; SEQ_NO may map to null.
    if (_billRevision_Id != null) {
      subMap = _billRevision_Id.toMap();
    }
    else {
      subMap = CmBillRev_Id.NULL.toMap();
    }
    map.put("BR_ID", subMap.get("BR_ID"));

    map.put("SEQ_NO", _seqNo);

    return map;
  }

  // The first call resolves the parent through its id and caches it, and later calls return the
  // cached entity; a parent id must be present when nothing is cached.
  public CmBillRev getBillRevision_() {
    if (_billRevision_ == null) {
      _billRevision_ = (CmBillRev) _billRevision_Id.getEntity();
    }
    return _billRevision_;

  }

  // Keeps the entity and its id consistent: a null parent clears the id as well.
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

  public BigInteger getSeqNo() {
    return _seqNo;
  }

  private void setSeqNo(BigInteger value) {
    _seqNo = value;
  }

  public String getEntityName() {
    return "cmBillRevAdjusment";
  }

  public String[] getManyToOneProperties() {
    return new String[] { "billRevision_Id" };
  }

  public String[] getSimpleProperties() {
    return new String[] { "seqNo" };
  }

  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  // Builds a fresh empty list on each call, so no key part is declared as allowed to be null.
  @Override
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<CmBillRevAdjusment> getEntityInterface() {
    return CmBillRevAdjusment.class;
  }

}
