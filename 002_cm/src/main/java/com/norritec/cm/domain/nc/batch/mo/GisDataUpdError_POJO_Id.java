/*
 * POJO-side string key reporting field GIS_ERROR_ID, size 10 and entity gisDataUpdError, and
 * naming GisDataUpdError_Id as its simple id class.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class GisDataUpdError_POJO_Id extends HibernatePOJOStringId{
	
	public static final int FIELD_SIZE = 10;
	
	public GisDataUpdError_POJO_Id(String errorID){
	        super(errorID);
	    }

	public String getFieldName() {
        return "GIS_ERROR_ID";
    }

    public int fieldSize(){
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "gisDataUpdError";
    }

    public String  getSimpleIdClassName(){
        return "GisDataUpdError_Id";
    }

}
