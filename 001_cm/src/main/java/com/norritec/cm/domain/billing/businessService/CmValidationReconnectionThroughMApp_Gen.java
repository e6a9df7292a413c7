/*
 * Declares the field names that the reconnection check page reads and writes: an abstract base on
 * QueryPageMaintenance whose STRUCTURE lists nine output string fields and whose nested HEADER
 * lists the two input header fields, read by the subclass as account id and user id.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmValidationReconnectionThroughMApp_Gen
  extends QueryPageMaintenance
{
  /**
   * Empty; no default values are declared.
   */
  public interface DEFAULTS {}
  
  public static abstract interface STRUCTURE
  {
    /**
     * The subclass writes its result code to CHAR_FLD1 and its message to CHAR_FLD8; the rest
     * carry account details.
     */
    public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
    public static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
    public static final StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
    public static final StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
    public static final StringField CHAR_FLD5 = new StringField("CHAR_FLD5");
    public static final StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
    public static final StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
    public static final StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
    public static final StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
    
    public static abstract interface HEADER {
      public static final StringHeaderField CHAR_FLD10 = new StringHeaderField("CHAR_FLD10");
      public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }
  }
}
