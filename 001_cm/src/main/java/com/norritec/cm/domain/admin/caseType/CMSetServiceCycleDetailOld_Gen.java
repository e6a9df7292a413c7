/*
 * Turns the algorithm's first three soft parameters, positions 0 to 2, into characteristic types
 * for consumer type, book number and route sequence. Each getter reads the parameter string and
 * reports it as required when it is null. It then builds a characteristic type id from the string,
 * looks up the entity, and passes both to validateSoftEntityExists with the parameter's name and
 * position before returning the entity. The getters are final, so subclasses use them unchanged.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMSetServiceCycleDetailOld_Gen
  extends AbstractAlgorithmComponent
  implements CMSetServiceCycleDetailOld
{
  public final CharacteristicType getConsumerType()
  {
    String str = getSoftParameter(0);
    if (str == null) {
      reportRequiredParameter("consumerType", 0);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      str);
    CharacteristicType entity = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("consumerType", 0, id, entity);
    return entity;
  }
  
  public final CharacteristicType getBookNo()
  {
    String str = getSoftParameter(1);
    if (str == null) {
      reportRequiredParameter("BookNo", 1);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      str);
    CharacteristicType entity = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("BookNo", 1, id, entity);
    return entity;
  }
  
  public final CharacteristicType getRouteSequence()
  {
    String str = getSoftParameter(2);
    if (str == null) {
      reportRequiredParameter("RouteSequence", 2);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      str);
    CharacteristicType entity = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("RouteSequence", 2, id, entity);
    return entity;
  }
  
  /**
   * Resolves all three parameters in order, so each one goes through the same required and
   * existence checks.
   */
  protected final void validateParameterTypes()
  {
    getConsumerType();
    getBookNo();
    getRouteSequence();
  }
}
