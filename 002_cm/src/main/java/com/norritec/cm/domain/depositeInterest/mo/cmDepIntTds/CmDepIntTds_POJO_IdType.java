/*
 * Hibernate type for the POJO key: returnedClass reports CmDepIntTds_POJO_Id, and getId wraps each
 * incoming string in a new instance of it.
 */
package com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmDepIntTds_POJO_IdType extends HibernatePOJOStringIdType {

    public Class returnedClass() {
        return CmDepIntTds_POJO_Id.class;
    }

    protected HibernatePOJOStringId getId(String newId) {
        return (new CmDepIntTds_POJO_Id(newId));
    }

}
