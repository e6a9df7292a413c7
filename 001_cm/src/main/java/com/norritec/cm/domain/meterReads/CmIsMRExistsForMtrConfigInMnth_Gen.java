/*
 * Declares the header field that carries the meter configuration id and the MR_INFO output field
 * used by the month check.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmIsMRExistsForMtrConfigInMnth_Gen extends QueryPageMaintenance {
  public static interface STRUCTURE {
    static public interface HEADER {
      static public StringHeaderField MTR_CONFIG_ID = new StringHeaderField("MTR_CONFIG_ID");
    }
    static public StringField MR_INFO = new StringField("MR_INFO");
  }

  public static interface DEFAULTS {
  }
}
