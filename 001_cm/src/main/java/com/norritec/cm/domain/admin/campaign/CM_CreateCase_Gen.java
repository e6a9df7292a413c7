/*
 * Turns this component's nineteen positional soft parameters into typed configuration: positions 0
 * to 5 resolve to case types and positions 6 to 18 to characteristic types. Every getter takes the
 * same path: it reads the raw string at its position, wraps it in the matching id type, loads the
 * entity through that id, and passes name, position, id and entity to validateSoftEntityExists.
 * Positions 17 and 18 are optional and yield null when unset, while every other unset position
 * goes to reportRequiredParameter. validateParameterTypes runs all the getters in position order,
 * and concrete subclasses still supply setOrder and invoke.
 */
package com.norritec.cm.domain.admin.campaign;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

/**
 * Declared abstract so the getters can be final here while the interface's setOrder and invoke are
 * left to a subclass; the getters use only the soft-parameter helpers inherited from
 * AbstractAlgorithmComponent.
 */
public abstract class CM_CreateCase_Gen extends AbstractAlgorithmComponent implements CM_CreateCase {

  /**
   * Sets up no state of its own, because every value is read from soft parameters on demand.
   */
  public CM_CreateCase_Gen() {
    super();
  }					

  /**
   * The case type used to raise New connection Permenant
   */
  public final CaseType getNewConnPermCaseType() {
    // The index must match the parameter's configured position; changing it alone would make this
    // getter read another slot, so the name and index passed to both reporting calls below must
    // move with it.
    String rawValue = getSoftParameter(0);
    // A null raw value means position 0 is unset, and reportRequiredParameter gets both the name
    // and the index so the report points at the right slot.
    if (rawValue ==  null) {
      reportRequiredParameter("NewConnPermCaseType", 0);
    }
    // The raw string is taken as the case type id with no trimming or format check here, so only
    // the lookup and validation below decide whether it is usable.
    CaseType_Id castValue = new CaseType_Id(rawValue);
    // Whatever getEntity yields for this id is handed, together with the id itself, to
    // validateSoftEntityExists.
    CaseType result = castValue.getEntity();
    validateSoftEntityExists("NewConnPermCaseType", 0, castValue, result);
    // Nothing is cached: each call rereads position 0 and resolves the entity again, so repeated
    // calls in one run repeat the lookup.
    return result;
  }

  /**
   * The case type used to raise New connection Temporary
   */
  public final CaseType getNewConnTempCaseType() {
    // Same sequence as the getter above, moved to position 1; the name and index in both reporting
    // calls stay in step with that position.
    String rawValue = getSoftParameter(1);
    if (rawValue ==  null) {
      reportRequiredParameter("NewConnTempCaseType", 1);
    }
    CaseType_Id castValue = new CaseType_Id(rawValue);
    CaseType result = castValue.getEntity();
    validateSoftEntityExists("NewConnTempCaseType", 1, castValue, result);
    return result;
  }

  /**
   * The case type used to raise New connection Permanet Tatkal.
   */
  public final CaseType getNewConnPermTatkalCaseType() {
    // Position 2, with the same required check and existence validation as positions 0 and 1.
    String rawValue = getSoftParameter(2);
    if (rawValue ==  null) {
      reportRequiredParameter("NewConnPermTatkalCaseType", 2);
    }
    CaseType_Id castValue = new CaseType_Id(rawValue);
    CaseType result = castValue.getEntity();
    validateSoftEntityExists("NewConnPermTatkalCaseType", 2, castValue, result);
    return result;
  }

  /**
   * Case to raise New connection for Temporary Tatkal
   */
  public final CaseType getNewConnTempTatkalCaseType() {
    // Position 3; like the other case type getters, an unset value is reported as required rather
    // than returned as null.
    String rawValue = getSoftParameter(3);
    if (rawValue ==  null) {
      reportRequiredParameter("NewConnTempTatkalCaseType", 3);
    }
    CaseType_Id castValue = new CaseType_Id(rawValue);
    CaseType result = castValue.getEntity();
    validateSoftEntityExists("NewConnTempTatkalCaseType", 3, castValue, result);
    return result;
  }

