package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmOfflinePayment_POJO_IdType extends HibernatePOJOStringIdType {

	/* This simply returns the wrapper's class associated with the value. */
	public Class returnedClass() {
		// Must name the same class that getId below creates.
		return CmOfflinePayment_POJO_Id.class;
	}

	/* This instantiates the specific's entity's wrapper around the value. */
	protected HibernatePOJOStringId getId(String id) {
		// Wraps the raw column string in the POJO id.
		return new CmOfflinePayment_POJO_Id(id);
	}

}
