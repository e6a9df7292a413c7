/*
 * Concrete program class whose package-private constructor passes the standard records and the
 * RecordCMCMMREA work record on to ProgramCMPMMREA.
 */
package com.norritec.cm.domain.meterread.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.cm.domain.meterread.data.RecordCMCMMREA;

public class ProgramCMPMMREA_Impl extends ProgramCMPMMREA {

  ProgramCMPMMREA_Impl(final StandardRecords _records, final RecordCMCMMREA _mmrea) {
    super(_records, _mmrea);
  }

}
