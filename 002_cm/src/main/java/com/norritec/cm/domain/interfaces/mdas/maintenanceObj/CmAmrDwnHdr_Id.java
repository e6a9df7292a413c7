/*
 * Typed string key for the header, mapped to column DWNLD_ID with a field size of 12 and read as
 * varchar through StringIdType; getEntityInterface links it to CmAmrDwnHdr.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmAmrDwnHdr_Id extends StringId<CmAmrDwnHdr> {
    public static final int FIELD_SIZE = 12;
    /**
     * Shared empty-string id; CmAmrDwnHdr_Per passes it to validateIdOnAdd when a DTO carries no
     * id.
     */
    public static final CmAmrDwnHdr_Id NULL = new CmAmrDwnHdr_Id("");
    
    public CmAmrDwnHdr_Id(String dwnldId){
    	super(dwnldId);
    }
    
    public CmAmrDwnHdr_Id(Map valuePairs) {
        super(valuePairs);
    }

    public String getFieldName() {
            return "DWNLD_ID";
    }
    public String getEntityName() {
        return "cmAmrDwnHdr";
    }
    public int fieldSize() {
        return FIELD_SIZE;
    }
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }
    protected boolean isVarChar() {
        return true;
    }
    public Class<CmAmrDwnHdr> getEntityInterface() {
        return CmAmrDwnHdr.class;   
    }
}
