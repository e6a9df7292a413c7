/*
 * Composite key of a payment detail, made only of the parent header's key, which is stored under
 * the field name SBM_BILL_ID. It can be built from the parent entity, from the parent key, or from
 * a column map, and toMap turns it back into a one-entry map. The parent entity sits in a
 * transient cache and is fetched from the key on the first getSbmBill call.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Spot Billing Machine Payment Detail Es
 *
 */
public class CmSbmPayDtl_Id
  extends EntityCompositeId<CmSbmPayDtl>
{
  /**
   * Built from the header's NULL key, so its toMap yields whatever SBM_BILL_ID value
   * CmSbmHdr_Id.NULL holds.
   */
  static public final CmSbmPayDtl_Id NULL = new CmSbmPayDtl_Id(CmSbmHdr_Id.NULL);
  /**
   * Shared static list that is filled once by the block below and returned by
   * getConstructorFields.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();
  static
  {
    constructorFields.add("SBM_BILL_ID");
  }

  
  public CmSbmPayDtl_Id(CmSbmHdr sbmBill)
  {
    setSbmBill(sbmBill);
  }
  
  
  public CmSbmPayDtl_Id(CmSbmHdr_Id sbmBillId)
  {
    setSbmBillId(sbmBillId);
  }
  
  
  
  
  /**
   * Copies only SBM_BILL_ID into a fresh map before building the header key, so other entries in
   * valuePairs never reach CmSbmHdr_Id; the superclass still receives the full map.
   */
  public CmSbmPayDtl_Id(Map<String, Object> valuePairs)
  {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("SBM_BILL_ID", valuePairs.get("SBM_BILL_ID"));
    setSbmBillId(new CmSbmHdr_Id(subMap));
  }
  
  
  private CmSbmPayDtl_Id()
  {
    
  }
  
  
  /**
   * Uses the header's NULL key when no parent key is set, so the result always has an SBM_BILL_ID
   * entry; for example, a parent key whose map is {SBM_BILL_ID=X} gives {SBM_BILL_ID=X}.
   */
  public Map<String, Object> toMap()
  {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    
    
    if(_sbmBillId != null)
    {
      subMap = _sbmBillId.toMap();
    }
    else
    {
      subMap = CmSbmHdr_Id.NULL.toMap();
    }
    
    map.put("SBM_BILL_ID",subMap.get("SBM_BILL_ID"));
    
    return map;
  }
  
  
  /**
   * Not serialized; getSbmBill reloads it from _sbmBillId when needed.
   */
  private transient CmSbmHdr _sbmBill;
  private CmSbmHdr_Id _sbmBillId;

  
  public CmSbmHdr getSbmBill()
  {
    // Loads the parent from its key on first use and reuses it afterward; this relies on
    // _sbmBillId being set.
    if(_sbmBill == null)
    {
      _sbmBill = (CmSbmHdr) _sbmBillId.getEntity();
    }
    
    return _sbmBill;
  }
  
  /**
   * Sets the entity and its key together so the two stay in step, and clears the key when the
   * entity is null.
   */
  private void setSbmBill(CmSbmHdr aValue)
  {
    _sbmBill = aValue;
    if(aValue == null)
    {
      _sbmBillId = null;
    }
    else
    {
      _sbmBillId = aValue.getId();
    }
  }

  private void setSbmBillId(CmSbmHdr_Id anId)
  {
    _sbmBillId = anId;
  }

  public CmSbmHdr_Id getSbmBillId()
  {
    return _sbmBillId;
  }

  
  @Override
  public String getEntityName()
  {
    return "cmSbmPayDtl";
  }

  public String[] getManyToOneProperties()
  {
    return new String[]{"sbmBillId"};
  }

  public String[] getSimpleProperties()
  {
    return new String[0];
  }
    
  @Override
  protected Collection<String> getConstructorFields()
  {
    return constructorFields;
  }

  
  /**
   * Returns an empty list, so no part of this key is allowed to be null.
   */
  @Override
  public List<String> getAllowedNullProperties() {
      List<String> props = new ArrayList<>();

return props;
  }

  @Override
  public Class<CmSbmPayDtl> getEntityInterface() 
  {
    return CmSbmPayDtl.class;
  }  
}
