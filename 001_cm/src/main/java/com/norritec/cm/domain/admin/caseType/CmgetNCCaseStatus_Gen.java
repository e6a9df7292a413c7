/*
 * Declares the data layout for the query page. The SA_ID header field is read as input and the
 * NCCASSTAT string field carries the result. DEFAULTS declares nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmgetNCCaseStatus_Gen extends QueryPageMaintenance
{
  public static interface DEFAULTS
  {
  }

  public static interface STRUCTURE
  {
    public static final StringField NCCASSTAT = new StringField("NCCASSTAT");

    public static interface HEADER {
      public static final StringHeaderField SA_ID = new StringHeaderField("SA_ID");
    }
  }
}
