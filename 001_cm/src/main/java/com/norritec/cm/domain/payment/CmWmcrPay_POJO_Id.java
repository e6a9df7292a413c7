/*
 * Key class for cmWmcrPay rows: it wraps a string id and gives the HibernatePOJOStringId base its
 * column name WMCR_PAY_ID, size 12, entity name and simple id class name.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmWmcrPay_POJO_Id extends HibernatePOJOStringId {
    public static final int FIELD_SIZE = 12;

    public CmWmcrPay_POJO_Id(String wmcrPayID) {
        super(wmcrPayID);
    }

    public String getFieldName() {
        return "WMCR_PAY_ID";
    }

    public int fieldSize() {
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "cmWmcrPay";
    }

    public String getSimpleIdClassName() {
        return "CmWmcrPay_Id";
    }
}
