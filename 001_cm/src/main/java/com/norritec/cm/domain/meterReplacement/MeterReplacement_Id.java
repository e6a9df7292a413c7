/*
 * Defines the string key of the meterReplacement entity. It maps to column MTR_REP_ID, is 22
 * characters wide, is stored as a varchar and is persisted through StringIdType. NULL is a shared
 * key built from an empty string.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

@SuppressWarnings({"rawtypes","unchecked"})
public class MeterReplacement_Id extends StringId<MeterReplacement> {

	public final static int FIELD_SIZE = 22;

	public final static MeterReplacement_Id NULL = new MeterReplacement_Id("");

	public MeterReplacement_Id(String mtrRepId){
		super(mtrRepId);
	}

	// Builds the key from name/value pairs, handled by StringId.
	public MeterReplacement_Id(Map valuePairs){
		super(valuePairs);
	}

	public String getFieldName(){
		return "MTR_REP_ID";
	}

	public String getEntityName(){
		return "meterReplacement";
	}

	public int fieldSize(){
		return FIELD_SIZE;
	}

	protected Class getUserTypeClass(){
		return StringIdType.class;
	}

	protected boolean isVarChar() { 
		return true;
	}

	public Class<MeterReplacement> getEntityInterface(){
		return MeterReplacement.class;
	}
}
