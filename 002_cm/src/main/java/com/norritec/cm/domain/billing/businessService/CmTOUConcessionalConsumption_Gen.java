/*
 * Declares only the data layout of a query page maintenance service, with no list callbacks.
 * Eleven header fields carry SA_ID, a start and end date, two TOU codes, billed days, SQ1, season
 * bounds, CHAR_TYPE_CD and OPERATION_FLG. Three body fields hold TOT_BILL_SQ, a validation label
 * and an error message.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigDecimalHeaderField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * The class is package-private and abstract, so a concrete subclass in this package supplies the
 * service's behaviour.
 */
abstract class CmTOUConcessionalConsumption_Gen extends QueryPageMaintenance {

    public interface STRUCTURE {
        interface HEADER {
            public final StringHeaderField SA_ID = new StringHeaderField("SA_ID");
            /**
             * START_DT and END_DT are date-typed, but SEASON_ST_DATE and SEASON_END_DATE below are
             * StringHeaderFields. Season bounds therefore arrive as text and need parsing before
             * any comparison with these dates.
             */
            public final DateHeaderField START_DT = new DateHeaderField("START_DT");
            public final DateHeaderField END_DT = new DateHeaderField("END_DT");
            public final StringHeaderField TOU_CD_1 = new StringHeaderField("TOU_CD_1");
            public final StringHeaderField TOU_CD_2 = new StringHeaderField("TOU_CD_2");
            public final BigDecimalHeaderField BILLED_DAYS = new BigDecimalHeaderField("BILLED_DAYS");
            public final BigDecimalHeaderField SQ1 = new BigDecimalHeaderField("SQ1");
            public final StringHeaderField SEASON_ST_DATE = new StringHeaderField("SEASON_ST_DATE");
            public final StringHeaderField SEASON_END_DATE = new StringHeaderField("SEASON_END_DATE");
            public final StringHeaderField CHAR_TYPE_CD = new StringHeaderField("CHAR_TYPE_CD");
            public final StringHeaderField OPERATION_FLG = new StringHeaderField("OPERATION_FLG");
        }

        /**
         * TOT_BILL_SQ is numeric, while VALIDATE_LBL and ERROR_MSG are strings.
         */
        public final BigDecimalField TOT_BILL_SQ = new BigDecimalField("TOT_BILL_SQ");
        public final StringField VALIDATE_LBL = new StringField("VALIDATE_LBL");
        public final StringField ERROR_MSG = new StringField("ERROR_MSG");
    }

    public interface DEFAULTS {
    }

}
