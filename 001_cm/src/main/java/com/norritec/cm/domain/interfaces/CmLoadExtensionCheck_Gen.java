/*
 * Declares the ACCT_ID request header and the single ACCT_INFO text output that
 * CmLoadExtensionCheck fills with the account balance.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmLoadExtensionCheck_Gen extends QueryPageMaintenance {

  public static interface STRUCTURE{
    public static interface HEADER{
      public final static StringHeaderField ACCT_ID =
          new StringHeaderField("ACCT_ID");
    }

    public final static StringField ACCT_INFO =
        new StringField("ACCT_INFO");

  }

  public static interface DEFAULTS{
  }
}
