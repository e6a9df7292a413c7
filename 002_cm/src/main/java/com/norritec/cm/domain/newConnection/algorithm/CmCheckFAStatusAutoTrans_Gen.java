/*
 * Reads three soft parameters by position: next status at 0, current status at 1 and field
 * activity type at 2. The status getters return the raw string, or null when unset, without
 * reporting a missing parameter.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

  public abstract class CmCheckFAStatusAutoTrans_Gen extends AbstractAlgorithmComponent
    implements CmCheckFAStatusAutoTrans
  {
    public final String getNextStatus()
    {
      String result = getSoftParameter(CmCheckFAStatusAutoTrans_Gen.Parameters.nextStatus);
      return result; 
  	}

    public final String getCurrentStatus()
    {
      String result = getSoftParameter(CmCheckFAStatusAutoTrans_Gen.Parameters.currentStatus);
      return result; 
  	}

    public final FieldActivityType getFaType()
    {
      String idValue = getSoftParameter(CmCheckFAStatusAutoTrans_Gen.Parameters.faType);
      if(idValue == null){
    	  // An unset FA type returns null before any entity lookup, so this parameter is optional.
    	  return null;
      }
      FieldActivityType_Id id = new FieldActivityType_Id(idValue);

      FieldActivityType FaType = (FieldActivityType)id.getEntity();
      validateSoftEntityExists("FaType", 2, (EntityId)id, FaType); 
      return FaType; 
  	}

    /**
     * Each getter runs once so that an FA type id with no matching entity is reported at
     * validation.
     */
    protected final void validateParameterTypes()
    {
      getNextStatus();
      getCurrentStatus();
      getFaType();
    }
    public static class Parameters
    {
      public static final int nextStatus = 0;
      public static final int currentStatus = 1;
      public static final int faType = 2;
    }
  }
