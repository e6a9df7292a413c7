/*
 * Defines the structure of the CmCACRetrieveSP service: output fields SA_ID, SP_ID and
 * UITDCO_SDFLAG, and header inputs ACCT_ID and CASE_ID, which the subclass reads.
 */
package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCACRetrieveSP_Gen extends QueryPageMaintenance {

  /**
   * Structure definition for {@link CmCACRetrieveSP} service.
   */
  public static interface STRUCTURE {
    public static final StringField SA_ID = new StringField("SA_ID");
    public static final StringField SP_ID = new StringField("SP_ID");
    public static final StringField UITDCO_SDFLAG = new StringField("UITDCO_SDFLAG");

    public static interface HEADER {
      public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
      /**
       * The subclass reads CASE_ID only when ACCT_ID is blank or null.
       */
      public static final StringHeaderField CASE_ID = new StringHeaderField("CASE_ID");
    };
  }

  /**
   * No defaults are defined.
   */
  public static interface DEFAULTS {
  }
}
