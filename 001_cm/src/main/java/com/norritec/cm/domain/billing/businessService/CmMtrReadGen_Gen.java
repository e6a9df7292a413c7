/*
 * Declares the item fields used by CmMtrReadGen: change reads BADGE_NBR and FACT_ID from the item
 * and places MR_ID, the id of the added meter read, in its result.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

abstract class CmMtrReadGen_Gen  extends QueryPageMaintenance {
  
  public interface STRUCTURE {
    public StringField ACCT_ID = new StringField("ACCT_ID");
    public StringField BADGE_NBR = new StringField("BADGE_NBR");
    public StringField FACT_ID = new StringField("FACT_ID");
    public StringField MR_ID = new StringField("MR_ID");
    public interface HEADER {
    }
  }
  
  public interface DEFAULTS {
    
  }
}
