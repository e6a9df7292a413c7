/*
 * Hibernate type that turns a stored string into a CmAmrDwnHdr_POJO_Id through getId and reports
 * that class as its returned type.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmAmrDwnHdr_POJO_IdType extends HibernatePOJOStringIdType{
    public Class returnedClass() {
        return CmAmrDwnHdr_POJO_Id.class;}
    
    protected HibernatePOJOStringId getId(String value) {
        return new CmAmrDwnHdr_POJO_Id(value);}
}
