/*
 * Abstract base for CmCheckBillFAPayment implementations. It declares no soft parameters, so
 * validation has nothing to check.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCheckBillFAPayment_Gen
  extends AbstractAlgorithmComponent
  implements CmCheckBillFAPayment {
  public CmCheckBillFAPayment_Gen() {
  }

  protected final void validateParameterTypes() {
  }
}
