/*
 * Hibernate user type for the cmpayment key. The HibernatePOJOStringIdType base class is told by
 * returnedClass which id class it maps, and by getId how to wrap a column string into a
 * Cmpayment_POJO_Id.
 */
package com.norritec.cm.domain.payment.maintananceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class Cmpayment_POJO_IdType
        extends HibernatePOJOStringIdType {
    public Cmpayment_POJO_IdType() {
    }

    public Class returnedClass() {
        return com.norritec.cm.domain.payment.maintananceObj.Cmpayment_POJO_Id.class;
    }

    /**
     * Factory used by the base type to turn a raw column value into the typed key; each call wraps
     * the given string in a new Cmpayment_POJO_Id.
     */
    protected HibernatePOJOStringId getId(String value) {
        return new com.norritec.cm.domain.payment.maintananceObj.Cmpayment_POJO_Id(value);
    }
}
