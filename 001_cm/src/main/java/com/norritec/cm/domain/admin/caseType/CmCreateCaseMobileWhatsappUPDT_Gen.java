/*
 * Exposes two soft parameters by position, 0 through getMobNumber and 1 through getMobileChar, as
 * the base class for CmCreateCaseMobileWhatsappUPDT implementations.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

@SuppressWarnings({"unused", "rawtypes"})
abstract public class CmCreateCaseMobileWhatsappUPDT_Gen extends AbstractAlgorithmComponent implements CmCreateCaseMobileWhatsappUPDT {

  public CmCreateCaseMobileWhatsappUPDT_Gen() {

  }
  public final String getMobNumber() {
    String result = getSoftParameter(0);

    return result;
  }
  public final String getMobileChar() {
    String result = getSoftParameter(1);

    return result;
  }

  /**
   * Validate parameter types.
   */
  protected final void validateParameterTypes() {
    // Reads both parameters once so each position is fetched during validation.
    getMobNumber();
    getMobileChar();
  }
}
