/*
 * Hibernate type that reports CmBinderCreation_POJO_Id as its class and, through getId, wraps each
 * id string it receives in a new CmBinderCreation_POJO_Id.
 */
package com.norritec.cm.domain.binder.binderCreation.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * The Hibernate type corresponding to a CmBinderCreation_POJO_Id.
 *
 */
public class CmBinderCreation_POJO_IdType
		extends
			HibernatePOJOStringIdType {

	public CmBinderCreation_POJO_IdType() {
	}

	@Override
	public Class returnedClass() {
		return CmBinderCreation_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(String idString) {
		return new CmBinderCreation_POJO_Id(idString);
	}
}
