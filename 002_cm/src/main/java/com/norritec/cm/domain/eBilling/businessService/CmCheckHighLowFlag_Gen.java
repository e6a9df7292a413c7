/*
 * Declares the typed field constants that a query page maintenance uses: six decimal or string
 * body fields and three string header fields. The class itself holds no logic or state.
 */
package com.norritec.cm.domain.eBilling.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCheckHighLowFlag_Gen extends QueryPageMaintenance {

  public interface STRUCTURE {
    public static final BigDecimalField ACTUAL_BILLED_UNIT = new BigDecimalField("ACTUAL_BILLED_UNIT");
    public static final StringField AUDIT_REGISTER = new StringField("AUDIT_REGISTER");
    public static final BigDecimalField BASE_UNITS = new BigDecimalField("BASE_UNITS");
    public static final StringField FACT_ID = new StringField("FACT_ID");
    public static final BigDecimalField NORMATIVE_UNITS = new BigDecimalField("NORMATIVE_UNITS");
    public static final StringField PRE_AUDIT_HIGH = new StringField("PRE_AUDIT_HIGH");

    /**
     * FACT_ID appears both here and in the body under the same name, so code must choose
     * STRUCTURE.HEADER.FACT_ID or STRUCTURE.FACT_ID explicitly.
     */
    public interface HEADER {
      public static final StringHeaderField MR_ID = new StringHeaderField("MR_ID");
      public static final StringHeaderField DWNLD_ID = new StringHeaderField("DWNLD_ID");
      public static final StringHeaderField FACT_ID = new StringHeaderField("FACT_ID");
    }
  }

  /**
   * Declares no members, so this page supplies no default values.
   */
  public interface DEFAULTS {
  }

} // end of class
