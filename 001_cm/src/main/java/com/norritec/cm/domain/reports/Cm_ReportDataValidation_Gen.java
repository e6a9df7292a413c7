/*
 * Base for the validation algorithm, with a parameter type check that is empty and final.
 */
package com.norritec.cm.domain.reports;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_ReportDataValidation_Gen extends AbstractAlgorithmComponent
  implements Cm_ReportDataValidation {

  @Override
  protected final void validateParameterTypes() {
  }
}
