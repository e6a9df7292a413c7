/*
 * Exposes the algorithm's four soft parameters by position: 0 through getEmailId, 1 through
 * getMobNumber, 2 through getMobileChar and 3 through getPhoneType. The implementation matches the
 * first two against case characteristic types and uses the third as the person characteristic that
 * keeps old mobile numbers.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

@SuppressWarnings({"unused", "rawtypes"})
abstract public class CmCreateCaseMobileUpd_Gen extends AbstractAlgorithmComponent implements CmCreateCaseMobileUpd {

  public CmCreateCaseMobileUpd_Gen() {

  }
  public final String getEmailId() {
    String result = getSoftParameter(0);

    return result;
  }
  public final String getMobNumber() {
    String result = getSoftParameter(1);

    return result;
  }
  public final String getMobileChar() {
    String result = getSoftParameter(2);

    return result;
  }
  public final String getPhoneType() {
    String result = getSoftParameter(3);

    return result;
  }

  /**
   * Validate parameter types.
   */
  protected final void validateParameterTypes() {
    // Reads every parameter once, so all four positions are fetched during validation.
    getEmailId();
    getMobNumber();
    getMobileChar();
    getPhoneType();
  }
}
