/*
 * Ties CM_ElectricityDutyNotApplicable to the framework algorithm base; its final parameter-type
 * check is empty.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CM_ElectricityDutyNotApplicable_Gen
    extends AbstractAlgorithmComponent
    implements CM_ElectricityDutyNotApplicable {

  protected final void validateParameterTypes() {

  }
}
