/*
 * String key for the POJO form of cmSbmLog, with the same FILE_ID column and size 10 as
 * CmSbmLog_Id. It names CmSbmLog_Id as its simple id class.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

@SuppressWarnings("all")
public class CmSbmLog_POJO_Id extends HibernatePOJOStringId {

    public CmSbmLog_POJO_Id(String key) { 
        super(key);
    }
    
    public String getFieldName(){
        return "FILE_ID";
    }
    
    public static final int FIELD_SIZE = 10;
    
    public int fieldSize() { 
        return FIELD_SIZE;
    }

    public String getEntityName() { 
        return "cmSbmLog";
    }

    public String getSimpleIdClassName() { 
        return "CmSbmLog_Id";
    }

}
