/*
 * Declares the field constants for the inflated-bill query on a QueryPageMaintenance base: the
 * BILL_ID input header it reads, and the STATUS_LBL and ERROR_DESCR output fields.
 */
package com.norritec.cm.domain.billing.mobileBilling;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCheckInflatedBill_Gen extends QueryPageMaintenance {

  public interface DEFAULTS {


  }

  public interface STRUCTURE {
    StringField ERROR_DESCR = new StringField("ERROR_DESCR");

    StringField STATUS_LBL = new StringField("STATUS_LBL");

    public interface HEADER {
      StringHeaderField BILL_ID = new StringHeaderField("BILL_ID");

    }

  }

}
