package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Field name, size and entity name must stay equal to those in CmOfflinePayment_Id.
 */
public class CmOfflinePayment_POJO_Id extends HibernatePOJOStringId {

	/* This is the field size for the field */
	public static final int FIELD_SIZE = 30;

	public CmOfflinePayment_POJO_Id(String offlinePaymentId) {
		super(offlinePaymentId);
	}

	/**
	 * This method simply returns the field name.
	 */
	public String getFieldName() {
		return "OFFL_PAY_ID";
	}

	/**
	 * This method simply returns the field size.
	 */
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "cmOfflinePayment";
	}

	public String getSimpleIdClassName() {
		// Links this id to CmOfflinePayment_Id by its simple class name.
		return "CmOfflinePayment_Id";
	}

}
