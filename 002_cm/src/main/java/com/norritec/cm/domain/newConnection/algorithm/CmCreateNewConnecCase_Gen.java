/*
 * Reads the algorithm's 21 soft parameters, positions 0 to 20, and turns each into a typed value:
 * sixteen are looked up as characteristic types, four as case types, and one is returned as a
 * plain string. Each getter reads its position afresh on every call, builds the matching id class,
 * fetches the entity and hands name, position, id and entity to the inherited existence check
 * before returning. Positions 19 and 20 are optional and give null when unset, while position 1 is
 * reported as required when missing. validateParameterTypes runs every getter once, in position
 * order, so all parameters are resolved and checked in a single pass.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

/**
 * Subclasses hold the algorithm logic and read their configuration only through the final getters
 * below, each tied to one fixed soft-parameter position.
 */
public abstract class CmCreateNewConnecCase_Gen
  extends AbstractAlgorithmComponent
  implements CmCreateNewConnecCase
{
  /**
   * Position 0. Every call re-reads the parameter and repeats the entity lookup and the existence
   * check, so a caller that uses a getter many times pays for each lookup; the same holds for
   * every characteristic-type and case-type getter below.
   */
  public final CharacteristicType getJECode() {
    String param = getSoftParameter(0);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType JECode = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("JECode", 0, (EntityId)id, JECode);
    return JECode;
  }  
  /**
   * Position 1 is the only parameter kept as a plain string, with no entity lookup; a missing
   * value is passed to reportRequiredParameter with its name and position.
   */
  public final String getEstablishmentSAType() {
    String param = getSoftParameter(1);
    if(param == null)
      reportRequiredParameter("EstablishmentSAType", 1);
    // The value is returned as read, without trimming, so callers trim it where needed.
    return param;
  }  
  public final CharacteristicType getApplicationNumber() {
    String param = getSoftParameter(2);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType ApplicationNumber = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("ApplicationNumber", 2, (EntityId)id, ApplicationNumber);
    return ApplicationNumber;
  }  
  /**
   * Positions 2 to 13 each hold the id of a characteristic type, and the getter's own name is the
   * label given to the existence check.
   */
  public final CharacteristicType getSDOOffice() {
    String param = getSoftParameter(3);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType SDOOffice = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("SDOOffice", 3, (EntityId)id, SDOOffice);
    return SDOOffice;
  }  
  /**
   * Position 4's characteristic type is the one the new-connection subclass uses when it adds a
   * characteristic to the order's account.
   */
  public final CharacteristicType getMigrationCustomer() {
    String param = getSoftParameter(4);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType MigrationCustomer = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("MigrationCustomer", 4, (EntityId)id, MigrationCustomer);
    return MigrationCustomer;
  }  
  public final CharacteristicType getSolarWaterInsDate() {
    String param = getSoftParameter(5);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType SolarWaterInsDate = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("SolarWaterInsDate", 5, (EntityId)id, SolarWaterInsDate);
    return SolarWaterInsDate;
  }  
  public final CharacteristicType getSolarRebate() {
    String param = getSoftParameter(6);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType SolarRebate = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("SolarRebate", 6, (EntityId)id, SolarRebate);
    return SolarRebate;
  }  
  public final CharacteristicType getSolarWaterCapacity() {
    String param = getSoftParameter(7);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType SolarWaterCapacity = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("SolarWaterCapacity", 7, (EntityId)id, SolarWaterCapacity);
    return SolarWaterCapacity;
  }  
  public final CharacteristicType getUsageType() {
    String param = getSoftParameter(8);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType UsageType = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("UsageType", 8, (EntityId)id, UsageType);
    return UsageType;
  }  
  public final CharacteristicType getCategoryConnection() {
    String param = getSoftParameter(9);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType CategoryConnection = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("CategoryConnection", 9, (EntityId)id, CategoryConnection);
    return CategoryConnection;
  }  
  public final CharacteristicType getTypeConnectionService() {
    String param = getSoftParameter(10);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType TypeConnectionService = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("TypeConnectionService", 10, (EntityId)id, TypeConnectionService);
    return TypeConnectionService;
  }  
  public final CharacteristicType getLoadUnit() {
    String param = getSoftParameter(11);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType LoadUnit = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("LoadUnit", 11, (EntityId)id, LoadUnit);
    return LoadUnit;
  }  
  public final CharacteristicType getVoltage() {
    String param = getSoftParameter(12);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType Voltage = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("Voltage", 12, (EntityId)id, Voltage);
    return Voltage;
  }  
  public final CharacteristicType getTotalLoad() {
    String param = getSoftParameter(13);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType TotalLoad = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("TotalLoad", 13, (EntityId)id, TotalLoad);
    return TotalLoad;
  }  
  /**
   * Positions 14 to 17 resolve case types through CaseType_Id instead of characteristic types, but
   * follow the same read, lookup and check steps.
   */
  public final CaseType getNewConnWSSTempCaseType() {
    String param = getSoftParameter(14);
    CaseType_Id id = new CaseType_Id(param);
    CaseType NewConnWSSTempCaseType = (CaseType)id.getEntity();
    validateSoftEntityExists("NewConnWSSTempCaseType", 14, (EntityId)id, NewConnWSSTempCaseType);
    return NewConnWSSTempCaseType;
  }  
  public final CaseType getNewConnTempCaseType() {
    String param = getSoftParameter(15);
    CaseType_Id id = new CaseType_Id(param);
    CaseType NewConnTempCaseType = (CaseType)id.getEntity();
    validateSoftEntityExists("NewConnTempCaseType", 15, (EntityId)id, NewConnTempCaseType);
    return NewConnTempCaseType;
  }  
  public final CaseType getNewConnWSSPermCaseType() {
    String param = getSoftParameter(16);
    CaseType_Id id = new CaseType_Id(param);
    CaseType NewConnWSSPermCaseType = (CaseType)id.getEntity();
    validateSoftEntityExists("NewConnWSSPermCaseType", 16, (EntityId)id, NewConnWSSPermCaseType);
    return NewConnWSSPermCaseType;
  }  
  public final CaseType getNewConnPermCaseType() {
    String param = getSoftParameter(17);
    CaseType_Id id = new CaseType_Id(param);
    CaseType NewConnPermCaseType = (CaseType)id.getEntity();
    validateSoftEntityExists("NewConnPermCaseType", 17, (EntityId)id, NewConnPermCaseType);
    return NewConnPermCaseType;
  }  
  /**
   * Position 18 is the last required characteristic type; unlike the two that follow, it runs the
   * lookup and check even when the parameter is unset.
   */
  public final CharacteristicType getTypeOfPhaseChar() {
    String param = getSoftParameter(18);
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType TypeOfPhaseChar = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("TypeOfPhaseChar", 18, (EntityId)id, TypeOfPhaseChar);
    return TypeOfPhaseChar;
  }  
  /**
   * Positions 19 and 20 are optional: when the parameter is absent the getter returns null before
   * building an id, so neither the lookup nor the existence check runs.
   */
  public final CharacteristicType getPhaseForNCDeliveryChar() {
    String param = getSoftParameter(19);
    if(param == null)
      return null;
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType PhaseForNCDeliveryChar = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("PhaseForNCDeliveryChar", 19, (EntityId)id, PhaseForNCDeliveryChar);
    return PhaseForNCDeliveryChar;
  }  
  public final CharacteristicType getIdentifierForProcessChar() {
    String param = getSoftParameter(20);
    if(param == null)
      return null;
    CharacteristicType_Id id = new CharacteristicType_Id(param);
    CharacteristicType IdentifierForProcessChar = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("IdentifierForProcessChar", 20, (EntityId)id, IdentifierForProcessChar);
    return IdentifierForProcessChar;
  }  
  /**
   * Calls every getter once, from position 0 to position 20, and discards the results; its only
   * effect is that each lookup, existence check or required-value report takes place, while unset
   * optional positions 19 and 20 pass without any check.
   */
  protected final void validateParameterTypes() {
    getJECode();
    getEstablishmentSAType();
    getApplicationNumber();
    getSDOOffice();
    getMigrationCustomer();
    getSolarWaterInsDate();
    getSolarRebate();
    getSolarWaterCapacity();
    getUsageType();
    getCategoryConnection();
    getTypeConnectionService();
    getLoadUnit();
    getVoltage();
    getTotalLoad();
    getNewConnWSSTempCaseType();
    getNewConnTempCaseType();
    getNewConnWSSPermCaseType();
    getNewConnPermCaseType();
    getTypeOfPhaseChar();
    getPhaseForNCDeliveryChar();
    getIdentifierForProcessChar();
  }
  
}
