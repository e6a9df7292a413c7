/*
 * Declares the field names the query page uses: seven header inputs read through getInputHeader by
 * the subclass, and the CC_ID output under which it returns the case result.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Generated pageMaintenance class for QRY.
 */
abstract class Cm_CreateCustomerCompalintCase_Gen extends QueryPageMaintenance {

  public interface STRUCTURE {

    /**
     * Holds either a case id or the invalid-bill text returned by the subclass.
     */
    StringField CC_ID = new StringField("CC_ID");

    /**
     * Input header fields; the subclass trims each value before use.
     */
    public interface HEADER {

      StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

      StringHeaderField BILL_ID = new StringHeaderField("BILL_ID");

      StringHeaderField CASE_TYPE_CD = new StringHeaderField("CASE_TYPE_CD");

      StringHeaderField REMARK = new StringHeaderField("REMARK");

      StringHeaderField REASON_TYPE = new StringHeaderField("REASON_TYPE");

      StringHeaderField SERVICEREQUEST_TYPE = new StringHeaderField("SERVICEREQUEST_TYPE");

      StringHeaderField PROBLEM_CODE = new StringHeaderField("PROBLEM_CODE");

    }

  }

  /**
   * Empty; no default values are declared.
   */
  public interface DEFAULTS {

  }

}
