/*
 * Abstract base that ties the interface to the algorithm framework; its parameter-type check does
 * nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmInsUpdCharsEffDTofTYPCON_MTRTYPE_Gen extends AbstractAlgorithmComponent implements CmInsUpdCharsEffDTofTYPCON_MTRTYPE {
  protected final void validateParameterTypes()
  {
  }
}
