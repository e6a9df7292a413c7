/*
 * Reads the algorithm's eighteen soft parameters by position and turns each one into a checked
 * value. Each characteristic-type getter takes the string at its index, wraps it in a
 * CharacteristicType_Id, loads the entity and passes it to validateSoftEntityExists with the
 * parameter's name and index. Indexes 0 to 9 and 12 are required and call reportRequiredParameter
 * when unset. Indexes 10, 11 and 13 to 17 are optional and return null when unset.
 * validateParameterTypes calls every getter once, in index order, so all configured values are
 * checked together.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Abstract: it supplies the parameter getters but none of the interface's setCase,
 * setNextCaseStatus or invoke methods.
 */
public abstract class CMPostCaseDataToSASPForLoadEnhancement_Gen
  extends AbstractAlgorithmComponent
  implements CMPostCaseDataToSASPForLoadEnhancement
{
  /**
   * Index 0, required. A null raw value is reported as TotalLoad at index 0, and a set value must
   * name an existing characteristic type, which validateSoftEntityExists checks against the loaded
   * entity.
   */
  public final CharacteristicType getTotalLoad()
  {
    String idValue = getSoftParameter(0);
    if (idValue == null) {
      reportRequiredParameter("TotalLoad", 0);
    }
    // The raw parameter string is used unchanged as the characteristic type code.
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType totalLoad = (CharacteristicType)id.getEntity();
    // Both the id and the loaded entity are passed, so the report names this parameter and its
    // index.
    validateSoftEntityExists("TotalLoad", 0, (EntityId)id, 
      totalLoad);
    
    return totalLoad;
  }
  
  /**
   * Index 1, required, checked in the same way as TotalLoad under the name Capacity.
   */
  public final CharacteristicType getCapacity()
  {
    String idValue = getSoftParameter(1);
    if (idValue == null) {
      reportRequiredParameter("Capacity", 1);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType capacity = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("Capacity", 1, (EntityId)id, 
      capacity);
    
    return capacity;
  }
  
  /**
   * Index 2, required, reported as StartProduction.
   */
  public final CharacteristicType getStartProduction()
  {
    String idValue = getSoftParameter(2);
    if (idValue == null) {
      reportRequiredParameter("StartProduction", 2);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType startProduction = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("StartProduction", 2, (EntityId)id, 
      startProduction);
    
    return startProduction;
  }
  
  /**
   * Index 3, required, reported as TypePhase.
   */
  public final CharacteristicType getTypePhase()
  {
    String idValue = getSoftParameter(3);
    if (idValue == null) {
      reportRequiredParameter("TypePhase", 3);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType typePhase = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("TypePhase", 3, (EntityId)id, 
      typePhase);
    
    return typePhase;
  }
  
  /**
   * Index 4, required, reported as Ratio.
   */
  public final CharacteristicType getRatio()
  {
    String idValue = getSoftParameter(4);
    if (idValue == null) {
      reportRequiredParameter("Ratio", 4);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType ratio = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("Ratio", 4, (EntityId)id, 
      ratio);
    
    return ratio;
  }
  
  /**
   * Index 5, required, reported as EmerencyService.
   */
  public final CharacteristicType getEmerencyService()
  {
    String idValue = getSoftParameter(5);
    if (idValue == null) {
      reportRequiredParameter("EmerencyService", 5);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType emerencyService = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("EmerencyService", 5, (EntityId)id, 
      emerencyService);
    
    return emerencyService;
  }
  
  /**
   * Index 6, required, reported as PostTFRDTNO.
   */
  public final CharacteristicType getPostTFRDTNO()
  {
    String idValue = getSoftParameter(6);
    if (idValue == null) {
      reportRequiredParameter("PostTFRDTNO", 6);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType postTFRDTNO = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("PostTFRDTNO", 6, (EntityId)id, 
      postTFRDTNO);
    
    return postTFRDTNO;
  }
  
  /**
   * Index 7, required, reported as StCode.
   */
  public final CharacteristicType getStCode()
  {
    String idValue = getSoftParameter(7);
    if (idValue == null) {
      reportRequiredParameter("StCode", 7);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType stCode = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("StCode", 7, (EntityId)id, 
      stCode);
    
    return stCode;
  }
  
  /**
   * Index 8, required, reported as LoadUnit.
   */
  public final CharacteristicType getLoadUnit()
  {
    String idValue = getSoftParameter(8);
    if (idValue == null) {
      reportRequiredParameter("LoadUnit", 8);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType loadUnit = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("LoadUnit", 8, (EntityId)id, 
      loadUnit);
    
    return loadUnit;
  }
  
  /**
   * Index 9, required, reported as PurphaseSupply.
   */
  public final CharacteristicType getPurphaseSupply()
  {
    String idValue = getSoftParameter(9);
    if (idValue == null) {
      reportRequiredParameter("PurphaseSupply", 9);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType purphaseSupply = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("PurphaseSupply", 9, (EntityId)id, 
      purphaseSupply);
    
    return purphaseSupply;
  }
  
  /**
   * Index 10, optional. An unset parameter returns null with no report, so callers must handle
   * null; a set value is still checked for an existing characteristic type.
   */
  public final CharacteristicType getStartDateSupply()
  {
    String idValue = getSoftParameter(10);
    if (idValue == null) {
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType startDateSupply = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("StartDateSupply", 10, (EntityId)id, 
      startDateSupply);
    
    return startDateSupply;
  }
  
  /**
   * Index 11, optional, handled the same way as StartDateSupply.
   */
  public final CharacteristicType getEndDateSupply()
  {
    String idValue = getSoftParameter(11);
    if (idValue == null) {
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType endDateSupply = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("EndDateSupply", 11, (EntityId)id, 
      endDateSupply);
    
    return endDateSupply;
  }
  
  /**
   * Index 12, required. It is the only getter that returns the raw string without loading an
   * entity, so any non-null text passes.
   */
  public final String getLoadEnhanceYesNO()
  {
    String result = getSoftParameter(12);
    if (result == null) {
      reportRequiredParameter("LoadEnhanceYesNO", 12);
    }
    return result;
  }
  
  /**
   * Index 13, optional; returns null when unset.
   */
  public final CharacteristicType getZone()
  {
    String idValue = getSoftParameter(13);
    if (idValue == null) {
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType zone = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("Zone", 13, (EntityId)id, 
      zone);
    
    return zone;
  }
  
  /**
   * Index 14, optional; returns null when unset.
   */
  public final CharacteristicType getCircle()
  {
    String idValue = getSoftParameter(14);
    if (idValue == null) {
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType circle = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("Circle", 14, (EntityId)id, 
      circle);
    
    return circle;
  }
  
  /**
   * Index 15, optional; returns null when unset.
   */
  public final CharacteristicType getDivision()
  {
    String idValue = getSoftParameter(15);
    if (idValue == null) {
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType division = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("Division", 15, (EntityId)id, 
      division);
    
    return division;
  }
  
  /**
   * Index 16, optional; returns null when unset.
   */
  public final CharacteristicType getSubDivision()
  {
    String idValue = getSoftParameter(16);
    if (idValue == null) {
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType subDivision = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("SubDivision", 16, (EntityId)id, 
      subDivision);
    
    return subDivision;
  }
  
  /**
   * Index 17, optional, reported as EDEXMFLG when its value is checked.
   */
  public final CharacteristicType getEDEXMFLG()
  {
    String idValue = getSoftParameter(17);
    if (idValue == null) {
      return null;
    }
    CharacteristicType_Id id = new CharacteristicType_Id(
      idValue);
    

    CharacteristicType edexmflg = (CharacteristicType)id.getEntity();
    validateSoftEntityExists("EDEXMFLG", 17, (EntityId)id, 
      edexmflg);
    
    return edexmflg;
  }
  
  /**
   * Calls every getter only for its checks and discards the results; a new parameter needs its
   * getter added here too, or it goes unchecked at this step.
   */
  protected final void validateParameterTypes()
  {
    getTotalLoad();
    getCapacity();
    getStartProduction();
    getTypePhase();
    getRatio();
    getEmerencyService();
    getPostTFRDTNO();
    getStCode();
    getLoadUnit();
    getPurphaseSupply();
    getStartDateSupply();
    getEndDateSupply();
    getLoadEnhanceYesNO();
    getZone();
    getCircle();
    getDivision();
    getSubDivision();
    getEDEXMFLG();
  }
}
