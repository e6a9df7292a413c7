/*
 * Base for the stop-case algorithm; it declares no soft parameters, so it validates nothing.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSaInitiateStopCase_Gen
  extends AbstractAlgorithmComponent
  implements CmSaInitiateStopCase
{
  protected final void validateParameterTypes() {}
}
