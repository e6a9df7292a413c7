package com.norritec.cm.domain.batch;

/**
 * generated class only. do not modify
 *
 * This is the components of an estimation interface record.
 */

public class EstStageDetail_POJO_Id
        extends   com.norritec.base.api.datatypes.HibernatePOJOCompositeId
{
   
  private EstStageUp_POJO _est;
  private EstStageUp_POJO_Id _estId;
     
  private java.math.BigInteger _lineSequence;
  
    
  /**
   * gets the P_est property of this object.
   */
  public EstStageUp_POJO getEst()
  {
    return _est;
  }
    
  /**
   * Sets the value for the est field on the object.
   * <p/>
   * This is used to set the values of a composite ID.
   */
  protected void setEst(EstStageUp_POJO aValue)
  {
    // A null parent clears _estId; otherwise _estId is taken from the parent's id.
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
   */
  protected void setEstId(EstStageUp_POJO_Id anId)
  {
    // Leaves _est untouched, so getEst still returns any parent set earlier.
    _estId = anId;
  }
    
  /**
   * gets the estId of this object.
   */
  public EstStageUp_POJO_Id getEstId()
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
  protected void setLineSequence(java.math.BigInteger value)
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
    // Must match the names in EstStageDetail_Id.
    return new String[] {"estId"};
  }

  /**
   *  This gets the simple property names of the ID
   */
  public String[] getSimpleProperties()
  {
    return new String[] {"lineSequence"};
  }
    
}
