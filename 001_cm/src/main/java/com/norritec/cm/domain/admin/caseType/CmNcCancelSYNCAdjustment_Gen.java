/*
 * Abstract base binding the algorithm component superclass to the interface; it reads no soft
 * parameters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

abstract public class CmNcCancelSYNCAdjustment_Gen extends AbstractAlgorithmComponent
  implements CmNcCancelSYNCAdjustment
{

  protected final void validateParameterTypes(){
  }

}
