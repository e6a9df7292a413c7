/*
 * Abstract base that joins the framework algorithm component with the interface above; its
 * parameter type check does nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreateInstallmentandPayArrangeInstallmentScheme2021AlgoComp_Gen extends AbstractAlgorithmComponent implements CmCreateInstallmentandPayArrangeInstallmentScheme2021AlgoComp {
  protected final void validateParameterTypes() {
  }
}
