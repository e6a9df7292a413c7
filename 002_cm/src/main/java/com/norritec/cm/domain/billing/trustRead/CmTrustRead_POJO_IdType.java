/*
 * Tells the HibernatePOJOStringIdType base which identifier class it handles and how to build one
 * from a string.
 */
package com.norritec.cm.domain.billing.trustRead;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * CM Trust Read Data.
 *
 */
@SuppressWarnings("serial")
public class CmTrustRead_POJO_IdType extends HibernatePOJOStringIdType{

    /**
     * Override the returned class.
     */
    public Class returnedClass() {
        return CmTrustRead_POJO_Id.class;
    }

    /**
     * Must build the class that returnedClass names; for a string s it returns new
     * CmTrustRead_POJO_Id(s).
     */
    protected HibernatePOJOStringId getId(String id) {
        return new CmTrustRead_POJO_Id(id);
    }

}
