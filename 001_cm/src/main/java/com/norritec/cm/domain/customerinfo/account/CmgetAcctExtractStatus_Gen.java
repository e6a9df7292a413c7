/*
 * Generated base for the account extract status service; it declares the SBM_EXT_ACCT output field
 * and the SA_ID and ACCT_ID header fields that read takes its input from.
 */
package com.norritec.cm.domain.customerinfo.account;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmgetAcctExtractStatus_Gen extends QueryPageMaintenance {

  public interface DEFAULTS {	
  }

  public interface STRUCTURE {
    StringField SBM_EXT_ACCT = new StringField("SBM_EXT_ACCT");

 
    public interface HEADER {
      StringHeaderField SA_ID = new StringHeaderField("SA_ID");
      StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
       
    }
  }
}
