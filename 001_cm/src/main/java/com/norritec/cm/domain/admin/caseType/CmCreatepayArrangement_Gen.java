/*
 * Abstract base for the payment-arrangement algorithm, whose parameter type validation does
 * nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreatepayArrangement_Gen extends AbstractAlgorithmComponent implements CmCreatepayArrangement
{

  protected final void validateParameterTypes() {

    
  }
}
