/*
 * Declares the keys of CmGetPreAuditReportData. The two header inputs, SDO_ID and BINDER_ID, are
 * used by read to build the service point and bill cycle ids, and the six body strings are the
 * outputs it fills.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGetPreAuditReportData_Gen
extends QueryPageMaintenance {

    public static interface STRUCTURE {
        public static final StringField GRP_CD = new StringField("GRP_CD");
        public static final StringField CM_BIND_MONTH = new StringField("CM_BIND_MONTH");
        public static final StringField CM_BIND_YEAR = new StringField("CM_BIND_YEAR");
        public static final StringField RPRT_SRVR = new StringField("RPRT_SRVR");
        public static final StringField RPRT_FLDR = new StringField("RPRT_FLDR");
        /**
         * Holds "Y" or "N" as set by read. Because read puts "Y" before running its check, the
         * value is never absent.
         */
        public static final StringField SENDBLLFLG = new StringField("SENDBLLFLG");

        public static interface HEADER {
            public static final StringHeaderField SDO_ID = new StringHeaderField("SDO_ID");
            public static final StringHeaderField BINDER_ID = new StringHeaderField("BINDER_ID");
        }
    }

    public static interface DEFAULTS {
    }
}
