/*
 * Reads eight soft parameters of an algorithm by position (0 to 7) and turns each text value into
 * an entity: one to do type, one user group and six characteristic types. Every getter takes the
 * same path: fetch the raw string, report it as required when it is null, wrap it in the matching
 * id class, load the entity, then check that the entity exists. validateParameterTypes calls all
 * eight getters in position order, so a single call checks the whole parameter set.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

/**
 * Abstract, so a subclass supplies the CMLoadApprovalToDo behaviour and reads its configuration
 * through these final getters.
 */
public abstract class CMLoadApprovalToDo_Gen extends AbstractAlgorithmComponent
   implements CMLoadApprovalToDo {

  /**
   * Uses position 0; the getters cannot be overridden, so each position always maps to the same
   * entity type.
   */
  public final ToDoType getToDOType() {
    String idValue = getSoftParameter(0);

    if (idValue == null) {
      reportRequiredParameter("ToDOType", 0);
    }

    ToDoType_Id id = new ToDoType_Id(idValue);
    ToDoType ToDOType = (ToDoType) id.getEntity();
    // The label and position passed here match those used in the null report, so both kinds of
    // message point at the same parameter.
    validateSoftEntityExists("ToDOType", 0, id, ToDOType);

    return ToDOType;
  }

  public final UserGroup getUserGroup() {
    String idValue = getSoftParameter(1);

    if (idValue == null) {
      reportRequiredParameter("UserGroup", 1);
    }

    UserGroup_Id id = new UserGroup_Id(idValue);
    UserGroup userGroup = id.getEntity();
    validateSoftEntityExists("UserGroup", 1, id, userGroup);

    return userGroup;
  }

  /**
   * Load Unit
   */
  public final CharacteristicType getLoadUnit() {
    // Positions 2 to 7 all load characteristic types; only the label and index differ, so swapping
    // indexes would silently return the wrong characteristic type.
    String idValue = getSoftParameter(2);

    if (idValue == null) {
      reportRequiredParameter("loadUnit", 2);
    }

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType loadUnit = id.getEntity();
    validateSoftEntityExists("loadUnit", 2, id, loadUnit);

    return loadUnit;
  }

  /**
   * Load Characteristic
   */
  public final CharacteristicType getLoadChar() {
    String idValue = getSoftParameter(3);

    if (idValue == null) {
      reportRequiredParameter("loadChar", 3);
    }

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType loadChar = id.getEntity();
    validateSoftEntityExists("loadChar", 3, id, loadChar);

    return loadChar;
  }

  /**
   * JE Case Char
   */
  public final CharacteristicType getJECaseChar() {
    String idValue = getSoftParameter(4);

    if (idValue == null) {
      reportRequiredParameter("JECaseChar", 4);
    }

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType JECaseChar = id.getEntity();
    validateSoftEntityExists("JECaseChar", 4, id, JECaseChar);

    return JECaseChar;
  }

  /**
   * LMV
   */
  public final CharacteristicType getLMV() {
    String idValue = getSoftParameter(5);

    if (idValue == null) {
      reportRequiredParameter("LMV", 5);
    }

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType LMV = id.getEntity();
    validateSoftEntityExists("LMV", 5, id, LMV);

    return LMV;
  }

  /**
   * SDO
   */
  public final CharacteristicType getCharTypeSDO() {
    String idValue = getSoftParameter(6);

    if (idValue == null) {
      reportRequiredParameter("CharTypeSDO", 6);
    }

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType CharTypeSDO = id.getEntity();
    validateSoftEntityExists("CharTypeSDO", 6, id, CharTypeSDO);

    return CharTypeSDO;
  }

  /**
   * DISCOM
   */
  public final CharacteristicType getCharTypeDISCOM() {
    String idValue = getSoftParameter(7);

    if (idValue == null) {
      reportRequiredParameter("CharTypeDISCOM", 7);
    }

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType CharTypeDISCOM = id.getEntity();
    validateSoftEntityExists("CharTypeDISCOM", 7, id, CharTypeDISCOM);

    return CharTypeDISCOM;
  }

  /**
   * The results are discarded because each getter is called only for its checks; a new parameter
   * getter must also be added here to be validated.
   */
  protected final void validateParameterTypes() {
    getToDOType();
    getUserGroup();
    getLoadUnit();
    getLoadChar();
    getJECaseChar();
    getLMV();
    getCharTypeSDO();
    getCharTypeDISCOM();
  }
}
