/*
 * Abstract base for the default-amount algorithm. It gives typed access to its one soft parameter,
 * a characteristic type code, and validates that parameter through validateParameterTypes.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmGetDefaultAmt_Gen extends AbstractAlgorithmComponent implements CmGetDefaultAmt {
 
 /**
  * Reads soft parameter 0 and reports it as required if absent. It then loads the characteristic
  * type and checks the entity exists before returning it.
  */
 public final CharacteristicType getDEFAMTS3() {
 String parameter_DEFAMTS3 = getSoftParameter(0);
 
 if (parameter_DEFAMTS3 == null) {
 reportRequiredParameter("DEFAMTS3", 0);
 }
 
 CharacteristicType_Id id = 
 new CharacteristicType_Id(parameter_DEFAMTS3);
 CharacteristicType bo = (CharacteristicType) id.getEntity();
 validateSoftEntityExists("DEFAMTS3", 0, id, bo);
 
 return bo;
 } 
 
 protected final void validateParameterTypes() {
	 	getDEFAMTS3();
			}
}
