package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmBillRev_POJO_Id extends HibernatePOJOStringId {

	/**
	 * This must equal CmBillRev_Id.FIELD_SIZE, since both describe the same 12-character BR_ID
	 * key.
	 */
	public static final int		FIELD_SIZE	= 12;

	/**
	 * 
	 * Primary Key.
	 * 
	 * @param billRevision_Id
	 */
	public CmBillRev_POJO_Id(String billRevision_Id) {
		super(billRevision_Id);
	}


	/**
	 * Return the key field name.
	 * 
	 */
	public String getFieldName() {
		return "BR_ID";
	}

	/**
	 * Return max field length.
	 */
	public int fieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Return the entity name.
	 */
	public String getEntityName() {
		return "cmBillRev";
	}

	/**
	 * This holds the entity-side key class name as a plain string. Renaming CmBillRev_Id requires
	 * updating this literal by hand.
	 */
	public String getSimpleIdClassName() {
			return "CmBillRev_Id";
	}
}
