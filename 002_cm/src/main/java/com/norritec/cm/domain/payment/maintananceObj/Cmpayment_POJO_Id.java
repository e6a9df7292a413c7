/*
 * Typed string key for a cmpayment row, built on HibernatePOJOStringId. It reports the column name
 * CMPAY_ID, a width of 10 characters, the entity name and the simple id class name.
 */
package com.norritec.cm.domain.payment.maintananceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class Cmpayment_POJO_Id extends HibernatePOJOStringId {
    public static final int FIELD_SIZE = 10;

    public Cmpayment_POJO_Id(String cmpayId) {
        super(cmpayId);
    }

    public String getFieldName() {
        return "CMPAY_ID";
    }

    /**
     * Returns the literal 10 instead of FIELD_SIZE, so a change to either value must also be made
     * to the other to keep them equal.
     */
    public int fieldSize() {
        return 10;
    }

    public String getEntityName() {
        return "cmpayment";
    }

    public String getSimpleIdClassName() {
        return "Cmpayment_Id";
    }
}
