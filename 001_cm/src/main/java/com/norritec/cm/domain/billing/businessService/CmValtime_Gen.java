/*
 * Declares the keys for CmValtime: two numeric header inputs it reads as hour bounds, and
 * ERROR_DESCR, into which it puts "S" or "F".
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.StringField;

@SuppressWarnings({"all", "unchecked" })
abstract class CmValtime_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {

  /**
  * Replacement for constants referencing STRUCTURE types.
  */
  public interface STRUCTURE {

    interface HEADER {
      /**
       * CmValtime uses this as the last allowed afternoon hour, and DAYS_BEFORE as the first
       * allowed morning hour, both on the 12-hour clock.
       */
      BigIntegerHeaderField DAYS_AFTER = new BigIntegerHeaderField("DAYS_AFTER");
      BigIntegerHeaderField DAYS_BEFORE = new BigIntegerHeaderField("DAYS_BEFORE");
    }

    /**
    * Validation result flag
    */
    StringField ERROR_DESCR = new StringField("ERROR_DESCR");
  }

  /**
  * Constants referring to default values.
  */
  public interface DEFAULTS {
  }
}
