/*
 * Supplies the tag-theft algorithm's one required string soft parameter from position 0 and reads
 * it during parameter validation.
 */
package com.norritec.cm.domain.theft;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

abstract public class CmTagTheft_Gen extends AbstractAlgorithmComponent implements CmTagTheft {

  //%BeginSoftParams(CmTagTheft)
  /**
   * $S10
   */
  public final String getTagOrUnTag() {
    String softParameterValue;

    softParameterValue = (String)getSoftParameter(0);

    // A null value is reported under the name tagOrUnTag.
    if (softParameterValue == null) {
      reportRequiredParameter("tagOrUnTag", 0);
    }

    return softParameterValue;
  }
  //%EndSoftParams(CmTagTheft)

  protected final void validateParameterTypes() {
    String stringValue;

    stringValue = getTagOrUnTag();
  }

}
