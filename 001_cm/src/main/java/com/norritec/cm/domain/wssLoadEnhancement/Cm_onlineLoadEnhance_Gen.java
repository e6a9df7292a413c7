/*
 * Declares the field names of a query page whose header carries a load unit, a total load, a case
 * type code and an account id, and whose result holds a CC_ID, an error description, PARAM1 and a
 * processing fee; DEFAULTS declares nothing.
 */
package com.norritec.cm.domain.wssLoadEnhancement;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class Cm_onlineLoadEnhance_Gen extends QueryPageMaintenance {
  public static interface STRUCTURE {
    public static final StringField CC_ID = new StringField("CC_ID");
    public static final StringField ERROR_DESCR = new StringField("ERROR_DESCR");
    public static final StringField PARAM1 = new StringField("PARAM1");
	public static final StringField PROCESSING_FEE = new StringField("PROCESSING_FEE");


    public static interface HEADER {
      public static final StringHeaderField LOADUNIT = new StringHeaderField("LOADUNIT");
      public static final StringHeaderField TOTLOAD = new StringHeaderField("TOTLOAD");
      public static final StringHeaderField CASE_TYPE_CD = new StringHeaderField("CASE_TYPE_CD");
      public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

    }
  }

  public static interface DEFAULTS {
  }
}
