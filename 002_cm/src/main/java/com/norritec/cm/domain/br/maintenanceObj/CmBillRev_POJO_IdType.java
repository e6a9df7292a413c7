/*
 * Hibernate user type that turns a stored string into a CmBillRev_POJO_Id, reporting that class
 * through returnedClass.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmBillRev_POJO_IdType extends HibernatePOJOStringIdType {

	public Class returnedClass() {
		return CmBillRev_POJO_Id.class;
	}

	protected HibernatePOJOStringId getId(String value) {
		return new CmBillRev_POJO_Id(value);
    }
}
