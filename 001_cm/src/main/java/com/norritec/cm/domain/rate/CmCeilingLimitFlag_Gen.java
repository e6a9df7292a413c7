/*
 * Abstract, package-private query page maintenance base whose STRUCTURE.HEADER defines one
 * date-time header field, READ_DTTM, and three string header fields, REG_ID, SP_ID and SA_ID, each
 * keyed by its own name; DEFAULTS declares nothing.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeHeaderField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCeilingLimitFlag_Gen extends QueryPageMaintenance {
    public interface STRUCTURE {

        public interface HEADER {

            public DateTimeHeaderField READ_DTTM = new DateTimeHeaderField("READ_DTTM");

            public StringHeaderField REG_ID = new StringHeaderField("REG_ID");

            public StringHeaderField SP_ID = new StringHeaderField("SP_ID");

            public StringHeaderField SA_ID = new StringHeaderField("SA_ID");

        }
    }

    public interface DEFAULTS {

    }
    
    
}
