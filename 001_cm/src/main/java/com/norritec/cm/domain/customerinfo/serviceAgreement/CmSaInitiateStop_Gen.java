/*
 * Reads the stop algorithm's five soft parameters, at positions 0 to 4. Each getter reads its slot
 * and reports the parameter as required when it is missing. The getters for entity types build an
 * id from the text, load the entity and check that it exists. validateParameterTypes calls all
 * five, so a missing or unknown value shows up when the parameters are validated and not first
 * inside invoke.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

public abstract class CmSaInitiateStop_Gen extends AbstractAlgorithmComponent implements CmSaInitiateStop {
  /**
   * Slot 0 names the case characteristic type whose first foreign-key value holds the agreement
   * id.
   */
  public final CharacteristicType getCharType() {
    String str = getSoftParameter(0);
    if (str == null)
      reportRequiredParameter("charType", 0); 
    CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(str);
    CharacteristicType characteristicType = (CharacteristicType)characteristicType_Id.getEntity();
    validateSoftEntityExists("charType", 0, (EntityId)characteristicType_Id, characteristicType);
    return characteristicType;
  }
  
  /**
   * Slot 1 is returned as raw text; the implementation parses it as the severance event sequence,
   * so it has to be a whole number.
   */
  public final String getEventSeq() {
    String str = getSoftParameter(1);
    if (str == null) {
      reportRequiredParameter("eventSeq", 1);
    }
    return str;
  }
  
  /**
   * Slot 2 names the case characteristic type whose first foreign-key value holds the severance
   * process id.
   */
  public final CharacteristicType getSevProcessCharType() {
    String str = getSoftParameter(2);
    if (str == null)
      reportRequiredParameter("sevProcessCharType", 2); 
    CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(str);
    CharacteristicType characteristicType = (CharacteristicType)characteristicType_Id.getEntity();
    validateSoftEntityExists("sevProcessCharType", 2, (EntityId)characteristicType_Id, characteristicType);
    return characteristicType;
  }
  
  /**
   * Slots 3 and 4 give the field activity types used for meter points and for item points.
   */
  public final FieldActivityType getMeterFaType() {
    String str = getSoftParameter(3);
    if (str == null)
      reportRequiredParameter("meterFaType", 3); 
    FieldActivityType_Id fieldActivityType_Id = new FieldActivityType_Id(str);
    FieldActivityType fieldActivityType = (FieldActivityType)fieldActivityType_Id.getEntity();
    validateSoftEntityExists("meterFaType", 3, (EntityId)fieldActivityType_Id, fieldActivityType);
    return fieldActivityType;
  }
  
  public final FieldActivityType getItemFaType() {
    String str = getSoftParameter(4);
    if (str == null)
      reportRequiredParameter("itemFaType", 4); 
    FieldActivityType_Id fieldActivityType_Id = new FieldActivityType_Id(str);
    FieldActivityType fieldActivityType = (FieldActivityType)fieldActivityType_Id.getEntity();
    validateSoftEntityExists("itemFaType", 4, (EntityId)fieldActivityType_Id, fieldActivityType);
    return fieldActivityType;
  }

  /**
   * Calls every getter once, so each slot is checked in order from 0 to 4.
   */
  protected final void validateParameterTypes() {
    getCharType();
    getEventSeq();
    getSevProcessCharType();
    getMeterFaType();
    getItemFaType();
  }
}
