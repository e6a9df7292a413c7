/*
 * Base for the exit-status algorithm below. It defines no soft-parameter getters, and its
 * parameter-type check is empty.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostAsdCaseChar_Gen
  extends AbstractAlgorithmComponent
  implements CmPostAsdCaseChar
{
  protected final void validateParameterTypes() {}
}
