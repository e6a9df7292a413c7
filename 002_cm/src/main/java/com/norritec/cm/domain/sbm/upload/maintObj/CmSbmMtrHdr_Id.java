/*
 * Composite key for the cmSbmMtrHdr entity, made of a parent CmSbmHdr key, a meter badge number
 * and a reading id. It can be built from the parent entity, from the parent key, or from a map
 * keyed by column name, and toMap writes the same three column names back out. The parent entity
 * itself is fetched lazily from its key on first request.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmSbmMtrHdr_Id extends EntityCompositeId<CmSbmMtrHdr> {
  public static final CmSbmMtrHdr_Id NULL = new CmSbmMtrHdr_Id(CmSbmHdr_Id.NULL,"",BigInteger.ZERO);
  /**
   * Column names the map constructor reads and toMap writes; handed to the base class through
   * getConstructorFields.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("SBM_BILL_ID");
    constructorFields.add("MTR_BDG_NO");
    constructorFields.add("SBM_MR_ID");
  }

  /**
   * Cached parent entity, not serialized; getSbmBillID fills it from _sbmBillIDId when empty.
   */
  private transient CmSbmHdr _sbmBillID;
  private CmSbmHdr_Id _sbmBillIDId;
  private String _mtrBdgNo;
  private BigInteger _sbmMrID;

  public CmSbmMtrHdr_Id(CmSbmHdr sbmBillID, String mtrBdgNo, BigInteger sbmMrID) {
    setSbmBillID(sbmBillID);
    setMtrBdgNo(mtrBdgNo);
    setSbmMrID(sbmMrID);
  }

  public CmSbmMtrHdr_Id(CmSbmHdr_Id sbmBillIDId, String mtrBdgNo, BigInteger sbmMrID) {
    setSbmBillIDId(sbmBillIDId);
    setMtrBdgNo(mtrBdgNo);
    setSbmMrID(sbmMrID);
  }

  /**
   * The parent key is built from a sub-map holding only SBM_BILL_ID; the casts below throw
   * ClassCastException if the map holds other types.
   */
  public CmSbmMtrHdr_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;

    subMap = new HashMap<String, Object>();

    subMap.put("SBM_BILL_ID", valuePairs.get("SBM_BILL_ID"));
    this.setSbmBillIDId(new CmSbmHdr_Id(subMap));

    this.setMtrBdgNo((String)valuePairs.get("MTR_BDG_NO"));

    this.setSbmMrID((BigInteger)valuePairs.get("SBM_MR_ID"));
  }

  private CmSbmMtrHdr_Id() {
  }

  public Map<String, Object> toMap() {
    Map<String, Object> map = new HashMap<String, Object>();
    Map<String, Object> subMap;

    // Without a parent key, the NULL key's map is used so SBM_BILL_ID is still present in the
    // result.
    if (_sbmBillIDId != null) {
      subMap = _sbmBillIDId.toMap();
    }
    else {
      subMap = CmSbmHdr_Id.NULL.toMap();
    }

    map.put("SBM_BILL_ID", subMap.get("SBM_BILL_ID"));

    map.put("MTR_BDG_NO", _mtrBdgNo);

    map.put("SBM_MR_ID", _sbmMrID);

    return map;
  }

  public CmSbmHdr getSbmBillID() {
    // Loads the parent once from its key and reuses it on later calls.
    if (_sbmBillID == null) {
      _sbmBillID = (CmSbmHdr)_sbmBillIDId.getEntity();
    }

    return _sbmBillID;
  }

  private void setSbmBillID(CmSbmHdr aValue) {
    _sbmBillID = aValue;

    if (aValue == null) {
      _sbmBillIDId = null;
    }
    else {
      // Takes the key from the entity so the two fields stay in step.
      _sbmBillIDId = aValue.getId();
    }
  }

  private void setSbmBillIDId(CmSbmHdr_Id anId) {
    _sbmBillIDId = anId;
  }

  public CmSbmHdr_Id getSbmBillIDId() {
    return _sbmBillIDId;
  }

  public String getMtrBdgNo() {
    return _mtrBdgNo;
  }

  private void setMtrBdgNo(String value) {
    // Limited to 30 characters, then upper-cased, so "ab12" is stored as "AB12"; a null result
    // stays null.
    _mtrBdgNo = validateAndFormatStringComponent("MTR_BDG_NO                    ", value, 30, false);
    _mtrBdgNo = (_mtrBdgNo == null) ? null : _mtrBdgNo.toUpperCase();
  }

  public BigInteger getSbmMrID() {
    return _sbmMrID;
  }

  private void setSbmMrID(BigInteger value) {
    _sbmMrID = value;
  }

  public String getEntityName() {
    return "cmSbmMtrHdr";
  }

  public String[] getManyToOneProperties() {
    return new String[] { "sbmBillIDId" };
  }

  public String[] getSimpleProperties() {
    return new String[] { "mtrBdgNo", "sbmMrID" };
  }

  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * Returns an empty list, so no key property is listed as allowed to be null.
   */
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();

    return props;
  }

  public Class<CmSbmMtrHdr> getEntityInterface() {
    return CmSbmMtrHdr.class;
  }
}
