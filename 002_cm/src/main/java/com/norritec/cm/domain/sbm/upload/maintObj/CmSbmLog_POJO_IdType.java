/*
 * Mapping type for CmSbmLog_POJO_Id. Its getId wraps each string key in a new CmSbmLog_POJO_Id,
 * and returnedClass reports that class.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

@SuppressWarnings("all")
public class CmSbmLog_POJO_IdType extends HibernatePOJOStringIdType {
    
    public CmSbmLog_POJO_IdType() { }
    
    @Override
    protected HibernatePOJOStringId getId( String key ) { 
       return new CmSbmLog_POJO_Id( key );
    }
    
    
    public Class returnedClass() { 
        return CmSbmLog_POJO_Id.class;
    }
}
