/*
 * Reads the thirteen soft parameters, numbered 0 to 12, that the routing subclass uses. Each one
 * becomes either a raw string or a loaded characteristic type. Each characteristic-type getter
 * builds a CharacteristicType_Id from the parameter text and loads its entity. It then passes a
 * label, the parameter index, the id and the entity to validateSoftEntityExists.
 * validateParameterTypes runs every getter, so the whole configuration is read in one pass. All
 * getters are final, so a subclass uses them as they are.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAutoTransMvCaseToAugmt_Gen
  extends AbstractAlgorithmComponent
  implements CmAutoTransMvCaseToAugmt
{
  /**
   * Parameter 0 is optional. When it is unset the method returns null before any lookup, and the
   * subclass checks for that null before comparing ids.
   */
  public final CharacteristicType getChangeInLoad()
  {
    String HCParm = getSoftParameter(0);
    if (HCParm == null) {
      return null;
    }
    CharacteristicType_Id CharacteristicTypeId = new CharacteristicType_Id(HCParm);
    CharacteristicType characteristicTypeEnt = (CharacteristicType)CharacteristicTypeId.getEntity();
    validateSoftEntityExists("ChangeInLoad", 0, (EntityId)CharacteristicTypeId, characteristicTypeEnt);
    return characteristicTypeEnt;
  }
  
  /**
   * Parameters 1, 9, 10 and 11 are returned unchanged, with no lookup or existence check.
   */
  public final String getNonAugStatus()
  {
    String HCParm = getSoftParameter(1);
    return HCParm;
  }
  
  /**
   * Unlike parameters 0 and 8, parameters 2 to 7 and 12 have no null guard. Their text goes
   * straight into a CharacteristicType_Id, so these parameters are expected to be set.
   */
  public final CharacteristicType getConsumerCategory()
  {
    String HCParm = getSoftParameter(2);
    CharacteristicType_Id CharacteristicTypeId = new CharacteristicType_Id(HCParm);
    CharacteristicType characteristicTypeEnt = (CharacteristicType)CharacteristicTypeId.getEntity();
    validateSoftEntityExists("ConsumerCategory", 2, (EntityId)CharacteristicTypeId, characteristicTypeEnt);
    return characteristicTypeEnt;
  }
  
  /**
   * Parameters 3 to 7 follow the same unguarded pattern, each with its own label and index.
   */
  public final CharacteristicType getDTLoadPrctngChar()
  {
    String HCParm = getSoftParameter(3);
    CharacteristicType_Id CharacteristicTypeId = new CharacteristicType_Id(HCParm);
    CharacteristicType characteristicTypeEnt = (CharacteristicType)CharacteristicTypeId.getEntity();
    validateSoftEntityExists("DTLoadPrctngChar", 3, (EntityId)CharacteristicTypeId, characteristicTypeEnt);
    return characteristicTypeEnt;
  }
  
  public final CharacteristicType getFeasibleFlgChar()
  {
    String HCParm = getSoftParameter(4);
    CharacteristicType_Id CharacteristicTypeId = new CharacteristicType_Id(HCParm);
    CharacteristicType characteristicTypeEnt = (CharacteristicType)CharacteristicTypeId.getEntity();
    validateSoftEntityExists("FeasibleFlgChar", 4, (EntityId)CharacteristicTypeId, characteristicTypeEnt);
    return characteristicTypeEnt;
  }
  
  public final CharacteristicType getPhaseChar()
  {
    String HCParm = getSoftParameter(5);
    CharacteristicType_Id CharacteristicTypeId = new CharacteristicType_Id(HCParm);
    CharacteristicType characteristicTypeEnt = (CharacteristicType)CharacteristicTypeId.getEntity();
    validateSoftEntityExists("PhaseChar", 5, (EntityId)CharacteristicTypeId, characteristicTypeEnt);
    return characteristicTypeEnt;
  }
  
  public final CharacteristicType getGovtConnChar()
  {
    String HCParm = getSoftParameter(6);
    CharacteristicType_Id CharacteristicTypeId = new CharacteristicType_Id(HCParm);
    CharacteristicType characteristicTypeEnt = (CharacteristicType)CharacteristicTypeId.getEntity();
    validateSoftEntityExists("GovtConnChar", 6, (EntityId)CharacteristicTypeId, characteristicTypeEnt);
    return characteristicTypeEnt;
  }
  
  public final CharacteristicType getAppliedLoadChar()
  {
    String HCParm = getSoftParameter(7);
    CharacteristicType_Id CharacteristicTypeId = new CharacteristicType_Id(HCParm);
    CharacteristicType characteristicTypeEnt = (CharacteristicType)CharacteristicTypeId.getEntity();
    validateSoftEntityExists("AppliedLoadChar", 7, (EntityId)CharacteristicTypeId, characteristicTypeEnt);
    return characteristicTypeEnt;
  }
  
  /**
   * Parameter 8 is optional in the same way as parameter 0 and yields null when unset.
   */
  public final CharacteristicType getAugmtChar()
  {
    String HCParm = getSoftParameter(8);
    if (HCParm == null) {
      return null;
    }
    CharacteristicType_Id CharacteristicTypeId = new CharacteristicType_Id(HCParm);
    CharacteristicType characteristicTypeEnt = (CharacteristicType)CharacteristicTypeId.getEntity();
    validateSoftEntityExists("AugmtChar", 8, (EntityId)CharacteristicTypeId, characteristicTypeEnt);
    return characteristicTypeEnt;
  }
  
  public final String getCurrentStatus()
  {
    String HCParm = getSoftParameter(9);
    return HCParm;
  }
  

  public final String getNewAugmtCase()
  {
    String HCParm = getSoftParameter(10);
    return HCParm;
  }
  
  public final String getRsndNAStatus()
  {
    String HCParm = getSoftParameter(11);
    return HCParm;
  }
  
  
  /**
   * Parameter 12 is the characteristic type that the subclass compares first, and the only one
   * compared with exact case, when it scans case characteristics.
   */
  public final CharacteristicType getLFCAknwlgmntChar()
  {
    String HCParm = getSoftParameter(12);
    CharacteristicType_Id CharacteristicTypeId = new CharacteristicType_Id(HCParm);
    CharacteristicType characteristicTypeEnt = (CharacteristicType)CharacteristicTypeId.getEntity();
    validateSoftEntityExists("LFCAknwlgmntChar", 12, (EntityId)CharacteristicTypeId, characteristicTypeEnt);
    return characteristicTypeEnt;
  }
  
  /**
   * Calls every getter in parameter order and discards the results. The calls matter for the
   * entity loads and validateSoftEntityExists checks they trigger on the characteristic-type
   * parameters; the string getters only read their values.
   */
  protected final void validateParameterTypes()
  {
    getChangeInLoad();
    getNonAugStatus();
    getConsumerCategory();
    getDTLoadPrctngChar();
    getFeasibleFlgChar();
    getPhaseChar();
    getGovtConnChar();
    getAppliedLoadChar();
    getAugmtChar();
    getCurrentStatus();
    getNewAugmtCase();
    getRsndNAStatus();
    getLFCAknwlgmntChar();
  }
}
