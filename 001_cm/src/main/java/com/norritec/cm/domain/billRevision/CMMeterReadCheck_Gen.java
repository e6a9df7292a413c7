package com.norritec.cm.domain.billRevision;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/*
 * This class describes the generated header (entity) fields.
 */
abstract class CMMeterReadCheck_Gen extends QueryPageMaintenance {
  /*
   * This interface describes the user defaults for the service
   */
  public interface DEFAULTS {
  }

  /**
   * Structure of the meter read check service: one output flag, keyed by a meter read or a
   * register read.
   */
  public interface STRUCTURE {

    // Service fields
    StringField METERREAD_CHECK = new StringField("METERREAD_CHECK");

    /*
     * This interface describes the page keys for the service
     */
    public interface HEADER {

      /**
       * When MR_ID is blank, the meter read is derived from REG_READ_ID.
       */
      StringHeaderField MR_ID = new StringHeaderField("MR_ID");

      StringHeaderField REG_READ_ID = new StringHeaderField("REG_READ_ID");

    }

  }

}
