/*
 * Abstract base tying the algorithm component base to the bill characteristic interface; parameter
 * type validation is empty.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class Cm_PSUandBD_Gen extends  AbstractAlgorithmComponent implements Cm_PSUandBD
{

  protected final void validateParameterTypes()
  {
  }
}
