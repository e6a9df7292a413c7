/*
 * Reads and checks the industry algorithm's three soft parameters. Position 0 and position 2 are
 * characteristic types, and position 1 is a feature configuration. Each getter fetches the raw
 * string at its position, reports a required parameter when that string is null, builds the ID,
 * and loads the entity. It then passes the name, position, ID and entity to
 * validateSoftEntityExists. validateParameterTypes calls the three getters in positional order.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostCharFromCaseToAcctAlgoComp_Gen extends AbstractAlgorithmComponent
                                                                      implements CmPostCharFromCaseToAcctAlgoComp {
  
 /** 
   * Description - Industry Type Char Type
  **/

 
  public final CharacteristicType getIndustryTypeCharType() {
 
    CharacteristicType_Id argCharacteristicType_Id;
    CharacteristicType result;
    // Position 0. This is the type characteristic: the Impl reads the case's value of this type
    // and also posts that value to the account.
    String ent_getSoftParameter_ID0 = getSoftParameter(0);
    if (ent_getSoftParameter_ID0 == null) {
 
      reportRequiredParameter(
       "industryTypeCharType",
       0
      );
    }
    argCharacteristicType_Id = new CharacteristicType_Id(ent_getSoftParameter_ID0);
    result = (CharacteristicType)argCharacteristicType_Id.getEntity();
     
    validateSoftEntityExists(
       "industryTypeCharType",
       0,
       (EntityId) argCharacteristicType_Id,
       result
    );
    return result;
  }

 /** 
   * Description - Industry Type and code value
  **/

 
  public final FeatureConfiguration getIndustryTypeandCodeVal() {
 
    FeatureConfiguration_Id argFeatureConfiguration_Id;
    FeatureConfiguration result;
    // Position 1. The Impl trims this configuration's ID and uses it as the name for its
    // option-value lookup.
    String ent_getSoftParameter_ID1 = getSoftParameter(1);
    if (ent_getSoftParameter_ID1 == null) {
 
      reportRequiredParameter(
       "industryTypeandCodeVal",
       1
      );
    }
    argFeatureConfiguration_Id = new FeatureConfiguration_Id(ent_getSoftParameter_ID1);
    result = (FeatureConfiguration)argFeatureConfiguration_Id.getEntity();
     
    validateSoftEntityExists(
       "industryTypeandCodeVal",
       1,
       (EntityId) argFeatureConfiguration_Id,
       result
    );
    return result;
  }

 /** 
   * Description - Industry Code Char type
  **/

 
  public final CharacteristicType getIndustryCodeCharType() {
 
    CharacteristicType_Id argCharacteristicType_Id;
    CharacteristicType result;
    // Position 2. The Impl writes the looked-up industry code to the account under this
    // characteristic type.
    String ent_getSoftParameter_ID2 = getSoftParameter(2);
    if (ent_getSoftParameter_ID2 == null) {
 
      reportRequiredParameter(
       "industryCodeCharType",
       2
      );
    }
    argCharacteristicType_Id = new CharacteristicType_Id(ent_getSoftParameter_ID2);
    result = (CharacteristicType)argCharacteristicType_Id.getEntity();
     
    validateSoftEntityExists(
       "industryCodeCharType",
       2,
       (EntityId) argCharacteristicType_Id,
       result
    );
    return result;
  }
  
    protected final void validateParameterTypes() {
    
    // Each call repeats the getter's null check and entity validation, so a missing or unloadable
    // parameter at any of the three positions is reported here.
    this.getIndustryTypeCharType();
    this.getIndustryTypeandCodeVal();
    this.getIndustryCodeCharType();    
  }
}
