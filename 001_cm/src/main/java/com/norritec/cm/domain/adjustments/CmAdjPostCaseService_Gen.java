/*
 * Base for CmAdjPostCaseService. It declares the ACCT_ID and ADJ_ID header fields that read()
 * takes from the input header, plus an IN_ERROR_SW boolean field, and sits on top of
 * QueryPageMaintenance.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmAdjPostCaseService_Gen extends QueryPageMaintenance
{
  public static interface DEFAULTS
  {
  }
  
  public static interface STRUCTURE
  {
    public static interface HEADER
    {
      /**
       * The string key must match the header element name the service receives; otherwise read
       * gets no account id.
       */
      public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

      public static final StringHeaderField ADJ_ID = new StringHeaderField("ADJ_ID");
    }

    public static final BooleanField IN_ERROR_SW = new BooleanField("IN_ERROR_SW");
  }
}
