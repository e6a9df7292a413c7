/*
 * Declares the field names of a query page that takes an account number and a load unit in its
 * header and returns a case id, an error description, four character fields, system loading
 * charges, a processing fee and a security fee, all as strings; DEFAULTS declares nothing.
 */
package com.norritec.cm.domain.wssLoadEnhancement;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmLoadEnhancementWs_Gen
  extends QueryPageMaintenance
{
  public static interface STRUCTURE
  {
    public static final StringField CASE_ID = new StringField("CASE_ID");
    public static final StringField ERROR_DESCR = new StringField("ERROR_DESCR");
    public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
    public static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
    public static final StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
    public static final StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
    public static final StringField SYSTEM_LOADING_CHARGES = new StringField("SYSTEM_LOADING_CHARGES");
    public static final StringField PROCESSING_FEE = new StringField("PROCESSING_FEE");
    public static final StringField SECURITY_FEE = new StringField("SECURITY_FEE");
    
    /**
     * Header fields are the page's inputs; the STRUCTURE fields above are what the page sends
     * back.
     */
    public static abstract interface HEADER
    {
      public static final StringHeaderField ACCOUNT_NBR = new StringHeaderField("ACCOUNT_NBR");
      public static final StringHeaderField LOADUNIT = new StringHeaderField("LOADUNIT");
    }
  }
  
  public static abstract interface DEFAULTS {}
}
