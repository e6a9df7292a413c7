/*
 * Typed string key for cmSbmLog, stored in column FILE_ID with a field size of 10 and mapped
 * through StringIdType. NULL, built from an empty string, is what CmSbmLog_Per passes to
 * validateIdOnAdd when the DTO carries no id.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

@SuppressWarnings("all")
public class CmSbmLog_Id extends StringId<CmSbmLog> {

    public static final int FIELD_SIZE = 10;
    public static final CmSbmLog_Id NULL = new CmSbmLog_Id("");

    public CmSbmLog_Id( String fileId) {
        super(fileId);
    }

    public CmSbmLog_Id( Map valuePairs ) {
        super(valuePairs);
    }
    @Override
    public String getFieldName() {
        return "FILE_ID";
    }
  
    @Override
    public String getEntityName() {
        return "cmSbmLog";
    }
    
    @Override
    public int fieldSize() { 
        return FIELD_SIZE;
    }

    @Override
    protected Class getUserTypeClass() {
        return StringIdType.class; 
    }

    public Class<CmSbmLog> getEntityInterface(){
        return CmSbmLog.class;
    }
}
