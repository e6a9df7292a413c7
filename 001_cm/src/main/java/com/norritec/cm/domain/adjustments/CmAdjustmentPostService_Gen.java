/*
 * Declares the field constants that CmAdjustmentPostService reads and writes: input header fields
 * for the service agreement, adjustment type code, money amount and source service agreement, plus
 * the output field ADJ_ID, which receives the created adjustment's id.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.MoneyHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmAdjustmentPostService_Gen extends QueryPageMaintenance {

    public interface DEFAULTS {
    }

    public interface STRUCTURE {
        public static final StringField ADJ_ID = new StringField("ADJ_ID");

        public interface HEADER {
            public static final StringHeaderField SA_ID = new StringHeaderField("SA_ID");
            public static final StringHeaderField ADJ_TYPE_CD = new StringHeaderField("ADJ_TYPE_CD");
            public static final MoneyHeaderField AMOUNT_LBL = new MoneyHeaderField("AMOUNT_LBL");
            /**
             * When SRC_SA_ID is present and the adjustment type is listed in the feature
             * configuration, the service creates a transfer adjustment from this agreement.
             */
            public static final StringHeaderField SRC_SA_ID =
                new StringHeaderField("SRC_SA_ID");
        }
    }
}
