/*
 * Hibernate type that turns a stored string into a CmWmcrPay_POJO_Id: returnedClass names that
 * class, and getId wraps each value in a new instance.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmWmcrPay_POJO_IdType extends HibernatePOJOStringIdType {

    public CmWmcrPay_POJO_IdType() {
    }

    @Override
    public Class returnedClass() {
        return CmWmcrPay_POJO_Id.class;
    }

    @Override
    protected HibernatePOJOStringId getId(String value) {
        return new CmWmcrPay_POJO_Id(value);
    }
}
