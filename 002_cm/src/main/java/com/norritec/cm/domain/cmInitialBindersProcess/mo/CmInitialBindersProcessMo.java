package com.norritec.cm.domain.cmInitialBindersProcess.mo;

/**
   * Holds the ids of the processes which will handle the creation of the Binders into a Status of New Binder Initiated.
   */
public class CmInitialBindersProcessMo extends CmInitialBindersProcessMo_Gen {
}
