/*
 * Hibernate user type for the POJO key: returnedClass declares the mapped Java class, and getId
 * wraps each string read from the column in a new CmNonAmrConsuMtrInfo_POJO_Id.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmNonAmrConsuMtrInfo_POJO_IdType extends
		HibernatePOJOStringIdType {
	@Override
	public Class returnedClass() {
		return  CmNonAmrConsuMtrInfo_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(String value) {
		return new  CmNonAmrConsuMtrInfo_POJO_Id(value);
	}
}
