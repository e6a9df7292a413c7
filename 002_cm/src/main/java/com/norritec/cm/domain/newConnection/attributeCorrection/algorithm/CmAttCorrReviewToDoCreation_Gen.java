/*
 * Reads the review to do algorithm's three soft parameters by position. Position 0 is a
 * characteristic type and position 1 a to do type, each loaded from its id and checked with
 * validateSoftEntityExists. Position 2 is a raw string of user group codes, reported as required
 * when null. validateParameterTypes runs all three getters in that order.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

public abstract class CmAttCorrReviewToDoCreation_Gen
  extends AbstractAlgorithmComponent implements CmAttCorrReviewToDoCreation
{
  public final CharacteristicType getTodoReviewChar()
  {
    String idValue = getSoftParameter(0);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType todoReviewChar = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("todoReviewChar", 0, 
      (EntityId)id, todoReviewChar);
    return todoReviewChar;
  }
  
  public final ToDoType getToDoTypeReview()
  {
    String idValue = getSoftParameter(1);
    ToDoType_Id id = new ToDoType_Id(idValue);
    ToDoType toDoTypeReview = (ToDoType)id.getEntity();
    validateSoftEntityExists("toDoTypeReview", 1, 
      (EntityId)id, toDoTypeReview);
    return toDoTypeReview;
  }
  
  /**
   * Returned untrimmed; the implementation trims it and splits it on commas into group codes.
   */
  public final String getUserGroupCode()
  {
    String result = getSoftParameter(2);
    if (result == null) {
      reportRequiredParameter("userGroupCode", 2);
    }
    return result;
  }
  
  protected final void validateParameterTypes()
  {
    getTodoReviewChar();
    getToDoTypeReview();
    getUserGroupCode();
  }
}
