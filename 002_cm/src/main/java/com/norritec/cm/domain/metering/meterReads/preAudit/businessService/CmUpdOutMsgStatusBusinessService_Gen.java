/*
 * Field names the outbound-message status service reads from its page input. The header carries
 * the message id as a string and the requested status as a typed lookup, which lets the service
 * call isError and isPending on it directly.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.lookup.OutboundMessageStatusLookup;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmUpdOutMsgStatusBusinessService_Gen
    extends
      QueryPageMaintenance {
  public static interface STRUCTURE {
    static final StringField PROC_SIGN = new StringField( 
       "PROC_SIGN");
    static interface HEADER {
      /**
       * Cast in the service to OutboundMessageStatusLookup; its constants ERROR and PENDING are
       * the only values acted on.
       */
      static final LookupHeaderField<OutboundMessageStatusLookup> OUTMSG_STATUS_FLG = new LookupHeaderField<OutboundMessageStatusLookup>(
        "OUTMSG_STATUS_FLG");
      static final StringHeaderField OUTMSG_ID = new StringHeaderField(
        "OUTMSG_ID");
    }
  }
  public static interface DEFAULTS {
  }
}
