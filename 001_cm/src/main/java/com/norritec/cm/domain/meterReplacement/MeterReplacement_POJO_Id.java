/*
 * Defines the persistence-side string key for meterReplacement on column MTR_REP_ID. It is 22
 * characters wide, like MeterReplacement_Id, and getSimpleIdClassName names that key class.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class MeterReplacement_POJO_Id extends HibernatePOJOStringId {

	public final static int FIELD_SIZE = 22;

	public MeterReplacement_POJO_Id(String mtrRepId){
		super(mtrRepId);
	}

	public String getFieldName(){
		return "MTR_REP_ID";
	}

	public int fieldSize(){
		return FIELD_SIZE;
	}

	public String getEntityName(){
		return "meterReplacement";
	}

	public String getSimpleIdClassName(){
		return "MeterReplacement_Id";
	}
}
