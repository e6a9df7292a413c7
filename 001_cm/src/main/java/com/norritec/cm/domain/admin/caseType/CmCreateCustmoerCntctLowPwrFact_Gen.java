/*
 * Base class for the contact-creating algorithm, joining the framework algorithm component to its
 * interface.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/*******************************************************************************************************
	 	-----------------------------------------------------------------------------
	Abstract Business Component Class
*******************************************************************************************************/
public abstract class CmCreateCustmoerCntctLowPwrFact_Gen extends AbstractAlgorithmComponent implements CmCreateCustmoerCntctLowPwrFact
{
  /**
   * Left empty, so no algorithm parameters are type-checked.
   */
  protected final void validateParameterTypes()
  {
  }
}
