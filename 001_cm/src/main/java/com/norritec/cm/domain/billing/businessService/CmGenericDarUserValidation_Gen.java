/*
 * Declares the header inputs CHAR_FLD1 and CHAR_FLD4 and the outputs CHAR_FLD2 and CHAR_FLD3 that
 * CmGenericDarUserValidation reads and fills.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGenericDarUserValidation_Gen extends QueryPageMaintenance {
  public interface DEFAULTS { }
  
  public interface STRUCTURE {

    interface HEADER {
      public static StringHeaderField CHAR_FLD4 = new StringHeaderField("CHAR_FLD4");
      public static StringHeaderField CHAR_FLD1 = new StringHeaderField("CHAR_FLD1");
    }

    /**
     * Holds the S or F result flag, while CHAR_FLD3 holds the matching message.
     */
    public static StringField CHAR_FLD2 = new StringField("CHAR_FLD2");

    public static StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
  }
}
