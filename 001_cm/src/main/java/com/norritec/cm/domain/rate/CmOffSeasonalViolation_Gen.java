/*
 * Declares the input header this query page reads: the agreement id as text, the read date-time
 * and the register reading as a decimal, with no default values. CmOffSeasonalViolation.read looks
 * up all three fields by these constants.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalHeaderField;
import com.norritec.base.support.service.constants.DateTimeHeaderField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmOffSeasonalViolation_Gen extends QueryPageMaintenance
  {
    public static interface STRUCTURE
    {
      public static interface HEADER
      {
        /**
         * The quoted strings are the header field names the request must supply; read trims the SA
         * id before building the agreement id.
         */
        public static final StringHeaderField SA_ID = new StringHeaderField("SA_ID");
        public static final DateTimeHeaderField READ_DTTM = new DateTimeHeaderField("READ_DTTM");
        public static final BigDecimalHeaderField REG_READING = new BigDecimalHeaderField("REG_READING");
      }
    }

    public static interface DEFAULTS
    {
    }
  }
