/*
 * Abstract base for the spot billing bill validation algorithm that reads its four configured soft
 * parameters by fixed position. Positions 0 to 2 hold entity ids, which are turned into a feature
 * configuration and two characteristic types. Position 3 is a log file path returned as a plain
 * string. validateParameterTypes reads all four through their getters, so each required check and
 * existence check runs.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * The parameter getters are final, so subclasses use this reading logic and cannot replace it.
 */
public abstract class CmSBMBillValidation_Gen extends AbstractAlgorithmComponent implements CmSBMBillValidation {

  /**
   * <p>Property: SbmFeatureConfig</p>
   */
  public final FeatureConfiguration getSbmFeatureConfig() {
    // Position 0 in the soft parameter list. A missing value is reported as required under the
    // name SbmFeatureConfig.
    String idValue = getSoftParameter(0);
    
    if (idValue == null) {
      reportRequiredParameter("SbmFeatureConfig", 0);
    }
    // The text id is wrapped in a typed id and looked up. validateSoftEntityExists gets the name,
    // position, id and result, so a failed lookup is reported against this parameter.
    FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
    FeatureConfiguration SbmFeatureConfig = (FeatureConfiguration) id.getEntity();
    validateSoftEntityExists("SbmFeatureConfig", 0, (EntityId) id, SbmFeatureConfig);

    return SbmFeatureConfig;
  }
  
  /**
   * <p>Property: AcctCharTypeForSbmCust</p>
   */
  public final CharacteristicType getAcctCharTypeForSbmCust() {
    // Same pattern at position 1, resolving a characteristic type.
    String idValue = getSoftParameter(1);
    
    if (idValue == null) {
      reportRequiredParameter("AcctCharTypeForSbmCust", 1);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType AcctCharTypeForSbmCust = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("AcctCharTypeForSbmCust", 1, (EntityId) id, AcctCharTypeForSbmCust);

    return AcctCharTypeForSbmCust;
  }
  
  /**
   * <p>Property: BillCharSbmBillIdCharType</p>
   */
  public final CharacteristicType getBillCharSbmBillIdCharType() {
    // Same pattern at position 2, resolving a second characteristic type.
    String idValue = getSoftParameter(2);
    
    if (idValue == null) {
      reportRequiredParameter("BillCharSbmBillIdCharType", 2);
    }
    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType BillCharSbmBillIdCharType = (CharacteristicType) id.getEntity();
    validateSoftEntityExists("BillCharSbmBillIdCharType", 2, (EntityId) id, BillCharSbmBillIdCharType);

    return BillCharSbmBillIdCharType;
  }
  
  /**
   * <p>Property: LogFilePathIncaseOfBatch</p>
   */
  public final String getLogFilePathIncaseOfBatch() {
    // Position 3 is used as raw text with no entity lookup. Only a null value is reported.
    String result = getSoftParameter(3);
    
    if (result == null) {
      reportRequiredParameter("LogFilePathIncaseOfBatch", 3);
    }
    return result;
  }
  
  /**
   * Validates each soft parameter by reading it.
   */
  protected final void validateParameterTypes() {
    // Calls the getters in parameter order 0 to 3 and discards the results. Only their checks
    // matter here.
    getSbmFeatureConfig();
    getAcctCharTypeForSbmCust();
    getBillCharSbmBillIdCharType();
    getLogFilePathIncaseOfBatch();
  }
  
  /**
   * Ignored; this algorithm keeps no bill reopening setting.
   */
  public void setAllowBillReopening(Bool allowBillReopening) {
  }
  
}
