/*
 * Concrete program class that only forwards its standard records to ProgramCMPMUP2B through a
 * package-private constructor.
 */
package com.norritec.cm.domain.meterread.batch;

import com.norritec.base.api.program.standard.StandardRecords;

public class ProgramCMPMUP2B_Impl extends ProgramCMPMUP2B {

  ProgramCMPMUP2B_Impl(final StandardRecords _records) {
    super(_records);
  }

}
