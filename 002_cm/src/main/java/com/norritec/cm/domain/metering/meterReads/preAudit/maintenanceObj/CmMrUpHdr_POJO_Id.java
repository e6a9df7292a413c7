/*
 * Wraps a string value as the id of cmMrUpHdr entities and gives the framework base class the
 * details it needs: the field name UPLOAD_ID, a field size of 12, the entity name and the simple
 * id class name.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmMrUpHdr_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 12; 
	
	public CmMrUpHdr_POJO_Id(String value) {
		super(value);
	}

	@Override
	public String getFieldName() {
		return "UPLOAD_ID";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	public String getEntityName() {
		return "cmMrUpHdr";
	}

	@Override
	public String getSimpleIdClassName() {
		return "CmMrUpHdr_Id";
	}
}
