/*
 * Composite key of a meter detail row, made of a header reference plus badge number, meter-read id
 * and sequence number. It can be built from a header entity, a header id, or a flat map keyed by
 * column name, and toMap turns it back into the same flat map, so the two forms convert each way.
 * The header entity is kept only as a transient cache beside its id and is fetched through that id
 * when first asked for.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmSbmMtrDtl_Id extends EntityCompositeId<CmSbmMtrDtl> {
  /**
   * Placeholder key built from the header's NULL key and zero ids; CmSbmMtrDtl_Per passes it to
   * validateIdOnAdd when a DTO carries no id.
   */
  public static final CmSbmMtrDtl_Id NULL = new CmSbmMtrDtl_Id(CmSbmHdr_Id.NULL, "", BigInteger.ZERO, BigInteger.ZERO);
  
  /**
   * Key column names in constructor order, static so every instance shares them, and returned by
   * getConstructorFields.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();
  
  static {
    constructorFields.add("SBM_BILL_ID");
    constructorFields.add("MTR_BDG_NO");
    constructorFields.add("SBM_MR_ID");
    constructorFields.add("SEQ_NO");
  }
  
  /**
   * Transient, so Java serialization skips it; getSbmBillID reloads it from _sbmBillIDId on its
   * next call.
   */
  private transient CmSbmHdr _sbmBillID;
  
  private CmSbmHdr_Id _sbmBillIDId;
  
  private String _mtrBdgNo;
  
  private BigInteger _sbmMrID;
  
  private BigInteger _seqNo;
  
  public CmSbmMtrDtl_Id(CmSbmHdr sbmBillID, String mtrBdgNo, BigInteger sbmMrID, BigInteger seqNo) {
    setSbmBillID(sbmBillID);
    setMtrBdgNo(mtrBdgNo);
    setSbmMrID(sbmMrID);
    setSeqNo(seqNo);
  }
  
  public CmSbmMtrDtl_Id(CmSbmHdr_Id sbmBillIDId, String mtrBdgNo, BigInteger sbmMrID, BigInteger seqNo) {
    setSbmBillIDId(sbmBillIDId);
    setMtrBdgNo(mtrBdgNo);
    setSbmMrID(sbmMrID);
    setSeqNo(seqNo);
  }
  
  /**
   * The header id is rebuilt from a one-entry map holding only SBM_BILL_ID; the other values are
   * cast directly, so a value of the wrong type throws ClassCastException.
   */
  public CmSbmMtrDtl_Id(Map<String, Object> idNonEntityMap) {
    super(idNonEntityMap);
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("SBM_BILL_ID", idNonEntityMap.get("SBM_BILL_ID"));
    setSbmBillIDId(new CmSbmHdr_Id(subMap));
    setMtrBdgNo((String)idNonEntityMap.get("MTR_BDG_NO"));
    setSbmMrID((BigInteger)idNonEntityMap.get("SBM_MR_ID"));
    setSeqNo((BigInteger)idNonEntityMap.get("SEQ_NO"));
  }
  
  private CmSbmMtrDtl_Id() {}
  
  public Map<String, Object> toMap() {
    Map<String, Object> map = new HashMap<String, Object>();
    Map<String, Object> subMap;
    // With no header id the SBM_BILL_ID entry is taken from CmSbmHdr_Id.NULL, so the key is always
    // present in the returned map.
    if (this._sbmBillIDId != null) {
      subMap = this._sbmBillIDId.toMap();
    } else {
      subMap = CmSbmHdr_Id.NULL.toMap();
    } 
    map.put("SBM_BILL_ID", subMap.get("SBM_BILL_ID"));
    map.put("MTR_BDG_NO", this._mtrBdgNo);
    map.put("SBM_MR_ID", this._sbmMrID);
    map.put("SEQ_NO", this._seqNo);
    return map;
  }
  
  public CmSbmHdr getSbmBillID() {
    if (this._sbmBillID == null)
      this._sbmBillID = (CmSbmHdr)this._sbmBillIDId.getEntity(); 
    return this._sbmBillID;
  }
  
  private void setSbmBillID(CmSbmHdr aValue) {
    this._sbmBillID = aValue;
    if (aValue == null) {
      this._sbmBillIDId = null;
    } else {
      this._sbmBillIDId = aValue.getId();
    } 
  }
  
  private void setSbmBillIDId(CmSbmHdr_Id anId) {
    this._sbmBillIDId = anId;
  }
  
  public CmSbmHdr_Id getSbmBillIDId() {
    return this._sbmBillIDId;
  }
  
  public String getMtrBdgNo() {
    return this._mtrBdgNo;
  }
  
  /**
   * The value passes through validateAndFormatStringComponent and is then upper-cased, so a badge
   * number given as ab12 is stored as AB12 when the validation returns it unchanged.
   */
  private void setMtrBdgNo(String value) {
    String aValue = value;
    aValue = validateAndFormatStringComponent(
        "MTR_BDG_NO                    ", aValue, 30, false);
    aValue = (aValue == null) ? null : aValue.toUpperCase();
    this._mtrBdgNo = aValue;
  }
  
  public BigInteger getSbmMrID() {
    return this._sbmMrID;
  }
  
  private void setSbmMrID(BigInteger value) {
    this._sbmMrID = value;
  }
  
  public BigInteger getSeqNo() {
    return this._seqNo;
  }
  
  private void setSeqNo(BigInteger value) {
    this._seqNo = value;
  }
  
  public String getEntityName() {
    return "cmSbmMtrDtl";
  }
  
  public String[] getManyToOneProperties() {
    return new String[] { "sbmBillIDId" };
  }
  
  public String[] getSimpleProperties() {
    return new String[] { "mtrBdgNo", "sbmMrID", "seqNo" };
  }
  
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }
  
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();
    return props;
  }
  
  public Class<CmSbmMtrDtl> getEntityInterface() {
    return CmSbmMtrDtl.class;
  }
}
