/*
 * Generated base for the SBM user check service; it declares the CMVALUSER output field that read
 * fills, along with empty defaults and header interfaces.
 */
package com.norritec.cm.domain.customerinfo.account;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

abstract class CmChkUserForUpdatSBMExtAcctChar_Gen extends QueryPageMaintenance {

  public interface DEFAULTS {	
  }

  public interface STRUCTURE {
    StringField CMVALUSER = new StringField("CMVALUSER");

 
    public interface HEADER {

    }
  }
}
