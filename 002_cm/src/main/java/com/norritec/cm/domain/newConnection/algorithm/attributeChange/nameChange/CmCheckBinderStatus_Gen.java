package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

/**
 * Declares no soft parameters, so there is nothing for parameter validation to check.
 */
public abstract class CmCheckBinderStatus_Gen extends com.norritec.base.support.algorithm.AbstractAlgorithmComponent implements CmCheckBinderStatus {

  /**
   *Validates the parameter types for the algorithm.
   */
  protected final void validateParameterTypes() {}

}
