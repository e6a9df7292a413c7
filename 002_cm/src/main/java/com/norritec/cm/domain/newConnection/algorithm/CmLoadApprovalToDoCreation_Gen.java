/*
 * Reads the algorithm's six soft parameters by position and loads the entity each one names.
 * Indexes 0, 1, 2, 4 and 5 are characteristic types, and index 3 is a To Do type. Each getter
 * builds an id from the raw parameter text, loads the entity, and passes the name, index, id and
 * entity to validateSoftEntityExists. validateParameterTypes calls all six getters, so one call
 * checks every parameter. The subclass calls the getters again wherever it needs a value, which
 * repeats the lookup each time.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

/**
 * @ImplementationOf CmLoadApprovalToDoCreation
 */
public abstract class CmLoadApprovalToDoCreation_Gen extends AbstractAlgorithmComponent implements CmLoadApprovalToDoCreation {

  /**
   * retrieves the To Do Char Type.
   */
  public final CharacteristicType getToDoEntryChar() {
    // The index ties this getter to the first soft parameter, so reordering the configured
    // parameters changes which characteristic type is returned. The subclass passes the result to
    // createToDoEntry as the characteristic on the new entry.
    String idValue = getSoftParameter(0);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType ToDoEntryChar = id.getEntity();
    validateSoftEntityExists("ToDoEntryChar", 0, id, ToDoEntryChar);
    return ToDoEntryChar;
  }


  /**
   * retrieves the User Group Identification Char Type.
   */
  public final CharacteristicType getUserGroupIdentification() {
    String idValue = getSoftParameter(1);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType UserGroupIdentification = id.getEntity();
    validateSoftEntityExists("UserGroupIdentification", 1, id, UserGroupIdentification);
    return UserGroupIdentification;
  }


  /**
   * retrieves the SDO Office Char Type.
   */
  public final CharacteristicType getSDOOffice() {
    String idValue = getSoftParameter(2);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType SDOOffice = id.getEntity();
    validateSoftEntityExists("SDOOffice", 2, id, SDOOffice);
    return SDOOffice;
  }


  /**
   * retrieves the ToDo Type for Approve Load.
   */
  public final ToDoType getLoadAppToDoType() {
    // Unlike the other five parameters, this one names a To Do type; the subclass uses it as the
    // type of the entry it creates.
    String idValue = getSoftParameter(3);
    ToDoType_Id id = new ToDoType_Id(idValue);
    ToDoType LoadAppToDoType = (ToDoType) id.getEntity();
    validateSoftEntityExists("LoadAppToDoType", 3, (EntityId) id, LoadAppToDoType);
    return LoadAppToDoType;
  }


  /**
   * retrieves the Load Unit.
   */
  public final CharacteristicType getLoadUnit() {
    String idValue = getSoftParameter(4);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType LoadUnit = id.getEntity();
    validateSoftEntityExists("LoadUnit", 4, id, LoadUnit);
    return LoadUnit;
  }


  /**
   * retrieves the Applied Load.
   */
  public final CharacteristicType getAppliedLoad() {
    String idValue = getSoftParameter(5);
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType AppliedLoad = id.getEntity();
    validateSoftEntityExists("AppliedLoad", 5, id, AppliedLoad);
    return AppliedLoad;
  }


  @Override
  protected final void validateParameterTypes() {
    // Calling each getter in turn runs validateSoftEntityExists for the parameters in index order,
    // 0 to 5.
    getToDoEntryChar();
    getUserGroupIdentification();
    getSDOOffice();
    getLoadAppToDoType();
    getLoadUnit();
    getAppliedLoad();
  }

}
