/*
 * Declares the request header fields of the CmCACCreateNewSAandSP service as string header
 * constants, each wrapping the header field name given as its string. No output fields are
 * declared and no defaults are set.
 */
package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCACCreateNewSAandSP_Gen extends QueryPageMaintenance {

  /**
   * Structure definition for {@link CmCACCreateNewSAandSP} service.
   */
  public static interface STRUCTURE {
    /**
     * Holds five input header fields, which subclasses read by these constants rather than by
     * literal names.
     */
    public static interface HEADER {
      public static final StringHeaderField SA_REL_TYPE_CD = new StringHeaderField("SA_REL_TYPE_CD");
      public static final StringHeaderField SPR_CD = new StringHeaderField("SPR_CD");
      public static final StringHeaderField CASE_ID = new StringHeaderField("CASE_ID");
      public static final StringHeaderField CIS_DIVISION = new StringHeaderField("CIS_DIVISION");
      public static final StringHeaderField MASTERSATYPE = new StringHeaderField("MASTERSATYPE");
    };
  }

  /**
   * No default values are defined for this service.
   */
  public static interface DEFAULTS {
  }
}
