package com.norritec.cm.domain.cmPrepaidPayment;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * This class represents the ID for the <code>cmPrepaidPayment</code> POJO entity.
 */
public class CmPrepaidPayment_POJO_Id extends HibernatePOJOStringId {
	/**
	 * Maximum length of the ENC_SERVER_TRANS_NO key value, reported through fieldSize below.
	 */
	public static final int FIELD_SIZE = 30;

	/**
	 * Constructor for the entity ID from its constituent parts.
	 */
	public CmPrepaidPayment_POJO_Id(String value) {
		super(value);
	}

	@Override
	public String getFieldName() {
		// Key column name. This column, not prepaidPaymentId, identifies the row.
		return "ENC_SERVER_TRANS_NO";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * @return Name of the entity
	 */
	@Override
	public String getEntityName() {
		return "cmPrepaidPayment";
	}

	/**
	 * @return Name of the entity ID class
	 */
	@Override
	public String getSimpleIdClassName() {
		// Names CmPrepaidPayment_Id, the entity's ID class, not this POJO ID class.
		return "CmPrepaidPayment_Id";
	}
}