  /**
   * The case type used to raise New connection for Camp order.
   */
  public final CaseType getNewConnCampType() {
    // Position 4 holds a case type id like positions 0 to 3, even though its name ends in Type
    // rather than CaseType.
    String rawValue = getSoftParameter(4);
    if (rawValue ==  null) {
      reportRequiredParameter("NewConnCampType", 4);
    }
    CaseType_Id castValue = new CaseType_Id(rawValue);
    CaseType result = castValue.getEntity();
    validateSoftEntityExists("NewConnCampType", 4, castValue, result);
    return result;
  }

  /**
   * This Case type used to raise New Connection from existing order 
   */
  public final CaseType getNewConnOldCaseType() {
    // Position 5 is the last case type slot; from position 6 on the values are characteristic type
    // ids.
    String rawValue = getSoftParameter(5);
    if (rawValue ==  null) {
      reportRequiredParameter("NewConnOldCaseType", 5);
    }
    CaseType_Id castValue = new CaseType_Id(rawValue);
    CaseType result = castValue.getEntity();
    validateSoftEntityExists("NewConnOldCaseType", 5, castValue, result);
    return result;
  }

  /**
   * The Characteristic Type to store Total Load
   */
  public final CharacteristicType getTotalLoad() {
    String rawValue = getSoftParameter(6);
    if (rawValue ==  null) {
      reportRequiredParameter("TotalLoad", 6);
    }
    // From here on the raw value is wrapped as a CharacteristicType_Id, so a case type id placed
    // in positions 6 to 18 would be looked up as a characteristic type instead.
    CharacteristicType_Id castValue = new CharacteristicType_Id(rawValue);
    CharacteristicType result = castValue.getEntity();
    validateSoftEntityExists("TotalLoad", 6, castValue, result);
    return result;
  }

  /**
   * The Characteristic Type to store Type of Place
   */
  public final CharacteristicType getTypePlace() {
    // Position 7, following the same required-then-validate steps as position 6.
    String rawValue = getSoftParameter(7);
    if (rawValue ==  null) {
      reportRequiredParameter("TypePlace", 7);
    }
    CharacteristicType_Id castValue = new CharacteristicType_Id(rawValue);
    CharacteristicType result = castValue.getEntity();
    validateSoftEntityExists("TypePlace", 7, castValue, result);
    return result;
  }

  /**
   * The Characteristic Type to store Type of Phase
   */
  public final CharacteristicType getTypePhase() {
    String rawValue = getSoftParameter(8);
    if (rawValue ==  null) {
      reportRequiredParameter("TypePhase", 8);
    }
    CharacteristicType_Id castValue = new CharacteristicType_Id(rawValue);
    CharacteristicType result = castValue.getEntity();
    validateSoftEntityExists("TypePhase", 8, castValue, result);
    return result;
  }

  /**
   * The Characteristic Type to store Purpose of Supply
   */
  public final CharacteristicType getPurphaseSupply() {
    // The name PurphaseSupply is passed verbatim to both reporting calls for position 9, so
    // renaming the getter does not change what they receive unless the string changes too.
    String rawValue = getSoftParameter(9);
    if (rawValue ==  null) {
      reportRequiredParameter("PurphaseSupply", 9);
    }
    CharacteristicType_Id castValue = new CharacteristicType_Id(rawValue);
    CharacteristicType result = castValue.getEntity();
    validateSoftEntityExists("PurphaseSupply", 9, castValue, result);
    return result;
  }

  /**
   * The Characteristic Type to store Load Unit
   */
  public final CharacteristicType getLoadUnit() {
    String rawValue = getSoftParameter(10);
    if (rawValue ==  null) {
      reportRequiredParameter("LoadUnit", 10);
    }
    CharacteristicType_Id castValue = new CharacteristicType_Id(rawValue);
    CharacteristicType result = castValue.getEntity();
    validateSoftEntityExists("LoadUnit", 10, castValue, result);
    return result;
  }

  /**
   * The Characteristic Type to store Type of Connection Service
   */
  public final CharacteristicType getTypeConnectionService() {
    String rawValue = getSoftParameter(11);
    if (rawValue ==  null) {
      reportRequiredParameter("TypeConnectionService", 11);
    }
    CharacteristicType_Id castValue = new CharacteristicType_Id(rawValue);
    CharacteristicType result = castValue.getEntity();
    validateSoftEntityExists("TypeConnectionService", 11, castValue, result);
    return result;
  }

