/*
 * Declares the fields CM_BillComplete uses: header fields MR_ID and ACCT_ID supply the meter read
 * and account ids, and CHAR_FLD1 returns the generated bill id. DEFAULTS declares nothing.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

//business service param
abstract class CM_BillComplete_Gen extends QueryPageMaintenance {
  public interface STRUCTURE {
    public interface HEADER {
      public static final StringHeaderField MR_ID = new StringHeaderField("MR_ID");
      public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }
    public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
  }
  public interface DEFAULTS {
  }
}
