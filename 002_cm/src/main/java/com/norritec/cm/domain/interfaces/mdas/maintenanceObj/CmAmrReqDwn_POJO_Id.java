package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * This is the entity ID class for CM AMR Request Download.
 * It is present and used in POJO family implementations.
 */
public class CmAmrReqDwn_POJO_Id extends HibernatePOJOStringId {

	/**
	 * This is the size of the REQ_ID column in the database.
	 */
	public static final int FIELD_SIZE = 12;

	/**
	 * Creates an ID based on the given REQ_ID string value.
	 */
	public CmAmrReqDwn_POJO_Id(String amrReqId) {

		super(amrReqId);
	}

	/**
	 * Gets the field name for REQ_ID.
	 */
	public String getFieldName() {
		return "REQ_ID";
	}

	/**
	 * Fetches the length of the REQ_ID field.
	 */
	public int fieldSize() {
		// Must equal CmAmrReqDwn_Id.FIELD_SIZE, since both describe REQ_ID.
		return FIELD_SIZE;
	}

	/**
	 * Gets the name of the entity to which this ID belongs.
	 */
	public String getEntityName() {
		return "cmAmrReqDwn";
	}

	/**
	 * Gets the simple name of the id class for this ID.
	 */
	public String getSimpleIdClassName() {
		// Must match the simple name of CmAmrReqDwn_Id exactly, and the entity and field names
		// here must equal that class's.
		return "CmAmrReqDwn_Id";
	}
}
