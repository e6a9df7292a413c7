/*
 * Declares the keys of the meter read status service: MR_ID is a string header input and
 * APP_STATUS_FLG is the string output on the root element, which the subclass reads and writes.
 */
package com.norritec.cm.domain.metering.meterReads.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGetMeterReadStatus_Gen extends QueryPageMaintenance {
  public static interface DEFAULTS {
  }

  public static interface STRUCTURE {
    public static final StringField APP_STATUS_FLG = new StringField("APP_STATUS_FLG");

    public static interface HEADER {
      public static final StringHeaderField MR_ID = new StringHeaderField("MR_ID");

    }

  }
}
