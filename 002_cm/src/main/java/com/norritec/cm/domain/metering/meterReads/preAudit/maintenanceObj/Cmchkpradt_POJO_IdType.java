/*
 * Lets the framework's string-id type handler produce Cmchkpradt_POJO_Id values: returnedClass
 * names that class, and getId wraps each raw string into a new instance of it.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class Cmchkpradt_POJO_IdType extends HibernatePOJOStringIdType {
    @SuppressWarnings("rawtypes")
    public Class returnedClass() {
        return Cmchkpradt_POJO_Id.class;
    }
    protected HibernatePOJOStringId getId(java.lang.String id) {
        return new Cmchkpradt_POJO_Id(id);
    }
}
