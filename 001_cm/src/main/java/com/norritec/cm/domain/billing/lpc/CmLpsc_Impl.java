package com.norritec.cm.domain.billing.lpc;

// Generated from business object cmLpsc
/**
 * The internal implementation class for CmLpsc.
 */
public class CmLpsc_Impl extends CmLpsc_Gen  {
  
  /**
   * Default constructor.
   */
  public CmLpsc_Impl() {
  }

}
