/*
 * Base class of the load characteristic update algorithm; its parameter validation checks nothing.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCharUpdate_Gen
  extends AbstractAlgorithmComponent
  implements CmCharUpdate
{
  protected final void validateParameterTypes() {}
}
