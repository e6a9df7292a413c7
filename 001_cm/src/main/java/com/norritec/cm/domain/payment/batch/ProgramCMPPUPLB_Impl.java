/*
 * Passes the standard parameter records straight to the ProgramCMPPUPLB constructor and adds no
 * behaviour of its own.
 */
package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCMPPUPLB_Impl extends ProgramCMPPUPLB {

  ProgramCMPPUPLB_Impl(StandardRecords standardParameters) {
    super(standardParameters);
  }

}
