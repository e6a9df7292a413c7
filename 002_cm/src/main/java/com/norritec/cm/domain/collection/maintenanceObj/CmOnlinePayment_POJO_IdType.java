/*
 * Hibernate type for the payment holder's key: returnedClass names CmOnlinePayment_POJO_Id as the
 * mapped class, and getId wraps a given string in a new instance of it.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmOnlinePayment_POJO_IdType extends HibernatePOJOStringIdType {

	public Class returnedClass() {
		return CmOnlinePayment_POJO_Id.class;
	}

	/**
	 * Builds a fresh id object on every call, so two calls with the same string give two distinct
	 * objects.
	 */
	protected HibernatePOJOStringId getId(String string) {
		return new CmOnlinePayment_POJO_Id(string);
	}
}
