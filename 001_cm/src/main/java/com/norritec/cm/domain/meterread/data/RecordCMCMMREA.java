/*
 * Joins the RecordCMCMMREAFragment layout with Record. Its nested Factory holds the RecordFactory,
 * which is created on first access to Factory.
 */
package com.norritec.cm.domain.meterread.data;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCMCMMREA extends RecordCMCMMREAFragment, Record {
  public interface Factory {
    final RecordFactory<RecordCMCMMREA> FACTORY = RecordFactory.getFactory(RecordCMCMMREA.class);
  }
  // nothing additional
}
