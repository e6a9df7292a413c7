/*
 * Empty layer between CmSbmMtrDtl_Gen and CmSbmMtrDtl_Per, adding no behaviour.
 */
package com.norritec.cm.domain.spotBillingMachine;

public class CmSbmMtrDtl_Impl extends CmSbmMtrDtl_Gen {

  /**
   *
   * Constructor.
   */
  public CmSbmMtrDtl_Impl() {
    super();
  }


}
