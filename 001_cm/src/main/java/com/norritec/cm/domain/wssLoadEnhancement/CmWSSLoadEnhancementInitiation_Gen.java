/*
 * Declares the field names used by CmWSSLoadEnhancementInitiation.read: the header gives the
 * account id in ACCT_ID and the requested load unit in CHAR_FLD1, and the result carries the
 * processing fee, system loading charges, security fee and ERROR_DESCR, plus GST amounts in
 * CHAR_FLD3 (IGST), CHAR_FLD4 (CGST), CHAR_FLD6 (SGST) and the fee-plus-GST total in CHAR_FLD5.
 */
package com.norritec.cm.domain.wssLoadEnhancement;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmWSSLoadEnhancementInitiation_Gen extends QueryPageMaintenance {
  public static interface STRUCTURE {
	    public static final StringField CASE_ID = new StringField("CASE_ID");
	    public static final StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
	    public static final StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
	    public static final StringField CHAR_FLD5 = new StringField("CHAR_FLD5");
	    public static final StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
	    public static final StringField ERROR_DESCR = new StringField("ERROR_DESCR");
	    public static final StringField PROCESSING_FEE = new StringField("PROCESSING_FEE");
	    public static final StringField SECURITY_FEE = new StringField("SECURITY_FEE");
	    public static final StringField SYSTEM_LOADING_CHARGES = new StringField("SYSTEM_LOADING_CHARGES");

    public static interface HEADER {
      public static final StringHeaderField CHAR_FLD2 = new StringHeaderField("CHAR_FLD2");
      public static final StringHeaderField CHAR_FLD1 = new StringHeaderField("CHAR_FLD1");
      public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

    }
  }

  public static interface DEFAULTS {
  }
}
