/*
 * Contract for a field activity completion algorithm component. Alongside invoke, it has setters
 * for a field activity and a to-do case. The remaining methods add and update item and meter
 * characteristic rows from characteristic type and value pairs or from field activity
 * characteristics, and the implementing class defines how.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMFACOMPLNC
  extends
    BusinessComponent,
    FieldActivityTypeFaCompletionAlgorithmSpot {
  void setFieldActivity(FieldActivity fieldActivity);

  void invoke();

  void addItemCharNewRow(CharacteristicType_Id charTypeId, String charValue);

  void addMtrCharNewRow(CharacteristicType_Id charTypeId, String charValue);

  /**
   * isItemEntity and isMeterEntity take the same type and value pair as the add methods and return
   * nothing. isItemId is the only helper that returns a result.
   */
  void isItemEntity(CharacteristicType_Id charTypeId, String charValue);

  boolean isItemId(FieldActivityCharacteristics faCharacteristic);

  void isMeterEntity(CharacteristicType_Id charTypeId, String charValue);

  void setMdmAsEqp();

  void updateCharValues(FieldActivityCharacteristics faCharacteristic);

  void updateItemCharValues(String charTypeCode, String charValue);

  void updateMtrCharValues(String charTypeCode, String charValue);

  void setCase(ToDoCase toDoCase);
}
