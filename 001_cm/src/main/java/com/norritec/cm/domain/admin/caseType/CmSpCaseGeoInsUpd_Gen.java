/*
 * Base for the geographic insert-or-update algorithm; it has no soft parameters, so there is
 * nothing for parameter validation to check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSpCaseGeoInsUpd_Gen extends AbstractAlgorithmComponent implements CmSpCaseGeoInsUpd {

  @Override
  protected final void validateParameterTypes() {
  }
}
