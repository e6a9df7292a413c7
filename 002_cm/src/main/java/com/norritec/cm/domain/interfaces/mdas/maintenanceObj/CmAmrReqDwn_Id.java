package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * This is an ID class that must be used to identify instances of the CM AMR Request Download business object.  It is a serializable object that is used mostly within the
 * business object and maintenance object frameworks, but is also used to uniquely identify instances of this business object.
 */
public class CmAmrReqDwn_Id extends StringId<CmAmrReqDwn> {

	/**
	 * This is the size of the REQ_ID column in the database.
	 */
	public static final int FIELD_SIZE = 12;

	/**
	 * The null value for this ID type.  It returns true for the method isNull().
	 */
	public static final CmAmrReqDwn_Id NULL = new CmAmrReqDwn_Id("");

	/**
	 * Creates an ID based on the given REQ_ID string value.
	 */
	public CmAmrReqDwn_Id(String amrReqId) {

		// The value is passed to StringId unchanged; no length check against FIELD_SIZE happens
		// here.
		super(amrReqId);
	}

	/**
	 * Creates an ID with the given map providing the field name - field value pairs that make up the field values of the ID.
	 * 
	 * @param valuePairs a map of all the field name - field value pairs that make up the fields of the ID.
	 */
	public CmAmrReqDwn_Id(Map valuePairs) {
		super(valuePairs);
	}

	/**
	 * Gets the field name for REQ_ID.
	 */
	public String getFieldName() {
		// This column name and the entity name below must equal those returned by
		// CmAmrReqDwn_POJO_Id, which names this class as its ID class.
		return "REQ_ID";
	}

	/**
	 * Gets the name of the entity to which this ID belongs.
	 */
	public String getEntityName() {
		return "cmAmrReqDwn";
	}

	/**
	 * Fetches the length of the REQ_ID field.
	 */
	public int fieldSize() {
		// Must stay equal to CmAmrReqDwn_POJO_Id.FIELD_SIZE, as both describe the same
		// 12-character REQ_ID column.
		return FIELD_SIZE;
	}

	/**
	 * Returns the class type for the user type with which this id is associated.
	 */
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	/**
	 * Declares REQ_ID as a variable-length character column.
	 */
	protected boolean isVarChar() {
		return true;
	}

	public Class<CmAmrReqDwn> getEntityInterface() {

		// Links this ID type back to the business entity interface it identifies.
		return CmAmrReqDwn.class;
	}
}
