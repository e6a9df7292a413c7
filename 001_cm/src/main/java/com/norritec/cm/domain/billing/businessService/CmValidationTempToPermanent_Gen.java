/*
 * Declares the field-name constants used by a query page maintenance: one account id field typed
 * as a header field, plus body string fields for three generic character fields, four address
 * lines, a city and a status label. Each constant wraps its own name as the key string, and
 * DEFAULTS declares nothing.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

@SuppressWarnings({"all", "unchecked" })
abstract class CmValidationTempToPermanent_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {

  /**
  * Replacement for constants referencing STRUCTURE types.
  */
  public interface STRUCTURE {

    /**
     * Only fields of the header type are kept here; CmValtime shows header fields read through
     * getInputHeader() while body fields are put into the returned DataElement.
     */
    interface HEADER {
      StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }

    StringField CHAR_FLD4 = new StringField("CHAR_FLD4");

    StringField CHAR_FLD5 = new StringField("CHAR_FLD5");

    StringField CHAR_FLD6 = new StringField("CHAR_FLD6");

    /**
    * ADDRESS1
    */
    StringField ADDRESS1 = new StringField("ADDRESS1");

    /**
    * ADDRESS2
    */
    StringField ADDRESS2 = new StringField("ADDRESS2");

    /**
    * ADDRESS3
    */
    StringField ADDRESS3 = new StringField("ADDRESS3");

    /**
    * ADDRESS4
    */
    StringField ADDRESS4 = new StringField("ADDRESS4");

    /**
    * CITY
    */
    StringField CITY = new StringField("CITY");

    /**
    * STATUS
    */
    StringField STATUS_LBL = new StringField("STATUS_LBL");
  }

  /**
  * Constants referring to default values.
  */
  public interface DEFAULTS {
  }
}
