package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm will generate Off-Cycle Bill from Metering Complaint automatically.
 */
public abstract class CmGenOffCycleBill_Gen extends AbstractAlgorithmComponent implements CmGenOffCycleBill {

  /**
   * Parameter 0 is the characteristic type under which the new generator id is stored on the case.
   */
  public final CharacteristicType getOffCycleBillIdChar() {
    String idValue = getSoftParameter(0);

    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
    CharacteristicType OffCycleBillIdChar = id.getEntity();
    validateSoftEntityExists("OffCycleBillIdChar", 0, id, OffCycleBillIdChar);

    return OffCycleBillIdChar;
  }

  /**
   * Parameter 1 is a comma-separated list of adjustment type codes; for example "A,B" gives two
   * types. A null value is reported as a missing required parameter.
   */
  public final String getAdjustmentTypesList() {
    String result = getSoftParameter(1);

    if (result == null) {
      // The AdjustmentTypesList parameter is required but it is null.
      reportRequiredParameter("AdjustmentTypesList", 1);
    }

    return result;
  }

  /**
   * Parameter 2 is the service agreement type used to find the account's establishment agreement.
   */
  public final String getEstablishmentSAType() {
    String result = getSoftParameter(2);

    if (result == null) {
      // The EstablishmentSAType parameter is required but it is null.
      reportRequiredParameter("EstablishmentSAType", 2);
    }

    return result;
  }

  protected final void validateParameterTypes() {
    getOffCycleBillIdChar();
    getAdjustmentTypesList();
    getEstablishmentSAType();
  }

}
