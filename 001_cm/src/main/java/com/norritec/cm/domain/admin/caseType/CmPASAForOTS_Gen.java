/*
 * Ties CmPASAForOTS to the algorithm framework; it has no soft parameters to validate.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPASAForOTS_Gen extends AbstractAlgorithmComponent
  implements CmPASAForOTS
{
  protected final void validateParameterTypes()
  {
  }
}
