/*
 * Declares no soft parameters, so validateParameterTypes checks nothing, and setCaseOriginalStatus
 * discards its argument.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;

public abstract class CmCheckForDuplicateCase_Gen extends AbstractAlgorithmComponent
  implements CmCheckForDuplicateCase
{
  protected final void validateParameterTypes() {}
  
  public void setCaseOriginalStatus(CaseStatus originalCaseStatus) {}
}
