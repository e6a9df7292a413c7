/*
 * Composite key for a pre-audit read row, made of a header key and a read id string. It can be
 * built from the header entity, from the header key, or from a map keyed by column name, and toMap
 * turns it back into that map shape. The header entity is fetched lazily from its key and cached
 * in a transient field. Each public constructor routes the read id through the same formatting
 * setter.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * A unique key for the table. Includes a pre check id and meter read
 * 
 */
public class CmChkPradtRd_Id extends EntityCompositeId<CmChkPradtRd>{
  
  public final static CmChkPradtRd_Id NULL = new CmChkPradtRd_Id(Cmchkpradt_Id.NULL, "");
  
  private CmChkPradtRd_Id() {
  }
  
  public CmChkPradtRd_Id(Cmchkpradt aPreChkID, String aPreChkRdId) {
    setPreChkID(aPreChkID);
    setPreChkRdId(aPreChkRdId);
  }
  
  public CmChkPradtRd_Id(Cmchkpradt_Id aPreChkIDId, String aPreChkRdId) {
    setPreChkIDId(aPreChkIDId);
    setPreChkRdId(aPreChkRdId);
  }
  
  
  
  /**
   * The header key is built from a one-entry map holding only PRE_CHK_ID, so its constructor sees
   * just its own column. The read id is cast straight to String, so a value of another type throws
   * ClassCastException.
   */
  public CmChkPradtRd_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    String key;
    Map<String, Object> subGroup;
    key = "PRE_CHK_ID";
    subGroup = new HashMap<String, Object>();
    subGroup.put( key, valuePairs.get(key) );
    setPreChkIDId(new Cmchkpradt_Id( subGroup) );
    key = "PRE_CHK_RD_ID";
    setPreChkRdId((String) valuePairs.get(key));
  }
  
  private static Collection<String> constructorFields = new ArrayList<String>();
  
    static{
    constructorFields.add("PRE_CHK_ID");
    constructorFields.add("PRE_CHK_RD_ID");
    }
  
  public Map<String, Object> toMap() {
    Map <String, Object>result = new HashMap<String, Object>();
    Map <String, Object>subGroup;
    // With no header key set, the header's NULL key supplies PRE_CHK_ID, so the result always
    // carries both column entries.
    if (_preChkIDId!= null){
      subGroup = _preChkIDId.toMap();
    } else {
      subGroup = Cmchkpradt_Id.NULL.toMap();
    } 
    result.put( "PRE_CHK_ID", subGroup.get( "PRE_CHK_ID" ) );
    result.put( "PRE_CHK_RD_ID", _preChkRdId );
    return result;
  }
  
  private transient Cmchkpradt _preChkID;
  
  /**
   * 
   * FK to pre audit header. 
   * 
   */
  public Cmchkpradt getPreChkID() {
    // The header is fetched from the key once and then cached. Being transient, the cache is not
    // serialized and is fetched again after deserialization.
    if (_preChkID == null) {
      _preChkID = (Cmchkpradt) _preChkIDId.getEntity();
    }
    return _preChkID;
  }
  
  private void setPreChkID(Cmchkpradt aValue) {
    _preChkID = aValue;
    // A null header clears both the cached entity and its key.
    if (aValue == null) {
      _preChkIDId = null;
    } else {
      _preChkIDId = aValue.getId();
    }
  } 
  
  
  
  private void setPreChkIDId(Cmchkpradt_Id anId) {
    _preChkIDId = anId;
  }
  
  private Cmchkpradt_Id _preChkIDId;
  
  /**
   * 
   * FK to pre audit header. 
   * 
   */
  public Cmchkpradt_Id getPreChkIDId() {
    return _preChkIDId;
  }
  
  /**
   * 
   * Foreign key to Meter Read. 
   * 
   */
  public String getPreChkRdId() {
    return _preChkRdId;
  }
  
  private void setPreChkRdId(String value) {
    _preChkRdId = validateAndFormatStringComponent("PRE_CHK_RD_ID                 ", value, 12, false);
    // Null stays null; any other value is upper-cased, so "ab12" and "AB12" give equal ids.
    _preChkRdId = _preChkRdId == null ? null : _preChkRdId.toUpperCase();
  }
  
  private String _preChkRdId;
  
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }
  
  public List<String> getAllowedNullProperties() {
    // A new empty list is returned on each call, so neither key part is allowed to be null.
    List<String> props = new ArrayList<String>();
    return props;
  }
  
  public Class<CmChkPradtRd> getEntityInterface() {
    return CmChkPradtRd.class;
  }
  
  @Override
  public String getEntityName() {
    return "cmChkPradtRd";
  }
  
  
  /**
   * 
   * FK to pre audit header. 
   * 
   */
  public String[] getManyToOneProperties() {
    return new String[] {"preChkIDId"};
  }
  
 
  
  /**
   * 
   * Foreign key to Meter Read. 
   * 
   */
  public String[] getSimpleProperties() {
    return new String[] {"preChkRdId"};
  }
  
}