  /**
   * The Characteristic Type to store ST Code
   */
  public final CharacteristicType getStCode() {
    // Position 12; the name StCode in the reporting calls must match the getter's slot, as for
    // every other parameter.
    String rawValue = getSoftParameter(12);
    if (rawValue ==  null) {
      reportRequiredParameter("StCode", 12);
    }
    CharacteristicType_Id castValue = new CharacteristicType_Id(rawValue);
    CharacteristicType result = castValue.getEntity();
    validateSoftEntityExists("StCode", 12, castValue, result);
    return result;
  }

  /**
   * The Characteristic Type to store Nearest Substation
   */
  public final CharacteristicType getNearSubstation() {
    String rawValue = getSoftParameter(13);
    if (rawValue ==  null) {
      reportRequiredParameter("NearSubstation", 13);
    }
    CharacteristicType_Id castValue = new CharacteristicType_Id(rawValue);
    CharacteristicType result = castValue.getEntity();
    validateSoftEntityExists("NearSubstation", 13, castValue, result);
    return result;
  }

  /**
   * The Characteristic Type to store Capacity
   */
  public final CharacteristicType getCapacity() {
    String rawValue = getSoftParameter(14);
    if (rawValue ==  null) {
      reportRequiredParameter("Capacity", 14);
    }
    CharacteristicType_Id castValue = new CharacteristicType_Id(rawValue);
    CharacteristicType result = castValue.getEntity();
    validateSoftEntityExists("Capacity", 14, castValue, result);
    return result;
  }

  /**
   * The Characteristic Type to store Start of Production
   */
  public final CharacteristicType getStartProduction() {
    String rawValue = getSoftParameter(15);
    if (rawValue ==  null) {
      reportRequiredParameter("StartProduction", 15);
    }
    CharacteristicType_Id castValue = new CharacteristicType_Id(rawValue);
    CharacteristicType result = castValue.getEntity();
    validateSoftEntityExists("StartProduction", 15, castValue, result);
    return result;
  }

  /**
   * The Characteristic Type to store Ratio
   */
  public final CharacteristicType getRatio() {
    // Position 16 is the last required slot; the two after it may be left unset.
    String rawValue = getSoftParameter(16);
    if (rawValue ==  null) {
      reportRequiredParameter("Ratio", 16);
    }
    CharacteristicType_Id castValue = new CharacteristicType_Id(rawValue);
    CharacteristicType result = castValue.getEntity();
    validateSoftEntityExists("Ratio", 16, castValue, result);
    return result;
  }

  /**
   * The Characteristic Type to store Start Date of Supply (optional)
   */
  public final CharacteristicType getStartDateSupply() {
    // Position 17 is optional: an unset value returns null at once and skips both lookup and
    // validation, so callers must handle a null characteristic type.
    String rawValue = getSoftParameter(17);
    if (rawValue ==  null) {
      return null;
    }
    CharacteristicType_Id castValue = new CharacteristicType_Id(rawValue);
    CharacteristicType result = castValue.getEntity();
    // A value that is present still goes through the same existence check as the required slots,
    // so only an unset slot escapes validation.
    validateSoftEntityExists("StartDateSupply", 17, castValue, result);
    return result;
  }

  /**
   * The Characteristic Type to store End Date of Supply (optional)
   */
  public final CharacteristicType getEndDateSupply() {
    // Position 18 behaves like position 17: null when unset, and validated as an id when set.
    String rawValue = getSoftParameter(18);
    if (rawValue ==  null) {
      return null;
    }
    CharacteristicType_Id castValue = new CharacteristicType_Id(rawValue);
    CharacteristicType result = castValue.getEntity();
    validateSoftEntityExists("EndDateSupply", 18, castValue, result);
    return result;
  }

  /**
   * Calls all nineteen getters once in position order, 0 through 18, and discards the results,
   * since only their checks matter here; a new parameter needs its getter added to this list to be
   * checked.
   */
  protected final void validateParameterTypes() {
    this.getNewConnPermCaseType();
    this.getNewConnTempCaseType();
    this.getNewConnPermTatkalCaseType();
    this.getNewConnTempTatkalCaseType();
    this.getNewConnCampType();
    this.getNewConnOldCaseType();
    this.getTotalLoad();
    this.getTypePlace();
    this.getTypePhase();
    this.getPurphaseSupply();
    this.getLoadUnit();
    this.getTypeConnectionService();
    this.getStCode();
    this.getNearSubstation();
    this.getCapacity();
    this.getStartProduction();
    this.getRatio();
    // The optional getters come last; when their slots are unset they return null and check
    // nothing.
    this.getStartDateSupply();
    this.getEndDateSupply();
  }
}
