/*
 * String key for the cmPayUpload POJO, reporting the same column, 12-character size and entity
 * name as CmPayUpload_Id, and naming that class through getSimpleIdClassName.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmPayUpload_POJO_Id extends HibernatePOJOStringId {

	public CmPayUpload_POJO_Id(String payUpldID) {
		super(payUpldID);
	}

	// fieldName corresponds with the database table column name.
	public String getFieldName() {
		return "PAY_UPLD_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "cmPayUpload";
	}
  
	public final static int FIELD_SIZE = 12;
	
	public String getSimpleIdClassName() {
		return "CmPayUpload_Id";
	}

}
