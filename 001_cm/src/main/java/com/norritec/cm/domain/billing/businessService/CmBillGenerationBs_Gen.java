/*
 * Declares the field names of a query page maintenance: an account, a bill, a cutoff date, three
 * generic values and MR_ID. It sets no defaults and no header fields.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;

abstract class CmBillGenerationBs_Gen
  extends QueryPageMaintenance
{
  
  public static interface DEFAULTS
  {}
  
  public static interface STRUCTURE
  {
    static final StringField ACCT_ID = new StringField("ACCT_ID");
    static final StringField BILL_ID = new StringField("BILL_ID");
    /**
     * This is the only date-typed field; all of the others are strings.
     */
    static final DateField CUTOFF_DT = new DateField("CUTOFF_DT");
    static final StringField FLD_VAL1 = new StringField("FLD_VAL1");
    static final StringField FLD_VAL2 = new StringField("FLD_VAL2");
    static final StringField FLD_VAL3 = new StringField("FLD_VAL3");
    static final StringField MR_ID = new StringField("MR_ID");
    
    static interface HEADER {}
  }
}
