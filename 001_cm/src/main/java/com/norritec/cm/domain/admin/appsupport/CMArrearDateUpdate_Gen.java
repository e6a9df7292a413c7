/*
 * Declares the field constants that CMArrearDateUpdate uses, where only HEADER.FT_ID is read to
 * pull the FT_ID value from the input header.
 */
package com.norritec.cm.domain.admin.appsupport;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

//Generated
abstract class CMArrearDateUpdate_Gen extends QueryPageMaintenance {
  
  public static interface DEFAULTS {
  }
  
  public static interface STRUCTURE {
    /**
     * Body-level counterpart of HEADER.FT_ID, not read by the subclass.
     */
    public static final StringField FT_ID = new StringField("FT_ID");
    
    public static interface HEADER {
      public static final StringHeaderField FT_ID = new StringHeaderField("FT_ID");
    }
  }
}
