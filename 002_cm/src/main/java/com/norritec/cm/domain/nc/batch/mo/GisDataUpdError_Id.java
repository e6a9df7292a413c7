/*
 * Typed string key for gisDataUpdError entities, reporting field name GIS_ERROR_ID and size 10,
 * and mapped through StringIdType. GisDataUpdError_Per passes NULL to validateIdOnAdd when a DTO
 * proposes no id.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class GisDataUpdError_Id extends StringId<GisDataUpdError>{
	
	public static final int FIELD_SIZE = 10;
	
	public static final GisDataUpdError_Id NULL = new GisDataUpdError_Id("");
	
	public GisDataUpdError_Id(String errorID){
		super(errorID);
	}
	
	public GisDataUpdError_Id(Map valuePairs){
		super(valuePairs);
	}
	
	@Override
	public String getFieldName() {
		return "GIS_ERROR_ID";
	}

	@Override
	public String getEntityName() {
		return "gisDataUpdError";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}
	
	@Override
	public Class<GisDataUpdError> getEntityInterface() {
			return GisDataUpdError.class;
	}

}
