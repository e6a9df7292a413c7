/*
 * Abstract base for the smart meter post-paid component. It has no soft parameters, so
 * validateParameterTypes is empty.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmHitWebServiceSmartMeterPostPaidAlgoComp_Gen extends
        AbstractAlgorithmComponent implements CmHitWebServiceSmartMeterPostPaidAlgoComp {
  protected final void validateParameterTypes() {
  }
}
