package com.norritec.cm.domain.batch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * generated class only. do not modify
 *
 * This is the components of an estimation interface record.
 */
@SuppressWarnings({"all", "unchecked"})
public class EstStageDetail_Id
  extends   com.norritec.base.api.datatypes.EntityCompositeId<EstStageDetail>
{

  /**
   * This is the constant representing a null ID.
   */
  public static final EstStageDetail_Id NULL = new EstStageDetail_Id(EstStageUp_Id.NULL, java.math.BigInteger.ZERO);

    
    /** ordered set of fields to get a map from, this is used in constructors */   
    private static Collection<String> constructorFields = new ArrayList<String>();
    // The order EST_UP_ID then LINE_SEQ is the ordered field set for map construction. The keys
    // must match those read by the map constructor and written by toMap.
    static
    {
        constructorFields.add("EST_UP_ID");
        constructorFields.add("LINE_SEQ");
    }
    
  // Transient, so after deserialization only _estId remains and getEst reloads the parent.
  private transient EstStageUp _est;
  private EstStageUp_Id _estId;
     
  private java.math.BigInteger _lineSequence;
  
    
  /**
   * constructs a composite ID using the its fields as parameters
   */
  public EstStageDetail_Id(EstStageUp est, java.math.BigInteger lineSequence)
  {
    
    // Deriving the parent id here keeps _est and _estId consistent; a null parent leaves both
    // null.
    setEst(est);    
    setLineSequence(lineSequence);
  }

  /**
   * constructs a composite ID using the IDs of its fields as parameters
   */
  public EstStageDetail_Id(EstStageUp_Id estId, java.math.BigInteger lineSequence)
  {
    
    setEstId(estId);    
    setLineSequence(lineSequence);
  }

  /**
   * constructs a composite ID using a Map
   */
  public EstStageDetail_Id(Map<String, Object> __idMap)
  {
    super(__idMap);
    
    // The parent id is built from a one-entry map holding only EST_UP_ID. A missing key stores a
    // null value.
    Map subMap = new HashMap();
    subMap.put("EST_UP_ID", __idMap.get("EST_UP_ID"));
    setEstId(new EstStageUp_Id(subMap));  
    // An absent key gives a null sequence, and a value of another type throws ClassCastException.
    setLineSequence((java.math.BigInteger)__idMap.get("LINE_SEQ"));  
  }

    
  /**
   * Constructs an empty composite ID.
   */
  private EstStageDetail_Id()
  {
  }

  /**
   * Returns a map made by all fields in the receiver such that the key is the field name and the value is the value of the field.
   */
  public Map<String, Object> toMap()
  {
    Map<String, Object> map = new HashMap<String, Object>();
       
    Map subMap;
    // A null parent id falls back to the map of EstStageUp_Id.NULL, so EST_UP_ID is always present
    // in the result.
    if(_estId != null)
    {
      subMap = _estId.toMap();
    }
    else
    {
       subMap = EstStageUp_Id.NULL.toMap();
    }
    map.put("EST_UP_ID", subMap.get("EST_UP_ID"));
    
    // May put null when no sequence was set.
    map.put("LINE_SEQ", _lineSequence);    
	   
    return map;
  }

  /**
   * gets the P_est property of this object.
   */
  public EstStageUp getEst()
  {
    // Loaded lazily from _estId; this requires _estId to be non-null when no parent entity was
    // given.
    if (_est == null)
    {
      _est = (EstStageUp)_estId.getEntity();
    }
    
    return _est;
  }
    
  /**
   * Sets the value for the est field on the object.
   * <p/>
   * This is used for constructors to set the values of a composite ID.
   */
  private void setEst(EstStageUp aValue)
  {
    _est = aValue;
    
    if(aValue == null)
    {
      _estId = null;
    }
    else
    {
      _estId = aValue.getId();
    }
  }

  /**
   * Sets the estId to the argument passed
   * <p/>
   * Only used in constructors in the composite ID class.
   */
  private void setEstId(EstStageUp_Id anId)
  {
    _estId = anId;
  }
    
  /**
   * gets the estId of this object.
   */
  public EstStageUp_Id getEstId()
  {
    return _estId;
  }
    
    
  /**
   * gets the P_lineSequence property of this object.
   */
  public java.math.BigInteger getLineSequence()
  {
    return _lineSequence;
  }
    
  /**
   * Sets the field _lineSequence.
   */
  private void setLineSequence(java.math.BigInteger value)
  {
    _lineSequence = value;
  }

  /**
   *  This gets the RID name 
   */
  public String getEntityName()
  {
    return "estStageDetail";
  }
  
  /**
   *  This gets the many to one property names of the ID
   */
  public String[] getManyToOneProperties()
  {
    // Must match the estId reference property name in EstStageDetail.EntityProperties.
    return new String[] {"estId"};
  }
  
  /**
   *  This gets the simple property names of the ID
   */
  public String[] getSimpleProperties()
  {
    // Must match the lineSequence property name in EstStageDetail.EntityProperties.
    return new String[] {"lineSequence"};
  }

  /**
   * gets the constructor field set ({@link #constructorFields}, this is used in metadata checks and initialization (when converting a map to a composite id's internal data).
   */
  protected Collection<String> getConstructorFields()
  {
    return constructorFields;
  }  
    
  /**
   * gets additional Properties that are allowed to be null.
   */
  public List<String> getAllowedNullProperties()
  {
    // A new empty list on every call: no id part is added to the allowed-null set.
    List<String> props = new ArrayList<String>();
    
    return props;
  }

  /**
   * Returns the entity interface this ID belongs to.
   */
  public Class<EstStageDetail> getEntityInterface()
  {
    return EstStageDetail.class;
  }

}
