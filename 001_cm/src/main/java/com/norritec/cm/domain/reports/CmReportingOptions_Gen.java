/*
 * Declares the field keys RPRT_FLDR and RPRT_SRVR under which the reporting-options page returns
 * the folder and server values. HEADER and DEFAULTS declare nothing.
 */
package com.norritec.cm.domain.reports;

abstract class CmReportingOptions_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {

  public static interface STRUCTURE {
    public static final com.norritec.base.support.service.constants.StringField RPRT_FLDR = new com.norritec.base.support.service.constants.StringField("RPRT_FLDR");

    public static final com.norritec.base.support.service.constants.StringField RPRT_SRVR = new com.norritec.base.support.service.constants.StringField("RPRT_SRVR");

    public interface HEADER {
    }
  }

  public static interface DEFAULTS {
  }

}
