package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * General superclass for all <code>CaseTypeEnterStatusAlgorithmSpot</code> algorithms.
 * <p>
 * This class provides access to soft parameters common for all sub classes of the algorithm type.
 * 
 */
public abstract class CmValidateCaseStatus_Gen
extends AbstractAlgorithmComponent 
implements CmValidateCaseStatus {

/**
  * This method returns the soft parameter of type {@linkplain CharacteristicType }. 
  * 
  */
  public final CharacteristicType getConsumerOwnedMeter() {
    // Slot 0 is the case characteristic type whose value tells whether the meter is consumer
    // owned.
    String idValue = getSoftParameter(0);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType entity = id.getEntity();
    validateSoftEntityExists("ConsumerOwnedMeter", 0, id, entity);
    return entity;
  }


/**
  * This method returns the soft parameter of type string. 
  * 
  */
  public final String getConsumerOwnCaseStatus() {
    // Slots 1 and 2 hold case status codes and are only checked for null, not blank.
    String string = getSoftParameter(1);
    if (string == null) {
      reportRequiredParameter("ConsumerOwnCaseStatus", 1);
    }
    return string;
  }


/**
  * This method returns the soft parameter of type string. 
  * 
  */
  public final String getConsumerMeterCaseStatus() {
    String string = getSoftParameter(2);
    if (string == null) {
      reportRequiredParameter("ConsumerMeterCaseStatus", 2);
    }
    return string;
  }


/**
  * This method validates all the parameter. 
  * 
  */
  protected final void validateParameterTypes() {
    // Validates all three slots in index order; the returned values are unused.
    getConsumerOwnedMeter();
    getConsumerOwnCaseStatus();
    getConsumerMeterCaseStatus();
  }

}
