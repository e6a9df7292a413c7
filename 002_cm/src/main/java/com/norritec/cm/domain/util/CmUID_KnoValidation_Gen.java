/*
 * Declares no soft parameters, so parameter validation has nothing to check.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUID_KnoValidation_Gen
  extends AbstractAlgorithmComponent
  implements CmUID_KnoValidation
{
  protected final void validateParameterTypes() {}
}
