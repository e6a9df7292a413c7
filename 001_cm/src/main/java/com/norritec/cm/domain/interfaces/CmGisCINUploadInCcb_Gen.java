/*
 * Declares the two request header fields, ACCT_ID and GEO_VAL, that CmGisCINUploadInCcb reads; no
 * output fields are defined.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGisCINUploadInCcb_Gen extends QueryPageMaintenance {

  public static interface STRUCTURE{
    public static interface HEADER{
      public final static StringHeaderField ACCT_ID =
          new StringHeaderField("ACCT_ID");

      public final static StringHeaderField GEO_VAL =
          new StringHeaderField("GEO_VAL");
    }



  }

  public static interface DEFAULTS{
  }
}
