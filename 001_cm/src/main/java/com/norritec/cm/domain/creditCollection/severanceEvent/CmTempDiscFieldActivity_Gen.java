/*
 * Reads the eleven positional soft parameters (positions 0 to 10) of an algorithm through typed
 * accessors. Each accessor fetches its raw value by position and calls reportRequiredParameter
 * when it is absent. The entity-typed parameters are wrapped in an id, resolved and checked with
 * validateSoftEntityExists. validateParameterTypes calls every accessor in parameter order, so one
 * call checks the whole configuration.
 */
package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;

import java.math.BigInteger;

public abstract class CmTempDiscFieldActivity_Gen extends AbstractAlgorithmComponent implements CmTempDiscFieldActivity {
  /**
   * Position 0 holds a field service class code, which is turned into an entity whose existence is
   * validated.
   */
  public final FieldServiceClass getFieldServiceClass() {
    String stringParm = getSoftParameter(0);
    
    if (stringParm == null) {
      reportRequiredParameter("fieldServiceClass", 0);
    }
    
    // The raw string is used directly as the key, so the id's own rules decide whether it
    // resolves; the entity lookup runs before the existence check so that check can report a
    // missing entity.
    FieldServiceClass_Id entId = new FieldServiceClass_Id(stringParm);
    FieldServiceClass ent = (FieldServiceClass) entId.getEntity();
    validateSoftEntityExists("fieldServiceClass", 0, (EntityId) entId, ent);
    
    return ent;
  }
  
  /**
   * The subtype positions (1, 3, 5) are returned as plain strings with no lookup, so any non-null
   * text passes.
   */
  public final String getSUB_TYPE1() {
    String stringParm = getSoftParameter(1);
    
    if (stringParm == null) {
      reportRequiredParameter("SUB_TYPE1", 1);
    }
    
    
    return stringParm;
  }
  
  /**
   * The field activity type positions (2, 4, 6) follow the same id, lookup and validate pattern as
   * position 0.
   */
  public final FieldActivityType getFA_TYPE1() {
    String stringParm = getSoftParameter(2);
    
    if (stringParm == null) {
      reportRequiredParameter("FA_TYPE1", 2);
    }
    
    FieldActivityType_Id entId = new FieldActivityType_Id(stringParm);
    FieldActivityType ent = (FieldActivityType) entId.getEntity();
    validateSoftEntityExists("FA_TYPE1", 2, (EntityId) entId, ent);
    
    return ent;
  }
  
  public final String getSUB_TYPE2() {
    String stringParm = getSoftParameter(3);
    
    if (stringParm == null) {
      reportRequiredParameter("SUB_TYPE2", 3);
    }
    
    
    return stringParm;
  }
  
  public final FieldActivityType getFA_TYPE2() {
    String stringParm = getSoftParameter(4);
    
    if (stringParm == null) {
      reportRequiredParameter("FA_TYPE2", 4);
    }
    
    FieldActivityType_Id entId = new FieldActivityType_Id(stringParm);
    FieldActivityType ent = (FieldActivityType) entId.getEntity();
    validateSoftEntityExists("FA_TYPE2", 4, (EntityId) entId, ent);
    
    return ent;
  }
  
  public final String getSUB_TYPE3() {
    String stringParm = getSoftParameter(5);
    
    if (stringParm == null) {
      reportRequiredParameter("SUB_TYPE3", 5);
    }
    
    
    return stringParm;
  }
  
  public final FieldActivityType getFA_TYPE3() {
    String stringParm = getSoftParameter(6);
    
    if (stringParm == null) {
      reportRequiredParameter("FA_TYPE3", 6);
    }
    
    FieldActivityType_Id entId = new FieldActivityType_Id(stringParm);
    FieldActivityType ent = (FieldActivityType) entId.getEntity();
    validateSoftEntityExists("FA_TYPE3", 6, (EntityId) entId, ent);
    
    return ent;
  }
  
  /**
   * Positions 7 and 10 are read as integers through getIntegerSoftParameter rather than as
   * strings.
   */
  public final BigInteger getScheduledDay() {
    BigInteger integerParm = getIntegerSoftParameter(7);
    
    if (integerParm == null) {
      reportRequiredParameter("scheduledDay", 7);
    }
    
    
    return integerParm;
  }
  
  public final String getSaCharValue() {
    String stringParm = getSoftParameter(8);
    
    if (stringParm == null) {
      reportRequiredParameter("saCharValue", 8);
    }
    
    
    return stringParm;
  }
  
  public final String getSevProcCharValue() {
    String stringParm = getSoftParameter(9);
    
    if (stringParm == null) {
      reportRequiredParameter("sevProcCharValue", 9);
    }
    
    
    return stringParm;
  }
  
  public final BigInteger getEventSequenceNumber() {
    BigInteger integerParm = getIntegerSoftParameter(10);
    
    if (integerParm == null) {
      reportRequiredParameter("eventSequenceNumber", 10);
    }
    
    
    return integerParm;
  }
  
  /**
   * This will verify all parameters are present and valid when this algorithm is invoked.
   */
  protected final void validateParameterTypes() {
    // The call order follows the positions 0 to 10.
    getFieldServiceClass();
    getSUB_TYPE1();
    getFA_TYPE1();
    getSUB_TYPE2();
    getFA_TYPE2();
    getSUB_TYPE3();
    getFA_TYPE3();
    getScheduledDay();
    getSaCharValue();
    getSevProcCharValue();
    getEventSequenceNumber();
  }
  
}
