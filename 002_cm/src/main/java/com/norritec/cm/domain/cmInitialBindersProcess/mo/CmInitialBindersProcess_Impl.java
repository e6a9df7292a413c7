package com.norritec.cm.domain.cmInitialBindersProcess.mo;

/**
 * Holds the ids of the processes which will handle the creation of the Binders into a Status of New Binder Initiated.
 * 
  */

public class CmInitialBindersProcess_Impl extends CmInitialBindersProcess_Gen {

  /**
   * Constructs an instance of this class with default values.
   */
  public CmInitialBindersProcess_Impl() {
    // All behaviour comes from CmInitialBindersProcess_Gen; this class adds nothing.
    super();
  }
}
