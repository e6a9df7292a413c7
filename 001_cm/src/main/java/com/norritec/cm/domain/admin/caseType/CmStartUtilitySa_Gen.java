/*
 * Base for the CmStartUtilitySa algorithm, with one required soft parameter at position 0 that
 * must name an existing characteristic type. validateParameterTypes calls its getter, so a missing
 * or unknown value is reported during parameter validation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmStartUtilitySa_Gen extends AbstractAlgorithmComponent implements CmStartUtilitySa {

  /**
   *newAcctId*
   */
  public final CharacteristicType getNewAcctId() {
	  String result = getSoftParameter(0);
	    if (result == null) {
	      reportRequiredParameter("newAcctId", 0);
	    }

	    CharacteristicType_Id id = new CharacteristicType_Id(result);
	    CharacteristicType newAcctId = id.getEntity();

	    validateSoftEntityExists("newAcctId", 0, (EntityId) id, newAcctId);

	    return newAcctId;
  }


@Override
  protected final void validateParameterTypes() {
    getNewAcctId();
  }

}
