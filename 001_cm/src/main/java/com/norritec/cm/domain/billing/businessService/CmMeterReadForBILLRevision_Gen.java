/*
 * Declares the fields shared with CmMeterReadForBILLRevision: FACT_ID is read from the page
 * header, and MR_ID receives the id of the added meter read.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmMeterReadForBILLRevision_Gen  extends QueryPageMaintenance {
  
  public interface STRUCTURE {
    public StringField MR_ID = new StringField("MR_ID");
    
    public interface HEADER {
      public StringHeaderField FACT_ID = new StringHeaderField("FACT_ID");
    }
  }
  
  public interface DEFAULTS {
    
  }
}
