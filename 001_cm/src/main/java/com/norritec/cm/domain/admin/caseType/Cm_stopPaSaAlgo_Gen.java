/*
 * Abstract framework base for Cm_stopPaSaAlgo; its final parameter-type check is empty.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_stopPaSaAlgo_Gen extends AbstractAlgorithmComponent
  implements Cm_stopPaSaAlgo
{
  protected final void validateParameterTypes()
  {
  }
}
