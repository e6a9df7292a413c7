package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * This is generated.  Do not modify this file.
 */
public class CmRateRevisionAdjustment_POJO_IdType extends HibernatePOJOStringIdType {

    @SuppressWarnings("rawtypes")
    public Class returnedClass() {
        // Values this type reads are returned as CmRateRevisionAdjustment_POJO_Id.
        return CmRateRevisionAdjustment_POJO_Id.class;
    }
    
    /**
     * Wraps the given value in a CmRateRevisionAdjustment_POJO_Id.
     */
    protected HibernatePOJOStringId getId(String value) {
        // Each string value read is wrapped in a new id object.
        return new CmRateRevisionAdjustment_POJO_Id(value);
    }

}
