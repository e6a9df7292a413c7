/*
 * Hibernate user type that converts the stored AMC_ID strings into CmAnnualMinCharge_POJO_Id.
 * returnedClass declares the target class, and getId wraps each string value.
 */
package com.norritec.cm.domain.billing.amc.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmAnnualMinCharge_POJO_IdType extends HibernatePOJOStringIdType {

	@SuppressWarnings("rawtypes")
	public Class returnedClass() {
		return CmAnnualMinCharge_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(String value) {
		return new CmAnnualMinCharge_POJO_Id(value);
	}
}
