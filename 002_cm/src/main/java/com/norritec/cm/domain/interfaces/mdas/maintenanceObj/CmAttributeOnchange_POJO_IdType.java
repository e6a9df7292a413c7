package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * This class provide a IdType implementation specific to generated POJO entities. Developers
 * should not have to worry about this type. It is used to persist the reference between the POJO
 * and its POJO_Id.
 */
public class CmAttributeOnchange_POJO_IdType extends HibernatePOJOStringIdType {

    public CmAttributeOnchange_POJO_IdType() {
        super();
    }

    public Class returnedClass() {
        // Must name the same class that getId creates, or values read and values declared would
        // differ in type.
        return CmAttributeOnchange_POJO_Id.class;
    }

    protected HibernatePOJOStringId getId(String value) {
        return new CmAttributeOnchange_POJO_Id(value);
    }
}
