/*
 * Contract for an adhoc characteristic value validator. The caller sets the value, the
 * characteristic type and a format-only flag, calls invoke, then reads isValidAdhoc and
 * getReformattedValue.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

public interface CmAdhocCharUserGroupValidation
  extends
    BusinessComponent,
    AdhocCharacteristicValueValidationAlgorithmSpot {
  String getReformattedValue();

  boolean isValidAdhoc();

  void setAdhocValue(String value);

  void setCharacteristicType(CharacteristicType type);

  void setFormatOnly(boolean formatOnly);

  void invoke();
}
