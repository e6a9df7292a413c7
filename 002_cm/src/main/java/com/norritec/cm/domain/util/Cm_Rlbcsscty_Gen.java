package com.norritec.cm.domain.util;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_Rlbcsscty_Gen
  extends AbstractAlgorithmComponent
  implements Cm_Rlbcsscty
{
  /**
   * Empty because this algorithm declares no soft parameters.
   */
  protected final void validateParameterTypes() {}
}
