package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * PLEASE DO NOT CHANGE ANYTHING IN THIS FILE AND RATHER MAKE ALL THE CUSTOMIZATIONS AT {PRODUCT_NAME}_Impl.java This file
 * shall be modified if the overall input parameter changes happens.
 **/
@SuppressWarnings("unused")
public abstract class CmTestCheckAlgo_Gen extends AbstractAlgorithmComponent implements CmTestCheckAlgo {

  /** Zero argument constructor */
  public CmTestCheckAlgo_Gen() {
  }

  /**
   * Validate the input parameters for this class.
   */
  protected final void validateParameterTypes() {
  }

}
