/*
 * Supplies typed, validated access to the ten soft parameters of the enter-status algorithm
 * declared above. Each getter reads one parameter at a fixed position. Entity parameters are
 * turned into an id, looked up and checked with validateSoftEntityExists, while string parameters
 * are only checked for presence. validateParameterTypes calls every getter in position order, so a
 * bad configuration surfaces before any value is used.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;

public abstract class CmAdjustCurrentAmntToOtherAccountPriorityWiseSa_Gen extends AbstractAlgorithmComponent implements CmAdjustCurrentAmntToOtherAccountPriorityWiseSa {
  /**
   * Position 0 holds a division code, which is resolved to its entity and existence-checked under
   * the name cisDivision. Callers therefore get the looked-up entity rather than the raw code.
   */
  public final CisDivision getCisDivision(){
    String char_10 = getSoftParameter(0);
    CisDivision_Id id = new CisDivision_Id(char_10);
    CisDivision result = id.getEntity();
    validateSoftEntityExists("cisDivision", 0, id, result);
    return result;
  }

  /**
   * Positions 1 to 7 are plain strings. A null value is reported as a missing required parameter
   * under its name and position, for example adjTypeEnergy at position 1.
   */
  public final String getAdjTypeEnergy(){
    String char_17 = getSoftParameter(1);
    if(char_17 == null){
      reportRequiredParameter("adjTypeEnergy", 1);
    }
    return char_17;
  }

  public final String getAdjTypeMTSNE(){
    String char_18 = getSoftParameter(2);
    if(char_18 == null){
      reportRequiredParameter("adjTypeMTSNE", 2);
    }
    return char_18;
  }

  public final String getAdjTypeMTSE(){
    String char_19 = getSoftParameter(3);
    if(char_19 == null){
      reportRequiredParameter("adjTypeMTSE", 3);
    }
    return char_19;
  }

  public final String getAdjTypeAcdNE(){
    String char_20 = getSoftParameter(4);
    if(char_20 == null){
      reportRequiredParameter("adjTypeAcdNE", 4);
    }
    return char_20;
  }

  public final String getAdjTypeAcdE(){
    String char_21 = getSoftParameter(5);
    if(char_21 == null){
      reportRequiredParameter("adjTypeAcdE", 5);
    }
    return char_21;
  }

  public final String getSaTypeList(){
    String char_22 = getSoftParameter(6);
    if(char_22 == null){
      reportRequiredParameter("saTypeList", 6);
    }
    return char_22;
  }

  public final String getAdjTypeTFR(){
    String char_23 = getSoftParameter(7);
    if(char_23 == null){
      reportRequiredParameter("adjTypeTFR", 7);
    }
    return char_23;
  }

  /**
   * Positions 8 and 9 are characteristic types, resolved and existence-checked the same way as the
   * division at position 0.
   */
  public final CharacteristicType getAccountChar(){
    String char_24 = getSoftParameter(8);
    CharacteristicType_Id id = new CharacteristicType_Id(char_24);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("accountChar", 8, id, result);
    return result;
  }

  public final CharacteristicType getCustClassToEcsaMapping(){
    String char_25 = getSoftParameter(9);
    CharacteristicType_Id id = new CharacteristicType_Id(char_25);
    CharacteristicType result = id.getEntity();
    validateSoftEntityExists("custClassToEcsaMapping", 9, id, result);
    return result;
  }

  /**
   * The returned values are discarded; the calls are made only for the checks each getter
   * performs.
   */
  protected final void validateParameterTypes() {
    getCisDivision();
    getAdjTypeEnergy();
    getAdjTypeMTSNE();
    getAdjTypeMTSE();
    getAdjTypeAcdNE();
    getAdjTypeAcdE();
    getSaTypeList();
    getAdjTypeTFR();
    getAccountChar();
    getCustClassToEcsaMapping();
  }
}
