/*
 * Declares the keys of a query page with three string header inputs, SA_ID, UOM_CD and TOU_CD, and
 * one decimal output, EST_REG_READING, on the root element. No defaults are declared, and no code
 * in this class reads or fills these keys.
 */
package com.norritec.cm.domain.metering.meterReads.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGetPerDayConsumption_Gen extends QueryPageMaintenance {
  public static interface DEFAULTS {
  }

  public static interface STRUCTURE {
    public static final BigDecimalField EST_REG_READING = new BigDecimalField("EST_REG_READING");

    public static interface HEADER {
      public static final StringHeaderField SA_ID = new StringHeaderField("SA_ID");

      public static final StringHeaderField UOM_CD = new StringHeaderField("UOM_CD");

      public static final StringHeaderField TOU_CD = new StringHeaderField("TOU_CD");

    }

  }
}
