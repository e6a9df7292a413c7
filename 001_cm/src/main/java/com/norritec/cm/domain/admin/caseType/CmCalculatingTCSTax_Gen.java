/*
 * Abstract base for the TCS tax component; it validates no parameter types and ignores any
 * allow-bill-reopen value passed in.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCalculatingTCSTax_Gen extends AbstractAlgorithmComponent
  implements CmCalculatingTCSTax
{

  protected final void validateParameterTypes()
  {
  }

  public void setAllowBillReopen(Bool allowBillReopen)
  {
  }
}
