/*
 * Abstract algorithm base for Cm_UpdateAndInsertCharOnPremise; its parameter validation is empty,
 * so no soft parameters are read.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_UpdateAndInsertCharOnPremise_Gen
  extends AbstractAlgorithmComponent
  implements Cm_UpdateAndInsertCharOnPremise
{
  protected final void validateParameterTypes() {}
}
