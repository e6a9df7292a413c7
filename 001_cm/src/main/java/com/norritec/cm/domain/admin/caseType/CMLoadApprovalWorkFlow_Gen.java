/*
 * Resolves the ten soft parameters of a case type workflow algorithm into configuration entities:
 * a to do type at position 0, characteristic types at positions 1 to 3, and feature configurations
 * at positions 4 to 9. Each getter reads the raw string at its fixed position, reports it by name
 * when it is null, wraps it in the matching id class, loads the entity and checks that it exists.
 * validateParameterTypes runs all ten getters in position order, so subclasses get one check of
 * the whole parameter list and can then call any getter for its value.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

/**
 * Case Type Workflow Plug-in
 */
public abstract class CMLoadApprovalWorkFlow_Gen extends AbstractAlgorithmComponent implements CMLoadApprovalWorkFlow {
  /**
   * Nothing is cached, so each call reads the parameter and loads the entity again, and the same
   * checks run on every call.
   */
  public final ToDoType getToDOType() {

    String id0 = getSoftParameter(0);

    // The name and index passed here must match the position read above, because together they
    // identify which parameter is reported as missing.
    if (id0 == null) {
      reportRequiredParameter("ToDOType", 0);
    }

    ToDoType_Id toDOType_id = new ToDoType_Id(id0);
    ToDoType ToDOType = (ToDoType) toDOType_id.getEntity();
    // The id is passed as an EntityId together with the loaded entity, so the existence check can
    // report the id it could not resolve.
    validateSoftEntityExists("ToDOType", 0, (EntityId) toDOType_id, ToDOType);

    return ToDOType;
  }

  /**
   * Positions 1 to 3 follow the same pattern with characteristic type ids, and no cast is needed
   * because the id already returns a CharacteristicType.
   */
  public final CharacteristicType getLoadChar() {

    String id0 = getSoftParameter(1);

    if (id0 == null) {
      reportRequiredParameter("loadChar", 1);
    }

    CharacteristicType_Id characteristicType_id = new CharacteristicType_Id(id0);
    CharacteristicType loadChar = characteristicType_id.getEntity();
    validateSoftEntityExists("loadChar", 1, characteristicType_id, loadChar);

    return loadChar;
  }

  public final CharacteristicType getLoadUnit() {

    String id0 = getSoftParameter(2);

    if (id0 == null) {
      reportRequiredParameter("loadUnit", 2);
    }

    CharacteristicType_Id characteristicType_id = new CharacteristicType_Id(id0);
    CharacteristicType loadUnit = characteristicType_id.getEntity();
    validateSoftEntityExists("loadUnit", 2, characteristicType_id, loadUnit);

    return loadUnit;
  }

  public final CharacteristicType getLMV() {

    String id0 = getSoftParameter(3);

    if (id0 == null) {
      reportRequiredParameter("LMV", 3);
    }

    CharacteristicType_Id characteristicType_id = new CharacteristicType_Id(id0);
    CharacteristicType LMV = characteristicType_id.getEntity();
    validateSoftEntityExists("LMV", 3, characteristicType_id, LMV);

    return LMV;
  }

  /**
   * Positions 4 to 9 differ only in index and name, so moving a parameter means changing the index
   * in both the read and the two report calls.
   */
  public final FeatureConfiguration getFeatureConfigSDO() {

    String id0 = getSoftParameter(4);

    if (id0 == null) {
      reportRequiredParameter("featureConfigSDO", 4);
    }

    FeatureConfiguration_Id featureConfiguration_id = new FeatureConfiguration_Id(id0);
    FeatureConfiguration featureConfigSDO = featureConfiguration_id.getEntity();
    validateSoftEntityExists("featureConfigSDO", 4, featureConfiguration_id, featureConfigSDO);

    return featureConfigSDO;
  }

  public final FeatureConfiguration getFeatureConfigSE() {

    String id0 = getSoftParameter(5);

    if (id0 == null) {
      reportRequiredParameter("featureConfigSE", 5);
    }

    FeatureConfiguration_Id featureConfiguration_id = new FeatureConfiguration_Id(id0);
    FeatureConfiguration featureConfigSE = featureConfiguration_id.getEntity();
    validateSoftEntityExists("featureConfigSE", 5, featureConfiguration_id, featureConfigSE);

    return featureConfigSE;
  }

  public final FeatureConfiguration getFeatureConfigCE() {

    String id0 = getSoftParameter(6);

    if (id0 == null) {
      reportRequiredParameter("featureConfigCE", 6);
    }

    FeatureConfiguration_Id featureConfiguration_id = new FeatureConfiguration_Id(id0);
    FeatureConfiguration featureConfigCE = featureConfiguration_id.getEntity();
    validateSoftEntityExists("featureConfigCE", 6, featureConfiguration_id, featureConfigCE);

    return featureConfigCE;
  }

  public final FeatureConfiguration getFeatureConfigJE() {

    String id0 = getSoftParameter(7);

    if (id0 == null) {
      reportRequiredParameter("featureConfigJE", 7);
    }

    FeatureConfiguration_Id featureConfiguration_id = new FeatureConfiguration_Id(id0);
    FeatureConfiguration featureConfigJE = featureConfiguration_id.getEntity();
    validateSoftEntityExists("featureConfigJE", 7, featureConfiguration_id, featureConfigJE);

    return featureConfigJE;
  }

  public final FeatureConfiguration getFeatureConfigEE() {

    String id0 = getSoftParameter(8);

    if (id0 == null) {
      reportRequiredParameter("featureConfigEE", 8);
    }

    FeatureConfiguration_Id featureConfiguration_id = new FeatureConfiguration_Id(id0);
    FeatureConfiguration featureConfigEE = featureConfiguration_id.getEntity();
    validateSoftEntityExists("featureConfigEE", 8, featureConfiguration_id, featureConfigEE);

    return featureConfigEE;
  }

  public final FeatureConfiguration getFeatureConfigMD() {

    String id0 = getSoftParameter(9);

    if (id0 == null) {
      reportRequiredParameter("featureConfigMD", 9);
    }

    FeatureConfiguration_Id featureConfiguration_id = new FeatureConfiguration_Id(id0);
    FeatureConfiguration featureConfigMD = featureConfiguration_id.getEntity();
    validateSoftEntityExists("featureConfigMD", 9, featureConfiguration_id, featureConfigMD);

    return featureConfigMD;
  }

  /**
   * The checks run in position order 0 to 9, so any report for an earlier position comes before
   * the ones for later positions.
   */
  protected final void validateParameterTypes() {

    getToDOType();

    getLoadChar();

    getLoadUnit();

    getLMV();

    getFeatureConfigSDO();

    getFeatureConfigSE();

    getFeatureConfigCE();

    getFeatureConfigJE();

    getFeatureConfigEE();

    // Position 9 is the last one checked, which makes ten parameters in all, each covered by
    // exactly one getter call above.
    getFeatureConfigMD();
  }
}
