/*
 * Declares the two string keys, RPRT_FLDR and RPRT_SRVR, that CmReportingOptions.read fills, along
 * with empty HEADER and DEFAULTS groups.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

abstract class CmReportingOptions_Gen extends QueryPageMaintenance {

    public static interface STRUCTURE {

        public interface HEADER {}

        public static StringField RPRT_FLDR = new StringField("RPRT_FLDR");

        public static StringField RPRT_SRVR = new StringField("RPRT_SRVR");

    }

    public static interface DEFAULTS {
    }
}
