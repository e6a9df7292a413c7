/*
 * Key type for the online payment holder. It passes the raw string to HibernatePOJOStringId and
 * reports fixed metadata: column ONLINE_PAY_ID, width 12 and entity name cmOnlinePayment.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmOnlinePayment_POJO_Id extends HibernatePOJOStringId {

	public CmOnlinePayment_POJO_Id(String onlinePayId) {
		super(onlinePayId);
	}

	public String getFieldName() {
		return "ONLINE_PAY_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "cmOnlinePayment";
	}

	/**
	 * Names CmOnlinePayment_Id, the id class that the persistent CmOnlinePayment_Per stores in its
	 * own id field.
	 */
	public String getSimpleIdClassName() {
		return "CmOnlinePayment_Id";
	}

	public static final int FIELD_SIZE = 12;
}
