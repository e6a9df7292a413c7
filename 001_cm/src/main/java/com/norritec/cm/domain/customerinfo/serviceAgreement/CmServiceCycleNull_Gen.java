/*
 * Base for the exit-status algorithm; it declares no soft parameters, so it validates nothing.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmServiceCycleNull_Gen
  extends AbstractAlgorithmComponent
  implements CmServiceCycleNull
{
  protected final void validateParameterTypes() {}
}
