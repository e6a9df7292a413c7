/*
 * Key type for CmCmrUpDtl: a string id whose fieldSize is 30, reported as the varchar column
 * CMRI_MAC_ID and mapped through StringIdType.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmCmrUpDtl_Id extends StringId<CmCmrUpDtl> {
	/**
	 * Key length, returned by fieldSize below.
	 */
	public final static int FIELD_SIZE = 30;
	public final static CmCmrUpDtl_Id NULL = new CmCmrUpDtl_Id("");

	public CmCmrUpDtl_Id(String cmriMacId) {
		super(cmriMacId);
	}
	
	/**
	 * Builds the key from a map of values, which StringId handles.
	 */
	@SuppressWarnings("rawtypes")
	public CmCmrUpDtl_Id(Map valuePairs){
		super(valuePairs);
	}

	@Override
	public String getFieldName(){
		return "CMRI_MAC_ID";
	}
	
	/**
	 * Returns the same string as CmCmrUpDtl_DTO.entityName.
	 */
	@Override
	public String getEntityName(){
		return "cmCmrUpDtl";
	}
	
	@Override
	public int fieldSize(){
		return FIELD_SIZE;
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}
	
	@Override
	protected boolean isVarChar() {
		return true;
	}

	@Override
	public Class<CmCmrUpDtl> getEntityInterface() {
		return CmCmrUpDtl.class;
	}	
}
