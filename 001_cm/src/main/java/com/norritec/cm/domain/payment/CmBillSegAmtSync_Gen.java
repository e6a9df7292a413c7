/*
 * Base for the CmBillSegAmtSync algorithm. It declares no soft parameters, so
 * validateParameterTypes checks nothing.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmBillSegAmtSync_Gen extends AbstractAlgorithmComponent implements CmBillSegAmtSync {
  protected final void validateParameterTypes() {
  }
}
