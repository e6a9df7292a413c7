/*
 * Type mapping for GisPreAcctId_POJO_Id: returnedClass names that class, and getId wraps a string
 * value in a new GisPreAcctId_POJO_Id for the inherited HibernatePOJOStringIdType logic.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class GisPreAcctId_POJO_IdType extends HibernatePOJOStringIdType {
    

    public Class returnedClass() {
        return GisPreAcctId_POJO_Id.class;
    }

    /** Returns a new <tt>HibernatePOJOStringId</tt> built from the given
      * string value.
      */
    protected HibernatePOJOStringId getId( String value ) {
        return new GisPreAcctId_POJO_Id( value );
    }

}
